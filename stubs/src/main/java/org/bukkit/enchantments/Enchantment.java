// Stand-in for Bukkit's Enchantment: the one SuperJump marks items with.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment ARROW_DAMAGE = new Enchantment();
}
