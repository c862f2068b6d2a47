// Forge stand-in.
package net.minecraftforge.fml;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Takes mod and subscriber class names from the caller instead of Forge's annotation scan; a true
 * flag sends that subscriber to the mod bus.
 */
public class ModLoader {
	public static void load(List<String> mods, Map<String, Boolean> subscribers) throws ReflectiveOperationException {
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (String mod : mods)
			Class.forName(mod).getConstructor().newInstance();
		for (Map.Entry<String, Boolean> subscriber : subscribers.entrySet())
			(subscriber.getValue() ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(subscriber.getKey()));
		for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistry.REGISTRIES.values()))
			modBus.post(new RegisterEvent(registry));
		CreativeModeTabs.TABS.forEach((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, tab)));
		if (FMLEnvironment.dist.isClient())
			modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
	}
}
