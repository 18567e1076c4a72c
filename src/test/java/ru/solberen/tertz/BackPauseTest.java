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

/** Job 11 (part): the back key is swallowed; pause freezes the game picture and resume lets it go on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackPauseTest {
	GameServer server;
	Host h;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/** From the start to a deal with a card on its way: slot 1, the name form, Start the deal, a card. */
	private MainActivity.GraphicsView cardFlying() {
		h = Host.toMenu(server.url(), false);
		h.tap(400, 310);
		h.click("button1");
		h.click("button1");
		h.frames(3);
		assertEquals(1, h.activity.Mode);
		MainActivity.GraphicsView v = h.activity.myview2;
		h.tap(700, 320);
		h.frames(1);
		if (v.XX == 2) h.tap(560, 400);
		h.frames(1);
		assertTrue(v.Move);
		return v;
	}

	@Test
	public void backKeyIsSwallowed() {
		cardFlying();
		assertTrue(h.back());
		h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		h.frames(2);
		assertFalse(h.activity.isFinishing());
		assertEquals(1, h.activity.Mode);
	}

	@Test
	public void pauseFreezesTheGameAndResumeGoesOn() {
		MainActivity.GraphicsView v = cardFlying();
		h.pause();
		int x = v.x_FlyCard, y = v.y_FlyCard;
		Bitmap last = h.frames(1);
		for (int i = 0; i < 10; i++) assertTrue("frozen while paused", last.sameAs(h.frames(1)));
		assertTrue(v.Move);
		assertEquals(x, v.x_FlyCard);
		assertEquals(y, v.y_FlyCard);
		h.resume();
		h.frames(5);
		assertFalse(last.sameAs(h.frames(1)));
	}
}
