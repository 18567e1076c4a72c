/*
 * Robolectric tests of the account panel and pages against a local GameServer. Helpers drive the
 * form by view id: openPanel taps the account icon and clicks buttonA2, create and logIn fill the
 * fields and press buttoncreate or buttonexit, and seed stores another player's account directly
 * through GAMES. Server state such as members, DiDs, licence strings and records is set through
 * GameServer or the GAMES and CARDS0 calls, and read back the same way. The first group follows
 * the normal flows; the later groups check CheckSA's return codes, which message wins when several
 * fields fail, and refusals that must leave the profile and the server untouched.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * The web account: the panel (Mode 21, layout macc), create, log in and out, save and
 * delete, the account-game checkbox, the account pages 22-24 and buying the online licence with
 * DiDs; then CheckSA's rules with the message precedence and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
	/**
	 * A licence string made only of N flags; tests replace single characters with Y to grant one
	 * licence.
	 */
	static final String NONE = "NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN";
	GameServer server;

	@Before public void up() {
		server = GameServer.start(0);
		// Fresh account and record objects, so no profile from an earlier test shows up in the
		// form.
		GAMES.AcUser = new GAMES.TDiDUser();
		CARDS0.AcGame = new CARDS0.TDiDGame();
	}

	@After public void down() { server.stop(); }


	private void openPanel(Host h) {
		// The account icon at (770, 130) opens Mode 21; tests that click buttonA2 a second time
		// get back to the menu.
		h.tap(770, 130);
		assertEquals(21, h.activity.Mode);
		h.click("buttonA2");
	}

	private void create(Host h, String nick, String pw, String mail, String city, String country) {
		// Fields A1 to A5 take the nick, password, e-mail, city and country in that order.
		h.type("EditTextA1", nick); h.type("EditTextA2", pw); h.type("EditTextA3", mail);
		h.type("EditTextA4", city); h.type("EditTextA5", country);
		h.click("buttoncreate");
	}

	private void logIn(Host h, String nick, String pw) {
		h.type("EditTextA1", nick); h.type("EditTextA2", pw);
		h.click("buttonexit");
	}

	/** An account that another player made on the server. */
	static void seed(String nick, String pw) {
		GAMES.TDiDUser u = new GAMES.TDiDUser();
		// Country2 is set by hand here; through the panel it is filled from the country, as the
		// create test shows.
		u.Nick = nick; u.Pw = pw; u.City = "Paris"; u.Country1 = "France"; u.Country2 = "0-250"; u.Sex = "W"; u.EMail = "c@x.fr";
		GAMES.UsersCreateAc(u);
		// ResultPOST "0" is the server's success reply to creating an account.
		assertEquals("0", GAMES.ResultPOST);
	}

	private static String text(Host h, String id) { return ((TextView) h.view(id)).getText().toString(); }

	private static String str(Host h, int id) { return h.activity.getString(id); }

	@Test
	public void panelShowsTheFormAndMembersAndClosesToTheMenu() {
		Host h = Host.toMenu(server.url(), false);
		seed("Anna", "pw12");
		GAMES.AcUser.Nick = "Kept"; GAMES.AcUser.City = "Old";
		openPanel(h);
		// Members counts the accounts on the server, which is only the seeded one.
		assertEquals("Members: 1", text(h, "TextViewA1"));
		// Logged out, the form still shows the nick held in GAMES.AcUser, but not its city.
		assertEquals("Kept", text(h, "EditTextA1"));
		assertEquals("", text(h, "EditTextA4"));
		assertEquals("00.00.0000", text(h, "EditTextA6"));
		assertTrue(((RadioButton) h.view("radioA0")).isChecked());
		// Logged out, the button reads Log In, create is open, and both save and the account-game
		// box are disabled.
		assertEquals("Log In", text(h, "buttonexit"));
		assertTrue(h.view("buttoncreate").isEnabled());
		assertFalse(h.view("buttonsave").isEnabled());
		assertFalse(h.view("checkBox1").isEnabled());
		h.click("buttonA2");
		assertEquals(6, h.activity.Mode);
		assertNull(h.view("buttonA2"));
		// With the server gone the member count cannot be read and shows a question mark.
		server.stop();
		openPanel(h);
		assertEquals("Members: ?", text(h, "TextViewA1"));
	}

	@Test
	public void createLogsInLocksTheFormAndCountsTheMember() {
		Host h = Host.toMenu(server.url(), true);
		openPanel(h);
		assertEquals("Members: 0", text(h, "TextViewA1"));
		create(h, "Boris", "pw12", "b@x.org", "Berlin", "Germany");
		// A successful create also logs in: AcOpen becomes 2 and the count rises to 1.
		assertEquals(str(h, R.string.L_AcCreateY_0), text(h, "TextViewMes"));
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Members: 1", text(h, "TextViewA1"));
		assertEquals("Boris", GAMES.AcUser.Nick);
		// Country2 is derived from the typed country rather than entered, and DateR is no longer
		// the default date.
		assertEquals("0-276", GAMES.AcUser.Country2);
		assertNotEquals("00.00.0000", GAMES.AcUser.DateR);
		// Once logged in, the identity fields and create are locked, the button turns into Log
		// Out, and save opens.
		assertFalse(h.view("EditTextA1").isEnabled());
		assertFalse(h.view("EditTextA5").isEnabled());
		assertFalse(h.view("buttoncreate").isEnabled());
		assertEquals("Log Out", text(h, "buttonexit"));
		assertTrue(h.view("buttonsave").isEnabled());
		CheckBox box = (CheckBox) h.view("checkBox1");
		assertTrue(box.isEnabled());
		// The box toggles AcOpen between 2 and 3.
		h.click("checkBox1");
		assertEquals(3, GAMES.AcOpen);
		h.click("checkBox1");
		assertEquals(2, GAMES.AcOpen);
	}

	@Test
	public void logInFillsTheFormAndReadsTheOnlineLicenceLogOutClears() {
		Host h = Host.toMenu(server.url(), false);
		seed("Clara", "pw34");
		server.setDiDs("Clara", 40);
		// Only the third flag of the second string is Y, which is enough for LicOnLine to be true
		// and Demo false after log in.
		server.setLics("Clara", NONE, "NNY" + NONE.substring(3));
		openPanel(h);
		logIn(h, "Clara", "pw34");
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Paris", text(h, "EditTextA4"));
		assertEquals("France", text(h, "EditTextA5"));
		// radioA1 is checked for the seeded account, where a blank profile showed radioA0.
		assertTrue(((RadioButton) h.view("radioA1")).isChecked());
		assertFalse(h.view("EditTextA1").isEnabled());
		// R04 holds the DiD balance read at log in.
		assertEquals(40, GAMES.AcUser.R04);
		assertTrue(GAMES.LicOnLine);
		assertFalse(GAMES.Demo);
		assertTrue(h.view("checkBox1").isEnabled());
		assertEquals("Log Out", text(h, "buttonexit"));

		// Log out clears the DiDs and the online licence, returns to demo, and unlocks the form.
		h.click("buttonexit");
		assertEquals(1, GAMES.AcOpen);
		assertEquals(0, GAMES.AcUser.R04);
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		assertTrue(h.view("EditTextA1").isEnabled());
		assertFalse(h.view("checkBox1").isEnabled());
		assertEquals("Log In", text(h, "buttonexit"));
	}

	@Test
	public void savedAccountLogsInAtTheNextStartUntilDeleted() {
		Host h = Host.toMenu(server.url(), false);
		seed("Dora", "pw56");
		openPanel(h);
		logIn(h, "Dora", "pw56");
		// Save stores the login in the "Account" preferences, after which save is disabled and
		// delete enabled.
		h.click("buttonsave");
		assertFalse(h.view("buttonsave").isEnabled());
		assertTrue(h.view("buttondelete").isEnabled());
		SharedPreferences acc = RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE);
		assertEquals("Dora", acc.getString("Nick", ""));

		// A fresh AcUser and a new start show that the login is restored from the preferences, not
		// from memory.
		GAMES.AcUser = new GAMES.TDiDUser();
		h = Host.toMenu(server.url(), true);
		assertEquals(3, GAMES.AcOpen); // logged in by itself, and licensed: the account game is on
		assertTrue(GAMES.AcIsOnDisk);
		assertEquals("Paris", GAMES.AcUser.City);
		openPanel(h);
		assertEquals("Dora", text(h, "EditTextA1"));
		assertTrue(((CheckBox) h.view("checkBox1")).isChecked());
		// Delete empties the stored nick, so the next start stays logged out.
		h.click("buttondelete");
		assertEquals("", acc.getString("Nick", "x"));
		assertTrue(h.view("buttonsave").isEnabled());

		GAMES.AcUser = new GAMES.TDiDUser();
		Host.toMenu(server.url(), true);
		assertEquals(1, GAMES.AcOpen);
		assertEquals("", GAMES.AcUser.Nick);
	}

	@Test
	public void accountPagesShowTheRecordTheTopTenAndTheTopUp() {
		Host h = Host.toMenu(server.url(), true);
		seed("Emil", "pw78");
		CARDS0.TDiDGame g = new CARDS0.TDiDGame();
		// The seeded account is rated 30, above the 12.5 the created account gets below, so the
		// created one places second.
		g.Rating = 30; g.Kon = 12;
		CARDS0.UsersSaveGameCARDS("Emil", "pw78", "crdter", g);
		openPanel(h);
		create(h, "Fred", "pw90", "f@x.org", "Rome", "Italy");
		// The same record object is reused; its second save gives the created account its own Kon,
		// KonL and Score.
		g.Rating = 12.5; g.Kon = 7; g.KonL = 3; g.Score = 140;
		CARDS0.UsersSaveGameCARDS("Fred", "pw90", "crdter", g);

		h.click("buttonA1");
		assertEquals(22, h.activity.Mode);
		assertNull(h.view("buttonA2"));
		// One frame lets page 22 read the record into CARDS0.AcGame.
		h.frames(1);
		assertEquals(7, CARDS0.AcGame.Kon);
		assertEquals(140, CARDS0.AcGame.Score);
		assertEquals(2, CARDS0.AcGame.Place);
		// PlusZero2 formats with two decimals, so 12.5 becomes "12.50".
		assertEquals("12.50", GAMES.PlusZero2(CARDS0.AcGame.Rating));

		// A tap at (750, 30) steps forward through pages 22, 23 and 24, and a tap at (50, 30)
		// steps back.
		h.tap(750, 30);
		h.frames(1);
		assertEquals(23, h.activity.Mode);
		// AcTop10 is used from index 1; with two accounts, index 3 is blank.
		assertEquals("Emil", GAMES.AcTop10[1].Nick);
		assertEquals("Fred", GAMES.AcTop10[2].Nick);
		assertEquals("Rome", GAMES.AcTop10[2].City);
		assertEquals("", GAMES.AcTop10[3].Nick);

		h.tap(750, 30);
		h.frames(1);
		assertEquals(24, h.activity.Mode);
		// The top-up button copies the nick, a '#' and the L_AcDiDsAdd_0 text to the clipboard,
		// shows a toast and opens a page.
		h.tap(400, 270);
		assertEquals(str(h, R.string.L_AcClip_0), h.toast());
		assertEquals("Fred#" + str(h, R.string.L_AcDiDsAdd_0), h.clip());
		assertEquals(GAMES.LinkYandex, h.opened());

		h.tap(400, 410);
		assertEquals(6, h.activity.Mode);
		h.tap(770, 130);
		// The menu remembers the last account page; backing out goes from 24 to 23 to 22 and then
		// to the panel in Mode 21.
		assertEquals("the account icon reopens the last page", 24, h.activity.Mode);
		h.tap(50, 30);
		h.tap(50, 30);
		assertEquals(22, h.activity.Mode);
		h.tap(50, 30);
		assertEquals(21, h.activity.Mode);
		assertNotNull(h.view("buttonA2"));
	}

	@Test
	public void enoughDiDsBuyTheOnlineLicence() {
		Host h = Host.toMenu(server.url(), false);
		seed("Gert", "pw11");
		// 130 DiDs cover the price of 100 asserted below, leaving 30.
		server.setDiDs("Gert", 130);
		openPanel(h);
		logIn(h, "Gert", "pw11");
		h.click("buttonA1");
		h.tap(750, 30);
		h.tap(750, 30);
		assertEquals(24, h.activity.Mode);
		// More than 20 yellow pixels in the band mean the buy label is drawn as enabled.
		assertTrue(Host.yellow(h.frames(1), 250, 300, 550, 340) > 20);
		assertEquals(100, GAMES.Price);

		h.tap(400, 320);
		assertTrue(GAMES.LicOnLine);
		assertFalse(GAMES.Demo);
		assertEquals(30, GAMES.AcUser.R04);
		GAMES.UsersReadDiDs();
		assertEquals("30", GAMES.ResultPOST);
		assertEquals('Y', GAMES.UsersReadLics(false).charAt(2)); // N_G 83: the second string's third flag
		// After the purchase the label is no longer yellow.
		assertEquals(0, Host.yellow(h.frames(1), 250, 300, 550, 340));
	}

	// ---- CheckSA's rules and the message precedence

	@Test
	public void checkSARulesPerField() {
		Host h = Host.toMenu(server.url(), false);
		MainActivity a = h.activity;
		// x21 has 21 characters, x31 has 31 and x51 has 51, each one past the limits of 20, 30 and
		// 50.
		String x21 = "abcdefghijklmnopqrstu", x31 = x21 + "0123456789", x51 = x31 + x21.substring(0, 20);
		for (int k = 1; k <= 5; k++) {
			// A return of 1 means rejected, 2 accepted with Cyrillic, and 3 accepted otherwise, as
			// the cases below show.
			assertEquals("empty, kind " + k, 1, a.CheckSA("", k));
			assertEquals("one character, kind " + k, 1, a.CheckSA("A", k));
			assertEquals("a space, kind " + k, 1, a.CheckSA("ab cd@e", k));
		}
		// 1 nick: Latin, digits and symbols, at most 20
		assertEquals(3, a.CheckSA("Bo_1", 1));
		// Twenty characters pass and 21 fail.
		assertEquals(3, a.CheckSA(x21.substring(1), 1));
		assertEquals(1, a.CheckSA(x21, 1));
		assertEquals(1, a.CheckSA("Иван", 1));
		// 2 city and 5 country: Cyrillic allowed (2), at most 30
		assertEquals(2, a.CheckSA("Москва", 2));
		assertEquals(1, a.CheckSA(x31, 2));
		assertEquals(3, a.CheckSA(x31.substring(1), 5));
		assertEquals(2, a.CheckSA("Россия", 5));
		assertEquals(1, a.CheckSA(x31, 5));
		assertEquals(1, a.CheckSA("Ив#н", 5));
		// 3 password: 4 to 20, no Cyrillic
		assertEquals(1, a.CheckSA("abc", 3));
		assertEquals(3, a.CheckSA("abcd", 3));
		assertEquals(1, a.CheckSA(x21, 3));
		assertEquals(1, a.CheckSA("abcдд", 3));
		// 4 e-mail: something before and after '@', at most 50, no Cyrillic
		assertEquals(3, a.CheckSA("a@b", 4));
		assertEquals(1, a.CheckSA("@ab", 4));
		assertEquals(1, a.CheckSA("ab@", 4));
		assertEquals(1, a.CheckSA("abc", 4));
		assertEquals(1, a.CheckSA("я@b.ru", 4));
		// "a@" plus 48 characters makes 50 and passes; plus 49 makes 51 and fails.
		assertEquals(3, a.CheckSA("a@" + x51.substring(3), 4));
		assertEquals(1, a.CheckSA("a@" + x51.substring(2), 4));
	}

	@Test
	public void createShowsTheLastCheckedFieldsMessageAndSendsNothing() {
		Host h = Host.toMenu(server.url(), false);
		openPanel(h);
		// Each step makes one more field valid, from nick through city, and the message moves from
		// L_AcWr5_0 for the nick down to L_AcWr1_0 for the country, so a failing nick's message
		// wins over all the others.
		String[][] steps = {
				{"B", "pw", "mail", "C", "#", "L_AcWr5_0"},
				{"Hans", "pw", "mail", "C", "#", "L_AcWr4_0"},
				{"Hans", "pw12", "mail", "C", "#", "L_AcWr3_0"},
				{"Hans", "pw12", "h@x.de", "C", "#", "L_AcWr2_0"},
				{"Hans", "pw12", "h@x.de", "Киев", "#", "L_AcWr1_0"}}; // a Cyrillic city passes
		for (String[] s : steps) {
			create(h, s[0], s[1], s[2], s[3], s[4]);
			int id = h.activity.getResources().getIdentifier(s[5], "string", h.activity.getPackageName());
			assertEquals(s[5], str(h, id), text(h, "TextViewMes"));
		}
		assertEquals(1, GAMES.AcOpen);
		// No account reached the server: the member count is still "0".
		assertEquals("0", GAMES.UsersReadKolAc());
	}

	// ---- refusals

	@Test
	public void takenNickIsRefusedAndTheFormStaysOpen() {
		Host h = Host.toMenu(server.url(), false);
		seed("Ida", "pw22");
		openPanel(h);
		// The local checks pass, and the server refuses the nick because it is taken.
		create(h, "Ida", "other1", "i@x.org", "Oslo", "Norway");
		assertEquals(str(h, R.string.L_AcEstNick_0), text(h, "TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		// DateR staying at the default shows that no profile was taken over.
		assertEquals("00.00.0000", GAMES.AcUser.DateR);
		assertTrue(h.view("EditTextA1").isEnabled());
		assertTrue(h.view("buttoncreate").isEnabled());
		assertEquals("Members: 1", text(h, "TextViewA1"));
	}

	@Test
	public void wrongPasswordKeepsTheOldProfileAndABadFormIsNotSent() {
		Host h = Host.toMenu(server.url(), false);
		seed("Jan", "pw33");
		GAMES.AcUser.Nick = "Kept"; GAMES.AcUser.Pw = "kept1";
		openPanel(h);
		// A wrong password keeps the earlier AcUser fields and leaves the form open.
		logIn(h, "Jan", "wrong1");
		assertEquals(str(h, R.string.L_AcEnterErr_0), text(h, "TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Kept", GAMES.AcUser.Nick);
		assertEquals("kept1", GAMES.AcUser.Pw);
		assertEquals("", GAMES.AcUser.City);
		assertTrue(h.view("EditTextA1").isEnabled());

		logIn(h, "Jan", "pw3"); // a password under MinPw
		// The short password is caught by the form's own check with L_AcWr6_0.
		assertEquals(str(h, R.string.L_AcWr6_0), text(h, "TextViewMes"));
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Kept", GAMES.AcUser.Nick);
	}

	@Test
	public void tooFewDiDsLeaveTheBuyButtonDisabled() {
		Host h = Host.toMenu(server.url(), false);
		seed("Kai", "pw44");
		// 99 DiDs are one short of the price of 100.
		server.setDiDs("Kai", 99);
		openPanel(h);
		logIn(h, "Kai", "pw44");
		h.click("buttonA1");
		h.tap(750, 30);
		h.tap(750, 30);
		assertEquals(0, Host.yellow(h.frames(1), 250, 300, 550, 340));
		// Tapping the disabled button changes nothing: there is no licence, the balance is still
		// 99 and every flag is still N.
		h.tap(400, 320);
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		GAMES.UsersReadDiDs();
		assertEquals("99", GAMES.ResultPOST);
		assertEquals(NONE, GAMES.UsersReadLics(false));
	}
}
