package de.tellania.superjump.utils;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

// Names of players by their UUID, from the session server
public class UUIDFetcher {
	
	private static HashMap<UUID, String> names = new HashMap<>();
	
	// Asks the session server once per UUID, null when it has no answer
	public static String getName(UUID uuid) {
		if(names.containsKey(uuid)) {
			return names.get(uuid);
		}
		String url = System.getProperty("superjump.sessionserver", "https://sessionserver.mojang.com") + "/session/minecraft/profile/" + uuid.toString().replace("-", "");
		try(InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
			String name = new JsonParser().parse(reader).getAsJsonObject().get("name").getAsString();
			names.put(uuid, name);
			return name;
		} catch (IOException | RuntimeException e) {
			System.out.println("[UUIDFetcher] No name for " + uuid + ": " + e);
			return null;
		}
	}
}
