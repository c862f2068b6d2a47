/*
 * Builds the small worlds the tests use. Each is a level of a given biome temperature with a stone
 * floor at y 63. Entities are set on that floor and added, and time moves on through repeated
 * level ticks.
 */
package net.mcreator.the_living_and_the_dead;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Levels {
	/** A level of this temperature on a stone floor from -16 to 16 at y 63. */
	public static ServerLevel flat(float temperature) {
		ServerLevel level = new ServerLevel(new Biome(temperature));
		fill(level, -16, 63, -16, 16, 63, 16, Blocks.STONE);
		return level;
	}

	public static void fill(ServerLevel level, int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
		// Both corner positions are filled as well.
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1)))
			level.setBlockAndUpdate(pos, block.defaultBlockState());
	}

	public static <T extends Entity> T add(ServerLevel level, T entity, double x, double z) {
		// Y 64 is the top of the floor blocks at 63, and the position is set before m_7967_ adds
		// the entity.
		entity.setPos(x, 64, z);
		level.m_7967_(entity);
		return entity;
	}

	public static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}
}
