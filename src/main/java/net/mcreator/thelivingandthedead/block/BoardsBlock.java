/*
 * Defines a thin block that turns with the player's facing and can hold fluid. The constructor
 * builds one shape per state up front and sets a default state of NORTH and not waterlogged.
 * Placement picks FACING from the context and records whether the target cell already holds the
 * fluid that m_5888_ later reports. Rotation and mirroring change only FACING, and a waterlogged
 * state schedules a fluid tick on every neighbour update.
 */
package net.mcreator.thelivingandthedead.block;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BoardsBlock extends Block implements SimpleWaterloggedBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	/**
	 * Filled once in the constructor and only read afterwards, so m_5940_ never builds shapes at
	 * query time.
	 */
	private final ImmutableMap<BlockState, VoxelShape> shapes;

	public BoardsBlock() {
		// The last setter gets a predicate that returns false for every state, level and position.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56748_).m_60913_(2f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
		// This must run before any shape query, because m_5940_ reads the map directly.
		this.shapes = this.makeShapes();
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	private ImmutableMap<BlockState, VoxelShape> makeShapes() {
		return this.m_152458_(blockstate -> {
			VoxelShape voxelshape;
			// Each facing gets three full-width boards at heights 1–4, 6–9 and 11–15, two units
			// deep with the middle one three deep: NORTH lies along z 14–16, EAST along x 0–2,
			// WEST along x 14–16.
			switch (blockstate.m_61143_(FACING)) {
				case NORTH -> voxelshape = Shapes.m_83124_(m_49796_(0, 1, 14, 16, 4, 16), m_49796_(0, 6, 13, 16, 9, 16), m_49796_(0, 11, 14, 16, 15, 16));
				case EAST -> voxelshape = Shapes.m_83124_(m_49796_(0, 1, 0, 2, 4, 16), m_49796_(0, 6, 0, 3, 9, 16), m_49796_(0, 11, 0, 2, 15, 16));
				case WEST -> voxelshape = Shapes.m_83124_(m_49796_(14, 1, 0, 16, 4, 16), m_49796_(13, 6, 0, 16, 9, 16), m_49796_(14, 11, 0, 16, 15, 16));
				// The default branch covers the remaining horizontal facing, with the boards set
				// against z 0.
				default -> voxelshape = Shapes.m_83124_(m_49796_(0, 1, 0, 16, 4, 2), m_49796_(0, 6, 0, 16, 9, 3), m_49796_(0, 11, 0, 16, 15, 2));
			}
			return voxelshape;
		});
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		return this.shapes.get(state);
	}

	public VoxelShape m_5909_(BlockState blockstate, BlockGetter iblockreader, BlockPos blockpos, CollisionContext context) {
		// Returns one fixed shape for every state, unlike m_5940_, whose shape depends on FACING.
		return Shapes.m_83040_();
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Both properties must be added here, because the constructor, placement and the other
		// overrides read or set them on this block's states.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid already at the context's position is the same fluid type this
		// block reports when waterlogged.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is mapped against the current FACING, and the result is applied to the state
		// through m_60717_.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Schedules a tick for the held fluid after the delay it reports for this world, so
			// the fluid keeps updating when neighbours change; the neighbour result itself is
			// still left to super.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}
}
