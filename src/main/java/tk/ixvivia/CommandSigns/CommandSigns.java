/*
 * Starts the plugin by hooking sign events and the cmddelete command to command-handling objects.
 */
package tk.ixvivia.CommandSigns;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class CommandSigns extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Plugin startup logic
        getServer().getPluginManager().registerEvents(new CommandManager(this),this);
        // A separate CommandManager serves the command; the two share no state besides the plugin.
        getCommand("cmddelete").setExecutor(new CommandManager(this));
    }
}
