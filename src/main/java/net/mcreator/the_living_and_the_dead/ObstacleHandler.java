/*
 * Lets zombies that cannot path to their point of interest break through weak blocks to get there.
 * The blocks are boards, closed wooden doors, wooden trapdoors, glass and bars. Each server tick,
 * a zombie with no target and an unreachable interest position (from AwarenessHandler) picks an
 * obstacle. It first looks for a wooden trapdoor right around its head, then scans the area near
 * the interest position. It walks to the obstacle and hits it on a cooldown until it breaks, the
 * block changes or the time budget runs out. Per-zombie state lives in a static map, and hit
 * counts go through NoBreakDecay so progress outlasts a single attempt.
 */
package net.mcreator.the_living_and_the_dead;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ObstacleHandler {

	/**
	 * Per-zombie state keyed by UUID. Entries are created lazily in onZombieTick and removed only
	 * by clear, which runs on level leave or when m_21224_ reports true.
	 */
	private static final Map<UUID, ObstacleMemory> MEMORY = new HashMap<>();

	/**
	 * Ticks one attempt may last, counted down while walking and while hitting. A hit comes every
	 * 25 ticks (one hit tick plus 24 cooldown ticks), so a fresh attempt lands at most 11 hits, at
	 * ticks 1, 26, ... 251. Every hit total below therefore needs the count from
	 * NoBreakDecay.getHits to carry over between attempts.
	 */
	private static final int OBSTACLE_TIME = 260;
	private static final int HIT_INTERVAL = 24;
	private static final int ENTRY_SEARCH_RADIUS = 10;
	private static final double OBSTACLE_REACH = 2.35D;

	/**
	 * Hits needed per obstacle type. The progress sent is hits/needed*10 capped at 9, so 15 of 30
	 * glass hits gives 5.
	 */
	private static final int BOARDS_HITS = 60;
	private static final int DOOR_HITS = 80;
	private static final int TRAPDOOR_HITS = 50;
	private static final int GLASS_HITS = 30;

	@SubscribeEvent
	public static void onZombieLeave(EntityLeaveLevelEvent event) {
		if(event.getEntity()instanceof Zombie zombie && event.getLevel()instanceof ServerLevel level)
			clear(level, zombie);
	}

	@SubscribeEvent
	public static void onZombieTick(LivingEvent.LivingTickEvent event) {
		if(!(event.getEntity()instanceof Zombie zombie))
			return;

		// Returns on the client side; the ServerLevel cast on the next line relies on this.
		if(zombie.m_9236_().m_5776_())
			return;

		ServerLevel level = (ServerLevel) zombie.m_9236_();

		// This runs inside each zombie's tick, so when the level counter is a multiple of 5,
		// NoBreakDecay.tick is called once per zombie ticking, not once per level.
		if(level.m_46467_() % 5L == 0L)
			NoBreakDecay.tick(level);

		if(zombie.m_21224_()) {
			clear(level, zombie);
			return;
		}

		ObstacleMemory memory = MEMORY.computeIfAbsent(zombie.m_20148_(), id -> new ObstacleMemory());

		// Jika sudah ada target, zombie fokus mengejar target.
		// Breaking tidak boleh ikut jalan.
		if(zombie.m_5448_() != null) {
			clearObstacleOnly(level, zombie, memory);
			return;
		}

		// An active attempt takes priority over searching. When it ends (timeout, block changed,
		// block broken), the memory is reset and the same tick goes on to search again.
		if(memory.obstacleTarget != null) {
			boolean stillHandling = handleObstacle(level, zombie, memory);
			if(stillHandling)
				return;
			clearObstacleOnly(level, zombie, memory);
		}

		BlockPos interestPos = AwarenessHandler.getInterestPos(zombie);
		if(interestPos == null)
			return;

		// Only blocked zombies look for obstacles; a reachable interest position means nothing
		// gets broken.
		if(canPathTo(zombie, interestPos))
			return;

		// A wooden trapdoor at or just above head height wins over the area scan.
		BlockPos entry = findImmediateTrapdoor(level, zombie);

		if(entry == null)
			entry = findWeakEntryNear(level, zombie, interestPos);

		if(entry == null)
			return;

		memory.obstacleTarget = entry;
		memory.obstacleTimer = OBSTACLE_TIME;
		// Starts from the count stored for that block, so progress from an earlier attempt or
		// another zombie is kept.
		memory.obstacleHits = NoBreakDecay.getHits(level, entry);
		memory.hitCooldown = 0;

		moveTo(zombie, entry, 1.0D);
	}

	private static boolean canPathTo(Zombie zombie, BlockPos pos) {
		Path path = zombie.m_21573_().m_7864_(pos, 0);
		// A path must exist and m_77403_ must hold on it; a null path counts as unreachable.
		return path != null && path.m_77403_();
	}

	private static boolean handleObstacle(ServerLevel level, Zombie zombie, ObstacleMemory memory) {
		BlockPos pos = memory.obstacleTarget;
		if(pos == null)
			return false;

		// The timer also runs while walking, so an obstacle not reached within 260 ticks is
		// abandoned.
		memory.obstacleTimer--;
		if(memory.obstacleTimer <= 0) {
			level.m_6801_(zombie.m_19879_(), pos, -1);
			return false;
		}

		BlockState state = level.m_8055_(pos);
		// If the block is no longer breakable (opened, replaced, removed), the attempt ends and -1
		// is sent for the position.
		if(!isBreakableEntry(state)) {
			level.m_6801_(zombie.m_19879_(), pos, -1);
			return false;
		}

		// Trapdoors get a reach of 4 (16 squared) against 2.35 (about 5.52 squared) for other
		// blocks, measured to the block centre.
		double reach = state.m_60734_()instanceof TrapDoorBlock ? 4.0D : OBSTACLE_REACH;

		double distanceSqr = zombie.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
		if(distanceSqr > reach * reach) {
			moveTo(zombie, pos, 1.0D);
			return true;
		}

		zombie.m_21573_().m_26573_();

		// The first hit lands on the tick the zombie arrives within reach, then one every 25th
		// tick.
		if(memory.hitCooldown > 0) {
			memory.hitCooldown--;
			return true;
		}

		memory.hitCooldown = HIT_INTERVAL;
		memory.obstacleHits++;

		playMiningSound(level, pos, state);

		int neededHits = getObstacleHits(state);
		// Writes the new count back so it survives the end of this attempt.
		NoBreakDecay.setHits(level, pos, memory.obstacleHits, neededHits);

		int progress = Math.min(9, (int) ((float) memory.obstacleHits / (float) neededHits * 10.0F));
		level.m_6801_(zombie.m_19879_(), pos, progress);

		// On the final hit, -1 is sent before breaking and the stored count is dropped, so a block
		// placed there later starts from zero.
		if(memory.obstacleHits >= neededHits) {
			level.m_6801_(zombie.m_19879_(), pos, -1);
			breakObstacle(level, pos, zombie);
			NoBreakDecay.clear(level, pos);
			return false;
		}

		return true;
	}

	private static void playMiningSound(ServerLevel level, BlockPos pos, BlockState state) {
		level.m_5594_(null, pos, state.m_60827_().m_56778_(), SoundSource.HOSTILE, 0.8F, 0.75F + level.f_46441_.m_188501_() * 0.25F);
	}

	private static BlockPos findWeakEntryNear(ServerLevel level, Zombie zombie, BlockPos interestPos) {
		BlockPos best = null;
		double bestScore = Double.MAX_VALUE;

		// Scans a 21 by 13 by 21 box around the interest position, 5733 cells per call, on every
		// tick a blocked zombie has no attempt running.
		for(BlockPos pos : BlockPos.m_121940_(interestPos.m_7918_(-ENTRY_SEARCH_RADIUS, -6, -ENTRY_SEARCH_RADIUS), interestPos.m_7918_(ENTRY_SEARCH_RADIUS, 6, ENTRY_SEARCH_RADIUS))) {
			// A board beside any scanned cell replaces that cell, so boards are picked even when
			// the scanned cell itself is not breakable.
			BlockPos frontBoard = findBoardInFrontOf(level, pos);
			if(frontBoard != null)
				pos = frontBoard;

			BlockState state = level.m_8055_(pos);

			if(!isBreakableEntry(state))
				continue;

			BlockPos normalized = normalizeObstaclePos(level, pos);

			// Trapdoors need a passable cell on any of six sides; other blocks need one on the
			// four horizontal sides. This skips blocks with nothing open behind them.
			if(state.m_60734_()instanceof TrapDoorBlock) {
				if(!hasTrapdoorAccess(level, normalized))
					continue;
			} else {
				if(!hasOpenNeighbor(level, normalized))
					continue;
			}

			// Lower is better: distance to the zombie counts fully and distance to the interest
			// position at 0.35. For example, 16 and 20 give 16 + 7 = 23.
			double score = zombie.m_20183_().m_123331_(normalized) + interestPos.m_123331_(normalized) * 0.35D;

			// Strict less-than keeps the first cell found among equal scores.
			if(score < bestScore) {
				bestScore = score;
				best = normalized.m_7949_();
			}
		}

		return best;
	}

	private static BlockPos findBoardInFrontOf(ServerLevel level, BlockPos pos) {
		BlockPos[] checks = {pos.m_122012_(), pos.m_122019_(), pos.m_122029_(), pos.m_122024_()};

		for(BlockPos check : checks) {
			if(level.m_8055_(check).m_60713_(TheLivingAndTheDeadModBlocks.BOARDS.get()))
				return check.m_7949_();
		}

		return null;
	}

	private static BlockPos findImmediateTrapdoor(ServerLevel level, Zombie zombie) {
		BlockPos base = zombie.m_20183_();

		// Ten cells: one and two above the zombie's position, and one and two above each
		// horizontal neighbour. The first wooden trapdoor in this order wins.
		BlockPos[] checks = {base.m_7494_(), base.m_6630_(2), base.m_122012_().m_7494_(), base.m_122019_().m_7494_(), base.m_122029_().m_7494_(), base.m_122024_().m_7494_(), base.m_122012_().m_6630_(2), base.m_122019_().m_6630_(2), base.m_122029_().m_6630_(2),
				base.m_122024_().m_6630_(2)};

		for(BlockPos pos : checks) {
			BlockState state = level.m_8055_(pos);

			if(!(state.m_60734_()instanceof TrapDoorBlock))
				continue;

			if(!isWoodenTrapdoor(state))
				continue;

			// A board beside, above or below the trapdoor is returned in its place.
			BlockPos board = findBoardCovering(level, pos);
			if(board != null)
				return board.m_7949_();

			return pos.m_7949_();
		}

		return null;
	}

	private static BlockPos findBoardCovering(ServerLevel level, BlockPos pos) {
		BlockPos[] checks = {pos.m_122012_(), pos.m_122019_(), pos.m_122029_(), pos.m_122024_(), pos.m_7494_(), pos.m_7495_()};

		for(BlockPos check : checks) {
			if(level.m_8055_(check).m_60713_(TheLivingAndTheDeadModBlocks.BOARDS.get()))
				return check.m_7949_();
		}

		return null;
	}

	private static void breakObstacle(ServerLevel level, BlockPos pos, Zombie zombie) {
		BlockState state = level.m_8055_(pos);

		// A door spans two blocks, so the cells above and below are also broken when they hold
		// door blocks.
		if(state.m_60734_()instanceof DoorBlock) {
			level.m_46953_(pos, false, zombie);

			if(level.m_8055_(pos.m_7494_()).m_60734_()instanceof DoorBlock)
				level.m_46953_(pos.m_7494_(), false, zombie);

			if(level.m_8055_(pos.m_7495_()).m_60734_()instanceof DoorBlock)
				level.m_46953_(pos.m_7495_(), false, zombie);

			return;
		}

		level.m_46953_(pos, false, zombie);
	}

	private static BlockPos normalizeObstaclePos(ServerLevel level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		// Maps a door's upper half to its lower half, so both halves score and are stored as one
		// position.
		if(state.m_60734_()instanceof DoorBlock) {
			if(level.m_8055_(pos.m_7495_()).m_60734_()instanceof DoorBlock)
				return pos.m_7495_();
		}
		return pos;
	}

	private static boolean hasOpenNeighbor(ServerLevel level, BlockPos pos) {
		return isPassable(level, pos.m_122012_()) || isPassable(level, pos.m_122019_()) || isPassable(level, pos.m_122029_()) || isPassable(level, pos.m_122024_());
	}

	private static boolean hasTrapdoorAccess(ServerLevel level, BlockPos pos) {
		return isPassable(level, pos.m_7494_()) || isPassable(level, pos.m_7495_()) || isPassable(level, pos.m_122012_()) || isPassable(level, pos.m_122019_()) || isPassable(level, pos.m_122029_()) || isPassable(level, pos.m_122024_());
	}

	private static boolean isPassable(ServerLevel level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		// Air, or a block whose m_60812_ shape satisfies m_83281_, counts as passable.
		return state.m_60795_() || state.m_60812_(level, pos).m_83281_();
	}

	private static boolean isBreakableEntry(BlockState state) {
		Block block = state.m_60734_();

		if(state.m_60795_())
			return false;

		if(state.m_60713_(TheLivingAndTheDeadModBlocks.BOARDS.get()))
			return true;

		// Doors qualify only when wooden and closed.
		if(block instanceof DoorBlock)
			return isWoodenDoor(state) && isClosed(state);

		if(block instanceof TrapDoorBlock)
			return isWoodenTrapdoor(state);

		if(block instanceof GlassBlock || block instanceof IronBarsBlock)
			return true;

		// Glass not matched by the class checks is compared against the fixed list in
		// isGlassBlock.
		return isGlassBlock(state);
	}

	private static boolean isClosed(BlockState state) {
		// States with this boolean property count as closed when it is false; states without it
		// count as closed.
		if(state.m_61138_(BlockStateProperties.f_61446_))
			return !state.m_61143_(BlockStateProperties.f_61446_);
		return true;
	}

	private static int getObstacleHits(BlockState state) {
		if(state.m_60713_(TheLivingAndTheDeadModBlocks.BOARDS.get()))
			return BOARDS_HITS;

		if(state.m_60734_()instanceof DoorBlock)
			return DOOR_HITS;

		if(state.m_60734_()instanceof TrapDoorBlock)
			return TRAPDOOR_HITS;

		if(state.m_60734_()instanceof GlassBlock || state.m_60734_()instanceof IronBarsBlock || isGlassBlock(state))
			return GLASS_HITS;

		// Fallback for any other state, using the board count.
		return BOARDS_HITS;
	}

	private static boolean isWoodenDoor(BlockState state) {
		return state.m_60713_(Blocks.f_50154_) || state.m_60713_(Blocks.f_50484_) || state.m_60713_(Blocks.f_50485_) || state.m_60713_(Blocks.f_50486_) || state.m_60713_(Blocks.f_50487_) || state.m_60713_(Blocks.f_50488_)
				|| state.m_60713_(Blocks.f_220853_) || state.m_60713_(Blocks.f_271169_) || state.m_60713_(Blocks.f_244648_) || state.m_60713_(Blocks.f_50671_) || state.m_60713_(Blocks.f_50672_);
	}

	private static boolean isWoodenTrapdoor(BlockState state) {
		return state.m_60713_(Blocks.f_50216_) || state.m_60713_(Blocks.f_50217_) || state.m_60713_(Blocks.f_50218_) || state.m_60713_(Blocks.f_50219_) || state.m_60713_(Blocks.f_50220_)
				|| state.m_60713_(Blocks.f_50221_) || state.m_60713_(Blocks.f_220842_) || state.m_60713_(Blocks.f_271350_) || state.m_60713_(Blocks.f_244549_) || state.m_60713_(Blocks.f_50663_)
				|| state.m_60713_(Blocks.f_50664_);
	}

	private static boolean isGlassBlock(BlockState state) {
		return state.m_60713_(Blocks.f_50058_) || state.m_60713_(Blocks.f_50185_) || state.m_60713_(Blocks.f_50147_) || state.m_60713_(Blocks.f_50148_) || state.m_60713_(Blocks.f_50202_)
				|| state.m_60713_(Blocks.f_50203_) || state.m_60713_(Blocks.f_50204_) || state.m_60713_(Blocks.f_50205_) || state.m_60713_(Blocks.f_50206_) || state.m_60713_(Blocks.f_50207_)
				|| state.m_60713_(Blocks.f_50208_) || state.m_60713_(Blocks.f_50209_) || state.m_60713_(Blocks.f_50210_) || state.m_60713_(Blocks.f_50211_) || state.m_60713_(Blocks.f_50212_)
				|| state.m_60713_(Blocks.f_50213_) || state.m_60713_(Blocks.f_50214_) || state.m_60713_(Blocks.f_50215_) || state.m_60713_(Blocks.f_50303_)
				|| state.m_60713_(Blocks.f_50304_) || state.m_60713_(Blocks.f_50305_) || state.m_60713_(Blocks.f_50306_) || state.m_60713_(Blocks.f_50307_)
				|| state.m_60713_(Blocks.f_50361_) || state.m_60713_(Blocks.f_50362_) || state.m_60713_(Blocks.f_50363_) || state.m_60713_(Blocks.f_50364_)
				|| state.m_60713_(Blocks.f_50365_) || state.m_60713_(Blocks.f_50366_) || state.m_60713_(Blocks.f_50367_) || state.m_60713_(Blocks.f_50368_)
				|| state.m_60713_(Blocks.f_50369_) || state.m_60713_(Blocks.f_50370_) || state.m_60713_(Blocks.f_50371_);
	}

	private static void moveTo(Zombie zombie, BlockPos pos, double speed) {
		// Targets the block's horizontal centre at its base height.
		zombie.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, speed);
	}

	private static void clear(ServerLevel level, Zombie zombie) {
		ObstacleMemory memory = MEMORY.remove(zombie.m_20148_());

		// Sends -1 for the last target before the entry is gone.
		if(memory != null && memory.obstacleTarget != null)
			level.m_6801_(zombie.m_19879_(), memory.obstacleTarget, -1);
	}

	/**
	 * Keeps the entry in the map and zeroes it, unlike clear, which removes it.
	 */
	private static void clearObstacleOnly(ServerLevel level, Zombie zombie, ObstacleMemory memory) {
		if(memory.obstacleTarget != null)
			level.m_6801_(zombie.m_19879_(), memory.obstacleTarget, -1);

		memory.obstacleTarget = null;
		memory.obstacleTimer = 0;
		memory.obstacleHits = 0;
		memory.hitCooldown = 0;
	}

	/**
	 * Mutable per-zombie attempt state; a null obstacleTarget means no attempt is running.
	 */
	private static class ObstacleMemory {
		BlockPos obstacleTarget;
		int obstacleTimer = 0;
		int obstacleHits = 0;
		int hitCooldown = 0;
	}
}
