// Stand-in for the Bukkit API: the colours this plugin uses, as text.
package org.bukkit;

public class ChatColor {
    public static final String AQUA = "§b", DARK_RED = "§4", GREEN = "§a", RED = "§c", WHITE = "§f";
}
