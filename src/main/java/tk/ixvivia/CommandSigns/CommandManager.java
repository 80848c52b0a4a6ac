/*
 * Turns sign lines marked with "[c]" into stored commands, runs them when a permitted player
 * right-clicks the sign, and removes them on request. When a sign is written, each marked line
 * loses its marker and is kept as the custom name of an area effect cloud spawned at the sign's
 * block location, then blanked on the sign. A right-click looks through the world's entities for
 * any standing at exactly that location and runs each one's name as a command. The cmddelete
 * command clears these clouds with the server's kill selector.
 */
package tk.ixvivia.CommandSigns;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class CommandManager implements Listener, CommandExecutor {

    /**
     * Plugin instance handed in at construction; nothing in this class reads it.
     */
    public CommandSigns plugin;

    public CommandManager(CommandSigns instance)
    {
        plugin = instance;
    }

    /**
     * Each of the four lines is checked on its own, so one sign can hold up to four commands, each
     * in its own cloud at the same spot.
     */
    @EventHandler
    public void placeSign(SignChangeEvent sign){
        Player p = sign.getPlayer();
        org.bukkit.block.Sign s = (org.bukkit.block.Sign) sign.getBlock().getState();
        String[] l = sign.getLines();
        if (p.hasPermission("commandsigns.create")){
            // Example: a line "[c]spawn" is stored as "spawn", the player sees "Applied /spawn!",
            // and the line then shows empty.
            if (sign.getLine(0).contains("[c]")){
                String l1 = l[0];
                l1 = l1.replace("[c]", "");
                sign.setLine(0, l1);
                p.sendMessage("§aApplied /" + l1 + "!");
                Entity e = p.getWorld().spawnEntity(s.getLocation(), EntityType.AREA_EFFECT_CLOUD);
                // Reads the line just rewritten, so the cloud's name holds the command without the
                // marker.
                e.setCustomName(sign.getLine(0));
                e.setInvulnerable(true);
                // Blanks the line so the stored command is not shown on the sign.
                sign.setLine(0, "");
                s.update();
            }
            if (sign.getLine(1).contains("[c]")){
                String l2 = l[1];
                l2 = l2.replace("[c]", "");
                sign.setLine(1, l2);
                p.sendMessage("§aApplied /" + l2 + "!");
                Entity e = p.getWorld().spawnEntity(s.getLocation(), EntityType.AREA_EFFECT_CLOUD);
                e.setCustomName(sign.getLine(1));
                e.setInvulnerable(true);
                sign.setLine(1, "");
                s.update();
            }
            if (sign.getLine(2).contains("[c]")){
                String l3 = l[2];
                l3 = l3.replace("[c]", "");
                sign.setLine(2, l3);
                p.sendMessage("§aApplied /" + l3 + "!");
                Entity e = p.getWorld().spawnEntity(s.getLocation(), EntityType.AREA_EFFECT_CLOUD);
                e.setCustomName(sign.getLine(2));
                e.setInvulnerable(true);
                sign.setLine(2, "");
                s.update();
            }
            if (sign.getLine(3).contains("[c]")){
                String l4 = l[3];
                l4 = l4.replace("[c]", "");
                sign.setLine(3, l4);
                p.sendMessage("§aApplied /" + l4 + "!");
                Entity e = p.getWorld().spawnEntity(s.getLocation(), EntityType.AREA_EFFECT_CLOUD);
                e.setCustomName(sign.getLine(3));
                e.setInvulnerable(true);
                sign.setLine(3, "");
                s.update();
            }
        }

    }

    @EventHandler
    public void clickSign(PlayerInteractEvent e){

        Player p = e.getPlayer();
        Block b = e.getClickedBlock();

        // Clicks on air give no block, so they are skipped here.
        if (b != null){

            if (p.hasPermission("commandsigns.use") && e.getAction() == Action.RIGHT_CLICK_BLOCK && (b.getType() == Material.SIGN || b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN)) {
                org.bukkit.block.Sign s = (org.bukkit.block.Sign) b.getState();
                Location loc = b.getLocation();

                for(Entity entity : p.getWorld().getEntities()){

                    // Location equality needs the same world, exact coordinates and rotation,
                    // which a cloud spawned at the sign's location has; every matching entity's
                    // command runs.
                    if (loc.equals(entity.getLocation())){
                        if (!p.isOp()){
                            // A non-op player is made op only for this one command; the finally
                            // block takes op away again even if the command throws.
                            try {
                                p.setOp(true);
                                // Every "<p>" in the stored text becomes the clicking player's
                                // name before the command runs.
                                p.performCommand(entity.getCustomName().replaceAll("<p>",p.getName()));
                            }
                            catch (Exception ex){
                                ex.printStackTrace();
                            }
                            finally {
                                p.setOp(false);
                            }
                        }
                        else {
                            p.performCommand(entity.getCustomName().replaceAll("<p>",p.getName()));
                        }


                    }
                }
            }
        }
    }

    /**
     * Returns true whenever the command is cmddelete, so the server prints no usage text of its
     * own; any other name returns false.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("cmddelete")) {
            if (sender.hasPermission("commandsigns.delete")){
                if (args.length == 0){
                    sender.sendMessage("§cUsage: /cmddelete [r | all]");
                }

                else if (args[0].equalsIgnoreCase("all") && args.length == 1){
                    // Casts the sender to Player, so this branch expects a player to have sent the
                    // command.
                    Player p = (Player) sender;
                    // Removes every area effect cloud the selector reaches, taking all stored
                    // commands with them.
                    p.performCommand("kill @e[type=AreaEffectCloud]");
                    p.sendMessage("§aCommands removed!");
                }

                else if (args[0].equalsIgnoreCase("r") && (args.length == 1 || args.length == 2)){
                    if (args.length == 1){
                        sender.sendMessage("§cUsage: /cmddelete r <radius>");
                    }
                    else {
                        // Allowing at most nine digits keeps parseInt from overflowing, since
                        // 999999999 fits in an int.
                        if(StringUtils.isNumeric(args[1]) && args[1].length() < 10){
                            Player p = (Player) sender;
                            // Example: "/cmddelete r 5" runs "kill @e[type=AreaEffectCloud,r=5]",
                            // centred on the sending player.
                            p.performCommand("kill @e[type=AreaEffectCloud,r="+ Integer.parseInt(args[1]) + "]");
                            p.sendMessage("§aCommands in a radius of §e" + Integer.parseInt(args[1]) + "§a removed!");
                        }
                        else{
                            sender.sendMessage("§cInsert a number!");
                        }

                    }
                }

                else{
                    sender.sendMessage("§cUsage: /cmddelete [r | all]");
                }
            }
            else{
                sender.sendMessage("§cInsufficient permissions");
            }
        return true;
        }
    return false;
    }

}
