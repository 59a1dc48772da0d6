/*
 * Plugin entry point. It loads message texts from config.yml into static fields, writes a CONSOLE
 * entry into its money file, registers the join listener and binds the five command executors. The
 * static strings start with built-in defaults that initConfig overwrites during onEnable, so the
 * command classes read whichever values were set last. The plugin instance is kept in a static
 * field for getPlugin and getInstance.
 */
package de.teltelix.money.main;

import de.teltelix.money.commands.AddMoney;
import de.teltelix.money.commands.Money;
import de.teltelix.money.commands.Pay;
import de.teltelix.money.commands.RemoveMoney;
import de.teltelix.money.commands.SetMoney;
import de.teltelix.money.listeners.JoinListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main plugin;
	
	public static Main getPlugin() {
		return plugin;
	}

	public static String pre = "[Server] ";
	public static String noperm = Main.pre + "You dont have any permission to do that";
	public static String noplayer = Main.pre + "You are not a player";
	public static String offplayer = Main.pre + "This player is offline";
	public static String wahrung = "$";
	/**
	 * This path uses the plugin's name, while MoneyAPI uses a fixed folder name; the two resolve
	 * to the same file only when those names match.
	 */
	public File money = new File("plugins/" + getName(), "money.yml");
	public FileConfiguration moneyfile = YamlConfiguration.loadConfiguration(money);
	
	@Override
	public void onEnable() {
		plugin = this;
		// Runs before the console messages below so that they already use the configured prefix.
		initConfig();
		Bukkit.getConsoleSender().sendMessage(Main.pre + "§aConfig is Initialized".replace("&", "§"));
		Bukkit.getConsoleSender().sendMessage(Main.pre + "§a$$ §eMoney - System Enabled §a$$".replace("&", "§"));
		final PluginManager pm = Bukkit.getPluginManager();
		// Stored as an empty string, not a number; read through getInt, a non-number comes back as
		// 0.
		moneyfile.set("Player.CONSOLE", "");
		try {
			moneyfile.save(money);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//Listener
		pm.registerEvents(new JoinListener(), this);
		
		//Commands
		getCommand("addmoney").setExecutor(new AddMoney());
		getCommand("removemoney").setExecutor(new RemoveMoney());
		getCommand("setmoney").setExecutor(new SetMoney());
		getCommand("pay").setExecutor(new Pay());
		getCommand("money").setExecutor(new Money());
	}
	
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§a$$ §eMoney - System Disabled §a$$");
	}
	
	public void initConfig() {
		this.reloadConfig();
		FileConfiguration config = getConfig();
		// addDefault together with copyDefaults(true) makes saveConfig write any missing keys into
		// config.yml, while existing values are kept.
		config.addDefault("Money.Prefix", "[Server] ");
		config.addDefault("Money.No.Permissions", "You dont have any permission to do that");
		config.addDefault("Money.No.Player", "You are not a player");
		config.addDefault("Money.Offline Player", "This player is offline");
		config.addDefault("Money.Currency", "$");
		config.options().copyDefaults(true);
		Main.pre = config.getString("Money.Prefix");
		// Each message is the prefix followed by its configured text, so the prefix "[Bank] " and
		// the text "No access" give "[Bank] No access".
		Main.noperm = Main.pre + config.getString("Money.No.Permissions");
		Main.noplayer = Main.pre + config.getString("Money.No.Player");
		Main.offplayer = Main.pre + config.getString("Money.Offline Player");
		Main.wahrung = config.getString("Money.Currency");	
		this.saveConfig();
	}  

    public static Main getInstance() {
        return plugin;
    }
}
