/*
 * Declares an empty creative tab registry for the mod and, on the mod event bus, adds the boards
 * block's item to one vanilla creative tab while that tab's contents are built.
 */
package net.mcreator.thelivingandthedead.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheLivingAndTheDeadModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "the_living_and_the_dead");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are compared by reference, so only the tab whose key is this constant gets the
		// item and all other tabs are left unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.f_256791_) {
			// This reads the registered block object, so it must run after block registration has
			// finished.
			tabData.m_246326_(TheLivingAndTheDeadModBlocks.BOARDS.get().m_5456_());
		}
	}
}
