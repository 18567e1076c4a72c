/*
 * Robolectric tests of the back key and of pause and resume during a running deal. trickLaid
 * brings a game to the moment the first trick lies on the table (XX 3) while the view still asks
 * for a frame, which is the state both tests inspect. Host.frames draws the game view only when it
 * is dirty, so the frozen picture is compared pixel by pixel.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The back key is swallowed; pause freezes the game picture and resume lets it go on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackPauseTest {
	GameServer server;
	Host h;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/** From the start to a deal whose first trick is just laid: slot 1, the name form, Start the deal, a card. */
	private MainActivity.GraphicsView trickLaid() {
		h = Host.toMenu(server.url(), false);
		// Slot 1 at (400, 310), then the name form's button1 twice, then Start the deal at (700,
		// 320).
		h.tap(400, 310);
		h.click("button1");
		h.click("button1");
		h.settle();
		MainActivity.GraphicsView v = h.activity.myview2;
		h.tap(700, 320);
		h.settle();
		h.playFirstAllowedCard();
		// Up to 50 frames for the card to land and the trick to be shown.
		for (int i = 0; i < 50 && (v.XX != 3 || !v.isDirty()); i++) h.frames(1);
		assertEquals(3, v.XX);
		assertTrue("the game asks for its next frame", v.isDirty());
		return v;
	}

	@Test
	public void backKeyIsSwallowed() {
		trickLaid();
		// true means the activity consumed the key down; after the key up as well, the activity
		// must not finish and must stay in Mode 1.
		assertTrue(h.back());
		h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		h.frames(2);
		assertFalse(h.activity.isFinishing());
		assertEquals(1, h.activity.Mode);
	}

	@Test
	public void pauseFreezesTheGameAndAfterResumeItGoesOn() {
		MainActivity.GraphicsView v = trickLaid();
		Bitmap laid = h.frames(0);
		h.pause();
		// Every frame drawn while paused must equal the laid trick.
		for (int i = 0; i < 10; i++) assertTrue("frozen while paused", laid.sameAs(h.frames(1)));
		h.resume();
		// After resume the trick still waits for Ok, so the picture holds.
		assertTrue(laid.sameAs(h.frames(5)));
		h.tap(700, 320); // Ok: the trick is taken
		assertFalse(laid.sameAs(h.frames(1)));
		h.settle();
		assertEquals(2, v.XX);
		assertEquals("the stock refilled the hand", 9, v.Kol_Cards[2]);
	}
}
