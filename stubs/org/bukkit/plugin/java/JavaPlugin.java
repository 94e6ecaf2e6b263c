// Stand-in for the Bukkit API: a plugin with its config.yml in its data folder, read by SnakeYAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    // Set by the server before onEnable().
    public File dataFolder;
    private FileConfiguration config;

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            if (Files.exists(file())) {
                config.putAll(Objects.requireNonNullElse(new Yaml().load(Files.readString(file())), Map.of()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.writeString(file(), new Yaml().dumpAsMap(getConfig()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Copies the config.yml bundled in the jar only when no file is there yet.
    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try {
            if (!Files.exists(file())) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path file() {
        return dataFolder.toPath().resolve("config.yml");
    }
}
