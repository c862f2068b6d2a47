// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	private final PathNavigation navigation;
	private LivingEntity target;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = new PathNavigation(this, level);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (m_6084_()) {
			f_21345_.tick();
			navigation.tick();
		}
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
		if (!MinecraftForge.EVENT_BUS.post(event))
			this.target = event.getNewTarget();
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	public PathNavigation m_21573_() {
		return navigation;
	}

	protected SoundEvent m_7515_() {
		return null;
	}

	public void playAmbientSound() {
		SoundEvent sound = m_7515_();
		if (sound != null)
			m_5496_(sound, m_6121_(), m_6100_());
	}

	protected boolean isSunBurnTick() {
		// Gives true on any daytime server tick with full sky light, unlike Minecraft, which also
		// needs a random brightness roll and no water or rain.
		return m_9236_().m_46461_() && !m_9236_().m_5776_() && m_9236_().m_45517_(LightLayer.SKY, BlockPos.m_274446_(m_20299_(1.0F))) == 15;
	}
}
