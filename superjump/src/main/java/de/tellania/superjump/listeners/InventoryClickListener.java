/*
 * Handles clicks in the setup screen of SetupManager.map and in the spectator screen, told apart
 * by title, and cancels every click in both so no item moves. Setup slots 10, 11, 13 and 14 store
 * the lobby, spectator, red and blue locations, slot 16 finishes the map, and in the spectator
 * screen a head teleports the clicker to the player it names.
 */
package de.tellania.superjump.listeners;

import de.tellania.superjump.SuperJump;
import de.tellania.superjump.utils.MessageHandler;
import de.tellania.superjump.utils.SetupManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

// Clicks in the setup screen and the spectator screen
public class InventoryClickListener implements Listener{

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		String title = e.getInventory().getTitle();
		// The null check has to come first, since replace with a null map would throw; with no map
		// in setup only the spectator title can match.
		if(SetupManager.map != null && title.equals(MessageHandler.gui_Name.replace("%map%", SetupManager.map))) {
			e.setCancelled(true);
			switch(e.getSlot()) {
			case 10:
				SuperJump.getConfigAPI().saveLocation(p.getLocation(), "Locations.Lobby");
				p.sendMessage(MessageHandler.lobbySet);
				break;
			case 11:
				SetupManager.setLocation(p, "Spectator");
				p.sendMessage(MessageHandler.spectatorSet);
				break;
			case 13:
				SetupManager.setLocation(p, "Red");
				p.sendMessage(MessageHandler.redSet);
				break;
			case 14:
				SetupManager.setLocation(p, "Blue");
				p.sendMessage(MessageHandler.blueSet);
				break;
			case 16:
				// Only a map with the lobby and all three locations can be finished
				String path = "Locations." + SetupManager.map;
				if(SuperJump.getConfigAPI().get().contains("Locations.Lobby") && SuperJump.getConfigAPI().get().contains(path + ".Spectator") && SuperJump.getConfigAPI().get().contains(path + ".Red") && SuperJump.getConfigAPI().get().contains(path + ".Blue")) {
					if(!SetupManager.list.contains(SetupManager.map)) {
						SetupManager.list.add(SetupManager.map);
					}
					SuperJump.getConfigAPI().get().set("Maps", SetupManager.list);
					SuperJump.getConfigAPI().get().set("Setuped", true);
					SuperJump.getConfigAPI().save();
					p.sendMessage(MessageHandler.setupFinish);
					p.closeInventory();
				}
				// Returns without reopening whether or not the map was finished; a missing
				// location leaves the screen open with no message.
				return;
			default:
				return;
			}
			// Opened again, so the marks show
			SetupManager.openSetupGUI(p);
		}else if(title.equals(MessageHandler.spectatoritem_gui_Name)) {
			e.setCancelled(true);
			ItemStack item = e.getCurrentItem();
			if(item != null && item.getType() == Material.SKULL_ITEM) {
				// Strips the color prefix that InteractListener put before the name; a player who
				// has left gives null and nothing happens.
				Player target = Bukkit.getPlayer(item.getItemMeta().getDisplayName().substring(MessageHandler.spectatoritem_gui_Color.length()));
				if(target != null) {
					p.teleport(target.getLocation());
				}
			}
		}
	}
}
