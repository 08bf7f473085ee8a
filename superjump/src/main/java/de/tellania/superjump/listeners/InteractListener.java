/*
 * Right-clicks with the quit item send the player to the lobby server, and right-clicks with the
 * spectator compass open a screen of player heads named spectatoritem_gui_Color plus the player
 * name, which InventoryClickListener reads back to teleport.
 */
package de.tellania.superjump.listeners;

import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.ItemBuilder;
import de.tellania.superjump.utils.MessageHandler;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// The quit item and the spectator compass
public class InteractListener implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		// Left-clicks and items without meta end here, so getItemMeta below has meta to read.
		if((e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) || item == null || !item.hasItemMeta()) {
			return;
		}
		String name = item.getItemMeta().getDisplayName();
		if(item.getType() == Material.MAGMA_CREAM && name.equals(MessageHandler.quititem_Name)) {
			p.sendMessage(MessageHandler.quititem_Quit);
			GameManager.sendToLobby(p);
		}else if(item.getType() == Material.COMPASS && name.equals(MessageHandler.spectatoritem_Name)) {
			// One head for each player of both teams
			ArrayList<Player> players = new ArrayList<>(GameManager.red);
			players.addAll(GameManager.blue);
			// Rounds up to whole rows of nine with at least one row: 10 players give (10 + 8) / 9
			// * 9 = 18 slots, and 0 players give 9.
			Inventory inv = Bukkit.createInventory(null, Math.max(9, (players.size() + 8) / 9 * 9), MessageHandler.spectatoritem_gui_Name);
			for(int i = 0; i < players.size() && i < inv.getSize(); i++) {
				inv.setItem(i, ItemBuilder.createItem(Material.SKULL_ITEM, 3, 1, MessageHandler.spectatoritem_gui_Color + players.get(i).getName()));
			}
			p.openInventory(inv);
		}
	}
}
