/*
 * Handles /start, which shortens the lobby countdown to 11 so a round begins sooner.
 */
package de.tellania.superjump.commands;

import de.tellania.superjump.countdown.CountdownManager;
import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// Command for the StartCommand
public class StartCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Testing if the commandsender is a player
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// Testing permissions
			if(p.hasPermission("superjump.start") || p.hasPermission("superjump.*")) {
				// Testing args -> 0
				if(args.length == 0) {
					// Command to start a round
					if(GameState.getCurrentGamestate() == GameState.LOBBY) {
						// At least two players must be online.
						if(Bukkit.getOnlinePlayers().size() > 1) {
							// Only a countdown between 12 and 30 is lowered. At 25 it becomes 11
							// and the player is told the round started. At 11 or below the player
							// is told it already started. Above 30 nothing changes and no message
							// is sent.
							if(CountdownManager.countdown <= 30) {
								if(CountdownManager.countdown > 11) {
									CountdownManager.countdown = 11;
									p.sendMessage(MessageHandler.start_Started);
								}else {
									p.sendMessage(MessageHandler.start_AlreadyStarted);
								}
							}
						}else {
							p.sendMessage(MessageHandler.game_MorePlayers);
						}
					}else {
						p.sendMessage(MessageHandler.start_AlreadyStarted);
					}
				}else {
					p.sendMessage(MessageHandler.wrongUsage.replaceAll("%command%", "/start"));
				}
			}else {
				p.sendMessage(MessageHandler.noPermission);
			}
		}else {
			sender.sendMessage(MessageHandler.noConsole);
		}
		return true;
	}

}
