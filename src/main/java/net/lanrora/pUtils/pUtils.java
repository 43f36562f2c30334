/*
 * Bukkit plugin that logs enable and disable, hands itself to the event listener, and answers a
 * set of chat commands from players. onEnable must run first: it fills the logger that onDisable
 * uses and sets the listener's static plugin reference before registering the listener. onCommand
 * dispatches on the command name through one chain of checks. Each branch validates its arguments,
 * resolves the target player by name, checks a permission node, then acts and replies to the
 * sender. Senders that are not players skip every branch and get false.
 */
package net.lanrora.pUtils;

import java.util.Arrays;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class pUtils extends JavaPlugin {
	
	/**
	 * Obtained in onEnable and null until then, so onDisable relies on onEnable having run.
	 */
	Logger log;
	
	public void onEnable(){
		
		this.log = this.getLogger();
		log.info("pUtils v0.1 Enabled - by exampledev (ExampleUser)");
		// The static field is set before registration so the weather handler can reach the server
		// as soon as events arrive.
		pUtilsListener.plugin = this;
        this.getServer().getPluginManager().registerEvents(new pUtilsListener(), this);
	}
	
	public void onDisable(){
		log.info("pUtils v0.1 Disabled - by exampledev (ExampleUser)");
	}
	
	
	/**
	 * Returns true once a branch has replied, which tells Bukkit the command was handled.
	 * Returning false makes Bukkit show the usage text configured for the command.
	 */
	public  boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// The cast below needs a Player, and every permission check runs against this same sender.
		if(sender instanceof Player){
			Player sPlayer = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("death")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Please specify a player.");
					return true;
				}
				// The target is looked up before the permission check, so a sender without
				// permission still learns whether the named player is online.
				Server server = sender.getServer();
				Player player = server.getPlayer(args[0]);
				if(player == null){
					sender.sendMessage(ChatColor.RED + "Player not found.");
					return true;
				}
				if(sPlayer.hasPermission("putils.death")){
					// Health zero kills the target, and the broadcast that follows reaches every
					// online player, not only the two involved.
					player.setHealth(0);
					sender.sendMessage(ChatColor.BLUE + "You have successfully killed " + ChatColor.RED + player.getName() );
					this.getServer().broadcastMessage(ChatColor.DARK_GRAY + sender.getName()+ ChatColor.GRAY + " forced " + ChatColor.DARK_GRAY + player.getName() + ChatColor.GRAY + " to die");
				}else{
					sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
				}
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("heal")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Please specify a player.");
					return true;
				}
				Server server = sender.getServer();
				Player player = server.getPlayer(args[0]);
				if(player == null){
					sender.sendMessage(ChatColor.RED + "Player not found.");
					return true;
				}
				if(sPlayer.hasPermission("putils.heal")){
					// 20 is the standard full health of a player.
					player.setHealth(20);
					sender.sendMessage(ChatColor.BLUE + "You have successfully healed " + ChatColor.RED + player.getName() );
					player.sendMessage(ChatColor.BLUE + "You have been healed by " + ChatColor.RED + sender.getName());
				}else{
					sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
				}
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("mimic")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Please specify a player.");
					return true;
				}
				// At least two arguments are needed: the target name plus one or more words of
				// message.
				if(args.length < 2){
					sender.sendMessage(ChatColor.RED + "Please specify the message to send");
					return true;
				}
				Server server = sender.getServer();
				Player player = server.getPlayer(args[0]);
				if(player == null){
					sender.sendMessage(ChatColor.RED + "Player not found.");
					return true;
				}
				if(sPlayer.hasPermission("putils.mimic")){
					// The words after the target name are rejoined with single spaces, so
					// ["Bob","hi","there"] gives "hi there" and any extra spacing the sender typed
					// is lost.
					String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
					// Player.chat sends the text as if the target had typed it.
					player.chat(message);
					player.sendMessage(ChatColor.RED + sender.getName() + ChatColor.BLUE + " has made you say " + ChatColor.GREEN + message);
				}else{
					sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
				}
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("sethealth")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Please specify a player.");
					return true;
				}
				// The regex admits only non-negative whole numbers, so "-5" or "7.5" get this
				// reply. A digit string above Integer.MAX_VALUE still passes and makes parseInt
				// throw NumberFormatException.
				if(args.length < 2 || !args[1].matches("\\d+")){
					sender.sendMessage(ChatColor.RED + "Please specify the health.");
					return true;
				}
				Server server = sender.getServer();
				Player player = server.getPlayer(args[0]);
				if(player == null){
					sender.sendMessage(ChatColor.RED + "Player not found.");
					return true;
				}
				// This is gated by the putils.mimic node, the same one /mimic checks.
				if(sPlayer.hasPermission("putils.mimic")){
					player.setHealth(Integer.parseInt(args[1]));
					// The reply echoes the typed args[0] and args[1] rather than the resolved name
					// or the parsed number, so "007" is shown exactly as typed.
					sender.sendMessage(ChatColor.BLUE + args[0] + "s current health is now: " + ChatColor.GREEN + args[1]);
					player.sendMessage(ChatColor.BLUE + "Your health has been set to "+ ChatColor.GREEN + args[1] + ChatColor.BLUE + " by " + ChatColor.RED + sender.getName());
				}else{
					sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
				}
				return true;
			}
			// The help listing needs no arguments and no permission.
			if(cmd.getName().equalsIgnoreCase("putils")){
				sender.sendMessage(ChatColor.GOLD + "pUtils"
									+ ChatColor.GREEN + " Help");
				sender.sendMessage(ChatColor.BLUE + "<> - Required "
									+ ChatColor.GREEN + "[] - Optional" );
				sender.sendMessage(ChatColor.BLUE + "/death <player> "
									+ ChatColor.GREEN + "Kills the specified player");
				sender.sendMessage(ChatColor.BLUE + "/heal <player> "
									+ ChatColor.GREEN + "Heals the specified player");
				sender.sendMessage(ChatColor.BLUE + "/sethealth <player> <health> "
				                            + ChatColor.GREEN + "Sets the specified health for the specified player");
				sender.sendMessage(ChatColor.BLUE + "/mimic <player> <message> "
				                            + ChatColor.GREEN + "Makes the player say the specified thing");
				sender.sendMessage(ChatColor.BLUE + "/pinfo <player> "
										+ ChatColor.GREEN + "Gets info on specified player");
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("pinfo")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Please specify a player.");
					return true;
				}
				Server server = sender.getServer();
				Player player = server.getPlayer(args[0]);
				if(player == null){
					sender.sendMessage(ChatColor.RED + "Player not found.");
					return true;
				}
				// This is also gated by putils.mimic.
				if(sPlayer.hasPermission("putils.mimic")){
					
					String dispname = player.getDisplayName();
					String name = player.getName();
					int hunger = player.getFoodLevel();
					int health = player.getHealth();
					World world = player.getWorld();
					int air = player.getRemainingAir();
					int level = player.getLevel();
					int xp = player.getTotalExperience();
					
					sender.sendMessage(ChatColor.GOLD + "[pUtils] " + ChatColor.BLUE + "Player info for " + ChatColor.GREEN + name +  ChatColor.GOLD + " =---" );
					sender.sendMessage(ChatColor.BLUE + "Name: " + ChatColor.GREEN + name);
					sender.sendMessage(ChatColor.BLUE + "Display Name: " + ChatColor.GREEN + dispname);
					sender.sendMessage(ChatColor.BLUE + "Food/Hunger Level: " + ChatColor.GREEN + hunger);
					sender.sendMessage(ChatColor.BLUE + "Health: " + ChatColor.GREEN + health);
					sender.sendMessage(ChatColor.BLUE + "World: " + ChatColor.GREEN + world.getName());
					sender.sendMessage(ChatColor.BLUE + "Remaining Air: " + ChatColor.GREEN + air);
					sender.sendMessage(ChatColor.BLUE + "XP Level: " + ChatColor.GREEN + level);
					sender.sendMessage(ChatColor.BLUE + "Total XP: " + ChatColor.GREEN + xp);
				}else{
					sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
				}
				return true;
			}
			
			if(cmd.getName().equalsIgnoreCase("get")){
				Server server = this.getServer();
				// Three arguments are needed, and the third must name a loaded world.
				// Short-circuit evaluation keeps args[2] from being read when fewer than three
				// were given.
				if(args.length < 3 || server.getWorld(args[2]) == null){
					sender.sendMessage(ChatColor.RED + "Usage: /get weather <player> <world>");
					return true;
				}
				server.getPlayer(args[1]);
				if(sPlayer.hasPermission("putils.get")){
					// Only the "weather" subject is handled, so any other first argument from a
					// permitted sender gets no reply.
					if("weather".equals(args[0])){
						World world = server.getWorld(args[2]);
						// A world reports "raining" when hasStorm is true and "sunny" otherwise.
						boolean storm = world.hasStorm();
						String worldName = world.getName();
						if(storm){
							sender.sendMessage("The weather in " + ChatColor.AQUA + worldName + ChatColor.WHITE + " is raining.");
						}else{
							sender.sendMessage("The weather in " + ChatColor.AQUA + worldName + ChatColor.WHITE + " is sunny.");
						}
					
					}
				}else{
					sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
				}
			}
			// This is reached after the /get branch or when no branch matched the command name.
			// With no arguments it prompts for a player, and the method returns false in every
			// case.
			if(args.length == 0){
				sender.sendMessage(ChatColor.RED + "Please specify a player.");
			}
			
			}
		return false;
	}

}
