// Stand-in of the host, not the game.
package net.minecraft.network.chat;

public interface Component { String getString(); }
