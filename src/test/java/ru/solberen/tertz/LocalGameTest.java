package ru.solberen.tertz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;
import gameserver.GameServer;
import java.lang.reflect.Field;
import java.util.Arrays;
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
 * Issue 4, local play: name entry for a slot, a deal against the PC with its rules, declarations
 * and the seven of trumps, the popup menu, and the end of a 20-deal session in the local top 3.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalGameTest {
	GameServer server;
	Host h;
	MainActivity.GraphicsView v;

	@Before public void up() { server = GameServer.start(0); }
	@After public void down() { server.stop(); }

	// ---- the player's side ----

	/** Stores the given settings as an earlier run would have, starts the game and taps Full. */
	void start(boolean licensed, String... prefs) {
		SharedPreferences.Editor ed = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).edit();
		ed.putString("Speed", "15");
		for (int i = 0; i < prefs.length; i += 2) ed.putString(prefs[i], prefs[i + 1]);
		ed.commit();
		h = new Host(server.url());
		h.frames(2);
		// The licence screen has drawn (key check, server's demo answer): here the licensed state sticks.
		if (licensed) { GAMES.LicStat = 0; GAMES.Demo = false; }
		h.tap(400, 130);
		h.frames(2);
		v = h.activity.myview2;
	}

	/** Taps a menu slot, goes through the name form when it opens, and draws the dealing frame. */
	void slot(int n) {
		h.tap(400, 310 + 30 * (n - 1));
		if (h.activity.Mode == 4) { h.click("button1"); h.click("button1"); }
		h.frames(1);
	}

	/** Draws frames as Android does, as long as the game asks for the next one. */
	Bitmap settle() {
		Bitmap b; int n = 0;
		do b = h.frames(1); while (v.isDirty() && h.activity.Mode == 1 && ++n < 3000);
		return b;
	}

	Bitmap btn7() { h.tap(700, 320); return settle(); }
	Bitmap btn8() { h.tap(700, 350); return settle(); }

	/** Left edge of card k of an own hand of n cards, as DrawCardsHelp lays them out in 200..600. */
	int cardX(int n, int k) {
		int x = v.WCard + 3;
		if (400 / n >= x) return 400 - x / 2 * n + (k - 1) * x;
		return 200 + (k - 1) * (400 / n - (x - 400 / n) / (n - 1));
	}

	Bitmap tapCard(String card) {
		int k = Arrays.asList(v.cards_i[2]).subList(1, 10).indexOf(card) + 1;
		assertTrue(card + " in hand", k > 0);
		h.tap(cardX(v.Kol_Cards[2], k) + 3, 390);
		return settle();
	}

	String str(String name) { return h.activity.getString(h.activity.getResources().getIdentifier(name, "string", h.activity.getPackageName())); }

	int played(int raw) throws Exception {
		Field f = MainActivity.class.getDeclaredField("Sounds");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(h.activity)).getResourcePlaybacks(raw).size();
	}

	// ---- the rules as the issue states them ----

	static final String RANKS = "789ВДК1Т";
	static final int[] POINTS = {0, 0, 0, 1, 2, 3, 10, 11};

	int rank(String c) { return c.equals("В" + v.Koz) ? 10 : c.equals("9" + v.Koz) ? 9 : RANKS.indexOf(c.charAt(0)) + 1; }
	int points(String c) { return c.equals("В" + v.Koz) ? 20 : c.equals("9" + v.Koz) ? 13 : POINTS[RANKS.indexOf(c.charAt(0))]; }

	/** The rule card k of a hand breaks when it answers led after the stock is out: 1 follow suit, 2 trump, 3 beat the trump. */
	int rule(String[] hand, int k, String led) {
		String s = hand[k].substring(1), t = led.substring(1);
		boolean hasLed = false, hasKoz = false; int top = 0;
		for (int i = 1; i <= 9; i++) {
			if (hand[i].substring(1).equals(t)) hasLed = true;
			if (hand[i].substring(1).equals(v.Koz)) { hasKoz = true; top = Math.max(top, rank(hand[i])); }
		}
		if (!s.equals(t) && hasLed) return 1;
		if (!s.equals(t) && !s.equals(v.Koz) && hasKoz) return 2;
		if (t.equals(v.Koz) && v.ODebBitKoz && top > rank(led) && rank(hand[k]) < rank(led)) return 3;
		return 0;
	}

	/** Lays the deck (64 characters, d[1..32]) the way b1() and the dealing frame leave it: PC d1-9, player d10-18, trump d32. */
	void stack(String deck) {
		v.Koz = deck.substring(63);
		for (int i = 1; i <= 32; i++) { v.d[i] = deck.substring(2 * i - 2, 2 * i); v.e[i] = (byte) rank(v.d[i]); v.q[i] = (byte) points(v.d[i]); }
		for (int p = 1; p <= 2; p++) {
			for (int k = 1; k <= 9; k++) { v.cards_i[p][k] = v.d[9 * p - 9 + k]; v.cards_j[p][k] = v.e[9 * p - 9 + k]; v.cards_k[p][k] = v.q[9 * p - 9 + k]; }
			MainActivity.GraphicsView.TCards1 t = v.Porydok(v.cards_i[p], v.cards_j[p], v.cards_k[p], (byte) 0, (byte) 7, v.Koz);
			for (int k = 1; k <= 9; k++) { v.cards_i[p][k] = t.CaI[k]; v.cards_j[p][k] = t.CaJ[k]; v.cards_k[p][k] = t.CaK[k]; }
		}
	}

	/**
	 * Plays the deal to its result as a player: on each own turn it first tries one card the rules
	 * refuse (of a kind not yet seen), then plays the first card they allow; a finished trick is
	 * closed with Ok. Checks the refusals, the PC's answers, and each trick's winner and points.
	 * Returns how many refusals of each kind it saw.
	 */
	int[] play() throws Exception {
		int[] refused = new int[4];
		String[] pc = null; int[] before = null;
		Bitmap shown = settle();
		for (int guard = 0; v.XX != 5; guard++) {
			assertTrue("the deal goes on", guard < 300);
			if (v.XX == 2 && v.YY == 0) {
				String[] hand = v.cards_i[2];
				boolean ruled = v.Hod == 1 && v.Och >= 33;
				int k = 1;
				while (ruled && rule(hand, k, v.Karta_Hod[1]) != 0) k++;
				for (int j = 1; ruled && j <= v.Kol_Cards[2]; j++) {
					int r = rule(hand, j, v.Karta_Hod[1]);
					if (r == 0 || refused[r] > 0) continue;
					int wrong = played(R.raw.wrongs);
					Bitmap after = tapCard(hand[j]);
					assertEquals(hand[j] + " on " + v.Karta_Hod[1], r, v.GLog);
					assertEquals("the card stays in hand", 0, v.YY);
					assertEquals("error sound", wrong + 1, played(R.raw.wrongs));
					// Written above the own hand in red (shadow, then text one pixel on) over the same table.
					Bitmap expected = shown.copy(Bitmap.Config.ARGB_8888, true);
					String msg = str(new String[] {"", "L_Err1_0", "L_Err2_0", "L_Deb_Err3_0"}[r]);
					v.MyWrite(v.MyWrite(expected, msg, 16, Color.RED, 200, 600, 269, (byte) 1), msg, 16, Color.RED, 201, 601, 270, (byte) 1);
					assertTrue(msg, expected.sameAs(after) && !shown.sameAs(after));
					refused[r]++;
					if (r == 3) { k = j; v.ODebBitKoz = false; } // with the rule off the same card goes
					break;
				}
				before = v.DSco.clone(); pc = v.cards_i[1].clone();
				String card = hand[k];
				shown = tapCard(card);
				v.ODebBitKoz = true;
				assertTrue(card + " is played", v.XX != 2 || v.YY != 0);
				assertEquals(0, v.GLog);
			} else if (v.XX == 3 && v.YY == 0) {
				String lead = v.Karta_Hod[1], reply = v.Karta_Hod[2];
				int leader = v.HodWas, other = 3 - leader, pcCard = Arrays.asList(pc).indexOf(reply);
				if (leader == 2) assertTrue("the PC answers from its hand", pcCard > 0);
				if (leader == 2 && v.Och >= 33) assertEquals("the PC follows the rules", 0, rule(pc, pcCard, lead));
				boolean same = lead.charAt(1) == reply.charAt(1);
				int winner = same ? (rank(lead) > rank(reply) ? leader : other) : reply.substring(1).equals(v.Koz) ? other : leader;
				assertEquals(lead + " " + reply, winner, v.Hod);
				before[winner] += points(lead) + points(reply) + (v.Num_h == 17 ? 10 : 0);
				assertArrayEquals("trick points", before, v.DSco);
				shown = btn7();
			} else fail("waiting at XX " + v.XX + " YY " + v.YY);
		}
		return refused;
	}

	// ---- job 1: name entry ----

	@Test
	public void slotOpensTheNameFormAndTheDealStartsWithTheCleanName() {
		start(false, "Play1_Name", "Ann", "Play1_Score", "0", "Play1_Kon", "0");
		h.tap(400, 310);
		assertEquals("a named slot still asks for the name in demo", 4, h.activity.Mode);
		assertEquals(View.INVISIBLE, h.view("EditText01").getVisibility());
		h.click("button1");
		assertEquals(View.VISIBLE, h.view("EditText01").getVisibility());
		assertEquals("Newbie", ((TextView) h.view("EditText01")).getText().toString());
		assertEquals("Moscow", ((TextView) h.view("EditText03")).getText().toString());
		h.type("EditText01", "Jo#n");
		h.type("EditText02", "X");
		h.type("EditText03", "");
		h.click("button1");
		h.frames(1);
		assertEquals(1, h.activity.Mode);
		assertEquals("Jo_n", v.Names[2]);
		assertEquals("Russia", v.Players[1][4]);
		assertEquals("Moscow", v.Players[1][5]);
		assertEquals(9, v.Kol_Cards[2]);

		h.tap(100, 47); // popup menu: back to the menu
		assertEquals(6, h.activity.Mode);
		h.tap(400, 310);
		h.click("button1");
		assertEquals("the form shows the last values", "Jo_n", ((TextView) h.view("EditText01")).getText().toString());
	}

	// ---- job 2: a deal against the PC ----

	@Test
	public void aDealAgainstThePcIsPlayedScoredAndFollowedByTheNext() throws Exception {
		start(false);
		slot(1);
		assertEquals(1, h.activity.Mode);
		assertEquals(9, v.Kol_Cards[1]);
		assertEquals(9, v.Kol_Cards[2]);
		assertEquals("trump from the last card", v.d[32].substring(1), v.Koz);
		assertEquals("18 cards dealt", 18, new java.util.HashSet<>(Arrays.asList(v.d).subList(1, 19)).size());
		assertEquals(2, v.FHod); // Kon 0: the player leads the first deal
		btn7(); // Start the deal
		play();
		assertEquals(17, v.Num_h);
		assertEquals("all points and the declarations", 150 + v.Stoit(v.WasCombin[1]) + v.Stoit(v.WasCombin[2]), v.DSco[1] + v.DSco[2]);
		assertArrayEquals(v.DSco, v.Geld);
		assertEquals(v.Geld[2] - v.Geld[1], v.Res);
		assertEquals(1, v.YY); // no one at 501: the next deal
		int[] geld = v.Geld.clone();
		int win = v.Win;
		btn7();
		assertEquals(0, v.XX);
		assertEquals(2, v.Pula);
		assertEquals(9, v.Kol_Cards[2]);
		assertEquals("the deal's loser leads", win == 1 ? 2 : 1, v.FHod);
		assertArrayEquals(geld, v.Geld);
	}

	@Test
	public void refusedCardsPlayTheErrorAndShowTheRule() throws Exception {
		start(false);
		slot(1);
		stack("1б7кДчВч8п1ч8кКчТб" + "7п9б8бТпВбВпКбТк9к" + "Дб9п1пКп8ч9чДп7бТч7чКкДкВк1к");
		btn7();
		int[] refused = play();
		assertTrue(Arrays.toString(refused), refused[1] > 0 && refused[2] > 0 && refused[3] > 0);
	}

	@Test
	public void declarationsScoreAndTheSevenOfTrumpsIsExchanged() throws Exception {
		start(false);
		slot(1);
		// Trump п: the player holds the marriage, four kings, the seven and the highest trumps, and
		// wins every lead; the stock brings 8ч, 9ч and 1ч for a fifty, and Тп lies under it.
		stack("ВчДчТч7б8б9б1бВбДб" + "Вп9пДпКпКчКбКк7п7ч" + "8чТб9ч7к1ч8к9к1кВкДкТк8п1пТп");
		btn7();
		v.ODebChan7 = false;
		v.invalidate(); // the next frame reads the rule
		settle();
		btn8();
		assertEquals("no exchange with the rule off", "Тп", v.d[32]);
		v.ODebChan7 = true;
		v.invalidate();
		settle();
		btn8();
		assertEquals("7п", v.d[32]);
		assertTrue(Arrays.asList(v.cards_i[2]).contains("Тп"));
		assertEquals(9, v.Kol_Cards[2]);

		declare(20, "L_TertzMar_0", "Дп", "Кп");
		tapCard("Вп");
		btn7(); // Ok: the trick is the player's, who draws and leads again
		declare(100, "L_Tertz100k_0", "Кч", "Кб", "Кк", "Кп");
		tapCard("9п");
		btn7();
		declare(20, "L_TertzTer_0", "Дп", "Кп", "Тп");
		tapCard("Тп");
		btn7();
		declare(50, "L_Tertz050_0", "7ч", "8ч", "9ч", "1ч");
	}

	/** Shows a combination, lays its cards, makes it, and checks its points and message. */
	void declare(int pointsMade, String message, String... cards) {
		assertEquals(2, v.Hod);
		assertTrue("Show is offered", v.SC);
		btn7();
		for (String c : cards) tapCard(c);
		assertTrue("Make is offered", v.DC);
		int before = v.DSco[2];
		h.tap(700, 320);
		Bitmap made = h.frames(1);
		assertEquals(before + pointsMade, v.DSco[2]);
		// The message sits on player 2's plate (Sa/Sb..Sc/Sd): drawing it there again changes nothing.
		Bitmap again = made.copy(Bitmap.Config.ARGB_8888, true);
		v.SayPlayers(again, str(message), "o", 2);
		for (int x = 340; x < 460; x++) for (int y = 326; y < 334; y++) assertEquals(message, made.getPixel(x, y), again.getPixel(x, y));
		settle();
		assertEquals(2, v.XX);
		assertEquals("the cards are back", 9, v.Kol_Cards[2]);
		assertFalse("one declaration a turn", v.SC);
	}

	// ---- job 3: popup menu, score table, the session's end ----

	@Test
	public void popupMenuLeavesTheGameAndDropsTheSlot() {
		start(true, "Play1_Name", "Ann", "Play1_Score", "120", "Play1_Kon", "5");
		h.tap(400, 310);
		assertEquals("a named slot starts at once", 1, h.activity.Mode);
		h.frames(1);
		assertEquals("Ann", v.Names[2]);
		assertEquals(6, v.Kon[1]);
		assertEquals("6", v.Players[1][3]);
		assertEquals(120, v.Sco[1]);
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0);
		assertEquals("until the game ends the slot is stored empty", "Newbie", p.getString("Play1_Name", ""));
		h.tap(100, 47);
		assertEquals(6, h.activity.Mode);
		assertEquals("Newbie", v.Players[1][1]);
		assertEquals(0, v.Kon[1]);
		assertEquals(0, v.Sco[1]);

		slot(1);
		assertEquals(1, h.activity.Mode);
		Integer[] status = {null};
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(java.security.Permission perm) {}
			@Override public void checkExit(int s) { status[0] = s; throw new SecurityException("exit"); }
		});
		try { h.tap(700, 47); } catch (SecurityException e) { } finally { System.setSecurityManager(old); }
		assertEquals("popup close ends the game", Integer.valueOf(v.Res), status[0]);
	}

	@Test
	public void twentiethDealEndsTheSessionInTheLocalTop3() throws Exception {
		start(true, "Cham01_Name", "Bob", "Cham01_Score", "100000", "Cham02_Name", "Cy", "Cham02_Score", "-100000",
				"Cham03_Name", "Di", "Cham03_Score", "-200000",
				"Play1_Name", "Ann", "Play1_Score", "0", "Play1_Kon", "19", "Play1_Country", "Italy",
				"Play2_Name", "Ben", "Play2_Score", "500000", "Play2_Kon", "19",
				"Play3_Name", "Eve", "Play3_Score", "-500000", "Play3_Kon", "19");
		int ann = session(1, 2, R.raw.figood);
		assertEquals("Italy", h.activity.NewCountry);
		assertArrayEquals(new String[] {"Bob", "Ann", "Cy"}, new String[] {v.Cham[1][1], v.Cham[2][1], v.Cham[3][1]});
		assertEquals(ann, v.Scores[2]);
		int ben = session(2, 1, R.raw.fibest);
		assertArrayEquals(new String[] {"Ben", "Bob", "Ann"}, new String[] {v.Cham[1][1], v.Cham[2][1], v.Cham[3][1]});
		assertArrayEquals(new int[] {0, ben, 100000, ann}, v.Scores);
		session(3, 0, R.raw.fibads);
		assertEquals("Ann", v.Cham[3][1]);
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0);
		assertEquals("Ben", p.getString("Cham01_Name", ""));
		assertEquals("0", p.getString("Play3_Kon", ""));
	}

	/** Plays slot n's 20th deal to the end of its game, checks the result page and goes on to the submit page. */
	int session(int n, int place, int sound) throws Exception {
		int score = v.Sco[n], heard = played(sound);
		slot(n);
		assertEquals(20, v.Kon[n]);
		// The game's earlier deals left both totals near the limit.
		v.Geld[1] = 480; v.Geld[2] = 480;
		btn7();
		play();
		assertEquals("the game is over", 2, v.YY);
		score += v.Res;
		btn8(); // To menu
		h.frames(1);
		assertEquals(6, h.activity.Mode);
		assertEquals(4, h.activity.ModeMenu);
		assertEquals(place, v.NewMesto);
		assertEquals(score, v.Res);
		assertEquals(heard + 1, played(sound));
		assertEquals("the slot starts afresh", 0, v.Kon[n]);
		assertEquals("Newbie", v.Players[n][1]);
		h.tap(400, 415); // Ok
		assertEquals(5, h.activity.ModeMenu);
		h.frames(1);
		h.tap(400, 415); // Close
		assertEquals(1, h.activity.ModeMenu);
		return score;
	}

}
