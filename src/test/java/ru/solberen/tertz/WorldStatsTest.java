package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

/** Jobs: the world stats screen (Mode 9) with its one-time Like, and the deal totals each finished deal sends. */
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

	/** Whether the button x1..x2 x y1..y2 has its enabled (yellow) label. */
	private static boolean enabled(Bitmap bm, int x1, int y1, int x2, int y2) {
		for (int x = x1; x < x2; x++)
			for (int y = y1; y < y2; y++) {
				int p = bm.getPixel(x, y);
				if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) < 80) return true;
			}
		return false;
	}

	@Test
	public void likeIsSentOnceAndRemembered() {
		Host h = Host.toMenu(server.url(), false);
		assertTrue(enabled(stats(h), 250, 320, 550, 360));
		assertEquals(0, GAMES.Stat3);
		h.tap(400, 340);
		Bitmap bm = h.frames(2);
		assertEquals(1, GAMES.Stat3);
		assertEquals(h.activity.NewName, GAMES.Stat4);
		assertFalse(enabled(bm, 250, 320, 550, 360));
		h.tap(400, 340);
		h.frames(2);
		assertEquals(9, h.activity.Mode);
		assertEquals(1, GAMES.Stat3);

		Host again = Host.toMenu(server.url(), false);
		bm = stats(again);
		assertTrue(again.activity.myview2.OWasLike);
		assertFalse(enabled(bm, 250, 320, 550, 360));
	}

	@Test
	public void failedLikeCanBeSentAgain() {
		Host h = Host.toMenu(server.url(), false);
		stats(h);
		int port = server.port();
		server.stop();
		h.tap(400, 340);
		h.frames(2);
		assertFalse(h.activity.myview2.OWasLike);
		server = GameServer.start(port);
		h.tap(400, 340);
		h.frames(2);
		assertTrue(h.activity.myview2.OWasLike);
		assertEquals(1, GAMES.Stat3);
	}

	/** Plays the deal under way to its end, tapping as a player would, until the game view leaves Mode 1. */
	private static void playDeal(Host h) {
		MainActivity.GraphicsView v = h.activity.myview2;
		for (int n = 0; n < 5000 && h.activity.Mode == 1; n++) {
			h.frames(1);
			if (v.Move) continue;
			if (v.XX == 0 || (v.XX == 3 && v.YY == 0) || (v.XX == 5 && v.YY == 1)) h.tap(700, 320);
			else if (v.XX == 5 && v.YY == 2) h.tap(700, 350);
			else if (v.XX == 2 && v.YY == 0)
				for (int x = 205; x < 600 && v.YY == 0; x += 15) h.tap(x, 400);
		}
	}

	@Test
	public void lastDealOfASessionGrowsTheTotals() {
		// A player who has played 19 of the session's 20 deals.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).edit()
				.putString("Play1_Name", "Solo").putString("Play1_Score", "0").putString("Play1_Kon", "19").commit();
		Host h = Host.toMenu(server.url(), true);
		stats(h);
		assertEquals(0, GAMES.Stat[1]);
		h.tap(400, 250);
		h.frames(1);
		h.tap(400, 310);
		assertEquals(1, h.activity.Mode);
		playDeal(h);
		assertEquals(6, h.activity.Mode);
		assertEquals(4, h.activity.ModeMenu);
		int res = h.activity.myview2.Res;
		h.tap(400, 415);
		h.frames(1);
		assertEquals(5, h.activity.ModeMenu);
		h.tap(400, 415);
		h.frames(1);
		assertEquals(1, h.activity.ModeMenu);
		stats(h);
		assertEquals(1, GAMES.Stat[1]);
		assertEquals(1, GAMES.Stat[2]);
		assertEquals(Math.max(res, 0), GAMES.Stat[3]);
		assertEquals(Math.max(-res, 0), GAMES.Stat[4]);
	}
}
