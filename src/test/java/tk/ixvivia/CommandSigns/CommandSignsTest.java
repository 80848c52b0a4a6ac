/*
 * Exercises the CommandSigns plugin on the stub Server, whose constructor loads plugin.yml and
 * enables the plugin, so each test starts from a fresh server and world. Players are driven with
 * act lines (op, sign x y z lines, click x y z, /command). The tests check spawned entities, sign
 * text and each player's message list.
 */
package tk.ixvivia.CommandSigns;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Test;

public class CommandSignsTest {

    @Test
    public void makeSign() throws Exception {
        Server s = new Server();
        Player bob = s.act("bob op");
        s.act("bob sign 1 0 0 [c]a|b|[c]c <p>|");
        // amy is not op, so her sign must add no entity, and the two expected entities come from
        // bob's two [c] lines.
        s.act("amy sign 2 0 0 [c]d|||");
        assertEquals(2, s.world.entities.size());
        assertEquals("c <p>", s.world.entities.get(1).getCustomName());
        assertTrue(s.world.entities.get(1).invulnerable);
        assertEquals("§aApplied /a!", bob.messages.get(0));
        assertArrayEquals(new String[] {"", "b", "", ""}, s.world.blocks.get(new Location(1, 0, 0)).lines());
    }

    @Test
    public void useSign() throws Exception {
        Server s = new Server();
        s.act("bob op");
        s.act("bob sign 1 0 0 [c]hi <p>|[c]kill @e[type=AreaEffectCloud]||");
        // No block stands at 5 0 0, so this click only creates amy and is expected to change
        // nothing.
        Player amy = s.act("amy click 5 0 0");
        s.getPluginManager().callEvent(new PlayerInteractEvent(amy, s.world.blocks.get(new Location(1, 0, 0)), Action.LEFT_CLICK_BLOCK));
        assertEquals(2, s.world.entities.size());
        s.act("amy click 1 0 0");
        assertEquals("[Unknown command: hi amy]", amy.messages.toString());
        assertTrue(s.world.entities.isEmpty() && !amy.isOp());
    }

    @Test
    public void delete() throws Exception {
        Server s = new Server();
        Player bob = s.act("bob op");
        s.act("bob sign 3 0 0 [c]a|||");
        s.act("bob sign 9 0 0 [c]b|||");
        // bob stands at the origin, so r 5 removes the entity at x 3 and keeps the one at x 9.
        for (String c : new String[] {"r 5", "r x", "r", ""}) s.act("bob /cmddelete " + c);
        assertEquals("b", s.world.entities.get(0).getCustomName());
        // The first two messages come before the cmddelete calls, so the slice holds one reply per
        // call.
        assertEquals("[§aCommands in a radius of §e5§a removed!, §cInsert a number!, §cUsage: /cmddelete r <radius>, "
            + "§cUsage: /cmddelete [r | all]]", bob.messages.subList(2, 6).toString());
        assertEquals("§cInsufficient permissions", s.act("amy /cmddelete all").messages.get(0));
        s.act("bob /cmddelete all");
        assertTrue(s.world.entities.isEmpty());
    }
}
