// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double walkSpeedModifier, sprintSpeedModifier;
	private T toAvoid;

	public AvoidEntityGoal(Mob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		this.sprintSpeedModifier = sprintSpeedModifier;
	}

	public Class<T> getAvoidClass() {
		return avoidClass;
	}

	@Override
	public boolean canUse() {
		toAvoid = mob.m_9236_().m_45976_(avoidClass, mob.m_20191_().m_82400_(maxDist)).stream().filter(e -> e.m_6084_() && mob.m_20270_(e) <= maxDist).min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
		return toAvoid != null;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.m_21573_().m_26571_();
	}

	@Override
	public void start() {
		// Heads straight away from the threat, maxDist blocks out, unlike Minecraft, which picks a
		// random reachable spot away from it.
		Vec3 away = mob.m_20182_().m_82546_(toAvoid.m_20182_()).m_82541_().m_82490_(maxDist);
		BlockPos target = BlockPos.m_274446_(mob.m_20182_().m_82549_(away));
		mob.m_21573_().m_26519_(target.m_123341_() + 0.5D, mob.m_20186_(), target.m_123343_() + 0.5D, walkSpeedModifier);
	}

	@Override
	public void stop() {
		toAvoid = null;
	}

	@Override
	public void tick() {
		mob.m_21573_().setSpeedModifier(mob.m_20280_(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier);
	}
}
