// Stand-in of the host, not the game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge { public static final EventBus EVENT_BUS = new EventBus(); }
