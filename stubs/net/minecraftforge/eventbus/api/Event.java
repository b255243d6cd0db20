// Stand-in of the host, not the game.
package net.minecraftforge.eventbus.api;

public class Event {}
