// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void m_128379_(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean m_128471_(String key) {
		// Only a stored Boolean reads true here; Minecraft reads any nonzero numeric tag.
		return tags.get(key) instanceof Boolean value && value;
	}

	public void m_128356_(String key, long value) {
		tags.put(key, value);
	}

	public long m_128454_(String key) {
		return tags.get(key) instanceof Long value ? value : 0L;
	}

	public void m_128362_(String key, UUID value) {
		tags.put(key, value);
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof UUID;
	}

	public UUID m_128342_(String key) {
		return (UUID) tags.get(key);
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}
}
