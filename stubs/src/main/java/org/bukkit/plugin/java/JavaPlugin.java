// Stand-in for the Bukkit API: only the members that the Money plugins call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** A plugin, described by the plugin.yml beside its class; its data lives in plugins/<name>. */
public abstract class JavaPlugin {

	private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration description = org.bspfsystems.yamlconfiguration.file.YamlConfiguration
			.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
	private final File configFile = new File("plugins/" + getName(), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return description.getString("name");
	}

	/** The command that plugin.yml declares under this name, else null. */
	public Command getCommand(String name) {
		return description.contains("commands." + name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Unlike Bukkit, takes no defaults from a config.yml in the jar.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
