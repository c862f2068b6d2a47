/*
 * Listens for target changes and, whenever a zombie's new target is a player, calls m_21530_ on
 * that zombie.
 */
package net.mcreator.the_living_and_the_dead;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Persistence {
	@SubscribeEvent
	public static void onZombieTargetsPlayer(LivingChangeTargetEvent event) {
		// If a zombie gets a player as target...
		if(event.getEntity() instanceof Zombie zombie) {
			if(event.getNewTarget()instanceof Player)
				zombie.m_21530_();
		}
	}
}
