// Minecraft stand-in.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Raider extends PatrollingMonster, not Mob directly.
 */
public abstract class Raider extends Mob {
	protected Raider(EntityType<? extends Raider> type, Level level) {
		super(type, level);
	}
}
