/*
 * Each test gets a fresh GameServer, whose counters persist across every Host built against it.
 * startAndReadStats() builds a new Host to the menu on each call, so two calls count as two starts
 * from one device.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** The start against the server stand-in: the start counts, the demo line and its pay link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerStartTest {
	GameServer server;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/** Starts the game, chooses Full and opens the stats screen (Stats icon 10..50 x 60..100). */
	private Host startAndReadStats() {
		Host h = Host.toMenu(server.url(), false);
		h.tap(30, 80);
		// Three frames let the stats exchange finish before Mode 9 and WTGood are read.
		h.frames(3);
		assertEquals(9, h.activity.Mode);
		assertTrue(GAMES.WTGood);
		return h;
	}

	@Test
	public void firstStartCountsAsANewPlayerAndLaterStartsDoNot() {
		startAndReadStats();
		// Stat1 counts starts and Stat2 counts new players, so a second start from the same device
		// raises only Stat1.
		assertEquals(1, GAMES.Stat1);
		assertEquals(1, GAMES.Stat2);
		startAndReadStats();
		assertEquals(2, GAMES.Stat1);
		assertEquals(1, GAMES.Stat2);
	}

	@Test
	public void demoLineOpensThePayLinkTheServerGave() {
		// A Host built without toMenu stays on the licence screen.
		Host h = new Host(server.url());
		Bitmap licence = h.frames(2);
		assertEquals(3, GAMES.LicStat);
		// The demo line is drawn in rgb(255, 100, 100) at (15, 30).
		assertEquals(Color.rgb(255, 100, 100), licence.getPixel(15, 30));
		// Tapping the demo line at y 44 opens the link the server gave and sets Mode to -1.
		h.tap(400, 44);
		assertEquals(GameServer.LINKPAY, h.opened());
		assertEquals(-1, h.activity.Mode);
	}
}
