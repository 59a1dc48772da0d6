// Stand-in for the Bukkit API: only the members that the Money plugins call.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/** A joined player. Only operators have a permission, as no plugin here declares one. */
public class Player implements CommandSender {

	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return Bukkit.getServer().isOp(name);
	}
}
