/*
 * Checks corpse handling. An entity tagged TLD_Corpse counts its age in TLD_CorpseTime. It shows
 * flies once it is old enough in a warm biome, but never in a cold one. If it is a zombie, it
 * spawns silverfish tagged as its maggots.
 */
package net.mcreator.the_living_and_the_dead;

import static net.mcreator.the_living_and_the_dead.Levels.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class CorpseTest {
	// Tags the corpse as a map maker's /data command would.
	static <T extends LivingEntity> T corpse(ServerLevel level, T entity) {
		entity.getPersistentData().m_128379_("TLD_Corpse", true);
		return add(level, entity, 0.5, 0.5);
	}

	@Test
	void warmCorpsesShowFliesOnceRottenAndColdOnesNever() {
		ServerLevel warm = flat(1.2F), cold = flat(0.1F);
		Cow cow = corpse(warm, new Cow(EntityType.COW, warm));
		corpse(cold, new Cow(EntityType.COW, cold));
		warm.tick();
		assertEquals(1, cow.getPersistentData().m_128454_("TLD_CorpseTime"));
		// The first tick stored 1, so no particles have been sent after 6000 ticks, and the first
		// burst of six comes by tick 6008.
		tick(warm, 5999);
		assertTrue(warm.sentParticles.isEmpty());
		tick(warm, 8);
		assertEquals(6, warm.sentParticles.get(0).count());
		tick(cold, 30000);
		assertTrue(cold.sentParticles.isEmpty());
	}

	@Test
	void zombieCorpsesBreedAtMostThreeMaggots() {
		for (boolean zombie : new boolean[] {true, false}) {
			ServerLevel level = flat(1.5F);
			// Seed 1 makes the spawning repeatable. The corpse is added only after 8000 ticks,
			// with its age then forced to 1.
			level.f_46441_.setSeed(1);
			tick(level, 8000);
			LivingEntity corpse = corpse(level, zombie ? new Zombie(level) : new Cow(EntityType.COW, level));
			corpse.getPersistentData().m_128356_("TLD_CorpseTime", 1);
			int most = 0;
			for (int i = 0; i < 4000; i++) {
				level.tick();
				// Counts the silverfish within 24 blocks on each tick and keeps the peak: 3 for
				// the zombie corpse, 0 for the cow.
				most = Math.max(most, level.m_45976_(Silverfish.class, new AABB(corpse.m_20183_()).m_82400_(24)).size());
			}
			assertEquals(zombie ? 3 : 0, most);
			for (Silverfish maggot : level.m_45976_(Silverfish.class, new AABB(corpse.m_20183_()).m_82400_(24))) {
				assertTrue(maggot.getPersistentData().m_128471_("TLD_Maggot"));
				assertEquals(corpse.m_20148_(), maggot.getPersistentData().m_128342_("TLD_MaggotOwner"));
			}
		}
	}
}
