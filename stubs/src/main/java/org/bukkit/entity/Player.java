// Bukkit stand-in
package org.bukkit.entity;

import java.util.*;
import java.util.regex.*;
import org.bukkit.*;
import org.bukkit.command.*;

public class Player extends Entity implements CommandSender {
    Server server;
    String name;
    boolean op;
    public List<String> messages = new ArrayList<>();

    /**
     * Players stay at the origin with no entity type, unlike Bukkit players, who move and whose
     * type is PLAYER.
     */
    public Player(Server s, String n) { super(null, new Location(0, 0, 0)); server = s; name = n; }
    public String getName() { return name; }
    public World getWorld() { return server.world; }
    public boolean isOp() { return op; }
    public void setOp(boolean o) { op = o; }
    public boolean hasPermission(String n) {
        String d = server.perms.getOrDefault(n, "op");
        return d.equals("true") || d.equals(op ? "op" : "not op");
    }
    public void sendMessage(String m) { System.out.println("[" + name + "] " + m); messages.add(m); }
    public boolean performCommand(String line) {
        System.out.println(name + " issued server command: /" + line);
        String[] a = line.split(" ");
        Command c = server.commands.get(a[0]);
        Matcher k = Pattern.compile("kill @e\\[type=(\\w+)(,r=(\\d+))?]").matcher(line);
        if (c != null) return c.executor.onCommand(this, c, a[0], Arrays.copyOfRange(a, 1, a.length));
        if (!k.matches()) sendMessage("Unknown command: " + line);
        else if (!op) sendMessage("No permission");
        else getWorld().entities.removeIf(e -> e.type.name().replace("_", "").equalsIgnoreCase(k.group(1))
            && (k.group(3) == null || e.loc.distance(loc) <= Integer.parseInt(k.group(3))));
        return true;
    }
}
