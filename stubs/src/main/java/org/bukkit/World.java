// Stand-in for the Bukkit API: a world and its weather.
package org.bukkit;

public class World {

	private final String name;
	boolean storm;

	World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean hasStorm(){
		return storm;
	}
}
