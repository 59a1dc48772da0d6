/*
 * Gives each joining player who has no balance entry a starting balance of 1000, written to the
 * shared money file.
 */
package de.teltelix.money.listeners;

import de.teltelix.money.api.MoneyAPI;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	/**
	 * Both fields alias MoneyAPI's static objects, so the 1000 written here is what
	 * MoneyAPI.getMoney later reads.
	 */
	public File money = MoneyAPI.money;
	public FileConfiguration config = MoneyAPI.config;
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// This checks whether the key exists, not its value, so a stored balance of 0 is kept and
		// not reset to 1000.
		if (config.get("Player." + e.getPlayer().getName()) == null) {
			config.set("Player." + e.getPlayer().getName(), 1000);
			try {
				config.save(money);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
}
