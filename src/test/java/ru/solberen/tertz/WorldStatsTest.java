/*
 * Both tests reach the menu with Host.toMenu against a fresh loopback server and open Mode 9
 * through stats. They then tap the Like area centred at (400, 340). Yellow pixels inside 250..550
 * x 320..360 mean the Like is still offered, and their absence means it is spent.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** The world stats screen (Mode 9) with its one-time Like; SessionEndTest checks the totals a finished game sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldStatsTest {
	GameServer server;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/** Opens the stats screen from the menu (Stats icon 10..50 x 60..100). */
	private Bitmap stats(Host h) {
		h.tap(30, 80);
		Bitmap bm = h.frames(3);
		assertEquals(9, h.activity.Mode);
		return bm;
	}

	@Test
	public void likeIsSentOnceAndRemembered() {
		Host h = Host.toMenu(server.url(), false);
		assertTrue(Host.yellow(stats(h), 250, 320, 550, 360) > 0);
		assertEquals(0, GAMES.Stat3);
		h.tap(400, 340);
		Bitmap bm = h.frames(2);
		// One Like is counted, and the name sent with it is the player's NewName.
		assertEquals(1, GAMES.Stat3);
		assertEquals(h.activity.NewName, GAMES.Stat4);
		assertFalse(Host.yellow(bm, 250, 320, 550, 360) > 0);
		// A second tap must change nothing: the screen stays in Mode 9 and Stat3 stays at 1.
		h.tap(400, 340);
		h.frames(2);
		assertEquals(9, h.activity.Mode);
		assertEquals(1, GAMES.Stat3);

		// A new Host against the same server must find the earlier Like and come up with OWasLike
		// set and the button gone.
		Host again = Host.toMenu(server.url(), false);
		bm = stats(again);
		assertTrue(again.activity.myview2.OWasLike);
		assertFalse(Host.yellow(bm, 250, 320, 550, 360) > 0);
	}

	@Test
	public void failedLikeCanBeSentAgain() {
		Host h = Host.toMenu(server.url(), false);
		stats(h);
		// The port is kept so the restarted server answers at the URL the Host already holds.
		int port = server.port();
		server.stop();
		h.tap(400, 340);
		h.frames(2);
		// While the server is down the Like fails, and OWasLike stays false so the button can be
		// tapped again.
		assertFalse(h.activity.myview2.OWasLike);
		server = GameServer.start(port);
		h.tap(400, 340);
		h.frames(2);
		assertTrue(h.activity.myview2.OWasLike);
		// Stat3 ends at 1, not 2, so the failed send was not counted.
		assertEquals(1, GAMES.Stat3);
	}
}
