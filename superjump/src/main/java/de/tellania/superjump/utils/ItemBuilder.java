package de.tellania.superjump.utils;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Builds named items
public class ItemBuilder {
	
	// Item with a sub id and a display name
	public static ItemStack createItem(Material material, int subId, int amount, String name) {
		ItemStack item = new ItemStack(material, amount, (short) subId);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	// The same item with an enchantment
	public static ItemStack createItemEnchantment(Material material, int subId, int amount, String name, Enchantment enchantment, int level) {
		ItemStack item = createItem(material, subId, amount, name);
		item.addUnsafeEnchantment(enchantment, level);
		return item;
	}
}
