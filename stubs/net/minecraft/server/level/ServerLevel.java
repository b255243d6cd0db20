// Stand-in of the host, not the game.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	final MinecraftServer server;

	public ServerLevel(MinecraftServer s, ResourceKey<Level> k, LevelData d) { super(k, d); server = s; }
	public MinecraftServer getServer() { return server; }
	public BlockPos getSharedSpawnPos() { return new BlockPos(getLevelData().getXSpawn(), getLevelData().getYSpawn(), getLevelData().getZSpawn()); }
}
