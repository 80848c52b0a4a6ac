// Bukkit stand-in: loads plugin.yml; main takes a player action per input line
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public World world = new World();
    public Map<String, Command> commands = new HashMap<>();
    public Map<String, String> perms = new HashMap<>();
    Map<String, Player> players = new HashMap<>();
    PluginManager pm = new PluginManager();

    /**
     * Bukkit's Server is an interface; this class reads plugin.yml itself, registering its
     * commands and permission defaults, then creates and enables the main class.
     */
    public Server() throws Exception {
        Map<String, Object> y = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) y.get("commands")).keySet().forEach(c -> commands.put(c, new Command(c)));
        ((Map<String, Map<String, Object>>) y.get("permissions")).forEach((k, v) -> perms.put(k, "" + v.getOrDefault("default", "op")));
        JavaPlugin p = (JavaPlugin) Class.forName((String) y.get("main")).getDeclaredConstructor().newInstance();
        p.server = this;
        p.onEnable();
    }

    public PluginManager getPluginManager() { return pm; }

    /**
     * act is not a Bukkit method: it takes a player name, then op, a /command, click x y z, or
     * sign x y z with lines split on | and padded to four.
     */
    public Player act(String line) throws Exception {
        String[] w = line.split(" ", 6);
        Player p = players.computeIfAbsent(w[0], n -> new Player(this, n));
        if (w[1].startsWith("/")) p.performCommand(line.substring(w[0].length() + 2));
        else if (w[1].equals("op")) p.setOp(true);
        else {
            Location l = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            if (w[1].equals("click")) pm.callEvent(new PlayerInteractEvent(p, world.blocks.get(l), Action.RIGHT_CLICK_BLOCK));
            else {
                Block b = new Block(Material.SIGN_POST, l, Arrays.copyOf((w[5] + "|||").split("\\|", -1), 4));
                world.blocks.put(l, b);
                pm.callEvent(new SignChangeEvent(p, b, b.lines()));
                System.out.println(String.join("|", b.lines()));
            }
        }
        return p;
    }

    public static void main(String[] args) throws Exception {
        Server s = new Server();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); )
            try { s.act(in.nextLine()); } catch (Exception e) { System.out.println(e); }
    }
}
