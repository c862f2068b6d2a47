// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel extends Level {
	public ClientLevel(Biome biome) {
		super(true, biome);
		Minecraft.getInstance().particleEngine.setLevel(this);
	}

	public void m_7106_(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		// Minecraft culls by distance and settings first; this doesn't.
		Minecraft.getInstance().particleEngine.createParticle(type, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}
