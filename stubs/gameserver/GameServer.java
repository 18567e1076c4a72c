package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the game's web server, which can't be had. It answers the form POSTs that
 * ru.solberen.units.GAMES and CARDS0 send (the field "cmd" names the call; any path is accepted)
 * on the loopback interface only, and keeps everything in memory while it runs: world stats,
 * the world and account players' result tables, accounts, their DiDs balances and licence flags,
 * and their game records. Every answer is computed from what it holds.
 *
 * Answers are plain text, lines separated by "\n", the first line the result. A request it cannot
 * read gets HTTP 400.
 *
 * Billing: every balance starts at 0 and every licence flag at "N". The licence server part
 * (ReadDemo) always refuses: it answers the demo key. A licence flag turns "Y" only when the
 * account has paid the Price in DiDs for it. Tests may set balances and flags with setDiDs and
 * setLics, and make one call fail with setRefused.
 *
 * Run it by hand with: java gameserver.GameServer [port] (default 8080).
 */
public class GameServer {

	private static final int PRICE = 100; // DiDs for the online licence
	// not the game's default LinkPay, so an opened pay page shows that ReadPay came through
	public static final String LINKPAY = "http://pay.cards-one.example/tertz/stand-in.html";
	private static final String LINKWT = "worldtop.php", LINKSTAT = "stats.php";
	private static final String NOFLAGS = Repeat('N', 80);

	private final HttpServer Http;

	private static class Stats { long Starts, Firsts, Likes, Deals, Sessions, Won, Lost; String LastLiker = ""; }
	private static class Result { String Nick, Country, City, Sex, R1, R2; int Score; }
	private static class User { String Nick, Pw, EMail, City, Country1, Country2, Sex, DateR, R01, R02, R03; int R05, R06; }
	private static class Game { int Best, Kon, KonL, Place, Score, Sessions, R1, R2; double Rating; }

	private final Map<String, Stats> StatsOf = new HashMap<String, Stats>();               // by game number ng
	private final Map<String, List<Result>> Tables = new HashMap<String, List<Result>>();  // by ng + ":" + table
	private final Map<String, User> Users = new LinkedHashMap<String, User>();             // by nick
	private final Map<String, Integer> DiDs = new HashMap<String, Integer>();              // by nick
	private final Map<String, String[]> Lics = new HashMap<String, String[]>();            // by nick: flags 1-80, 81-160
	private final Map<String, Integer> Paid = new HashMap<String, Integer>();              // DiDs paid, not yet turned into a licence
	private final Map<String, Map<String, Game>> Games = new HashMap<String, Map<String, Game>>(); // by game id, then nick
	private boolean ShowAdv = true;
	private String Refused = ""; // a call answered "1" (not done), as a server that fails it


	private GameServer(int Port) throws IOException {
		Http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Port), 0);
		Http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange E) throws IOException { Serve(E); }
		});
	}

	/** Starts a server on the loopback interface; port 0 takes a free one. */
	public static GameServer start(int Port) {
		try {
			GameServer S = new GameServer(Port);
			S.Http.start();
			return S;
		} catch (IOException e) {
			throw new RuntimeException("GameServer cannot start on port " + Port, e);
		}
	}

	public int port() { return Http.getAddress().getPort(); }

	public String url() { return "http://localhost:" + port() + "/"; }

	public void stop() { Http.stop(0); }

	/** For tests: sets the DiDs balance of the account Nick. */
	public synchronized void setDiDs(String Nick, int N) { DiDs.put(Nick, N); }

	/** For tests: sets the licence flags (80 "Y"/"N" each) of the account Nick. */
	public synchronized void setLics(String Nick, String Lics1, String Lics2) {
		if (!GoodFlags(Lics1) || !GoodFlags(Lics2)) throw new IllegalArgumentException("80 flags Y or N each");
		Lics.put(Nick, new String[] {Lics1, Lics2});
	}

	/** For tests: whether ReadShowAdv answers that ads show (the default) or not. */
	public synchronized void setShowAdv(boolean B) { ShowAdv = B; }

	/** For tests: from now on the call Cmd fails (answered "1", not done); "" for none. */
	public synchronized void setRefused(String Cmd) { Refused = Cmd; }

	public static void main(String[] args) {
		int Port = 8080;
		if (args.length >= 1) Port = Integer.parseInt(args[0]);
		GameServer S = start(Port);
		System.out.println("GameServer: " + S.url());
	}


	private void Serve(HttpExchange E) throws IOException {
		int Code = 200;
		String Answer;
		try {
			if (!E.getRequestMethod().equals("POST")) { Code = 405; Answer = "E"; }
			else Answer = Answer(ReadForm(E.getRequestBody()));
		} catch (RuntimeException e) {
			Code = 400;
			Answer = "E";
		}
		byte[] B = Answer.getBytes("UTF-8");
		E.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		E.sendResponseHeaders(Code, B.length);
		OutputStream O = E.getResponseBody();
		O.write(B);
		O.close();
	}

	private static Map<String, String> ReadForm(InputStream I) throws IOException {
		ByteArrayOutputStream R = new ByteArrayOutputStream();
		byte[] Buf = new byte[4096];
		int n;
		while ((n = I.read(Buf)) > 0) {
			R.write(Buf, 0, n);
			if (R.size() > 100000) throw new IllegalArgumentException("too long");
		}
		Map<String, String> F = new HashMap<String, String>();
		String Body = new String(R.toByteArray(), "UTF-8");
		for (String P : Body.split("&")) {
			if (P.equals("")) continue;
			int i = P.indexOf('=');
			String K = i < 0 ? P : P.substring(0, i), V = i < 0 ? "" : P.substring(i + 1);
			F.put(URLDecoder.decode(K, "UTF-8"), URLDecoder.decode(V, "UTF-8"));
		}
		return F;
	}

	private synchronized String Answer(Map<String, String> F) {
		String Cmd = Get(F, "cmd");
		String NG = Get(F, "ng");
		if (Cmd.equals(Refused)) return "1";

		if (Cmd.equals("ReadLinkWT")) return LINKWT;
		if (Cmd.equals("ReadLinkStat")) return LINKSTAT;
		if (Cmd.equals("ReadDemo")) return Get(F, "keyn");
		if (Cmd.equals("ReadShowAdv")) return ShowAdv ? "1" : "0";
		if (Cmd.equals("ReadPay")) return PRICE + "\n" + LINKPAY;

		if (Cmd.equals("ServerWriteStat1")) {
			Stats S = StatsOf(NG);
			S.Starts += Int(F, "starts");
			if (Int(F, "first") == 1) S.Firsts++;
			return "0";
		}
		if (Cmd.equals("ServerWriteStat2")) {
			Stats S = StatsOf(NG);
			S.Likes += Int(F, "likes");
			S.LastLiker = Clean(Get(F, "name"));
			return "0";
		}
		if (Cmd.equals("ServerWriteStat3")) {
			Stats S = StatsOf(NG);
			S.Deals += Int(F, "deals");
			S.Sessions += Int(F, "sessions");
			S.Won += Int(F, "won");
			S.Lost += Int(F, "lost");
			return "0";
		}
		if (Cmd.equals("ServerReadStat")) {
			Stats S = StatsOf(NG);
			return "0\n" + S.Starts + "\n" + S.Firsts + "\n" + S.Likes + "\n" + S.LastLiker + "\n"
					+ S.Deals + "\n" + S.Sessions + "\n" + S.Won + "\n" + S.Lost;
		}

		if (Cmd.equals("ServerWriteRes")) {
			Result R = new Result();
			R.Nick = Clean(Get(F, "nick")); R.Country = Clean(Get(F, "country")); R.City = Clean(Get(F, "city"));
			R.Sex = Clean(Get(F, "sex")); R.R1 = Clean(Get(F, "r1")); R.R2 = Clean(Get(F, "r2"));
			R.Score = Int(F, "score");
			if (R.Nick.equals("")) throw new IllegalArgumentException("no nick");
			List<Result> T = Table(NG, Int(F, "table"));
			T.add(R);
			return "" + PlaceOf(T, R.Score);
		}
		if (Cmd.equals("ServerReadKols")) return "" + Table(NG, Int(F, "table")).size();
		if (Cmd.equals("ServerReadTop10")) {
			List<Result> T = new ArrayList<Result>(Table(NG, Int(F, "table")));
			// stable: equal scores keep the order they came in
			T.sort((a, b) -> Integer.compare(b.Score, a.Score));
			StringBuilder S = new StringBuilder("0");
			for (int n = 0; n < 10; n++) {
				if (n < T.size()) {
					Result R = T.get(n);
					S.append('\n').append(PlaceOf(T, R.Score)).append('\t').append(R.Sex).append('\t').append(R.Nick)
							.append('\t').append(R.Country).append('\t').append(R.City).append('\t').append(R.Score);
				} else S.append("\n0\t\t#\t\t\t0");
			}
			return S.toString();
		}

		if (Cmd.equals("UsersReadKolAc")) return "" + Users.size();
		if (Cmd.equals("UsersCreateAc")) {
			User U = new User();
			U.Nick = Clean(Get(F, "nick")); U.Pw = Get(F, "pw"); U.EMail = Clean(Get(F, "email"));
			U.City = Clean(Get(F, "city")); U.Country1 = Clean(Get(F, "country1")); U.Country2 = Clean(Get(F, "country2"));
			U.Sex = Clean(Get(F, "sex")); U.DateR = Clean(Get(F, "dater"));
			U.R01 = Clean(Get(F, "r01")); U.R02 = Clean(Get(F, "r02")); U.R03 = Clean(Get(F, "r03"));
			U.R05 = IntOr(F, "r05"); U.R06 = IntOr(F, "r06");
			if (U.Nick.equals("") || U.Pw.equals("") || !U.Nick.equals(Get(F, "nick"))) return "2";
			if (Users.containsKey(U.Nick)) return "1";
			Users.put(U.Nick, U);
			return "0";
		}
		if (Cmd.equals("UsersReadAc")) {
			User U = Login(F);
			if (U == null) return "1";
			return "0\n" + U.Nick + "\n" + U.City + "\n" + U.Country1 + "\n" + U.Country2 + "\n" + U.DateR + "\n"
					+ U.EMail + "\n" + U.Sex + "\n" + U.R01 + "\n" + U.R02 + "\n" + U.R03 + "\n"
					+ Balance(U.Nick) + "\n" + U.R05 + "\n" + U.R06;
		}
		if (Cmd.equals("UsersReadDiDs")) {
			User U = Login(F);
			if (U == null) return "E";
			return "" + Balance(U.Nick);
		}
		if (Cmd.equals("UsersSaveDiDs")) {
			User U = Login(F);
			if (U == null) return "1";
			int D = Int(F, "dids");
			long New = (long) Balance(U.Nick) + D;
			if ((New < 0) || (New > Integer.MAX_VALUE)) return "1";
			DiDs.put(U.Nick, (int) New);
			if (D < 0) Paid.put(U.Nick, PaidOf(U.Nick) - D);
			return "0";
		}
		if (Cmd.equals("UsersReadLics")) {
			User U = Login(F);
			if (U == null) return "E";
			return FlagsOf(U.Nick)[Part(F)];
		}
		if (Cmd.equals("UsersSaveLics")) {
			User U = Login(F);
			if (U == null) return "1";
			String L = Get(F, "lics");
			if (!GoodFlags(L)) return "1";
			String[] Old = FlagsOf(U.Nick);
			int p = Part(F), New = 0;
			for (int i = 0; i < 80; i++) if ((L.charAt(i) == 'Y') && (Old[p].charAt(i) != 'Y')) New++;
			// each new licence must have been paid for
			if (PaidOf(U.Nick) < New * PRICE) return "1";
			Paid.put(U.Nick, PaidOf(U.Nick) - New * PRICE);
			String[] T = {Old[0], Old[1]};
			T[p] = L;
			Lics.put(U.Nick, T);
			return "0";
		}
		if (Cmd.equals("UsersReadTop10")) {
			List<Map.Entry<String, Game>> T = Ranked(Get(F, "game"));
			StringBuilder S = new StringBuilder("0");
			for (int n = 0; n < 10; n++) {
				if (n < T.size()) {
					String Nick = T.get(n).getKey();
					User U = Users.get(Nick);
					S.append('\n').append(Nick).append('\t').append(U == null ? "" : U.Country1).append('\t')
							.append(U == null ? "" : U.Sex).append('\t').append(U == null ? "" : U.City).append('\t')
							.append(T.get(n).getValue().Rating);
				} else S.append("\n\t\t\t\t0");
			}
			return S.toString();
		}
		if (Cmd.equals("UsersReadPlace")) return "" + RatingPlace(Get(F, "game"), Dbl(F, "rating"));
		if (Cmd.equals("UsersReadGameCARDS")) {
			User U = Login(F);
			if (U == null) return "1";
			String Id = Get(F, "game");
			Game G = GamesOf(Id).get(U.Nick);
			if (G == null) G = new Game(); // a new player of this game
			int Place = GamesOf(Id).containsKey(U.Nick) ? RatingPlace(Id, G.Rating) : 0;
			return "0\n" + G.Best + "\n" + G.Kon + "\n" + G.KonL + "\n" + Place + "\n" + G.Score + "\n"
					+ G.Sessions + "\n" + G.R1 + "\n" + G.R2 + "\n" + G.Rating;
		}
		if (Cmd.equals("UsersSaveGameCARDS")) {
			User U = Login(F);
			if (U == null) return "1";
			Game G = new Game();
			G.Best = Int(F, "best"); G.Kon = Int(F, "kon"); G.KonL = Int(F, "konl"); G.Place = Int(F, "place");
			G.Score = Int(F, "score"); G.Sessions = Int(F, "sessions"); G.R1 = Int(F, "r1"); G.R2 = Int(F, "r2");
			G.Rating = Dbl(F, "rating");
			GamesOf(Get(F, "game")).put(U.Nick, G);
			return "0";
		}
		throw new IllegalArgumentException("unknown call " + Cmd);
	}


	private User Login(Map<String, String> F) {
		User U = Users.get(Get(F, "nick"));
		if ((U == null) || !U.Pw.equals(Get(F, "pw"))) return null;
		return U;
	}

	private Stats StatsOf(String NG) {
		Stats S = StatsOf.get(NG);
		if (S == null) { S = new Stats(); StatsOf.put(NG, S); }
		return S;
	}

	private List<Result> Table(String NG, int T) {
		String K = NG + ":" + T;
		List<Result> L = Tables.get(K);
		if (L == null) { L = new ArrayList<Result>(); Tables.put(K, L); }
		return L;
	}

	/** 1 + how many results beat Score: equal scores share a place. */
	private static int PlaceOf(List<Result> T, int Score) {
		int P = 1;
		for (Result R : T) if (R.Score > Score) P++;
		return P;
	}

	private Map<String, Game> GamesOf(String Id) {
		Map<String, Game> M = Games.get(Id);
		if (M == null) { M = new LinkedHashMap<String, Game>(); Games.put(Id, M); }
		return M;
	}

	private List<Map.Entry<String, Game>> Ranked(String Id) {
		List<Map.Entry<String, Game>> T = new ArrayList<Map.Entry<String, Game>>(GamesOf(Id).entrySet());
		T.sort((a, b) -> Double.compare(b.getValue().Rating, a.getValue().Rating));
		return T;
	}

	private int RatingPlace(String Id, double Rating) {
		int P = 1;
		for (Game G : GamesOf(Id).values()) if (G.Rating > Rating) P++;
		return P;
	}

	private int Balance(String Nick) {
		Integer B = DiDs.get(Nick);
		return B == null ? 0 : B;
	}

	private int PaidOf(String Nick) {
		Integer B = Paid.get(Nick);
		return B == null ? 0 : B;
	}

	private String[] FlagsOf(String Nick) {
		String[] L = Lics.get(Nick);
		return L == null ? new String[] {NOFLAGS, NOFLAGS} : L;
	}

	private static int Part(Map<String, String> F) {
		String P = Get(F, "part");
		if (P.equals("1")) return 0;
		if (P.equals("2")) return 1;
		throw new IllegalArgumentException("part");
	}

	private static boolean GoodFlags(String S) {
		return (S != null) && S.matches("[YN]{80}");
	}

	private static String Get(Map<String, String> F, String K) {
		String V = F.get(K);
		return V == null ? "" : V;
	}

	/** A number field; a missing or bad one makes the request unreadable (HTTP 400). */
	private static int Int(Map<String, String> F, String K) {
		return Integer.parseInt(Get(F, K));
	}

	private static int IntOr(Map<String, String> F, String K) {
		try { return Integer.parseInt(Get(F, K)); } catch (NumberFormatException e) { return 0; }
	}

	private static double Dbl(Map<String, String> F, String K) {
		double D = Double.parseDouble(Get(F, K));
		if (Double.isNaN(D) || Double.isInfinite(D)) throw new IllegalArgumentException(K);
		return D;
	}

	/** Stored text never holds the answer's separators. */
	private static String Clean(String S) {
		return S.replace('\t', ' ').replace('\r', ' ').replace('\n', ' ');
	}

	private static String Repeat(char C, int N) {
		StringBuilder S = new StringBuilder();
		for (int i = 0; i < N; i++) S.append(C);
		return S.toString();
	}
}
