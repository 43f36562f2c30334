/*
 * Bukkit event listener that the plugin class registers, after first setting the static plugin
 * field. The block break and place handlers check a permission but leave the event uncancelled
 * either way. Each weather change is announced to every online player.
 */
package net.lanrora.pUtils;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class pUtilsListener implements Listener {


	public static pUtils plugin;
	
	@EventHandler
	public void BlockBreak(BlockBreakEvent event){
		Player p = event.getPlayer();
		// Both branches pass false, so the outcome does not depend on the permission.
		if(p.hasPermission("putils.block.break")){
			event.setCancelled(false);
		}else{
			event.setCancelled(false);}
	}
	
	@EventHandler
	public void BlockPlace(BlockPlaceEvent event){
		Player p = event.getPlayer();
		if(p.hasPermission("putils.block.place")){
			event.setCancelled(false);
		}else{
			event.setCancelled(false);
		}	
	}
	
	@EventHandler
	public void WeatherChange(WeatherChangeEvent event){
		World world = event.getWorld();
		Server server = plugin.getServer();
		// toWeatherState is true when the world is turning to rain or storm.
		if(event.toWeatherState()){
			server.broadcastMessage(ChatColor.BOLD + "**" + ChatColor.RED + "Weather has turned stormy in" + ChatColor.AQUA + world.getName() + ChatColor.WHITE + "**");	
		}
		else{
			server.broadcastMessage(ChatColor.BOLD + "**" + ChatColor.YELLOW + "Weather has turned sunny in" + ChatColor.AQUA + world.getName() + ChatColor.WHITE + "**");
				
		}
	}
	
}
