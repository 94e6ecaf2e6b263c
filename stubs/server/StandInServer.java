// Stand-in for a Bukkit server: loads the plugin, runs commands typed on standard input and prints
// what the sender is sent. Sender: "console", "op", or else a player holding the permissions given.
package server;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    static final Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
    static final Map<?, Map<?, String>> commands = (Map) description.get("commands");

    // Not a player; holds every permission.
    public static class Console implements CommandSender {
        public final List<String> messages = new ArrayList<>();

        public void sendMessage(String message) {
            messages.add(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    }

    public static class User extends Console implements Player {
        private final boolean op;
        private final List<String> permissions;

        public User(boolean op, String... permissions) {
            this.op = op;
            this.permissions = List.of(permissions);
        }

        public boolean hasPermission(String name) {
            return op || permissions.contains(name);
        }

        public boolean isOp() {
            return op;
        }
    }

    // Enables the plugin with the data folder plugins/<name> under folder.
    public static JavaPlugin load(File folder) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin.onEnable();
        return plugin;
    }

    // As Bukkit does, a declared command that onCommand returns false for is answered with its usage.
    public static void run(JavaPlugin plugin, Console sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        String name = words[0].toLowerCase();
        Map<?, String> command = commands.get(name);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, () -> name, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.get("usage").replace("<command>", words[0]));
        }
    }

    public static void main(String[] args) throws Exception {
        String who = args.length > 0 ? args[0] : "";
        Console sender = who.equals("console") ? new Console() : new User(who.equals("op"), args);
        JavaPlugin plugin = load(new File("."));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); sender.messages.clear()) {
            run(plugin, sender, in.nextLine());
            sender.messages.forEach(System.out::println);
        }
        plugin.onDisable();
    }
}
