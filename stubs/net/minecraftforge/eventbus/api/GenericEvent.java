// Stand-in of the host, not the game.
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
	final Class<T> type;

	public GenericEvent(Class<T> type) { this.type = type; }
	public Class<T> getGenericType() { return type; }
}
