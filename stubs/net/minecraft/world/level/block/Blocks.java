// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
	/**
	 * Air is a plain block here, so its outline shape is a full cube, unlike Minecraft's air
	 * block, whose shape is empty.
	 */
	public static final Block AIR = new Block(Properties.m_284310_().noCollission());
	public static final Block STONE = new Block(Properties.m_284310_());
	/**
	 * Water here is a plain block with only its fluid state overridden, unlike Minecraft, where it
	 * is a liquid block with a level property.
	 */
	public static final Block WATER = new Block(Properties.m_284310_().noCollission()) {
		@Override
		public FluidState m_5888_(BlockState state) {
			return Fluids.f_76193_.m_76068_(false);
		}
	};
	public static final Block f_50487_ = new DoorBlock(wood());
	public static final Block f_50220_ = new TrapDoorBlock(wood());
	public static final Block f_244648_ = new DoorBlock(wood());
	public static final Block f_244549_ = new TrapDoorBlock(wood());
	public static final Block f_50485_ = new DoorBlock(wood());
	public static final Block f_50218_ = new TrapDoorBlock(wood());
	public static final Block f_50215_ = new Block(glass());
	public static final Block f_50371_ = new IronBarsBlock(glass());
	public static final Block f_50211_ = new Block(glass());
	public static final Block f_50367_ = new IronBarsBlock(glass());
	public static final Block f_50212_ = new Block(glass());
	public static final Block f_50368_ = new IronBarsBlock(glass());
	public static final Block f_50683_ = lit(15, false);
	public static final Block f_271169_ = new DoorBlock(wood());
	public static final Block f_271350_ = new TrapDoorBlock(wood());
	public static final Block f_50671_ = new DoorBlock(wood());
	public static final Block f_50663_ = new TrapDoorBlock(wood());
	public static final Block f_50209_ = new Block(glass());
	public static final Block f_50365_ = new IronBarsBlock(glass());
	public static final Block f_50488_ = new DoorBlock(wood());
	public static final Block f_50221_ = new TrapDoorBlock(wood());
	public static final Block f_50083_ = lit(15, true);
	public static final Block f_50058_ = new GlassBlock(glass());
	public static final Block f_50185_ = new IronBarsBlock(glass());
	public static final Block f_50141_ = lit(15, false);
	public static final Block f_50207_ = new Block(glass());
	public static final Block f_50363_ = new IronBarsBlock(glass());
	public static final Block f_50213_ = new Block(glass());
	public static final Block f_50369_ = new IronBarsBlock(glass());
	public static final Block f_50144_ = lit(15, false);
	public static final Block f_50486_ = new DoorBlock(wood());
	public static final Block f_50219_ = new TrapDoorBlock(wood());
	public static final Block f_50681_ = lit(15, false);
	public static final Block f_49991_ = new Block(Properties.m_284310_().noCollission().lightLevel(state -> 15));
	public static final Block f_50203_ = new Block(glass());
	public static final Block f_50306_ = new IronBarsBlock(glass());
	public static final Block f_50208_ = new Block(glass());
	public static final Block f_50364_ = new IronBarsBlock(glass());
	public static final Block f_50205_ = new Block(glass());
	public static final Block f_50361_ = new IronBarsBlock(glass());
	public static final Block f_50202_ = new Block(glass());
	public static final Block f_50305_ = new IronBarsBlock(glass());
	public static final Block f_220853_ = new DoorBlock(wood());
	public static final Block f_220842_ = new TrapDoorBlock(wood());
	public static final Block f_50154_ = new DoorBlock(wood());
	public static final Block f_50216_ = new TrapDoorBlock(wood());
	public static final Block f_50148_ = new Block(glass());
	public static final Block f_50304_ = new IronBarsBlock(glass());
	public static final Block f_50206_ = new Block(glass());
	public static final Block f_50362_ = new IronBarsBlock(glass());
	public static final Block f_50210_ = new Block(glass());
	public static final Block f_50366_ = new IronBarsBlock(glass());
	public static final Block f_50261_ = lit(0, false);
	public static final Block f_50214_ = new Block(glass());
	public static final Block f_50370_ = new IronBarsBlock(glass());
	public static final Block f_50386_ = lit(15, false);
	public static final Block f_50684_ = lit(10, false);
	public static final Block f_50084_ = lit(10, true);
	public static final Block f_50682_ = lit(10, false);
	public static final Block f_50139_ = lit(10, true);
	public static final Block f_50140_ = lit(10, true);
	public static final Block f_50484_ = new DoorBlock(wood());
	public static final Block f_50217_ = new TrapDoorBlock(wood());
	public static final Block f_50081_ = lit(14, true);
	public static final Block f_50082_ = lit(14, true);
	public static final Block f_50672_ = new DoorBlock(wood());
	public static final Block f_50664_ = new TrapDoorBlock(wood());
	public static final Block f_50147_ = new Block(glass());
	public static final Block f_50303_ = new IronBarsBlock(glass());
	public static final Block f_50204_ = new Block(glass());
	public static final Block f_50307_ = new IronBarsBlock(glass());

	private static Block lit(int light, boolean noCollision) {
		Properties properties = Properties.m_284310_().lightLevel(state -> light);
		return new Block(noCollision ? properties.noCollission() : properties);
	}

	private static Properties wood() {
		return Properties.m_284310_().m_60918_(SoundType.WOOD).m_60955_();
	}

	private static Properties glass() {
		return Properties.m_284310_().m_60918_(SoundType.GLASS).m_60955_();
	}
}
