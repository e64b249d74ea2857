/*
 * Runs the plugin end to end: each test loads it through StandInServer over a temporary root,
 * sometimes writing config.yml first. It then replays player actions and checks snowballs,
 * durability, chat lines and hit damage. Helpers build a config with a 60000 ms cooldown, a
 * one-second range and per-gun damage. Others give the chat lines expected for a held gun and fire
 * a tagged snowball hit. The wait action really sleeps 50 ms per tick, so millisecond cooldowns
 * pass in real time alongside the ticks that drive scheduled tasks.
 */
package me.LanleTo.MTWapens;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.LanleTo.MTWapens.Events.GunShot;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.projectiles.ProjectileSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MTWapensTest {

	/** Each gun: its name with & colours, its snowball's tag and its ammo count. */
	static final String[][] GUNS = { { "&8Desert Eagle", "MTWAPENSDesert", "7" }, { "&8Magnum 44", "MTWAPENSMagnum", "8" },
			{ "&8Glock 19", "MTWAPENSGlock", "10" }, { "&7Walther P99", "MTWAPENSWalther", "10" }, { "&fM16A4", "MTWAPENSM16A4", "25" } };

	@TempDir
	File root;

	/** Starts the plugin as the server does, over the given config.yml or, with null, the default one. */
	StandInServer start(String config) throws Exception {
		// Writing the file before loading means saveDefaultConfig finds it and keeps it.
		if (config != null) {
			new File(root, "plugins/MTWapens").mkdirs();
			Files.write(new File(root, "plugins/MTWapens/config.yml").toPath(), config.getBytes(UTF_8));
		}
		return StandInServer.load(getClass().getClassLoader(), root);
	}

	/** A long cooldown, a range of one second and damage 1 to 5 for the guns in order. */
	static String config(String message) {
		// The quotes stop YAML reading a leading & as an anchor, so &aRaak stays a plain string.
		String config = "Entity geraakt: '" + message + "'\n";
		for (int i = 0; i < GUNS.length; i++) {
			String gun = GUNS[i][0].substring(2);
			// Gun i gets damage i+1, so the Glock 19 at index 2 gets 3, and a hit shows which
			// gun's entry was read.
			config += gun + " Cooldown: 60000\n" + gun + " Range In Seconden: 1\n" + gun + " Damage: " + (i + 1) + "\n";
		}
		return config;
	}

	static List<String> lines(int durability, String ammo) {
		return Arrays.asList("§9Durability: §a" + durability, "§9Ammo: §a∞§f/§c" + ammo);
	}

	double hit(StandInServer server, ProjectileSource shooter, String tag) {
		// Built through the server instance and never added to flying, so only the hit handlers
		// see it.
		StandInServer.Ball ball = server.new Ball(shooter);
		ball.setCustomName(tag);
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(ball, 4);
		server.callEvent(hit);
		return hit.getDamage();
	}

	@Test
	void startWritesTheDefaultConfigAndKeepsAnExistingOne() throws Exception {
		start(null);
		Path config = new File(root, "plugins/MTWapens/config.yml").toPath();
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config));
		start(config("x"));
		assertEquals(config("x"), new String(Files.readAllBytes(config), UTF_8));
	}

	@Test
	void eachGunShootsOnceWithinItsCooldownAndItsSnowballLivesItsRange() throws Exception {
		for (String[] gun : GUNS) {
			StandInServer server = start(config("x"));
			server.act("give 0 3 " + gun[0]);
			// The second click lands within the 60000 ms cooldown, so exactly one snowball flies
			// and durability drops once, from 3 to 2.
			server.act("click air");
			server.act("click air");
			assertEquals(1, server.flying.size(), gun[0]);
			StandInServer.Ball snowball = server.flying.get(0);
			assertEquals(gun[1], snowball.name);
			assertFalse(snowball.gravity);
			assertEquals(2, server.player.slots[0].getDurability());
			assertEquals(lines(2, gun[2]), server.player.said);
			// Range 1 second is 20 ticks: the snowball is alive after 19 and removed on the 20th.
			server.act("wait 19");
			assertFalse(snowball.removed, gun[0]);
			server.act("wait 1");
			assertTrue(snowball.removed, gun[0]);
		}
	}

	@Test
	void aShotAfterTheCooldownFiresAndTheLastOneTakesTheGun() throws Exception {
		StandInServer server = start(null);
		server.act("give 0 2 &8Desert Eagle");
		server.act("click air");
		// 21 ticks sleep at least 1050 ms of real time before the second click.
		server.act("wait 21");
		server.act("click air");
		assertEquals(2, server.flying.size());
		// Two shots from durability 2 leave the main hand reading null, which getItem gives for an
		// empty slot or an amount below 1.
		assertNull(server.player.getItemInMainHand());
	}

	@Test
	void aGunInTheOffHandUsesItsOwnShots() throws Exception {
		StandInServer server = start(null);
		server.act("give 0 1");
		ItemStack offHand = new ItemStack(Material.WOOD_HOE, 3, "§8Desert Eagle");
		// The event carries the off-hand stack, so only that stack loses durability; the unnamed
		// main-hand hoe keeps 1.
		server.callEvent(new PlayerInteractEvent(server.player, Action.RIGHT_CLICK_AIR, offHand));
		assertEquals(2, offHand.getDurability());
		assertEquals(1, server.player.getItemInMainHand().getDurability());
		assertEquals(lines(2, "7"), server.player.said);
	}

	@Test
	void noShotOnABlockOtherColourOrOtherItem() throws Exception {
		StandInServer server = start(null);
		server.act("give 0 5 &8Desert Eagle");
		server.act("click block");
		server.act("give 1 5 &7Desert Eagle");
		// Slot 1 differs only by colour code and slot 2 only by material, so neither may fire.
		server.player.slots[2] = new ItemStack(Material.STICK, 5, "§8Desert Eagle");
		for (int slot = 1; slot < 3; slot++) {
			server.act("hold " + slot);
			server.act("click air");
		}
		ItemStack enchanted = new ItemStack(Material.WOOD_HOE, 5, null) {
			public boolean hasItemMeta() {
				return true;
			}
		};
		// Called directly to check that an item with meta but a null display name is skipped
		// without throwing.
		new GunShot().PlayerInteract(new PlayerInteractEvent(server.player, Action.RIGHT_CLICK_AIR, enchanted));
		assertTrue(server.flying.isEmpty());
		assertTrue(server.player.said.isEmpty());
		assertEquals(5, server.player.slots[0].getDurability());
	}

	@Test
	void eachGunsHitSetsItsDamageAndSendsTheMessage() throws Exception {
		StandInServer server = start(config("&aRaak"));
		for (int i = 0; i < GUNS.length; i++) {
			assertEquals(i + 1, hit(server, server.player, GUNS[i][1]), GUNS[i][0]);
		}
		assertEquals(Collections.nCopies(GUNS.length, "§aRaak"), server.player.said);
	}

	@Test
	void hitMessageNoneAndUntaggedOrNonPlayerSnowballs() throws Exception {
		// With the message NoNe the damage is still set, but no chat is sent.
		StandInServer server = start(config("NoNe"));
		assertEquals(1, hit(server, server.player, "MTWAPENSDesert"));
		assertEquals(4, hit(server, server.player, null));
		assertEquals(4, hit(server, null, "MTWAPENSDesert"));
		assertTrue(server.player.said.isEmpty());
	}

	@Test
	void holdingEachGunShowsItsLinesAndNothingElseDoes() throws Exception {
		StandInServer server = start(null);
		List<String> expected = new ArrayList<>();
		for (int i = 0; i < GUNS.length; i++) {
			server.act("give " + i + " " + (i + 2) + " " + GUNS[i][0]);
			server.act("hold " + i);
			expected.addAll(lines(i + 2, GUNS[i][2]));
		}
		server.act("give 5 3");
		// An unnamed hoe, a stick with a gun's name and two empty slots must add no lines.
		server.player.slots[6] = new ItemStack(Material.STICK, 3, "§8Desert Eagle");
		for (int slot = 5; slot < 9; slot++) {
			server.act("hold " + slot);
		}
		assertEquals(expected, server.player.said);
	}
}
