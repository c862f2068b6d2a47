/*
 * Gives zombies server-side awareness. Each zombie keeps a ZombieMemory in the static MEMORY map,
 * keyed by its UUID. Each tick, onZombieTick picks one behaviour in a fixed priority: a visible
 * target, the target it already holds, searching near the last sighting, walking to a heard sound,
 * walking to a remembered light, and otherwise a random chance to look for a new light. Block
 * breaks, player block placements, player clicks on doors or trapdoors, and explosions write
 * sounds into the same map through alertZombies. Each timer counts down only on ticks when its own
 * branch runs, and getInterestPos reports the same priority order to callers.
 */
package net.mcreator.the_living_and_the_dead;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AwarenessHandler {

    /**
     * Entries are created lazily by onZombieTick and alertZombies. They are removed when the
     * zombie leaves the level or is found dead on its tick.
     */
    private static final Map<UUID, ZombieMemory> MEMORY = new HashMap<>();

    private static final double VISION_RANGE = 64.0;
private static final double ANIMAL_VISION_RANGE = 64.0;
private static final double NPC_VISION_RANGE = 64.0;
/**
 * Minimum dot product between the unit look vector and the unit direction to the target. A value
 * of 0.35 is a cone of about 69.5 degrees on each side of the look direction.
 */
private static final double VISION_DOT = 0.35;

    // Sons simples
private static final double BLOCK_SOUND_RANGE = 16.0;
private static final double EXPLOSION_SOUND_RANGE = 64.0;
private static final double DOOR_SOUND_RANGE = 16.0;
    /**
     * Consecutive ticks a held target may fail the sight check before it is dropped. At 20 ticks
     * per second this is 2 seconds.
     */
    private static final int LOSE_TARGET_TIME = 40;
    /**
     * Refilled on every sighting, so the search lasts 220 search ticks (11 seconds) after the last
     * sighting.
     */
    private static final int SEARCH_TIME = 220;
    /**
     * Set by every alert, so each new sound restarts the 160-tick investigation.
     */
    private static final int SOUND_TIME = 160;

private static final double SEARCH_SPEED = 1.0;
private static final double SOUND_SPEED = 1.0;
private static final double LIGHT_ATTRACTION_RANGE = 64.0;
private static final double FIRE_LIGHT_ATTRACTION_RANGE = 64.0;
/**
 * Only a zombie with no target and no running search, sound or light timer rolls this chance.
 */
private static final int LIGHT_CHECK_CHANCE = 80; // 1/80 ticks
private static final int LIGHT_MEMORY_TIME = 120;
private static final double LIGHT_SPEED = 0.8;


@SubscribeEvent
public static void onZombieSpawn(EntityJoinLevelEvent event) {
    if (!(event.getEntity() instanceof Zombie zombie)) return;
    if (zombie.m_9236_().m_5776_()) return;


}

@SubscribeEvent
public static void onZombieLeave(EntityLeaveLevelEvent event) {
    if (!(event.getEntity() instanceof Zombie zombie)) return;
    if (zombie.m_9236_().m_5776_()) return;

    MEMORY.remove(zombie.m_20148_());
}

@SubscribeEvent
public static void onZombieTick(LivingEvent.LivingTickEvent event) {

    if (!(event.getEntity() instanceof Zombie zombie)) return;
    // This early return is what makes the ServerLevel cast below hold, and it keeps MEMORY
    // server-only.
    if (zombie.m_9236_().m_5776_()) return;

    ServerLevel level = (ServerLevel) zombie.m_9236_();

    // The entry is created before the death check below, so that branch also removes entries that
    // were only just created.
    ZombieMemory memory = MEMORY.computeIfAbsent(
            zombie.m_20148_(),
            id -> new ZombieMemory()
    );

    if (zombie.m_21224_()) {
        MEMORY.remove(zombie.m_20148_());
        return;
    }

    LivingEntity currentTarget = zombie.m_5448_();

    // Any pursuit of a light is cancelled while a target is held. A sighting refreshes the search
    // window and last-seen spot. Otherwise unseenTimer counts up.
    if (currentTarget != null) {
        memory.lightTimer = 0;
        memory.lastLightPos = null;

        if (currentTarget.m_6084_() && hasLineOfSight(zombie, currentTarget)) {
            memory.unseenTimer = 0;
            memory.searchTimer = SEARCH_TIME;
            memory.lastSeenPos = currentTarget.m_20183_();
        } else {
            memory.unseenTimer++;

            // Example: a target behind a wall is kept for 39 ticks and cleared on the 40th.
            // Resetting unseenTimer lets the next target start from zero.
            if (memory.unseenTimer >= LOSE_TARGET_TIME) {
                zombie.m_6710_(null);
                currentTarget = null;
                memory.unseenTimer = 0;
            }
        }
    }

    // This runs even while a target is held, so a nearer visible candidate replaces the held one.
    // Chasing also wipes sound and light memory, because those rank lower.
    LivingEntity visibleTarget = findClosestVisibleTarget(level, zombie);

    if (visibleTarget != null) {
        memory.unseenTimer = 0;
        memory.searchTimer = SEARCH_TIME;
        memory.lastSeenPos = visibleTarget.m_20183_();

        memory.soundTimer = 0;
        memory.lastHeardPos = null;
        memory.lightTimer = 0;
        memory.lastLightPos = null;

        setState(memory, ZombieState.CHASE_TARGET);
        zombie.m_6710_(visibleTarget);

        return;
    }

    // A held target that is not currently the closest visible candidate keeps CHASE_TARGET, and no
    // move is issued here. The search timer does not tick down during this time.
    if (currentTarget != null) {
        setState(memory, ZombieState.CHASE_TARGET);
        return;
    }

    // The search wipes sound and light memory on each tick. A new random spot is chosen only when
    // m_26571_ on m_21573_ is true, so a path already in progress is not replaced every tick.
    if (memory.searchTimer > 0 && memory.lastSeenPos != null) {
        memory.searchTimer--;

        memory.soundTimer = 0;
        memory.lastHeardPos = null;
        memory.lightTimer = 0;
        memory.lastLightPos = null;

        setState(memory, ZombieState.SEARCH_LAST_SEEN);

        if (zombie.m_21573_().m_26571_()) {
            BlockPos searchPos = randomNearby(level, memory.lastSeenPos, 7);
            moveTo(zombie, searchPos, SEARCH_SPEED);
        }

        return;
    }

    // In practice a search rarely blocks this branch, because alertZombies zeroes searchTimer for
    // every zombie it reaches.
    if (memory.soundTimer > 0 && memory.lastHeardPos != null) {
        memory.soundTimer--;

        memory.lightTimer = 0;
        memory.lastLightPos = null;

        setState(memory, ZombieState.INVESTIGATE_SOUND);

        // The path is reissued whenever m_26571_ is true, so on arrival the zombie keeps heading
        // to the same spot until soundTimer runs out.
        if (zombie.m_21573_().m_26571_()) {
            moveTo(zombie, memory.lastHeardPos, SOUND_SPEED);
        }

        return;
    }

    if (memory.lightTimer > 0 && memory.lastLightPos != null) {
        memory.lightTimer--;

        setState(memory, ZombieState.ATTRACTED_TO_LIGHT);

        if (zombie.m_21573_().m_26571_()) {
            moveTo(zombie, memory.lastLightPos, LIGHT_SPEED);
        }

        return;
    }

    // Only a draw of 0 scans, which is one chance in 80. Each scan walks 129 × 9 × 129 = 149,769
    // block positions.
    if (level.f_46441_.m_188503_(LIGHT_CHECK_CHANCE) == 0) {
        BlockPos lightPos = findAttractiveLight(level, zombie);

        if (lightPos != null) {
            memory.lastLightPos = lightPos;
            memory.lightTimer = LIGHT_MEMORY_TIME;

            setState(memory, ZombieState.ATTRACTED_TO_LIGHT);
            moveTo(zombie, lightPos, LIGHT_SPEED);
            return;
        }
    }

    // Nothing above applied, so no movement is issued.
    setState(memory, ZombieState.IDLE);
}
    /**
     * Players, animals and Raider mobs all share one closestDistance, so a near animal beats a far
     * player. Animals need only range and a clear ray, not the vision cone. Players for which
     * m_7500_ or m_5833_ is true are never candidates. Ties keep the entity found first, because
     * the comparison is strict.
     */
    private static LivingEntity findClosestVisibleTarget(ServerLevel level, Zombie zombie) {
    LivingEntity entity = null;
    double closestDistance = Double.MAX_VALUE;

    // JOGADORES
    for (Player player : level.m_6907_()) {

    if (player.m_7500_() || player.m_5833_()) continue;

    double distance = zombie.m_20270_(player);

    if (distance > VISION_RANGE) continue;

    if (!isInVisionCone(zombie, player)) continue;
    if (!hasLineOfSight(zombie, player)) continue;

    if (distance < closestDistance) {
    closestDistance = distance;
    entity = player;
}
}

// ANIMAIS
for (Animal animal : level.m_45976_(
        Animal.class,
        zombie.m_20191_().m_82400_(ANIMAL_VISION_RANGE)
)) {

    if (!animal.m_6084_()) continue;

    double distance = zombie.m_20270_(animal);
    // The query box can reach past the range at its corners. This distance test bounds the result.
    if (distance > ANIMAL_VISION_RANGE) continue;

    if (!hasLineOfSight(zombie, animal)) continue;

    if (distance < closestDistance) {
    closestDistance = distance;
    entity = animal;
}
}

// NPCS E MOBS CAPAZES DE COMBATE
for (Raider npc : level.m_45976_(
        Raider.class,
        zombie.m_20191_().m_82400_(NPC_VISION_RANGE)
)) {

    if (!npc.m_6084_()) continue;

    double distance = zombie.m_20270_(npc);
    if (distance > NPC_VISION_RANGE) continue;

    if (!isInVisionCone(zombie, npc)) continue;
    if (!hasLineOfSight(zombie, npc)) continue;

    if (distance < closestDistance) {
        closestDistance = distance;
        entity = npc;
    }
}

    return entity;
}

    /**
     * Aims from the zombie's position raised by m_20192_ to the target's position raised by half
     * of m_20206_. Example: a target straight ahead gives 1.0 and passes. One directly to the side
     * gives 0 and fails.
     */
    private static boolean isInVisionCone(Zombie zombie, Entity target) {

        float yaw = zombie.m_6080_();
        float pitch = zombie.m_146909_();

        // 0.017453292 converts degrees to radians; the negated yaw and pitch give the unit look
        // vector of Entity.getViewVector, with yaw 0 facing south and positive y when looking up.
        float yawRad = -yaw * 0.017453292F;
        float pitchRad = -pitch * 0.017453292F;

        float x = Mth.m_14031_(yawRad) * Mth.m_14089_(pitchRad);
        float y = Mth.m_14031_(pitchRad);
        float z = Mth.m_14089_(yawRad) * Mth.m_14089_(pitchRad);

        Vec3 headLook = new Vec3(x, y, z).m_82541_();

        Vec3 zombieEyes = zombie.m_20182_().m_82520_(
                0,
                zombie.m_20192_(),
                0
        );

        Vec3 targetCenter = target.m_20182_().m_82520_(
                0,
                target.m_20206_() * 0.5,
                0
        );

        Vec3 directionToTarget = targetCenter.m_82546_(zombieEyes).m_82541_();

        // The dot product equals the cosine of the angle only because both vectors were
        // normalized.
        return headLook.m_82526_(directionToTarget) >= VISION_DOT;
    }

    /**
     * Uses the same two points as isInVisionCone. Only collision shapes stop the ray and fluids
     * are ignored, so any block with a collision shape in between hides the target, but water does
     * not.
     */
    private static boolean hasLineOfSight(Zombie zombie, Entity target) {

        Vec3 start = zombie.m_20182_().m_82520_(
                0,
                zombie.m_20192_(),
                0
        );

        Vec3 end = target.m_20182_().m_82520_(
                0,
                target.m_20206_() * 0.5,
                0
        );

        HitResult result = zombie.m_9236_().m_45547_(
                new ClipContext(
                        start,
                        end,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        zombie
                )
        );

        return result.m_6662_() == HitResult.Type.MISS;
    }

/**
 * There is no check on who broke the block, unlike placement.
 */
@SubscribeEvent
public static void onBlockBreak(BlockEvent.BreakEvent event) {

    if (!(event.getLevel() instanceof ServerLevel level)) return;

    alertZombies(level, event.getPos(), BLOCK_SOUND_RANGE);
}


@SubscribeEvent
public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {

    if (!(event.getLevel() instanceof ServerLevel level)) return;

    // Placements by entities other than players make no sound.
    if (!(event.getEntity() instanceof Player)) return;

    alertZombies(level, event.getPos(), BLOCK_SOUND_RANGE);
}

@SubscribeEvent
public static void onDoorOrTrapdoorUse(PlayerInteractEvent.RightClickBlock event) {

    if (!(event.getLevel() instanceof ServerLevel level)) return;
    if (!(event.getEntity() instanceof Player)) return;

    BlockState state = level.m_8055_(event.getPos());

    // Any right-click on a door or trapdoor counts, whether it opens or closes it.
    if (!(state.m_60734_() instanceof DoorBlock) && !(state.m_60734_() instanceof TrapDoorBlock)) return;

    alertZombies(level, event.getPos(), DOOR_SOUND_RANGE);
}

@SubscribeEvent
public static void onExplosion(ExplosionEvent.Detonate event) {

    Level level = event.getLevel();

    if (level.m_5776_()) return;

    Vec3 explosionPos = event.getExplosion().getPosition();
    // Turned into a BlockPos so it can be stored as lastHeardPos.
    alertZombies(level, BlockPos.m_274446_(explosionPos), EXPLOSION_SOUND_RANGE);
}

/**
 * Zombies are found in a cube that is the block's box grown by range on every side, so along the
 * diagonals they can be farther than range. Each zombie reached is sent toward the sound at once,
 * without waiting for its next tick.
 */
private static void alertZombies(Level level, BlockPos soundPos, double range) {

    for (Zombie zombie : level.m_45976_(
            Zombie.class,
            new AABB(soundPos).m_82400_(range)
    )) {

        // Zombies holding a target ignore the sound, and no memory entry is created for them.
        if (zombie.m_5448_() != null) continue;

        ZombieMemory memory = MEMORY.computeIfAbsent(
                zombie.m_20148_(),
                id -> new ZombieMemory()
        );

        memory.lastHeardPos = soundPos;
        memory.soundTimer = SOUND_TIME;
        // Zeroing searchTimer is needed because search ranks above sound in onZombieTick. Without
        // it, the sound would wait until the search ran out.
        memory.searchTimer = 0;

        moveTo(zombie, soundPos, SOUND_SPEED);
    }
}



    /**
     * Scans 64 blocks on x and z and 4 blocks up and down. Each light is scored as block light,
     * plus 8 for fire lights, minus 0.35 per block of distance, and the best score above 0 wins.
     * Example: a plain light of 14 at 20 blocks scores 14 − 7 = 7, while a fire light of 15 at 40
     * blocks scores 15 + 8 − 14 = 9 and wins. A plain light of 15 must be closer than about 42.9
     * blocks to score above 0.
     */
    private static BlockPos findAttractiveLight(ServerLevel level, Zombie zombie) {

        BlockPos zombiePos = zombie.m_20183_();
        BlockPos bestPos = null;
        double bestScore = 0;

        int radius = (int) LIGHT_ATTRACTION_RANGE;

        for (BlockPos pos : BlockPos.m_121940_(
                zombiePos.m_7918_(-radius, -4, -radius),
                zombiePos.m_7918_(radius, 4, radius)
        )) {

            BlockState state = level.m_8055_(pos);

            if (!isArtificialLight(state)) continue;

            int skyLight = level.m_45517_(LightLayer.SKY, pos);

            // Lights are skipped when m_46461_ is true and the sky light at that spot exceeds 7.
            if (level.m_46461_() && skyLight > 7) continue;

            int blockLight = level.m_45517_(LightLayer.BLOCK, pos);

            if (blockLight < 10) continue;

            double distanceSqr = zombiePos.m_123331_(pos);

            double range = isFireLight(state)
                    ? FIRE_LIGHT_ATTRACTION_RANGE
                    : LIGHT_ATTRACTION_RANGE;

            // Both ranges are 64, so this check only trims the corners of the scan box. Choosing
            // the fire range changes nothing while the two constants are equal.
            if (distanceSqr > range * range) continue;

            double score = blockLight + (isFireLight(state) ? 8.0 : 0.0) - Math.sqrt(distanceSqr) * 0.35;

            if (score > bestScore) {
                bestScore = score;
                bestPos = pos.m_7949_();
            }
        }

        return bestPos;
    }

    /**
     * Tests membership in a fixed set of fifteen block types. All five types in isFireLight are
     * among them.
     */
    private static boolean isArtificialLight(BlockState state) {
        return state.m_60713_(Blocks.f_50081_)
                || state.m_60713_(Blocks.f_50082_)
                || state.m_60713_(Blocks.f_50139_)
                || state.m_60713_(Blocks.f_50140_)
                || state.m_60713_(Blocks.f_50681_)
                || state.m_60713_(Blocks.f_50682_)
                || state.m_60713_(Blocks.f_50683_)
                || state.m_60713_(Blocks.f_50684_)
                || state.m_60713_(Blocks.f_50083_)
                || state.m_60713_(Blocks.f_50084_)
                || state.m_60713_(Blocks.f_49991_)
                || state.m_60713_(Blocks.f_50144_)
                || state.m_60713_(Blocks.f_50141_)
                || state.m_60713_(Blocks.f_50261_)
                || state.m_60713_(Blocks.f_50386_);
    }

    /**
     * Blocks listed here must also be in isArtificialLight, or findAttractiveLight's filter drops
     * them before the bonus applies.
     */
    private static boolean isFireLight(BlockState state) {
        return state.m_60713_(Blocks.f_50683_)
                || state.m_60713_(Blocks.f_50684_)
                || state.m_60713_(Blocks.f_50083_)
                || state.m_60713_(Blocks.f_50084_)
                || state.m_60713_(Blocks.f_49991_);
    }

    /**
     * Aims at the horizontal center of the block (+0.5 on x and z) at its y, using the given speed
     * modifier.
     */
    private static void moveTo(Zombie zombie, BlockPos pos, double speed) {
        zombie.m_21573_().m_26519_(
                pos.m_123341_() + 0.5,
                pos.m_123342_(),
                pos.m_123343_() + 0.5,
                speed
        );
    }

    /**
     * With radius 7 the draw bound is 15, and subtracting 7 centers the offset on the point. The y
     * value is not adjusted to the ground.
     */
    private static BlockPos randomNearby(ServerLevel level, BlockPos center, int radius) {

        int x = center.m_123341_() + level.f_46441_.m_188503_(radius * 2 + 1) - radius;
        int z = center.m_123343_() + level.f_46441_.m_188503_(radius * 2 + 1) - radius;
        int y = center.m_123342_();

        return new BlockPos(x, y, z);
    }

    /**
     * Priority comes from the order of branches in onZombieTick, not from the order of these
     * constants.
     */
    private enum ZombieState {
        IDLE,
        CHASE_TARGET,
        SEARCH_LAST_SEEN,
        INVESTIGATE_SOUND,
        ATTRACTED_TO_LIGHT
    }

    private static void setState(ZombieMemory memory, ZombieState state) {
        memory.state = state;
    }

    /**
     * Each timer pairs with the position above it. A branch runs only when its timer is positive
     * and its position is non-null, and higher branches clear the pairs below them.
     */
    private static class ZombieMemory {

        ZombieState state = ZombieState.IDLE;

        BlockPos lastSeenPos;
        int searchTimer = 0;

        BlockPos lastHeardPos;
        int soundTimer = 0;

        BlockPos lastLightPos;
        int lightTimer = 0;

        /**
         * Counts consecutive ticks a held target failed the sight check. It is reset on every
         * sighting and every time the target is dropped.
         */
        int unseenTimer = 0;
    }

    /**
     * Follows the same order as onZombieTick, without checking visibility. It returns the held
     * target's position, else the last-seen, heard or light position whose timer is still
     * positive. It returns null when the zombie has no entry, such as before its first server tick
     * or after it leaves the level.
     */
    public static BlockPos getInterestPos(Zombie zombie) {

        ZombieMemory memory = MEMORY.get(zombie.m_20148_());

        if (memory == null) return null;

        if (zombie.m_5448_() != null) {
            return zombie.m_5448_().m_20183_();
        }

        if (memory.lastSeenPos != null && memory.searchTimer > 0) {
            return memory.lastSeenPos;
        }

        if (memory.lastHeardPos != null && memory.soundTimer > 0) {
            return memory.lastHeardPos;
        }

        if (memory.lastLightPos != null && memory.lightTimer > 0) {
            return memory.lastLightPos;
        }

        return null;
    }
}
