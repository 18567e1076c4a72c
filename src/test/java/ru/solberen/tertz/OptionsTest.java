/*
 * The tests walk the five option pages by tapping fixed points. Each value is checked through the
 * view's fields and, where it is visual, by comparing cropped frames before and after. tap() draws
 * one frame after its taps, so the returned bitmap shows their result. menu() builds a new Host
 * and re-reads the view, so calling it a second time shows the values came back from storage.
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

/** The options pages 1-5, each option saved at once and back at the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest {
	// Item rows 1-3, the card button, the arrows.
	static final float X = 359, ROW1 = 169, ROW2 = 224, ROW3 = 279, LEFT = 314, RIGHT = 494, ARROWS = 309;
	GameServer server;
	Host h;
	MainActivity.GraphicsView v;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	private Bitmap menu() {
		h = Host.toMenu(server.url(), false);
		v = h.activity.myview2;
		return h.frames(0);
	}

	private Bitmap tap(float x, float y, int times) {
		for (int i = 0; i < times; i++) h.tap(x, y);
		return h.frames(1);
	}

	/**
	 * Crops a region, which must lie inside the 800x440 frame.
	 */
	private static Bitmap part(Bitmap b, int x, int y, int w, int hh) {
		return Bitmap.createBitmap(b, x, y, w, hh);
	}

	@Test
	public void everyOptionIsSavedAndBackAfterRestart() {
		Bitmap english = menu();
		// The point (700, 220) opens the options (ModeMenu 3).
		Bitmap page1 = tap(700, 220, 1);
		assertEquals(3, h.activity.ModeMenu);
		// ROW1 on page 1 switches the language (W_L), so the title crop changes.
		Bitmap russian = tap(X, ROW1, 1);
		assertFalse("options title", part(page1, 300, 85, 200, 30).sameAs(part(russian, 300, 85, 200, 30)));
		int ding = h.played(R.raw.ding11);
		tap(X, ROW2, 1);
		assertEquals(ding + 1, h.played(R.raw.ding11));
		// ROW3 on page 1 turns the sound off (O_SoundW false below), after which paging plays
		// neither ding11 nor openfo.
		tap(X, ROW3, 1);
		int openfo = h.played(R.raw.openfo);
		Bitmap cards = tap(RIGHT, ARROWS, 1);
		assertEquals("sound off plays nothing", ding + 1, h.played(R.raw.ding11));
		assertEquals("sound off plays nothing", openfo, h.played(R.raw.openfo));
		// On page 2, the button at (400, 270) steps the card set, so the sample cards redraw.
		assertFalse("sample cards", part(cards, 305, 145, 190, 99).sameAs(part(tap(400, 270, 1), 305, 145, 190, 99)));
		Bitmap back = tap(RIGHT, ARROWS, 1);
		assertFalse("card back", part(back, 365, 145, 73, 99).sameAs(part(tap(400, 270, 1), 365, 145, 73, 99)));
		// Page 4's three rows each take one tap, giving ODebChan7 false, ODebBitKoz false and
		// ODebLim 1001.
		tap(RIGHT, ARROWS, 1);
		tap(X, ROW1, 1);
		tap(X, ROW2, 1);
		tap(X, ROW3, 1);
		Bitmap ground = tap(RIGHT, ARROWS, 1);
		tap(X, ROW1, 1);
		// On page 5, ROW1 changes the background group and ROW2 changes its colour.
		assertFalse("background", part(ground, 0, 100, 20, 100).sameAs(part(tap(X, ROW2, 1), 0, 100, 20, 100)));
		// The point (400, 415) leaves the options and returns to ModeMenu 1.
		Bitmap after = tap(400, 415, 1);
		assertEquals(1, h.activity.ModeMenu);
		assertFalse("caption", part(english, 200, 15, 400, 70).sameAs(part(after, 200, 15, 400, 70)));

		Object[] set = {h.activity.W_L, v.O_Speed, v.O_SoundW, v.O_CardSet, v.O_CardBack, v.ODebChan7, v.ODebBitKoz, v.ODebLim, v.O_BG};
		assertArrayEquals(new Object[] {(byte) 1, (byte) 11, false, (byte) 2, (byte) 5, false, false, 1001, (byte) 3}, set);
		menu();
		assertArrayEquals(set, new Object[] {h.activity.W_L, v.O_Speed, v.O_SoundW, v.O_CardSet, v.O_CardBack, v.ODebChan7, v.ODebBitKoz, v.ODebLim, v.O_BG});
	}

	@Test
	public void valuesWrapAroundAndPagesStopAtTheEnds() {
		menu();
		tap(700, 220, 1);
		// LEFT on page 1 stays on page 1.
		tap(LEFT, ARROWS, 1);
		assertEquals(1, v.NOpt);
		// W_L runs 0..2 and wraps: two taps give 2 and the next gives 0.
		tap(X, ROW1, 2);
		assertEquals(2, h.activity.W_L);
		tap(X, ROW1, 1);
		assertEquals(0, h.activity.W_L);
		// Speed stops at 15 and wraps to 1.
		tap(X, ROW2, 5);
		assertEquals(15, v.O_Speed);
		tap(X, ROW2, 1);
		assertEquals(1, v.O_Speed);
		tap(RIGHT, ARROWS, 1);
		tap(400, 270, 6);
		// The card set runs 1..7 and the card back runs 1..21, both wrapping to 1.
		assertEquals(7, v.O_CardSet);
		tap(400, 270, 1);
		assertEquals(1, v.O_CardSet);
		tap(RIGHT, ARROWS, 1);
		tap(400, 270, 17);
		assertEquals(21, v.O_CardBack);
		tap(400, 270, 1);
		assertEquals(1, v.O_CardBack);
		// Three RIGHT taps from page 3 still stop at page 5.
		tap(RIGHT, ARROWS, 2);
		tap(RIGHT, ARROWS, 1);
		assertEquals(5, v.NOpt);
		// O_BG forms groups of seven: A is 1-7 and C is 15-21. ROW2 wraps within a group (21 to
		// 15), and ROW1 moves to the next group at the same position (15 to 1).
		tap(X, ROW2, 5);
		assertEquals(21, v.O_BG);
		tap(X, ROW2, 1);
		assertEquals("colour wraps inside its group", 15, v.O_BG);
		tap(X, ROW1, 1);
		assertEquals("group C wraps to A, same colour", 1, v.O_BG);
		tap(X, ROW2, 6);
		assertEquals(7, v.O_BG);
		tap(X, ROW2, 1);
		assertEquals(1, v.O_BG);
	}
}
