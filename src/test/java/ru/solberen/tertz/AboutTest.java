/*
 * Robolectric tests of the menu's info pages, run against a fresh local GameServer. Each test
 * reaches the main menu, taps at fixed points of the 800x440 landscape screen, and checks Mode,
 * ModeMenu and the address that Host.opened reports. tapAndOpened pairs a tap with one frame so
 * that the started page is queued before it is read.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import gameserver.GameServer;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** The About page and its links, the Help link, the Recommendations page and its four links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {
	/**
	 * The two pages a Help tap may open; the first test requires both of them to appear across its
	 * rounds.
	 */
	static final String RULES1 = "http://www.cards-one.example/progr/cards.html#Label_Bezique",
			RULES2 = "http://www.cards-two.example/progr/cards.php#Label_Bezique";
	GameServer server;
	Host h;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/** The main menu; licensed by the test itself when asked. */
	private void menu(boolean licensed) {
		// Mode 6 is the main menu that Host.toMenu ends on, and every test starts from it.
		h = Host.toMenu(server.url(), licensed);
		assertEquals(6, h.activity.Mode);
	}

	private String tapAndOpened(float x, float y) {
		h.tap(x, y);
		h.frames(1);
		return h.opened();
	}

	/** About and Help pick one of two sites at random: taps go on until both of each were opened. */
	@Test
	public void aboutPageOpensItsLinksAndOkReturns() {
		menu(false);
		Set<String> links = new HashSet<String>(), rules = new HashSet<String>();
		// The 40-round cap ends the loop if the random choice never covers both sites, so the
		// asserts after the loop fail rather than the test hanging.
		for (int i = 0; i < 40 && (links.size() < 2 || rules.size() < 2); i++) {
			rules.add(tapAndOpened(30, 30));
			h.tap(100, 220);
			h.frames(1);
			assertEquals(2, h.activity.ModeMenu);
			// The About page's first link depends on GAMES.N_Link, read anew each round, so links
			// can only reach two entries if N_Link takes both values.
			String expected = GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11;
			assertEquals(expected, tapAndOpened(400, 224));
			links.add(expected);
			assertEquals(GAMES.LinkYandex, tapAndOpened(400, 255));
			// Ok closes About, and ModeMenu goes from 2 back to 1.
			h.tap(400, 415);
			h.frames(1);
			assertEquals(1, h.activity.ModeMenu);
		}
		assertEquals(2, links.size());
		assertTrue(rules.contains(RULES1) && rules.contains(RULES2));
	}

	@Test
	public void versionSaysDemoOnlyInDemo() {
		Bitmap[] page = new Bitmap[2];
		// Run 0 is unlicensed and run 1 licensed; each captures the About page after two frames.
		for (int n = 0; n < 2; n++) {
			menu(n == 1);
			h.tap(100, 220);
			page[n] = h.frames(2);
		}
		// Only the version row may differ between the runs; the row under it must be identical
		// pixel for pixel.
		assertFalse("version line", rows(page[0], 125, 150).sameAs(rows(page[1], 125, 150)));
		assertTrue("date line", rows(page[0], 152, 180).sameAs(rows(page[1], 152, 180)));
	}

	private static Bitmap rows(Bitmap b, int y1, int y2) {
		// Crops a band 300 pixels wide, from x 250 to 550 and from y1 up to but not including y2.
		return Bitmap.createBitmap(b, 250, y1, 300, y2 - y1);
	}

	@Test
	public void recommendationsOpenTheirFourLinks() {
		menu(false);
		h.tap(770, 30);
		h.frames(2);
		assertEquals(8, h.activity.Mode);
		float[][] buttons = {{200, 205}, {200, 355}, {600, 205}, {600, 355}};
		for (int n = 1; n <= 4; n++) {
			// The expected address is looked up by resource name, L_Adv1_L to L_Adv4_L, in the
			// order of the buttons: left column top and bottom, then right column top and bottom.
			int id = h.activity.getResources().getIdentifier("L_Adv" + n + "_L", "string", h.activity.getPackageName());
			assertEquals(h.activity.getString(id), tapAndOpened(buttons[n - 1][0], buttons[n - 1][1]));
		}
		h.tap(400, 415);
		h.frames(2);
		assertEquals(6, h.activity.Mode);
	}
}
