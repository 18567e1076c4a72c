/*
 * Robolectric tests of the account game. Each test logs a fresh nick in through the panel, stores
 * a game record on the local GameServer, checks the account-game box (AcOpen 3) and plays deals
 * with Host.playGame. The server's copy is then read back with onServer and compared field by
 * field. CARDS0 and GAMES statics carry state between the activity and the test, so up() resets
 * the account user, the record and WTPlaceX before each start.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * The account game in slot 3 (AcOpen 3): the record read and saved with the rating down
 * at the start and up after each deal, the 20th deal's submit page and the top-ten DiDs bonus;
 * then leaving refused and failed saves. The record is set on the server as it would hold it
 * near the end of a session, so one played deal is the 20th.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountGameTest {
	GameServer server;

	@Before public void up() {
		server = GameServer.start(0);
		GAMES.AcUser = new GAMES.TDiDUser();
		CARDS0.AcGame = new CARDS0.TDiDGame();
		// Starting at "-1" lets the later assert on "1" prove that the submit page wrote a place.
		GAMES.WTPlaceX = "-1";
	}

	@After public void down() { server.stop(); }

	/**
	 * Builds a record as the server would hold it; Kon, KonL, Score, Rating, Best and Sessions are
	 * the fields the tests compare after play.
	 */
	private static CARDS0.TDiDGame record(int kon, int konL, int score, double rating, int best, int sessions) {
		CARDS0.TDiDGame g = new CARDS0.TDiDGame();
		g.Kon = kon; g.KonL = konL; g.Score = score; g.Rating = rating; g.Best = best; g.Sessions = sessions;
		return g;
	}

	/** Licensed start, an account made on the panel with this record on the server, the box checked, the panel closed. */
	private Host accountGameOn(CARDS0.TDiDGame rec) {
		// Licensed, with the Speed pref set as an earlier run would leave it; the account icon at
		// (770, 130) opens the panel.
		Host h = Host.toMenu(server.url(), true, "Speed", "15");
		h.tap(770, 130);
		h.click("buttonA2");
		h.type("EditTextA1", "Lena"); h.type("EditTextA2", "pw55"); h.type("EditTextA3", "l@x.org");
		h.type("EditTextA4", "Riga"); h.type("EditTextA5", "Latvia");
		h.click("buttoncreate");
		// The record is stored after create, so the account already exists on the server and this
		// record is what the game start reads.
		CARDS0.UsersSaveGameCARDS("Lena", "pw55", "crdter", rec);
		// The box is enabled only for a logged-in account; checking it sets AcOpen to 3, as the
		// assert after closing the panel confirms.
		assertTrue(h.view("checkBox1").isEnabled());
		h.click("checkBox1");
		h.click("buttonA2");
		assertEquals(3, GAMES.AcOpen);
		return h;
	}

	/** The server's record of Lena's game (read into CARDS0.AcGame). */
	private static CARDS0.TDiDGame onServer() {
		// The read overwrites CARDS0.AcGame, so any check of the in-memory record must come before
		// this call.
		CARDS0.UsersReadGameCARDS("Lena", "pw55", "crdter");
		assertTrue(CARDS0.WTGood);
		return CARDS0.AcGame;
	}

	@Test
	public void finishedDealIsSavedWithTheRatingUp() {
		Host h = accountGameOn(record(4, 2, 90, 10, 500, 1));
		// (400, 370) starts the account game from the menu.
		h.tap(400, 370);
		int res = h.playGame();
		assertEquals(6, h.activity.Mode);
		assertEquals(1, h.activity.ModeMenu);
		assertFalse(GAMES.AcGameOn);
		assertEquals(3, GAMES.AcOpen);
		// A played account deal does not leak into slot 3's local score, which stays 0.
		assertEquals("slot 3 keeps its own score", 0, h.activity.myview2.Sco[3]);
		CARDS0.TDiDGame g = onServer();
		assertEquals(5, g.Kon);
		assertEquals(3, g.KonL);
		assertEquals(90 + res, g.Score);
		// Worked case: with res 100 the expected rating is -72 + 500 / 5 = 28, while Kon and KonL
		// each rose by one from the seeded 4 and 2.
		assertEquals(-72 + (res + 400) / 5.0, g.Rating, 1e-9);
		assertEquals(500, g.Best);
		assertEquals(1, g.Sessions);
	}

	@Test
	public void twentiethDealOpensTheSubmitPageAndATopTenPlacePaysTheBonus() {
		// Kon 19 makes the single deal played the 20th, which ends the session.
		Host h = accountGameOn(record(19, 19, 1000, 50, 300, 2));
		h.tap(400, 370);
		int res = h.playGame();
		MainActivity a = h.activity;
		assertEquals(6, a.Mode);
		// ModeMenu 5 is the submit page, filled from the account's nick, country and city.
		assertEquals(5, a.ModeMenu);
		assertTrue(GAMES.WTAccount);
		assertEquals("Lena", a.NewName);
		assertEquals("Latvia", a.NewCountry);
		assertEquals("Riga", a.NewCity);
		assertEquals(1000 + res, a.myview2.Res);
		// The frames let the submit finish; the server reports place "1", so WTPlaceX becomes "1"
		// and Bonus1 DiDs are paid and toasted.
		h.frames(3);
		assertEquals("1", GAMES.WTPlaceX);
		assertEquals(CARDS0.Bonus1, GAMES.AcUser.R04);
		assertEquals("You won " + CARDS0.Bonus1 + " DiDs!!!", ShadowToast.getTextOfLatestToast());
		GAMES.UsersReadDiDs();
		assertEquals("" + CARDS0.Bonus1, GAMES.ResultPOST);
		CARDS0.TDiDGame g = onServer();
		// After the 20th deal the record starts a new session: KonL and Score reset to 0, Sessions
		// goes from 2 to 3, and Best keeps the larger of 300 and the session's score.
		assertEquals(20, g.Kon);
		assertEquals(0, g.KonL);
		assertEquals(0, g.Score);
		assertEquals(3, g.Sessions);
		assertEquals(Math.max(300, 1000 + res), g.Best);
		// Worked case: with res 100 the rating is 27.5 + 500 / 20 = 52.5.
		assertEquals(27.5 + (res + 400) / 20.0, g.Rating, 1e-9);
	}

	// ---- refusals

	@Test
	public void leavingIsRefusedAndAFailedSaveRestoresTheRecord() {
		Host h = accountGameOn(record(4, 2, 90, 10, 500, 1));
		h.tap(400, 370);
		h.frames(1);
		assertTrue(GAMES.AcGameOn);
		assertEquals("Lena", h.activity.myview2.Names[2]);
		assertEquals(2, CARDS0.AcGame.KonL); // the session goes on in memory
		int toasts = ShadowToast.shownToastCount();
		// A tap at (100, 47) during an account deal is refused with the L_AcMes3_0 toast, and play
		// stays in Mode 1.
		h.tap(100, 47);
		assertEquals(1, h.activity.Mode);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(h.activity.getString(R.string.L_AcMes3_0), ShadowToast.getTextOfLatestToast());

		// From here on every save is refused, so the end of the deal cannot be stored.
		server.setRefused("UsersSaveGameCARDS");
		h.playGame();
		assertEquals(h.activity.getString(R.string.L_AcMes1_0), ShadowToast.getTextOfLatestToast());
		// A failed save drops the account game: AcOpen falls back to 1 and the menu is shown.
		assertEquals(1, GAMES.AcOpen);
		assertEquals(1, h.activity.ModeMenu);
		assertEquals(0, h.activity.myview2.Sco[3]);
		CARDS0.TDiDGame g = CARDS0.AcGame; // as read before the save: the start's record, rating down (CrushAc)
		assertEquals(5, g.Kon);
		assertEquals(0, g.KonL);
		assertEquals(0, g.Score);
		assertEquals(-72, g.Rating, 1e-9);
	}

	@Test
	public void failedSaveAtTheStartKeepsTheMenu() {
		Host h = accountGameOn(record(4, 2, 90, 10, 500, 1));
		// With saves refused before the start, the first save fails and the game never begins.
		server.setRefused("UsersSaveGameCARDS");
		h.tap(400, 370);
		assertEquals(6, h.activity.Mode);
		assertFalse(GAMES.AcGameOn);
		assertEquals("No Connect!", ShadowToast.getTextOfLatestToast());
		// The in-memory record keeps the seeded Kon 4 and Rating 10, so the rating-down step was
		// not applied.
		assertEquals(4, CARDS0.AcGame.Kon);
		assertEquals(10, CARDS0.AcGame.Rating, 1e-9);
	}
}
