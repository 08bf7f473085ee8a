// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	final Inventory inventory;
	final int slot;

	/**
	 * It takes no click type or inventory action, both of which Bukkit's event carries.
	 */
	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		this.player = player; this.inventory = inventory; this.slot = slot;
	}

	public Player getWhoClicked() { return player; }
	public Inventory getInventory() { return inventory; }
	public int getSlot() { return slot; }
	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
}
