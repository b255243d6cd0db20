/*
 * console swaps standard input and output for in-memory streams around one run of Main, restoring
 * both even if it throws, and returns all printed text; has checks only that each fragment occurs
 * somewhere in it. Every session starts with Steve at 0 64 0 in the overworld.
 */
package net.belbetec;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

/** Each test feeds the stand-in server's console, which loads the mod as Forge does. */
class BelbetecModTest {
	static String console(String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(o, true));
		try {
			Main.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return o.toString();
	}

	static void has(String output, String... parts) {
		for (String part : parts)
			assertTrue(output.contains(part), () -> "no \"" + part + "\" in:\n" + output);
	}

	@Test
	void spawnTabletTeleportsToSpawnAndBreaksOnSecondUse() throws Exception {
		// First use lands at spawn with damage 2; the next 80 ticks make 100 since use, ending the
		// cooldown, so the second use breaks the tablet.
		has(console("give spawn_tablet", "tp 50 70 50", "use", "tick 20", "status", "tick 80", "use", "tick 20", "status"),
				"[Steve] Teleporting...\n", "at 0 64 0", "belbetec:spawn_tablet x1, damage 2",
				"on cooldown: belbetec:spawn_tablet belbetec:magic_tablet belbetec:home_tablet belbetec:chalk", "MAIN_HAND: empty");
	}

	@Test
	void spawnTabletFromTheNetherNeedsTheRule() throws Exception {
		// With the rule off the nether use only refuses, leaving place and damage 0; with it on,
		// the same use reaches the overworld spawn.
		has(console("tp 7 70 7", "dim minecraft:the_nether", "gamerule doDimensionalTeleport false", "give spawn_tablet", "use", "tick 20", "status",
				"tick 80", "gamerule doDimensionalTeleport true", "use", "tick 20", "status"),
				"I can't use this here!\n> tick 20\n> status\nSteve in minecraft:the_nether at 7 70 7, health 20\nMAIN_HAND: belbetec:spawn_tablet x1, damage 0",
				"in minecraft:overworld at 0 64 0", "damage 2");
	}

	@Test
	void magicTabletBindsThenTeleportsBack() throws Exception {
		// The name keeps the rounded 13, 64, -3, but the return lands on the exact 12.6 64 -3.4.
		has(console("give magic_tablet", "tp 12.6 64 -3.4", "use", "status", "tp 100 70 100", "tick 100", "use", "tick 20", "status"),
				"[Steve] Tablet Set", "damage 0, \"13, 64, -3\", glint", "[Steve] Teleporting...", "at 12.6 64 -3.4", "damage 2, \"13, 64, -3\", glint");
	}

	@Test
	void magicTabletBoundWithTheRuleOffReturnsAcrossDimensions() throws Exception {
		has(console("gamerule doDimensionalTeleport false", "give magic_tablet", "tp 5 70 5", "use", "gamerule doDimensionalTeleport true",
				"dim minecraft:the_nether", "tp 50 70 50", "tick 100", "use", "tick 20", "status"),
				"[command] /execute in minecraft:overworld run tp ", "Steve in minecraft:overworld at 5 70 5");
	}

	@Test
	void homeTabletLandsOnTheAnchoredHome() throws Exception {
		// The anchor at y 63 makes the home -5 64 -8, reached one tick after use.
		has(console("setblock -5 63 -8 home_anchor", "useblock -5 63 -8", "tp 40 64 40", "give home_tablet", "use", "tick 1", "status"),
				"[Steve] Anchor Set", "[Steve] Teleporting...", "at -5 64 -8", "belbetec:home_tablet x1, damage 2", "home_tablet belbetec:chalk");
	}

	@Test
	void homeTabletWithoutAnchorSendsBackToTheNether() throws Exception {
		// Removing the anchor block makes the home trip fail, so the player is sent back to the
		// nether with the tablet undamaged.
		String output = console("setblock -5 63 -8 home_anchor", "useblock -5 63 -8", "setblock -5 63 -8 air", "tp 40 64 40",
				"dim minecraft:the_nether", "give home_tablet", "use", "tick 1", "status");
		// Both commands name the player by UUID, the same one.
		assertTrue(output.matches("(?s).*\\[command\\] /execute in minecraft:overworld run tp ([0-9a-f-]{36}) ~ ~ ~\n\\[Steve\\] Teleporting\\.\\.\\..*"
				+ "\\[command\\] /execute in minecraft:the_nether run tp \\1 ~ ~ ~\n\\[Steve\\] I don't have an anchor set!\n\\[Steve\\] Teleportation cancelled\\.\\.\\..*"), output);
		has(output, "Steve in minecraft:the_nether at 40 64 40", "damage 0");
	}

	@Test
	void chalkCountsDownToSpawn() throws Exception {
		// The second use comes 36079 ticks after the first; Main prints nothing happens for an
		// empty hand or an item on cooldown.
		has(console("tp 30 64 30", "give chalk", "use", "tick 80", "status", "tp 30 64 30", "tick 35999", "use"),
				"[Steve] Teleporting...1\n[Steve] Teleporting...2\n[Steve] Teleporting...3\n[Steve] Teleporting...\n",
				"at 0 64 0", "on cooldown: belbetec:spawn_tablet belbetec:magic_tablet belbetec:home_tablet belbetec:chalk", "> use\nnothing happens");
	}

	@Test
	void chalkCancelsOnAMove() throws Exception {
		// Moved 30 ticks in: steps 2 and 3 stay silent and the 80-tick step cancels, leaving the
		// player at 31 64 30.
		has(console("tp 30 64 30", "give chalk", "use", "tick 30", "tp 31 64 30", "tick 60", "status"),
				"[Steve] Teleporting...1\n> tp 31 64 30\n> tick 60\n[Steve] Teleportation cancelled...\n> status\nSteve in minecraft:overworld at 31 64 30");
	}
}
