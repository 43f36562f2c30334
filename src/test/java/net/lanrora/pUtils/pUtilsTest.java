/*
 * Drives the plug-in end to end through the stub server: each test types console lines as players,
 * then checks the printed messages and the players' state. Before each test, standard output goes
 * into a buffer and a fresh server loads the plug-in from target/classes, with Alice as an op and
 * Bob as a plain player. After each test the console is restored. The type helper clears the
 * buffer, feeds its lines in order and returns the output without colour codes.
 */
package net.lanrora.pUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class pUtilsTest {

	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server("target/classes", "Alice:op", "Bob");
	}

	@After
	public void stop(){
		System.setOut(console);
	}

	private String type(String... lines) throws Exception {
		out.reset();
		for(String line : lines){
			server.handle(line);
		}
		// Each colour prints as the section sign plus one code character, so this drops both: a
		// red "Health" printed as the sign, "c", "Health" comes back as "Health".
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void deathKillsThePlayer() throws Exception {
		String said = type("Alice /death Bob");
		assertEquals(0, server.getPlayer("Bob").getHealth());
		assertTrue(said.contains("[Alice] You have successfully killed Bob"));
		assertTrue(said.contains("[Bob] Alice forced Bob to die"));
	}

	@Test
	public void healRestoresHealth() throws Exception {
		// Bob is killed first, so reading 20 afterwards shows that heal restored the health rather
		// than leaving the starting value.
		String said = type("Alice /death Bob", "Alice /heal Bob");
		assertEquals(20, server.getPlayer("Bob").getHealth());
		assertTrue(said.contains("[Bob] You have been healed by Alice"));
	}

	@Test
	public void sethealthSetsTheHealth() throws Exception {
		assertTrue(type("Alice /sethealth Bob 7", "Alice /pinfo Bob").contains("[Alice] Health: 7\n"));
		// A missing health and a health that is not a number give the same prompt, once for each
		// typed line.
		assertEquals("[Alice] Please specify the health.\n[Alice] Please specify the health.\n", type("Alice /sethealth Bob", "Alice /sethealth Bob ten"));
	}

	@Test
	public void mimicMakesThePlayerSpeak() throws Exception {
		String said = type("Alice /mimic Bob hello all");
		assertTrue(said.contains("[Alice] <Bob> hello all\n[Bob] <Bob> hello all\n[Bob] Alice has made you say hello all"));
	}

	@Test
	public void pinfoShowsThePlayer() throws Exception {
		String said = type("Alice /pinfo Bob");
		assertTrue(said.contains("[Alice] Name: Bob\n"));
		assertTrue(said.contains("[Alice] Health: 20\n[Alice] World: world\n"));
	}

	@Test
	public void putilsShowsHelp() throws Exception {
		assertTrue(type("Alice /putils").contains("[Alice] /pinfo <player> Gets info on specified player"));
	}

	@Test
	public void getWeatherTellsSunOrRain() throws Exception {
		assertEquals("[Alice] The weather in world is sunny.\n", type("Alice /get weather Bob world"));
		assertTrue(type("weather storm", "Alice /get weather Bob world").endsWith("[Alice] The weather in world is raining.\n"));
		String usage = "[Alice] Usage: /get weather <player> <world>\n";
		// Leaving out the player and world, and naming a world the server does not know, both give
		// the usage line.
		assertEquals(usage + usage, type("Alice /get weather", "Alice /get weather Bob mars"));
	}

	@Test
	public void errorsAreTold() throws Exception {
		assertEquals("[Alice] Please specify a player.\n", type("Alice /death"));
		// Bob is not an op, so the stub grants him no permission; the next check shows that
		// Alice's health stayed at 20.
		assertEquals("[Bob] You do not have permission to do that.\n", type("Bob /death Alice"));
		assertEquals(20, server.getPlayer("Alice").getHealth());
		assertEquals("[Alice] Player not found.\n", type("Alice /heal Carol"));
		assertEquals("[Alice] Please specify the message to send\n", type("Alice /mimic Bob"));
		assertTrue(type("Alice /fly").startsWith("[Alice] Unknown command."));
	}

	@Test
	public void blockHandlersLetTheBlockGo() throws Exception {
		// The stub creates block events already cancelled for anyone who is not an op, so this
		// output shows that the plug-in's handlers uncancel them.
		assertEquals("Bob breaks a block\nBob places a block\n", type("Bob break", "Bob place"));
	}

	@Test
	public void weatherChangeIsBroadcast() throws Exception {
		assertEquals("[Alice] **Weather has turned stormy inworld**\n[Bob] **Weather has turned stormy inworld**\n", type("weather storm"));
		assertEquals("[Alice] **Weather has turned sunny inworld**\n[Bob] **Weather has turned sunny inworld**\n", type("weather clear"));
	}
}
