// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.ScheduledTick;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.<Level>createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public final RandomSource f_46441_ = RandomSource.create();
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<ScheduledTick<Fluid>> fluidTicks = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final boolean clientSide;
	private final Biome biome;
	protected long gameTime, dayTime;

	public record PlayedSound(SoundEvent sound, SoundSource source, Vec3 pos, float volume, float pitch) {
	}

	protected Level(boolean clientSide, Biome biome) {
		this.clientSide = clientSide;
		this.biome = biome;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	/**
	 * Every level reports the overworld key in this stub, unlike Minecraft, where each level
	 * returns its own dimension.
	 */
	public ResourceKey<Level> m_46472_() {
		return OVERWORLD;
	}

	public long m_46467_() {
		return gameTime;
	}

	/**
	 * Day is decided from the day time modulo 24000 here, unlike Minecraft, which tests the sky
	 * darkening value.
	 */
	public boolean m_46461_() {
		return dayTime % 24000L < 13000L;
	}

	public Holder<Biome> m_204166_(BlockPos pos) {
		return Holder.direct(biome);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		for (Direction direction : Direction.values()) {
			BlockPos neighbourPos = pos.relative(direction);
			BlockState neighbour = m_8055_(neighbourPos);
			if (!neighbour.m_60795_())
				blocks.put(neighbourPos, neighbour.updateShape(direction.m_122424_(), state, this, neighbourPos, pos));
		}
		return true;
	}

	/**
	 * The drop flag and breaker are ignored here, so no items drop, unlike Minecraft.
	 */
	public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
		BlockState state = m_8055_(pos);
		return !state.m_60795_() && setBlockAndUpdate(pos, state.getFluidState().createLegacyBlock());
	}

	@Override
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
		fluidTicks.add(new ScheduledTick<>(fluid, pos, gameTime + delay));
	}

	/**
	 * Light is approximated in this stub: any stored block above the column, glass included, cuts
	 * sky light to 0, and block light is the highest emission minus Manhattan distance with no
	 * opacity; Minecraft propagates both through its light engine.
	 */
	public int m_45517_(LightLayer layer, BlockPos pos) {
		int light = 0;
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			BlockPos at = entry.getKey();
			if (layer == LightLayer.SKY && at.m_123341_() == pos.m_123341_() && at.m_123343_() == pos.m_123343_() && at.m_123342_() > pos.m_123342_())
				return 0;
			if (layer == LightLayer.BLOCK)
				light = Math.max(light, entry.getValue().getLightEmission() - at.distManhattan(pos));
		}
		return layer == LightLayer.SKY ? 15 : light;
	}

	public HitResult m_45547_(ClipContext context) {
		Vec3 from = context.from(), to = context.to();
		AABB span = new AABB(from.f_82479_(), from.f_82480_(), from.f_82481_(), to.f_82479_(), to.f_82480_(), to.f_82481_()).m_82400_(1.0D);
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			BlockPos pos = entry.getKey();
			if (!span.intersects(new AABB(pos)))
				continue;
			for (AABB box : entry.getValue().m_60812_(this, pos).toAabbs()) {
				if (box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82371_(from, to).isPresent())
					return new HitResult(HitResult.Type.BLOCK);
			}
		}
		return new HitResult(HitResult.Type.MISS);
	}

	/**
	 * Sounds are only recorded in the list here, and the excluded player is ignored, unlike
	 * Minecraft, which sends them to nearby players.
	 */
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(sound, source, new Vec3(x, y, z), volume, pitch));
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		return true;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box)).map(type::cast).toList();
	}

	public List<? extends Player> m_6907_() {
		return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
	}
}
