// Stand-in of the host, not the game.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
	static final Map<String, Boolean> DEFAULTS = new HashMap<>();
	final Map<String, Boolean> rules = new HashMap<>(DEFAULTS);

	public record Key<T>(String name) {}
	public record Type<T>(boolean defaultValue) {}
	public enum Category { MISC }
	public static class BooleanValue {
		public static Type<BooleanValue> create(boolean b) { return new Type<>(b); }
	}
	public static <T> Key<T> register(String name, Category c, Type<T> t) { DEFAULTS.put(name, t.defaultValue()); return new Key<>(name); }
	public boolean getBoolean(Key<BooleanValue> k) { return rules.get(k.name()); }
	/** Sets a registered rule by name; false when there is none. */
	public boolean set(String name, boolean v) { return rules.replace(name, v) != null; }
}
