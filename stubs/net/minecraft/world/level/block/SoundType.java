// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType WOOD = new SoundType("wood");
	public static final SoundType GLASS = new SoundType("glass");
	public static final SoundType f_56748_ = new SoundType("ladder");
	/**
	 * Only hit and step sounds exist in this stub, unlike Minecraft, whose sound types also carry
	 * break, place and fall sounds with volume and pitch.
	 */
	private final SoundEvent hitSound, stepSound;

	public SoundType(String name) {
		this.hitSound = SoundEvent.of("block." + name + ".hit");
		this.stepSound = SoundEvent.of("block." + name + ".step");
	}

	public SoundEvent m_56778_() {
		return hitSound;
	}

	public SoundEvent getStepSound() {
		return stepSound;
	}
}
