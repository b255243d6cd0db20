// Stand-in of the host, not the game.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public record LevelData(int getXSpawn, int getYSpawn, int getZSpawn, GameRules getGameRules) {}
