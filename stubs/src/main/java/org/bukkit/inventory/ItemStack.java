// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	final Material type;
	final int amount;
	final short durability;
	ItemMeta meta = new ItemMeta();
	final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type; this.amount = amount; this.durability = damage;
	}

	public Material getType() { return type; }
	public short getDurability() { return durability; }
	public ItemMeta getItemMeta() { return meta.clone(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
	public boolean hasItemMeta() { return meta.hasDisplayName(); }
	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	/**
	 * This prints the display name, type and damage, leaving out the amount, not Bukkit's
	 * ItemStack{...} form.
	 */
	@Override
	public String toString() { return meta.getDisplayName() + " (" + type + ":" + durability + (enchantments.isEmpty() ? "" : ", enchanted") + ")"; }
}
