// Stand-in of the host, not the game.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0), f_121853_ = ZERO;
	public int m_123341_() { return getX; }
	public int m_123342_() { return getY; }
	public int m_123343_() { return getZ; }
}
