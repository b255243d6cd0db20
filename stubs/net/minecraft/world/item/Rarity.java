// Stand-in of the host, not the game.
package net.minecraft.world.item;

/**
 * Only COMMON here; Minecraft also has UNCOMMON, RARE and EPIC.
 */
public enum Rarity { COMMON }
