/*
 * Checks the boards block's placement state, its rotation and mirroring, its three-slat shape in
 * all four facings, and whether stone placed above it schedules a water tick. The states come from
 * m_5573_ with a player at yaw 180, once on dry ground and once in water.
 */
package net.mcreator.the_living_and_the_dead;

import static net.mcreator.the_living_and_the_dead.Levels.*;
import static net.mcreator.thelivingandthedead.block.BoardsBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class BoardsTest {
	@Test
	void boardsPlaceTurnHoldWaterAndHaveThreeSlats() {
		Block boards = TheLivingAndTheDeadModBlocks.BOARDS.get();
		ServerLevel level = flat(0.8F);
		ServerPlayer player = new ServerPlayer(level);
		player.setYRot(180);
		BlockPos dry = new BlockPos(0, 64, 0), wet = new BlockPos(5, 64, 0);
		level.setBlockAndUpdate(wet, Blocks.WATER.defaultBlockState());
		// A player at yaw 180 looks north, so a SOUTH facing means the boards turn back toward the
		// player.
		BlockState placed = boards.m_5573_(new BlockPlaceContext(level, player, dry));
		assertEquals(Direction.SOUTH, placed.m_61143_(FACING));
		assertFalse(placed.m_61143_(WATERLOGGED));
		assertSame(Fluids.EMPTY, placed.getFluidState().m_76152_());
		BlockState soaked = boards.m_5573_(new BlockPlaceContext(level, player, wet));
		assertTrue(soaked.m_61143_(WATERLOGGED));
		assertSame(Fluids.f_76193_, soaked.getFluidState().m_76152_());
		// Starting from SOUTH, a clockwise 90 turn gives WEST; LEFT_RIGHT swaps north and south,
		// while FRONT_BACK leaves a south facing unchanged.
		assertEquals(Direction.WEST, placed.m_60717_(Rotation.CLOCKWISE_90).m_61143_(FACING));
		assertEquals(Direction.NORTH, placed.mirror(Mirror.LEFT_RIGHT).m_61143_(FACING));
		assertEquals(Direction.SOUTH, placed.mirror(Mirror.FRONT_BACK).m_61143_(FACING));
		for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
			List<AABB> slats = placed.m_61124_(FACING, facing).getShape(level, dry).toAabbs();
			// The slats span 1 to 4, 6 to 9 and 11 to 15 pixels in height, and these spans are the
			// same in every facing.
			assertEquals(List.of(1.0, 4.0, 6.0, 9.0, 11.0, 15.0), slats.stream().flatMap(b -> Stream.of(b.f_82289_() * 16, b.f_82292_() * 16)).toList());
			// Full width, against the side away from the facing; the middle slat is a pixel deeper.
			int x = facing.getStepX(), z = facing.getStepZ();
			assertEquals(List.of(2.0, 3.0, 2.0), slats.stream().map(b -> (Math.abs(x) * (b.f_82291_() - b.f_82288_()) + Math.abs(z) * (b.f_82293_() - b.f_82290_())) * 16).toList());
			// A sum below -0.8 puts each box's centre within 0.1 of the back side. Facing south,
			// the middle slat spans z 0 to 3/16, which gives 0 + 0.1875 - 1 = -0.8125.
			assertTrue(slats.stream().allMatch(b -> (x == 0 ? b.f_82291_() - b.f_82288_() : b.f_82293_() - b.f_82290_()) == 1 && (b.f_82288_() + b.f_82291_() - 1) * x + (b.f_82290_() + b.f_82293_() - 1) * z < -0.8));
		}
		level.setBlockAndUpdate(dry, placed);
		level.setBlockAndUpdate(wet, soaked);
		level.setBlockAndUpdate(dry.m_7494_(), Blocks.STONE.defaultBlockState());
		// Stone above the dry boards schedules no fluid tick. Stone above the waterlogged boards
		// schedules one at wet, due at tick 5.
		assertTrue(level.fluidTicks.isEmpty());
		level.setBlockAndUpdate(wet.m_7494_(), Blocks.STONE.defaultBlockState());
		assertEquals(wet, level.fluidTicks.get(0).pos());
		assertEquals(5, level.fluidTicks.get(0).triggerTick());
	}
}
