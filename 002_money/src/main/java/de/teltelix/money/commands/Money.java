/*
 * Reports balances. With no arguments a player sees their own; with one argument, a player holding
 * money.see sees an online player's balance; any other count gets a usage hint. Balances come from
 * MoneyAPI.getMoney, which reads 0 for names with no entry.
 */
package de.teltelix.money.commands;

import de.teltelix.money.api.MoneyAPI;
import de.teltelix.money.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Money implements CommandExecutor {
	
	@Override
	public boolean onCommand(final CommandSender s, Command cmd, String label, String[] args) {
		if (!(s instanceof Player)) {
			s.sendMessage(Main.noplayer.replace("&", "§"));
			return false;
		}
		final Player p = (Player)s;
		
		if (args.length == 0) {
			p.sendMessage(Main.pre.replace("&", "§") + "Du Besitzt " + MoneyAPI.getMoney(p) + Main.wahrung.replace("&", "§"));
		} else if (args.length == 1) {
			Player t = Bukkit.getPlayer(args[0]);	
			// The target is looked up before the permission check but is used only once the check
			// passes.
			if (!p.hasPermission("money.see")) {
				p.sendMessage(Main.noperm.replace("&", "§"));
			} else if (t != null) {
				p.sendMessage(Main.pre.replace("&", "§") + "Der Spieler " + t.getName() + " Besitzt " + MoneyAPI.getMoney(t) + Main.wahrung.replace("&", "§"));
			} else {
				p.sendMessage(Main.offplayer.replace("&", "§"));
			}
		} else {
			p.sendMessage(Main.pre + "Bitte Nutze /money <Spieler>".replace("&", "§"));
		}
		
		return false;
	}

}
