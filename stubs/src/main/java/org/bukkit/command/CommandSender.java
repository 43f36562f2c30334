// Stand-in for the Bukkit API: who sends a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);

	Server getServer();

	String getName();
}
