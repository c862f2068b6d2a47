// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	/**
	 * Only the one AIR block counts as air in this stub, unlike Minecraft, which checks an air
	 * flag that other air blocks also set.
	 */
	public boolean m_60795_() {
		return block == Blocks.AIR;
	}

	public <T extends Comparable<T>> boolean m_61138_(Property<T> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		for (BlockState state : block.getStateDefinition().getPossibleStates()) {
			if (state.values.get(property).equals(value) && state.values.entrySet().stream().allMatch(e -> e.getKey() == property || e.getValue().equals(values.get(e.getKey()))))
				return state;
		}
		throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos) {
		return block.m_5940_(this, level, pos, CollisionContext.empty());
	}

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return block.getCollisionShape(this, level, pos, CollisionContext.empty());
	}

	public FluidState getFluidState() {
		return block.m_5888_(this);
	}

	public BlockState m_60717_(Rotation rotation) {
		return block.m_6843_(this, rotation);
	}

	public BlockState mirror(Mirror mirror) {
		return block.m_6943_(this, mirror);
	}

	public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
		return block.m_7417_(this, direction, neighbour, level, pos, neighbourPos);
	}

	public SoundType m_60827_() {
		return block.getSoundType(this);
	}

	public int getLightEmission() {
		return block.getLightEmission(this);
	}

	@Override
	public String toString() {
		return block + values.toString();
	}
}
