// Bukkit stand-in
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
    public List<Entity> entities = new ArrayList<>();
    public Map<Location, Block> blocks = new HashMap<>();

    /**
     * Only adds the entity to a list, whereas Bukkit spawns it in the world.
     */
    public Entity spawnEntity(Location l, EntityType t) { Entity e = new Entity(t, l); entities.add(e); return e; }
    public List<Entity> getEntities() { return new ArrayList<>(entities); }
}
