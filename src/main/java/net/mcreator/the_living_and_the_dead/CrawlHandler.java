/*
 * Shrinks every Zombie-type entity to a 0.6 by 0.9 box through the size event, then makes up for
 * the shorter target in two ways. One is a per-player tick check that casts the look ray against a
 * 1.95-high box around nearby zombies. The other is an ArmorStand hurtbox kept on each ticking
 * zombie, whose attack events are cancelled and passed on to the owning zombie. Zombie and stand
 * point to each other through UUIDs in persistent data. Tagged stands whose owner is absent, not a
 * Zombie or not alive are removed by periodic sweeps around zombies and players.
 */
package net.mcreator.the_living_and_the_dead;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CrawlHandler {

    /**
     * Keyed by player UUID, the value is the number of ticks left before the tick-based hit may
     * fire again; entries are only put, never removed, here.
     */
    private static final Map<UUID, Integer> ATTACK_COOLDOWN = new HashMap<>();

    /**
     * HURTBOX_TAG marks a stand as a hurtbox, HURTBOX_OWNER stores the zombie's UUID on the stand,
     * and HURTBOX_UUID stores the stand's UUID on the zombie, so each side can find the other.
     */
    private static final String HURTBOX_TAG = "TLD_ZombieHurtbox";
    private static final String HURTBOX_OWNER = "TLD_ZombieOwner";
    private static final String HURTBOX_UUID = "TLD_ZombieHurtboxUUID";

    /**
     * Subclasses of Zombie also pass the instanceof test, so they get the same box, with the eye
     * height kept below the 0.9 top.
     */
    @SubscribeEvent
    public static void onEntitySize(EntityEvent.Size event) {
        // Only modify size for Zombie class
        if (!(event.getEntity() instanceof Zombie)) return;

        // Set zombie dimensions to 0.6 wide, 0.9 tall
        event.setNewSize(EntityDimensions.m_20398_(0.6F, 0.9F));
        event.setNewEyeHeight(0.55F); // Approximate eye height for short zombie
    }

    // Lets a swinging player hit a shortened zombie through a standing-height box.
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in two phases; filtering to END keeps the work and the cooldown
        // countdown to once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // When m_46467_() is a multiple of 100, stands within 96 blocks of this player are swept,
        // which also catches hurtboxes whose zombie is no longer ticking.
        if (level.m_46467_() % 100 == 0) {
                cleanupOrphanHurtboxesNearPlayer(level, player);
        }

        UUID id = player.m_20148_();
        // The countdown runs before any other check, so a value of 10 blocks the next ten ticks:
        // the tick that reads 1 stores 0 and returns, and the one after that may hit again.
        int cd = ATTACK_COOLDOWN.getOrDefault(id, 0);
        if (cd > 0) {
            ATTACK_COOLDOWN.put(id, cd - 1);
            return;
        }

        if (!player.f_20911_) return;

        if (player.f_20913_ > 2) return;

        Zombie zombie = findZombieInFakeTallHitbox(level, player);
        if (zombie == null) return;

        // This path wants a charge of at least 0.8 from m_36403_(0.5F), stricter than the 0.2
        // accepted in onAttackHurtbox.
        float charge = player.m_36403_(0.5F);
        if (charge < 0.8F) return;

        double damage = player.m_21133_(Attributes.f_22281_);
        // The attribute value goes straight to m_6469_ with a source built from this player;
        // m_36334_ follows, and the cooldown is reset to 10 so that a held swing does not land on
        // every tick.
        zombie.m_6469_(player.m_269291_().m_269075_(player), (float)damage);
        player.m_36334_();
        ATTACK_COOLDOWN.put(id, 10);
    }

        /**
         * Sweeps stands within 64 blocks of a zombie. A stand without HURTBOX_TAG is skipped, so
         * ordinary armor stands stay. A tagged stand is removed if it has no owner key, if its
         * owner cannot be found in this level, if the owner is not a Zombie, or if the owner fails
         * m_6084_.
         */
        private static void cleanupOrphanHurtboxes(ServerLevel level, Zombie nearbyZombie) {
                AABB area = nearbyZombie.m_20191_().m_82400_(64.0D);
                List<ArmorStand> hurtboxes = level.m_45976_(ArmorStand.class, area);

                for (ArmorStand hurtbox : hurtboxes) {
                    if (!hurtbox.getPersistentData().m_128471_(HURTBOX_TAG)) continue;

                    if (!hurtbox.getPersistentData().m_128403_(HURTBOX_OWNER)) {
                        hurtbox.m_146870_();
                        continue;
                    }

                    // A lookup that finds nothing fails the instanceof test below, so the stand is
                    // treated as orphaned.
                    Entity owner = level.m_8791_(hurtbox.getPersistentData().m_128342_(HURTBOX_OWNER));

                    if (!(owner instanceof Zombie ownerZombie) || !ownerZombie.m_6084_()) {
                        hurtbox.m_146870_();
                    }
                }
            }

        /**
         * Same rules as cleanupOrphanHurtboxes, but the sweep is centred on a player and reaches
         * 96 blocks.
         */
        private static void cleanupOrphanHurtboxesNearPlayer(ServerLevel level, ServerPlayer player) {
            AABB area = player.m_20191_().m_82400_(96.0D);
            List<ArmorStand> hurtboxes = level.m_45976_(ArmorStand.class, area);

            for (ArmorStand hurtbox : hurtboxes) {
                if (!hurtbox.getPersistentData().m_128471_(HURTBOX_TAG)) continue;

                if (!hurtbox.getPersistentData().m_128403_(HURTBOX_OWNER)) {
                    hurtbox.m_146870_();
                    continue;
                }

                Entity owner = level.m_8791_(hurtbox.getPersistentData().m_128342_(HURTBOX_OWNER));

                if (!(owner instanceof Zombie ownerZombie) || !ownerZombie.m_6084_()) {
                    hurtbox.m_146870_();
                }
            }
        }


    @SubscribeEvent
    public static void onZombieTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Zombie zombie)) return;
        if (zombie.m_9236_().m_5776_()) return;
        if (!(zombie.m_9236_() instanceof ServerLevel level)) return;

        // Each zombie that ticks on a multiple of 100 runs its own sweep, so where zombies crowd
        // together the same stands may be checked several times in that tick.
        if (level.m_46467_() % 100 == 0) {
            cleanupOrphanHurtboxes(level, zombie);
        }

        // A dead zombie drops its stand and returns here, so getOrCreateHurtbox is never reached
        // for it and no new stand is spawned.
        if (zombie.m_21224_() || !zombie.m_6084_()) {
            removeHurtbox(level, zombie);
            return;
        }

        // The stand is fetched or respawned and then moved to the zombie's feet on every tick, so
        // it follows the zombie.
        ArmorStand hurtbox = getOrCreateHurtbox(level, zombie);
        if (hurtbox != null) {
            hurtbox.m_6021_(zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_());
        }
    }

    /**
     * Turns a player's attack on a tagged stand into a hit on its owning zombie. Untagged stands,
     * players not on the server and stands without an owner key are left alone. A stand whose
     * owner is not a Zombie, or is not alive, is removed instead. With a charge under 0.2 the
     * event is not cancelled, and the original attack on the stand goes ahead.
     */
    @SubscribeEvent
    public static void onAttackHurtbox(AttackEntityEvent event) {
        Entity target = event.getTarget();
        if (!(target instanceof ArmorStand hurtbox)) return;
        if (!hurtbox.getPersistentData().m_128471_(HURTBOX_TAG)) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        if (!hurtbox.getPersistentData().m_128403_(HURTBOX_OWNER)) return;

        Entity owner = level.m_8791_(hurtbox.getPersistentData().m_128342_(HURTBOX_OWNER));
        if (!(owner instanceof Zombie zombie)) {
            hurtbox.m_146870_();
            return;
        }

        if (!zombie.m_6084_()) {
            hurtbox.m_146870_();
            return;
        }

        float charge = player.m_36403_(0.5F);
        if (charge < 0.2F) return;

        float damage = (float) player.m_21133_(Attributes.f_22281_);

        // Cancelling before damaging the zombie stops the stand itself from taking this attack.
        event.setCanceled(true);

        zombie.m_6469_(player.m_269291_().m_269075_(player), damage);
        player.m_36334_();
    }

    /**
     * Reuses the stand named by the zombie's HURTBOX_UUID while it resolves to an ArmorStand that
     * passes m_6084_. Otherwise it drops the stale key and spawns a new stand at the zombie's
     * position, writing the tag and owner before m_7967_ adds it to the level.
     */
    private static ArmorStand getOrCreateHurtbox(ServerLevel level, Zombie zombie) {
        if (zombie.getPersistentData().m_128403_(HURTBOX_UUID)) {
            Entity existing = level.m_8791_(zombie.getPersistentData().m_128342_(HURTBOX_UUID));
            if (existing instanceof ArmorStand stand && stand.m_6084_()) {
                return stand;
            }
            zombie.getPersistentData().m_128473_(HURTBOX_UUID);
        }

        ArmorStand hurtbox = new ArmorStand(level, zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_());

        hurtbox.m_6842_(true);
        hurtbox.m_20242_(true);
        hurtbox.m_20225_(true);
        hurtbox.m_20331_(true);

        hurtbox.getPersistentData().m_128379_(HURTBOX_TAG, true);
        hurtbox.getPersistentData().m_128362_(HURTBOX_OWNER, zombie.m_20148_());

        level.m_7967_(hurtbox);

        // The zombie-side link is written after the stand has been added, so a stored UUID always
        // names a stand that was placed in this level.
        zombie.getPersistentData().m_128362_(HURTBOX_UUID, hurtbox.m_20148_());

        return hurtbox;
    }

    /**
     * Returns at once when there is no link; otherwise it removes the stand if found and clears
     * the key either way, so the next getOrCreateHurtbox starts fresh.
     */
    private static void removeHurtbox(ServerLevel level, Zombie zombie) {
        if (!zombie.getPersistentData().m_128403_(HURTBOX_UUID)) return;

        Entity existing = level.m_8791_(zombie.getPersistentData().m_128342_(HURTBOX_UUID));
        if (existing instanceof ArmorStand stand) {
            stand.m_146870_();
        }

        zombie.getPersistentData().m_128473_(HURTBOX_UUID);
    }

    /**
     * Builds a 3.2-block segment from the eyes along the look vector and tests living zombies near
     * the player against a 0.7-wide box rising 1.95 from their feet, well above the 0.9-high
     * entity; for feet at y 64, the box spans 64 to 65.95. Of the hits not blocked, the zombie
     * with the smallest m_20280_ distance wins, and on a tie the first one found is kept.
     */
    private static Zombie findZombieInFakeTallHitbox(ServerLevel level, ServerPlayer player) {
        double range = 3.2D;

        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20252_(1.0F);
        Vec3 end = eye.m_82549_(look.m_82490_(range));

        Zombie best = null;
        double bestDist = Double.MAX_VALUE;

        for (Zombie zombie : level.m_45976_(Zombie.class, player.m_20191_().m_82400_(range))) {
            if (!zombie.m_6084_()) continue;

            AABB fakeTall = new AABB(
                zombie.m_20185_() - 0.35D,
                zombie.m_20186_(),
                zombie.m_20189_() - 0.35D,
                zombie.m_20185_() + 0.35D,
                zombie.m_20186_() + 1.95D,
                zombie.m_20189_() + 0.35D
            );

            // An empty result means the segment never enters the tall box; a present one is the
            // entry point, which then serves as the end of the block check.
            Optional<Vec3> hit = fakeTall.m_82371_(eye, end);
            if (hit.isEmpty()) continue;
            // Blocks with collision shapes between the eyes and the box stop the swing.
            if (level.m_45547_(new ClipContext(eye, hit.get(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).m_6662_() != HitResult.Type.MISS) continue;

            double dist = player.m_20280_(zombie);
            if (dist < bestDist) {
                bestDist = dist;
                best = zombie;
            }
        }

        return best;
    }
}
