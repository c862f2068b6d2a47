/*
 * Keeps per-block hit counts in a static map and shows them as crack stages through m_6801_, with
 * a fixed breaker id for each position. setHits creates, updates or clears an entry; clear removes
 * it and sends stage -1. For one level, tick resends the stage of each entry in that dimension and
 * drops entries whose block now passes m_60795_.
 */
package net.mcreator.the_living_and_the_dead;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class NoBreakDecay {
    /**
     * Keys come from key(), in the form "<dimension>:10,64,-3", so the same coordinates in
     * different dimensions stay apart.
     */
    private static final Map<String, DamageEntry> SAVED_DAMAGE = new HashMap<>();

    public static int getHits(ServerLevel level, BlockPos pos) {
        DamageEntry entry = SAVED_DAMAGE.get(key(level, pos));
        return entry == null ? 0 : entry.hits;
    }

    /**
     * Hits of zero or less clear the entry; needed is raised to at least 1, so showCracks never
     * divides by zero. The entry and its breaker id are made only once per key.
     */
    public static void setHits(ServerLevel level, BlockPos pos, int hits, int needed) {
        String key = key(level, pos);

        if (hits <= 0) {
            clear(level, pos);
            return;
        }

        DamageEntry entry = SAVED_DAMAGE.computeIfAbsent(
            key,
            i -> new DamageEntry(pos.m_7949_(), makeBreakerId(level, pos))
        );

        entry.hits = hits;
        entry.neededHits = Math.max(1, needed);

        showCracks(level, entry);
    }

    public static void clear(ServerLevel level, BlockPos pos) {
        String key = key(level, pos);
        DamageEntry entry = SAVED_DAMAGE.remove(key);

        if (entry != null) {
            level.m_6801_(entry.breakerId, entry.pos, -1);
        }
    }

    public static void tick(ServerLevel level) {
        // The trailing colon matches the separator in key(), so only entries of this level's
        // dimension are touched.
        String dimensionPrefix = level.m_46472_().m_135782_().toString() + ":";
        Iterator<Map.Entry<String, DamageEntry>> iterator = SAVED_DAMAGE.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, DamageEntry> mapEntry = iterator.next();
            // Entries from other dimensions are handled when their own level ticks
            if (!mapEntry.getKey().startsWith(dimensionPrefix)) continue;
            DamageEntry entry = mapEntry.getValue();

            if (level.m_8055_(entry.pos).m_60795_()) {
                level.m_6801_(entry.breakerId, entry.pos, -1);
                iterator.remove();
                continue;
            }

            showCracks(level, entry);
        }
    }

    private static void showCracks(ServerLevel level, DamageEntry entry) {
        // The stage is a tenth-scaled ratio capped at 9; with 3 hits of 4 needed, 0.75 times 10 is
        // 7.5, giving stage 7.
        int stage = Math.min(9, (int)(((float)entry.hits / (float)entry.neededHits) * 10.0F));
        level.m_6801_(entry.breakerId, entry.pos, stage);
    }

    // Stable per-position id kept well above ordinary entity ids
    private static int makeBreakerId(ServerLevel level, BlockPos pos) {
        // The remainder of the hash is at most 899999999 in size, so the id falls between
        // 1000000000 and 1899999999, below the int maximum.
        return 1000000000 + Math.abs((level.m_46472_().m_135782_().toString() + ":" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_()).hashCode() % 900000000);
    }

    private static String key(ServerLevel level, BlockPos pos) {
        return level.m_46472_().m_135782_().toString() + ":" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_();
    }

    private static class DamageEntry {
        final BlockPos pos;
        final int breakerId;
        int hits;
        /**
         * Set to 1 so a new entry never holds zero; setHits overwrites it at once.
         */
        int neededHits = 1;

        DamageEntry(BlockPos pos, int breakerId) {
            this.pos = pos;
            this.breakerId = breakerId;
        }
    }
}
