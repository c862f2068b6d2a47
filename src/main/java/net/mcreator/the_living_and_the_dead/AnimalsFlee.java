/*
 * Whenever an entity that is an Animal joins a level, it gets an AvoidEntityGoal against Zombie.
 * The handler runs on every join event.
 */
package net.mcreator.the_living_and_the_dead;

import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AnimalsFlee {
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Animal animal) {
            // Goal arguments: zombies within 8 blocks are avoided, with speed modifier 1.2 for
            // walking away and 1.6 for sprinting. The goal is passed to m_25352_ on f_21345_ with
            // 1.
            animal.f_21345_.m_25352_(1,
                new AvoidEntityGoal<>(
                    animal,
                    Zombie.class,
                    8.0F,
                    1.2D,
                    1.6D
                )
            );
        }
    }
}
