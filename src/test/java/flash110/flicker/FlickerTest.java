/*
 * Runs the stub server once per scenario, feeding it console commands and matching the printed
 * block changes followed by the saved config.yml. run swaps System.in and System.out around
 * Server.main and joins the captured output with the file text. Regular expressions absorb the
 * varying count of flicker lines.
 */
package flash110.flicker;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class FlickerTest {
	static final String ON = "1 1 1 REDSTONE_LAMP_ON\n", OFF = "1 1 1 REDSTONE_LAMP_OFF\n", OFF2 = "2 1 1 REDSTONE_LAMP_OFF\n";

	// output, then config.yml
	static String run(String lines) throws Exception {
		File config = new File("plugins/Flicker/config.yml");
		// Deleting first makes each run start from an empty config, so lamp numbering restarts at
		// 0.
		config.delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Commas become newlines, so "place 1 1 1,tick 5" is read as two commands.
		System.setIn(new ByteArrayInputStream(lines.replace(',', '\n').getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		System.setOut(console);
		// Output comes first and the file last, so endsWith and trailing patterns check the
		// config.
		return out + new String(Files.readAllBytes(config.toPath()));
	}

	@Test
	public void placedLampsAreSavedInTurn() throws Exception {
		assertTrue(run("place 1 1 1,place 2 1 1").endsWith(OFF2 + "0.state: DISABLED\n0.world: world\n0.x: 1\n0.y: 1\n0.z: 1\n"
				+ "1.state: DISABLED\n1.world: world\n1.x: 2\n1.y: 1\n1.z: 1\n"));
	}

	@Test
	public void poweredLampFlickersOnlyAfterARiseFromZero() throws Exception {
		// Lamp 2, powered from 5 to 15, turns on once and stays DISABLED, while lamp 1, rising
		// from 0, alternates ON and OFF lines.
		assertTrue(run("place 1 1 1,place 2 1 1,redstone 1 1 1 0 15,redstone 2 1 1 5 15,tick 120").matches("(?s)" + OFF + OFF2 + OFF
				+ "2 1 1 REDSTONE_LAMP_ON\n(" + ON + OFF + ")+" + ON + "(" + OFF + ")?0.state: ENABLED.*1.state: DISABLED.*"));
	}

	@Test
	public void powerDroppingToZeroStopsFlicker() throws Exception {
		assertTrue(run("place 1 1 1,redstone 1 1 1 0 15,redstone 1 1 1 15 0,tick 120,redstone 1 1 1 0 15,redstone 1 1 1 15 0,redstone 1 1 1 0 15,tick 2000,redstone 1 1 1 15 0")
				.matches("(?s)(" + OFF + "){6}(" + ON + OFF + ")+(" + ON + ")?" + OFF + "0.state: DISABLED.*"));
	}

	@Test
	public void breakingLampStopsFlickerAndKeepsIt() throws Exception {
		assertTrue(run("place 1 1 1,redstone 1 1 1 0 15,break 1 1 1,tick 120").startsWith(OFF + OFF + "1 1 1 AIR\n0.state: DISABLED\n0.world"));
		assertTrue(run("place 1 1 1,break 1 1 1,place 1 1 1,redstone 1 1 1 0 15").matches("(?s).*0.state: ENABLED.*0.z: 1\n"));
	}

	@Test
	public void reloadRestoresLampsAndNumbering() throws Exception {
		String s = run("place 1 1 1,place 2 1 1,redstone 2 1 1 0 15,reload,redstone 1 1 1 0 15,place 3 1 1,tick 120");
		assertTrue(s.startsWith(OFF + OFF2 + OFF2 + OFF) && s.contains("2 1 1 REDSTONE_LAMP_ON") && s.contains("2.x: 3"));
	}
}
