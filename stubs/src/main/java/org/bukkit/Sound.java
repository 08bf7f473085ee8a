// Stand-in for Bukkit's Sound; the stand-in host plays none.
package org.bukkit;

public enum Sound {
	CHEST_OPEN
}
