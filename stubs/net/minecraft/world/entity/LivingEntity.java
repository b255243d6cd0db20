// Stand-in of the host, not the game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	float health = 20;
	final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };

	public LivingEntity(Level l) { super(l); }
	public float getHealth() { return health; }
	public void setHealth(float h) { health = h; }
	public ItemStack getItemInHand(InteractionHand h) { return hands[h.ordinal()]; }
	public void setItemInHand(InteractionHand h, ItemStack s) { hands[h.ordinal()] = s; }
	public ItemStack getMainHandItem() { return hands[0]; }
	public ItemStack getOffhandItem() { return hands[1]; }
	/**
	 * Always empty here, unlike Minecraft, which returns the effects on the entity.
	 */
	public Collection<MobEffectInstance> getActiveEffects() { return List.of(); }
}
