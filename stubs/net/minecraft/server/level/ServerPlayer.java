// Stand-in of the host, not the game.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerGamePacketListenerImpl connection;

	public ServerPlayer(MinecraftServer s, ServerLevel l, String name) {
		super(l, name);
		server = s;
		connection = new ServerGamePacketListenerImpl(this);
	}
	/**
	 * Only sets fields; Minecraft also moves the player between levels.
	 */
	public void teleportTo(ServerLevel l, double x, double y, double z, float yRot, float xRot) {
		setLevel(l);
		teleportTo(x, y, z);
		setRot(yRot, xRot);
	}
}
