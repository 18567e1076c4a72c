/*
 * The tests drive the real GraphicsView through Host taps and compare its fields and drawn frames
 * against rules rebuilt here. start() seeds the stored preferences, slot() enters a deal, and
 * stack() overwrites the dealt deck with a fixed one so that outcomes are known. play() runs a
 * whole deal through Host.playHand with two callbacks: one picks the player's card each turn, and
 * one checks each finished trick. rank(), points() and rule() mirror the game's card order, values
 * and answering rules, so refusals, winners and scores can be predicted. h and v are replaced on
 * every start(), so the helpers always act on the latest activity.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.unity3d.ads.UnityAds;
import gameserver.GameServer;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Local play: name entry for a slot, a deal against the PC with its rules, declarations
 * and the seven of trumps, and the popup menu with its ad.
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

	/** Starts the game at top speed with the given settings stored as an earlier run left them, to the menu. */
	void start(boolean licensed, String... prefs) {
		// Preferences come in name/value pairs, and Speed 15 is always appended last. For example,
		// ("Opt2","0") becomes {"Opt2","0","Speed","15"}.
		String[] all = Arrays.copyOf(prefs, prefs.length + 2);
		all[prefs.length] = "Speed"; all[prefs.length + 1] = "15";
		h = Host.toMenu(server.url(), licensed, all);
		v = h.activity.myview2;
	}

	/** Taps a menu slot, goes through the name form when it opens, and draws the dealing frame. */
	void slot(int n) {
		// Menu slots lie 30 px apart starting at y 310, so slot 3 is tapped at y 370.
		h.tap(400, 310 + 30 * (n - 1));
		// Mode 4 is the name form. The first button1 shows its fields and the second accepts them,
		// as the name-entry test shows.
		if (h.activity.Mode == 4) { h.click("button1"); h.click("button1"); }
		h.frames(1);
	}

	Bitmap btn7() { h.tap(700, 320); return h.settle(); }
	Bitmap btn8() { h.tap(700, 350); return h.settle(); }

	Bitmap tapCard(String card) {
		// Only hand slots 1..9 are searched, so k is the 1-based slot. A missing card gives
		// indexOf -1, so k is 0 and the assertion fails.
		int k = Arrays.asList(v.cards_i[2]).subList(1, 10).indexOf(card) + 1;
		assertTrue(card + " in hand", k > 0);
		// DrawCardsHelp returns the x positions of the player's laid cards. The tap goes 3 px past
		// the position for slot k, at y 390.
		h.tap(v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2])[k] + 3, 390);
		return h.settle();
	}

	/**
	 * Looks up a string resource by name, so messages are compared in whatever language the app
	 * currently uses.
	 */
	String str(String name) { return h.activity.getString(h.activity.getResources().getIdentifier(name, "string", h.activity.getPackageName())); }

	// ---- the rules of play ----

	static final String RANKS = "789ВДК1Т";
	/**
	 * A card's index in RANKS gives both its rank (index + 1) and its points. For example, Д is at
	 * index 4, so a plain Д ranks 5 and scores 2.
	 */
	static final int[] POINTS = {0, 0, 0, 1, 2, 3, 10, 11};

	/**
	 * The trump В and trump 9 are lifted above the plain top rank Т (8): the trump В ranks 10 and
	 * the trump 9 ranks 9.
	 */
	int rank(String c) { return c.equals("В" + v.Koz) ? 10 : c.equals("9" + v.Koz) ? 9 : RANKS.indexOf(c.charAt(0)) + 1; }
	/**
	 * Per suit the plain points add up to 27, so the deck holds 108. The trump В adds 19 over its
	 * plain value and the trump 9 adds 13, giving 140.
	 */
	int points(String c) { return c.equals("В" + v.Koz) ? 20 : c.equals("9" + v.Koz) ? 13 : POINTS[RANKS.indexOf(c.charAt(0))]; }

	/** The rule card k of a hand breaks when it answers led after the stock is out: 1 follow suit, 2 trump, 3 beat the trump (when ODebBitKoz is on). */
	int rule(String[] hand, int k, String led) {
		// The suit is everything after the first character. s is the suit of the card being tried
		// and t is the suit that was led.
		String s = hand[k].substring(1), t = led.substring(1);
		boolean hasLed = false, hasKoz = false; int top = 0;
		// Scans all nine slots to learn whether the hand holds the led suit or any trump, and the
		// highest trump rank it holds.
		for (int i = 1; i <= 9; i++) {
			if (hand[i].substring(1).equals(t)) hasLed = true;
			if (hand[i].substring(1).equals(v.Koz)) { hasKoz = true; top = Math.max(top, rank(hand[i])); }
		}
		// The checks run in order, so the first broken rule is the one reported. Rule 2 applies
		// only to a card that is neither of the led suit nor trump.
		if (!s.equals(t) && hasLed) return 1;
		if (!s.equals(t) && !s.equals(v.Koz) && hasKoz) return 2;
		// Rule 3 needs a trump lead, a higher trump in the hand, and a lower card chosen. rule()
		// does not look at ODebBitKoz itself; callers do.
		if (t.equals(v.Koz) && top > rank(led) && rank(hand[k]) < rank(led)) return 3;
		return 0;
	}

	/** Lays the deck (64 characters, d[1..32]) the way Tasovka() and the dealing frame leave it: PC d1-9, player d10-18, trump d32. */
	void stack(String deck) {
		// The trump suit is the final character, which is the suit of card 32.
		v.Koz = deck.substring(63);
		// Each card takes two characters. e and q hold the rank and points that the game's own
		// arrays would carry.
		for (int i = 1; i <= 32; i++) { v.d[i] = deck.substring(2 * i - 2, 2 * i); v.e[i] = (byte) rank(v.d[i]); v.q[i] = (byte) points(v.d[i]); }
		for (int p = 1; p <= 2; p++) {
			// Player p takes d[9p-8..9p], so the PC (p 1) gets cards 1-9 and the player (p 2) gets
			// cards 10-18.
			for (int k = 1; k <= 9; k++) { v.cards_i[p][k] = v.d[9 * p - 9 + k]; v.cards_j[p][k] = v.e[9 * p - 9 + k]; v.cards_k[p][k] = v.q[9 * p - 9 + k]; }
			// Each hand goes through Porydok with the new trump so that slot order matches what
			// the game itself would hold.
			MainActivity.GraphicsView.TCards1 t = v.Porydok(v.cards_i[p], v.cards_j[p], v.cards_k[p], (byte) 0, (byte) 7, v.Koz);
			for (int k = 1; k <= 9; k++) { v.cards_i[p][k] = t.CaI[k]; v.cards_j[p][k] = t.CaJ[k]; v.cards_k[p][k] = t.CaK[k]; }
		}
	}

	/**
	 * Plays the deal to its result as a player: on each own turn it first tries one card the rules
	 * refuse (of a kind not yet seen), then plays the first card they allow; with ODebBitKoz off
	 * it plays a trump under the led one where it could beat it. Checks the refusals, the PC's
	 * answers, and each trick's winner and points. Returns how many refusals of each kind it saw,
	 * and at 0 how many low trumps went.
	 */
	int[] play() {
		// refused[1..3] count refusals by rule. refused[0] counts low trumps played while
		// ODebBitKoz is off.
		int[] refused = new int[4];
		// One-element arrays let the turn callback pass the PC's hand and the scores to the trick
		// callback.
		String[][] pc = {null}; int[][] before = {null};
		h.playHand(() -> {
			String[] hand = v.cards_i[2];
			// Rules are checked only when Hod is 1 and Och has reached 33, the same condition the
			// trick check applies to the PC.
			boolean ruled = v.Hod == 1 && v.Och >= 33;
			int k = 1;
			while (ruled && rule(hand, k, v.Karta_Hod[1]) != 0) k++;
			for (int j = 1; ruled && j <= v.Kol_Cards[2]; j++) {
				int r = rule(hand, j, v.Karta_Hod[1]);
				// With ODebBitKoz off, a rule-3 card is allowed, so it is played on purpose to
				// check that a low trump goes through.
				if (r == 3 && !v.ODebBitKoz) { k = j; refused[0]++; break; }
				// Each kind of refusal is tried at most once per deal, and only when the hand can
				// actually break that rule.
				if (r == 0 || refused[r] > 0) continue;
				// The frame and the sound count are captured before the tap so that the change can
				// be measured.
				Bitmap shown = h.frames(0);
				int wrong = h.played(R.raw.wrongs);
				Bitmap after = tapCard(hand[j]);
				assertEquals(hand[j] + " on " + v.Karta_Hod[1], r, v.GLog);
				assertEquals("the card stays in hand", 0, v.YY);
				assertEquals("error sound", wrong + 1, h.played(R.raw.wrongs));
				// Written above the own hand in red (shadow, then text one pixel on) over the same table.
				Bitmap expected = shown.copy(Bitmap.Config.ARGB_8888, true);
				String msg = str(new String[] {"", "L_Err1_0", "L_Err2_0", "L_Deb_Err3_0"}[r]);
				// MyWrite returns the bitmap it drew on, so the shadow call nests inside the text
				// call.
				v.MyWrite(v.MyWrite(expected, msg, 16, Color.RED, 200, 600, 269, (byte) 1), msg, 16, Color.RED, 201, 601, 270, (byte) 1);
				// The frame after the tap must equal the expected frame exactly and differ from
				// the frame before it, so the message is the only change.
				assertTrue(msg, expected.sameAs(after) && !shown.sameAs(after));
				refused[r]++;
				break;
			}
			before[0] = v.DSco.clone(); pc[0] = v.cards_i[1].clone();
			String card = hand[k];
			tapCard(card);
			assertTrue(card + " is played", v.XX != 2 || v.YY != 0);
			assertEquals(0, v.GLog);
		}, () -> {
			String lead = v.Karta_Hod[1], reply = v.Karta_Hod[2];
			// Players are 1 and 2, so the other player is 3 - leader. pcCard is looked up in the
			// PC hand copied before the play.
			int leader = v.HodWas, other = 3 - leader, pcCard = Arrays.asList(pc[0]).indexOf(reply);
			if (leader == 2) assertTrue("the PC answers from its hand", pcCard > 0);
			int r = leader == 2 && v.Och >= 33 ? rule(pc[0], pcCard, lead) : 0;
			assertTrue("the PC follows the rules", r == 0 || r == 3 && !v.ODebBitKoz);
			boolean same = lead.charAt(1) == reply.charAt(1);
			// In the same suit the higher rank wins. Otherwise a trump reply wins, and any other
			// reply loses to the lead.
			int winner = same ? (rank(lead) > rank(reply) ? leader : other) : reply.substring(1).equals(v.Koz) ? other : leader;
			assertEquals(lead + " " + reply, winner, v.Hod);
			// The trick at Num_h 17 earns 10 extra, which completes the 150 in the deal test.
			before[0][winner] += points(lead) + points(reply) + (v.Num_h == 17 ? 10 : 0);
			assertArrayEquals("trick points", before[0], v.DSco);
		});
		return refused;
	}

	// ---- name entry ----

	@Test
	public void slotOpensTheNameFormAndTheDealStartsWithTheCleanName() {
		start(false, "Play1_Name", "Ann", "Play1_Score", "0", "Play1_Kon", "0");
		h.tap(400, 310);
		assertEquals("a named slot still asks for the name in demo", 4, h.activity.Mode);
		assertEquals(View.INVISIBLE, h.view("EditText01").getVisibility());
		h.click("button1");
		assertEquals(View.VISIBLE, h.view("EditText01").getVisibility());
		// These are the form defaults, shown even though the slot has a stored name.
		assertEquals("Newbie", ((TextView) h.view("EditText01")).getText().toString());
		assertEquals("Moscow", ((TextView) h.view("EditText03")).getText().toString());
		h.type("EditText01", "Jo#n");
		h.type("EditText02", "X");
		h.type("EditText03", "");
		h.click("button1");
		h.frames(1);
		assertEquals(1, h.activity.Mode);
		// '#' is stored as '_' and the empty town falls back to Moscow, while the country defaults
		// to Russia.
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

	// ---- a deal against the PC ----

	@Test
	public void aDealAgainstThePcIsPlayedScoredAndFollowedByTheNext() {
		start(false);
		slot(1);
		assertEquals(1, h.activity.Mode);
		assertEquals(9, v.Kol_Cards[1]);
		assertEquals(9, v.Kol_Cards[2]);
		assertEquals("trump from the last card", v.d[32].substring(1), v.Koz);
		// d[1..18] must hold 18 distinct cards.
		assertEquals("18 cards dealt", 18, new java.util.HashSet<>(Arrays.asList(v.d).subList(1, 19)).size());
		assertEquals(2, v.FHod); // Kon 0: the player leads the first deal
		btn7(); // Start the deal
		play();
		assertEquals(17, v.Num_h);
		// 150 = 108 plain points + 19 for the trump В + 13 for the trump 9 + 10 for the last
		// trick, plus any declarations.
		assertEquals("all points and the declarations", 150 + v.Stoit(v.WasCombin[1]) + v.Stoit(v.WasCombin[2]), v.DSco[1] + v.DSco[2]);
		assertArrayEquals(v.DSco, v.Geld);
		// Res is the player's total minus the PC's total.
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
	public void refusedCardsPlayTheErrorAndShowTheRule() {
		start(false);
		slot(1);
		// The first two groups are the PC hand and the player hand, nine two-character cards each.
		// The rest is the stock, and its final card is trump.
		stack("1б7кДчВч8п1ч8кКчТб" + "7п9б8бТпВбВпКбТк9к" + "Дб9п1пКп8ч9чДп7бТч7чКкДкВк1к");
		btn7();
		int[] refused = play();
		assertTrue(Arrays.toString(refused), refused[1] > 0 && refused[2] > 0 && refused[3] > 0);
		// With "beat the trump" off in the stored options, a deal where a low trump goes.
		start(false, "Opt2", "0");
		slot(1);
		stack("8чДкТкТчТп8бКпКч9к" + "ВчКб1бДпВб7кДч9ч7ч" + "7б9п1к8п8к1ч1пДб9бВпТбВк7пКк");
		btn7();
		refused = play();
		// Here every rule-3 case is a legal low trump, so no rule-3 refusal can occur.
		assertTrue(Arrays.toString(refused), refused[0] > 0 && refused[3] == 0);
	}

	@Test
	public void declarationsScoreAndTheSevenOfTrumpsIsExchanged() {
		// Trump п: the player holds the marriage, four kings, the seven and the highest trumps, and
		// wins every lead; the stock brings 8ч, 9ч and 1ч for a fifty, and Тп lies under it.
		String deck = "ВчДчТч7б8б9б1бВбДб" + "Вп9пДпКпКчКбКк7п7ч" + "8чТб9ч7к1ч8к9к1кВкДкТк8п1пТп";
		start(false, "Opt1", "0");
		slot(1);
		stack(deck);
		btn7();
		btn8();
		// With Opt1 off, d[32] keeps Тп.
		assertEquals("no exchange with the rule off", "Тп", v.d[32]);
		start(false, "Opt1", "1");
		slot(1);
		stack(deck);
		btn7();
		btn8();
		// The exchange swaps the trump 7 held in hand with Тп under the stock, so the hand still
		// holds nine cards.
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
		// A declaration is only tried on the player's own turn (Hod 2) while Show is offered.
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
		// Only the strip x 340..459, y 326..333 is compared, so other drawing elsewhere in the
		// frame does not count.
		for (int x = 340; x < 460; x++) for (int y = 326; y < 334; y++) assertEquals(message, made.getPixel(x, y), again.getPixel(x, y));
		h.settle();
		assertEquals(2, v.XX);
		assertEquals("the cards are back", 9, v.Kol_Cards[2]);
		assertFalse("one declaration a turn", v.SC);
	}

	// ---- the popup menu; SessionEndTest plays a session's end ----

	@Test
	public void popupMenuLeavesTheGameDropsTheSlotAndShowsAnAdInDemo() {
		// UnityAds.shows is static and carries over between tests, so only its change is checked.
		int shows = UnityAds.shows;
		start(true, "Play1_Name", "Ann", "Play1_Score", "120", "Play1_Kon", "5");
		h.tap(400, 310);
		assertEquals("a named slot starts at once", 1, h.activity.Mode);
		h.frames(1);
		assertEquals("Ann", v.Names[2]);
		// The stored Kon 5 becomes 6 once the game starts.
		assertEquals(6, v.Kon[1]);
		assertEquals("6", v.Players[1][3]);
		assertEquals(120, v.Sco[1]);
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0);
		assertEquals("until the game ends the slot is stored empty", "Newbie", p.getString("Play1_Name", ""));
		h.tap(100, 47);
		assertEquals(6, h.activity.Mode);
		// Leaving the game resets the slot's name, games and score.
		assertEquals("Newbie", v.Players[1][1]);
		assertEquals(0, v.Kon[1]);
		assertEquals(0, v.Sco[1]);
		assertEquals("no ad with a full licence", shows, UnityAds.shows);

		start(false);
		slot(1);
		h.tap(100, 47);
		assertEquals(6, h.activity.Mode);
		assertEquals("an ad in demo", shows + 1, UnityAds.shows);
		// Once the server turns ads off, the same demo path shows none.
		server.setShowAdv(false);
		start(false);
		slot(1);
		h.tap(100, 47);
		assertEquals("none when the server says no", shows + 1, UnityAds.shows);
	}
}
