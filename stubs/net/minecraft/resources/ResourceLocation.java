// Stand-in of the host, not the game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/**
	 * Unchecked here; Minecraft throws on invalid characters.
	 */
	public ResourceLocation(String s) { this(s.contains(":") ? s.substring(0, s.indexOf(':')) : "minecraft", s.substring(s.indexOf(':') + 1)); }
	public static ResourceLocation tryParse(String s) { return s.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new ResourceLocation(s) : null; }
	public String toString() { return namespace + ":" + path; }
}
