// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final BooleanProperty f_61446_ = BooleanProperty.create("open");
	public static final BooleanProperty f_61362_ = BooleanProperty.create("waterlogged");
	/**
	 * Listed north, south, west, east; Minecraft orders the horizontal plane north, east, south,
	 * west.
	 */
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
}
