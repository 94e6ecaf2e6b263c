// Stand-in for a Bukkit server, not the real one: loads the plugin that plugin.yml names, runs the
// commands typed on standard input, one a line, and prints each message sent to the sender, which
// the first argument names: "console", "op", or else a player holding the permissions given.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    static final Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));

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
            this.permissions = Arrays.asList(permissions);
        }

        public boolean hasPermission(String name) {
            return op || permissions.contains(name);
        }

        public boolean isOp() {
            return op;
        }
    }

    // Creates the main class with the data folder plugins/<name> under folder, and enables it.
    public static JavaPlugin load(File folder) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        String who = args.length > 0 ? args[0] : "";
        Console sender = who.equals("console") ? new Console() : new User(who.equals("op"), args);
        Map<?, Map<?, String>> commands = (Map) description.get("commands");
        JavaPlugin plugin = load(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; sender.messages.clear()) {
            String[] words = line.trim().replaceFirst("^/", "").split(" +");
            String name = words[0].toLowerCase();
            if (!commands.containsKey(name)) {
                sender.sendMessage("Unknown command.");
            } else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(commands.get(name).get("usage").replace("<command>", words[0]));
            }
            sender.messages.forEach(System.out::println);
        }
        plugin.onDisable();
    }
}
