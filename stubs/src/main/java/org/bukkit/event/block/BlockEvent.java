// Stand-in for the Bukkit API: a player's block event, which can be cancelled.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public abstract class BlockEvent {

	private final Player player;
	private boolean cancelled;

	BlockEvent(Player player, boolean cancelled){
		this.player = player;
		this.cancelled = cancelled;
	}

	public Player getPlayer(){
		return player;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
