// Stand-in of the host, not the game.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

public abstract class ForgeRegistryEntry<V> {
	/**
	 * Can be set again here; Forge's setRegistryName throws once named.
	 */
	ResourceLocation name;

	/** Names the entry in the namespace of the mod being loaded. */
	@SuppressWarnings("unchecked")
	public final V setRegistryName(String name) { this.name = new ResourceLocation(ModLoader.modId, name); return (V) this; }
	public ResourceLocation getRegistryName() { return name; }
}
