/*
 * Forge builds this class once when it loads the mod with the id given in @Mod. The constructor
 * hands the four deferred registers (blocks, items, creative tabs, particle types) to the mod
 * event bus. Each register then creates its entries when that bus fires its registry's event.
 */
package net.mcreator.thelivingandthedead;

import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModBlocks;
import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModItems;
import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModParticleTypes;
import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("the_living_and_the_dead")
public class TheLivingAndTheDeadMod {
	public static final String MODID = "the_living_and_the_dead";

	public TheLivingAndTheDeadMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TheLivingAndTheDeadModBlocks.REGISTRY.register(bus);
		TheLivingAndTheDeadModItems.REGISTRY.register(bus);
		TheLivingAndTheDeadModTabs.REGISTRY.register(bus);
		TheLivingAndTheDeadModParticleTypes.REGISTRY.register(bus);
	}
}
