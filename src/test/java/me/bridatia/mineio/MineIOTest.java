/*
 * Runs the MineIO jar inside the stub server: setUp empties plugins and copies the built jar in
 * from the parent folder, and play feeds action lines to Main.run and returns what it printed.
 * Each play is a full enable, act and disable cycle on a new server, so two plays in one test act
 * as a restart, and only files carry state between them.
 */
package me.bridatia.mineio;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import me.bridatia.mineio.config.ConfigManager;
import me.bridatia.mineio.items.REcell;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.junit.Before;
import org.junit.Test;

public class MineIOTest {

	/**
	 * The stub matches a recipe only on an identical nine-slot grid, so the AIR slots matter.
	 */
	static final String METER = "craft AIR REDSTONE AIR AIR IRON_INGOT AIR AIR IRON_INGOT AIR\n";
	static final String CELL = "craft REDSTONE_BLOCK IRON_INGOT REDSTONE_BLOCK IRON_INGOT REDSTONE_BLOCK IRON_INGOT REDSTONE_BLOCK IRON_INGOT REDSTONE_BLOCK\n";
	static final String GEN = "craft COBBLESTONE IRON_BLOCK COBBLESTONE IRON_BLOCK REDSTONE_BLOCK IRON_BLOCK COBBLESTONE IRON_BLOCK COBBLESTONE\n";
	/**
	 * A cell at 0 64 0 sits under a generator that smelts one redstone ore, which the tests expect
	 * to leave 1000 RE in the cell.
	 */
	static final String CHARGED = CELL + "place 0 64 0\n" + GEN + "place 0 65 0\nhold REDSTONE_ORE\nput 0 65 0\nsmelt 0 65 0\n";

	ByteArrayOutputStream out;
	Server server;

	@Before
	public void setUp() throws Exception {
		new File("plugins").mkdir();
		// Reverse order deletes files before their folders, plugins itself included, and the mkdir
		// above gives the walk a root on a first run.
		Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		Files.createDirectories(Paths.get("plugins/MineIO"));
		Files.copy(Paths.get("../MineIO.jar"), Paths.get("plugins/MineIO.jar"));
	}

	String play(String lines) throws Exception {
		out = new ByteArrayOutputStream();
		server = Main.run(new BufferedReader(new StringReader(lines)), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	static void see(String out, String... parts) {
		for (String part : parts) {
			assertTrue(part, out.contains(part));
		}
	}

	static int count(String out, String part) {
		// part is a regex, and the -1 limit keeps trailing empty pieces: "a message b message"
		// splits into three pieces, which gives 2.
		return out.split(part, -1).length - 1;
	}

	static void write(String path, String text) throws IOException {
		Files.write(Paths.get(path), text.getBytes("UTF-8"));
	}

	static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
	}

	@Test
	public void enablesWithItsOptionsAndDisablesOnStop() throws Exception {
		see(play("") + read("plugins/MineIO/options.yml"), "enabled MineIO.jar", "# MineIO #\nauto-update: 'true'\n");
		assertTrue(new File("plugins/MineIO/gens.bin").exists());
	}

	@Test
	public void craftsTheThreeItems() throws Exception {
		see(play(METER + CELL + GEN), "hand §4RE Meter (REDSTONE_TORCH_ON) [§5Right click", "hand §4RE Cell (REDSTONE_BLOCK) [§5Used to store",
				"hand §4RE Generator (FURNACE) [§5Used to create");
	}

	@Test
	public void placingReadingAndBreakingACell() throws Exception {
		// The final meter click is on a plain redstone block, which must give no reading, so only
		// one message appears in all.
		String out = play(CELL + "place 0 64 0\nbreak 0 64 0 protected\nclick 0 64 0\n" + METER + "click 0 64 0\nbreak 0 64 0\nlook 0 64 0\n"
				+ "hold REDSTONE_BLOCK\nplace 0 64 0\n" + METER + "click 0 64 0");
		see(out, "clicked REDSTONE_BLOCK\n", "message §a0 RE\nclick cancelled", "drop §4RE Cell (REDSTONE_BLOCK)", "AIR at 0.0 64.0 0.0");
		assertEquals(1, count(out, "message"));
	}

	@Test
	public void placingAndBreakingAGenerator() throws Exception {
		see(play(GEN + "place 0 65 0\nbreak 0 65 0 protected\nhold REDSTONE_ORE\nput 0 65 0\nsmelt 0 65 0\nbreak 0 65 0\nlook 0 65 0\n"
				+ "hold FURNACE\nplace 0 65 0\nhold IRON_ORE\nput 0 65 0\nsmelt 0 65 0"), "smelt cancelled", "drop §4RE Generator (FURNACE)", "AIR at 0.0 65.0 0.0",
				"smelted IRON_ORE into IRON_INGOT");
	}

	@Test
	public void generatingChargesTheCellBeneath() throws Exception {
		see(play(CHARGED + "look 0 65 0\nhold IRON_ORE\nput 0 65 0 hopper\nsmelt 0 65 0\n" + METER + "click 0 64 0"), "smelted REDSTONE_ORE into AIR",
				"result null", "smelt cancelled", "message §a1000 RE");
	}

	@Test
	public void generatorSlotsTakeRedstoneOreFuelOrNothing() throws Exception {
		// Two puts are refused: DIRT into the generator and IRON_ORE shift-moved into it. DIRT
		// clicked in the player's own slots and DIRT put in the plain furnace at 1 65 0 both go
		// through.
		String out = play(GEN + "place 0 65 0\nhold DIRT\nput 0 65 0\nput 0 65 0 own\nhold IRON_ORE\nput 0 65 0 shift\nhold REDSTONE_ORE\n"
				+ "put 0 65 0\nhold COAL\nput 0 65 0\nhold FURNACE\nplace 1 65 0\nhold DIRT\nput 1 65 0");
		see(out, "clicked DIRT in the inventory", "put REDSTONE_ORE in the smelting slot", "put COAL in the fuel slot", "put DIRT in the smelting slot");
		assertEquals(2, count(out, "put cancelled"));
	}

	@Test
	public void theTimerFuelsIdleFurnacesBesideACellWithCharge() throws Exception {
		// Only the furnace at 1 64 0 holds ore beside the charged cell: -1 64 0 is empty, the
		// generator is left out, and 10 64 0 sits by an uncharged cell.
		see(play(CHARGED + "put 0 65 0\nhold FURNACE\nplace 1 64 0\nplace -1 64 0\nplace 10 64 0\n" + CELL + "place 11 64 0\nhold IRON_ORE\n"
				+ "put 1 64 0\nput 10 64 0\ntick 6\n" + METER + "click 0 64 0\nlook 1 64 0\nlook -1 64 0\nlook 0 65 0\nlook 10 64 0"),
				"message §a980 RE", "BURNING_FURNACE at 1.0 64.0 0.0, burn time 194", "\nFURNACE at -1.0 64.0 0.0, burn time 0",
				"\nFURNACE at 0.0 65.0 0.0, burn time 0", "\nFURNACE at 10.0 64.0 0.0, burn time 0");
	}

	@Test
	public void aCellShowsOrangeParticlesBesideAndBelowAndBlueAbove() throws Exception {
		// The stub's only world is named world, so this nether entry has no world, and five orange
		// particles mean only the placed cell is drawn.
		SLAPI.save(new HashMap<>(Collections.singletonMap("nether:0.0:64.0:0.0", 0)), "plugins/MineIO/cells.bin");
		String out = play(CELL + "place 0 64 0\ntick 1");
		see(out, "ticked 1", "COLOURED_DUST 255,165,0 at 0.5 63.5 0.5 to 20 blocks", "COLOURED_DUST 0,0,255 at 0.5 65.5 0.5 to 20 blocks");
		assertEquals(5, count(out, "255,165,0"));
	}

	@Test
	public void cellsAndGeneratorsAreKeptAcrossARestart() throws Exception {
		play(CHARGED);
		// The world starts empty again, so plain blocks are placed where the cell and generator
		// were, and 2000 RE means both were restored by location.
		see(play("hold REDSTONE_BLOCK\nplace 0 64 0\nhold FURNACE\nplace 0 65 0\nhold REDSTONE_ORE\nput 0 65 0\nsmelt 0 65 0\n" + METER
				+ "click 0 64 0"), "message §a2000 RE");
	}

	@Test
	public void autoUpdateFetchesANewerFileOnlyWhenOn() throws Exception {
		File update = new File("plugins/update/MineIO.jar");
		write("new.jar", "new");
		write("files.json", ("[{\"name\": \"MineIO v1.1\", \"downloadUrl\": \""
				+ new File("new.jar").toURI() + "\"}]"));
		System.setProperty("updater.url", new File("files.json").toURI().toString());
		write("plugins/MineIO/options.yml", "auto-update: 'false'\n");
		play("");
		// The updater works on its own thread, hence the waits.
		Thread.sleep(500);
		assertFalse(update.exists());
		// Without the file, auto-update defaults to 'true' again.
		Files.delete(Paths.get("plugins/MineIO/options.yml"));
		play("");
		for (int i = 0; i < 50 && !update.exists(); i++) {
			Thread.sleep(100);
		}
		System.clearProperty("updater.url");
		assertEquals("new", read(update.getPath()));
	}

	@Test
	public void configManagerGivesStringValuesOnly() throws Exception {
		// count loads as an integer, which getValue is expected to skip just like a missing key.
		write("plugins/MineIO/options.yml", "auto-update: 'true'\ncount: 3\n");
		play("");
		assertEquals("true", ConfigManager.getValue("auto-update"));
		assertNull(ConfigManager.getValue("count"));
		assertNull(ConfigManager.getValue("missing"));
	}

	@Test
	public void giveItemPutsTheItemInTheInventory() throws Exception {
		play("");
		new REcell().giveItem(server.player);
		see(out.toString("UTF-8"), "inventory [§4RE Cell (REDSTONE_BLOCK)");
	}

}
