package ru.solberen.tertz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	private int S_DemoLi;
	private int S_Ding_1;
	private int S_FiBads;
	private int S_FiBest;
	private int S_FiGood;
	private int S_KoBads;
	private int S_KoGood;
	private int S_OpenFo;
	private int S_ToMenK;
	private int S_Wrongs;
	/**
	 * Mode -1 is game choice, 0 the error screen, 1 play, 4 name entry, 6 menu, 7 rating, 8
	 * adverts, 9 statistics, 11 key, and 21..24 account pages.
	 */
	int Mode = 6;
	byte ModeAcc = 21;
	/**
	 * ModeMenu 1 is main, 2 about, 3 options, 4 after a local session, and 5 the result submit
	 * page.
	 */
	int ModeMenu = 1;
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
	byte MyStop = 0;
	byte Ok12 = 1;
	String NAME0 = "Newbie";
	String NOCONNECT0 = "No Connect";
	byte W_L = 0;

	public class GraphicsView extends View {
		byte FHod;
		byte Hod;
		String Koz;
		byte Num_Click;
		byte Och;
		int Res;
		byte XX;
		byte YY;
		byte ZZ;
		/**
		 * N_G picks this game's flag in the licence strings and is passed to card loading. 83
		 * selects the second string, index 2.
		 */
		byte N_G = 83;
		/**
		 * MaxKons is the number of deals per session. MaxNet is the number of deals each account
		 * game adds.
		 */
		byte MaxKons = 20;
		byte MaxNet = 1;
		/**
		 * Each rectangle is a=left, b=top, c=right, d=bottom, and edges do not count as hits. For
		 * example, BtnExit is 150 by 29, from x 325..475 and y 400..429.
		 */
		int aBtnAb = 25;
		int bBtnAb = 206;
		int cBtnAb = 175;
		int dBtnAb = 235;
		int aBtnOp = 625;
		int bBtnOp = 206;
		int cBtnOp = 775;
		int dBtnOp = 235;
		int aCaption = 200;
		int bCaption = 15;
		int cCaption = 600;
		int dCaption = 85;
		int aBtnPl1 = 200;
		int bBtnPl1 = 295;
		int cBtnPl1 = 600;
		int dBtnPl1 = 324;
		int aBtnPl2 = 200;
		int bBtnPl2 = 325;
		int cBtnPl2 = 600;
		int dBtnPl2 = 354;
		int aBtnPl3 = 200;
		int bBtnPl3 = 355;
		int cBtnPl3 = 600;
		int dBtnPl3 = 384;
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;
		int aAbLink3 = 288;
		int bAbLink3 = 215;
		int cAbLink3 = 513;
		int dAbLink3 = 233;
		int aBtnTh = 300;
		int bBtnTh = 240;
		int cBtnTh = 500;
		int dBtnTh = 270;
		int aOpItm11 = 335;
		int bOpItm11 = 145;
		int cOpItm11 = 383;
		int dOpItm11 = 193;
		int aOpItm21 = 335;
		int bOpItm21 = 200;
		int cOpItm21 = 383;
		int dOpItm21 = 248;
		int aOpItm31 = 335;
		int bOpItm31 = 255;
		int cOpItm31 = 383;
		int dOpItm31 = 303;
		int aOpArL = 290;
		int bOpArL = 285;
		int cOpArL = 338;
		int dOpArL = 333;
		int aOpArR = 470;
		int bOpArR = 285;
		int cOpArR = 518;
		int dOpArR = 333;
		int aOpBtn = 342;
		int bOpBtn = 255;
		int cOpBtn = 462;
		int dOpBtn = 284;
		/**
		 * Send is inset 50 from each side of the Svitok box, its top is 125 above the box bottom,
		 * and it is 29 high. Pasp sits 10 below Send with the same width and height.
		 */
		int aBtnSend = aSvitok + 50;
		int bBtnSend = dSvitok - 125;
		int cBtnSend = cSvitok - 50;
		int dBtnSend = bBtnSend + 29;
		int aBtnPasp = aBtnSend;
		int bBtnPasp = dBtnSend + 10;
		int cBtnPasp = cBtnSend;
		int dBtnPasp = bBtnPasp + 29;
		int[] Ka;
		int[] Kb;
		int[] Kc;
		int[] Kd;
		int KnopL;
		int KnopH;
		int xBtn7;
		int yBtn7;
		int xBtn8;
		int yBtn8;
		int aPopupMenu1;
		int bPopupMenu1;
		int cPopupMenu1;
		int dPopupMenu1;
		int aPopupClose1;
		int bPopupClose1;
		int cPopupClose1;
		int dPopupClose1;
		int aAdv1But;
		int bAdv1But;
		int cAdv1But;
		int dAdv1But;
		int aAdv2But;
		int bAdv2But;
		int cAdv2But;
		int dAdv2But;
		int aAdv3But;
		int bAdv3But;
		int cAdv3But;
		int dAdv3But;
		int aAdv4But;
		int bAdv4But;
		int cAdv4But;
		int dAdv4But;
		int aHelp;
		int bHelp;
		int cHelp;
		int dHelp;
		int aStat;
		int bStat;
		int cStat;
		int dStat;
		int aKeyL;
		int bKeyL;
		int cKeyL;
		int dKeyL;
		int aMyAdv;
		int bMyAdv;
		int cMyAdv;
		int dMyAdv;
		int aEarth;
		int bEarth;
		int cEarth;
		int dEarth;
		int aAcc;
		int bAcc;
		int cAcc;
		int dAcc;
		int aBtnLike;
		int bBtnLike;
		int cBtnLike;
		int dBtnLike;
		int aBtnAc;
		int bBtnAc;
		int cBtnAc;
		int dBtnAc;
		int aBtnPr;
		int bBtnPr;
		int cBtnPr;
		int dBtnPr;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			touchY = event.getY();
			// Each handler clears DoIt when it acts, and every later test requires it. So one tap
			// runs at most one action, and the order of these blocks sets priority. The & operator
			// evaluates every operand.
			boolean DoIt = true;

			MyStop = 0;

			// menu select game
			int W, H;
			W = this.getMeasuredWidth();
			H = this.getMeasuredHeight();
			// The game choice uses screen fractions, not fixed pixels. For example, with W 800 and
			// H 480 the first band is x 200..600, y 96..192.
			if (DoIt & (Mode == -1) & (touchX > W/4) & (touchX < W*3/4) & (touchY > H*1/5)) { 
				if ((touchY < H*2/5)) { 
					DoIt = false; 
					GAMES.Slow = false; Mode = 6; Zv_Sound(S_OpenFo);
				} 
			}
			if (DoIt & (Mode == -1) & (touchX > W/4) & (touchX < W*3/4) & (touchY > H*3/5)) { 
				if ((touchY < H*4/5) ) { 
					DoIt = false; 
					GAMES.Slow = true; Mode = 6; Zv_Sound(S_OpenFo);
				}
			}
			// Link ShowDidAds to pay shareware
			if (DoIt & (Mode == -1) & (touchX > 10) & (touchX < W-10) & (touchY > H*1/20) & (touchY < H*3/20) & ((GAMES.LicStat >= 2) & (!GAMES.LicOnLine))) {
				// The payment link shows only for LicStat of at least 2 without an online licence.
				DoIt = false; Zv_Sound(S_OpenFo);
				String url = GAMES.LinkPay;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}

			// Web Account
			if (DoIt & (Mode == 6) & (touchX > aAcc) & (touchX < cAcc) & (touchY > bAcc) & (touchY < dAcc)) { DoIt = false; Mode = ModeAcc; Zv_Sound(S_OpenFo);
				if (Mode == 21) { Ok12 = 1; setContentView(R.layout.macc); }
			}							
			
			// Var - Rating
			if (DoIt & (Mode == 6) & (touchX > aEarth) & (touchX < cEarth) & (touchY > bEarth) & (touchY < dEarth) & (ModeMenu == 1)) { DoIt = false; Mode = 7; 
				GAMES.WTState = 1; Zv_Sound(S_OpenFo);
			} 
			if (DoIt & (Mode == 7) & (touchX > aReadWTLo) & (touchX < cReadWTLo) & (touchY > bReadWTLo) & (touchY < dReadWTLo)) { if (GAMES.ShowWindows != 1) { DoIt = false; GAMES.ShowWindows = 1; Zv_Sound(S_OpenFo); } } 
			if (DoIt & (Mode == 7) & (touchX > aReadWTAn) & (touchX < cReadWTAn) & (touchY > bReadWTAn) & (touchY < dReadWTAn)) { if (GAMES.ShowWindows != 2) { DoIt = false; GAMES.ShowWindows = 2; Zv_Sound(S_OpenFo); } } 
			if (DoIt & (Mode == 7) & (touchX > aReadWTAc) & (touchX < cReadWTAc) & (touchY > bReadWTAc) & (touchY < dReadWTAc)) { if (GAMES.ShowWindows != 3) { DoIt = false; GAMES.ShowWindows = 3; Zv_Sound(S_OpenFo); } } 
			// A tap in Mode 7 that no tab consumed returns to the menu. This includes a tap on the
			// tab already shown.
			if ((Mode == 7) & DoIt) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo); }
			if (DoIt & (Mode == 6) & (touchX > aStat) & (touchX < cStat) & (touchY > bStat) & (touchY < dStat) & (ModeMenu == 1)) { DoIt = false; Mode = 9; 
				GAMES.WTState = 1; Zv_Sound(S_OpenFo);
				
			} 
			if (DoIt & (Mode == 9) & (touchX > aBtnLike) & (touchX < cBtnLike) & (touchY > bBtnLike) & (touchY < dBtnLike) & (OWasLike == false)) {
				DoIt = false;
				String T1; T1 = "";
				boolean B1; B1 = true;

				// Clean up the name & send stat - "Like"
				for (int i=1; i<=NewName.length(); i++) { T1 = T1 + " "; }
				StringBuffer S1 = new StringBuffer(T1);
				if (NewName.length() <= 1) { NewName = NAME0; } else {
					for (int i=1; i<=NewName.length(); i++) {
						// Characters for which GoodSymbol2 gives 0 or 2 become '_'. Any other
						// character is kept and marks the name as usable.
						if ( ( (GoodSymbol2(NewName.substring(i-1,i)) == 0) | (GoodSymbol2(NewName.substring(i-1,i)) == 2) ) ) { S1.setCharAt(i-1,'_'); } else { S1.setCharAt(i-1,NewName.charAt(i-1)); B1 = false; }
					}
				}
				// A name of one character or less, or one with no usable character, is sent as
				// NAME0.
				NewName = S1.substring(0,S1.length()); if (B1) { NewName = NAME0; }
				GAMES.ServerWriteStat2(1,NewName);
				// OWasLike is set only when the server accepted the post, so a failed "Like" can
				// be retried.
				if (GAMES.WTGood) { invalidate(); OWasLike = true; SaveChampions(); Zv_Sound(S_ToMenK); } else { Zv_Sound(S_Wrongs); }
			}
			if (DoIt & (Mode == 9)) { if ( ((touchX > aBtnLike) & (touchX < cBtnLike) & (touchY > bBtnLike) & (touchY < dBtnLike)) == false) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo); } }
			
			// Key + DiD
			if (DoIt & (Mode == 6) & (touchX > aKeyL) & (touchX < cKeyL) & (touchY > bKeyL) & (touchY < dKeyL) & (ModeMenu == 1)) { DoIt = false; 
				Mode = 11; Ok12 = 1; setContentView(R.layout.mkey); Mode = 11; Zv_Sound(S_OpenFo);
			} 

			// Tapping the caption 20 times resets the licence to demo
			if (DoIt & (Mode == 6) & (touchX > aCaption) & (touchX < cCaption) & (touchY > bCaption) & (touchY < dCaption) & (ModeMenu == 1)) { DoIt = false;
				DeleteKey++;

				if (DeleteKey == 20) { GAMES.LicStat = 3; GAMES.Demo = true; DeleteKey = 0; Zv_Sound(S_DemoLi); GAMES.DiDKey = ""; NewName = "Demo-Player"; SaveChampions();
				}
			}
			if (DoIt & (Mode == 6)) {
				// A menu tap elsewhere restarts the count. Taps handled above this point (account,
				// rating, statistics, key) leave it unchanged.
				if (((touchX > aCaption) & (touchX < cCaption) & (touchY > bCaption) & (touchY < dCaption)) == false) { DeleteKey = 0; 
				}
			}

		    // Menu0 Exit
			if (DoIt & (Mode == 6) & (touchX > aBtnExit) & (touchX < cBtnExit) & (touchY > bBtnExit) & (touchY < dBtnExit) & (ModeMenu == 1)) { DoIt = false;
				System.exit(Res);
			}

			// Web Account  from MainMenu
			if (DoIt & (Mode == 6) & (touchX > aBtnSend) & (touchX < cBtnSend) & (touchY > bBtnSend) & (touchY < dBtnSend) & (ModeMenu== 5)) {
				// A new request is made only while no request is in state 2 and no place is known
				// ("-1" or NOCONNECT0).
				if (!(GAMES.WTState == 2) & ((GAMES.WTPlaceX.equals("-1")) | (GAMES.WTPlaceX.equals(NOCONNECT0)))) { 
					DoIt = false; 
					GAMES.WTState = 1;
				} 
			}

			// Web Account  from MainMenu
			if (DoIt & (Mode == 6) & (touchX > aBtnPasp) & (touchX < cBtnPasp) & (touchY > bBtnPasp) & (touchY < dBtnPasp) & (ModeMenu== 5)) { 
				if (!GAMES.WTAccount) {
	           		DoIt = false; setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
				}
 			} 

			    // Menu0 Exit
			    if (DoIt & (Mode == 6) & (touchX > aBtnExit) & (touchX < cBtnExit) & (touchY > bBtnExit) & (touchY < dBtnExit) & (ModeMenu >= 2)) { DoIt = false; Zv_Sound(S_OpenFo); 
			    	// Leaving page 5 may show an ad, and only for LicStat of at least 1 without an
			    	// online licence.
			    	if (ModeMenu == 5) { boolean b = UnityAds.isReady(); if ((GAMES.ShowAdv) & b & (GAMES.LicStat >= 1) & (GAMES.LicOnLine == false)) { UnityAds.show(MainActivity.this); } } 
			    	// Page 4 leads to the submit page 5 with a fresh request state. Every other
			    	// page returns to the main menu.
			    	if ((ModeMenu == 4) & !GAMES.Demo) { ModeMenu = 5; GAMES.WTPlaceX = "-1"; GAMES.WTState = 0; } else { ModeMenu = 1; }
			    }

			    // Menu
			    if (DoIt & (Mode == 6) & (touchX > aAbLink3) & (touchX < cAbLink3) & (touchY > bAbLink3) & (touchY < dAbLink3) & (ModeMenu == 2)) { DoIt = false;
					String url = CARDS.L_Link11; if (GAMES.N_Link == 2) { url = CARDS.L_Link21; }
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
			    } 
			    if (DoIt & (Mode == 6) & (touchX > aBtnTh) & (touchX < cBtnTh) & (touchY > bBtnTh) & (touchY < dBtnTh) & (ModeMenu == 2)) { DoIt = false; Zv_Sound(S_OpenFo); String url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
			    } 
			    // Math.random()*2+1 lies in [1,3), so the cast gives 1 or 2.
			    if (DoIt & (Mode == 6) & (touchX > aBtnAb) & (touchX < cBtnAb) & (touchY > bBtnAb) & (touchY < dBtnAb) & (ModeMenu == 1)) { DoIt = false; ModeMenu = 2; GAMES.N_Link = (byte) ((int) (Math.random() * 2 + 1)); Zv_Sound(S_OpenFo); 
			    }
			    if (DoIt & (Mode == 6) & (touchX > aBtnOp) & (touchX < cBtnOp) & (touchY > bBtnOp) & (touchY < dBtnOp) & (ModeMenu == 1)) { DoIt = false; ModeMenu = 3; Zv_Sound(S_OpenFo); }
			    if (DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11) & (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3)) { if (NOpt == 1) {
			    	// W_L cycles 0, 1, 2 and is passed to GetStr and LoadCaption.
			    	DoIt = false; W_L++; if (W_L >= 3) { W_L = 0; }
					// In fast mode the touch marker is drawn P(25) up and left of the finger. Slow
					// mode skips it.
					LoadCaption(); SaveChampions(); Zv_Sound(S_Ding_1); if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3)) { if (NOpt == 1) {
			    	// O_Speed cycles 1..15.
			    	DoIt = false; O_Speed++; if (O_Speed >= 16) { O_Speed = 1; }  
						SaveChampions(); Zv_Sound(S_Ding_1); if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm31) & (touchX < cOpItm31) & (touchY > bOpItm31) & (touchY < dOpItm31) & (ModeMenu == 3)) { if (NOpt == 1) {
			    	DoIt = false; if (O_SoundW) { O_SoundW = false; } else { O_SoundW = true; } 
						SaveChampions(); Zv_Sound(S_Ding_1); if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn) & (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3)) { if (NOpt == 2) {
			    	// O_CardSet cycles 1..7. Sets 4 and above pass true as the last LoadDeck
			    	// argument.
			    	DoIt = false; O_CardSet++;  if (O_CardSet >= 8) { O_CardSet = 1; } 
			    	CARDS.LoadCards(true,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
			    	CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),true,(O_CardSet >= 4)); SaveChampions();
			    	if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    	Zv_Sound(S_Ding_1);
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn) & (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3)) { if (NOpt == 3) {
			    	// O_CardBack cycles 1..21.
			    	DoIt = false; O_CardBack++;  if (O_CardBack >= 22) { O_CardBack = 1; } 
			    	CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),true,(O_CardSet >= 4)); SaveChampions(); Zv_Sound(S_Ding_1);
			    	if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11) & (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3)) { if (NOpt == 4) {
			    	DoIt = false; ODebChan7 = !ODebChan7; SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3)) { if (NOpt == 4) {
			    	DoIt = false; ODebBitKoz = !ODebBitKoz; SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm31) & (touchX < cOpItm31) & (touchY > bOpItm31) & (touchY < dOpItm31) & (ModeMenu == 3)) { if (NOpt == 4) {
			    	// Toggles between 501 and 1001. Any other stored value becomes 501.
			    	DoIt = false; if (ODebLim == 501) { ODebLim = 1001; } else { ODebLim = 501; } SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11) & (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3)) { if (NOpt == 5) {
			    	// Backgrounds 1..21 form three groups of 7, and this keeps the position but
			    	// moves to the next group. For example, 17+7=24 wraps to 3.
			    	DoIt = false; O_BG = O_BG + 7;  if (O_BG >= 22) { O_BG = O_BG - 21; } LoadBG(); SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3)) { if (NOpt == 5) {
			    	// Steps within the current group and wraps at its end: 7 to 1, 14 to 8, 21 to
			    	// 15.
			    	DoIt = false; O_BG++; if (O_BG == 8) { O_BG = 1; } if (O_BG == 15) { O_BG = 8; } if (O_BG == 22) { O_BG = 15; } if (O_BG >= 23) { O_BG = 1; }  LoadBG(); SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    // NOpt stays in 1..5: left works from 2..5 and right from 1..4.
			    if (DoIt & (Mode == 6) & (touchX > aOpArL) & (touchX < cOpArL) & (touchY > bOpArL) & (touchY < dOpArL) & (ModeMenu == 3) & (NOpt >= 2)) { if (NOpt <=5) {
			    	DoIt = false; NOpt--; Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpArR) & (touchX < cOpArR) & (touchY > bOpArR) & (touchY < dOpArR) & (ModeMenu == 3) & (NOpt >= 1)) { if (NOpt <=4) {
			    	DoIt = false; NOpt++; Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
				if (DoIt & (Mode == 6) & (touchX > aBtnPl1) & (touchX < cBtnPl1) & (touchY > bBtnPl1) & (touchY < dBtnPl1) & (ModeMenu == 1)) { DoIt = false; NPlayer = 1;
					// A slot still holding the "novichok" name, or any slot in demo, goes to name
					// entry (Mode 4) first. Otherwise the game starts at once (Mode 1).
					if ( (Players[NPlayer][1].equals(getString((getResources().getIdentifier("novichok","string",getPackageName())))))|(GAMES.Demo) ) {
		           		setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
					} else { Mode = 1; }
					// Players[NPlayer][3] = 0, if game stops and repeats ever time
	            	if (!GAMES.Demo) {
	            		// SaveChampions runs while the slot holds the default name and zeros. The
	            		// real name, score and deal count go back in right after, so until the
	            		// next save they exist only in memory.
	            		Kon[NPlayer]++; 	Players[NPlayer][3] = Kon[NPlayer] + "";  
	            		String Save1, Save2, Save3; Save1 = Players[NPlayer][1]; Save2 = Players[NPlayer][2]; Save3 = Players[NPlayer][3]; 
	            		Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
						SaveChampions();
						Players[NPlayer][1] = Save1; Players[NPlayer][2] = Save2; Players[NPlayer][3] = Save3; 
					}
					XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
				}
				if (DoIt & (Mode == 6) & (touchX > aBtnPl2) & (touchX < cBtnPl2) & (touchY > bBtnPl2) & (touchY < dBtnPl2) & (ModeMenu == 1)) { DoIt = false; NPlayer = 2;
					if ( (Players[NPlayer][1].equals(getString((getResources().getIdentifier("novichok","string",getPackageName())))))|(GAMES.Demo) ) {
		           		setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
					} else { Mode = 1; }
	            	if (!GAMES.Demo) {
	            		Kon[NPlayer]++; 	Players[NPlayer][3] = Kon[NPlayer] + ""; 
	            		String Save1, Save2, Save3; Save1 = Players[NPlayer][1]; Save2 = Players[NPlayer][2]; Save3 = Players[NPlayer][3]; 
	            		Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
						SaveChampions(); 
						Players[NPlayer][1] = Save1; Players[NPlayer][2] = Save2; Players[NPlayer][3] = Save3; 
					}
					XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
				}
				if (DoIt & (Mode == 6) & (touchX > aBtnPl3) & (touchX < cBtnPl3) & (touchY > bBtnPl3) & (touchY < dBtnPl3) & (ModeMenu == 1)) {
					// AcOpen 3 makes the third button start the account game below instead of a
					// local slot.
					if (GAMES.AcOpen <= 2) { DoIt = false; NPlayer = 3;
						if ( (Players[NPlayer][1].equals(getString((getResources().getIdentifier("novichok","string",getPackageName())))))|(GAMES.Demo) ) {
			           		setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
						} else { Mode = 1; }
		            	if (!GAMES.Demo) {
		            		Kon[NPlayer]++; 	Players[NPlayer][3] = Kon[NPlayer] + ""; 
		            		String Save1, Save2, Save3; Save1 = Players[NPlayer][1]; Save2 = Players[NPlayer][2]; Save3 = Players[NPlayer][3]; 
		            		Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
							SaveChampions(); 
							Players[NPlayer][1] = Save1; Players[NPlayer][2] = Save2; Players[NPlayer][3] = Save3; 
						}
						XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
			        }
					if (GAMES.AcOpen == 3) { 
						DoIt = false; Zv_Sound(S_OpenFo);
						
						// The account's game record must be read first. Nothing is written if the
						// read fails.
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); // rating
						Boolean InfoGGood1 = false; if (CARDS0.WTGood) { InfoGGood1 = true; }

						boolean Bo = false;
						if (InfoGGood1) {
							// SAVE AcGames
							int SaveK = CARDS0.AcGame.Kon; double SaveR = CARDS0.AcGame.Rating; CARDS0.AcGame.Kon = CARDS0.AcGame.Kon + MaxNet; CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,MaxNet,CrushAc,MaxKons);
							int SaveKonL = CARDS0.AcGame.KonL, SaveScore = CARDS0.AcGame.Score; CARDS0.AcGame.KonL = 0; CARDS0.AcGame.Score = 0;
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); Bo = CARDS0.WTGood;
							if (Bo == false) { CARDS0.AcGame.Kon = SaveK; CARDS0.AcGame.Rating = SaveR; } 
							CARDS0.AcGame.KonL = SaveKonL; CARDS0.AcGame.Score = SaveScore;
						}
						// The account game runs only if the read and the save above both
						// succeeded. Otherwise the player stays in the menu with a message.
						GAMES.AcGameOn = Bo; // continue account game in a new session
						if (Bo ) {
		            		Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
		            		NPlayer = 3; Mode = 1;	XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
						} // if Bo
						if (false == Bo) {
		            		Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
						} 
						
					}
				} 
			    if (DoIt & (Mode == 6) & (touchX > aHelp) & (touchX < cHelp) & (touchY > bHelp) & (touchY < dHelp)) { DoIt = false;
					int ii = (int) (Math.random() * 2 + 1); String url = ""; 
					if (ii == 1) url = "http://www.cards-one.example/progr/cards.html#Label_Bezique";
					if (ii == 2) url = "http://www.cards-two.example/progr/cards.php#Label_Bezique";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url)); startActivity(i);
				}
			    if (DoIt & (Mode == 6) & (touchX > aMyAdv) & (touchX < cMyAdv) & (touchY > bMyAdv) & (touchY < dMyAdv)) { DoIt = false; Mode = 8; Zv_Sound(S_OpenFo);
				}
			    if (DoIt & (Mode == 8) & (touchX > aBtnExit) & (touchX < cBtnExit) & (touchY > bBtnExit)) { if (touchY < dBtnExit) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv1But) & (touchX < cAdv1But) & (touchY > bAdv1But)) { if (touchY < dAdv1But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv1_L","string",getPackageName())); 
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv2But) & (touchX < cAdv2But) & (touchY > bAdv2But)) { if (touchY < dAdv2But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv2_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv3But) & (touchX < cAdv3But) & (touchY > bAdv3But)) { if (touchY < dAdv3But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv3_L","string",getPackageName())); 
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv4But) & (touchX < cAdv4But) & (touchY > bAdv4But)) { if (touchY < dAdv4But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv4_L","string",getPackageName())); 
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}

				// PopUp
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 0)) { DoIt = false; XX = FHod; YY = 0; if (XX == 1) { YY = 1; }
				}
				if (DoIt & (Mode == 1) & (touchX > xBtn8) & (touchX < xBtn8+KnopL) & (touchY > yBtn8) & (touchY < yBtn8+KnopH) & (XX == 2) ) { if (YY == 0) { if (Z7) { XX = 33; DoIt = false; YY = 1; }
				} }
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 2) ) { if (YY == 0) { if (SC) { XX = 42; DoIt = false; YY = 0; ZZ = 0; }
				} }
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 42) ) { if (ZZ == 0) { if (DC) { XX = 42; DoIt = false; ZZ = 2; } 
				} }

				if (DoIt & (Mode == 1) & (touchX > Ka[2]) & (touchX < Kc[2]) & (touchY > Kb[2]) & (touchY < Kd[2]) & (XX == 2) ) { if (YY == 0) { int[] LKoIm; LKoIm = DrawCardsHelp(Ka[2],Kc[2],Kb[2],Kol_Cards[2]);
					// LKoIm holds each card's left x. Card k is hit between its own left edge and
					// the next card's left edge minus 1, and "##" marks an empty place. A later
					// match overrides an earlier one.
					Num_Click = 0; for (int k=1; k<=Kol_Cards[2]; k++) { if ( ((touchX >= LKoIm[k]) & (touchX <= (LKoIm[k+1]-1)) & (!(cards_i[2][k].equals("##")))) ) { Num_Click = (byte) k; } }
					// The last card is not overlapped, so it is hit across its full width WCard.
					if ( (touchX >= LKoIm[Kol_Cards[2]]) & (touchX <= (LKoIm[Kol_Cards[2]]+WCard-1)) & (!(cards_i[2][Kol_Cards[2]].equals("##"))) ) { Num_Click = Kol_Cards[2]; }
					if (Num_Click == 0) { } else {
						byte Log;
						Log = 0;
						// When answering (Hod 1, Och at least 33), a card of another suit is
						// refused while the hand still holds the led suit (Log 1). The suit is the
						// second character, as compared with Koz.
						if ( (Hod == 1) & (Log == 0) & (Och >= 33) ) { if ( (!(Karta_Hod[1].substring(1,2).equals(cards_i[2][Num_Click].substring(1,2)))) & (Is_Mast(cards_i[2],Karta_Hod[1].substring(1,2))) ) { Log = 1; } }
						// Without the led suit, a non-trump is refused while the hand holds a
						// trump (Log 2).
						if ( (Hod == 1) & (Log == 0) & (Och >= 33) ) { if ( (!(Karta_Hod[1].substring(1,2).equals(cards_i[2][Num_Click].substring(1,2)))) & (!(cards_i[2][Num_Click].substring(1,2).equals(Koz))) & (Is_Mast(cards_i[2],Koz)) ) { Log = 2; } }
						// With ODebBitKoz on and trump led, a lower trump is refused while the
						// hand holds a higher one (Log 3).
						if ( (Hod == 1) & (Log == 0) & (Och >= 33) ) { if ( ((Karta_Hod[1].substring(1,2).equals(Koz)) & ODebBitKoz) & ((MaxDostMast(cards_i[2],cards_j[2],Koz)) > Dost_Hod[1]) ) { if (cards_j[2][Num_Click] < Dost_Hod[1]) { Log = 3; } }  }
						if ( Log != 0) { Zv_Sound(S_Wrongs);
							// GLog keeps the rule that refused the card, and the move stays
							// pending.
							GLog = Log; DoIt = false;
						};
						if (Log == 0) { YY = 1; GLog = 0; DoIt = false; }
					}
				} } 
				if (DoIt & (Mode == 1) & (touchX > Ka[2]) & (touchX < Kc[2]) & (touchY > Kb[2]) & (touchY < Kd[2]) & (XX == 42) ) { if (ZZ == 0) { int[] LKoIm; LKoIm = DrawCardsHelp(Ka[2],Kc[2],Kb[2],Kol_Cards[2]);
					Num_Click = 0; for (int k=1; k<=Kol_Cards[2]; k++) { if ( ((touchX >= LKoIm[k]) & (touchX <= (LKoIm[k+1]-1)) & (!(cards_i[2][k].equals("##")))) ) { Num_Click = (byte) k; } }
					if ( (touchX >= LKoIm[Kol_Cards[2]]) & (touchX <= (LKoIm[Kol_Cards[2]]+WCard-1)) & (!(cards_i[2][Kol_Cards[2]].equals("##"))) ) { Num_Click = Kol_Cards[2]; }
					if (Num_Click == 0) { } else {
						byte Log;
						Log = 0;
						int[] Rs = Is_Comb(cards_i[2],StolComb,WasCombin[2]);
						// Rs[1..9] list the card indexes of the available combination. A click on
						// any other card is refused.
						if ( (Rs[1] != Num_Click) & (Rs[2] != Num_Click) & (Rs[3] != Num_Click) & (Rs[4] != Num_Click) & (Rs[5] != Num_Click) & (Rs[6] != Num_Click) & (Rs[7] != Num_Click) & (Rs[8] != Num_Click) & (Rs[9] != Num_Click) ) { Log = 1; }
						if ( Log != 0) { Zv_Sound(S_Wrongs); DoIt = false; 
						}
						if (Log == 0) { ZZ = 1; GLog = 0; DoIt = false; }
					}
				} }
				
				// PopUp
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 3) ) { if (YY == 0) { DoIt = false; YY = 1; } 
				}
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 5) ) { if (YY == 1) { DoIt = false; XX = 0; YY = 2; }
				}
			    // Leaving a game through the menu drops the current slot's progress. It is refused
			    // during an account game.
			    if (DoIt & (Mode == 1) & (touchX > aPopupMenu1) & (touchX < cPopupMenu1) & (touchY > bPopupMenu1) & (touchY < dPopupMenu1)) { if (GAMES.AcGameOn == false) {  DoIt = false; 
					Mode = 6; FirstInMenu = true; if (!GAMES.Demo) { Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; Sco[NPlayer] = 0; Kon[NPlayer] = 0; }
					boolean b = UnityAds.isReady(); if ((GAMES.ShowAdv) & b & (GAMES.LicStat >= 1) & (GAMES.LicOnLine == false)) { UnityAds.show(MainActivity.this); }; 
					CARDS.FreeCards((byte) 7,N_G); CARDS.LoadCards(true,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName()); LoadMenu(); Zv_Sound(S_OpenFo);
				}}
			    if (DoIt & (Mode == 1) & (touchX > aPopupMenu1) & (touchX < cPopupMenu1) & (touchY > bPopupMenu1) & (touchY < dPopupMenu1)) { if (GAMES.AcGameOn) {
		            Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
			    }}
			    if (DoIt & (Mode == 1) & (touchX > aPopupClose1) & (touchX < cPopupClose1) & (touchY > bPopupClose1) & (touchY < dPopupClose1)) { if (GAMES.AcGameOn == false) {  DoIt = false; 
					System.exit(Res);
				}}
			    if (DoIt & (Mode == 1) & (touchX > aPopupClose1) & (touchX < cPopupClose1) & (touchY > bPopupClose1) & (touchY < dPopupClose1)) { if (GAMES.AcGameOn) {
		            Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
			    }}
				if (DoIt & (Mode == 1) & (touchX > xBtn8) & (touchX < xBtn8+KnopL) & (touchY > yBtn8) & (touchY < yBtn8+KnopH) & (XX == 5) ) { if (YY == 2) { DoIt = false; Mode = 6; FirstInMenu = true; Zv_Sound(S_OpenFo);
					int SaveRes; SaveRes = Res; 
					// Stat[1] is always 1. Stat[2] is 1 when this deal ends a session. Stat[3]
					// holds a positive Res, and Stat[4] holds the magnitude of a negative one.
					GAMES.NullStat(); GAMES.Stat[1] = 1; if ((GAMES.AcGameOn == false & (Kon[NPlayer] >= MaxKons) & (!GAMES.Demo) ) | (GAMES.AcGameOn & (CARDS0.AcGame.KonL+MaxNet >= MaxKons))) { GAMES.Stat[2] = 1; }; if (Res > 0) { GAMES.Stat[3] = Res; }; if (Res < 0) { GAMES.Stat[4] = -Res; }
					GAMES.ServerWriteStat3(GAMES.Stat);
					if ((GAMES.AcOpen == 3) & GAMES.AcGameOn) {
						// Both values come from the in-memory record before it is read again from
						// the server.
						int NewRes = Res + CARDS0.AcGame.Score; int NewKonL = CARDS0.AcGame.KonL+MaxNet;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); // rating
						Boolean InfoGGood1 = false; if (CARDS0.WTGood) { InfoGGood1 = true; }
						boolean Bo = false;
						if (InfoGGood1) {
							// SAVE AcGames
							CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame(); SaveAll.Best = CARDS0.AcGame.Best; SaveAll.Kon = CARDS0.AcGame.Kon; SaveAll.KonL = CARDS0.AcGame.KonL; SaveAll.R1 = CARDS0.AcGame.R1; SaveAll.R2 = CARDS0.AcGame.R2; SaveAll.Rating = CARDS0.AcGame.Rating; SaveAll.Score = CARDS0.AcGame.Score; SaveAll.Sessions = CARDS0.AcGame.Sessions;
							CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,Res,CrushAc,MaxKons);
							// A session is complete when NewKonL reaches MaxKons. For example,
							// KonL 19 plus MaxNet 1 gives 20, so Sessions grows by one, Best takes
							// NewRes if higher, and KonL and Score restart at 0.
							if ((NewKonL >= MaxKons) & (NewRes > CARDS0.AcGame.Best)) { CARDS0.AcGame.Best = NewRes; }; if (NewKonL >= MaxKons) { CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions + 1; }
							if (NewKonL < MaxKons) { CARDS0.AcGame.KonL = NewKonL; CARDS0.AcGame.Score = NewRes; } else { CARDS0.AcGame.KonL = 0; CARDS0.AcGame.Score = 0; }
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); Bo = CARDS0.WTGood;
							// A failed save restores every field, so memory matches the server
							// record read above.
							if (Bo == false) { CARDS0.AcGame.Best = SaveAll.Best; CARDS0.AcGame.Kon = SaveAll.Kon; CARDS0.AcGame.KonL = SaveAll.KonL; CARDS0.AcGame.R1 = SaveAll.R1; CARDS0.AcGame.R2 = SaveAll.R2; CARDS0.AcGame.Rating = SaveAll.Rating; CARDS0.AcGame.Score = SaveAll.Score; CARDS0.AcGame.Sessions = SaveAll.Sessions; }
						}
						if (Bo == false) { 
		            		Toast.makeText(getApplicationContext(),GetStr("L_AcMes1_",W_L),Toast.LENGTH_LONG).show();
		            		GAMES.AcOpen = 1;
						} // if Bo
						GAMES.AcGameOn = false;
						// A completed account session fills the submit form from the account
						// profile and opens menu page 5.
						if (NewKonL >= MaxKons) {
							NewName = GAMES.AcUser.Nick; NewCountry = GAMES.AcUser.Country1; NewCity = GAMES.AcUser.City; NewSex = GAMES.AcUser.Sex;
							ModeMenu = 5; GAMES.WTAccount = true; GAMES.WTState = 1; Res = NewRes;
						} else {
							ModeMenu = 1;
							if (SaveRes >= 0) { Zv_Sound(S_KoGood); } else { Zv_Sound(S_KoBads); }
						}					
					} // acc
					if (!((GAMES.AcOpen == 3) & GAMES.AcGameOn) ) {
						int scoreNow = 0;
						if (!GAMES.Demo) { Sco[NPlayer] = Sco[NPlayer] + Res; Res = Sco[NPlayer];
							Players[NPlayer][2] = Sco[NPlayer] + ""; 
							scoreNow = Sco[NPlayer];
						}
						if ((Kon[NPlayer] >= MaxKons) & (!GAMES.Demo)) {
							// Ties go to the higher place. With Scores 500, 300, 100, a score of
							// 300 takes place 2, and a score of 50 takes no place (0).
							NewMesto = 0; if ((scoreNow >= Scores[1]) & (NewMesto == 0)) { NewMesto = 1; }  if ((scoreNow >= Scores[2]) & ((Scores[1] > scoreNow) & (NewMesto == 0))) { NewMesto = 2; }  if ((scoreNow >= Scores[3]) & ((Scores[2] > scoreNow) & (NewMesto == 0))) { NewMesto = 3; }
							// Each new place pushes the entries below it down by one, and the old
							// third entry is dropped.
							if (NewMesto == 1) { Cham[3][1] = Cham[2][1]; Cham[3][2] = Cham[2][2]; Scores[3] = Scores[2]; Cham[2][1] = Cham[1][1]; Cham[2][2] = Cham[1][2]; Scores[2] = Scores[1]; Cham[1][1] = Players[NPlayer][1]; Cham[1][2] = scoreNow + ""; Scores[1] = scoreNow; }
							if (NewMesto == 2) { Cham[3][1] = Cham[2][1]; Cham[3][2] = Cham[2][2]; Scores[3] = Scores[2]; Cham[2][1] = Players[NPlayer][1]; Cham[2][2] = scoreNow + ""; Scores[2] = scoreNow; }
							if (NewMesto == 3) { Cham[3][1] = Players[NPlayer][1]; Cham[3][2] = scoreNow + ""; Scores[3] = scoreNow; }
							// The finished player's name and profile move to the submit form. The
							// slot is reset but keeps country, city and sex.
							NewName = Players[NPlayer][1]; NewCountry = Players[NPlayer][4]; NewCity = Players[NPlayer][5]; NewSex = Players[NPlayer][6];
							Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
							Players[NPlayer][4] = NewCountry; Players[NPlayer][5] = NewCity; Players[NPlayer][6] = NewSex;
							Sco[NPlayer] = 0; Kon[NPlayer] = 0;
							SaveChampions();
							ModeMenu = 4; GAMES.WTAccount = false;
							if (NewMesto == 1) { Zv_Sound(S_FiBest); }; if (NewMesto >= 2) { Zv_Sound(S_FiGood); }; if (NewMesto == 0) { Zv_Sound(S_FiBads); };
						} else {
							SaveChampions();
							ModeMenu = 1; boolean b = UnityAds.isReady(); if ((GAMES.ShowAdv) & b & (GAMES.LicStat >= 1) & (GAMES.LicOnLine == false)) { UnityAds.show(MainActivity.this); }; 
						}		
					} // NoAcc
					CARDS.FreeCards((byte) 7,N_G); CARDS.LoadCards(true,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName()); LoadMenu();
			}}

			    // Account
			    if (DoIt & (Mode == 22) & (touchX > aBtnPr) & (touchX < cBtnPr) & (touchY > bBtnPr) & (touchY < dBtnPr)) { DoIt = false; Mode = 21; ModeAcc = 21; Ok12 = 1; Zv_Sound(S_OpenFo); setContentView(R.layout.macc);
				}
			    // ModeAcc remembers the account page, so the account button reopens it. Only page
			    // 21 needs the macc layout.
			    if (DoIt & (Mode == 23) & (touchX > aBtnPr) & (touchX < cBtnPr) & (touchY > bBtnPr) & (touchY < dBtnPr)) { DoIt = false; Mode = 22; ModeAcc = 22; Zv_Sound(S_OpenFo);
			    }
			    if (DoIt & (Mode == 24) & (touchX > aBtnPr) & (touchX < cBtnPr) & (touchY > bBtnPr) & (touchY < dBtnPr)) { DoIt = false; Mode = 23; ModeAcc = 23; Zv_Sound(S_OpenFo);
			    } 
			    if (DoIt & (Mode == 22) & (touchX > aBtnNe) & (touchX < cBtnNe) & (touchY > bBtnNe) & (touchY < dBtnNe)) { DoIt = false; Mode = 23; ModeAcc = 23; Zv_Sound(S_OpenFo);
			    }
			    if (DoIt & (Mode == 23) & (touchX > aBtnNe) & (touchX < cBtnNe) & (touchY > bBtnNe) & (touchY < dBtnNe)) { DoIt = false; Mode = 24; ModeAcc = 24; Zv_Sound(S_OpenFo);
			    } 
			    if (DoIt & (Mode == 24) & (touchX > aAcDiDs1) & (touchX < cAcDiDs1) & (touchY > bAcDiDs1) & (touchY < dAcDiDs1)) { if (GAMES.AcOpen >= 2) { DoIt = false; Zv_Sound(S_OpenFo);
	            		Toast.makeText(getApplicationContext(),GetStr("L_AcClip_",W_L),Toast.LENGTH_LONG).show();
						ClipboardManager clipboard = (ClipboardManager) MainActivity.this.getSystemService(CLIPBOARD_SERVICE);
						// The clipboard receives the nick, "#" and a localized suffix.
						clipboard.setText(GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_",W_L));
				      	String url = GAMES.LinkYandex;
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
			    }}
			    // Buying needs enough balance, a nonzero Price and AcOpen of at least 2. A Price
			    // of 0 never opens this branch.
			    if (DoIt & (Mode == 24) & (touchX > aAcDiDs2) & (touchX < cAcDiDs2) & (touchY > bAcDiDs2) & (touchY < dAcDiDs2) & (!GAMES.LicOnLine)) { boolean Bo = ((GAMES.AcUser.R04 >= GAMES.Price) & (GAMES.Price != 0) & (GAMES.AcOpen >= 2)); if (Bo) { DoIt = false; Zv_Sound(S_OpenFo);
	            	// Lic + SaveLic + GET R04 + GC
	            	GAMES.UsersReadDiDs(); Boolean Good1 = GAMES.WTGood; int R0 = 0; if (Good1) { R0 = Integer.parseInt(GAMES.ResultPOST); }
					// One licence flag per game, 80 games per string: N_G up to 80 reads the first
					// string at index N_G-1, higher N_G reads the second at N_G-81. With N_G 83
					// this is the second string, substring(2,3). A string shorter than 80 leaves
					// Good3 false.
					String L = GAMES.UsersReadLics(N_G <= 80); Boolean Good2 = GAMES.WTGood; Boolean Good3 = false; if (Good2 & (L.length() >= 80)) { if (N_G <= 80) { Good3 = L.substring(N_G-1,N_G).equals("Y"); } } if (Good2 & (L.length() >= 80)) { if (N_G >= 81) { Good3 = L.substring(N_G-1-80,N_G-80).equals("Y"); } }
					if (Good1) { GAMES.AcUser.R04 = R0; }
	            	if (Good1 & Good2 & !Good3) {
						if (GAMES.AcUser.R04 >= GAMES.Price) {
							GAMES.UsersSaveDiDs(-GAMES.Price); Boolean Good4 = GAMES.WTGood; 
							// Writes "Y" at the same index found above. The first and last
							// positions of each 80-block get their own cases. With N_G 83 the
							// result is L.substring(0,2)+"Y"+L.substring(3).
							if (N_G == 1) { L = "Y" + L.substring(1,L.length()); }
							if ((N_G == 80) & (L.length() == 80)) { L = L.substring(0,79)+"Y"; }
							if ((N_G == 80) & (L.length() > 80)) { L = L.substring(0,79)+"Y" + L.substring(80,L.length()); }
							if ((N_G > 1) & (N_G < 80)) { L = L.substring(0,N_G-1)+"Y" + L.substring(N_G,L.length()); }
							if (N_G == 81) { L = "Y" + L.substring(1,L.length()); }
							if ((N_G == 160) & (L.length() == 80)) { L = L.substring(0,79)+"Y"; }
							if ((N_G == 160) & (L.length() > 80)) { L = L.substring(0,79)+"Y" + L.substring(80,L.length()); }
							if ((N_G > 81) & (N_G < 160)) { L = L.substring(0,N_G-1-80)+"Y" + L.substring(N_G-80,L.length()); }
							GAMES.UsersSaveLics(L,N_G <= 80); Boolean Good5 = GAMES.WTGood;
							// The licence becomes active only when both the balance debit and the
							// licence save succeed.
							if (Good4 & Good5) { GAMES.LicOnLine = true; }
							// get CurrentGC in R0
							Boolean Good6 = false; if (Good4) { GAMES.UsersReadDiDs(); if (GAMES.WTGood) { R0 = Integer.parseInt(GAMES.ResultPOST); Good6 = GAMES.WTGood; }; }
							if (Good6) { GAMES.AcUser.R04 = R0; }
						}
	            	} 
					if (!(Good1 & Good2)) {
	            		Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
					}
					// A purchased online licence ends demo mode.
					if (GAMES.LicOnLine) { GAMES.Demo = false; }
	            	
			    }}
			    if (DoIt & (Mode >= 22) & (Mode <= 24) & (touchX > aBtnAc) & (touchX < cBtnAc) & (touchY > bBtnAc)) { if (touchY < dBtnAc) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo);
				} }
				
				// exit
				if (DoIt & (Mode == 0) & (touchX > xBtnEr) & (touchX < xBtnEr+190) & (touchY > yBtnEr)) { if (touchY < yBtnEr+29) { DoIt = false; System.exit(Res); }
				}
				
				// Redraws only when a tap was handled.
				if (!DoIt) invalidate();
				
		}	// if (event.getAction() == MotionEvent.ACTION_DOWN)
				 
		// Always returns true, so the view keeps receiving the rest of each gesture.
		return true;
	} // public boolean onTouchEvent *****

		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}

	} // public class GraphicsView extends View *****

	/**
	 * All callbacks are empty, so a finished, skipped or failed ad changes no game state.
	 */
	private class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String s) {}

		@Override
		public void onUnityAdsStart(String s) {}

		@Override
		public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
	}
	
	} // public class MainActivity extends Activity
