/*
 * On the client only, listens on the mod event bus for particle provider registration and links
 * the particle_flies type to ParticleFliesParticle's provider factory.
 */
package net.mcreator.thelivingandthedead.init;

import net.mcreator.thelivingandthedead.client.particle.ParticleFliesParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheLivingAndTheDeadModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// PARTICLE_FLIES.get() requires the type to be registered already; registerSpriteSet
		// passes the sprite set to provider, which wraps it in a new factory.
		event.registerSpriteSet(TheLivingAndTheDeadModParticleTypes.PARTICLE_FLIES.get(), ParticleFliesParticle::provider);
	}
}
