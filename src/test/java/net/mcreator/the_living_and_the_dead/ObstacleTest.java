/*
 * Checks how a lured zombie gets through a gap. Boards take 60 hits, with their progress kept
 * across zombies and across cleared state. Open doors are walked through without a hit, while
 * closed doors take 80 hits and break whole. Hits are counted from the sounds played.
 */
package net.mcreator.the_living_and_the_dead;

import static net.mcreator.the_living_and_the_dead.Levels.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

// A closed room from x 4 to 8 whose one gap, two high, is at GAP; the zombie outside hears a sound inside.
class ObstacleTest {
	static final BlockPos GAP = new BlockPos(4, 64, 0);
	ServerLevel level = flat(0.8F);
	Zombie zombie = add(level, new Zombie(level), 0.5, 0.5);

	void room(BlockState gap, BlockState above) {
		fill(level, 4, 64, -2, 8, 65, 2, Blocks.STONE);
		fill(level, 5, 64, -1, 7, 65, 1, Blocks.AIR);
		level.setBlockAndUpdate(GAP, gap);
		level.setBlockAndUpdate(GAP.m_7494_(), above);
	}

	void run(int ticks) {
		for (int t = 0; t < ticks; t++) {
			// A break inside the room at (6, 64, 0), every 150 ticks of game time from tick 0,
			// keeps luring the zombie.
			if (level.m_46467_() % 150 == 0)
				MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(6, 64, 0), Blocks.STONE.defaultBlockState(), null));
			level.tick();
		}
	}

	int hits() {
		return (int) level.sounds.stream().filter(s -> s.sound().location().path().endsWith(".hit")).count();
	}

	int savedStage() {
		// Returns the value of the first destroyProgress entry keyed 1000000000 or more, which is
		// the saved stage, or -1 when there is none.
		return level.destroyProgress.entrySet().stream().filter(e -> e.getKey() >= 1000000000).mapToInt(e -> e.getValue().getValue()).findFirst().orElse(-1);
	}

	@Test
	void boardsBreakAfterSixtyHitsKeptAcrossTriesAndZombies() {
		room(TheLivingAndTheDeadModBlocks.BOARDS.get().defaultBlockState(), Blocks.STONE.defaultBlockState());
		List<Long> hitTimes = new ArrayList<>();
		for (int stage = 0; !level.m_8055_(GAP).m_60795_(); ) {
			assertTrue(level.m_46467_() < 4000);
			run(1);
			if (hits() == hitTimes.size())
				continue;
			hitTimes.add(level.m_46467_());
			// The stage never falls while the boards still stand.
			assertTrue(level.m_8055_(GAP).m_60795_() || savedStage() >= stage);
			stage = savedStage();
			// At the 20th hit the zombie is replaced, and the old zombie's id has no progress
			// entry.
			if (hitTimes.size() == 20) {
				zombie.m_146870_();
				add(level, new Zombie(level), 0.5, 0.5);
				level.tick();
				assertFalse(level.destroyProgress.containsKey(zombie.m_19879_()));
			}
			if (hitTimes.size() == 30) {
				level.destroyProgress.clear();
				// After all progress is cleared at hit 30, stage 5 is back within 5 ticks; 30 is
				// half of the 60 hits.
				run(5);
				assertEquals(5, savedStage());
			}
		}
		assertEquals(60, hitTimes.size());
		// There are exactly 60 hits, and the 2nd and 3rd come 25 ticks apart.
		assertEquals(25, hitTimes.get(2) - hitTimes.get(1));
		level.setBlockAndUpdate(GAP, TheLivingAndTheDeadModBlocks.BOARDS.get().defaultBlockState());
		while (hits() < 61)
			run(1);
		// After one hit on new boards, removing them with m_46953_ leaves no stored hits and no
		// saved stage.
		level.m_46953_(GAP, false, null);
		run(5);
		assertEquals(0, NoBreakDecay.getHits(level, GAP));
		assertEquals(-1, savedStage());
	}

	@Test
	void openDoorsAreAWayInAndClosedOnesAreBrokenWhole() {
		BlockState open = Blocks.f_50154_.defaultBlockState().m_61124_(BlockStateProperties.f_61446_, true);
		room(open, open);
		run(300);
		assertEquals(0, hits());
		zombie.m_146870_();
		add(level, new Zombie(level), 0.5, 0.5);
		room(Blocks.f_50154_.defaultBlockState(), Blocks.f_50154_.defaultBlockState());
		run(2500);
		// With closed doors in both cells, the zombie lands 80 hits and both cells end as air.
		assertEquals(80, hits());
		assertTrue(level.m_8055_(GAP).m_60795_() && level.m_8055_(GAP.m_7494_()).m_60795_());
	}
}
