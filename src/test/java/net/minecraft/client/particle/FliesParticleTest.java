/*
 * Sends six flies particles from a warm level and checks the client engine. The registered
 * provider must have made each one, with a short f_107225_, f_107226_ at 0 and the flies sprite. A
 * direct createParticle must keep the speeds it is given.
 */
package net.minecraft.client.particle;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.the_living_and_the_dead.Levels;
import net.mcreator.thelivingandthedead.client.particle.ParticleFliesParticle;
import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModParticleTypes;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

// In the particle package to read the particles' protected fields.
class FliesParticleTest {
	@Test
	void sentFliesAreMadeByTheRegisteredProvider() {
		Levels.flat(1.2F).m_8767_(TheLivingAndTheDeadModParticleTypes.PARTICLE_FLIES.get(), 0, 64, 0, 6, 0.35, 0.15, 0.35, 0.03);
		ParticleEngine engine = Minecraft.getInstance().particleEngine;
		assertEquals(6, engine.particles.size());
		for (Particle particle : engine.particles) {
			ParticleFliesParticle flies = assertInstanceOf(ParticleFliesParticle.class, particle);
			// Particle's constructor sets f_107225_ to (int)(4 / (r * 0.9 + 0.1)), which ranges
			// from 4 to 40, so the narrower 4 to 9 comes from ParticleFliesParticle.
			assertTrue(flies.f_107225_ >= 4 && flies.f_107225_ <= 9);
			assertEquals(0F, flies.f_107226_);
			assertEquals("the_living_and_the_dead:particle_flies", flies.sprite.name().toString());
		}
		Particle given = engine.createParticle(TheLivingAndTheDeadModParticleTypes.PARTICLE_FLIES.get(), 0, 64, 0, 0.1, 0.2, 0.3);
		assertEquals(0.2, given.f_107216_);
		assertEquals(0.3, given.f_107217_);
	}
}
