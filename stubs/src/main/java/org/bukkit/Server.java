// Stand-in for a Bukkit server: loads one plug-in through its plugin.yml, then feeds it the players' typed lines.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final List<String> commands = new ArrayList<>();
	private final JavaPlugin plugin;

	public Server(String jar, String... names) throws Exception {
		for(String name : names){
			String player = name.split(":")[0];
			players.put(player, new Player(this, player, name.endsWith(":op")));
		}
		ClassLoader loader = new URLClassLoader(new URL[]{new File(jar).toURI().toURL()}, Server.class.getClassLoader());
		String main = null;
		for(String line : new String(loader.getResourceAsStream("plugin.yml").readAllBytes()).split("\n")){
			if(line.startsWith("main:")){
				main = line.substring(5).trim();
			}
			// Any key indented by exactly two spaces counts as a command, whatever section it sits
			// in, unlike Bukkit, which reads only the commands section of the YAML.
			if(line.matches("  \\w+:\\s*")){
				commands.add(line.trim().replace(":", ""));
			}
		}
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args[0], Arrays.copyOfRange(args, 1, args.length));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			server.handle(in.nextLine());
		}
		server.plugin.onDisable();
	}

	public void handle(String line){
		String[] words = line.trim().split(" +");
		try{
			if(words[0].equals("weather")){
				boolean storm = words[1].equals("storm");
				pluginManager.callEvent(new WeatherChangeEvent(world, storm));
				world.storm = storm;
				return;
			}
			Player player = getPlayer(words[0]);
			if(words[1].startsWith("/")){
				String name = words[1].substring(1);
				if(commands.contains(name)){
					plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
				}else{
					player.sendMessage("Unknown command. Type \"/help\" for help.");
				}
				return;
			}
			// Block events start cancelled for any player who is not an op, which Bukkit does not
			// do.
			BlockEvent event = words[1].equals("break") ? new BlockBreakEvent(player, !player.isOp()) : new BlockPlaceEvent(player, !player.isOp());
			pluginManager.callEvent(event);
			System.out.println(player.getName() + (event.isCancelled() ? " may not " + words[1] + " that block" : " " + words[1] + "s a block"));
		}catch(Exception e){
			System.out.println("An internal error occurred: " + (e.getCause() == null ? e : e.getCause()));
		}
	}

	public Player getPlayer(String name){
		return players.get(name);
	}

	public World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}

	public void broadcastMessage(String message){
		for(Player player : players.values()){
			player.sendMessage(message);
		}
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}
}
