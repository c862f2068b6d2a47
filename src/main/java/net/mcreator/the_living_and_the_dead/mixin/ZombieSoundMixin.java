/*
 * Replaces four Zombie sound methods through Mixin @Overwrite: one returns null and three return
 * fixed SoundEvents constants, so the results never vary by zombie or by call.
 */
package net.mcreator.the_living_and_the_dead.mixin;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Zombie.class)
public class ZombieSoundMixin {

    /**
     * @return null, so zombies have no ambient sound
     */
    @Overwrite
    protected SoundEvent m_7515_() {
        return null;
    }

    /**
     * @return Hurt sound
     */
    @Overwrite
    protected SoundEvent m_7975_(DamageSource source) {
        // The DamageSource argument is ignored, so every kind of damage gives this same sound.
        return SoundEvents.f_12608_;
    }

    /**
     * @return Death sound
     */
    @Overwrite
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12603_;
    }

    /**
     * @return Step sound
     */
    @Overwrite
    protected SoundEvent m_7660_() {
        return SoundEvents.f_12614_;
    }
}
