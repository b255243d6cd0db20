// Stand-in of the host, not the game.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** The host calls the plain names; they call the m_..._ ones, so an override under either name takes effect. */
public class Item extends ForgeRegistryEntry<Item> {
	final int maxDamage;

	public Item(Properties p) { maxDamage = p.durability; }
	public int getMaxDamage() { return maxDamage; }
	public InteractionResultHolder<ItemStack> use(Level l, Player p, InteractionHand h) { return m_7203_(l, p, h); }
	public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) { return InteractionResultHolder.pass(p.getItemInHand(h)); }
	public boolean isFoil(ItemStack s) { return m_5812_(s); }
	public boolean m_5812_(ItemStack s) { return false; }
	public int m_8105_(ItemStack s) { return 0; }

	public static class Properties {
		int durability;
		public Properties tab(CreativeModeTab t) { return this; }
		public Properties m_41491_(CreativeModeTab t) { return tab(t); }
		public Properties durability(int d) { durability = d; return this; }
		public Properties m_41503_(int d) { return durability(d); }
		public Properties rarity(Rarity r) { return this; }
		public Properties m_41497_(Rarity r) { return rarity(r); }
	}
}
