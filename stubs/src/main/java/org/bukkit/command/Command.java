// Stand-in for Bukkit's Command.
package org.bukkit.command;

public class Command {

	final String name;

	public Command(String name) { this.name = name; }
}
