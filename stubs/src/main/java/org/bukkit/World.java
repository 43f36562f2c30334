// Stand-in for the Bukkit API: a world and its weather.
package org.bukkit;

public class World {

	private final String name;
	boolean thunderstorm;

	World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean hasStorm(){
		return thunderstorm;
	}

	public boolean isThundering(){
		return thunderstorm;
	}

	public String toString(){
		return name;
	}
}
