// Stand-in of the host, not the game.
package net.minecraft.world.level.block;

public class Blocks { public static final Block AIR = new Block(null); }
