// Stand-in for the Bukkit API: a command by the name it is registered under in plugin.yml.
package org.bukkit.command;

public interface Command {
    String getName();
}
