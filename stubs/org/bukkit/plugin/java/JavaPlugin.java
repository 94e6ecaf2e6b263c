// Stand-in for the Bukkit API: a plugin with its config.yml in its data folder, read by SnakeYAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    // Set by the server before onEnable().
    public File dataFolder;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            Map<String, Object> read = configFile().exists() ? new Yaml().load(Files.readString(configFile().toPath())) : null;
            if (read != null) {
                config.putAll(read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.writeString(configFile().toPath(), new Yaml().dumpAsMap(getConfig()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Copies the config.yml bundled in the jar only when no file is there yet.
    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            if (!configFile().exists()) {
                Files.copy(bundled, configFile().toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
