/*
 * Each test starts its own GameServer on a free port and stops it afterwards, and Host drives the
 * activity from the menu. The test opens the key screen through open(), checks the device code,
 * the demo label and the copy button, then submits a wrong key and an empty one. Both must be
 * cleared, and the game must stay in demo.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.widget.TextView;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** The licence key screen (layout mkey) and the key check on closing it (Mode 12). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LicenceKeyTest {
	GameServer server;

	/**
	 * Port 0 lets the server choose a free port, and url() then gives Host that address.
	 */
	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	private String text(Host h, String id) {
		return ((TextView) h.view(id)).getText().toString();
	}

	/** Opens the key screen from the menu (Key icon 10..50 x 110..150) and shows its fields. */
	private void open(Host h) {
		// The tap must land inside the Key icon box, and Mode 11 must be reached before buttonK1
		// can be clicked.
		h.tap(30, 130);
		assertEquals(11, h.activity.Mode);
		h.click("buttonK1");
	}

	@Test
	public void wrongAndEmptyKeysAreClearedAndTheGameStaysDemo() {
		Host h = Host.toMenu(server.url(), false);
		open(h);
		String code = GAMES.IMEIToCode1(GAMES.imei);
		assertEquals(10, code.length());
		assertEquals(code, text(h, "EditText01"));
		assertEquals("Demo-version", text(h, "TextView03"));
		h.click("button2");
		assertEquals(code, h.clip());

		h.type("EditText02", "0123456789ABCDEF");
		h.click("buttonK1");
		// Closing the screen holds Mode 12 until two frames run the key check and leave the game
		// in Mode 6.
		assertEquals(12, h.activity.Mode);
		h.frames(2);
		assertEquals(6, h.activity.Mode);
		assertEquals("", GAMES.DiDKey);
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);

		// Reopening through open() shows that the failed check also emptied the key field.
		open(h);
		assertEquals("", text(h, "EditText02"));
		h.click("buttonK1");
		h.frames(2);
		assertEquals(6, h.activity.Mode);
		assertEquals("", GAMES.DiDKey);
		assertTrue(GAMES.Demo);
	}
}
