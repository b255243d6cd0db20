// Stand-in of the host, not the game.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.eventbus.api.*;

/** register(Class) takes static @SubscribeEvent methods, register(Object) instance ones; post goes over a snapshot. */
public class EventBus {
	record Listener(Object target, Method method, Class<?> type, Type generic) {}
	final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public void register(Object o) {
		for (Method m : (o instanceof Class<?> c ? c : o.getClass()).getDeclaredMethods())
			if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == o instanceof Class) {
				m.setAccessible(true);
				Type t = m.getGenericParameterTypes()[0];
				listeners.add(new Listener(o, m, m.getParameterTypes()[0], t instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null));
			}
	}
	public void unregister(Object o) { listeners.removeIf(l -> l.target == o); }
	/**
	 * Returns nothing; Forge's post returns whether the event was cancelled.
	 */
	public void post(Event e) {
		// Runs in registration order, ignoring the priorities Forge sorts listeners by.
		for (Listener l : listeners)
			if (l.type.isInstance(e) && (!(e instanceof GenericEvent<?> g) || g.getGenericType() == l.generic))
				try {
					l.method.invoke(l.target, e);
				} catch (InvocationTargetException x) {
					throw new RuntimeException(x.getCause());
				} catch (IllegalAccessException x) {
					throw new RuntimeException(x);
				}
	}
}
