// Stand-in for Bukkit's Material: the blocks and items SuperJump and a test course use.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, WOOD, GOLD_PLATE, BEACON, STAINED_CLAY, STAINED_GLASS_PANE, EMERALD_BLOCK, COMPASS, MAGMA_CREAM, SKULL_ITEM
}
