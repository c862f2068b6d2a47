// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The server's level. On a client (a single-player game) the particles it sends reach the client's level;
 * the crack stages it sends are kept per breaker id.
 */
public class ServerLevel extends Level {
	public final List<SentParticles> sentParticles = new ArrayList<>();
	public final Map<Integer, Map.Entry<BlockPos, Integer>> destroyProgress = new HashMap<>();
	private final ClientLevel client;

	public record SentParticles(ParticleOptions type, Vec3 pos, int count) {
	}

	public ServerLevel(Biome biome) {
		super(false, biome);
		this.client = FMLEnvironment.dist.isClient() ? new ClientLevel(biome) : null;
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(new SentParticles(type, new Vec3(x, y, z), count));
		for (int i = 0; client != null && i < count; i++) {
			client.m_7106_(type, x + client.f_46441_.nextGaussian() * xDist, y + client.f_46441_.nextGaussian() * yDist, z + client.f_46441_.nextGaussian() * zDist, client.f_46441_.nextGaussian() * speed,
					client.f_46441_.nextGaussian() * speed, client.f_46441_.nextGaussian() * speed);
		}
		// Gives 1 when a client level exists and 0 otherwise, unlike Minecraft, which gives the
		// number of players the particles were sent to.
		return client == null ? 0 : 1;
	}

	public void m_6801_(int breakerId, BlockPos pos, int progress) {
		if (progress >= 0 && progress < 10)
			destroyProgress.put(breakerId, Map.entry(pos, progress));
		else
			destroyProgress.remove(breakerId);
	}

	public Entity m_8791_(UUID uuid) {
		return entities.stream().filter(e -> e.m_20148_().equals(uuid) && !e.isRemoved()).findFirst().orElse(null);
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public void tick() {
		gameTime++;
		dayTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved())
				entity.tick();
		}
		for (Entity entity : entities) {
			if (entity.isRemoved())
				MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
		}
		entities.removeIf(Entity::isRemoved);
		if (client != null)
			Minecraft.getInstance().particleEngine.tick();
	}
}
