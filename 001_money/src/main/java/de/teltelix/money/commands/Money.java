/*
 * Shows balances: with no arguments the sender's own, which needs no permission, and with one name
 * another online player's, which needs money.see; more arguments get a usage hint.
 */
package de.teltelix.money.commands;

import de.teltelix.money.api.API;
import de.teltelix.money.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Money implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.noplayer);
			return false;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			p.sendMessage(Main.pre + "Du Besitzt " + API.getMoney(p) + Main.wahrung);
		}
		else if (args.length == 1){
			// The lookup happens before the permission check, but its result is used only when the
			// sender holds money.see.
			Player t = Bukkit.getPlayer(args[0]);
			if (!p.hasPermission("money.see")) {
				p.sendMessage(Main.noperm);
			}
			else {
				if (t != null) {
					p.sendMessage(Main.pre + "Der Spieler " + t.getName() + " Besitzt " + API.getMoney(t) + Main.wahrung);
				}
				else {
					p.sendMessage(Main.offplayer);
				}
			}
		}
		else {
			p.sendMessage(Main.pre + "Bitte Nutze /money <Spieler>");
		}
		// Every path returns false.
		return false;
	}

}
