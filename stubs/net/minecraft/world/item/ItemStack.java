// Stand-in of the host, not the game.
package net.minecraft.world.item;

import java.util.Random;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.ServerPlayer;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	final Item item;
	int count = 1, damage;
	CompoundTag tag;
	Component hoverName;

	public ItemStack(Item item) { this.item = item; }
	public boolean isEmpty() { return item == null || count <= 0; }
	/**
	 * Null when empty, where Minecraft gives the air item.
	 */
	public Item getItem() { return isEmpty() ? null : item; }
	public int getCount() { return count; }
	public void shrink(int n) { count -= n; }
	public int getDamageValue() { return damage; }
	public void setDamageValue(int d) { damage = d; }
	/** Adds the damage to a damageable stack; broken once the damage passes the max damage. */
	public boolean hurt(int amount, Random random, ServerPlayer player) {
		if (isEmpty() || item.getMaxDamage() <= 0) return false;
		damage += amount;
		// Breaks only above the max; Minecraft breaks at equal damage.
		return damage > item.getMaxDamage();
	}
	public CompoundTag getOrCreateTag() { return tag == null ? tag = new CompoundTag() : tag; }
	public ItemStack setHoverName(Component c) { hoverName = c; return this; }
	public Component getHoverName() { return hoverName != null ? hoverName : new TextComponent(String.valueOf(item.getRegistryName())); }
}
