/*
 * Checks how zombies notice things: seeing a target ahead, losing it after sight is blocked for a
 * while, walking to block sounds and to lights at night, and giving animals a goal to avoid
 * zombies. Each test ticks the level and reads the zombie's target, position or navigation, or
 * AwarenessHandler's interest point.
 */
package net.mcreator.the_living_and_the_dead;

import static net.mcreator.the_living_and_the_dead.Levels.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

// The zombie stands at (0.5, 64, 0.5) looking south, to +z.
class AwarenessTest {
	ServerLevel level = flat(0.8F);
	Zombie zombie = add(level, new Zombie(level), 0.5, 0.5);

	@Test
	void zombieThatSeesAPlayerTargetsItAndStays() {
		ServerPlayer player = add(level, new ServerPlayer(level), 0.5, 6.5);
		level.tick();
		assertSame(player, zombie.m_5448_());
		assertTrue(zombie.isPersistenceRequired());
	}

	@Test
	void animalsGetAGoalToAvoidZombies() {
		Cow cow = add(level, new Cow(EntityType.COW, level), 3.5, 0.5);
		assertEquals(Zombie.class, ((AvoidEntityGoal<?>) cow.f_21345_.getAvailableGoals().get(0).getGoal()).getAvoidClass());
	}

	@Test
	void zombiesSeeOnlyWhatIsInFrontAndInClearSight() {
		add(level, new ServerPlayer(level), 0.5, -6.5);
		add(level, new ServerPlayer(level), 0.5, 6.5).setGameMode(GameType.CREATIVE);
		add(level, new ServerPlayer(level), 6.5, 3.5);
		// Each player is hidden a different way: one behind the zombie at z -6.5, one ahead but in
		// creative mode, and one ahead and to the side, past this two-high wall at x 4 that spans
		// z 0 to 8.
		fill(level, 4, 64, 0, 4, 65, 8, Blocks.STONE);
		level.tick();
		assertNull(zombie.m_5448_());
		Cow cow = add(level, new Cow(EntityType.COW, level), 0.5, -9.5);
		level.tick();
		assertSame(cow, zombie.m_5448_());
		// This wall at z -2 cuts the line to the cow. The target then survives 39 more ticks and
		// is dropped on the 40th, after which the interest point is the cow's block.
		fill(level, -2, 64, -2, 2, 65, -2, Blocks.STONE);
		tick(level, 39);
		assertSame(cow, zombie.m_5448_());
		level.tick();
		assertNull(zombie.m_5448_());
		assertEquals(cow.m_20183_(), AwarenessHandler.getInterestPos(zombie));
	}

	@Test
	void idleZombiesGoToSoundsOfPlayers() {
		BlockPos pos = new BlockPos(10, 64, 0);
		// A block placed by a cow must not draw the zombie, but the break at the same spot with no
		// player given does; 50 ticks later the zombie stands one block from that spot.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, Blocks.STONE.defaultBlockState(), new Cow(EntityType.COW, level)));
		assertTrue(zombie.m_21573_().m_26571_());
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, Blocks.STONE.defaultBlockState(), null));
		tick(level, 50);
		assertEquals(1, zombie.m_20183_().distManhattan(pos));
		zombie.m_6710_(new Cow(EntityType.COW, level));
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, BlockPos.m_274446_(zombie.m_20182_()).m_7918_(-5, 0, 0), Blocks.STONE.defaultBlockState(), null));
		assertTrue(zombie.m_21573_().m_26571_());
		zombie.m_146870_();
		level.tick();
		assertNull(AwarenessHandler.getInterestPos(zombie));
	}

	@Test
	void idleZombiesAreDrawnToLightsByNightOnly() {
		BlockPos torch = new BlockPos(8, 64, 0);
		// 800 ticks from the level's starting time leave the zombie in place; after the day time
		// is set to 18000, 800 more ticks bring it beside the light.
		level.setBlockAndUpdate(torch, Blocks.f_50081_.defaultBlockState());
		tick(level, 800);
		assertEquals(new BlockPos(0, 64, 0), zombie.m_20183_());
		level.setDayTime(18000);
		tick(level, 800);
		assertEquals(1, zombie.m_20183_().distManhattan(torch));
	}
}
