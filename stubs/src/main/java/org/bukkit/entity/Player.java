// Stand-in for the Bukkit API: an online player; what is sent to it is printed as "[Name] message".
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final boolean op;
	private int health = 20;

	public Player(Server server, String name, boolean op){
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}

	public Server getServer(){
		return server;
	}

	public String getName(){
		return name;
	}

	public String getDisplayName(){
		return name;
	}

	public boolean isOp(){
		return op;
	}

	/**
	 * The permission name is ignored here: ops have all permissions, others none.
	 */
	public boolean hasPermission(String permission){
		return op;
	}

	public int getHealth(){
		return health;
	}

	public void setHealth(int health){
		this.health = health;
	}

	public void chat(String message){
		server.broadcastMessage("<" + name + "> " + message);
	}

	public World getWorld(){
		return server.getWorld("world");
	}

	/**
	 * This getter and the three below return fixed values, unlike Bukkit's live player state.
	 */
	public int getFoodLevel(){
		return 20;
	}

	public int getRemainingAir(){
		return 300;
	}

	public int getLevel(){
		return 0;
	}

	public int getTotalExperience(){
		return 0;
	}
}
