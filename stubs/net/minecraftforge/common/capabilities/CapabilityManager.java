// Stand-in of the host, not the game.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.util.*;

/** One Capability per type name, whether asked for by token or registered by class. */
public class CapabilityManager {
	static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

	@SuppressWarnings("unchecked")
	static <T> Capability<T> get(String type) { return (Capability<T>) CAPABILITIES.computeIfAbsent(type, t -> new Capability<>()); }
	public static <T> Capability<T> get(CapabilityToken<T> token) { return get(((ParameterizedType) token.getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName()); }
}
