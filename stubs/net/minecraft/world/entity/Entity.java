// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
	private static int nextId;
	protected final RandomSource random = RandomSource.create();
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	private final EntityDimensions dimensions;
	private final float eyeHeight;
	private int id = ++nextId;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private boolean removed, invisible, noGravity, silent, invulnerable;
	private int remainingFireTicks;
	private float walkDist;
	private int nextStep = 1;

	protected Entity(EntityType<?> type, Level level) {
		this.level = level;
		EntityEvent.Size size = new EntityEvent.Size(this, type.dimensions(), getStandingEyeHeight(type.dimensions()));
		MinecraftForge.EVENT_BUS.post(size);
		this.dimensions = size.getNewSize();
		this.eyeHeight = size.getNewEyeHeight();
	}

	protected float getStandingEyeHeight(EntityDimensions dimensions) {
		return dimensions.height() * 0.85F;
	}

	/**
	 * Only counts fire ticks down, unlike Minecraft, whose entity tick also deals burning damage
	 * and handles much more.
	 */
	public void tick() {
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	public Level m_9236_() {
		return level;
	}

	public int m_19879_() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274446_(m_20182_());
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
	}

	/**
	 * Adds the delta with no collision check, unlike Minecraft, which clips movement against
	 * blocks.
	 */
	public void move(Vec3 delta) {
		setPos(x + delta.f_82479_(), y + delta.f_82480_(), z + delta.f_82481_());
		walkDist += (float) Math.sqrt(delta.f_82479_() * delta.f_82479_() + delta.f_82481_() * delta.f_82481_());
		if (walkDist > nextStep) {
			nextStep = (int) walkDist + 1;
			playStepSound(m_20183_(), level.m_8055_(m_20183_().m_7495_()));
		}
	}

	protected void playStepSound(BlockPos pos, BlockState state) {
		m_5496_(state.m_60827_().getStepSound(), 0.15F, 1.0F);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public float m_6080_() {
		return 0.0F;
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	public float getBbWidth() {
		return dimensions.width();
	}

	public float m_20206_() {
		return dimensions.height();
	}

	public float m_20192_() {
		return eyeHeight;
	}

	public AABB m_20191_() {
		double half = getBbWidth() / 2.0D;
		return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
	}

	/**
	 * The partialTicks argument is ignored and the current position is used, unlike Minecraft,
	 * which interpolates from the previous tick's position.
	 */
	public Vec3 m_20299_(float partialTicks) {
		return new Vec3(x, y + eyeHeight, z);
	}

	public Vec3 m_20252_(float partialTicks) {
		float pitch = xRot * ((float) Math.PI / 180F), yaw = -yRot * ((float) Math.PI / 180F);
		return new Vec3(Mth.m_14031_(yaw) * Mth.m_14089_(pitch), -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * Mth.m_14089_(pitch));
	}

	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public void m_146870_() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public boolean isSilent() {
		return silent;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setSecondsOnFire(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent)
			level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
	}

	public DamageSources m_269291_() {
		return new DamageSources();
	}
}
