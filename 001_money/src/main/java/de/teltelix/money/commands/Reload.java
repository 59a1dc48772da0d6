/*
 * Rereads the plugin config and refreshes the message texts for any sender, console included,
 * holding money.reload; others get no reply.
 */
package de.teltelix.money.commands;

import de.teltelix.money.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("money.reload")) {
			Main.getPlugin().initConfig();
			sender.sendMessage(Main.pre + "Du Hast Die Config Reloadet");
		}
		return false;
	}

}
