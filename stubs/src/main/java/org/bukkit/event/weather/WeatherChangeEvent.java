// Stand-in for the Bukkit API: a world's weather is about to change to the state it carries.
package org.bukkit.event.weather;

import org.bukkit.World;

/**
 * Unlike Bukkit's event, this one cannot be cancelled.
 */
public class WeatherChangeEvent {

	private final World world;
	private final boolean to;

	public WeatherChangeEvent(World world, boolean to){
		this.world = world;
		this.to = to;
	}

	public World getWorld(){
		return world;
	}

	public boolean toWeatherState(){
		return to;
	}
}
