/*
 * Picks the map to play and builds the setup inventory used to place map locations. The map list
 * is read from the Maps entry of the main configuration once, when the class is first loaded;
 * chooseMap stores a random entry in currentMap. map names the map being set up and must be set
 * before openSetupGUI or setLocation runs. setLocation saves the player's position under
 * Locations.<map>.<what>, and openSetupGUI checks those same paths to mark each entry as set or
 * missing.
 */
package de.tellania.superjump.utils;

import de.tellania.superjump.SuperJump;

import io.netty.util.internal.ThreadLocalRandom;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SetupManager {

	public static String map;
	
	/**
	 * Evaluated once at class initialization, so Maps entries added to the config later are not
	 * seen, and the config API must be ready before this class is first used.
	 */
	public static List<String> list = SuperJump.getConfigAPI().get().getStringList("Maps");
	public static String currentMap;

	public static void chooseMap() {
		// nextInt needs a positive bound, so an empty list throws here; with three maps id is 0, 1
		// or 2.
		Integer id = ThreadLocalRandom.current().nextInt(list.size());
		currentMap = list.get(id);
	}
	
	public static String getMaps() {
		// Example: [Castle, Forest] becomes "Castle, Forest"; brackets inside a map name are
		// removed as well.
		return String.valueOf(list).replace("[", "").replace("]", "");
	}
	
	public static void openSetupGUI(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9*3, MessageHandler.gui_Name.replace("%map%", SetupManager.map));
		
		ItemStack glass = ItemBuilder.createItem(Material.STAINED_GLASS_PANE, 7, 1, "");
		
		// Fills all 27 slots first; the entries below then overwrite slots 10, 11, 13, 14 and 16.
		for(int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, glass);
		}
		
		
		// The lobby path has no map part, so it counts as set for every map; a set entry gets an
		// enchantment and a green check, a missing one a red cross.
		if(SuperJump.getConfigAPI().get().contains("Locations.Lobby")) {
			inv.setItem(10, ItemBuilder.createItemEnchantment(Material.BEACON, 0, 1, MessageHandler.gui_Lobby + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		} else {
			inv.setItem(10, ItemBuilder.createItem(Material.BEACON, 0, 1, MessageHandler.gui_Lobby + " §c✖"));
		}
		
		if(SuperJump.getConfigAPI().get().contains("Locations." + SetupManager.map + ".Spectator")) {
			inv.setItem(11, ItemBuilder.createItemEnchantment(Material.COMPASS, 0, 1, MessageHandler.gui_Spectator.replace("%map%", SetupManager.map) + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		} else {
			inv.setItem(11, ItemBuilder.createItem(Material.COMPASS, 0, 1, MessageHandler.gui_Spectator.replace("%map%", SetupManager.map) + " §c✖"));
		}
		
		if(SuperJump.getConfigAPI().get().contains("Locations." + SetupManager.map + ".Red")) {
			inv.setItem(13, ItemBuilder.createItemEnchantment(Material.STAINED_CLAY, 14, 1, MessageHandler.gui_Red.replace("%map%", SetupManager.map) + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		} else {
			inv.setItem(13, ItemBuilder.createItem(Material.STAINED_CLAY, 14, 1, MessageHandler.gui_Red.replace("%map%", SetupManager.map) + " §c✖"));
		}
		
		if(SuperJump.getConfigAPI().get().contains("Locations." + SetupManager.map + ".Blue")) {
			inv.setItem(14, ItemBuilder.createItemEnchantment(Material.STAINED_CLAY, 11, 1, MessageHandler.gui_Blue.replace("%map%", SetupManager.map) + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		} else {
			inv.setItem(14, ItemBuilder.createItem(Material.STAINED_CLAY, 11, 1, MessageHandler.gui_Blue.replace("%map%", SetupManager.map) + " §c✖"));
		}
		
		
		inv.setItem(16, ItemBuilder.createItem(Material.EMERALD_BLOCK, 0, 1, MessageHandler.gui_Finish.replace("%map%", SetupManager.map)));
		
		p.openInventory(inv);
	}
	
	public static void setLocation(Player p, String what) {		
		// Example: map "Castle" and what "Red" store at Locations.Castle.Red, the path
		// openSetupGUI tests.
		SuperJump.getConfigAPI().saveLocation(p.getLocation(), "Locations." + SetupManager.map + "." + what);
	}
}
