// Stand-in of the host, not the game.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer server, f_8924_;
	public final ServerGamePacketListenerImpl connection, f_8906_;

	public ServerPlayer(MinecraftServer s, ServerLevel l, String name) {
		super(l, name);
		server = f_8924_ = s;
		connection = f_8906_ = new ServerGamePacketListenerImpl(this);
	}
	public void teleportTo(ServerLevel l, double x, double y, double z, float yRot, float xRot) {
		setLevel(l);
		teleportTo(x, y, z);
		setRot(yRot, xRot);
	}
	public void m_8999_(ServerLevel l, double x, double y, double z, float yRot, float xRot) { teleportTo(l, x, y, z, yRot, xRot); }
}
