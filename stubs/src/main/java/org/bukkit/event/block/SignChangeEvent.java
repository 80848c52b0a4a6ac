// Bukkit stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record SignChangeEvent(Player getPlayer, Block getBlock, String[] getLines) {
    public String getLine(int i) { return getLines[i]; }
    /**
     * Writes into the array that act also stores in the Block, so the block changes at once,
     * whereas Bukkit applies the lines after the event and lets it be cancelled.
     */
    public void setLine(int i, String s) { getLines[i] = s; }
}
