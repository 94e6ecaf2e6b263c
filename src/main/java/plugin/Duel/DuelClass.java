/*
 * Handles the vip and super commands for players, replying with help text or with lines read from
 * the plugin config. On enable the default config is written if none exists, and on disable the
 * in-memory config is saved back. onCommand branches on the command name, then on the argument
 * count, then on permission nodes. Each config line passes through Colors.colors, so codes written
 * with a dollar sign show as chat colors.
 */
package plugin.Duel;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DuelClass extends JavaPlugin {

    public Colors pl;

    public void onEnable(){
        Logger.getLogger("Minecraft").info("[VipInfo] has been enabled. Version: 1.0");
        // Copies the bundled config.yml to the data folder only when no file is there yet, so
        // edits made on the server survive restarts.
        saveDefaultConfig();
    }
    public void onDisable(){
        Logger.getLogger("Minecraft").info("[VipInfo] has been disabled.");
        saveConfig();
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args ){
        if(cmd.getName().equalsIgnoreCase("vip")){
            if(!(sender instanceof Player)){
                sender.sendMessage(ChatColor.RED + "This command can be using only by player.");
                // Returning false makes Bukkit also show the command's usage text after the error
                // message.
                return false;
            }

            String noPerm = ChatColor.DARK_RED + "No permissions.";
            Player player = (Player) sender;
            // With a single argument other than info or reload, nothing is sent and the method
            // still returns true.
            if(args.length == 1){
                if (args[0].equalsIgnoreCase("info")) {
                    if(sender.hasPermission("vipinfo.infovip")){
                        // A missing VipInfo key gives an empty list, so the loop sends nothing.
                        List<String> list = getConfig().getStringList("VipInfo");
                        for(String s : list){
                            // For example, "$aWelcome" becomes "§aWelcome", which the client draws
                            // in green.
                            player.sendMessage(Colors.colors(s));
                        }
                    } else {
                        player.sendMessage(noPerm);
                    }
                } else if (args[0].equalsIgnoreCase("reload")) {
                    if(sender.hasPermission("vipinfo.reload")){
                        // Rereads the file from disk so edits made while the server runs take
                        // effect; the saveConfig below then writes those values back.
                        reloadConfig();
                        player.sendMessage(ChatColor.AQUA + "Config reloaded");
                        saveConfig();
                    }
                }
            } else if(args.length == 0) {
                // Operators skip the permission check and also see the reload line.
                if(player.isOp()){
                    player.sendMessage("---------" + ChatColor.GREEN + " HeLp FoR VipInfo Plugin " + ChatColor.WHITE + "---------");
                    player.sendMessage(ChatColor.AQUA + "/vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "send information about VIP.");
                    player.sendMessage(ChatColor.AQUA + "/super vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "send information about Super VIP.");
                    player.sendMessage(ChatColor.AQUA + "/vip reload" + ChatColor.WHITE + " - " + ChatColor.GREEN + "reload config.");
                    player.sendMessage(ChatColor.AQUA + "/vip" + ChatColor.WHITE + " - " + ChatColor.GREEN + "send help for VipInfo.");
                    player.sendMessage("---------" + ChatColor.GREEN + " HeLp FoR VipInfo Plugin " + ChatColor.WHITE + "---------");
                } else {
                    // Players who are not operators need this node and get the shorter list
                    // without reload.
                    if(sender.hasPermission("vipinfo.viphelp")){
                        player.sendMessage("---------" + ChatColor.GREEN + " HeLp FoR VipInfo Plugin " + ChatColor.WHITE + "---------");
                        player.sendMessage(ChatColor.AQUA + "/vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "send information about VIP.");
                        player.sendMessage(ChatColor.AQUA + "/super vip info" + ChatColor.WHITE + " - " + ChatColor.GREEN + "send information about Super VIP.");
                        player.sendMessage(ChatColor.AQUA + "/vip" + ChatColor.WHITE + " - " + ChatColor.GREEN + "send help about VipInfo.");
                        player.sendMessage("---------" + ChatColor.GREEN + " HeLp FoR VipInfo Plugin " + ChatColor.WHITE + "---------");
                    } else {
                        player.sendMessage(noPerm);
                    }
                }
            } else if (args.length > 1) {
                player.sendMessage(ChatColor.RED + "Usage: " + ChatColor.DARK_RED + "/vip");
            }
        } else if (cmd.getName().equalsIgnoreCase("super")) {
            if(!(sender instanceof Player)){
                sender.sendMessage(ChatColor.RED + "This command can be using only by Player.");
                return false;
            }
            Player player = (Player) sender;
            // Only exactly "vip info" in either case prints the list; other two-word input sends
            // nothing, and any other count is rejected.
            if(args.length == 2){
                if(args[0].equalsIgnoreCase("vip")){
                    if(args[1].equalsIgnoreCase("info")){
                        if(sender.hasPermission("vipinfo.supervip")){
                            // The key contains spaces and must match the config file exactly.
                            List<String> lst = getConfig().getStringList("Super Vip Info");
                            for(String s: lst){
                                player.sendMessage(Colors.colors(s));
                            }
                        } else {
                            player.sendMessage(ChatColor.RED + "No permissions");
                        }
                    }
                }
            } else {
                player.sendMessage(ChatColor.DARK_RED + "Bad arguments.");
            }
        }
        // Handled: Bukkit shows the command's usage text only when this is false.
        return true;
    }
}
