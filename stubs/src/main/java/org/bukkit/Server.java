// Stand-in for a Bukkit 1.8 server (no server jar can be had): it holds the online players, one world,
// the scheduler and one plug-in, answers the session-server profile path for the players it has seen,
// and reads console verbs. It simulates nothing beyond what the verbs say.
package org.bukkit;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Server {

	public final File root;
	// Everything the host prints, colour codes kept, for tests to read.
	public final List<String> log = new ArrayList<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final Set<String> ops = new HashSet<>();
	// Names by UUID without dashes, of every player that has joined.
	final Map<String, String> seen = new HashMap<>();
	public final World world = new World("world");
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final Messenger messenger = new Messenger();
	public int maxPlayers;
	public boolean running = true;
	public JavaPlugin plugin;
	File pluginFile;
	final HttpServer sessions;
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { print(message); }
		public boolean hasPermission(String permission) { return true; }
		public String getName() { return "CONSOLE"; }
	};

	public Server(File root) throws IOException {
		this.root = root;
		// Each new Server silently replaces the static one, whereas Bukkit's setter refuses a
		// second server once one is set.
		Bukkit.server = this;
		Properties properties = new Properties();
		File file = new File(root, "server.properties");
		if(file.exists()) {
			try(Reader r = new FileReader(file)) { properties.load(r); }
		}
		// Only max-players is read from server.properties, and a missing file or key gives 20.
		maxPlayers = Integer.parseInt(properties.getProperty("max-players", "20"));
		sessions = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		sessions.createContext("/session/minecraft/profile/", ex -> {
			String path = ex.getRequestURI().getPath();
			String id = path.substring(path.lastIndexOf('/') + 1);
			String name = seen.get(id);
			byte[] body = ("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(name == null ? 204 : 200, name == null ? -1 : body.length);
			if(name != null) ex.getResponseBody().write(body);
			ex.close();
		});
		sessions.start();
		System.setProperty("superjump.sessionserver", "http://127.0.0.1:" + sessions.getAddress().getPort());
	}

	public void print(String line) {
		log.add(line);
		System.out.println(line.replaceAll("§.", ""));
	}

	// Loads a plug-in from its jar (or classes folder) and enables it.
	public void load(File file) throws IOException, ReflectiveOperationException {
		pluginFile = file;
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(root, "plugins/" + description.getName()), loader);
		print("Enabling " + description.getName() + " v" + description.getVersion());
		try {
			plugin.onEnable();
		} catch(RuntimeException e) {
			e.printStackTrace();
		}
	}

	public void disable() {
		if(plugin == null) return;
		print("Disabling " + plugin.getDescription().getName());
		try {
			plugin.onDisable();
		} catch(RuntimeException e) {
			e.printStackTrace();
		}
		// Every handler, task and channel is cleared because this host holds a single plug-in,
		// whereas Bukkit removes only the disabling plug-in's.
		pluginManager.handlers.clear();
		scheduler.cancelTasks();
		messenger.channels.clear();
		plugin = null;
	}

	public void reload() {
		disable();
		try {
			load(pluginFile);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void shutdown() {
		disable();
		sessions.stop(0);
		running = false;
		print("Server stopped");
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name) ? players.get(name) : new OfflinePlayer(name);
	}

	public Player join(String name) {
		Player p = new Player(name, ops.contains(name));
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		if(players.size() >= maxPlayers) login.disallow(PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
		pluginManager.callEvent(login);
		if(login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name + " refused: " + login.getKickMessage());
			return null;
		}
		players.put(name, p);
		seen.put(p.getUniqueId().toString().replace("-", ""), name);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		if(join.getJoinMessage() != null) print(join.getJoinMessage());
		return p;
	}

	public void quit(Player p) {
		PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
		pluginManager.callEvent(quit);
		if(quit.getQuitMessage() != null) print(quit.getQuitMessage());
		players.remove(p.getName());
	}

	public void dispatch(CommandSender sender, String line) {
		String[] a = line.substring(1).split(" +");
		PluginCommand command = plugin == null ? null : plugin.getCommand(a[0]);
		if(command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		command.getExecutor().onCommand(sender, command, a[0], Arrays.copyOfRange(a, 1, a.length));
	}

	// One console line: a verb of the README, a console command (/...), or "NAME: TEXT".
	public void execute(String line) {
		String[] a = line.trim().split(" +");
		Player p = players.get(a.length > 1 ? a[1] : "");
		try {
			switch(a[0]) {
			case "join": join(a[1]); break;
			case "quit": quit(p); break;
			case "op": ops.add(a[1]); if(p != null) p.op = true; break;
			case "click":
				Inventory inv = p.open;
				int slot = Integer.parseInt(a[2]);
				ItemStack item = inv.getItem(slot);
				InventoryClickEvent click = new InventoryClickEvent(p, inv, slot);
				pluginManager.callEvent(click);
				if(!click.isCancelled() && item != null) {
					inv.setItem(slot, null);
					print(p.getName() + " took " + item);
				}
				break;
			case "use": pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(Integer.parseInt(a[2])))); break;
			case "move":
				Location from = p.getLocation();
				Location to = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), from.getYaw(), from.getPitch());
				p.location = to;
				PlayerMoveEvent move = new PlayerMoveEvent(p, from, to);
				pluginManager.callEvent(move);
				// A cancelled move only puts the old location back, whereas Bukkit teleports the
				// player to from, which here would be printed.
				if(move.isCancelled()) p.location = from;
				break;
			case "block":
				Block block = world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				block.setType(Material.valueOf(a[4].toUpperCase()));
				block.setData(a.length > 5 ? Byte.parseByte(a[5]) : 0);
				break;
			case "board":
				Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
				if(o == null) { print(a[1] + " has no sidebar"); break; }
				print(o.getDisplayName());
				o.scores.entrySet().stream().sorted((x, y) -> y.getValue().getScore() - x.getValue().getScore())
						.forEach(e -> print("  " + e.getValue().getScore() + " " + e.getKey()));
				break;
			case "wait":
				// Ticks run back to back instead of in real time, 20 per waited second, so "wait
				// 1.5" runs 30, and they stop early once a task shuts the server down.
				for(int t = 0; t < 20 * Double.parseDouble(a[1]) && running; t++) scheduler.tick();
				break;
			case "ping":
				ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server");
				pluginManager.callEvent(ping);
				print("MOTD: " + ping.getMotd());
				break;
			case "stop": shutdown(); break;
			default:
				int colon = line.indexOf(": ");
				if(line.startsWith("/")) {
					dispatch(console, line);
				} else if(colon > 0 && players.containsKey(line.substring(0, colon))) {
					Player sender = players.get(line.substring(0, colon));
					String text = line.substring(colon + 2);
					if(text.startsWith("/")) {
						dispatch(sender, text);
					} else {
						// This fires on the console-reading thread, whereas Bukkit fires player
						// chat off the main thread.
						AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(sender, text);
						pluginManager.callEvent(chat);
						if(!chat.isCancelled()) print(String.format(chat.getFormat(), sender.getName(), chat.getMessage()));
					}
				} else {
					print("Unknown verb or player: " + line);
				}
			}
		} catch(RuntimeException e) {
			print("Could not run '" + line + "': " + e);
		}
	}

	// java -jar server.jar SuperJump.jar: loads the plug-in, then reads console lines until stop.
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while(server.running && (line = in.readLine()) != null) {
			if(!line.trim().isEmpty()) server.execute(line);
		}
		if(server.running) server.shutdown();
		System.exit(0);
	}
}
