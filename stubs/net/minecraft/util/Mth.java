// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	/**
	 * Uses the exact Math sine, unlike Minecraft, which reads a precomputed table, so results can
	 * differ slightly.
	 */
	public static float m_14031_(float radians) {
		return (float) Math.sin(radians);
	}

	public static float m_14089_(float radians) {
		return (float) Math.cos(radians);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}
}
