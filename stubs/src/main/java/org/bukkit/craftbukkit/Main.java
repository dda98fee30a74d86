// Stand-in, not the real server.
package org.bukkit.craftbukkit;

import static java.lang.Integer.parseInt;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.TileEntityFurnace;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enables the plug-ins in plugins/, plays one player's actions from standard input, a line each, then disables them.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static Server run(BufferedReader in, PrintStream out) throws Exception {
		Server server = new Server(out);
		Bukkit.setServer(server);
		List<JavaPlugin> plugins = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			JavaPlugin plugin = JavaPlugin.load(server, jar);
			plugin.onEnable();
			plugins.add(plugin);
			out.println("enabled " + jar.getName());
		}
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				play(server, line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				out.println("cannot " + line + ": " + e);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		out.println("stopped");
		return server;
	}

	private static void play(Server server, String[] words) {
		Player player = server.player;
		ItemStack hand = player.getItemInHand();
		PluginManager events = server.getPluginManager();
		// Coordinates are parsed only from lines of four or five words; other lines get a null
		// block, so a block action there throws and run prints it as cannot.
		Block block = words.length > 3 && words.length < 6 ? server.world.getBlockAt(parseInt(words[1]), parseInt(words[2]), parseInt(words[3])) : null;
		String done;
		switch (words[0]) {
		case "craft":
			player.setItemInHand(server.craft(Arrays.stream(words, 1, 10).map(Material::valueOf).toArray(Material[]::new)));
			done = "hand " + player.getItemInHand();
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(words[1])));
			done = "hand " + player.getItemInHand();
			break;
		case "place":
			Material before = block.getType();
			block.setType(hand.getType());
			done = "placed " + hand;
			if (events.callEvent(new BlockPlaceEvent(block, hand)).isCancelled()) {
				block.setType(before);
				done = "place cancelled";
			}
			break;
		case "break":
			BlockBreakEvent broken = new BlockBreakEvent(block, player);
			// Any fifth word makes the break start cancelled, and the block drops and turns to AIR
			// only if a listener then clears the flag.
			broken.setCancelled(words.length > 4);
			done = "break cancelled";
			if (!events.callEvent(broken).isCancelled()) {
				server.world.dropItemNaturally(block.getLocation(), new ItemStack(block.getType()));
				block.setType(Material.AIR);
				done = "broken";
			}
			break;
		case "click":
			boolean cancelled = events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block)).isCancelled();
			done = cancelled ? "click cancelled" : "clicked " + block.getType();
			break;
		case "put":
			// The held item goes on its slot; own clicks it below the furnace, shift moves it in from there, hopper feeds it.
			boolean fuel = TileEntityFurnace.isFuel(CraftItemStack.asNMSCopy(hand));
			boolean own = words.length > 4, shift = own && !words[4].equals("own");
			done = "put cancelled";
			if (own && words[4].equals("hopper") || !events.callEvent(new InventoryClickEvent(new FurnaceInventory(block), own ? 3 : fuel ? 1 : 0, shift,
					own ? hand : fuel ? block.fuel : block.smelting, own ? null : hand)).isCancelled()) {
				done = "clicked " + hand + " in the inventory";
				if (!own || shift) {
					block.fuel = fuel ? hand : block.fuel;
					block.smelting = fuel ? block.smelting : hand;
					done = "put " + hand + " in the " + (fuel ? "fuel" : "smelting") + " slot";
				}
			}
			break;
		case "smelt":
			Material source = block.smelting == null ? Material.AIR : block.smelting.getType();
			Material result = source == Material.REDSTONE_ORE ? Material.REDSTONE : source == Material.IRON_ORE ? Material.IRON_INGOT : null;
			if (result == null) {
				done = "nothing to smelt";
				break;
			}
			FurnaceSmeltEvent smelt = events.callEvent(new FurnaceSmeltEvent(block, block.smelting, new ItemStack(result)));
			done = "smelt cancelled";
			if (!smelt.isCancelled()) {
				block.smelting = null;
				// Only redstone ore and iron ore smelt here, and a listener's AIR result is
				// printed but keeps the block's earlier result.
				block.result = smelt.getResult().getType() == Material.AIR ? block.result : smelt.getResult();
				done = "smelted " + source + " into " + smelt.getResult();
			}
			break;
		case "tick":
			for (int i = 0; i < parseInt(words[1]); i++) {
				server.getScheduler().tick();
				server.world.tick();
			}
			done = "ticked " + words[1];
			break;
		case "look":
			boolean furnace = block.getType().name().endsWith("FURNACE");
			done = block.getType() + " at " + block.getLocation() + (furnace ? ", burn time " + block.burnTime + ", result "
					+ block.result : "");
			break;
		default:
			done = "unknown action " + words[0];
		}
		server.out.println(done);
	}

}
