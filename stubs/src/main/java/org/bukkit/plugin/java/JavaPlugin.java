// Bukkit stand-in
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server server;

    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.commands.get(name); }
    /**
     * Abstract here, where Bukkit gives onEnable an empty body that a plugin may leave as it is.
     */
    public abstract void onEnable();
}
