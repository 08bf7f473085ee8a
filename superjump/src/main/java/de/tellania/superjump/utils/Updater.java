/*
 * Compares the plugin's version with the first line read from the URL under Updater.URL in the
 * plugin config and prints which case holds. Any exception, including a malformed URL, is caught
 * and printed rather than thrown.
 */
package de.tellania.superjump.utils;

import de.tellania.superjump.SuperJump;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

// Checks for a newer version
public class Updater {
	
	// The first line behind Updater.URL is the newest version
	public static void checkUpdates() {
		String version = SuperJump.getInstance().getDescription().getVersion();
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(SuperJump.getConfigAPI().get().getString("Updater.URL")).openStream()))) {
			String newest = reader.readLine();
			// Plain string equality decides, with no numeric ordering of versions.
			if(version.equals(newest)) {
				System.out.println("[UPDATER] You are using the newest version of SuperJump (" + version + ").");
			}else {
				System.out.println("[UPDATER] A newer version of SuperJump is available: " + newest + " (installed: " + version + ").");
			}
		} catch (Exception e) {
			System.out.println("[UPDATER] The update check failed: " + e);
		}
	}
}
