// Stand-in of the host, not the game.
package net.minecraft.world.phys;

public class BlockHitResult {}
