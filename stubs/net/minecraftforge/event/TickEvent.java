// Stand-in of the host, not the game.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
	public enum Phase { START, END }
	public final Phase phase;

	TickEvent(Phase phase) { this.phase = phase; }
	public static class ServerTickEvent extends TickEvent { public ServerTickEvent(Phase p) { super(p); } }
	public static class PlayerTickEvent extends TickEvent {
		public final Player player;
		public PlayerTickEvent(Phase p, Player player) { super(p); this.player = player; }
	}
}
