// Minecraft stand-in.
package net.minecraft.world.level.material;

/**
 * m_76068_ ignores its falling argument in this stub and returns a new source state, unlike
 * Minecraft, which sets the falling value on the returned state.
 */
public class FlowingFluid extends Fluid {
	public FlowingFluid(int tickDelay) {
		super(tickDelay);
	}

	public FluidState m_76068_(boolean falling) {
		return new FluidState(this, true);
	}
}
