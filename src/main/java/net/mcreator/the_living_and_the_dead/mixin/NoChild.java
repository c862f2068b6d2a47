/*
 * Cancels a call to the Zombie method m_6863_ whenever its boolean argument is true, using a Mixin
 * callback injected at the head of that method.
 */
package net.mcreator.the_living_and_the_dead.mixin;

import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public abstract class NoChild {
    @Inject(
        method = "m_6863_",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void livingDeadNoBabyZombies(boolean baby, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole original body; a false argument falls through, so
        // that call runs unchanged.
        if (baby) ci.cancel();
    }
}
