// Stand-in of the host, not the game.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public class MinecraftServer {
	public final List<ServerPlayer> players = new ArrayList<>();
	final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
	final Commands commands = new Commands();

	public MinecraftServer(int x, int y, int z) {
		LevelData d = new LevelData(x, y, z, new GameRules());
		for (ResourceKey<Level> k : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(k, new ServerLevel(this, k, d));
	}
	public ServerLevel getLevel(ResourceKey<Level> k) { return levels.get(k); }
	public Commands getCommands() { return commands; }
	/**
	 * Posts tick events and ticks cooldowns only; Minecraft's tick also runs levels, entities and
	 * networking.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new ServerTickEvent(Phase.START));
		for (ServerPlayer p : players) {
			MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, p));
			MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, p));
			p.getCooldowns().tick();
		}
		MinecraftForge.EVENT_BUS.post(new ServerTickEvent(Phase.END));
	}
}
