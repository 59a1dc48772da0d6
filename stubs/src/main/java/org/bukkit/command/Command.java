// Stand-in for the Bukkit API: only the members that the Money plugins call.
package org.bukkit.command;

/** A command that a plugin.yml declares; it goes to the executor set for it. */
public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
