package ru.solberen.tertz;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
	
	public class GraphicsView extends View {
		/**
		 * RecountXY reads these as the current screen width and height.
		 */
		int Wi, Hi;

		// Rescales all screen rectangles from the base layout to the current screen
  		void RecountXY(){
		// This scales the box centre by KKG and keeps the 100-pixel width unscaled: a' =
		// KKG*(a+50) - 50. For example, a = 50 with KKG = 1.5 gives 100, so the centre moves from
		// 100 to 150. The vertical line does the same with KKV and a height of 200.
		aSvechiL = (int) (KKG*aSvechiL + (KKG - 1)*100/2);
		bSvechiL = (int) (KKV*bSvechiL + (KKV - 1)*200/2);
		cSvechiL = aSvechiL + 100;
		dSvechiL = bSvechiL + 200;

		aSvechiR = (int) (KKG*aSvechiR + (KKG - 1)*100/2);
		bSvechiR = (int) (KKV*bSvechiR + (KKV - 1)*200/2);
		cSvechiR = aSvechiR + 100;
		dSvechiR = bSvechiR + 200;

            // At KK >= 1.6 the box grows to 160x320. The shifts of 30 and 60 are half the growth
            // of 60 and 120, so the centre from the lines above stays put.
            if (KK>=1.6) {
                aSvechiL-=30;
                bSvechiL-=60;
                cSvechiL = aSvechiL + 160;
                dSvechiL = bSvechiL + 320;
            }
            if (KK>=1.6) {
                aSvechiR-=30;
                bSvechiR-=60;
                cSvechiR = aSvechiR + 160;
                dSvechiR = bSvechiR + 320;
            }

        // The base corners are copied first because a and b are overwritten before c and d are
        // computed, and the width and height must come from the base values. Every block below
        // repeats this order.
        int x1 = aBtnAb;
        int y1 = bBtnAb;
        int x2 = cBtnAb;
        int y2 = dBtnAb;
        aBtnAb = KKLeft(x1, x2 - x1);
        bBtnAb = KKTops(y1, y2 - y1);
        // The right edge is the new left plus the base width times KK. For example, base 25..175
        // with KK = 2 gives a width of 300.
        cBtnAb = (int) (aBtnAb + (x2 - x1)*KK);
        dBtnAb = (int) (bBtnAb + (y2 - y1)*KK);

        x1 = aBtnOp; y1 = bBtnOp; x2 = cBtnOp; y2 = dBtnOp;
        aBtnOp = KKLeft(x1, x2 - x1);
        bBtnOp = KKTops(y1, y2 - y1);
        cBtnOp = (int) (aBtnOp + (x2 - x1)*KK);
        dBtnOp = (int) (bBtnOp + (y2 - y1)*KK);

        x1 = aMenuL; y1 = bMenuL; x2 = cMenuL; y2 = dMenuL;
        aMenuL = KKLeft(x1, x2 - x1);
        bMenuL = KKTops(y1, y2 - y1);
        cMenuL = (int) (aMenuL + (x2 - x1)*KK);
        dMenuL = (int) (bMenuL + (y2 - y1)*KK);

        x1 = aMenuR; y1 = bMenuR; x2 = cMenuR; y2 = dMenuR;
        aMenuR = KKLeft(x1, x2 - x1);
        bMenuR = KKTops(y1, y2 - y1);
        cMenuR = (int) (aMenuR + (x2 - x1)*KK);
        dMenuR = (int) (bMenuR + (y2 - y1)*KK);

        x1 = aCaption; y1 = bCaption; x2 = cCaption; y2 = dCaption;
        aCaption = KKLeft(x1, x2 - x1);
        bCaption = KKTops(y1, y2 - y1);
        cCaption = (int) (aCaption + (x2 - x1)*KK);
        dCaption = (int) (bCaption + (y2 - y1)*KK);

        x1 = aBtnCh1; y1 = bBtnCh1; x2 = cBtnCh1; y2 = dBtnCh1;
        aBtnCh1 = KKLeft(x1, x2 - x1);
        bBtnCh1 = KKTops(y1, y2 - y1);
        cBtnCh1 = (int) (aBtnCh1 + (x2 - x1)*KK);
        dBtnCh1 = (int) (bBtnCh1 + (y2 - y1)*KK);

        x1 = aBtnCh2; y1 = bBtnCh2; x2 = cBtnCh2; y2 = dBtnCh2;
        aBtnCh2 = KKLeft(x1, x2 - x1);
        bBtnCh2 = KKTops(y1, y2 - y1);
        cBtnCh2 = (int) (aBtnCh2 + (x2 - x1)*KK);
        dBtnCh2 = (int) (bBtnCh2 + (y2 - y1)*KK);

        x1 = aBtnCh3; y1 = bBtnCh3; x2 = cBtnCh3; y2 = dBtnCh3;
        aBtnCh3 = KKLeft(x1, x2 - x1);
        bBtnCh3 = KKTops(y1, y2 - y1);
        cBtnCh3 = (int) (aBtnCh3 + (x2 - x1)*KK);
        dBtnCh3 = (int) (bBtnCh3 + (y2 - y1)*KK);

        x1 = aElite; y1 = bElite; x2 = cElite; y2 = dElite;
        aElite = KKLeft(x1, x2 - x1);
        bElite = KKTops(y1, y2 - y1);
        cElite = (int) (aElite + (x2 - x1)*KK);
        dElite = (int) (bElite + (y2 - y1)*KK);

        x1 = aBtnPl0; y1 = bBtnPl0; x2 = cBtnPl0; y2 = dBtnPl0;
        aBtnPl0 = KKLeft(x1, x2 - x1);
        bBtnPl0 = KKTops(y1, y2 - y1);
        cBtnPl0 = (int) (aBtnPl0 + (x2 - x1)*KK);
        dBtnPl0 = (int) (bBtnPl0 + (y2 - y1)*KK);

        x1 = aBtnPl1; y1 = bBtnPl1; x2 = cBtnPl1; y2 = dBtnPl1;
        aBtnPl1 = KKLeft(x1, x2 - x1);
        bBtnPl1 = KKTops(y1, y2 - y1);
        cBtnPl1 = (int) (aBtnPl1 + (x2 - x1)*KK);
        dBtnPl1 = (int) (bBtnPl1 + (y2 - y1)*KK);

        x1 = aBtnPl2; y1 = bBtnPl2; x2 = cBtnPl2; y2 = dBtnPl2;
        aBtnPl2 = KKLeft(x1, x2 - x1);
        bBtnPl2 = KKTops(y1, y2 - y1);
        cBtnPl2 = (int) (aBtnPl2 + (x2 - x1)*KK);
        dBtnPl2 = (int) (bBtnPl2 + (y2 - y1)*KK);

        x1 = aBtnPl3; y1 = bBtnPl3; x2 = cBtnPl3; y2 = dBtnPl3;
        aBtnPl3 = KKLeft(x1, x2 - x1);
        bBtnPl3 = KKTops(y1, y2 - y1);
        cBtnPl3 = (int) (aBtnPl3 + (x2 - x1)*KK);
        dBtnPl3 = (int) (bBtnPl3 + (y2 - y1)*KK);

        x1 = aBtnExit; y1 = bBtnExit; x2 = cBtnExit; y2 = dBtnExit;
        aBtnExit = KKLeft(x1, x2 - x1);
        bBtnExit = KKTops(y1, y2 - y1);
        cBtnExit = (int) (aBtnExit + (x2 - x1)*KK);
        dBtnExit = (int) (bBtnExit + (y2 - y1)*KK);

		x1 = aAdv1Pic; y1 = bAdv1Pic; x2 = cAdv1Pic; y2 = dAdv1Pic;
		aAdv1Pic = KKLeft(x1, x2 - x1);
		bAdv1Pic = KKTops(y1, y2 - y1);
	    cAdv1Pic = (int) (aAdv1Pic + (x2 - x1)*KK);
	    dAdv1Pic = (int) (bAdv1Pic + (y2 - y1)*KK);

		x1 = aAdv2Pic; y1 = bAdv2Pic; x2 = cAdv2Pic; y2 = dAdv2Pic;
		aAdv2Pic = KKLeft(x1, x2 - x1);
		bAdv2Pic = KKTops(y1, y2 - y1);
	    cAdv2Pic = (int) (aAdv2Pic + (x2 - x1)*KK);
	    dAdv2Pic = (int) (bAdv2Pic + (y2 - y1)*KK);

		x1 = aAdv3Pic; y1 = bAdv3Pic; x2 = cAdv3Pic; y2 = dAdv3Pic;
		aAdv3Pic = KKLeft(x1, x2 - x1);
		bAdv3Pic = KKTops(y1, y2 - y1);
	    cAdv3Pic = (int) (aAdv3Pic + (x2 - x1)*KK);
	    dAdv3Pic = (int) (bAdv3Pic + (y2 - y1)*KK);

		x1 = aAdv4Pic; y1 = bAdv4Pic; x2 = cAdv4Pic; y2 = dAdv4Pic;
		aAdv4Pic = KKLeft(x1, x2 - x1);
		bAdv4Pic = KKTops(y1, y2 - y1);
	    cAdv4Pic = (int) (aAdv4Pic + (x2 - x1)*KK);
	    dAdv4Pic = (int) (bAdv4Pic + (y2 - y1)*KK);

		x1 = aAdv1But; y1 = bAdv1But; x2 = cAdv1But; y2 = dAdv1But;
		aAdv1But = KKLeft(x1, x2 - x1);
		bAdv1But = KKTops(y1, y2 - y1);
	    cAdv1But = (int) (aAdv1But + (x2 - x1)*KK);
	    dAdv1But = (int) (bAdv1But + (y2 - y1)*KK);

		x1 = aAdv2But; y1 = bAdv2But; x2 = cAdv2But; y2 = dAdv2But;
		aAdv2But = KKLeft(x1, x2 - x1);
		bAdv2But = KKTops(y1, y2 - y1);
	    cAdv2But = (int) (aAdv2But + (x2 - x1)*KK);
	    dAdv2But = (int) (bAdv2But + (y2 - y1)*KK);

		x1 = aAdv3But; y1 = bAdv3But; x2 = cAdv3But; y2 = dAdv3But;
		aAdv3But = KKLeft(x1, x2 - x1);
		bAdv3But = KKTops(y1, y2 - y1);
	    cAdv3But = (int) (aAdv3But + (x2 - x1)*KK);
	    dAdv3But = (int) (bAdv3But + (y2 - y1)*KK);

		x1 = aAdv4But; y1 = bAdv4But; x2 = cAdv4But; y2 = dAdv4But;
		aAdv4But = KKLeft(x1, x2 - x1);
		bAdv4But = KKTops(y1, y2 - y1);
	    cAdv4But = (int) (aAdv4But + (x2 - x1)*KK);
	    dAdv4But = (int) (bAdv4But + (y2 - y1)*KK);

		x1 = aAcc; y1 = bAcc; x2 = cAcc; y2 = dAcc;
		aAcc = KKLeft(x1, x2 - x1);
		bAcc = KKTops(y1, y2 - y1);
	    cAcc = (int) (aAcc + (x2 - x1)*KK);
	    dAcc = (int) (bAcc + (y2 - y1)*KK);

		x1 = aKeyL; y1 = bKeyL; x2 = cKeyL; y2 = dKeyL;
		aKeyL = KKLeft(x1, x2 - x1);
		bKeyL = KKTops(y1, y2 - y1);
	    cKeyL = (int) (aKeyL + (x2 - x1)*KK);
	    dKeyL = (int) (bKeyL + (y2 - y1)*KK);

		x1 = aSvitok; y1 = bSvitok; x2 = cSvitok; y2 = dSvitok;
 		aSvitok = KKLeft(x1, x2 - x1);
		bSvitok = KKTops(y1, y2 - y1);
	    cSvitok = (int) (aSvitok + (x2 - x1)*KK);
	    dSvitok = (int) (bSvitok + (y2 - y1)*KK);

		x1 = aAbCap; y1 = bAbCap; x2 = cAbCap; y2 = dAbCap;
		aAbCap = KKLeft(x1, x2 - x1);
		bAbCap = KKTops(y1, y2 - y1);
	    cAbCap = (int) (aAbCap + (x2 - x1)*KK);
	    dAbCap = (int) (bAbCap + (y2 - y1)*KK);

	    // Only the top is stored for these items, so each is scaled with a fixed nominal height of
	    // 30, 40 or 18.
	    bAbVer = KKTops(bAbVer, 30);
	    bAbDate = KKTops(bAbDate, 40);
	    bAbMe = KKTops(bAbMe, 40);
	    bAbLink1 = KKTops(bAbLink1, 18);

		x1 = aAbLink3; y1 = bAbLink3; x2 = cAbLink3; y2 = dAbLink3;
		aAbLink3 = KKLeft(x1, x2 - x1);
		bAbLink3 = KKTops(y1, y2 - y1);
	    cAbLink3 = (int) (aAbLink3 + (x2 - x1)*KK);
	    dAbLink3 = (int) (bAbLink3 + (y2 - y1)*KK);

		x1 = aAbFirma; y1 = bAbFirma; x2 = cAbFirma; y2 = dAbFirma;
		aAbFirma = KKLeft(x1, x2 - x1);
		bAbFirma = KKTops(y1, y2 - y1);
	    cAbFirma = (int) (aAbFirma + (x2 - x1)*KK);
	    dAbFirma = (int) (bAbFirma + (y2 - y1)*KK);

		x1 = aAbIcon; y1 = bAbIcon; x2 = cAbIcon; y2 = dAbIcon;
		aAbIcon = KKLeft(x1, x2 - x1);
		bAbIcon = KKTops(y1, y2 - y1);
	    cAbIcon = (int) (aAbIcon + (x2 - x1)*KK);
	    dAbIcon = (int) (bAbIcon + (y2 - y1)*KK);

		x1 = aBtnTh; y1 = bBtnTh; x2 = cBtnTh; y2 = dBtnTh;
		aBtnTh = KKLeft(x1, x2 - x1);
		bBtnTh = KKTops(y1, y2 - y1);
	    cBtnTh = (int) (aBtnTh + (x2 - x1)*KK);
	    dBtnTh = (int) (bBtnTh + (y2 - y1)*KK);

	    // These are single top coordinates, scaled against a nominal height of 30.
	    bOpCap = KKTops(bOpCap, 30);
	    bOpKat = KKTops(bOpKat, 30);

		x1 = aOpItm11; y1 = bOpItm11; x2 = cOpItm11; y2 = dOpItm11;
		aOpItm11 = KKLeft(x1, x2 - x1);
		bOpItm11 = KKTops(y1, y2 - y1);
	    cOpItm11 = (int) (aOpItm11 + (x2 - x1)*KK);
	    dOpItm11 = (int) (bOpItm11 + (y2 - y1)*KK);

		x1 = aOpItm12; y1 = bOpItm12; x2 = cOpItm12; y2 = dOpItm12;
		aOpItm12 = KKLeft(x1, x2 - x1);
		bOpItm12 = KKTops(y1, y2 - y1);
	    cOpItm12 = (int) (aOpItm12 + (x2 - x1)*KK);
	    dOpItm12 = (int) (bOpItm12 + (y2 - y1)*KK);

	    // This is derived from the already scaled Itm11 right edge, so it must run after that
	    // block. The initial values of Itm13 and Itm14 are replaced rather than scaled.
	    aOpItm13 = cOpItm11 + (int) (25*KK);
	    bOpItm13 = bOpItm11;
	    aOpItm14 = cOpItm11 + (int) (25*KK);
	    bOpItm14 = bOpItm11 + (int) (25*KK);

		x1 = aOpItm21; y1 = bOpItm21; x2 = cOpItm21; y2 = dOpItm21;
		aOpItm21 = KKLeft(x1, x2 - x1);
		bOpItm21 = KKTops(y1, y2 - y1);
	    cOpItm21 = (int) (aOpItm21 + (x2 - x1)*KK);
	    dOpItm21 = (int) (bOpItm21 + (y2 - y1)*KK);

		x1 = aOpItm22; y1 = bOpItm22; x2 = cOpItm22; y2 = dOpItm22;
		aOpItm22 = KKLeft(x1, x2 - x1);
		bOpItm22 = KKTops(y1, y2 - y1);
	    cOpItm22 = (int) (aOpItm22 + (x2 - x1)*KK);
	    dOpItm22 = (int) (bOpItm22 + (y2 - y1)*KK);

	    // Same rule as Itm13/14, anchored on the scaled Itm21.
	    aOpItm23 = cOpItm21 + (int) (25*KK);
	    bOpItm23 = bOpItm21;
	    aOpItm24 = cOpItm21 + (int) (25*KK);
	    bOpItm24 = bOpItm21 + (int) (25*KK);

		x1 = aOpItm31; y1 = bOpItm31; x2 = cOpItm31; y2 = dOpItm31;
		aOpItm31 = KKLeft(x1, x2 - x1);
		bOpItm31 = KKTops(y1, y2 - y1);
	    cOpItm31 = (int) (aOpItm31 + (x2 - x1)*KK);
	    dOpItm31 = (int) (bOpItm31 + (y2 - y1)*KK);

		x1 = aOpItm32; y1 = bOpItm32; x2 = cOpItm32; y2 = dOpItm32;
		aOpItm32 = KKLeft(x1, x2 - x1);
		bOpItm32 = KKTops(y1, y2 - y1);
	    cOpItm32 = (int) (aOpItm32 + (x2 - x1)*KK);
	    dOpItm32 = (int) (bOpItm32 + (y2 - y1)*KK);

	    // Same rule, anchored on the scaled Itm31.
	    aOpItm33 = cOpItm31 + (int) (25*KK);
	    bOpItm33 = bOpItm31;
	    aOpItm34 = cOpItm31 + (int) (25*KK);
	    bOpItm34 = bOpItm31 + (int) (25*KK);

	    bOpNiz = KKTops(bOpNiz,30);

		x1 = aOpArL; y1 = bOpArL; x2 = cOpArL; y2 = dOpArL;
		aOpArL = KKLeft(x1, x2 - x1);
		bOpArL = KKTops(y1, y2 - y1);
	    cOpArL = (int) (aOpArL + (x2 - x1)*KK);
	    dOpArL = (int) (bOpArL + (y2 - y1)*KK);

		x1 = aOpArR; y1 = bOpArR; x2 = cOpArR; y2 = dOpArR;
		aOpArR = KKLeft(x1, x2 - x1);
		bOpArR = KKTops(y1, y2 - y1);
	    cOpArR = (int) (aOpArR + (x2 - x1)*KK);
	    dOpArR = (int) (bOpArR + (y2 - y1)*KK);

		// Cards keep only a left edge and one shared top; WCard and HCard give the size and are
		// not rescaled here.
		aOpCard1 = KKLeft(aOpCard1, aOpCard1+WCard - aOpCard1);
		bOpCards = KKTops(bOpCards, bOpCards+HCard - bOpCards);
		aOpCard2 = KKLeft(aOpCard2, aOpCard2+WCard - aOpCard2);
		aOpCard3 = KKLeft(aOpCard3, aOpCard3+WCard - aOpCard3);
		aOpCard4 = KKLeft(aOpCard4, aOpCard4+WCard - aOpCard4);
		aOpDeck = KKLeft(aOpDeck, aOpDeck+WCard - aOpDeck);

		x1 = aOpBtn; y1 = bOpBtn; x2 = cOpBtn; y2 = dOpBtn;
		aOpBtn = KKLeft(x1, x2 - x1);
		bOpBtn = KKTops(y1, y2 - y1);
	    cOpBtn = (int) (aOpBtn + (x2 - x1)*KK);
	    dOpBtn = (int) (bOpBtn + (y2 - y1)*KK);

		x1 = aOpBtnN; y1 = bOpBtnN; x2 = cOpBtnN; y2 = dOpBtnN;
		aOpBtnN = KKLeft(x1, x2 - x1);
		bOpBtnN = KKTops(y1, y2 - y1);
	    cOpBtnN = (int) (aOpBtnN + (x2 - x1)*KK);
	    dOpBtnN = (int) (bOpBtnN + (y2 - y1)*KK);

	    x1 = aMedalBg; y1 = bMedalBg; x2 = cMedalBg; y2 = dMedalBg;
	    aMedalBg = KKLeft(x1, x2 - x1);
	    bMedalBg = KKTops(y1, y2 - y1);
	    cMedalBg = (int) (aMedalBg + (x2 - x1)*KK);
	    dMedalBg = (int) (bMedalBg + (y2 - y1)*KK);

	    x1 = aKrest; y1 = bKrest; x2 = cKrest; y2 = dKrest;
	    aKrest = KKLeft(x1, x2 - x1);
	    bKrest = KKTops(y1, y2 - y1);
	    cKrest = (int) (aKrest + (x2 - x1)*KK);
	    dKrest = (int) (bKrest + (y2 - y1)*KK);

		x1 = aEarth; y1 = bEarth; x2 = cEarth; y2 = dEarth;
		aEarth = KKLeft(x1, x2 - x1);
		bEarth = KKTops(y1, y2 - y1);
	    cEarth = (int) (aEarth + (x2 - x1)*KK);
	    dEarth = (int) (bEarth + (y2 - y1)*KK);

	    x1 = aWTSv; y1 = bWTSv; x2 = cWTSv; y2 = dWTSv;
	    aWTSv = KKLeft(x1, x2 - x1);
	    bWTSv = KKTops(y1, y2 - y1);
	    cWTSv = (int) (aWTSv + (x2 - x1)*KK);
	    dWTSv = (int) (bWTSv + (y2 - y1)*KK);

		x1 = aBtnSend; y1 = bBtnSend; x2 = cBtnSend; y2 = dBtnSend;
		aBtnSend = KKLeft(x1, x2 - x1);
		bBtnSend = KKTops(y1, y2 - y1);
	    cBtnSend = (int) (aBtnSend + (x2 - x1)*KK);
	    dBtnSend = (int) (bBtnSend + (y2 - y1)*KK);

		x1 = aBtnPasp; y1 = bBtnPasp; x2 = cBtnPasp; y2 = dBtnPasp;
		aBtnPasp = KKLeft(x1, x2 - x1);
		bBtnPasp = KKTops(y1, y2 - y1);
	    cBtnPasp = (int) (aBtnPasp + (x2 - x1)*KK);
	    dBtnPasp = (int) (bBtnPasp + (y2 - y1)*KK);

		x1 = aHelp; y1 = bHelp; x2 = cHelp; y2 = dHelp;
		aHelp = KKLeft(x1, x2 - x1);
		bHelp = KKTops(y1, y2 - y1);
	    cHelp = (int) (aHelp + (x2 - x1)*KK);
	    dHelp = (int) (bHelp + (y2 - y1)*KK);

		x1 = aMyAdv; y1 = bMyAdv; x2 = cMyAdv; y2 = dMyAdv;
		aMyAdv = KKLeft(x1, x2 - x1);
		bMyAdv = KKTops(y1, y2 - y1);
	    cMyAdv = (int) (aMyAdv + (x2 - x1)*KK);
	    dMyAdv = (int) (bMyAdv + (y2 - y1)*KK);

		x1 = aStat; y1 = bStat; x2 = cStat; y2 = dStat;
		aStat = KKLeft(x1, x2 - x1);
		bStat = KKTops(y1, y2 - y1);
	    cStat = (int) (aStat + (x2 - x1)*KK);
	    dStat = (int) (bStat + (y2 - y1)*KK);

		x1 = aBtnLike; y1 = bBtnLike; x2 = cBtnLike; y2 = dBtnLike;
		aBtnLike = KKLeft(x1, x2 - x1);
		bBtnLike = KKTops(y1, y2 - y1);
	    cBtnLike = (int) (aBtnLike + (x2 - x1)*KK);
	    dBtnLike = (int) (bBtnLike + (y2 - y1)*KK);

		// Indices start at 1, so slot 0 is never touched and the arrays need at least 4 elements.
		for(int i=1;i<=3;i++) {
			x1 = Ta[i]; y1 = Tb[i]; x2 = Tc[i]; y2 = Td[i];
			Ta[i] = KKLeft(x1, x2 - x1);
			Tb[i] = KKTops(y1, y2 - y1);
		    Tc[i] = (int) (Ta[i] + (x2 - x1)*KK);
		    Td[i] = (int) (Tb[i] + (y2 - y1)*KK);
		}

		x1 = Za; y1 = Zb; x2 = Zc; y2 = Zd;
		Za = KKLeft(x1, x2 - x1);
		Zb = KKTops(y1, y2 - y1);
	    Zc = (int) (Za + (x2 - x1)*KK);
	    Zd = (int) (Zb + (y2 - y1)*KK);

		// Indices run 1..3 here too; slot 0 of Sa..Sd is left as it was.
		for(int i=1;i<=3;i++) {
			// The bottom is always the top plus the unscaled HCard, not HCard*KK, so these
			// rectangles keep their base height. Kd is never read as an input here, so whatever it
			// held before is ignored.
			x1 = Ka[i]; y1 = Kb[i]; x2 = Kc[i]; y2 = Kb[i] + HCard;
			Ka[i] = KKLeft(x1, x2 - x1);
			Kb[i] = KKTops(y1, y2 - y1);
		    Kc[i] = (int) (Ka[i] + (x2 - x1)*KK);
		    Kd[i] = Kb[i] + HCard;
		}

		for(int i=1;i<=3;i++) {
			x1 = Sa[i]; y1 = Sb[i]; x2 = Sc[i]; y2 = Sd[i];
			Sa[i] = KKLeft(x1, x2 - x1);
			Sb[i] = KKTops(y1, y2 - y1);
		    Sc[i] = (int) (Sa[i] + (x2 - x1)*KK);
		    Sd[i] = (int) (Sb[i] + (y2 - y1)*KK);
		}

			// KnopL and KnopH are read here before they are rescaled below, so the size updates
			// must stay after this pair.
			xBtn7 = KKLeft(xBtn7, xBtn7+KnopL - xBtn7);
			yBtn7 = KKTops(yBtn7, yBtn7+KnopH - yBtn7);
		    // The new left cancels out, leaving the width scaled by KK and truncated. For example,
		    // KnopL 100 with KK 1.5 gives 150.
		    KnopL = (int) (xBtn7 + (xBtn7+KnopL - xBtn7)*KK) - xBtn7;
		    KnopH = (int) (yBtn7 + (yBtn7+KnopH - yBtn7)*KK) - yBtn7;

			// This stacks Btn8 directly below Btn7 with a 1-pixel gap. It depends on the KnopH
			// just rescaled above.
			xBtn8 = xBtn7;
			yBtn8 = yBtn7+KnopH+1;

			// A zero left edge means the rectangle is skipped, so one placed exactly at x = 0 is
			// never rescaled.
			if (Xa!=0) {
				x1 = Xa; y1 = Xb; x2 = Xc; y2 = Xd;
				Xa = KKLeft(x1, x2 - x1);
				Xb = KKTops(y1, y2 - y1);
			    Xc = (int) (Xa + (x2 - x1)*KK);
			    Xd = (int) (Xb + (y2 - y1)*KK);
			}

			if (Ya!=0) {
				x1 = Ya; y1 = Yb; x2 = Yc; y2 = Yd;
				Ya = KKLeft(x1, x2 - x1);
				Yb = KKTops(y1, y2 - y1);
			    Yc = (int) (Ya + (x2 - x1)*KK);
			    Yd = (int) (Yb + (y2 - y1)*KK);
			}

	        // Only the left and top of the two move positions (indices 1 and 2) are scaled.
	        for (int i = 1; i<=2; i++) {
		        ihod[i] = KKLeft(ihod[i],ihod[i]+WCard - ihod[i]);
		        jhod[i] = KKTops(jhod[i],jhod[i]+HCard - jhod[i]);
	        }

			if (Ha!=0) {
				x1 = Ha; y1 = Hb; x2 = Hc; y2 = Hd;
				Ha = KKLeft(x1, x2 - x1);
				Hb = KKTops(y1, y2 - y1);
			    Hc = (int) (Ha + (x2 - x1)*KK);
			    Hd = (int) (Hb + (y2 - y1)*KK);
			}

	        x1 = aPopupMenu1; y1 = bPopupMenu1; x2 = cPopupMenu1; y2 = dPopupMenu1;
	        aPopupMenu1 = KKLeft(x1, x2 - x1);
	        bPopupMenu1 = KKTops(y1, y2 - y1);
	        cPopupMenu1 = (int) (aPopupMenu1 + (x2 - x1)*KK);
	        dPopupMenu1 = (int) (bPopupMenu1 + (y2 - y1)*KK);

	        x1 = aPopupMenu2; y1 = bPopupMenu2; x2 = cPopupMenu2; y2 = dPopupMenu2;
	        aPopupMenu2 = KKLeft(x1, x2 - x1);
	        bPopupMenu2 = KKTops(y1, y2 - y1);
	        cPopupMenu2 = (int) (aPopupMenu2 + (x2 - x1)*KK);
	        dPopupMenu2 = (int) (bPopupMenu2 + (y2 - y1)*KK);

	        x1 = aPopupClose1; y1 = bPopupClose1; x2 = cPopupClose1; y2 = dPopupClose1;
	        aPopupClose1 = KKLeft(x1, x2 - x1);
	        bPopupClose1 = KKTops(y1, y2 - y1);
	        cPopupClose1 = (int) (aPopupClose1 + (x2 - x1)*KK);
	        dPopupClose1 = (int) (bPopupClose1 + (y2 - y1)*KK);

	        x1 = aPopupClose2; y1 = bPopupClose2; x2 = cPopupClose2; y2 = dPopupClose2;
	        aPopupClose2 = KKLeft(x1, x2 - x1);
	        bPopupClose2 = KKTops(y1, y2 - y1);
	        cPopupClose2 = (int) (aPopupClose2 + (x2 - x1)*KK);
	        dPopupClose2 = (int) (bPopupClose2 + (y2 - y1)*KK);

	        for (int i=1;i<=2;i++) {
	        }

	        // Indices run 1..8, so XCo and YCo need at least 9 elements.
	        for (int i = 1; i<=8; i++) {
		        XCo[i] = KKLeft(XCo[i],XCo[i]+WCard - XCo[i]);
		        YCo[i] = KKTops(YCo[i],YCo[i]+HCard - YCo[i]);
	        }

            // These rectangles are anchored to the actual screen through Wi, Hi and P rather than
            // KKLeft and KKTops, so Wi and Hi must be set before this runs. The bar ends P(10)
            // above the bottom edge.
            aBtnAc = P(10);
            bBtnAc = Hi - P(10) - P(40);
            cBtnAc = Wi - P(10);
            dBtnAc = bBtnAc + P(40);

            x1 = aBtnPr; y1 = bBtnPr; x2 = cBtnPr; y2 = dBtnPr;
            aBtnPr = KKLeft(x1, x2 - x1);
            bBtnPr = KKTops(y1, y2 - y1);
            cBtnPr = (int) (aBtnPr + (x2 - x1)*KK);
            dBtnPr = (int) (bBtnPr + (y2 - y1)*KK);

            // This mirrors BtnPr across the vertical centre, so it must follow BtnPr's scaling.
            // For example, Wi = 800 and Pr = 20..120 give Ne = 680..780.
            aBtnNe = Wi - cBtnPr;
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // Both rows are centred on Wi/2 and are 2*P(150) wide, stacked P(10) apart.
            aAcDiDs1 = Wi/2 - P(150);
            bAcDiDs1 = P(250);
            cAcDiDs1 = Wi/2 + P(150);
            dAcDiDs1 = P(290);
            aAcDiDs2 = Wi/2 - P(150);
            bAcDiDs2 = P(300);
            cAcDiDs2 = Wi/2 + P(150);
            dAcDiDs2 = P(340);

	    }

		/**
		 * These are base-layout coordinates: a and b are the left and top, c and d the right and
		 * bottom. RecountXY overwrites them in place, so a second call would scale already scaled
		 * values and the layout would drift.
		 */
		int aSvechiL = 50; int bSvechiL = 3; int cSvechiL = 150; int dSvechiL = 253;
		/**
		 * This box mirrors SvechiL: 50..150 and 650..750 are the same distance from x = 400.
		 */
		int aSvechiR = 650; int bSvechiR = 3; int cSvechiR = 750; int dSvechiR = 253;
		int aBtnAb = 25; int bBtnAb = 206; int cBtnAb = 175; int dBtnAb = 235;
		int aBtnOp = 625; int bBtnOp = 206; int cBtnOp = 775; int dBtnOp = 235;
		int aMenuL = 20; int bMenuL = 238; int cMenuL = 180; int dMenuL = 438;
		int aMenuR = 620; int bMenuR = 238; int cMenuR = 780; int dMenuR = 438;

		int aCaption = 200; int bCaption = 15; int cCaption = 600; int dCaption = 85;

		int aBtnCh1 = 200; int bBtnCh1 = 100; int cBtnCh1 = 600; int dBtnCh1 = 129;
		int aBtnCh2 = 200; int bBtnCh2 = 130; int cBtnCh2 = 600; int dBtnCh2 = 159;
		int aBtnCh3 = 200; int bBtnCh3 = 160; int cBtnCh3 = 600; int dBtnCh3 = 189;
        int aElite = 225; int bElite = 205; int cElite = 575;	int	dElite = 235;

		int aBtnPl0 = 200; int bBtnPl0 = 250; int cBtnPl0 = 600; int dBtnPl0 = 279;
		int aBtnPl1 = 200; int bBtnPl1 = 295; int cBtnPl1 = 600; int dBtnPl1 = 324;
		int aBtnPl2 = 200; int bBtnPl2 = 325; int cBtnPl2 = 600; int dBtnPl2 = 354;
		int aBtnPl3 = 200; int bBtnPl3 = 355; int cBtnPl3 = 600; int dBtnPl3 = 384;

		int aBtnExit = 325; int bBtnExit = 400; int cBtnExit = 475; int dBtnExit = 429;

		int aSvitok = 250; int bSvitok = 20; int cSvitok = 550; int dSvitok = 400;
		int aAbCap = 302; int bAbCap = 80; int cAbCap = 502; int dAbCap = 115;

		int bAbVer = 125;
		int bAbDate = 150;
		int bAbMe = 185;
		int bAbLink1 = 215;

		int aAbLink3 = 288; int bAbLink3 = 215; int cAbLink3 = 513; int dAbLink3 = 233;
		int aAbFirma = 300; int bAbFirma = 275; int cAbFirma = 364; int dAbFirma = 339;
		int aAbIcon = 440; int bAbIcon = 275; int cAbIcon = 504; int dAbIcon = 339;
		int aBtnTh = 300; int bBtnTh = 240; int cBtnTh = 500; int dBtnTh = 270;

		int bOpCap = 85;
		int bOpKat = 115;
		/**
		 * Itm12 is the 24x24 lower-left quarter of the 48x48 Itm11 box, sharing its left and
		 * bottom edges.
		 */
		int aOpItm11 = 335; int bOpItm11 = 145; int cOpItm11 = 383; int dOpItm11 = 193;
		int aOpItm12 = 335; int bOpItm12 = 169; int cOpItm12 = 359; int dOpItm12 = 193;
		int aOpItm13 = 385; int bOpItm13 = 145;
		int aOpItm14 = 385; int bOpItm14 = 170;

		int aOpItm21 = 335; int bOpItm21 = 200; int cOpItm21 = 383; int dOpItm21 = 248;
		int aOpItm22 = 335; int bOpItm22 = 224; int cOpItm22 = 359; int dOpItm22 = 248;
		int aOpItm23 = 385; int bOpItm23 = 200;
		int aOpItm24 = 385; int bOpItm24 = 225;

		int aOpItm31 = 335; int bOpItm31 = 255; int cOpItm31 = 383; int dOpItm31 = 303;
		int aOpItm32 = 335; int bOpItm32 = 279; int cOpItm32 = 359; int dOpItm32 = 303;
		int aOpItm33 = 385; int bOpItm33 = 255;
		int aOpItm34 = 385; int bOpItm34 = 280;

		int bOpNiz = 315;

		int aOpArL = 290; int bOpArL = 285; int cOpArL = 338; int dOpArL = 333;
		int aOpArR = 470; int bOpArR = 285; int cOpArR = 518; int dOpArR = 333;

		/**
		 * Only the left edges and one shared top are stored for the four cards; their size comes
		 * from WCard and HCard.
		 */
		int aOpCard1 = 305; int bOpCards = 145; 
		int aOpCard2 = 344; 
		int aOpCard3 = 383; 
		int aOpCard4 = 422; 

		int aOpBtn = 342; int bOpBtn = 255; int cOpBtn = 462; int dOpBtn = 284;
		
	}

}
