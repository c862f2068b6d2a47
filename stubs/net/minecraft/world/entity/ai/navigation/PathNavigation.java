// Minecraft stand-in.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/**
 * Finds paths over walkable cells (a collidable block below, two passable cells) in steps of one block across,
 * up or down, and walks the mob along one a step each tick.
 */
public class PathNavigation {
	private static final int MAX_VISITED_NODES = 4096;
	private final Mob mob;
	private final Level level;
	private Path path;
	private double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	/**
	 * Breadth-first search with no step costs, unlike Minecraft, which runs a weighted search
	 * through a node evaluator.
	 */
	public Path m_7864_(BlockPos target, int accuracy) {
		BlockPos start = mob.m_20183_();
		Map<BlockPos, BlockPos> cameFrom = new HashMap<>();
		ArrayDeque<BlockPos> open = new ArrayDeque<>(List.of(start));
		cameFrom.put(start, start);
		BlockPos best = start;
		while (!open.isEmpty() && cameFrom.size() < MAX_VISITED_NODES) {
			BlockPos cell = open.poll();
			if (cell.distManhattan(target) <= accuracy) {
				best = cell;
				break;
			}
			if (cell.m_123331_(target) < best.m_123331_(target))
				best = cell;
			for (Direction direction : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
				for (int dy : new int[] {0, 1, -1}) {
					BlockPos next = cell.relative(direction).m_6630_(dy);
					if (!cameFrom.containsKey(next) && isWalkable(next)) {
						cameFrom.put(next, cell);
						open.add(next);
						break;
					}
				}
			}
		}
		List<BlockPos> nodes = new ArrayList<>();
		for (BlockPos cell = best; !cell.equals(start); cell = cameFrom.get(cell))
			nodes.add(0, cell);
		nodes.add(0, start);
		return new Path(nodes, best.distManhattan(target) <= accuracy);
	}

	private boolean isWalkable(BlockPos pos) {
		return isPassable(pos) && isPassable(pos.m_7494_()) && !level.m_8055_(pos.m_7495_()).m_60812_(level, pos.m_7495_()).m_83281_();
	}

	private boolean isPassable(BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		return state.m_60812_(level, pos).m_83281_() || state.m_60734_() instanceof DoorBlock && state.m_61143_(BlockStateProperties.f_61446_);
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		return moveTo(m_7864_(BlockPos.m_274446_(new Vec3(x, y, z)), 1), speed);
	}

	public boolean moveTo(Path path, double speed) {
		this.path = path;
		this.speedModifier = speed;
		return path != null;
	}

	public void setSpeedModifier(double speed) {
		this.speedModifier = speed;
	}

	public Path getPath() {
		return path;
	}

	public boolean m_26571_() {
		return path == null || path.isDone();
	}

	public void m_26573_() {
		path = null;
	}

	public void tick() {
		while (!m_26571_() && centre(path.getNextNodePos()).m_82546_(mob.m_20182_()).length() < 0.45D)
			path.advance();
		if (m_26571_())
			return;
		Vec3 delta = centre(path.getNextNodePos()).m_82546_(mob.m_20182_());
		double step = 0.25D * speedModifier, distance = delta.length();
		if (Math.abs(delta.f_82479_()) + Math.abs(delta.f_82481_()) > 1.0E-4D) {
			float yaw = (float) (Math.atan2(delta.f_82481_(), delta.f_82479_()) * 180.0D / Math.PI) - 90.0F;
			mob.setYRot(yaw);
			mob.setYHeadRot(yaw);
		}
		// Moves the mob directly by 0.25 blocks times the speed, unlike Minecraft, which hands a
		// wanted position to the mob's move control and physics.
		mob.move(distance <= step ? delta : delta.m_82490_(step / distance));
		if (distance <= step)
			path.advance();
	}

	private static Vec3 centre(BlockPos node) {
		return new Vec3(node.m_123341_() + 0.5D, node.m_123342_(), node.m_123343_() + 0.5D);
	}
}
