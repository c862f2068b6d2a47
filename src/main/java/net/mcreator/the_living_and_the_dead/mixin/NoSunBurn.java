/*
 * Uses a Mixin @Overwrite to replace the whole body of the Zombie method m_5884_, so it returns
 * false for every zombie whatever the world state.
 */
package net.mcreator.the_living_and_the_dead.mixin;

import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Zombie.class)
public abstract class NoSunBurn {
    
    /**
     * @reason Disable sun burning for zombies
     */
    @Overwrite
    protected boolean m_5884_() {
        return false;
    }
}
