/*
 * Watches the moves of red and blue players during a round: falling below Y 0 returns them to
 * their last checkpoint or team spawn, stepping on a gold pressure plate sets a checkpoint and
 * changes the block below, and standing on a beacon wins the round for their team.
 */
package de.tellania.superjump.listeners;

import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.utils.ConfigAPI;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

// Falling, checkpoints and the finish
public class MoveListener implements Listener{

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		boolean red = GameManager.red.contains(p);
		if(GameState.getCurrentGamestate() != GameState.INGAME || (!red && !GameManager.blue.contains(p))) {
			return;
		}
		Location to = e.getTo();
		Block under = to.clone().subtract(0, 1, 0).getBlock();
		if(to.getY() < 0) {
			// Back to the checkpoint, or to the spawn of the team
			Location checkpoint = GameManager.checkpoints.get(p);
			p.teleport(checkpoint != null ? checkpoint : red ? ConfigAPI.red : ConfigAPI.blue);
		}else if(to.getBlock().getType() == Material.GOLD_PLATE && MessageHandler.game_checkpoints_enabled) {
			Location checkpoint = GameManager.checkpoints.get(p);
			// Compares blocks, not exact positions, so moving about on the plate of the current
			// checkpoint neither repeats the message nor changes the block again.
			if(checkpoint == null || !checkpoint.getBlock().equals(to.getBlock())) {
				GameManager.checkpoints.put(p, to);
				p.sendMessage(MessageHandler.game_checkpoints_set);
				// Recorded by GameManager.setBlock so resetBlocks can put the block back.
				GameManager.setBlock(under, Material.STAINED_CLAY, red ? 14 : 11);
			}
		}else if(under.getType() == Material.BEACON) {
			if(red) {
				GameManager.win(GameManager.red, GameManager.blue, MessageHandler.teams_Red_Name);
			}else {
				GameManager.win(GameManager.blue, GameManager.red, MessageHandler.teams_Blue_Name);
			}
		}
	}
}
