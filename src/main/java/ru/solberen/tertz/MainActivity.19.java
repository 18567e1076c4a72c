package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.Date;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	private int S_HodsDo;
	private int S_KoBadX;
	private int S_KoBads;
	private int S_KoGood;
	private int S_KoGutX;
	private int S_KoloNo;
	private int S_TasoKo;

	/**
	 * W_L is appended to caption resource names to pick the language.
	 */
	byte W_L = 0;

	public class GraphicsView extends View {

		Bitmap BMBG;
		boolean CanToMenu;
		String CardFly;
		byte FHod;
		int Hi;
		byte Hod;
		byte HodWas;
		String Koz;
		String Mast_Hod;
		boolean Move;
		byte N1;
		String NumTest;
		byte Num_Click;
		byte Num_h;
		byte Number_Hod;
		byte Och;
		byte OchKnow;
		byte Och_Bito;
		byte Pula;
		boolean RedItog;
		int Res;
		boolean WasBulk;
		boolean WasComb;
		int Wi;
		byte XX;
		byte YY;
		byte ZZ;
		int x_FlyCard, x_FlyFrom, x_FlyTo, y_FlyCard, y_FlyFrom, y_FlyTo;
		byte N_G = 83;
		boolean TestOpenX = false;
		int M1 = -1000000;
		int[] Ka;
		int[] Kb;
		int[] Kc;
		int KnopL, KnopH, xBtn7, yBtn7, xBtn8, yBtn8;
		int Xa, Xb, Xc, Xd;
		int[] ihod, jhod, XCo, YCo;
		int WCard, HCard;
		String[][] Players;
		int[] Kon;
		int NPlayer;
		String[] Names;
		int[] Geld;
		String[] d;
		byte[] e;
		byte[] q;
		String[][] cards_i;
		byte[][] cards_j;
		byte[][] cards_k;
		byte[] Kol_Cards;
		String[] Bito, Karta_Hod;
		byte[] Dost_Hod, Dost_HodQ;
		byte GLog;
		byte NadoWait;
		byte Win;
		String[] ChooseI;
		byte[] ChooseJ, ChooseK;
		String TestG;
		String[] Test3;
		int[] DSco;
		int[][] WasCombin;
		String[] StolComb, KnowMan, CardsComb;
		boolean Z7, SC, DC;
		int Prog1;
		int Prog2;
		byte O_Speed;
		int ODebLim;
		boolean ODebChan7;

		/**
		 * TCards1 carries one hand as returned by Porydok: codes, ranks and points in slots 1 to
		 * 10, and the card count in KolC.
		 */
		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		};

		/**
		 * Each call paints one frame onto BMIn and advances the state kept in XX, YY, ZZ and Move.
		 * Branches that start a flight set Move and fall through to the flight block.
		 */
		public Bitmap DrawGame(Bitmap BMIn) {

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Every frame starts from the background, so each branch must redraw all it wants
			// shown.
			c.drawBitmap(BMBG, 0, 0, null);

			byte Spl, k;
			int[] LKoIm = new int[11];
			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[11];
			Cards1.CaJ = new byte[11];
			Cards1.CaK = new byte[11];
			Bitmap BM;
			String SS;

			// Captions are looked up by name with the language index W_L as suffix. A missing name
			// makes getIdentifier return 0, and getString then throws.
			String SS71 = MainActivity.this.getString(getResources().getIdentifier(
					"L_Begin_Kon_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSCha7 = MainActivity.this.getString(getResources().getIdentifier(
					"L_Zam7_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSShow = MainActivity.this.getString(getResources().getIdentifier(
					"L_ShowComb_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSMake = MainActivity.this.getString(getResources().getIdentifier(
					"L_BezMake_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSNext = MainActivity.this.getString(getResources().getIdentifier(
					"L_NextBullet_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SS8 = MainActivity.this.getString(getResources().getIdentifier(
					"L_Exit_To_Menu_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));

			// NadoWait delays the next frame, leaving the one just returned on screen: 1 waits 1
			// s, 2 waits 0.3 s, 3 waits 2 s. The sleep blocks the thread calling DrawGame.
			if (NadoWait == 1) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				NadoWait = 0;
			}

			if (NadoWait == 2) {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				NadoWait = 0;
			}

			if (NadoWait == 3) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				NadoWait = 0;
			}

			// XX 0 deals a new hand. YY 1 starts with both totals at zero, while YY 2 keeps the
			// totals and counts one more deal in Pula. All deal state is then reset before the
			// first frame.
			if (XX == 0) {
				if (YY == 1) {
					for (k = 1; k <= 2; k++)
						Geld[k] = 0;
					Pula = 1;
					Win = 0;
					// The first player alternates with Kon: (Kon + 1) % 2 + 1 gives 2 for even Kon
					// and 1 for odd, so Kon 4 gives 2.
					if (GAMES.AcGameOn == false)
						N1 = (byte) ((Kon[NPlayer] + 1) % 2 + 1);
					else
						N1 = (byte) ((CARDS0.AcGame.KonL + 1) % 2 + 1);
				}

				if (YY == 2) {
					Pula++;
					// The player who did not win the last deal leads, so Win 1 gives N1 2.
					if (Win == 1)
						N1 = 2;
					else
						N1 = 1;
				}

				Names[1] = "PC";
				if (GAMES.AcGameOn == false)
					Names[2] = Players[NPlayer][1];
				else
					Names[2] = GAMES.AcUser.Nick;

				b1();

				for (k = 1; k <= 10; k++) {
					cards_i[1][k] = "##";
					cards_j[1][k] = 99;
					cards_k[1][k] = 99;
				}

				for (k = 1; k <= 10; k++) {
					cards_i[2][k] = "##";
					cards_j[2][k] = 99;
					cards_k[2][k] = 99;
				}

				for (k = 1; k <= 32; k++) {
					Bito[k] = "##";
				}

				for (k = 1; k <= 9; k++) {
					cards_i[1][k] = d[k];
					cards_j[1][k] = this.e[k];
					cards_k[1][k] = q[k];
				}

				for (k = 9; k <= 18; k++) {
					cards_i[2][k - 9] = d[k];
					cards_j[2][k - 9] = this.e[k];
					cards_k[2][k - 9] = q[k];
				}

				for (k = 1; k <= 2; k++) {
					Kol_Cards[k] = 9;

				}

				YY = 1;
				ZZ = 1;
				for (k = 1; k <= 2; k++) {
					DSco[k] = 0;
				}

				// A card code has its rank in the first character and its suit in the second. The
				// trump suit is that of d[32], the card shown under the stock.
				Koz = d[32].substring(1, 2);
				// Och is the index in d of the next card to draw. Cards up to 18 are dealt, so
				// drawing starts at 19, and Och 33 means the stock is empty.
				Och = 19;
				Och_Bito = 1;
				OchKnow = 1;
				NumTest = "";
				Num_h = 1;
				Move = false;
				Number_Hod = 1;

				Win = 0;
				FHod = N1;
				Hod = N1;
				HodWas = N1;
				WasBulk = false;
				RedItog = false;
				CanToMenu = false;
				WasComb = false;
				XX = 0;
				Test3[1] = "";
				Prog1 = 0;
				Prog2 = 0;

				for (k = 1; k <= 8; k++) {
					StolComb[k] = "##";
				}
				for (k = 1; k <= 32; k++) {
					KnowMan[k] = "##";
				}
				for (k = 1; k <= 121; k++) {
					WasCombin[1][k] = 0;
				}
				for (k = 1; k <= 121; k++) {
					WasCombin[2][k] = 0;
				}

				for (k = 1; k <= 9; k++) {
					ChooseI[k] = "##";
					ChooseJ[k] = 99;
					ChooseK[k] = 99;
				}

				for (k = 1; k <= 2; k++) {
					Karta_Hod[k] = "##";
					Dost_Hod[k] = 99;
					Dost_HodQ[k] = 99;
				}

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++) {
					Cards1 = Porydok(cards_i[Spl], cards_j[Spl], cards_k[Spl],
							(byte) 0, (byte) 7, Koz);

					for (k = 1; k <= 9; k++) {
						cards_i[Spl][k] = Cards1.CaI[k];
						cards_j[Spl][k] = Cards1.CaJ[k];
						cards_k[Spl][k] = Cards1.CaK[k];
						Kol_Cards[Spl] = Cards1.KolC;
					}

					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);
				}

				Zv_Sound(S_TasoKo);

				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}


				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}


				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS71, "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SS8, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);

				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, M1);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, M1);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				return BMIn;
			}

			// XX 2 with YY 0 waits for player 2 and nothing moves. Only the show or Ok button and
			// the exchange button can be enabled.
			if ((XX == 2) & (YY == 0)) {
				BMIn = Popup(BMIn);
				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);


				if (Hod == 1)
					BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], ihod[Hod],
							jhod[Hod]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				SC = false;
				SS = "Ok";

				// Showing a combination is offered only on player 2's turn, with 9 cards, no
				// combination laid this turn, and element 0 of the Is_Comb result equal to 1.
				if ((Is_Comb(cards_i[2], StolComb, WasCombin[2])[0] == 1)
						& (Kol_Cards[2] == 9) & (Hod == 2) & (WasComb == false)) {

					SC = true;
					SS = SSShow;
				}

				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, SC);

				// The seven exchange is offered only if player 2 holds the trump seven, the bottom
				// card is not that seven, the stock still has cards (Och <= 32), and ODebChan7 is
				// on.
				Z7 = Is_CrdX(cards_i[2], "7" + Koz)
						& !d[32].equals("7" + Koz)
						& (Och <= 32);

				Z7 = (Hod == 2) & Z7 & ODebChan7;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);

				if (GLog != 0) {
					BMIn = DrawErMan(BMIn);
				}

				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				return BMIn;
			}

			if ((((XX == 1) & (Move == false)) & (YY == 1))
					| (((XX == 2) & (YY == 1)) & (Move == false))) {
				k = 1;

				if (XX == 1) {
					// The time IntHod takes, in milliseconds, is appended to TestG.
					Date t1 = new Date();
					k = IntHod(cards_i[1], cards_j[1], cards_k[1],
							Karta_Hod[1], Dost_Hod[1], Dost_HodQ[1], Geld[1],
							Geld[2], Bito, Koz, WasComb);
					Date t2 = new Date();
					TestG = TestG + " "
							+ (t2.getTime() - t1.getTime());
					// IntHod returns the slot of the card to play. It returns 10 to start the
					// bottom-card exchange (XX 33), or 11 and above to lay a combination (XX 41);
					// in both cases the play block below is skipped.
					if (k == 10) {
						XX = 33;
						YY = 1;
					}
					if (k >= 11) {
						XX = 41;
						ZZ = 1;
					}
				}

				if (XX == 2) {
					k = Num_Click;
				}

				if ((XX == 1) | (XX == 2)) {

					LKoIm = DrawCardsHelp(Ka[XX],
							Kc[XX], Kb[XX],
							Kol_Cards[XX]);

					CardFly = cards_i[XX][k];

					// Player 1's card flies from the middle of its hand area. Player 2's flies
					// from the drawn position of the clicked card.
					if (XX == 1)
						x_FlyCard = Ka[1]
								+ (Kc[1] - Ka[1]) / 2
								- WCard / 2;
					if (XX == 2)
						x_FlyCard = LKoIm[k];

					y_FlyCard = Kb[XX];
					x_FlyFrom = x_FlyCard;
					y_FlyFrom = y_FlyCard;

					x_FlyTo = ihod[XX];
					y_FlyTo = jhod[XX];

					ChooseI[1] = cards_i[XX][k];
					ChooseJ[1] = cards_j[XX][k];
					ChooseK[1] = cards_k[XX][k];
					Mast_Hod = cards_i[XX][k].substring(1, 2);
					// The played card's slot is marked "##" with 99 rank and points, then the hand
					// is re-sorted and Kol_Cards taken from the result.
					cards_i[XX][k] = "##";
					cards_j[XX][k] = 99;
					cards_k[XX][k] = 99;

					Cards1 = Porydok(cards_i[XX], cards_j[XX],
							cards_k[XX], (byte) 0, (byte) 7, Koz);

					for (k = 1; k <= 10; k++) {
						cards_i[XX][k] = Cards1.CaI[k];
						cards_j[XX][k] = Cards1.CaJ[k];
						cards_k[XX][k] = Cards1.CaK[k];
						Kol_Cards[XX] = Cards1.KolC;
					}

					for (Spl = 1; Spl <= 2; Spl++)
						BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
								TestOpenX, (byte) Spl, Kol_Cards[Spl]);

					Move = true;
					WasComb = false;

					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
							+ KnopH, "Ok", "", "", "red", 0, false);

					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
							+ KnopH, SSCha7, "", "", "red", 0, false);

					BMIn = TablizaN1(BMIn);
					for (k = 1; k <= 2; k++) {
						if (Hod == k)
							BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
									M1, DSco[k]);
						else
							BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
									M1, DSco[k]);
					}

				}

			}

			if ((((XX == 31) | (XX == 32)) & (Move == false))) {
				Spl = (byte) (XX - 30);
				ChooseI[1] = d[Och];
				ChooseJ[1] = this.e[Och];
				ChooseK[1] = q[Och];
				Och++;
				CardFly = ChooseI[1];

				// Player 1's drawn card flies face down, because "00" makes the flight code use
				// Card_B.
				if (Spl == 1)
					CardFly = "00";
				x_FlyCard = Xa + P(12);
				y_FlyCard = Xb + P(70);

				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;

				if (Spl == 1) {
					x_FlyTo = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[1];
				}
				if (Spl == 2) {
					x_FlyTo = Ka[2]
							+ (Kc[2] - Ka[2]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[2];
				}

				// The flight must end where the card will sit. So a copy of player 2's hand with
				// the new card appended is sorted and laid out for l cards, and FindCard10 gives
				// the card's slot. The copies are 11 long so slot 10 exists.
				if (Spl == 2) {
					String[] C2 = new String[11];
					byte[] D2 = new byte[11];
					byte[] E2 = new byte[11];
					for (byte i1 = 1; i1 <= 10; i1++) {
						C2[i1] = cards_i[2][i1];
						D2[i1] = cards_j[2][i1];
						E2[i1] = cards_k[2][i1];
					}
					byte l = (byte) (Kol_Cards[2] + 1);
					C2[l] = ChooseI[1];
					D2[l] = ChooseJ[1];
					E2[l] = ChooseK[1];
					Cards1 = Porydok(C2, D2, E2, (byte) 0, (byte) 7, Koz);
					LKoIm = DrawCardsHelp(Ka[2], Kc[2],
							Kb[2], l);

					l = FindCard10(Cards1.CaI, ChooseI[1]);
					x_FlyTo = LKoIm[l];
				}

				Move = true;
			}

			if ((XX == 42) & (ZZ == 0)) {
				BMIn = Popup(BMIn);


				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				for (k = 1; k <= 8; k++)
					if (!StolComb[k].equals("##")) {
						BMIn = CARDS.Card_W(BMIn, StolComb[k], XCo[k],
								YCo[k]);
					}

				DC = false;
				SS = "Ok";

				// While player 2 lays a combination, the button is enabled if element 132 of the
				// Is_Comb result is 1 and the trick number Num_h is at most 8.
				boolean T1 = (Is_Comb(cards_i[2], StolComb, WasCombin[2])[132] == 1);
				if (T1 & (Num_h <= 8)) {
					DC = true;
					SS = SSMake;
				}

				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, DC);

				Z7 = false;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				return BMIn;
			}

			if (((XX == 41) & (Move == false)) & (ZZ == 1)
					| (((XX == 42) & (ZZ == 1)) & (Move == false))) {
				k = 1;
				if (XX == 41) {
					// StolComb has 8 table slots, and YY becomes the first free one, with 9
					// meaning all are used. A full table, or no card in CardsComb for the slot,
					// sets ZZ 2 and points YY at the last filled slot.
					YY = 9;
					for (Spl = 1; Spl <= 8; Spl++) {
						if (StolComb[Spl].equals("##")) {
							YY = Spl;
							break;
						}
					}
					if (YY == 9) {
						ZZ = 2;
						YY = 8;
					} else {
						if (CardsComb[YY].equals("##")) {
							ZZ = 2;
							YY = (byte) (YY - 1);
						} else {
							k = FindCard(cards_i[1], CardsComb[YY]);
						}
					}
				}

				if (XX == 42) {
					k = Num_Click;
				}

				if ((XX == 41) | (XX == 42)) {
					if (ZZ == 1) {
						LKoIm = DrawCardsHelp(Ka[XX - 40],
								Kc[XX - 40],
								Kb[XX - 40],
								Kol_Cards[XX - 40]);

						CardFly = cards_i[XX - 40][k];

						if (XX == 41)
							x_FlyCard = Ka[1]
									+ (Kc[1] - Ka[1]) / 2
									- WCard / 2;
						if (XX == 42)
							x_FlyCard = LKoIm[k];

						y_FlyCard = Kb[XX - 40];

						x_FlyFrom = x_FlyCard;
						y_FlyFrom = y_FlyCard;

						// The card flies to the first free table slot. Its index stays in YY for
						// the arrival branch.
						for (Spl = 1; Spl <= 8; Spl++) {
							if (StolComb[Spl].equals("##")) {
								YY = Spl;
								break;
							}

						}

						x_FlyTo = XCo[YY];
						y_FlyTo = YCo[YY];

						ChooseI[1] = cards_i[XX - 40][k];
						ChooseJ[1] = cards_j[XX - 40][k];
						ChooseK[1] = cards_k[XX - 40][k];

						cards_i[XX - 40][k] = "##";
						cards_j[XX - 40][k] = 99;
						cards_k[XX - 40][k] = 99;

						Cards1 = Porydok(cards_i[XX - 40],
								cards_j[XX - 40], cards_k[XX - 40],
								(byte) 0, (byte) 7, Koz);

						for (k = 1; k <= 10; k++) {
							cards_i[XX - 40][k] = Cards1.CaI[k];
							cards_j[XX - 40][k] = Cards1.CaJ[k];
							cards_k[XX - 40][k] = Cards1.CaK[k];
							Kol_Cards[XX - 40] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Move = true;
						BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL,
								yBtn7 + KnopH, "Ok", "", "", "red", 0, false);

						BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL,
								yBtn8 + KnopH, SSCha7, "", "", "red", 0, false);

						BMIn = TablizaN1(BMIn);
						for (k = 1; k <= 2; k++) {
							if (Hod == k)
								BMIn = TabPlayers(BMIn, k, true, Geld[k],
										M1, M1, DSco[k]);
							else
								BMIn = TabPlayers(BMIn, k, false, Geld[k],
										M1, M1, DSco[k]);
						}
					}
				}

			}

			// ZZ 2 shows the finished combination with MakeComb. NadoWait 3 holds it for 2 s
			// before ZZ 3 starts taking the cards back.
			if (((XX >= 41) & (XX <= 42)) & (ZZ == 2)) {

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				for (k = 1; k <= 8; k++)
					if (!StolComb[k].equals("##")) {
						BMIn = CARDS.Card_W(BMIn, StolComb[k], XCo[k],
								YCo[k]);
					}

				DC = false;
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SSMake, "", "", "red", 0, DC);

				Z7 = false;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);
				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				BMIn = MakeComb(BMIn, (byte) (XX - 40), StolComb);
				NadoWait = 3;

				ZZ = 3;
				WasComb = true;

				invalidate();
				return (BMIn);
			}

			// ZZ 3 returns the table cards to the hand one per flight, starting at slot YY and
			// counting down.
			if (((XX >= 41) & (XX <= 42)) & (ZZ == 3) & (Move == false)) {

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				DC = false;
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SSMake, "", "", "red", 0, DC);

				Z7 = false;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);
				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				if (Move == false) {

					Move = true;
					CardFly = StolComb[YY];
					StolComb[YY] = "##";
					x_FlyCard = XCo[YY];
					y_FlyCard = YCo[YY];
					x_FlyFrom = x_FlyCard;
					y_FlyFrom = y_FlyCard;

					x_FlyTo = Ka[XX - 40]
							+ (Kc[XX - 40] - Ka[XX - 40])
							/ 2 - WCard / 2;
					y_FlyTo = Kb[XX - 40];

					for (Spl = 1; Spl <= 8; Spl++)
						if (!StolComb[Spl].equals("##")) {
							BMIn = CARDS.Card_W(BMIn, StolComb[Spl],
									XCo[Spl], YCo[Spl]);
						}

					if (XX == 42) {
						String[] C2 = new String[11];
						byte[] D2 = new byte[11];
						byte[] E2 = new byte[11];
						for (byte i1 = 1; i1 <= 10; i1++) {
							C2[i1] = cards_i[2][i1];
							D2[i1] = cards_j[2][i1];
							E2[i1] = cards_k[2][i1];
						}
						byte l = (byte) (Kol_Cards[2] + 1);
						C2[l] = CardFly;
						D2[l] = 1;

						// rank of the card taken back from the table
						if (C2[l].substring(0, 1).equals("7")) {
							D2[l] = 1;
						}
						if (C2[l].substring(0, 1).equals("8")) {
							D2[l] = 2;
						}
						if (C2[l].substring(0, 1).equals("9")) {
							D2[l] = 3;
						}
						if (C2[l].substring(0, 1).equals("В")) {
							D2[l] = 4;
						}
						if (C2[l].substring(0, 1).equals("Д")) {
							D2[l] = 5;
						}
						if (C2[l].substring(0, 1).equals("К")) {
							D2[l] = 6;
						}
						if (C2[l].substring(0, 1).equals("1")) {
							D2[l] = 7;
						}
						if (C2[l].substring(0, 1).equals("Т")) {
							D2[l] = 8;
						}
						// Trump nine and trump "В" rank above every other card, matching the ranks
						// given on arrival.
						if (C2[l].equals("9" + Koz)) {
							D2[l] = 9;
						}
						if (C2[l].equals("В" + Koz)) {
							D2[l] = 10;
						}

						E2[l] = 0;
						Cards1 = Porydok(C2, D2, E2, (byte) 0, (byte) 7, Koz);
						LKoIm = DrawCardsHelp(Ka[2],
								Kc[2], Kb[2], l);

						l = FindCard10(Cards1.CaI, CardFly);
						x_FlyTo = LKoIm[l];
					}

				}

			}

			// XX 33 is the bottom-card exchange. With YY 1, d[32] flies into the hand of Hod; with
			// YY 2, the trump seven flies back. d[32] is cleared at once so the stock is drawn
			// without it during the flight.
			if (((XX == 33) & (YY == 1)) & (Move == false)) {
				ChooseI[1] = d[32];
				ChooseJ[1] = this.e[32];
				ChooseK[1] = q[32];
				d[32] = "##";
				CardFly = ChooseI[1];
				x_FlyCard = Xa + P(12);
				y_FlyCard = Xb + P(40);
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				if (Hod == 1) {
					x_FlyTo = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[1];
				}
				if (Hod == 2) {
					x_FlyTo = Ka[2]
							+ (Kc[2] - Ka[2]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[2];
				}

				if (Hod == 2) {
					String[] C2 = new String[11];
					byte[] D2 = new byte[11];
					byte[] E2 = new byte[11];
					byte l;
					for (byte i1 = 1; i1 <= 10; i1++) {
						C2[i1] = cards_i[2][i1];
						D2[i1] = cards_j[2][i1];
						E2[i1] = cards_k[2][i1];
					}
					l = (byte) (Kol_Cards[2] + 1);
					C2[l] = ChooseI[1];
					D2[l] = ChooseJ[1];
					E2[l] = ChooseK[1];
					Cards1 = Porydok(C2, D2, E2, (byte) 0, (byte) 7, Koz);
					LKoIm = DrawCardsHelp(Ka[2], Kc[2],
							Kb[2], l);

					l = FindCard10(Cards1.CaI, ChooseI[1]);
					x_FlyTo = LKoIm[l];
				}
				Move = true;
			}

			if (((XX == 33) & (YY == 2)) & (Move == false)) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				// The trump seven gets rank 1 and 0 points, as in the table used for cards taken
				// back from the table area.
				ChooseI[1] = "7" + Koz;
				ChooseJ[1] = 1;
				ChooseK[1] = 0;

				if (Hod == 2)
					LKoIm = DrawCardsHelp(Ka[2], Kc[2],
							Kb[2], Kol_Cards[2]);

				k = FindCard(cards_i[Hod], ChooseI[1]);
				cards_i[Hod][k] = "##";
				cards_j[Hod][k] = 99;
				cards_k[Hod][k] = 99;
				Cards1 = Porydok(cards_i[Hod], cards_j[Hod], cards_k[Hod],
						(byte) 0, (byte) 7, Koz);

				for (byte ll = 1; ll <= 10; ll++) {
					cards_i[Hod][ll] = Cards1.CaI[ll];
					cards_j[Hod][ll] = Cards1.CaJ[ll];
					cards_k[Hod][ll] = Cards1.CaK[ll];
					Kol_Cards[Hod] = Cards1.KolC;
				}

				CardFly = ChooseI[1];
				if (Hod == 1)
					x_FlyCard = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
				if (Hod == 2)
					x_FlyCard = LKoIm[k];
				y_FlyCard = Kb[Hod];
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				x_FlyTo = Xa + P(12);
				y_FlyTo = Xb + P(40);
				Move = true;


			}

			// XX 3 with YY 0 shows the finished trick and waits for Ok before the cards are
			// collected.
			if (((XX == 3) & (YY == 0))) {
				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], ihod[HodWas],
						jhod[HodWas]);
				byte Spl1;
				if (HodWas == 1)
					Spl1 = 2;
				else
					Spl1 = 1;
				BMIn = CARDS.Card_W(BMIn, Karta_Hod[2], ihod[Spl1],
						jhod[Spl1]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				SS = "Ok";
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, true);

				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}
				return (BMIn);
			}

			if (((XX == 3) & (YY >= 1))
					& (Move == false)) {
				CardFly = Karta_Hod[YY];
				Spl = 1;
				if (YY == 1) {
					x_FlyCard = ihod[HodWas];
					y_FlyCard = jhod[HodWas];
				}
				if (YY == 2) {
					if (HodWas == 1)
						Spl = 2;
					else
						Spl = 1;
				}
				if (YY == 2) {
					x_FlyCard = ihod[Spl];
					y_FlyCard = jhod[Spl];
				}
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				// Collected cards are stored in Bito in order. The card flies off the top edge
				// (-HCard) for player 1 and off the bottom (Hi) for player 2, Hod being the trick
				// winner here.
				Karta_Hod[YY] = "##";
				Dost_Hod[YY] = 99;
				Dost_HodQ[YY] = 99;

				Bito[Och_Bito] = CardFly;
				Och_Bito++;
				if (Hod == 1) {
					x_FlyTo = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
					y_FlyTo = -HCard;
				}
				if (Hod == 2) {
					x_FlyTo = Ka[2]
							+ (Kc[2] - Ka[2]) / 2 - WCard
							/ 2;
					y_FlyTo = Hi;
				}
				Move = true;
			}


			if ((((XX >= 1) & (XX <= 3)) & (Move == true))
					| (((XX >= 31) & (XX <= 32)) & (Move == true))
					| (((XX == 33) & (YY >= 1)) & (Move == true))
					| (((XX >= 41) & (XX <= 42)) & (Move == true))) {

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++) {
					BMIn = SayPlayers(BMIn, Names[Spl], "y", Spl);
				}


				if ((XX >= 1) & (XX <= 3)) {
					if (!Karta_Hod[1].equals("##"))
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], ihod[HodWas],
								jhod[HodWas]);
					byte Spl1;
					if (HodWas == 1)
						Spl1 = 2;
					else
						Spl1 = 1;
					if (!Karta_Hod[2].equals("##"))
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[2], ihod[Spl1],
								jhod[Spl1]);
				}

				if ((XX >= 41) & (XX <= 42))
					for (k = 1; k <= 8; k++)
						if (!StolComb[k].equals("##")) {
							BMIn = CARDS.Card_W(BMIn, StolComb[k],
									XCo[k], YCo[k]);
						}

				SS = "Ok";
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, false);

				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				// step the flying card along the line from its start to its target
				for (k = 1; k <= (O_Speed - 1) * 10 + 1; k++) {
					// Each frame runs (O_Speed - 1) * 10 + 1 steps, so O_Speed 3 gives 21 steps.
					// Each step moves the card one pixel along the axis with the larger distance.
					// The other coordinate is recomputed from the start point with integer
					// division, which keeps the card on the straight line and makes it land
					// exactly on the target.
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo
							- y_FlyFrom))
							& (x_FlyTo >= x_FlyFrom)) {
						x_FlyCard++;
						y_FlyCard = y_FlyFrom
								+ (y_FlyTo - y_FlyFrom)
								* (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo
							- y_FlyFrom))
							& (x_FlyTo < x_FlyFrom)) {
						x_FlyCard--;
						y_FlyCard = y_FlyFrom
								+ (y_FlyTo - y_FlyFrom)
								* (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}

					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo
							- y_FlyFrom))
							& (y_FlyTo >= y_FlyFrom)) {
						y_FlyCard++;
						x_FlyCard = x_FlyFrom
								+ (x_FlyTo - x_FlyFrom)
								* (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}

					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo
							- y_FlyFrom))
							& (y_FlyTo < y_FlyFrom)) {
						y_FlyCard--;
						x_FlyCard = x_FlyFrom
								+ (x_FlyTo - x_FlyFrom)
								* (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}

					if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {
						break;
					}
				}

				// Hands are drawn under the flying card only while it moves. On arrival each
				// branch below redraws them after the hand arrays have changed.
				if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
					for (Spl = 1; Spl <= 2; Spl++)
						BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
								TestOpenX, (byte) Spl, Kol_Cards[Spl]);
				}

				if (CardFly.equals("00"))
					BMIn = CARDS.Card_B(BMIn, x_FlyCard, y_FlyCard);
				else
					BMIn = CARDS.Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);

				// While the card is still in flight, the frame is returned after a 3 ms pause and
				// invalidate() asks for another draw. So each DrawGame call paints one step of the
				// flight, and the arrival branches below run only once the target is reached.
				if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
					try {
						Thread.sleep(3);
					} catch (InterruptedException e) {
					}
					invalidate();
					return (BMIn);
				}

				if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {
					Move = false;
					if ((XX >= 31) & (XX <= 32)) {

						Spl = (byte) (XX - 30);
						// The drawn card is appended after the last filled slot and the hand is
						// re-sorted. Only slots 1 to 9 are copied back, so a hand here must not
						// exceed 9 cards.
						byte l = (byte) (Kol_Cards[Spl] + 1);
						cards_i[Spl][l] = ChooseI[1];
						cards_j[Spl][l] = ChooseJ[1];
						cards_k[Spl][l] = ChooseK[1];
						Kol_Cards[Spl]++;
						Cards1 = Porydok(cards_i[Spl], cards_j[Spl],
								cards_k[Spl], (byte) 0, (byte) 7, Koz);
						for (l = 1; l <= 9; l++) {
							cards_i[Spl][l] = Cards1.CaI[l];
							cards_j[Spl][l] = Cards1.CaJ[l];
							cards_k[Spl][l] = Cards1.CaK[l];
							Kol_Cards[Spl] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Zv_Sound(S_HodsDo);

						// Drawing alternates, 63 - XX turning 31 into 32 and back, until both
						// hands hold 9. Then the trick winner Hod leads.
						if ((Kol_Cards[1] == 9) & (Kol_Cards[2] == 9)) {
							XX = Hod;
							if (XX == 1)
								YY = 1;
							else
								YY = 0;
						} else
							XX = (byte) (63 - XX);
						// The empty-stock sound plays once per deal, because WasBulk is reset only
						// when a deal starts.
						if ((Och >= 33) & !WasBulk) {
							Zv_Sound(S_KoloNo);
							WasBulk = true;
						}
						invalidate();
						return (BMIn);

					}

					if ((XX == 33) & (YY == 1)) {
						Spl = Hod;
						// Here the hand holds 10 cards for a moment, the bottom card taken before
						// the seven goes back, so all 10 slots are copied.
						byte l = (byte) (Kol_Cards[Spl] + 1);
						cards_i[Spl][l] = ChooseI[1];
						cards_j[Spl][l] = ChooseJ[1];
						cards_k[Spl][l] = ChooseK[1];
						Kol_Cards[Spl]++;
						Cards1 = Porydok(cards_i[Spl], cards_j[Spl],
								cards_k[Spl], (byte) 0, (byte) 7, Koz);
						for (l = 1; l <= 10; l++) {
							cards_i[Spl][l] = Cards1.CaI[l];
							cards_j[Spl][l] = Cards1.CaJ[l];
							cards_k[Spl][l] = Cards1.CaK[l];
							Kol_Cards[Spl] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Zv_Sound(S_HodsDo);
						YY = 2;
						invalidate();
						return (BMIn);
					}

					if ((XX == 33) & (YY == 2)) {

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);
						// The trump seven takes the bottom card's place, so Go_koloda shows it
						// under the stock. Koz stays unchanged.
						d[32] = ChooseI[1];
						this.e[32] = ChooseJ[1];
						q[32] = ChooseK[1];

						BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa,
								Xb, Xc, Xd, Och, Koz,
								N_G);
						if ((Prog1 != 0) & (Prog2 != 0)) {
							BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
						}

						Zv_Sound(S_HodsDo);
						XX = Hod;
						if (XX == 1)
							YY = 1;
						else
							YY = 0;

						invalidate();
						return (BMIn);

					}

					if (((XX >= 41) & (XX <= 42)) & (YY >= 1)
							& (ZZ == 1)) {

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						// Player 1 keeps ZZ 1 and lays its next card on the next frame. Player 2
						// returns to ZZ 0 to choose again.
						StolComb[YY] = ChooseI[1];
						Zv_Sound(S_HodsDo);

						if (XX == 42)
							ZZ = 0;

						invalidate();
						return (BMIn);
					}

					if (((XX >= 41) & (XX <= 42)) & (YY >= 1)
							& (ZZ == 3)) {

						Spl = (byte) (XX - 40);
						byte l = (byte) (Kol_Cards[Spl] + 1);
						cards_i[Spl][l] = CardFly;
						// rank and points of the card returned to the hand
						if (CardFly.substring(0, 1).equals("7")) {
							cards_j[Spl][l] = 1;
							cards_k[Spl][l] = 0;
						}
						if (CardFly.substring(0, 1).equals("8")) {
							cards_j[Spl][l] = 2;
							cards_k[Spl][l] = 0;
						}
						if (CardFly.substring(0, 1).equals("9")) {
							cards_j[Spl][l] = 3;
							cards_k[Spl][l] = 0;
						}
						if (CardFly.substring(0, 1).equals("В")) {
							cards_j[Spl][l] = 4;
							cards_k[Spl][l] = 1;
						}
						if (CardFly.substring(0, 1).equals("Д")) {
							cards_j[Spl][l] = 5;
							cards_k[Spl][l] = 2;
						}
						if (CardFly.substring(0, 1).equals("К")) {
							cards_j[Spl][l] = 6;
							cards_k[Spl][l] = 3;
						}
						if (CardFly.substring(0, 1).equals("1")) {
							cards_j[Spl][l] = 7;
							cards_k[Spl][l] = 10;
						}
						if (CardFly.substring(0, 1).equals("Т")) {
							cards_j[Spl][l] = 8;
							cards_k[Spl][l] = 11;
						}

						// A trump nine gets rank 9 and 13 points, and a trump "В" gets rank 10 and
						// 20 points. Both rank above "Т", which has rank 8 and 11 points.
						if (CardFly.equals("9" + Koz)) {
							cards_j[Spl][l] = 9;
							cards_k[Spl][l] = 13;
						}
						if (CardFly.equals("В" + Koz)) {
							cards_j[Spl][l] = 10;
							cards_k[Spl][l] = 20;
						}

						Kol_Cards[Spl]++;

						Cards1 = Porydok(cards_i[Spl], cards_j[Spl],
								cards_k[Spl], (byte) 0, (byte) 7, Koz);

						for (l = 1; l <= 9; l++) {
							cards_i[Spl][l] = Cards1.CaI[l];
							cards_j[Spl][l] = Cards1.CaJ[l];
							cards_k[Spl][l] = Cards1.CaK[l];
							Kol_Cards[Spl] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);
						Zv_Sound(S_HodsDo);
						// When YY reaches 0 all table cards are back, and play resumes with the
						// same player. For player 1, YY 1 lets it move at once.
						YY -= 1;
						if (YY == 0) {
							XX -= 40;
							YY = 0;
							ZZ = 1;
							if (XX == 1)
								YY = 1;
						}
						invalidate();
						return (BMIn);
					}

					if ((XX == 1) | (XX == 2)) {

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Karta_Hod[Number_Hod] = ChooseI[1];
						Dost_Hod[Number_Hod] = ChooseJ[1];
						Dost_HodQ[Number_Hod] = ChooseK[1];
						ChooseI[1] = "##";
						ChooseJ[1] = 99;
						ChooseK[1] = 99;

						for (byte l = 1; l <= 2; l++)
							if (!Karta_Hod[l].equals("##")) {
								BMIn = CARDS.Card_W(BMIn, Karta_Hod[l],
										ihod[XX], jhod[XX]);
							}

						Zv_Sound(S_HodsDo);

						// XX toggles between 1 and 2. YY 1 lets player 1 move on the next frame,
						// and YY 0 waits for player 2's click.
						Number_Hod++;
						XX++;
						if (XX == 3)
							XX = 1;
						if (XX == 1)
							YY = 1;
						if (XX == 2)
							YY = 0;
						// Number_Hod counts the cards of the trick: 1 is the lead, 2 the reply. At
						// 3 both cards are down and the trick is resolved here.
						if (Number_Hod == 3) {
							XX = 3;
							YY = 0;


							// Ca is always player 2's card: the reply when player 1 led, the lead
							// when player 2 led. It is removed from KnowMan by shifting later
							// entries left, so the list stays packed with "##" at the end.
							String Ca = "##";
							if (Hod == 1)
								Ca = Karta_Hod[2];
							if (Hod == 2)
								Ca = Karta_Hod[1];
							if (Is_CrdX(KnowMan, Ca)) {
								for (k = 1; k <= 32; k++) {
									if (KnowMan[k].equals(Ca)) {
										for (byte l = k; l <= 31; l++) {
											KnowMan[l] = KnowMan[l + 1];
										}
										KnowMan[32] = "##";
										break;
									}
								}
							}

							// decide who takes the trick
							byte HH;
							boolean B1, B2, B3;

							// k keeps the leader and HH the other player. With equal suits the
							// higher Dost_Hod wins; with different suits a trump wins; with no
							// trump the leader keeps the trick. Hod ends as the trick winner and
							// leads next.
							k = Hod;
							if (Hod == 1)
								HH = 2;
							else
								HH = 1;
							B1 = Karta_Hod[1].substring(1, 2).equals(Karta_Hod[2].substring(1,
									2));
							if ((Dost_Hod[1] > Dost_Hod[2]) & B1) {
								Hod = k;
							}
							B2 = Karta_Hod[1].substring(1, 2).equals(Karta_Hod[2]
									.substring(1, 2));
							if ((Dost_Hod[1] < Dost_Hod[2]) & B2) {
								Hod = HH;
							}
							if (!Karta_Hod[1].substring(1, 2).equals(
									Karta_Hod[2].substring(1, 2))
									& Karta_Hod[1].substring(1, 2).equals(Koz)) {
								Hod = k;
							}
							if (!Karta_Hod[1].substring(1, 2).equals(
									Karta_Hod[2].substring(1, 2))
									& Karta_Hod[2].substring(1, 2).equals(Koz)) {
								Hod = HH;
							}
							B3 = !Karta_Hod[1].substring(1, 2).equals(
									Karta_Hod[2].substring(1, 2));
							B3 = B3 & !Karta_Hod[1].substring(1, 2).equals(
									Koz);
							B3 = B3 & !Karta_Hod[2].substring(1, 2).equals(
									Koz);
							if (B3) {
								Hod = k;
							}

							// The winner gets both cards' points, so cards worth 11 and 10 add 21.
							// The 16th trick, the last of 32 cards, adds another 10.
							DSco[Hod] = DSco[Hod] + Dost_HodQ[1]
									+ Dost_HodQ[2];
							if (Num_h == 16)
								DSco[Hod] = DSco[Hod] + 10;
							Number_Hod = 1;
							Num_h++;
						}
						invalidate();
						return (BMIn);
					}

					if (XX == 3) {


						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						// YY counts collected cards. After the first, the frame returns so the
						// second can fly; at 3 the next step depends on the stock.
						YY++;
						if (YY == 2) {
							invalidate();
							return (BMIn);
						}
						// With the stock empty the trick winner leads. Play continues while player
						// 1 still holds cards; otherwise the code falls through to scoring with XX
						// 5.
						if ((YY == 3) & (Och >= 33)) {
							XX = Hod;
							HodWas = Hod;
							YY = 0;
							if (XX == 1)
								YY = 1;

							if (Kol_Cards[1] != 0) {
								invalidate();
								return (BMIn);
							}
						}
						// With cards left in the stock, the trick winner draws first. XX 31 or 32
						// names the drawing player.
						if ((YY == 3) & (Och <= 32)) {
							XX = (byte) (Hod + 30);
							YY = 1;
							HodWas = Hod;

							YY = 0;
							invalidate();
							return (BMIn);
						}
						XX = 5;
					}

				}

			}

			if (XX == 5) {
				Geld[1] = Geld[1] + DSco[1];
				Geld[2] = Geld[2] + DSco[2];
				// A tie on deal points counts as a win for player 2.
				if (DSco[1] > DSco[2])
					Win = 1;
				else
					Win = 2;
				// Res is player 2's total minus player 1's, so totals 430 and 520 give 90.
				Res = Geld[2] - Geld[1];

				BMIn = Popup(BMIn);
				for (Spl = 1; Spl <= 2; Spl++) {
					BMIn = SayPlayers(BMIn, Names[Spl], "y", Spl);
				}

				BMIn = TablizaN1(BMIn);

				for (Spl = 1; Spl <= 2; Spl++) {
					if (Hod == Spl)
						BMIn = TabPlayers(BMIn, Spl, true, Geld[Spl], M1,
								M1, DSco[Spl]);
					else
						BMIn = TabPlayers(BMIn, Spl, false, Geld[Spl], M1,
								M1, DSco[Spl]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				BMIn = DrawPrognoz(BMIn, Prog1, Prog2);

				// the game ends once a player's total reaches the limit
				boolean B1;
				// The limit is 501 when ODebLim is 501, and 1001 for any other value.
				if (ODebLim == 501)
					B1 = (Geld[1] >= 501) | (Geld[2] >= 501);
				else
					B1 = (Geld[1] >= 1001) | (Geld[2] >= 1001);


				if (B1) {
					BM = BitmapFactory.decodeResource(getResources(),
							R.drawable.ramkax);
					c.drawBitmap(BM, null, new Rect(Wi / 2 - P(128),
							Hi / 2 - P(83),
							Wi / 2 + P(128),
							Hi / 2 + P(83)),
							paint);
					BMIn = GAMES.MyWrite3D(BMIn,
							GetStr("L_Resul_", W_L), P(30),
							Color.BLUE, 0, Wi, Hi / 2 - P(20), (byte) 4);
					BMIn = GAMES.MyWrite3D(BMIn,
							Integer.toString(Res), P(30), Color.RED, 0,
							Wi, Hi / 2 + P(30), (byte) 4);
				}

				if (B1) {
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
							+ KnopH, SSNext, "", "", "red", 0, false);
					YY = 2;
				}

				if (!B1) {
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
							+ KnopH, SSNext, "", "", "red", 0, true);
					YY = 1;
				}

				if (B1) {
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
							+ KnopH, SS8, "", "", "red", 0, true);
				}

				if (!B1) {
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
							+ KnopH, SS8, "", "", "red", 0, false);
				}

				if (!B1) {
					if (Win == 2)
						Zv_Sound(S_KoGutX);
					else
						Zv_Sound(S_KoBadX);
				}

				if (B1) {
					if (Res >= 0)
						Zv_Sound(S_KoGood);
					else
						Zv_Sound(S_KoBads);
				}
			}

			return (BMIn);
		}
	}
}
