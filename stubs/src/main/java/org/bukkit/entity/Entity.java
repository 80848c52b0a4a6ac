// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    EntityType type;
    Location loc;
    String customName;
    public boolean invulnerable;

    public Entity(EntityType t, Location l) { type = t; loc = l; }
    public Location getLocation() { return loc; }
    public String getCustomName() { return customName; }
    public void setCustomName(String n) { customName = n; }
    /**
     * Only stores the flag, whereas Bukkit makes the entity ignore most damage.
     */
    public void setInvulnerable(boolean i) { invulnerable = i; }
}
