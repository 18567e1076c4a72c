/*
 * Each test starts a fresh loopback GameServer on a free port and stops it afterwards, so no
 * server state carries over. The test drives the activity through Host by tapping screen points
 * and advancing frames, then checks the activity's Mode and the static GAMES and CARDS fields. On
 * the licence screen, a tap at y 130 leads to the full version and a tap at y 300 to the slow one.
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
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** The splash, the licence screen, Full or Slow, the menu; too small a screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	GameServer server;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	@Test
	public void fullVersionReachesTheAnimatedMenu() {
		Host h = new Host(server.url());
		Bitmap licence = h.frames(2);
		// Mode -1 is the screen reached after the splash. Demo is expected because the server here
		// never grants a licence.
		assertEquals(-1, h.activity.Mode);
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		// The centre pixel of the licence screen is kept so that the menu can later be shown to
		// have drawn over it.
		int ground = licence.getPixel(400, 220);
		h.tap(400, 130);
		Bitmap menu = h.frames(2);
		assertEquals(6, h.activity.Mode);
		assertFalse(GAMES.Slow);
		assertNotNull(CARDS.BMCards_Pi00);
		assertNotNull(CARDS.BMMouse[1]);
		assertNotEquals(ground, menu.getPixel(400, 50));
		// Thirty more frames must change the picture, or the menu is static.
		Bitmap later = h.frames(30);
		assertFalse("the menu animates", menu.sameAs(later));
	}

	@Test
	public void slowVersionLoadsNoTouchMarker() {
		// CARDS.BMMouse is static and outlives a test, so slot 1 could still hold a marker loaded
		// by the full-version test. An empty 31-slot array makes the null check depend on this run
		// only.
		CARDS.BMMouse = new Bitmap[31];
		Host h = new Host(server.url());
		h.frames(2);
		h.tap(400, 300);
		h.frames(2);
		assertEquals(6, h.activity.Mode);
		assertTrue(GAMES.Slow);
		assertNull(CARDS.BMMouse[1]);
	}

	@Test
	@Config(qualifiers = "w700dp-h400dp-land-mdpi")
	public void smallScreenShowsTheError() {
		Host h = new Host(server.url());
		h.frames(2);
		h.tap(350, 120);
		h.frames(2);
		assertEquals(0, h.activity.Mode);
	}
}
