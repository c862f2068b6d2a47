/*
 * Checks the zombie's altered behaviour: no burning at noon and no ambient sound. It also checks
 * the set sounds for a hit, a walk and a lethal hit, and a voice pitch fixed by entity id while
 * other mobs keep their usual pitch.
 */
package net.mcreator.the_living_and_the_dead;

import static net.mcreator.the_living_and_the_dead.Levels.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class ZombieMixinTest {
	ServerLevel level = flat(0.8F);
	Zombie zombie = add(level, new Zombie(level), 0.5, 0.5);

	Level.PlayedSound last() {
		return level.sounds.get(level.sounds.size() - 1);
	}

	@Test
	void zombiesDoNotBurnInTheSun() {
		// 6000 is noon.
		level.setDayTime(6000);
		level.tick();
		assertFalse(zombie.isOnFire());
	}

	@Test
	void zombiesMakeTheMixinsSoundsAndNoAmbientOne() {
		zombie.playAmbientSound();
		assertTrue(level.sounds.isEmpty());
		zombie.m_6469_(zombie.m_269291_().m_269075_(null), 1);
		assertSame(SoundEvents.f_12608_, last().sound());
		// Ten ticks of walking toward (6.5, 64, 0.5) must end on f_12614_.
		zombie.m_21573_().m_26519_(6.5, 64, 0.5, 1);
		tick(level, 10);
		assertSame(SoundEvents.f_12614_, last().sound());
		// 20 more damage kills the zombie from 19 health.
		zombie.m_6469_(zombie.m_269291_().m_269075_(null), 20);
		assertSame(SoundEvents.f_12603_, last().sound());
	}

	@Test
	void eachZombieHasItsOwnVoicePitch() {
		zombie.setId(100);
		zombie.m_6469_(zombie.m_269291_().m_269075_(null), 1);
		// The pitch is 0.6 plus 0.65 times a number over 999. Id 100 gives 100, about 0.665, and
		// id 7 gives 217, about 0.741.
		assertEquals(0.6F + 100 / 999F * 0.65F, last().pitch(), 1e-6);
		zombie.setId(7);
		zombie.m_6469_(zombie.m_269291_().m_269075_(null), 1);
		assertEquals(0.6F + 217 / 999F * 0.65F, last().pitch(), 1e-6);
		Cow cow = add(level, new Cow(EntityType.COW, level), 3.5, 0.5);
		cow.m_6469_(cow.m_269291_().m_269075_(null), 1);
		assertEquals(1.0F, last().pitch(), 0.2F);
	}
}
