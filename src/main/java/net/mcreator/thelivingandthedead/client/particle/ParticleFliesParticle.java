/*
 * Client-side particle that takes its starting velocity from the spawn call and its look from a
 * sprite set. The nested provider keeps the SpriteSet it is built with and passes it into each
 * particle it creates, and provider is the factory that makes one of these providers.
 */
package net.mcreator.thelivingandthedead.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ParticleFliesParticle extends TextureSheetParticle {

	public static ParticleFliesParticleProvider provider(SpriteSet spriteSet) {
		return new ParticleFliesParticleProvider(spriteSet);
	}

	public static class ParticleFliesParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ParticleFliesParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new ParticleFliesParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected ParticleFliesParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.01f, 0.01f);
		// If m_188503_(6) yields 0 to 5, the lifetime falls between 4 and 9; for example 2 gives 7
		// + (2 − 3) = 6. Math.max keeps the lifetime at least 1 for any result.
		this.f_107225_ = Math.max(1, 7 + (this.f_107223_.m_188503_(6) - 3));
		this.f_107226_ = 0F;
		this.f_107219_ = true;
		// The velocities are copied unchanged, because the 1.0 factor leaves vx, vy and vz as the
		// provider passed them.
		this.f_107215_ = vx * 1.0;
		this.f_107216_ = vy * 1.0;
		this.f_107217_ = vz * 1.0;
		// The sprite is chosen from the set once, when the particle is created; the tick override
		// below adds nothing to super's behaviour.
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
	}
}
