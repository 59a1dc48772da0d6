/*
 * Handles /setmoney for players holding money.set. It replaces an online player's balance with the
 * given amount through MoneyAPI and confirms to the sender. Checks run in order: player sender,
 * permission, two arguments, online target, then number parsing.
 */
package de.teltelix.money.commands;

import de.teltelix.money.api.MoneyAPI;
import de.teltelix.money.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetMoney implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (!(s instanceof Player)) {
			s.sendMessage(Main.noplayer.replace("&", "§"));
			return false;
		}
		final Player p = (Player)s;		
		if (!p.hasPermission("money.set")) {
			p.sendMessage(Main.noperm.replace("&", "§"));
		} else {
			if (args.length != 2) {
				p.sendMessage(Main.pre.replace("&", "§") + "Bitte Nutze /setmoney <Spieler> <Betrag>".replace("&", "§"));
			} else {
				Player t = Bukkit.getPlayer(args[0]);
				if (t != null) {
					try {
							// Because '-' is removed first, "-10" sets the balance to 10 and "1-0"
							// parses as 10, so this command never stores a negative value.
							Integer i = Integer.valueOf(args[1].replace("-", ""));
							MoneyAPI.setMoney(t, i);
							// The confirmation echoes the stripped argument text rather than the
							// parsed number, so "007" is reported as 007 while 7 is stored.
							p.sendMessage(Main.pre.replace("&", "§") + "Du Hast Das Geld Des Spielers " + t.getName() + " auf " + args[1].replace("-", "") +  Main.wahrung + " Gesetzt".replace("&", "§"));
					} catch (Exception e) {
						p.sendMessage(Main.pre.replace("&", "§") + "Bitte Gib Eine Gültige Zahl an".replace("&", "§"));
					}	
				} else {
					p.sendMessage(Main.offplayer.replace("&", "§"));
				}
			}
		}


		return false;
	}

}
