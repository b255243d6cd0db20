// Stand-in of the host, not the game.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public record CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
	/**
	 * Returns itself here; Minecraft returns a copy with feedback suppressed.
	 */
	public CommandSourceStack withSuppressedOutput() { return this; }
	public CommandSourceStack withPermission(int p) { return new CommandSourceStack(source, position, rotation, level, p, textName, displayName, server, entity); }
}
