// Stand-in of the host, not the game.
package net.minecraft.world.entity.player;

/**
 * Has no fields here, unlike Minecraft's, which holds flags like flying.
 */
public class Abilities {}
