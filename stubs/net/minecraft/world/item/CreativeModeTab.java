// Stand-in of the host, not the game.
package net.minecraft.world.item;

public record CreativeModeTab(String label) {
	public static final CreativeModeTab TAB_MISC = new CreativeModeTab("misc");
}
