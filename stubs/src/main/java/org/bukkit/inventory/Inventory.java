// Stand-in for Bukkit's Inventory: a titled row of slots; it prints as its title and named items.
package org.bukkit.inventory;

public class Inventory {

	final String title;
	final ItemStack[] items;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return items.length; }
	public String getTitle() { return title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void clear() { java.util.Arrays.fill(items, null); }

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("\"" + title + "\" (" + items.length + " slots)");
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null && !items[i].getItemMeta().getDisplayName().isEmpty()) s.append(" | ").append(i).append(": ").append(items[i]);
		}
		return s.toString();
	}
}
