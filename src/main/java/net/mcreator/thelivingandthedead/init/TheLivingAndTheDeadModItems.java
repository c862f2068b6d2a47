/*
 * Holds the item register and its one entry, the boards block item. The supplier runs when the
 * item registry event fires and fetches the boards block only then, so the block must already be
 * registered by that point.
 */
package net.mcreator.thelivingandthedead.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheLivingAndTheDeadModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_living_and_the_dead");
	public static final RegistryObject<Item> BOARDS = REGISTRY.register("boards", () -> new BlockItem(TheLivingAndTheDeadModBlocks.BOARDS.get(), new Item.Properties()));
}
