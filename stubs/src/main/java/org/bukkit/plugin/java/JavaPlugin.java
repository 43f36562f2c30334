// Stand-in for the Bukkit API: the class a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	private Server server;

	public final void init(Server server){
		this.server = server;
	}

	public Server getServer(){
		return server;
	}

	/**
	 * Here a plain logger named after the class, not Bukkit's plugin logger.
	 */
	public Logger getLogger(){
		return Logger.getLogger(getClass().getSimpleName());
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
