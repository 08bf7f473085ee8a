// Stand-in for Bukkit's PluginManager: calls each @EventHandler method whose parameter takes the event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	// Listener and method pairs, in the order they were registered.
	public final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			// Ignores priority and ignoreCancelled; handlers run in registration order, unlike
			// Bukkit, which sorts them by EventPriority.
			if(m.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] { listener, m });
		}
	}

	public void callEvent(Event event) {
		for(Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			if(!m.getParameterTypes()[0].isInstance(event)) continue;
			try {
				m.invoke(h[0], event);
			} catch(InvocationTargetException e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getSimpleName());
				e.getCause().printStackTrace();
			} catch(IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
