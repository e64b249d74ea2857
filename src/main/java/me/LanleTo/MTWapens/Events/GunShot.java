/*
 * Turns specially named wooden hoes into guns. A right-click in the air fires a gravity-free
 * snowball, spends one durability point, starts a cooldown and tells the player the gun's state,
 * and a delayed task later removes the snowball. Each snowball carries a hidden custom name for
 * its weapon, and the damage handler reads that name back to replace the hit's damage with the
 * weapon's configured value. The two handlers share only the plugin config and these tag strings,
 * which must match exactly. Per-weapon settings come from config keys made of the weapon name plus
 * "Cooldown", "Range In Seconden" or "Damage".
 */
package me.LanleTo.MTWapens.Events;

import me.LanleTo.MTWapens.Main;
import me.LanleTo.MTWapens.Utils.Cooldown;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;

/**
 * Both handlers receive events only once this class is registered as a listener with the server.
 */
public class GunShot implements Listener {

    /**
     * This instance supplies the config read on every shot and hit, and it owns the scheduled
     * removal tasks.
     */
    private Plugin plugin = Main.getPlugin(Main.class);

	
	/**
	 * The five branches differ only in display name, snowball tag, config key prefix and the shown
	 * magazine size. A new weapon needs a branch here, a matching one in EntityDamage and one in
	 * onGunHold.
	 */
	@EventHandler
	public void PlayerInteract(PlayerInteractEvent e) {
		// Only clicks into air count; right-clicking a block is a different action and fires
		// nothing.
		if (e.getAction() == Action.RIGHT_CLICK_AIR) {
			// An item must be a wooden hoe and also carry the exact coloured display name, so a
			// hoe named in another colour is not a gun.
			if (e.getItem().getType() == Material.WOOD_HOE && e.getItem().getItemMeta().getDisplayName() != null) {
				if (e.getItem().hasItemMeta() && e.getItem().getItemMeta().getDisplayName().equals(ChatColor.DARK_GRAY + "Desert Eagle")) {
					// While Cooldown reports the player as not ready, the whole shot is skipped,
					// including the durability cost.
					if (Cooldown.checkCooldown(e.getPlayer())) {
						Snowball snowball = (Snowball) e.getPlayer().launchProjectile(Snowball.class);
						// EntityDamage compares against this tag to pick the damage key, so the
						// two strings must stay identical.
						snowball.setCustomName("MTWAPENSDesert");
						snowball.setCustomNameVisible(false);
						// With gravity off, the snowball flies straight until it hits something or
						// the delayed task removes it.
						snowball.setGravity(false);
						// Durability is used here as a remaining shot count: each shot lowers it
						// by one, e.g. 5 becomes 4. It is read and written on the item that fired.
						int dura = e.getItem().getDurability() - 1;
						e.getItem().setDurability((short) dura);
						Cooldown.setCooldown(e.getPlayer(), plugin.getConfig().getInt("Desert Eagle Cooldown"));
						e.getPlayer().sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN +
								e.getItem().getDurability());
						// The ammo line is fixed text. The infinity sign and the magazine size are
						// constants per weapon and are not read from the item.
						e.getPlayer().sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
								+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "7");
						// The delay is in server ticks, so the configured seconds are multiplied
						// by 20. For example, 3 gives 60 ticks, after which remove is called on
						// the snowball, capping its range.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							
							@Override
							public void run() {
								snowball.remove();
							}
						}, (plugin.getConfig().getInt("Desert Eagle Range In Seconden") * 20));
						// On the last shot durability goes from 1 to 0, and setting the amount to
						// 0 takes the gun out of the player's hand.
						if (e.getItem().getDurability() < 1) {
							e.getItem().setAmount(0);
						}
					}
				} else if (e.getItem().hasItemMeta() && e.getItem().getItemMeta().getDisplayName().equals(ChatColor.DARK_GRAY + "Magnum 44")) {
					if (Cooldown.checkCooldown(e.getPlayer())) {
						Snowball snowball = (Snowball) e.getPlayer().launchProjectile(Snowball.class);
						snowball.setCustomName("MTWAPENSMagnum");
						snowball.setCustomNameVisible(false);
						snowball.setGravity(false);
						int dura = e.getItem().getDurability() - 1;
						e.getItem().setDurability((short) dura);
						Cooldown.setCooldown(e.getPlayer(), plugin.getConfig().getInt("Magnum 44 Cooldown"));
						e.getPlayer().sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN +
								e.getItem().getDurability());
						e.getPlayer().sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
								+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "8");
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							
							@Override
							public void run() {
								snowball.remove();
							}
						}, (plugin.getConfig().getInt("Magnum 44 Range In Seconden") * 20));
						if (e.getItem().getDurability() < 1) {
							e.getItem().setAmount(0);
						}
					}
				} else if (e.getItem().hasItemMeta() && e.getItem().getItemMeta().getDisplayName().equals(ChatColor.DARK_GRAY + "Glock 19")) {
					if (Cooldown.checkCooldown(e.getPlayer())) {
						Snowball snowball = (Snowball) e.getPlayer().launchProjectile(Snowball.class);
						snowball.setCustomName("MTWAPENSGlock");
						snowball.setCustomNameVisible(false);
						snowball.setGravity(false);
						int dura = e.getItem().getDurability() - 1;
						e.getItem().setDurability((short) dura);
						Cooldown.setCooldown(e.getPlayer(), plugin.getConfig().getInt("Glock 19 Cooldown"));
						e.getPlayer().sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN +
								e.getItem().getDurability());
						e.getPlayer().sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
								+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "10");
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							
							@Override
							public void run() {
								snowball.remove();
							}
						}, (plugin.getConfig().getInt("Glock 19 Range In Seconden") * 20));
						if (e.getItem().getDurability() < 1) {
							e.getItem().setAmount(0);
						}
					}
				} else if (e.getItem().hasItemMeta() && e.getItem().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Walther P99")) {
					if (Cooldown.checkCooldown(e.getPlayer())) {
						Snowball snowball = (Snowball) e.getPlayer().launchProjectile(Snowball.class);
						snowball.setCustomName("MTWAPENSWalther");
						snowball.setCustomNameVisible(false);
						snowball.setGravity(false);
						int dura = e.getItem().getDurability() - 1;
						e.getItem().setDurability((short) dura);
						Cooldown.setCooldown(e.getPlayer(), plugin.getConfig().getInt("Walther P99 Cooldown"));
						e.getPlayer().sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN +
								e.getItem().getDurability());
						e.getPlayer().sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
								+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "10");
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							
							@Override
							public void run() {
								snowball.remove();
							}
						}, (plugin.getConfig().getInt("Walther P99 Range In Seconden") * 20));
						if (e.getItem().getDurability() < 1) {
							e.getItem().setAmount(0);
						}
					}
				} else if (e.getItem().hasItemMeta() && e.getItem().getItemMeta().getDisplayName().equals(ChatColor.WHITE + "M16A4")) {
					if (Cooldown.checkCooldown(e.getPlayer())) {
						Snowball snowball = (Snowball) e.getPlayer().launchProjectile(Snowball.class);
						snowball.setCustomName("MTWAPENSM16A4");
						snowball.setCustomNameVisible(false);
						snowball.setGravity(false);
						int dura = e.getItem().getDurability() - 1;
						e.getItem().setDurability((short) dura);
						Cooldown.setCooldown(e.getPlayer(), plugin.getConfig().getInt("M16A4 Cooldown"));
						e.getPlayer().sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN +
								e.getItem().getDurability());
						e.getPlayer().sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
								+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "25");
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							
							@Override
							public void run() {
								snowball.remove();
							}
						}, (plugin.getConfig().getInt("M16A4 Range In Seconden") * 20));
						if (e.getItem().getDurability() < 1) {
							e.getItem().setAmount(0);
						}
					}
				}
				
			}
		}
	}
	/**
	 * Runs for every entity-damages-entity event but acts only on a snowball tagged by
	 * PlayerInteract and shot by a player; every other hit keeps its normal damage.
	 */
	@EventHandler
	public void EntityDamage(EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Snowball) {
			Snowball snowball = (Snowball) e.getDamager();
			// Snowballs without a tag have no custom name, which is why the null test comes before
			// equals.
			if(snowball.getCustomName() != null && snowball.getCustomName().equals("MTWAPENSDesert")) {
				if (snowball.getShooter() instanceof Player) {
					Player shooter = (Player) snowball.getShooter();
					// Replaces the event's damage with the configured integer for this weapon; for
					// example, a value of 8 sets the damage to 8.
					e.setDamage(plugin.getConfig().getInt("Desert Eagle Damage"));
	        		// All weapons share this hit message. Setting "Entity geraakt" to none, in any
	        		// letter case, turns it off; otherwise its & codes become colours.
	        		if(!plugin.getConfig().getString("Entity geraakt").equalsIgnoreCase("none")) {
	        			shooter.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Entity geraakt")));
	        		}
				}
			} else if(snowball.getCustomName() != null && snowball.getCustomName().equals("MTWAPENSMagnum")) {
				if (snowball.getShooter() instanceof Player) {
					Player shooter = (Player) snowball.getShooter();
					e.setDamage(plugin.getConfig().getInt("Magnum 44 Damage"));
	        		if(!plugin.getConfig().getString("Entity geraakt").equalsIgnoreCase("none")) {
	        			shooter.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Entity geraakt")));
	        		}
				}
			} else if(snowball.getCustomName() != null && snowball.getCustomName().equals("MTWAPENSGlock")) {
				if (snowball.getShooter() instanceof Player) {
					Player shooter = (Player) snowball.getShooter();
					e.setDamage(plugin.getConfig().getInt("Glock 19 Damage"));
	        		if(!plugin.getConfig().getString("Entity geraakt").equalsIgnoreCase("none")) {
	        			shooter.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Entity geraakt")));
	        		}
				}
			} else if(snowball.getCustomName() != null && snowball.getCustomName().equals("MTWAPENSWalther")) {
				if (snowball.getShooter() instanceof Player) {
					Player shooter = (Player) snowball.getShooter();
					e.setDamage(plugin.getConfig().getInt("Walther P99 Damage"));
	        		if(!plugin.getConfig().getString("Entity geraakt").equalsIgnoreCase("none")) {
	        			shooter.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Entity geraakt")));
	        		}
				}
			} else if(snowball.getCustomName() != null && snowball.getCustomName().equals("MTWAPENSM16A4")) {
				if (snowball.getShooter() instanceof Player) {
					Player shooter = (Player) snowball.getShooter();
					e.setDamage(plugin.getConfig().getInt("M16A4 Damage"));
	        		if(!plugin.getConfig().getString("Entity geraakt").equalsIgnoreCase("none")) {
	        			shooter.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Entity geraakt")));
	        		}
				}
			}
		}
	}	
}
