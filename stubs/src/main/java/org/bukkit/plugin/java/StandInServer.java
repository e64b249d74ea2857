// Stand-in for the server: loads one plugin jar, then fires events as one player acts, read line by line.
package org.bukkit.plugin.java;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {

	static final String USAGE = "give <slot> <durability> [name] | hold <slot> | click air|block | hit | wait <ticks>";

	public final Actor player = new Actor();
	public final List<Ball> flying = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;
	private int taskIds;

	public static void main(String[] args) throws Exception {
		ClassLoader jar = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		StandInServer server = load(jar, new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.act(in.nextLine());
			} catch (RuntimeException e) {
				System.out.println(USAGE);
			}
		}
	}

	/** Reads plugin.yml, creates its main class with the data folder plugins/<name>/ under root and enables it. */
	public static StandInServer load(ClassLoader loader, File root) throws Exception {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(server, new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
		return server;
	}

	public void act(String line) throws InterruptedException {
		String[] words = line.trim().split(" ", 4);
		switch (words[0]) {
		case "give":
			String name = words.length > 3 ? ChatColor.translateAlternateColorCodes('&', words[3]) : null;
			player.slots[Integer.parseInt(words[1])] = new ItemStack(Material.WOOD_HOE, Short.parseShort(words[2]), name);
			break;
		case "hold":
			int slot = Integer.parseInt(words[1]);
			if (slot < 0 || slot > 8) {
				throw new IllegalArgumentException();
			}
			callEvent(new PlayerItemHeldEvent(player, slot));
			player.held = slot;
			break;
		case "click":
			Action action = Action.valueOf("RIGHT_CLICK_" + words[1].toUpperCase());
			ItemStack item = player.getItemInMainHand();
			if (action == Action.RIGHT_CLICK_BLOCK || item != null) {
				callEvent(new PlayerInteractEvent(player, action, item));
			}
			break;
		case "hit":
			if (flying.isEmpty()) {
				System.out.println("no snowball in flight");
				break;
			}
			Ball ball = flying.get(flying.size() - 1);
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(ball, 0);
			callEvent(hit);
			System.out.println("damage dealt: " + hit.getDamage());
			ball.remove();
			break;
		case "wait":
			for (int ticks = Integer.parseInt(words[1]); ticks > 0; ticks--) {
				Thread.sleep(50);
				tick++;
				for (Runnable task : new ArrayList<>(tasks.keySet())) {
					if (tasks.get(task) <= tick) {
						tasks.remove(task);
						task.run();
					}
				}
			}
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, so listeners are tied to no plugin; Bukkit binds them to it
	 * and refuses a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			// Only public handler methods are found here, whereas Bukkit also registers non-public
			// @EventHandler methods that the listener class declares.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace(System.out);
					}
				}
			}
		}
	}

	/**
	 * Ticks advance only during wait, unlike on a running server. Scheduling the same Runnable
	 * again replaces its earlier entry instead of adding a second task.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
		return ++taskIds;
	}

	public abstract class Thing implements Entity {

		public String name;
		public boolean gravity = true, removed;
		private final UUID id = UUID.randomUUID();

		public String getCustomName() {
			return name;
		}

		public void setCustomName(String name) {
			this.name = name;
		}

		/**
		 * Empty body: the flag is dropped, whereas on Bukkit it shows the custom name above the
		 * entity.
		 */
		public void setCustomNameVisible(boolean flag) {
		}

		public void setGravity(boolean gravity) {
			this.gravity = gravity;
		}

		public void remove() {
			if (flying.remove(this)) {
				removed = true;
				System.out.println(name + " removed");
			}
		}

		public UUID getUniqueId() {
			return id;
		}
	}

	public class Ball extends Thing implements Snowball {

		private final ProjectileSource shooter;

		public Ball(ProjectileSource shooter) {
			this.shooter = shooter;
		}

		public ProjectileSource getShooter() {
			return shooter;
		}
	}

	public class Actor extends Thing implements Player, PlayerInventory {

		public final ItemStack[] slots = new ItemStack[9];
		public final List<String> said = new ArrayList<>();
		private int held;

		public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
			Ball ball = new Ball(this);
			flying.add(ball);
			return projectile.cast(ball);
		}

		public PlayerInventory getInventory() {
			return this;
		}

		public void sendMessage(String message) {
			said.add(message);
			System.out.println(message);
		}

		public ItemStack getItem(int index) {
			return slots[index] == null || slots[index].getAmount() < 1 ? null : slots[index];
		}

		public ItemStack getItemInMainHand() {
			return getItem(held);
		}
	}
}
