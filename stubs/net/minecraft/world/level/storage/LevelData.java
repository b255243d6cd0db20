// Stand-in of the host, not the game.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public record LevelData(int getXSpawn, int getYSpawn, int getZSpawn, GameRules getGameRules) {
	public int m_6789_() { return getXSpawn; }
	public int m_6527_() { return getYSpawn; }
	public int m_6526_() { return getZSpawn; }
	public GameRules m_5470_() { return getGameRules; }
}
