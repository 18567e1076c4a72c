/*
 * Robolectric tests of the demo reset. Taps on the menu caption at (400, 50) are counted, the 20th
 * in a row turns a licensed game back into demo, and any other menu tap restarts the count.
 * licensedMenu stores a typed DiDKey so the test can see the reset clear it.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.content.Context;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** The caption tapped 20 times in a row resets a licensed game to demo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoResetTest {
	GameServer server;
	Host h;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/** The main menu, licensed by the test itself, with a key typed in an earlier run. */
	private void licensedMenu() {
		// The DiDKey pref is read at start, and the assert below checks that it reached
		// GAMES.DiDKey.
		h = Host.toMenu(server.url(), true, "DiDKey", "typed");
		assertEquals(6, h.activity.Mode);
		assertEquals("typed", GAMES.DiDKey);
	}

	private void tapCaption(int n) {
		// One frame after each tap lets the count take effect before the next tap.
		for (int i = 0; i < n; i++) { h.tap(400, 50); h.frames(1); }
	}

	@Test
	public void twentyCaptionTapsResetToDemo() {
		licensedMenu();
		tapCaption(19);
		assertFalse(GAMES.Demo);
		tapCaption(1);
		assertTrue(GAMES.Demo);
		// The reset sets LicStat 3, empties the key, and stores Demo-Player as WTName in the
		// Champions prefs.
		assertEquals(3, GAMES.LicStat);
		assertEquals("", GAMES.DiDKey);
		assertEquals("Demo-Player", RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).getString("WTName", ""));
		assertEquals(1, h.activity.ModeMenu);
	}

	@Test
	public void anotherMenuTapRestartsTheCount() {
		licensedMenu();
		tapCaption(19);
		// A tap elsewhere on the menu at (400, 180) breaks the run, so 19 more caption taps are
		// still not enough.
		h.tap(400, 180);
		tapCaption(19);
		assertFalse(GAMES.Demo);
		tapCaption(1);
		assertTrue(GAMES.Demo);
	}
}
