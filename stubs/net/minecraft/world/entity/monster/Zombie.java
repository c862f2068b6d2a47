// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Zombie extends Mob {
	private boolean baby;

	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public Zombie(Level level) {
		this(EntityType.ZOMBIE, level);
	}

	@Override
	public void aiStep() {
		// Unlike Minecraft, which damages a worn head item instead of igniting the zombie, this
		// stub sets it on fire with no head-slot check.
		if (m_6084_() && m_5884_() && isSunBurnTick())
			setSecondsOnFire(8);
		super.aiStep();
	}

	public void m_6863_(boolean baby) {
		this.baby = baby;
	}

	@Override
	public boolean isBaby() {
		return baby;
	}

	protected boolean m_5884_() {
		return true;
	}

	@Override
	public SoundSource getSoundSource() {
		return SoundSource.HOSTILE;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.ZOMBIE_AMBIENT;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12608_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12603_;
	}

	protected SoundEvent m_7660_() {
		return SoundEvents.f_12614_;
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
		m_5496_(m_7660_(), 0.15F, 1.0F);
	}
}
