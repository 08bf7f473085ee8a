package de.tellania.superjump.commands;

import de.tellania.superjump.mysql.MySQL;
import de.tellania.superjump.utils.MessageHandler;
import de.tellania.superjump.utils.UUIDFetcher;

import java.sql.ResultSet;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// Command for top10 command
public class Top10Command implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Testing if the commandsender is a player
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// Testing args -> 0
			if(args.length == 0) {
				// Command to open the top10 list in chat
				sendTop10(p);
			}else {
				p.sendMessage(MessageHandler.wrongUsage.replaceAll("%command%", "/top"));
			}
		}else {
			sender.sendMessage(MessageHandler.noConsole);
		}
		return true;
	}

	// This method sends the top10 players via mysql in chat
	public void sendTop10(Player p) {
		// Returns at most 10 rows, highest points first. The order among equal points is left
		// to the database.
		try(ResultSet rs = MySQL.getResult("SELECT * FROM StatsAPI ORDER BY POINTS DESC LIMIT 10")) {
			// Ranks come from row order, so players with equal points still get consecutive,
			// different ranks.
			int rank = 1;
			p.sendMessage(MessageHandler.stats_top10_Header);
			while(rs.next()) {
				String uuid = rs.getString("UUID");
				int points = rs.getInt("POINTS");
				// UUID.fromString throws on a malformed stored value, which ends the list at that
				// row.
				p.sendMessage(MessageHandler.stats_top10_Lines.replaceAll("%rank%", String.valueOf(rank)).replaceAll("%target%", UUIDFetcher.getName(UUID.fromString(uuid))).replaceAll("%points%", String.valueOf(points)));
				rank++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
