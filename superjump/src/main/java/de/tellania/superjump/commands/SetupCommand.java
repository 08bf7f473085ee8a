/*
 * Handles /setup <Map>, which records the map name and opens a setup chest for the player, and can
 * build that 27-slot chest from the config. Each location entry shows a check mark and an
 * enchantment when its key exists under Locations, and a cross otherwise.
 */
package de.tellania.superjump.commands;

import de.tellania.superjump.SuperJump;
import de.tellania.superjump.utils.ItemBuilder;
import de.tellania.superjump.utils.MessageHandler;
import de.tellania.superjump.utils.SetupManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// Command for the SetupCommand
public class SetupCommand implements CommandExecutor{

	/**
	 * Only players holding superjump.setup or superjump.* get the GUI; the console and other
	 * non-player senders get the noConsole message.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Testing if the commandsender is a player
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// Testing permissions
			if(p.hasPermission("superjump.setup") || p.hasPermission("superjump.*")) {
				// Testing args -> 1
				if(args.length == 1) {
					// Command to open the inventory of the map
					SetupManager.map = args[0];
					// The map name is stored in the static SetupManager.map before the GUI opens,
					// and it stays there as shared state until the next /setup call replaces it.
					SetupManager.openSetupGUI(p);
					p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
				}else {
					p.sendMessage(MessageHandler.wrongUsage.replaceAll("%command%", "/setup <Map>"));
				}
			}else {
				p.sendMessage(MessageHandler.noPermission);
			}
		}else {
			sender.sendMessage(MessageHandler.noConsole);
		}
		// Returning true in every branch keeps Bukkit from printing the plugin.yml usage text;
		// error messages are sent here instead.
		return true;
	}
	
	// This method is used to create the inventory
	public void openSetupGUI(Player p) {
		// 27 slots make three rows of nine; slots 10, 11, 13, 14 and 16 all sit in the middle row.
		Inventory inv = Bukkit.createInventory(null, 27, MessageHandler.gui_Name);
		ItemStack glass = ItemBuilder.createItem(Material.STAINED_GLASS_PANE, 7, 1, "");
		// Every slot is first filled with a nameless glass pane, and the entries below overwrite
		// their own slots.
		for(int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, glass);
		}
		// Lobby
		if(SuperJump.getConfigAPI().get().contains("Locations.Lobby")){
			// The level 1 ARROW_DAMAGE enchantment is added only to mark a location that is
			// already set.
			inv.setItem(10, ItemBuilder.createItemEnchantment(Material.BEACON, 0, 1, MessageHandler.gui_Lobby + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		}else {
			inv.setItem(10, ItemBuilder.createItem(Material.BEACON, 0, 1, MessageHandler.gui_Lobby + " §c✖"));
		}
		// Spectator
		if(SuperJump.getConfigAPI().get().contains("Locations.Spectator")){
			inv.setItem(11, ItemBuilder.createItemEnchantment(Material.COMPASS, 0, 1, MessageHandler.gui_Spectator + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		}else {
			inv.setItem(11, ItemBuilder.createItem(Material.COMPASS, 0, 1, MessageHandler.gui_Spectator + " §c✖"));
		}
		// Red
		if(SuperJump.getConfigAPI().get().contains("Locations.Red")) {
			inv.setItem(13, ItemBuilder.createItemEnchantment(Material.STAINED_CLAY, 14, 1, MessageHandler.gui_Red + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		}else {
			inv.setItem(13, ItemBuilder.createItem(Material.STAINED_CLAY, 14, 1, MessageHandler.gui_Red + " §c✖"));
		}
		// Blue
		if(SuperJump.getConfigAPI().get().contains("Locations.Blue")) {
			inv.setItem(14, ItemBuilder.createItemEnchantment(Material.STAINED_CLAY, 11, 1, MessageHandler.gui_Blue + " §a✔", Enchantment.ARROW_DAMAGE, 1));
		}else {
			inv.setItem(14, ItemBuilder.createItem(Material.STAINED_CLAY, 11, 1, MessageHandler.gui_Blue + " §c✖"));
		}
		// Finish
		inv.setItem(16, ItemBuilder.createItem(Material.EMERALD_BLOCK, 0, 1, MessageHandler.gui_Finish));

		p.openInventory(inv);
	}
}
