// Stand-in of the host, not the game.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public final String name;
	final ItemCooldowns cooldowns = new ItemCooldowns();
	final Abilities abilities = new Abilities();

	public Player(Level l, String name) { super(l); this.name = name; }
	/**
	 * Plain name only; Minecraft also applies team formatting and hover events.
	 */
	public Component getDisplayName() { return new TextComponent(name); }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public Abilities getAbilities() { return abilities; }
	/**
	 * Prints to standard output and ignores the actionBar flag.
	 */
	public void displayClientMessage(Component c, boolean actionBar) { System.out.println("[" + name + "] " + c.getString()); }
}
