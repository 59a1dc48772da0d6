// Stand-in for the Bukkit API: only the members that the Money plugins call.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Matches the exact name only. Bukkit also matches a name by its start.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
