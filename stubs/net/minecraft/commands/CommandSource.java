// Stand-in of the host, not the game.
package net.minecraft.commands;

public interface CommandSource { CommandSource NULL = new CommandSource() {}; }
