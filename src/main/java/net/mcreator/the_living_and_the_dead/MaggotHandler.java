/*
 * Ages entities flagged CORPSE_TAG in persistent data, which nothing in this class sets. The first
 * server tick stamps CORPSE_TIME; later ticks scale the elapsed time by a speed picked from the
 * temperature at the corpse's block. Once the scaled age reaches ROT_TIME, fly particles and an
 * occasional sound play. Once it reaches INFEST_TIME, zombie corpses may spawn Silverfish maggots
 * nearby, each tagged with the corpse's UUID, so that countOwnedMaggots can cap them at three per
 * corpse.
 */
package net.mcreator.the_living_and_the_dead;

import java.util.UUID;

import net.mcreator.thelivingandthedead.init.TheLivingAndTheDeadModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MaggotHandler {
    private static final String CORPSE_TAG = "TLD_Corpse";
    private static final String CORPSE_TIME = "TLD_CorpseTime";
    private static final String MAGGOT_TAG = "TLD_Maggot";
    private static final String MAGGOT_OWNER = "TLD_MaggotOwner";

    /**
     * Both thresholds are compared with the scaled age, not with raw elapsed time.
     */
    private static final int ROT_TIME = 12000;
    private static final int INFEST_TIME = 24000;


    /**
     * Effects run only on ticks where m_46467_() is divisible by 8.
     */
    private static final int FLY_INTERVAL = 8;
    private static final int MAGGOT_INTERVAL = 8;

    /**
     * A 1-in-75 roll on each eligible tick; the count cap and the position search come only after
     * a success.
     */
    private static final int MAGGOT_SPAWN_CHANCE = 75;

    private static final int MAX_MAGGOTS_NEAR_CORPSE = 3;


    /**
     * A 1-in-4 roll on each tick that spawns flies.
     */
    private static final int BUZZ_CHANCE = 4;


    @SubscribeEvent
    public static void onCorpseTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        if (!entity.getPersistentData().m_128471_(CORPSE_TAG)) return;

        // A stored time of zero or less counts as unstamped; the first tick stores the current
        // time and returns, so decay begins on the next tick.
        long start = entity.getPersistentData().m_128454_(CORPSE_TIME);

        if (start <= 0) {
            entity.getPersistentData().m_128356_(CORPSE_TIME, level.m_46467_());
            return;
        }

        float temp = getCorpseTemperature(level, entity.m_20183_());

        // Below 0.15 nothing happens this tick, but the stamp is kept, so all the time elapsed
        // counts once the temperature rises again.
        if (temp < 0.15F) return;

        long age = level.m_46467_() - start;

        // Warmer biomes make corpses rot faster
        double rotSpeed = getRotSpeed(temp);
        // For example, an age of 8000 at temperature 1.2 gives speed 2.0 and a scaled age of
        // 16000: that is past ROT_TIME, so flies appear, but short of INFEST_TIME, so there are no
        // maggots yet.
        long effectiveAge = (long)(age * rotSpeed);

        if (effectiveAge >= ROT_TIME && level.m_46467_() % FLY_INTERVAL == 0) {
            spawnFlyParticles(level, entity);

            if (level.f_46441_.m_188503_(BUZZ_CHANCE) == 0) {
                level.m_6263_(null,
                    entity.m_20185_(),
                    entity.m_20186_() + 0.5D,
                    entity.m_20189_(),
                    SoundEvents.f_11691_,
                    SoundSource.AMBIENT,
                    0.5F,
                    1.0F + level.f_46441_.m_188501_() * 0.3F
                );
            }
        }

        // Only Zombie instances become infested; other corpses get flies and sound only.
        if (entity instanceof Zombie && effectiveAge >= INFEST_TIME && level.m_46467_() % MAGGOT_INTERVAL == 0) {
            trySpawnMaggot(level, entity);
        }
    }

    private static void spawnFlyParticles(ServerLevel level, LivingEntity corpse) {
        level.m_8767_(
            TheLivingAndTheDeadModParticleTypes.PARTICLE_FLIES.get(),
            corpse.m_20185_(),
            corpse.m_20186_() + 0.6D,
            corpse.m_20189_(),
            6,
            0.35D,
            0.15D,
            0.35D,
            0.03D
        );
    }

    /**
     * The cheap random roll runs first, then the owned-maggot count, then the position search; any
     * failure ends the attempt with nothing spawned.
     */
    private static void trySpawnMaggot(ServerLevel level, LivingEntity corpse) {
        if (level.f_46441_.m_188503_(MAGGOT_SPAWN_CHANCE) != 0) return;

        int maggotCount = countOwnedMaggots(level, corpse);
        if (maggotCount >= MAX_MAGGOTS_NEAR_CORPSE) return;

        BlockPos pos = findSpawnPos(level, corpse.m_20183_());
        if (pos == null) return;

        Silverfish maggot = EntityType.f_20523_.m_20615_(level);
        if (maggot == null) return;

        // Centres the maggot on the chosen block and gives it a random yaw from 0 to 360.
        maggot.m_7678_(
            pos.m_123341_() + 0.5D,
            pos.m_123342_(),
            pos.m_123343_() + 0.5D,
            level.f_46441_.m_188501_() * 360.0F,
            0.0F
        );

        maggot.getPersistentData().m_128379_(MAGGOT_TAG, true);
        maggot.getPersistentData().m_128362_(MAGGOT_OWNER, corpse.m_20148_());

        level.m_7967_(maggot);
    }


    /**
     * Counts living Silverfish within 24 blocks that carry MAGGOT_TAG and an owner UUID equal to
     * this corpse's.
     */
    private static int countOwnedMaggots(ServerLevel level, LivingEntity corpse) {
        int count = 0;

        UUID owner = corpse.m_20148_();

        for (Silverfish silverfish : level.m_45976_(Silverfish.class, corpse.m_20191_().m_82400_(24.0D))) {
            if (!silverfish.m_6084_()) continue;
            if (!silverfish.getPersistentData().m_128471_(MAGGOT_TAG)) continue;
            if (!silverfish.getPersistentData().m_128403_(MAGGOT_OWNER)) continue;

            if (silverfish.getPersistentData().m_128342_(MAGGOT_OWNER).equals(owner)) {
                count++;
            }
        }

        return count;
    }


    private static float getCorpseTemperature(ServerLevel level, BlockPos pos) {
        return level.m_204166_(pos).m_203334_().m_47554_();
    }

    /**
     * Steps are 3.0 from 1.5, 2.0 from 1.0, 1.0 from 0.5, and 0.5 below that; at 0.3 the corpse
     * needs 24000 elapsed ticks to reach ROT_TIME.
     */
    private static double getRotSpeed(float temperature) {
        if (temperature >= 1.5F) return 3.0D;
        if (temperature >= 1.0F) return 2.0D;
        if (temperature >= 0.5F) return 1.0D;
        return 0.5D;
    }

    /**
     * Makes up to eight tries at random x and z offsets from -2 to 2 on the corpse's own y. It
     * accepts a block that passes m_60795_ over one that does not, and returns null when all eight
     * fail.
     */
    private static BlockPos findSpawnPos(ServerLevel level, BlockPos base) {
        for (int i = 0; i < 8; i++) {
            int x = base.m_123341_() + level.f_46441_.m_188503_(5) - 2;
            int z = base.m_123343_() + level.f_46441_.m_188503_(5) - 2;
            int y = base.m_123342_();

            BlockPos spawn = new BlockPos(x, y, z);

            BlockPos below = spawn.m_7495_();

            if (level.m_8055_(spawn).m_60795_() && !level.m_8055_(below).m_60795_()) {
                return spawn;
            }
        }

        return null;
    }
}
