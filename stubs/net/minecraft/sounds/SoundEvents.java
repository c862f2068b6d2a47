// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_11691_ = SoundEvent.of("entity.bee.loop");
	public static final SoundEvent ZOMBIE_AMBIENT = SoundEvent.of("entity.zombie.ambient");
	public static final SoundEvent f_12603_ = SoundEvent.of("entity.zombie.death");
	public static final SoundEvent f_12608_ = SoundEvent.of("entity.zombie.hurt");
	public static final SoundEvent f_12614_ = SoundEvent.of("entity.zombie.step");
	public static final SoundEvent GENERIC_HURT = SoundEvent.of("entity.generic.hurt");
	public static final SoundEvent GENERIC_DEATH = SoundEvent.of("entity.generic.death");
}
