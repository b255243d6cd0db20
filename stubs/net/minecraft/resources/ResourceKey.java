// Stand-in of the host, not the game.
package net.minecraft.resources;

import java.util.*;

public record ResourceKey<T>(ResourceLocation location) {
	static final Map<ResourceLocation, ResourceKey<?>> KEYS = new HashMap<>();
	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<T> create(ResourceLocation l) { return (ResourceKey<T>) KEYS.computeIfAbsent(l, ResourceKey::new); }
	/**
	 * Always says dimension; Minecraft names the registry.
	 */
	public String toString() { return "ResourceKey[minecraft:dimension / " + location + "]"; }
}
