/*
 * Checks what launching the mod, done once by StartLoader before any test class, leaves in place.
 * The boards block and flies particle are registered and every deferred register is closed.
 * AwarenessHandler is on the Forge bus, the boards item is in one tab only, and zombies cannot
 * become babies.
 */
package net.mcreator.the_living_and_the_dead;

import static net.mcreator.the_living_and_the_dead.Levels.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModBlocks;
import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModItems;
import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModParticleTypes;
import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void startRegistersTheModAndSubscribesItsHandlers() {
		// The id joins the mod id and the entry name boards.
		assertEquals("the_living_and_the_dead:boards", TheLivingAndTheDeadModBlocks.BOARDS.getId().toString());
		assertNotNull(TheLivingAndTheDeadModBlocks.BOARDS.get());
		assertNotNull(TheLivingAndTheDeadModParticleTypes.PARTICLE_FLIES.get());
		// Each register has had its registry's event, so it takes no more entries.
		for (DeferredRegister<?> register : List.of(TheLivingAndTheDeadModBlocks.REGISTRY, TheLivingAndTheDeadModItems.REGISTRY, TheLivingAndTheDeadModTabs.REGISTRY, TheLivingAndTheDeadModParticleTypes.REGISTRY))
			assertThrows(IllegalStateException.class, () -> register.register("late", () -> null));
		// AwarenessHandler is on the Forge bus: a break calls the zombie.
		ServerLevel level = flat(0.8F);
		Zombie zombie = add(level, new Zombie(level), 0.5, 0.5);
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(5, 64, 0), Blocks.STONE.defaultBlockState(), null));
		// m_26571_ turning false shows that the handler ran on the post.
		assertFalse(zombie.m_21573_().m_26571_());
	}

	@Test
	void boardsItemIsOnlyInTheFunctionalBlocksTab() {
		// The block's m_5456_ is the registered boards item.
		assertSame(TheLivingAndTheDeadModItems.BOARDS.get(), TheLivingAndTheDeadModBlocks.BOARDS.get().m_5456_());
		// For every tab, whether it holds the item must match whether its key is f_256791_; the
		// key string labels a failure.
		CreativeModeTabs.TABS.forEach((key, tab) -> assertEquals(key == CreativeModeTabs.f_256791_, tab.getDisplayItems().contains(TheLivingAndTheDeadModItems.BOARDS.get()), key.toString()));
	}

	@Test
	void zombiesAreNeverBabies() {
		Zombie zombie = new Zombie(flat(0.8F));
		// Both m_6863_ true and m_6863_ false leave isBaby false.
		zombie.m_6863_(true);
		assertFalse(zombie.isBaby());
		zombie.m_6863_(false);
		assertFalse(zombie.isBaby());
	}
}
