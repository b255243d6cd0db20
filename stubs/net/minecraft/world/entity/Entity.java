// Stand-in of the host, not the game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
	static int ids;
	final int id = ++ids;
	final UUID uuid = UUID.randomUUID();
	final List<ICapabilityProvider> capabilities;
	public Level level;
	double x, y, z;
	float yRot, xRot;

	public Entity(Level l) {
		setLevel(l);
		AttachCapabilitiesEvent<Entity> e = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(e);
		capabilities = e.providers;
	}
	public void setLevel(Level l) { level = l; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }
	public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
	public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public int getId() { return id; }
	public String getStringUUID() { return uuid.toString(); }
	public abstract Component getDisplayName();
	/**
	 * Casts to ServerLevel, so a client level throws here; Minecraft returns null instead.
	 */
	public MinecraftServer getServer() { return ((ServerLevel) level).getServer(); }
	/**
	 * Permission is always 0 here; Minecraft asks the entity, and a server player gets its
	 * operator level.
	 */
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), new Vec2(xRot, yRot), (ServerLevel) level, 0, getDisplayName().getString(), getDisplayName(), getServer(), this); }
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider p : capabilities) {
			LazyOptional<T> o = p.getCapability(cap, side);
			if (o.isPresent()) return o;
		}
		return LazyOptional.empty();
	}
}
