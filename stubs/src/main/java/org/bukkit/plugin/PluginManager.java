// Bukkit stand-in
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener l, Object plugin) { listeners.add(l); }
    /**
     * Handlers run in listener order with no priorities, and a handler's exception reaches the
     * caller wrapped by reflection, where Bukkit logs it and goes on.
     */
    public void callEvent(Object e) throws Exception {
        for (Listener l : listeners)
            for (Method m : l.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(e)) m.invoke(l, e);
    }
}
