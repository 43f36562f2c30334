// Stand-in for the Bukkit API: the chat colours pUtils uses, each printed as its colour code.
package org.bukkit;

public enum ChatColor {
	RED('c'), BLUE('9'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), GOLD('6'), AQUA('b'), WHITE('f'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00a7" + code;
	}
}
