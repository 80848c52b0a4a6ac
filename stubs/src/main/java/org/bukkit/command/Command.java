// Bukkit stand-in
package org.bukkit.command;

public class Command {
    String name;
    public CommandExecutor executor;

    public Command(String n) { name = n; }
    public String getName() { return name; }
    /**
     * Bukkit has setExecutor on PluginCommand, not on Command.
     */
    public void setExecutor(CommandExecutor e) { executor = e; }
}
