// Stand-in of the host, not the game.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	final Map<String, Object> tags = new HashMap<>();
	public void putBoolean(String k, boolean v) { tags.put(k, v); }
	public void putDouble(String k, double v) { tags.put(k, v); }
	public void putString(String k, String v) { tags.put(k, v); }
	public boolean getBoolean(String k) { return tags.get(k) instanceof Boolean b && b; }
	/**
	 * Here non-Double values read 0; Minecraft converts numeric tags.
	 */
	public double getDouble(String k) { return tags.get(k) instanceof Double d ? d : 0; }
	public String getString(String k) { return tags.get(k) instanceof String s ? s : ""; }
}
