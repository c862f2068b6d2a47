/*
 * Declares the mod's block registry under the namespace the_living_and_the_dead and registers one
 * entry, boards, whose supplier builds a BoardsBlock only when the registry runs.
 */
package net.mcreator.thelivingandthedead.init;

import net.mcreator.thelivingandthedead.block.BoardsBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheLivingAndTheDeadModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "the_living_and_the_dead");
	public static final RegistryObject<Block> BOARDS = REGISTRY.register("boards", BoardsBlock::new);
}
