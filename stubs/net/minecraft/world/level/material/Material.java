// Stand-in of the host, not the game.
package net.minecraft.world.level.material;

public class Material { public static final Material STONE = new Material(); }
