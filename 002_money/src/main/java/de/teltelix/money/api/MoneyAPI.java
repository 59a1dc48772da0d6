/*
 * Keeps each player's balance as an int under the YAML key "Player.<name>" in one shared in-memory
 * configuration, loaded from plugins/Money-System/money.yml. The add, remove and set methods
 * change that value and then write the whole file back. payMoney is built from add and remove.
 * Other classes, such as JoinListener, hold references to this same config object, so their writes
 * and these see each other.
 */
package de.teltelix.money.api;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MoneyAPI {
	
	public static File money = new File("plugins/Money-System", "money.yml");
	/**
	 * The file is read once, when the class is first used; nothing here reloads it afterwards.
	 */
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(money);
	
//******************************  ADD MONEY  ***************************************
	public static void addMoney(Player p, int money) {
		// A missing key reads as 0, so adding 50 for a player with no entry stores 50.
		config.set("Player." + p.getName(), config.getInt("Player." + p.getName()) + money);
		try {
			config.save(MoneyAPI.money);
		} catch (IOException e) {
		}
	}
	
//******************************  SET MONEY  ***************************************
	public static void setMoney(Player p, int money) {
		config.set("Player." + p.getName(), money);
		try {
			config.save(MoneyAPI.money);
		} catch (IOException e) {
		}
	}
	
//******************************  REMOVE MONEY  ***************************************
	public static void removeMoney(Player p, int money) {
		// No lower bound is applied here: a balance of 20 minus 50 stores -20.
		config.set("Player." + p.getName(), config.getInt("Player." + p.getName()) - money);
		try {
			config.save(MoneyAPI.money);
		} catch (IOException e) {
		}
	}
	
//******************************  GET MONEY  ***************************************
	public static Integer getMoney(Player p) {
		return config.getInt("Player." + p.getName());
	}
	
//******************************  PAY THE MONEY ***************************************	
	public static void payMoney(Player p, Player t, int money) {
		// The target is credited before the sender is debited, so a self-payment cancels out: 100
		// plus 30, then minus 30, leaves 100.
		MoneyAPI.addMoney(t, money);
		MoneyAPI.removeMoney(p, money);
		try {
			config.save(MoneyAPI.money);
		} catch (IOException e) {
		}
	}
}
