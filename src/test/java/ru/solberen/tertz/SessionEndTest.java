/*
 * start() seeds three slots one game short of the 20 that end a session. It also seeds a local top
 * 3 of 100000, -100000 and -200000, so each slot's last game lands in a known place. session()
 * plays that game by taps through Host.playGame, checks result page 4 and moves on to page 5. The
 * first test drives page 5 against a server that is stopped and then restarted; the second plays
 * the best and worst slots and checks the top 3, the preferences and the world totals. The network
 * state is read from GAMES's static fields.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.TextView;
import com.unity3d.ads.UnityAds;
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

/**
 * A session's end: the 20th game of a slot played by taps, the local top 3 with its sound, the
 * result page 4, the submit page 5 (a failed send, Send and the place, Passport, leaving it with
 * an ad) and the totals that the world stats count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionEndTest {
	GameServer server;
	Host h;
	MainActivity.GraphicsView v;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	/** Starts licensed with the three slots at 19 of 20 games and the local top 3, as earlier runs left them. */
	private void start() {
		h = Host.toMenu(server.url(), true, "Speed", "15",
				"Cham01_Name", "Bob", "Cham01_Score", "100000", "Cham02_Name", "Cy", "Cham02_Score", "-100000",
				"Cham03_Name", "Di", "Cham03_Score", "-200000",
				"Play1_Name", "Ann", "Play1_Score", "0", "Play1_Kon", "19", "Play1_Country", "Italy",
				"Play2_Name", "Ben", "Play2_Score", "500000", "Play2_Kon", "19",
				"Play3_Name", "Eve", "Play3_Score", "-500000", "Play3_Kon", "19");
		v = h.activity.myview2;
	}

	/** Plays slot n's 20th game to result page 4, checks its place, total and sound, and opens page 5; gives the game's Res. */
	private int session(int n, int place, int sound) {
		// The prior score and the sound count are read before the game so that the session total
		// and one extra sound can be checked.
		int score = v.Sco[n], heard = h.played(sound);
		h.tap(400, 310 + 30 * (n - 1));
		assertEquals(1, h.activity.Mode);
		assertEquals(20, v.Kon[n]);
		int res = h.playGame();
		assertEquals(6, h.activity.Mode);
		assertEquals(4, h.activity.ModeMenu);
		assertEquals(place, v.NewMesto);
		// Page 4's Res is the session total, the earlier score plus this game's result.
		assertEquals(score + res, v.Res);
		assertEquals(heard + 1, h.played(sound));
		// Once the session ends, the slot resets to Newbie with no games.
		assertEquals("the slot starts afresh", 0, v.Kon[n]);
		assertEquals("Newbie", v.Players[n][1]);
		h.tap(400, 415); // Ok
		h.frames(1);
		assertEquals(5, h.activity.ModeMenu);
		return res;
	}

	/** Whether page 5's Send button (300..500 x 275..304) has its enabled label. */
	private static boolean sendEnabled(Bitmap bm) {
		// Counts yellow pixels inside the button rectangle, so any yellow label text counts as
		// enabled.
		return Host.yellow(bm, 300, 275, 500, 304) > 0;
	}

	@Test
	public void sessionEndsInTheLocalTop3AndPage5SendsItsPlace() {
		start();
		GAMES.LicStat = 1; // freeware, as the licence server's other answer would make it: no key, ads show
		// Place 2 is expected because Ann starts at 0, between Bob's 100000 and Cy's -100000.
		int ann = session(1, 2, R.raw.figood);
		assertEquals("Italy", h.activity.NewCountry);
		assertArrayEquals(new String[] {"Bob", "Ann", "Cy"}, new String[] {v.Cham[1][1], v.Cham[2][1], v.Cham[3][1]});
		assertEquals(ann, v.Scores[2]);

		// With the server down, Send gives "No Connect" and stays enabled. Restarting on the same
		// port keeps the app's address valid.
		int port = server.port();
		server.stop();
		h.tap(400, 290); // Send
		Bitmap bm = h.frames(3);
		assertEquals("No Connect", GAMES.WTPlaceX);
		assertTrue(sendEnabled(bm));
		server = GameServer.start(port);
		// Two results of 900000 and 500000 put Ann third.
		GAMES.ServerWriteRes("Top", "Land", "Town", "M", 900000, "#", "#");
		GAMES.ServerWriteRes("Next", "Land", "Town", "W", 500000, "#", "#");
		h.tap(400, 290);
		bm = h.frames(3);
		// After a successful send the button is disabled, and a further tap leaves the count from
		// ServerReadKols(2) at 3.
		assertEquals("3", GAMES.WTPlaceX);
		assertFalse(sendEnabled(bm));
		h.tap(400, 290);
		h.frames(3);
		assertEquals("sent once", "3", GAMES.ServerReadKols(2));

		// Passport reopens the name form filled with Ann. Accepting a new name sets NewName and
		// returns to page 5.
		h.tap(400, 328); // Passport
		h.frames(1);
		assertEquals(4, h.activity.Mode);
		h.click("button1");
		assertEquals("Ann", ((TextView) h.view("EditText01")).getText().toString());
		h.type("EditText01", "Racer");
		h.click("button1");
		h.frames(2);
		assertEquals(6, h.activity.Mode);
		assertEquals(5, h.activity.ModeMenu);
		assertEquals("Racer", h.activity.NewName);

		int shows = UnityAds.shows;
		// Closing page 5 shows one ad, because LicStat is 1.
		h.tap(400, 415); // Close
		h.frames(1);
		assertEquals(1, h.activity.ModeMenu);
		assertEquals(shows + 1, UnityAds.shows);
	}

	@Test
	public void bestAndWorstSessionsAndTheStatsTotals() {
		start();
		// Ben's 500000 tops Bob, while Eve's -500000 falls below Di and gets place 0, outside the
		// top 3.
		int ben = session(2, 1, R.raw.fibest);
		h.tap(400, 415); // Close
		h.frames(1);
		int eve = session(3, 0, R.raw.fibads);
		h.tap(400, 415);
		h.frames(1);
		assertArrayEquals(new String[] {"Ben", "Bob", "Cy"}, new String[] {v.Cham[1][1], v.Cham[2][1], v.Cham[3][1]});
		// Index 0 of Scores is unused. Bob and Cy move down one place and Di drops out.
		assertArrayEquals(new int[] {0, 500000 + ben, 100000, -100000}, v.Scores);
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0);
		assertEquals("Ben", p.getString("Cham01_Name", ""));
		assertEquals("0", p.getString("Play3_Kon", ""));

		h.tap(30, 80); // Stats
		h.frames(3);
		assertEquals(9, h.activity.Mode);
		// The first two totals count two sessions. The third adds the winning results and the
		// fourth adds the size of the losing ones: for example, ben 3000 and eve -2000 give {2, 2,
		// 3000, 2000}.
		assertArrayEquals(new int[] {2, 2, Math.max(ben, 0) + Math.max(eve, 0), Math.max(-ben, 0) + Math.max(-eve, 0)},
				new int[] {GAMES.Stat[1], GAMES.Stat[2], GAMES.Stat[3], GAMES.Stat[4]});
	}
}
