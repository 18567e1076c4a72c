/*
 * Keeps one game's account record in AcGame and moves it to and from the server through
 * GAMES.Post. Script uses this class's Index when it is set, else GAMES.Index. Both calls report
 * only through this WTGood and leave GAMES.WTGood and GAMES.ResultPOST alone. A read changes
 * AcGame only after every field has parsed.
 */
package ru.solberen.units;

/**
 * The web account's record of a card game on the server: deals, sessions, best result, the
 * unfinished session and the rating. The calls go the way GAMES's do (one form POST to
 * GAMES.PHPPath + Index, the answer's first line the result), but set only this class's WTGood.
 */
public class CARDS0 {

	public static class TDiDGame {
		public int Best, Kon, KonL, Place, Score, Sessions, R1, R2;
		public double Rating;
	}

	public static TDiDGame AcGame = new TDiDGame();
	public static int Bonus1 = 10, Bonus2 = 5; // DiDs for place 1 and for places 2..10 of the account table
	public static String Index = "";
	public static boolean WTGood = false;


	private static String Script() {
		return ((Index == null) || Index.equals("")) ? GAMES.Index : Index;
	}

	/**
	 * Reads the account's record of game GameID into AcGame (all zero for a player new to the
	 * game). AcGame is left as it was when the read fails or the password is refused.
	 */
	public static void UsersReadGameCARDS(String Nick, String Pw, String GameID) {
		// Cleared first so every early return reports failure.
		WTGood = false;
		String Answer = GAMES.Post(Script(), "UsersReadGameCARDS", "nick", Nick, "pw", Pw, "game", GameID);
		if (Answer == null) return;
		String[] A = Answer.split("\n", -1);
		// The answer must be "0" followed by nine lines: best, kon, konl, place, score, sessions,
		// r1, r2 and the rating.
		if ((!A[0].equals("0")) || (A.length < 10)) return;
		int[] V = new int[9];
		double R;
		try {
			for (int i = 1; i <= 8; i++) V[i] = Integer.parseInt(A[i]);
			R = Double.parseDouble(A[9]);
		} catch (NumberFormatException e) {
			return;
		}
		// A NaN or infinite rating is refused like a parse error.
		if (Double.isNaN(R) || Double.isInfinite(R)) return;
		if (AcGame == null) AcGame = new TDiDGame();
		TDiDGame G = AcGame;
		G.Best = V[1]; G.Kon = V[2]; G.KonL = V[3]; G.Place = V[4];
		G.Score = V[5]; G.Sessions = V[6]; G.R1 = V[7]; G.R2 = V[8];
		G.Rating = R;
		WTGood = true;
	}

	/** Saves G as the account's record of game GameID; WTGood when the server stored it. */
	public static void UsersSaveGameCARDS(String Nick, String Pw, String GameID, TDiDGame G) {
		String Answer = GAMES.Post(Script(), "UsersSaveGameCARDS", "nick", Nick, "pw", Pw, "game", GameID,
				"best", "" + G.Best, "kon", "" + G.Kon, "konl", "" + G.KonL, "place", "" + G.Place,
				"score", "" + G.Score, "sessions", "" + G.Sessions, "r1", "" + G.R1, "r2", "" + G.R2,
				"rating", Double.toString(G.Rating));
		// Counts as stored only when the first line is exactly "0"; no answer gives false.
		WTGood = (Answer != null) && Answer.split("\n", -1)[0].equals("0");
	}
}
