// Minecraft stand-in: the example. It starts the mods as a single-player client, builds a
// small level with a floor, a player, a zombie and a tagged corpse, runs some ticks and prints what the
// mod did.
package net.minecraft.client.main;

import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

public class Main {
	public static void main(String[] args) {
		// Mixins must be in place before any Minecraft class loads, so the game itself is in Game.
		FMLLoader.launch(Dist.CLIENT);
		Game.play();
	}

	static class Game {
		static void play() {
			ServerLevel level = new ServerLevel(new Biome(1.5F));
			for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-16, 63, -16), new BlockPos(16, 63, 16)))
				level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
			level.setBlockAndUpdate(new BlockPos(3, 64, 3), TheLivingAndTheDeadModBlocks.BOARDS.get().defaultBlockState());
			ServerPlayer player = new ServerPlayer(level);
			player.setPos(0.5D, 64, 8.5D);
			level.m_7967_(player);
			Zombie zombie = new Zombie(level);
			zombie.m_6863_(true);
			zombie.setPos(0.5D, 64, 0.5D);
			level.m_7967_(zombie);
			Cow corpse = new Cow(net.minecraft.world.entity.EntityType.COW, level);
			corpse.getPersistentData().m_128379_("TLD_Corpse", true);
			corpse.setPos(-6.5D, 64, -6.5D);
			level.m_7967_(corpse);
			for (int i = 0; i < 4100; i++)
				level.tick();
			System.out.printf("zombie: %.1f by %.1f, eyes at %.2f, baby %s, target %s, persistent %s%n", zombie.getBbWidth(), zombie.m_20206_(), zombie.m_20192_(), zombie.isBaby(),
					zombie.m_5448_() == null ? "none" : zombie.m_5448_().getClass().getSimpleName(), zombie.isPersistenceRequired());
			System.out.println("hurtbox stands: " + level.m_45976_(ArmorStand.class, new AABB(zombie.m_20183_()).m_82400_(2)).size());
			System.out.println("fly bursts over the corpse: " + level.sentParticles.size() + ", flies now: " + Minecraft.getInstance().particleEngine.particles.size());
			System.out.println("sounds played: " + level.sounds.stream().map(s -> s.sound().location().path()).distinct().toList());
		}
	}
}
