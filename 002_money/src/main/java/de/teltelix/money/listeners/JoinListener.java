package de.teltelix.money.listeners;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	public File money = new File("plugins/Money-System", "money.yml");
	public FileConfiguration config = YamlConfiguration.loadConfiguration(money);
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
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
