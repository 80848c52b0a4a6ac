// Bukkit stand-in
package org.bukkit;

/**
 * There is no world here, so distance never throws, unlike Bukkit, which throws for locations in
 * different worlds.
 */
public record Location(double x, double y, double z) {
    public double distance(Location o) { double a = x - o.x, b = y - o.y, c = z - o.z; return Math.sqrt(a * a + b * b + c * c); }
}
