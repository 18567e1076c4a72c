/*
 * Holds the game's settings, licence, account and table data in static fields that the server
 * calls fill. Each public call hands its fields to Ask, which posts through Post and sets WTGood
 * and ResultPOST. The call then checks the answer's shape and either copies it into its fields or
 * calls Bad; save calls finish with Done. The top ten and stats calls use Index until ReadLinkWT
 * and ReadLinkStat have stored their own scripts. All results sit in shared statics, so WTGood and
 * ResultPOST must be read right after one's own call, before the next call overwrites them.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

/**
 * Settings, licence state, web account and every call to the game's server.
 *
 * Each server call is one form POST (application/x-www-form-urlencoded, UTF-8) to PHPPath plus a
 * script: Index, or for the world top ten and the stats the script paths the server gave in
 * ReadLinkWT and ReadLinkStat. The exchange runs on a worker thread that the call joins, so the
 * call returns only when the answer is in (or the short timeouts ran out) and the caller's thread
 * does no network I/O itself.
 *
 * Every request carries the field "cmd" (the name of the call) and the game fields ng, vg, lg, xg
 * and vgt, then the call's own fields. The answer is plain text, lines separated by "\n". Its
 * first line is the result and goes to ResultPOST; the lines after it carry the data the call
 * fills in. WTGood is true only when the server answered with HTTP 200 and the answer has the
 * form the call expects; with no server, or a malformed answer, WTGood is false, ResultPOST is ""
 * and the call leaves its fields as they were.
 */
public class GAMES {

	public static class TDiDUser {
		// The defaults are the values the account panel shows for an empty account.
		public String Nick = "", Pw = "", City = "", Country1 = "", Country2 = "1-000", DateR = "00.00.0000",
				EMail = "", Sex = "M", R01 = "", R02 = "", R03 = "";
		public int R04, R05, R06; // R04 = the account's DiDs balance
	}

	/**
	 * One row of the account players' top ten, as UsersReadTop10 fills it.
	 */
	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating;
	}

	// Account
	public static TDiDUser AcUser = new TDiDUser();
	/**
	 * Eleven records so places 1..10 index directly; no call fills slot 0.
	 */
	public static TDiDTop10[] AcTop10 = NewTop10();
	public static String AcGameID = "";
	public static boolean AcGameOn = false, AcIsOnDisk = false;
	public static byte AcOpen = 1; // 1 no account open, 2 logged in, 3 logged in and the account game on

	// Licence: LicStat 0 full (key matches), 1 freeware, 2 server not reached, 3 demo
	public static int LicStat = 2;
	public static boolean Demo = true, LicOnLine = false;
	/**
	 * ReadDemo sends imei only as the hashed code from IMEIToCode1.
	 */
	public static String DiDKey = "", LicKeyN = "", LicKeyY = "", imei = "";

	// Server
	public static String PHPPath = "http://localhost:8080/";
	/**
	 * The default script for every call. WTScript and StatScript also fall back to it while their
	 * own script is unknown.
	 */
	public static String Index = "index.php"; // the activity sets the game's own script
	public static String ResultPOST = "";
	public static boolean WTGood = false;
	public static String KeyNews = "", ShowAdvKey = "", VGT = "";
	public static boolean ShowAdv = false, Slow = false;
	public static String LinkPay = "http://pay.cards-one.example/dids.html";
	public static String LinkYandex = "http://money.yandex.example/to/dids";
	public static int Price = 0;
	/**
	 * N_G, V_G, L_G and X_G, with VGT, go out as ng, vg, lg, xg and vgt in every request.
	 */
	public static byte N_G = 0, V_G = 0, N_Link = 1;
	public static int L_G = 0, X_G = 0;

	// World top ten: WTState 0 idle, 1 show the clock, 2 ask the server
	public static boolean WTAccount = false;
	public static byte WTState = 0;
	public static int ShowWindows = 2; // 1 local top 3, 2 world, 3 account players
	public static String WTPlaceX = "-1"; // "-1" no place asked yet
	/**
	 * Indexed by place 1..10; ServerReadTop10 replaces all ten entries or none.
	 */
	public static int[] WTPlace = new int[11], WTScore = new int[11];
	/**
	 * WTNick starts as "#" in every place until a read succeeds.
	 */
	public static String[] WTNick = NewStrings("#"), WTCountry = NewStrings(""), WTCity = NewStrings(""), WTR07 = NewStrings("");

	// World stats
	public static int Stat1 = 0, Stat2 = 0, Stat3 = 0;
	public static String Stat4 = "";
	/**
	 * Stat[1..4] as ServerReadStat fills them; index 0 is unused.
	 */
	public static int[] Stat = new int[5];

	// Account field limits
	public static int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 50, MaxCountry = 30;

	private static final int TimeOut = 3000; // ms, connect and read each
	/**
	 * Both stay empty until ReadLinkWT or ReadLinkStat accepts a script; only those calls set
	 * them.
	 */
	private static String LinkWT = "", LinkStat = "";


	/**
	 * Every slot gets a record, so callers can set fields without null checks.
	 */
	private static TDiDTop10[] NewTop10() {
		TDiDTop10[] T = new TDiDTop10[11];
		for (int i = 0; i <= 10; i++) T[i] = new TDiDTop10();
		return T;
	}

	private static String[] NewStrings(String S) {
		String[] T = new String[11];
		for (int i = 0; i <= 10; i++) T[i] = S;
		return T;
	}


	// ===================== Device and licence =====================

	public static String getDeviceName() {
		// The null guards keep the text "null" out, and trim drops the space when one part is
		// empty.
		String M = Build.MANUFACTURER, D = Build.MODEL;
		if (M == null) M = "";
		if (D == null) D = "";
		return (M + " " + D).trim();
	}

	/** The device code shown on the key screen: 10 hex digits of a SHA-256 of the device name. */
	public static String IMEIToCode1(String S) {
		if (S == null) S = "";
		return Hex(Sha256(S), 5);
	}

	/**
	 * The key that belongs to a device code: 16 hex digits of a SHA-256 of the code with a fixed
	 * salt. One-way: the code cannot be read back from the key.
	 */
	public static String Cod1ToCode2(String S) {
		if (S == null) S = "";
		return Hex(Sha256("ru.solberen/DiD-key/" + S + "/Tertz"), 8);
	}

	private static byte[] Sha256(String S) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(S.getBytes("UTF-8"));
		} catch (Exception e) {
			// On any failure a fixed 32-byte array comes back, so Hex can still read its first
			// bytes.
			return new byte[32];
		}
	}

	/**
	 * Kol bytes give 2*Kol upper-case hex digits, high half first, so Kol may be at most the
	 * array's 32 bytes.
	 */
	private static String Hex(byte[] B, int Kol) {
		StringBuilder S = new StringBuilder();
		for (int i = 0; i < Kol; i++) {
			// The mask after the shift matters because bytes are signed: 0xA5 shifted right by 4
			// is negative without & 15.
			S.append(Character.toUpperCase(Character.forDigit((B[i] >> 4) & 15, 16)));
			S.append(Character.toUpperCase(Character.forDigit(B[i] & 15, 16)));
		}
		return S.toString();
	}

	/**
	 * Asks the licence server. It sends both keys and answers one of them: LicKeyY makes the game
	 * freeware (LicStat 1), LicKeyN keeps it demo (LicStat 3). No answer, or any other answer,
	 * gives LicStat 2.
	 */
	public static void ReadDemo() {
		String[] A = Ask(Index, "ReadDemo", "keyy", LicKeyY, "keyn", LicKeyN, "code", IMEIToCode1(imei));
		// A key counts only when it is set, so an empty answer cannot match an empty key. The
		// freeware key is tested first and wins when both keys are equal.
		if ((A != null) && (!LicKeyY.equals("")) && ResultPOST.equals(LicKeyY)) { LicStat = 1; return; }
		if ((A != null) && (!LicKeyN.equals("")) && ResultPOST.equals(LicKeyN)) { LicStat = 3; return; }
		Bad();
		LicStat = 2;
	}

	/** True when the account's licence string has "Y" for game number NG (1..160). */
	public static boolean IsOnLineLic(byte NG, boolean First80) {
		// UsersReadLics leaves WTGood false for no answer or a malformed string, and this is
		// checked before indexing.
		String L = UsersReadLics(First80);
		if (!WTGood) return false;
		// Game numbers map onto the 80 flags. NG 1 is index 0 of the first part, NG 81 is index 0
		// of the second, and NG 100 with First80 false is index 19.
		int i = First80 ? NG - 1 : NG - 81;
		if ((i < 0) || (i >= L.length())) return false;
		return L.charAt(i) == 'Y';
	}

	/** Answers Price (DiDs for the online licence) and LinkPay. */
	public static void ReadPay() {
		String[] A = Ask(Index, "ReadPay", "key", KeyNews);
		if (A == null) return;
		// Price is the first line and the pay link the second; both are checked before either is
		// stored.
		Integer P = ToInt(A[0]);
		if ((P == null) || (A.length < 2) || (!GoodLink(A[1]))) { Bad(); return; }
		Price = P;
		LinkPay = A[1];
	}

	/** Whether ads show for ShowAdvKey: "1" yes, "0" no. */
	public static void ReadShowAdv() {
		String[] A = Ask(Index, "ReadShowAdv", "key", ShowAdvKey);
		if (A == null) return;
		// Any other answer is a failure.
		if (ResultPOST.equals("1")) ShowAdv = true; else
		if (ResultPOST.equals("0")) ShowAdv = false; else Bad();
	}

	/** The script the world top ten calls use from now on (Index until it is known). */
	public static void ReadLinkWT() {
		String[] A = Ask(Index, "ReadLinkWT");
		if (A == null) return;
		// The path is kept only if GoodScript accepts it, so it can only extend PHPPath. No scheme
		// or host can come in, because ':' is not allowed.
		if (GoodScript(ResultPOST)) LinkWT = ResultPOST; else Bad();
	}

	/** The script the world stats calls use from now on (Index until it is known). */
	public static void ReadLinkStat() {
		String[] A = Ask(Index, "ReadLinkStat");
		if (A == null) return;
		if (GoodScript(ResultPOST)) LinkStat = ResultPOST; else Bad();
	}


	// ===================== World stats =====================

	private static String StatScript() { return LinkStat.equals("") ? Index : LinkStat; }

	private static String WTScript() { return LinkWT.equals("") ? Index : LinkWT; }

	/** Starts: adds Starts to the start count, and one first start when First is 1. */
	public static void ServerWriteStat1(int Starts, int First) {
		// Done turns WTGood false unless the server's first line is exactly "0".
		if (Ask(StatScript(), "ServerWriteStat1", "starts", "" + Starts, "first", "" + First) != null) Done();
	}

	/** Likes: adds Likes to the like count and records Name as the last liker. */
	public static void ServerWriteStat2(int Likes, String Name) {
		if (Ask(StatScript(), "ServerWriteStat2", "likes", "" + Likes, "name", Name) != null) Done();
	}

	/** Deal totals: adds deals S[1], sessions S[2], points won S[3] and points lost S[4]. */
	public static void ServerWriteStat3(int[] S) {
		// S[0] is not sent; S uses indexes 1..4 like Stat.
		if (Ask(StatScript(), "ServerWriteStat3", "deals", "" + S[1], "sessions", "" + S[2],
				"won", "" + S[3], "lost", "" + S[4]) != null) Done();
	}

	/** Fills Stat1 starts, Stat2 first starts, Stat3 likes, Stat4 the last liker and Stat[1..4]. */
	public static void ServerReadStat() {
		String[] A = Ask(StatScript(), "ServerReadStat");
		if (A == null) return;
		// The answer is "0" and eight value lines: starts, first starts, likes, the last liker's
		// name, then the four deal totals.
		if ((!ResultPOST.equals("0")) || (A.length < 9)) { Bad(); return; }
		int[] V = new int[9];
		for (int i = 1; i <= 8; i++) {
			if (i == 4) continue;
			Integer X = ToInt(A[i]);
			if (X == null) { Bad(); return; }
			V[i] = X;
		}
		// Written only after all seven numbers parsed, so a bad answer leaves every stat as it
		// was.
		Stat1 = V[1]; Stat2 = V[2]; Stat3 = V[3]; Stat4 = A[4];
		Stat[1] = V[5]; Stat[2] = V[6]; Stat[3] = V[7]; Stat[4] = V[8];
	}

	/** Zeroes the deal counters before a deal's totals are put in them. */
	public static void NullStat() {
		for (int i = 0; i < Stat.length; i++) Stat[i] = 0;
	}


	// ===================== World top ten =====================

	/** Stores a session result in the world table and answers its place there. */
	public static String ServerWriteRes(String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
		return WriteRes(2, Nick, Country, City, Sex, Score, R1, R2);
	}

	/** Stores an account session result in the account players' table and answers its place. */
	public static String ServerWriteResAc(String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
		return WriteRes(3, Nick, Country, City, Sex, Score, R1, R2);
	}

	/**
	 * Shared by both public writers; only the table number sent differs, and the answer is the
	 * place as text.
	 */
	private static String WriteRes(int Table, String Nick, String Country, String City, String Sex, int Score, String R1, String R2) {
		String[] A = Ask(WTScript(), "ServerWriteRes", "table", "" + Table, "nick", Nick, "country", Country,
				"city", City, "sex", Sex, "score", "" + Score, "r1", R1, "r2", R2);
		// After no answer ResultPOST is already "", so callers get "".
		if (A == null) return ResultPOST;
		// A place that is not an integer becomes "" through Bad, so "" always means failure.
		if (ToInt(ResultPOST) == null) Bad();
		return ResultPOST;
	}

	/** How many results table Table (2 world, 3 account players) holds. */
	public static String ServerReadKols(int Table) {
		String[] A = Ask(WTScript(), "ServerReadKols", "table", "" + Table);
		if (A == null) return ResultPOST;
		if (ToInt(ResultPOST) == null) Bad();
		return ResultPOST;
	}

	/** Fills WTPlace, WTR07 (sex), WTNick, WTCountry, WTCity and WTScore for places 1..10. */
	public static void ServerReadTop10(int Table) {
		String[] A = Ask(WTScript(), "ServerReadTop10", "table", "" + Table);
		if (A == null) return;
		// Ten lines follow "0", one per place, each tab-separated: place, sex, nick, country,
		// city, score.
		if ((!ResultPOST.equals("0")) || (A.length < 11)) { Bad(); return; }
		int[] P = new int[11], S = new int[11];
		String[][] F = new String[11][];
		for (int n = 1; n <= 10; n++) {
			// Limit -1 keeps empty trailing fields, so a blank city still counts as a field.
			F[n] = A[n].split("\t", -1);
			if (F[n].length < 6) { Bad(); return; }
			Integer X = ToInt(F[n][0]), Y = ToInt(F[n][5]);
			if ((X == null) || (Y == null)) { Bad(); return; }
			P[n] = X; S[n] = Y;
		}
		// All ten rows are checked before any array changes, so the table is never half updated.
		for (int n = 1; n <= 10; n++) {
			WTPlace[n] = P[n]; WTR07[n] = F[n][1]; WTNick[n] = F[n][2];
			WTCountry[n] = F[n][3]; WTCity[n] = F[n][4]; WTScore[n] = S[n];
		}
	}


	// ===================== Web account =====================

	/** The number of accounts. */
	public static String UsersReadKolAc() {
		String[] A = Ask(Index, "UsersReadKolAc");
		if (A == null) return ResultPOST;
		if (ToInt(ResultPOST) == null) Bad();
		return ResultPOST;
	}

	/** ResultPOST "0" created, "1" nick taken, "2" not created. */
	public static void UsersCreateAc(TDiDUser U) {
		String[] A = Ask(Index, "UsersCreateAc", "nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City,
				"country1", U.Country1, "country2", U.Country2, "sex", U.Sex, "dater", U.DateR,
				"r01", U.R01, "r02", U.R02, "r03", U.R03, "r04", "" + U.R04, "r05", "" + U.R05, "r06", "" + U.R06);
		if (A == null) return;
		// Any result other than "0", "1" or "2" is made a failure.
		if (!(ResultPOST.equals("0") | ResultPOST.equals("1") | ResultPOST.equals("2"))) Bad();
	}

	/** Logs in: ResultPOST "0" and AcUser filled with the profile, or "1" refused. */
	public static void UsersReadAc(String Nick, String Pw) {
		String[] A = Ask(Index, "UsersReadAc", "nick", Nick, "pw", Pw);
		if (A == null) return;
		// A refusal is a good answer: WTGood stays true, ResultPOST is "1" and AcUser is left as
		// it was.
		if (ResultPOST.equals("1")) return;
		if ((!ResultPOST.equals("0")) || (A.length < 14)) { Bad(); return; }
		Integer R4 = ToInt(A[11]), R5 = ToInt(A[12]), R6 = ToInt(A[13]);
		if ((R4 == null) || (R5 == null) || (R6 == null)) { Bad(); return; }
		// Pw is taken from the argument; no answer line is read for it.
		AcUser.Nick = A[1]; AcUser.Pw = Pw; AcUser.City = A[2]; AcUser.Country1 = A[3]; AcUser.Country2 = A[4];
		AcUser.DateR = A[5]; AcUser.EMail = A[6]; AcUser.Sex = A[7];
		AcUser.R01 = A[8]; AcUser.R02 = A[9]; AcUser.R03 = A[10];
		AcUser.R04 = R4; AcUser.R05 = R5; AcUser.R06 = R6;
	}

	/** The account's DiDs balance, as an integer string in ResultPOST. */
	public static void UsersReadDiDs() {
		// Uses AcUser's nick and password, so a successful UsersReadAc has to come first; the same
		// holds for the other licence and DiDs calls.
		String[] A = Ask(Index, "UsersReadDiDs", "nick", AcUser.Nick, "pw", AcUser.Pw);
		if (A == null) return;
		if (ToInt(ResultPOST) == null) Bad();
	}

	/** Adds DiDs (negative to pay) to the account's balance; refused when it would go below 0. */
	public static void UsersSaveDiDs(int DiDs) {
		if (Ask(Index, "UsersSaveDiDs", "nick", AcUser.Nick, "pw", AcUser.Pw, "dids", "" + DiDs) != null) Done();
	}

	/** The account's 80 licence flags ("Y"/"N") for games 1-80 (First80) or 81-160; "" when not read. */
	public static String UsersReadLics(boolean First80) {
		// Part "1" asks for games 1-80 and "2" for games 81-160.
		String[] A = Ask(Index, "UsersReadLics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", First80 ? "1" : "2");
		if (A == null) return "";
		// Only exactly 80 Y or N characters are accepted; anything else gives "".
		if (!GoodLics(ResultPOST)) { Bad(); return ""; }
		return ResultPOST;
	}

	/** Saves the account's 80 licence flags for games 1-80 (First80) or 81-160. */
	public static void UsersSaveLics(String L, boolean First80) {
		if (Ask(Index, "UsersSaveLics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", First80 ? "1" : "2", "lics", L) != null) Done();
	}

	/** Fills AcTop10[1..10] with the game's ten best ratings; an empty Nick marks an empty place. */
	public static void UsersReadTop10(String GameID) {
		String[] A = Ask(Index, "UsersReadTop10", "game", GameID);
		if (A == null) return;
		if ((!ResultPOST.equals("0")) || (A.length < 11)) { Bad(); return; }
		String[][] F = new String[11][];
		double[] R = new double[11];
		for (int n = 1; n <= 10; n++) {
			// Each line is nick, country, sex, city and rating, tab-separated. Only the rating is
			// parsed, and all ten are parsed before any record changes.
			F[n] = A[n].split("\t", -1);
			if (F[n].length < 5) { Bad(); return; }
			Double X = ToDouble(F[n][4]);
			if (X == null) { Bad(); return; }
			R[n] = X;
		}
		for (int n = 1; n <= 10; n++) {
			// A null slot gets a new record before it is filled.
			if (AcTop10[n] == null) AcTop10[n] = new TDiDTop10();
			AcTop10[n].Nick = F[n][0]; AcTop10[n].Country = F[n][1]; AcTop10[n].Sex = F[n][2];
			AcTop10[n].City = F[n][3]; AcTop10[n].Rating = R[n];
		}
	}

	/** The place a rating takes among the game's account players. */
	public static String UsersReadPlace(double Rating, String GameID) {
		String[] A = Ask(Index, "UsersReadPlace", "game", GameID, "rating", Double.toString(Rating));
		if (A == null) return ResultPOST;
		if (ToInt(ResultPOST) == null) Bad();
		return ResultPOST;
	}

	/**
	 * Rating is the average result per account deal, over the last MaxKons deals once there are
	 * more. Starting Net deals counts them as lost by CrushAc each (a game left unfinished keeps
	 * that loss); Kon already includes them.
	 */
	public static double AcRatingDown(double Rating, int Kon, int Net, int CrushAc, int MaxKons) {
		// D is the deal count the average runs over. Example: Rating 2.0, Kon 10, Net 1, CrushAc 5
		// and MaxKons 100 give D 10 and 2.0 - (2.0 + 5) * 1 / 10 = 1.3.
		int D = Math.min(Kon, MaxKons);
		// No deals yet, or MaxKons 0, keep the rating and avoid dividing by zero.
		if (D <= 0) return Rating;
		return Rating - (Rating + CrushAc) * Net / D;
	}

	/** A finished deal gives back the CrushAc that AcRatingDown took and adds its result Res. */
	public static double AcRatingUp(double Rating, int Kon, int Res, int CrushAc, int MaxKons) {
		int D = Math.min(Kon, MaxKons);
		if (D <= 0) return Rating;
		// The cast keeps the division in doubles. Res 3 and CrushAc 5 over D 10 add 0.8, so the
		// 1.3 above becomes 2.1; integer division would add 0.
		return Rating + (double) (Res + CrushAc) / D;
	}


	// ===================== Text and drawing =====================

	private static final HashMap<String, String> Countries = new HashMap<String, String>();
	static {
		// Each code is followed by its names, written lower case with single spaces, the form
		// CountryToN reduces input to.
		String[] T = {
				"643", "russia", "russian federation", "россия", "рф",
				"804", "ukraine", "украина",
				"112", "belarus", "беларусь", "белоруссия",
				"398", "kazakhstan", "казахстан",
				"276", "germany", "deutschland", "германия",
				"840", "usa", "united states", "america", "сша", "америка",
				"826", "united kingdom", "uk", "england", "great britain", "великобритания", "англия",
				"250", "france", "франция",
				"380", "italy", "италия",
				"724", "spain", "испания",
				"616", "poland", "польша",
				"376", "israel", "израиль",
				"124", "canada", "канада",
				"428", "latvia", "латвия",
				"440", "lithuania", "литва",
				"233", "estonia", "эстония",
				"498", "moldova", "молдова", "молдавия",
				"268", "georgia", "грузия",
				"051", "armenia", "армения",
				"031", "azerbaijan", "азербайджан",
				"860", "uzbekistan", "узбекистан",
				"417", "kyrgyzstan", "киргизия", "кыргызстан",
				"246", "finland", "финляндия",
				"040", "austria", "österreich", "австрия",
				"756", "switzerland", "schweiz", "швейцария",
				"528", "netherlands", "holland", "нидерланды", "голландия",
				"203", "czech republic", "czechia", "чехия",
				"100", "bulgaria", "болгария",
				"156", "china", "китай",
				"392", "japan", "япония",
				"792", "turkey", "турция",
				"356", "india", "индия",
				"076", "brazil", "бразилия",
				"036", "australia", "австралия"};
		String N = "";
		for (String S : T) {
			// An entry starting with a digit becomes the code for the names that follow it.
			if (Character.isDigit(S.charAt(0))) N = S; else Countries.put(S, N);
		}
	}

	/**
	 * The account's country code for a typed country name: "0-" and the ISO 3166-1 numeric code
	 * when the name is known, else "1-000" (the panel's value for no country).
	 */
	public static String CountryToN(String S) {
		if (S == null) return "1-000";
		// Locale.ROOT keeps lower-casing independent of the device's language. "Great_Britain"
		// becomes "great britain", which maps to 826, so the answer is "0-826".
		String K = S.toLowerCase(Locale.ROOT).replace('_', ' ').replace('-', ' ').replace('.', ' ').trim().replaceAll(" +", " ");
		String N = Countries.get(K);
		if (N == null) return "1-000";
		return "0-" + N;
	}

	/** The number with exactly two decimals: 3.5 gives "3.50", -400 gives "-400.00". */
	public static String PlusZero2(double X) {
		// Locale.US keeps the decimal point a '.' whatever the device's language.
		return String.format(Locale.US, "%.2f", X);
	}

	/** Fills x1..x2 by y1..y2 of BM with a top-to-bottom gradient from (R1,G1,B1) to (R2,G2,B2). */
	public static Bitmap Gradient(Bitmap BM, int R1, int G1, int B1, int R2, int G2, int B2, int x1, int y1, int x2, int y2) {
		Canvas c = new Canvas(BM);
		Paint paint = new Paint();
		paint.setDither(true);
		// Colours are packed as opaque ARGB, so each part must be 0..255. The gradient runs along
		// y only, from y1 to y2.
		paint.setShader(new LinearGradient(0, y1, 0, y2, 0xFF000000 | (R1 << 16) | (G1 << 8) | B1,
				0xFF000000 | (R2 << 16) | (G2 << 8) | B2, Shader.TileMode.CLAMP));
		c.drawRect(x1, y1, x2, y2, paint);
		return BM;
	}

	/**
	 * Writes S underlined, as a link. Kak places it like the view's MyWrite: 1 centred, 2 left,
	 * 3 right between x1 and x2 with its top at y; 4, 5, 6 the same with its baseline at y.
	 */
	public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setUnderlineText(true);
		paint.setTextSize(Size);
		paint.setColor(MyColor);
		Rect bounds = new Rect(0, 0, 0, 0);
		// The bounds measure the ink of S; adding their height to y makes y the top for Kak 1..3.
		paint.getTextBounds(S, 0, S.length(), bounds);
		// Integer centring: x1 0, x2 200 and a width of 60 give x 70.
		if (Kak == 1) c.drawText(S, (x2 - x1 - bounds.width()) / 2 + x1, bounds.height() + y, paint);
		if (Kak == 2) c.drawText(S, x1, bounds.height() + y, paint);
		if (Kak == 3) c.drawText(S, x2 - bounds.width(), bounds.height() + y, paint);
		if (Kak == 4) c.drawText(S, (x2 - x1 - bounds.width()) / 2 + x1, y, paint);
		if (Kak == 5) c.drawText(S, x1, y, paint);
		if (Kak == 6) c.drawText(S, x2 - bounds.width(), y, paint);
		return BMIn;
	}


	// ===================== The exchange =====================

	/**
	 * Posts the call and splits the answer into lines. With no answer it sets WTGood false and
	 * ResultPOST "" and gives null; otherwise WTGood true, ResultPOST the first line.
	 */
	private static String[] Ask(String Script, String Cmd, String... NV) {
		String Answer = Post(Script, Cmd, NV);
		if (Answer == null) { WTGood = false; ResultPOST = ""; return null; }
		// Limit -1 keeps empty lines, so each line's position stays fixed even when a field is
		// blank.
		String[] A = Answer.split("\n", -1);
		// True here only means an answer arrived; each caller then checks its shape and calls Bad
		// on a mismatch.
		WTGood = true;
		ResultPOST = A[0];
		return A;
	}

	/** A save call: the server answers "0" when it stored the data. */
	private static void Done() {
		// Leaves ResultPOST as the server sent it, so callers can still read the code.
		if (!ResultPOST.equals("0")) WTGood = false;
	}

	private static void Bad() {
		WTGood = false;
		ResultPOST = "";
	}

	/**
	 * One form POST to PHPPath + Script with cmd, the game fields and NV (name, value, ...), run on
	 * a worker thread that this joins. The answer's text (line ends "\n", no final line end), or
	 * null when the server did not answer with HTTP 200.
	 */
	static String Post(String Script, String Cmd, String... NV) {
		StringBuilder B = new StringBuilder();
		try {
			// Names and values are URL-encoded as UTF-8; a null value is sent empty.
			B.append("cmd=").append(URLEncoder.encode(Cmd, "UTF-8"));
			// The game fields are read from the statics at each call, so they must be set before
			// the first call.
			String[] G = {"ng", "" + N_G, "vg", "" + V_G, "lg", "" + L_G, "xg", "" + X_G, "vgt", VGT};
			for (int i = 0; i + 1 < G.length; i += 2)
				B.append('&').append(G[i]).append('=').append(URLEncoder.encode(G[i + 1] == null ? "" : G[i + 1], "UTF-8"));
			for (int i = 0; i + 1 < NV.length; i += 2)
				B.append('&').append(URLEncoder.encode(NV[i], "UTF-8")).append('=')
						.append(URLEncoder.encode(NV[i + 1] == null ? "" : NV[i + 1], "UTF-8"));
		} catch (Exception e) {
			return null;
		}
		// An invalid PHPPath gives no URL, and then no thread starts.
		final String Url = UrlOf(Script);
		final String Body = B.toString();
		if (Url == null) return null;
		// The one-element array carries the worker's answer back; join makes that write visible to
		// this thread.
		final String[] Out = new String[1];
		Thread T = new Thread(new Runnable() {
			public void run() { Out[0] = PostNow(Url, Body); }
		}, "GAMES-POST");
		// A daemon thread cannot keep the process alive if an exchange hangs.
		T.setDaemon(true);
		T.start();
		try {
			// Waits at most three times TimeOut, 9000 ms. A worker still running then is
			// interrupted and its late answer is dropped.
			T.join(3L * TimeOut);
		} catch (InterruptedException e) {
			// The interrupt flag is restored for the caller to see.
			Thread.currentThread().interrupt();
			return null;
		}
		if (T.isAlive()) { T.interrupt(); return null; }
		return Out[0];
	}

	private static String UrlOf(String Script) {
		String P = PHPPath == null ? "" : PHPPath.trim();
		String S = Script == null ? "" : Script.trim();
		// Only http and https bases are accepted.
		if (!(P.startsWith("http://") || P.startsWith("https://"))) return null;
		// Exactly one slash joins base and script. A base ending in / and a script starting with /
		// lose one slash, neither having one gains one, and an empty script leaves the base as is.
		if (P.endsWith("/") && S.startsWith("/")) S = S.substring(1);
		if (!P.endsWith("/") && !S.startsWith("/") && !S.equals("")) P = P + "/";
		return P + S;
	}

	private static String PostNow(String Url, String Body) {
		HttpURLConnection C = null;
		try {
			C = (HttpURLConnection) new URL(Url).openConnection();
			C.setConnectTimeout(TimeOut);
			C.setReadTimeout(TimeOut);
			C.setUseCaches(false);
			// Redirects are not followed, so a 3xx answer is not 200 and counts as no answer.
			C.setInstanceFollowRedirects(false);
			C.setRequestMethod("POST");
			C.setDoOutput(true);
			C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			byte[] Data = Body.getBytes("UTF-8");
			// The body length is known, so it goes out with a fixed Content-Length.
			C.setFixedLengthStreamingMode(Data.length);
			OutputStream O = C.getOutputStream();
			O.write(Data);
			O.close();
			if (C.getResponseCode() != 200) return null;
			InputStream I = C.getInputStream();
			ByteArrayOutputStream R = new ByteArrayOutputStream();
			byte[] Buf = new byte[4096];
			int n;
			while ((n = I.read(Buf)) > 0) {
				R.write(Buf, 0, n);
				// An answer over 1,000,000 bytes counts as no answer.
				if (R.size() > 1000000) { I.close(); return null; }
			}
			I.close();
			// CRLF and lone CR become LF, so splitting on "\n" works whatever the server sends.
			// Trailing line ends are then cut, so "0\n" splits into the single line "0".
			String S = new String(R.toByteArray(), "UTF-8").replace("\r\n", "\n").replace('\r', '\n');
			while (S.endsWith("\n")) S = S.substring(0, S.length() - 1);
			return S;
		} catch (Exception e) {
			return null;
		} finally {
			if (C != null) C.disconnect();
		}
	}

	private static Integer ToInt(String S) {
		// No trim: the callers parse the same text with Integer.parseInt.
		try { return Integer.valueOf(S); } catch (Exception e) { return null; }
	}

	private static Double ToDouble(String S) {
		try {
			// Unlike ToInt this trims, and it refuses NaN and infinity.
			double D = Double.parseDouble(S.trim());
			if (Double.isNaN(D) || Double.isInfinite(D)) return null;
			return D;
		} catch (Exception e) { return null; }
	}

	/** A script path from the server: letters, digits and _ . / - only, no "..", not a full URL. */
	private static boolean GoodScript(String S) {
		// The allowed set has no ':', so no scheme gets in, and ".." is refused so the path cannot
		// climb above PHPPath.
		return S.matches("[A-Za-z0-9_./-]{1,100}") && !S.contains("..");
	}

	private static boolean GoodLink(String S) {
		return S.matches("https?://[^\\s]+");
	}

	private static boolean GoodLics(String S) {
		// Exactly 80 characters, each Y or N.
		return S.matches("[YN]{80}");
	}
}
