// Minecraft stand-in.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * createLegacyBlock gives water for every non-empty fluid in this stub, unlike Minecraft, which
 * asks the state's fluid for its own block.
 */
public record FluidState(Fluid m_76152_, boolean isSource) {
	public boolean isEmpty() {
		return m_76152_ == Fluids.EMPTY;
	}

	public BlockState createLegacyBlock() {
		return (isEmpty() ? Blocks.AIR : Blocks.WATER).defaultBlockState();
	}
}
