/*
 * Checks the update check against a local HTTP server and the metrics line against the bStats
 * config file, reading the plug-in's console output through out.
 */
package de.tellania.superjump;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import de.tellania.superjump.utils.Updater;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class ServicesTest {

	/**
	 * Captures what run prints by swapping System.out for an auto-flushing buffer; the finally
	 * restores the old stream even when run throws, so later tests still print to the console.
	 */
	static String out(Runnable run) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString();
	}

	@Test
	public void updaterNamesNewestVersionOrFailure() throws Exception {
		TestServer.start("");
		// A one-element array lets the handler lambda see the version changed between checks.
		String[] answer = {"1.0"};
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", ex -> {
			byte[] body = (answer[0] + "\nnotes").getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		http.start();
		SuperJump.getConfigAPI().get().set("Updater.URL", "http://127.0.0.1:" + http.getAddress().getPort() + "/version");
		assertTrue(out(Updater::checkUpdates).contains("newest version of SuperJump (1.0)"));
		answer[0] = "2.0";
		assertTrue(out(Updater::checkUpdates).contains("newer version of SuperJump is available: 2.0"));
		http.stop(0);
		// With the HTTP server stopped the request fails, and the updater must report that instead
		// of a version.
		assertTrue(out(Updater::checkUpdates).contains("update check failed"));
	}

	@Test
	public void metricsLineFollowsTheBStatsFile() throws Exception {
		Server server = TestServer.start("");
		File file = new File(server.root, "plugins/bStats/config.yml");
		assertTrue(new String(Files.readAllBytes(file.toPath())).contains("serverUuid"));
		assertTrue(out(server::reload).contains("[METRICS]"));
		Files.write(file.toPath(), "enabled: false\nserverUuid: x\n".getBytes());
		// Metrics output follows the file: once enabled is false, a reload prints no metrics line.
		assertFalse(out(server::reload).contains("[METRICS]"));
	}
}
