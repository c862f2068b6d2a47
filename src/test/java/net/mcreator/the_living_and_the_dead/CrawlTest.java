/*
 * Checks the crawling zombie: its small box, and the armor stand that follows it and takes hits
 * for it. It also checks that stands are removed once their zombie is gone, and which player
 * swings hurt the zombie. The player starts two blocks north of the zombie.
 */
package net.mcreator.the_living_and_the_dead;

import static net.mcreator.the_living_and_the_dead.Levels.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import org.junit.jupiter.api.Test;

class CrawlTest {
	ServerLevel level = flat(0.8F);
	Zombie zombie = add(level, new Zombie(level), 0.5, 0.5);
	ServerPlayer player = add(level, new ServerPlayer(level), 0.5, -1.5);

	List<ArmorStand> stands() {
		// Finds every armor stand over the whole floor, between y 60 and 70.
		return level.m_45976_(ArmorStand.class, new AABB(-16, 60, -16, 16, 70, 16));
	}

	@Test
	void zombiesCrawlAndOthersKeepTheirSize() {
		// The zombie is 0.6 wide and 0.9 high with eyes at 0.55, while a cow keeps its 0.9 by 1.4.
		assertEquals(List.of(0.6F, 0.9F, 0.55F), List.of(zombie.getBbWidth(), zombie.m_20206_(), zombie.m_20192_()));
		Cow cow = new Cow(EntityType.COW, level);
		assertEquals(List.of(0.9F, 1.4F), List.of(cow.getBbWidth(), cow.m_20206_()));
	}

	@Test
	void aStandAtItsFeetTakesHitsForTheZombieAndGoesWithIt() {
		tick(level, 5);
		zombie.setPos(2.5, 64, 0.5);
		level.tick();
		ArmorStand stand = stands().get(0);
		assertEquals(1, stands().size());
		assertEquals(zombie.m_20182_(), stand.m_20182_());
		AttackEntityEvent attack = new AttackEntityEvent(player, stand);
		// The post returns true, so the hit on the stand is cancelled and the zombie takes it
		// instead, going from 20 health to 19.
		assertTrue(MinecraftForge.EVENT_BUS.post(attack));
		assertEquals(19F, zombie.getHealth());
		zombie.setHealth(0);
		level.tick();
		assertTrue(stands().isEmpty());
		// A tagged stand whose TLD_ZombieOwner matches no zombie is removed within 100 ticks.
		ArmorStand orphan = add(level, new ArmorStand(level, 3, 64, 3), 3, 3);
		orphan.getPersistentData().m_128379_("TLD_ZombieHurtbox", true);
		orphan.getPersistentData().m_128362_("TLD_ZombieOwner", UUID.randomUUID());
		tick(level, 100);
		assertTrue(orphan.isRemoved());
	}

	@Test
	void aChargedFreshSwingAtTheUpperBodyHurtsOncePerCooldown() {
		tick(level, 5);
		player.swing();
		level.tick();
		// Only this first swing lands, since health stays at 19 through each later swing. Those
		// swings are one 5 ticks later, one right after m_36334_, and one through the stone at (0,
		// 65, -1), which stands between the player and the zombie.
		assertEquals(19F, zombie.getHealth());
		tick(level, 5);
		player.swing();
		level.tick();
		assertEquals(19F, zombie.getHealth());
		tick(level, 10);
		player.m_36334_();
		player.swing();
		level.tick();
		assertEquals(19F, zombie.getHealth());
		tick(level, 20);
		level.setBlockAndUpdate(new BlockPos(0, 65, -1), Blocks.STONE.defaultBlockState());
		player.swing();
		level.tick();
		assertEquals(19F, zombie.getHealth());
	}
}
