/*
 * Shows a player's rank, points, wins and loses from StatsAPI as five chat lines. With no argument
 * it shows the sender's own stats, and with one argument it shows those of the named player. Both
 * branches key the lookups by UUID string and fill the same message templates.
 */
package de.tellania.superjump.commands;

import de.tellania.superjump.mysql.StatsAPI;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// Command for StatsCommand
public class StatsCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Testing if the commandsender is a player
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// Testing args -> 0
			if(args.length == 0) {
				// Command to show your own stats
				String name = p.getName();
				// Each value comes from a separate StatsAPI call on the same UUID string.
				int rank = StatsAPI.getRank(p.getUniqueId().toString());
				int points = StatsAPI.getPoints(p.getUniqueId().toString());
				int wins = StatsAPI.getWins(p.getUniqueId().toString());
				int loses = StatsAPI.getLoses(p.getUniqueId().toString());
				p.sendMessage(MessageHandler.stats_Line1.replaceAll("%player%", name));
				p.sendMessage(MessageHandler.stats_Line2.replaceAll("%rank%", String.valueOf(rank)));
				p.sendMessage(MessageHandler.stats_Line3.replaceAll("%points%", String.valueOf(points)));
				p.sendMessage(MessageHandler.stats_Line4.replaceAll("%wins%", String.valueOf(wins)));
				p.sendMessage(MessageHandler.stats_Line5.replaceAll("%loses%", String.valueOf(loses)));
			}else if(args.length == 1) {
				// Command to show players stats
				OfflinePlayer op = Bukkit.getOfflinePlayer(args[0]);
				// The named player is resolved through Bukkit's offline player lookup, so the
				// target need not be online; the header shows the name that lookup returns rather
				// than args[0].
				String name = op.getName();
				int rank = StatsAPI.getRank(op.getUniqueId().toString());
				int points = StatsAPI.getPoints(op.getUniqueId().toString());
				int wins = StatsAPI.getWins(op.getUniqueId().toString());
				int loses = StatsAPI.getLoses(op.getUniqueId().toString());
				p.sendMessage(MessageHandler.stats_Line1.replaceAll("%player%", name));
				p.sendMessage(MessageHandler.stats_Line2.replaceAll("%rank%", String.valueOf(rank)));
				p.sendMessage(MessageHandler.stats_Line3.replaceAll("%points%", String.valueOf(points)));
				p.sendMessage(MessageHandler.stats_Line4.replaceAll("%wins%", String.valueOf(wins)));
				p.sendMessage(MessageHandler.stats_Line5.replaceAll("%loses%", String.valueOf(loses)));
			}else {
				// Two or more arguments fall through to the usage message.
				p.sendMessage(MessageHandler.wrongUsage.replaceAll("%command%", "/stats <Player>"));
			}
		}else {
			sender.sendMessage(MessageHandler.noConsole);
		}
		// Always true, so Bukkit never adds its own usage text.
		return true;
	}

}
