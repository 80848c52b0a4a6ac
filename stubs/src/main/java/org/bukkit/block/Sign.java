// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.Location;

public record Sign(Location getLocation) {
    /**
     * Does nothing here, while Bukkit writes the state back to the block and reports whether it
     * did.
     */
    public void update() {}
}
