/*
 * Declares the particle type registry for the_living_and_the_dead with one entry, particle_flies,
 * a SimpleParticleType built lazily by its supplier.
 */
package net.mcreator.thelivingandthedead.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheLivingAndTheDeadModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "the_living_and_the_dead");
	/**
	 * TheLivingAndTheDeadModParticles pairs this type with its client-side particle provider.
	 */
	public static final RegistryObject<SimpleParticleType> PARTICLE_FLIES = REGISTRY.register("particle_flies", () -> new SimpleParticleType(false));
}
