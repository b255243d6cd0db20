// Stand-in of the host, not the game.
package net.minecraft.server.network;

import java.util.Set;
import net.minecraft.server.level.ServerPlayer;

/** The player's connection: no client runs here, so packets are dropped. */
public record ServerGamePacketListenerImpl(ServerPlayer player) {
	public void send(Object packet) {}
	public void teleport(double x, double y, double z, float yRot, float xRot, Set<?> relative) { player.teleportTo(x, y, z); player.setRot(yRot, xRot); }
}
