// Stand-in of the host, not the game.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	final Map<Item, Integer> ticks = new HashMap<>();
	public void addCooldown(Item i, int t) { ticks.put(i, t); }
	public boolean isOnCooldown(Item i) { return ticks.containsKey(i); }
	public void tick() {
		ticks.replaceAll((i, t) -> t - 1);
		ticks.values().removeIf(t -> t <= 0);
	}
}
