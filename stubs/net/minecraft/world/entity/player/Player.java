// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	private int attackStrengthTicker;

	protected Player(Level level) {
		super(EntityType.PLAYER, level);
		attributes.put(Attributes.f_22281_, 1.0D);
	}

	@Override
	protected float getStandingEyeHeight(EntityDimensions dimensions) {
		return 1.62F;
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		attackStrengthTicker++;
		super.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/**
	 * The divisor is fixed at 5 ticks here, unlike Minecraft, which derives the charge delay from
	 * the attack-speed attribute.
	 */
	public float m_36403_(float partialTick) {
		return Math.min(1.0F, Math.max(0.0F, (attackStrengthTicker + partialTick) / 5.0F));
	}

	public void m_36334_() {
		attackStrengthTicker = 0;
	}

	public abstract boolean m_7500_();

	public abstract boolean m_5833_();

	@Override
	public SoundSource getSoundSource() {
		return SoundSource.PLAYERS;
	}
}
