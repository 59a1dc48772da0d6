/*
 * Stores each player's integer balance under "Player.<name>" in one YAML file loaded once at class
 * initialization; every write updates that shared in-memory config, which other classes also use,
 * and saves it immediately.
 */
package de.teltelix.money.api;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class API {
	
	public static File money = new File("plugins/Money", "money.yml");
	
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(money);
	
	/**
	 * A missing entry reads as 0, so adding 50 to an unknown name stores 50.
	 */
	public static void addMoney(Player p, int amount) {
		config.set("Player." + p.getName(), config.getInt("Player." + p.getName()) + amount);
		try {
			config.save(money);
		} catch (IOException e) {
			
		}
	}
	
	public static void setMoney(Player p, int amount) {
		config.set("Player." + p.getName(), amount);
		try {
			config.save(money);
		} catch (IOException e) {
			
		}
	}
	
	/**
	 * No floor is applied: 30 minus 50 stores -20.
	 */
	public static void removeMoney(Player p, int amount) {
		config.set("Player." + p.getName(), config.getInt("Player." + p.getName()) - amount);
		try {
			config.save(money);
		} catch (IOException e) {
			
		}
	}
	public static Integer getMoney(Player p) {
		return config.getInt("Player." + p.getName());
	}
	public static void payMoney(Player p, Player t, int amount) {
		addMoney(t,amount);
		removeMoney(p,amount);
		try {
			config.save(money);
		} catch (IOException e) {
			
		}
	}
	
	
}
