// Stand-in of the host, not the game.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
	final int maxDamage;

	public Item(Properties p) { maxDamage = p.durability; }
	public int getMaxDamage() { return maxDamage; }
	public InteractionResultHolder<ItemStack> use(Level l, Player p, InteractionHand h) { return InteractionResultHolder.pass(p.getItemInHand(h)); }
	public boolean isFoil(ItemStack s) { return false; }
	public int getUseDuration(ItemStack s) { return 0; }

	public static class Properties {
		int durability;
		/**
		 * Ignores the tab, and rarity below too, unlike Minecraft, which stores both.
		 */
		public Properties tab(CreativeModeTab t) { return this; }
		public Properties durability(int d) { durability = d; return this; }
		public Properties rarity(Rarity r) { return this; }
	}
}
