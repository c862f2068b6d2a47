// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
	protected final Map<Attribute, Double> attributes = new HashMap<>();
	public boolean f_20911_;
	public int f_20913_;
	public int deathTime;
	protected float yHeadRot;
	private float health = 20.0F;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public void tick() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.tick();
		aiStep();
		if (m_21224_() && ++deathTime >= 20)
			m_146870_();
	}

	public void aiStep() {
		if (f_20911_ && ++f_20913_ >= 6) {
			f_20913_ = 0;
			f_20911_ = false;
		} else if (!f_20911_) {
			f_20913_ = 0;
		}
	}

	public void swing() {
		if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) {
			f_20913_ = -1;
			f_20911_ = true;
		}
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = health;
	}

	@Override
	public boolean m_6084_() {
		return !isRemoved() && health > 0.0F;
	}

	public boolean m_21224_() {
		return health <= 0.0F;
	}

	public float m_6080_() {
		return yHeadRot;
	}

	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public double m_21133_(Attribute attribute) {
		return attributes.getOrDefault(attribute, attribute.defaultValue());
	}

	public boolean isBaby() {
		return false;
	}

	/**
	 * There is no hurt cooldown, armour or damage event here, unlike Minecraft, where a hit soon
	 * after the last one only deals the excess over the earlier damage.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (isInvulnerable() || m_21224_())
			return false;
		health = Math.max(0.0F, health - amount);
		SoundEvent sound = m_21224_() ? m_5592_() : m_7975_(source);
		if (sound != null)
			m_5496_(sound, m_6121_(), m_6100_());
		return true;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.GENERIC_HURT;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.GENERIC_DEATH;
	}

	protected float m_6121_() {
		return 1.0F;
	}

	public float m_6100_() {
		return isBaby() ? (random.m_188501_() - random.m_188501_()) * 0.2F + 1.5F : (random.m_188501_() - random.m_188501_()) * 0.2F + 1.0F;
	}
}
