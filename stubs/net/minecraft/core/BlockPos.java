// Minecraft stand-in.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
	public static BlockPos m_274446_(Vec3 position) {
		return new BlockPos(Mth.floor(position.f_82479_()), Mth.floor(position.f_82480_()), Mth.floor(position.f_82481_()));
	}

	public BlockPos m_7918_(int x, int y, int z) {
		return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z);
	}

	public BlockPos relative(Direction direction) {
		return m_7918_(direction.getStepX(), direction.getStepY(), direction.getStepZ());
	}

	public BlockPos m_7494_() {
		return m_6630_(1);
	}

	public BlockPos m_6630_(int distance) {
		return m_7918_(0, distance, 0);
	}

	public BlockPos m_7495_() {
		return m_7918_(0, -1, 0);
	}

	public BlockPos m_122012_() {
		return relative(Direction.NORTH);
	}

	public BlockPos m_122019_() {
		return relative(Direction.SOUTH);
	}

	public BlockPos m_122029_() {
		return relative(Direction.EAST);
	}

	public BlockPos m_122024_() {
		return relative(Direction.WEST);
	}

	public BlockPos m_7949_() {
		return this;
	}

	public double m_123331_(BlockPos other) {
		double x = m_123341_ - other.m_123341_, y = m_123342_ - other.m_123342_, z = m_123343_ - other.m_123343_;
		return x * x + y * y + z * z;
	}

	public int distManhattan(BlockPos other) {
		return Math.abs(m_123341_ - other.m_123341_) + Math.abs(m_123342_ - other.m_123342_) + Math.abs(m_123343_ - other.m_123343_);
	}

	/**
	 * Each position here is a new BlockPos collected into a list, unlike Minecraft, whose iterable
	 * hands back one mutable position that changes as it advances.
	 */
	public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
		int x0 = Math.min(a.m_123341_, b.m_123341_), y0 = Math.min(a.m_123342_, b.m_123342_), z0 = Math.min(a.m_123343_, b.m_123343_);
		List<BlockPos> positions = new ArrayList<>();
		for (int z = z0; z <= Math.max(a.m_123343_, b.m_123343_); z++)
			for (int y = y0; y <= Math.max(a.m_123342_, b.m_123342_); y++)
				for (int x = x0; x <= Math.max(a.m_123341_, b.m_123341_); x++)
					positions.add(new BlockPos(x, y, z));
		return positions;
	}
}
