/*
 * Runs the Money-System plugin inside org.bukkit.Server on scripted console lines and compares the
 * printed lines with the expected ones. run joins the lines into one text, so nothing can act
 * between two lines; the config edit in the enabling test is made between two runs instead. Each
 * run is a new server that forgets operators, while money.yml and config.yml stay on disk across
 * runs and tests, as the plugins folder is wiped once per class. Each test uses player names of
 * its own, and the edited config is put back in a finally block.
 */
package de.teltelix.money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The plugin Money-System on the stand-in server, started in target/ with the plugin from target/classes. */
class MoneyTest {

	/**
	 * Relative to the working directory; kept across runs, so a later run sees earlier balances
	 * and edits.
	 */
	static final Path MONEY = Path.of("plugins/Money-System/money.yml");
	static final Path CONFIG = Path.of("plugins/Money-System/config.yml");

	@BeforeAll
	static void startWithoutData() throws IOException {
		// Walks a folder before its contents, so the reverse order deletes files before their
		// folders.
		if (Files.exists(Path.of("plugins"))) {
			Files.walk(Path.of("plugins")).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	/** Feeds console lines to the server; returns what they printed. */
	static List<String> run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The text has no closing newline, yet BufferedReader still returns the last line and then
		// null, which ends the server's read loop.
		Server.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, StandardCharsets.UTF_8), "classes");
		List<String> printed = out.toString(StandardCharsets.UTF_8).lines().toList();
		// Drops the lines printed before the first fed line is read and after the last; throws if
		// fewer than three lines were printed.
		return printed.subList(2, printed.size() - 1);
	}

	@Test
	void joinGivesANewPlayer1000AndKeepsWhatIsThere() throws Exception {
		// Jonas is never asked, yet money.yml holds 1000 for him, so a join stores 1000 for a new
		// name.
		assertEquals(List.of("[Jana] [Server] Du Besitzt 1000$", "[Joel] [Server] Du Besitzt 1000$", "[Jana] [Server] Du Hast Dem Spieler Joel 300$ Gegeben"),
				run("join Jana", "Jana: money", "join Joel", "Joel: money", "Jana: pay Joel 300", "join Jonas"));
		// Balances come back from money.yml: 1000 - 300 = 700 for Jana and 1000 + 300 = 1300 for
		// Joel.
		assertEquals(List.of("[Jana] [Server] Du Besitzt 700$", "[Joel] [Server] Du Besitzt 1300$"), run("join Jana", "join Joel", "Jana: money", "Joel: money"));
		assertTrue(Files.readAllLines(MONEY).containsAll(List.of("  Jana: 700", "  Joel: 1300", "  Jonas: 1000")));
	}

	@Test
	void enablingWritesTheDefaultsAndRegistersTheCommands() throws Exception {
		// Five console commands give five refusals; this plugin's reply to money from the console
		// is the same as for the others.
		assertEquals(List.of("[Ella] [Server] Du Besitzt 1000$", "[Server] You are not a player",
				"[Server] You are not a player", "[Server] You are not a player", "[Server] You are not a player", "[Server] You are not a player"),
				run("join Ella", "Ella: money", "money", "pay Ella 1", "addmoney Ella 1", "removemoney Ella 1", "setmoney Ella 1"));
		// Here the prefix keeps its trailing space and the currency key is Currency.
		assertEquals("""
				Money:
				  Prefix: '[Server] '
				  'No':
				    Permissions: You dont have any permission to do that
				    Player: You are not a player
				  Offline Player: This player is offline
				  Currency: $
				""", Files.readString(CONFIG));
		// The console gets an entry in money.yml, with the value shown.
		assertTrue(Files.readAllLines(MONEY).contains("  CONSOLE: ''"));
		String defaults = Files.readString(CONFIG);
		// The next run reads the edited file, and its &a comes out as §a in the printed prefix, as
		// the assertion below shows.
		Files.writeString(CONFIG, defaults.replace("'[Server] '", "'&a[Server] '"));
		try {
			assertEquals(List.of("[Ella] §a[Server] Du Besitzt 1000$"), run("join Ella", "Ella: money"));
		} finally {
			// Runs even if the assertion fails, as the other tests expect the plain prefix.
			Files.writeString(CONFIG, defaults);
		}
	}

	@Test
	void moneyShowsABalanceToWhomMaySeeIt() throws Exception {
		// Mia, no operator, sees only her own balance; an unknown name gives the offline message
		// and a second name the usage line.
		assertEquals(List.of("[Mia] [Server] Du Besitzt 1000$", "[Mia] [Server] You dont have any permission to do that", "[Max] [Server] Der Spieler Mia Besitzt 1000$",
				"[Max] [Server] This player is offline", "[Max] [Server] Bitte Nutze /money <Spieler>"),
				run("op Max", "join Mia", "join Max", "Mia: money", "Mia: money Max", "Max: money Mia", "Max: money Nobody", "Max: money Mia Max"));
	}

	@Test
	void payMovesWhatThePayerHas() throws Exception {
		// After paying all 1000, paying 1 fails, and this refusal ends in the currency sign; a
		// non-number, an absent name and a missing amount get their own replies.
		assertEquals(List.of("[Paul] [Server] Du Hast Dem Spieler Pia 1000$ Gegeben", "[Paul] [Server] Du Besitzt 0$", "[Pia] [Server] Du Besitzt 2000$",
				"[Paul] [Server] Du Besitzt Nicht Genug $", "[Paul] [Server] Bitte Gib Eine Gültige Zahl an", "[Paul] [Server] This player is offline",
				"[Paul] [Server] Bitte Nutze /pay <Spieler> <Betrag>"),
				run("join Paul", "join Pia", "Paul: pay Pia 1000", "Paul: money", "Pia: money", "Paul: pay Pia 1", "Paul: pay Pia viel", "Paul: pay Nobody 5", "Paul: pay Pia"));
	}

	@Test
	void addMoneyGivesForAnOperatorOnly() throws Exception {
		// Ada's -50 counts as 50, giving Ali 1050; Ali's own addmoney is refused.
		assertEquals(List.of("[Ada] [Server] Du Hast Dem Spieler Ali 50$ Gegeben", "[Ali] [Server] You dont have any permission to do that", "[Ali] [Server] Du Besitzt 1050$"),
				run("op Ada", "join Ada", "join Ali", "Ada: addmoney Ali -50", "Ali: addmoney Ali 50", "Ali: money"));
	}

	@Test
	void removeMoneyTakesForAnOperatorOnly() throws Exception {
		// -50 takes 50, leaving Ron 950; Ron may not take from Rob.
		assertEquals(List.of("[Rob] [Server] Du Hast Dem Spieler Ron 50$ Weggenommen", "[Ron] [Server] You dont have any permission to do that", "[Ron] [Server] Du Besitzt 950$"),
				run("op Rob", "join Rob", "join Ron", "Rob: removemoney Ron -50", "Ron: removemoney Rob 50", "Ron: money"));
	}

	@Test
	void setMoneySetsForAnOperatorOnly() throws Exception {
		// -5 sets 5; Sam's own setmoney 5000 is refused.
		assertEquals(List.of("[Sid] [Server] Du Hast Das Geld Des Spielers Sam auf 5$ Gesetzt", "[Sam] [Server] You dont have any permission to do that", "[Sam] [Server] Du Besitzt 5$"),
				run("op Sid", "join Sid", "join Sam", "Sid: setmoney Sam -5", "Sam: setmoney Sam 5000", "Sam: money"));
	}
}
