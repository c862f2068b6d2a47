/*
 * Gives each zombie a fixed float derived from its entity id by injecting at the head of
 * LivingEntity's m_6100_ and setting the return value there; any other entity reaches the original
 * method untouched.
 */
package net.mcreator.the_living_and_the_dead.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class ZombiePitchMixin {

    @Inject(
        method = "m_6100_",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void uniqueZombiePitch(CallbackInfoReturnable<Float> cir) {
        // The cast through Object is needed because the compiler does not see the mixin class as a
        // Zombie; instanceof also matches subclasses of Zombie.
        if ((Object) this instanceof Zombie zombie) {
            int id = zombie.m_19879_();

            // Fixed per-zombie pitch derived from the entity id
            float minPitch = 0.6F;
            float maxPitch = 1.25F;
            // Example: id 5 gives 155 % 1000 = 155, then 155 / 999 ≈ 0.155, so pitch ≈ 0.6 + 0.155
            // × 0.65 ≈ 0.70; a remainder of 999 gives exactly 1.25.
            float randomValue = ((id * 31) % 1000) / 999.0F;
            float pitch = minPitch + randomValue * (maxPitch - minPitch);

            // Setting the return value on this cancellable callback ends the method here, so the
            // original body never runs for zombies.
            cir.setReturnValue(pitch);
        }
    }
}
