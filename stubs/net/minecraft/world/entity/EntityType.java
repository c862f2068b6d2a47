// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, EntityDimensions dimensions) {
	public static final EntityType<ArmorStand> ARMOR_STAND = new EntityType<>(ArmorStand::new, new EntityDimensions(0.5F, 1.975F));
	public static final EntityType<Cow> COW = new EntityType<>(Cow::new, new EntityDimensions(0.9F, 1.4F));
	public static final EntityType<Player> PLAYER = new EntityType<>(null, new EntityDimensions(0.6F, 1.8F));
	public static final EntityType<Silverfish> f_20523_ = new EntityType<>(Silverfish::new, new EntityDimensions(0.4F, 0.3F));
	public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, new EntityDimensions(0.6F, 1.95F));

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public T m_20615_(Level level) {
		return factory == null ? null : factory.create(this, level);
	}
}
