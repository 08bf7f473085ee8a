// Stand-in for Bukkit's ItemMeta: the display name.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {

	String displayName = "";

	/**
	 * This gives "" when no name is set, whereas Bukkit gives null.
	 */
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name == null ? "" : name; }
	public boolean hasDisplayName() { return !displayName.isEmpty(); }

	@Override
	public ItemMeta clone() {
		ItemMeta meta = new ItemMeta();
		meta.displayName = displayName;
		return meta;
	}
}
