package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;
import com.unity3d.ads.UnityAds;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** Jobs: sending a session's result from menu page 5 (Send, Passport), and the ads on leaving a game or page 5. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmitResultTest {
	GameServer server;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/**
	 * Starts licensed (the test sets LicStat 0 before the licence screen's first frame),
	 * then LicStat becomes licStat, and ends a session of Ace with score the way the game's session
	 * end does (result page 4); its Ok opens page 5.
	 */
	private Host page5(int licStat, int score) {
		Host h = Host.toMenu(server.url(), true);
		GAMES.LicStat = licStat;
		MainActivity a = h.activity;
		a.NewName = "Ace"; a.NewCountry = "Land"; a.NewCity = "Town"; a.NewSex = "M";
		a.myview2.Res = score; a.ModeMenu = 4; GAMES.WTAccount = false;
		h.frames(1);
		h.tap(400, 415);
		h.frames(1);
		assertEquals(5, a.ModeMenu);
		return h;
	}

	/** Whether the Send button (300..500 x 275..304) has its enabled (yellow) label. */
	private static boolean sendEnabled(Bitmap bm) {
		for (int x = 300; x < 500; x++)
			for (int y = 275; y < 304; y++) {
				int p = bm.getPixel(x, y);
				if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) < 80) return true;
			}
		return false;
	}

	@Test
	public void sendAnswersThePlaceOnce() {
		Host h = page5(0, 300);
		GAMES.ServerWriteRes("Top", "Land", "Town", "M", 900, "#", "#");
		GAMES.ServerWriteRes("Next", "Land", "Town", "W", 500, "#", "#");
		assertTrue(sendEnabled(h.frames(1)));
		h.tap(400, 290);
		Bitmap bm = h.frames(3);
		assertEquals("3", GAMES.WTPlaceX);
		assertFalse(sendEnabled(bm));
		h.tap(400, 290);
		h.frames(3);
		assertEquals("3", GAMES.ServerReadKols(2));
	}

	@Test
	public void failedSendSaysNoConnectAndCanBeSentAgain() {
		Host h = page5(0, 300);
		int port = server.port();
		server.stop();
		h.tap(400, 290);
		Bitmap bm = h.frames(3);
		assertEquals("No Connect", GAMES.WTPlaceX);
		assertTrue(sendEnabled(bm));
		server = GameServer.start(port);
		h.tap(400, 290);
		h.frames(3);
		assertEquals("1", GAMES.WTPlaceX);
	}

	@Test
	public void passportReopensNameEntryAndReturnsToPage5() {
		Host h = page5(0, 300);
		h.tap(400, 328);
		h.frames(1);
		assertEquals(4, h.activity.Mode);
		h.click("button1");
		assertEquals("Ace", ((TextView) h.view("EditText01")).getText().toString());
		h.type("EditText01", "Racer");
		h.click("button1");
		h.frames(2);
		assertEquals(6, h.activity.Mode);
		assertEquals(5, h.activity.ModeMenu);
		assertEquals("Racer", h.activity.NewName);
	}

	@Test
	public void leavingPage5ShowsAnAdUnlessTheServerSaysNo() {
		int shows = UnityAds.shows;
		Host h = page5(1, 300);
		h.tap(400, 415);
		h.frames(1);
		assertEquals(1, h.activity.ModeMenu);
		assertEquals(shows + 1, UnityAds.shows);
		server.setShowAdv(false);
		h = page5(1, 300);
		h.tap(400, 415);
		h.frames(1);
		assertEquals(shows + 1, UnityAds.shows);
	}

	@Test
	public void leavingAGameShowsAnAd() {
		int shows = UnityAds.shows;
		Host h = Host.toMenu(server.url(), false);
		h.tap(400, 310);
		h.click("button1");
		h.click("button1");
		h.frames(3);
		assertEquals(1, h.activity.Mode);
		h.tap(100, 45);
		h.frames(1);
		assertEquals(6, h.activity.Mode);
		assertEquals(shows + 1, UnityAds.shows);
	}
}
