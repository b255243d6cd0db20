// Stand-in of the host, not the game.
package net.minecraft.network.protocol.game;

public record ClientboundGameEventPacket(Type type, float param) {
	public record Type(int id) {}
	public static final Type WIN_GAME = new Type(4);
}
