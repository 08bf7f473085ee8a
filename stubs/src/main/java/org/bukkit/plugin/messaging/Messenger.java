// Stand-in for Bukkit's Messenger: the outgoing channels that plug-ins registered.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {

	public final Set<String> channels = new HashSet<>();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { channels.add(channel); }
}
