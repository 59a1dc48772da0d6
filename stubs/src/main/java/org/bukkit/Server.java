// Stand-in for a Minecraft server: loads plugin jars and reads console lines, the host's part and no more.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Console lines:
 * join NAME (NAME joins), op NAME (NAME becomes an operator),
 * NAME: CMD ARGS (the joined player NAME types /CMD ARGS), CMD ARGS (the console types it), stop.
 */
public final class Server {

	final Map<String, Player> players = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final Set<String> ops = new HashSet<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PrintStream out;
	final CommandSender console = new CommandSender() {

		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private Server(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out, args);
	}

	/** Enables the plugins in these jars or folders, reads console lines until stop or their end, and disables them. */
	public static void run(BufferedReader in, PrintStream out, String... pluginPaths) throws Exception {
		// Each run replaces the server that Bukkit returns; in Bukkit, setting its server a second
		// time throws.
		Server server = Bukkit.server = new Server(out);
		for (String path : pluginPaths) {
			ClassLoader loader = new URLClassLoader(new URL[] { new File(path).toURI().toURL() }, Server.class.getClassLoader());
			String main = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)).getString("main");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
			server.plugins.add(plugin);
			plugin.onEnable();
		}
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.read(line.split(" "));
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	private void read(String[] words) throws ReflectiveOperationException {
		if (words[0].equals("join") && words.length == 2) {
			Player player = new Player(words[1]);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op") && words.length == 2) {
			ops.add(words[1]);
		} else if (words[0].endsWith(":")) {
			String name = words[0].substring(0, words[0].length() - 1);
			if (players.containsKey(name)) {
				dispatch(players.get(name), Arrays.copyOfRange(words, 1, words.length));
			} else {
				print(name + " is not online");
			}
		} else {
			dispatch(console, words);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		for (JavaPlugin plugin : plugins) {
			Command command = words.length == 0 ? null : plugin.getCommand(words[0]);
			if (command != null) {
				// The result of execute is dropped, so an executor returning false prints nothing
				// here, unlike Bukkit, which then sends the usage from plugin.yml.
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	public void print(String line) {
		out.println(line);
	}
}
