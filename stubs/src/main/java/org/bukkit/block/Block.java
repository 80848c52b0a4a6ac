// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.*;

public record Block(Material getType, Location getLocation, String[] lines) {
    /**
     * Gives a Sign whatever the material, while Bukkit gives a non-sign block a state that is not
     * a Sign.
     */
    public Sign getState() { return new Sign(getLocation); }
}
