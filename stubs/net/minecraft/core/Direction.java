// Stand-in of the host, not the game.
package net.minecraft.core;

public enum Direction { UP }
