/*
 * Transfers money between online players: it parses the amount, refuses when the sender's stored
 * balance is below it, and otherwise moves it through API.payMoney.
 */
package de.teltelix.money.commands;

import de.teltelix.money.api.API;
import de.teltelix.money.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pay implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.noplayer);
			return false;
		}
		Player p = (Player) sender;
		if (args.length != 2) {
			p.sendMessage(Main.pre + "Bitte Nutze /pay <Spieler> <Betrag>");
		}
		else {
			Player t = Bukkit.getPlayer(args[0]);
			if (t != null) {
				try {
					// Minus signs are removed, so "-20" pays 20.
					Integer amount = Integer.valueOf(args[1].replace("-", ""));
					// With a balance of 100, paying 100 passes and 101 is refused; paying oneself
					// also passes and leaves the balance unchanged, since payMoney adds then
					// removes the same amount.
					if (API.getMoney(p) < amount) {
						p.sendMessage(Main.pre + "Du Hast Nicht Genug Geld");
					}
					else {
						API.payMoney(p,t,amount);
						p.sendMessage(Main.pre + "Du Hast Dem Spieler " + t.getName() + " " + args[1].replace("-", "") + Main.wahrung + " Gegeben");
					}
				}
				catch(Exception e) {
					p.sendMessage(Main.pre + "Bitte Gib Eine Gültige Zahl an");
				}
			}
			else {
				p.sendMessage(Main.offplayer);
			}
		}
		return false;
	}

}
