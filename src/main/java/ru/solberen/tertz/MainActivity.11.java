package ru.solberen.tertz;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity
{
   private int S_FiBads;
   private int S_FiGood;
   int ModeMenu = 1;
   String NewName = "", NewCity = "", NewCountry = "", NewSex = "M";
   /**
    * This text is both shown as the place result and compared by value to enable the send button,
    * so the two uses must share this field.
    */
   String NOCONNECT0 = "No Connect";
   /**
    * W_L 0, 1 and 2 select BMOptFlagEng, BMOptFlagRus and BMOptFlagDeu in options. It suffixes
    * every string key and indexes L_Me and L_Date, so it must stay within 0 to 2.
    */
   byte W_L = 0;

/**
 * Non-static inner class, so it reads the activity's fields and resource lookups directly.
 */
public class GraphicsView extends View
{
Bitmap BMBG, BMHelp, BMWTMan, BMWTWoman, BMClock, BMCandles0, BMCandles1, BMCandles2,
        BMCandles3, BMCandles4, BMCandles5, BMCandles6, BMCandlesA, BMMedalBg1, BMMedalBg2, BMMedalBg3;
Bitmap BMIcon, BMFirma, BMMyAdv, BMStat, BMSvitok, BMTitle, BMCaption, BMKeyL, BMElite, BMWTEarth,
        BMPopupClose, BMNext, BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu, BMOptGame, BMArrowL, BMOptSpeed, BMOptBG,
        BMArrowR, BMOptSound, BMOptY, BMOptN, BMMedalBg;
int Res, Wi;
/**
 * Shown on the about screen, with " Demo" appended when GAMES.Demo is set.
 */
String Version_G = "V 5.0S";
/**
 * One entry per W_L value, in the same order as the flags.
 */
String[] L_Me = {"A. Sample", "\u0410. \u0421\u044d\u043c\u043f\u043b", "A. Sample"};
String[] L_Date = {"December 4, 2022", "4 \u0414\u0435\u043a\u0430\u0431\u0440\u044f, 2022", "4. Dezember 2022"};

/**
 * Each a/b/c/d group is a left, top, right, bottom rectangle; groups with only a and b are a
 * top-left point. The layout is symmetric about x = 400: the holders span 50 to 150 and 650 to
 * 750, and the side buttons 25 to 175 and 625 to 775.
 */
int aSvechiL = 50, bSvechiL = 3, cSvechiL = 150, dSvechiL = 253;
int aSvechiR = 650, bSvechiR = 3, cSvechiR = 750, dSvechiR = 253;
int aBtnAb = 25, bBtnAb = 206, cBtnAb = 175, dBtnAb = 235;
int aBtnOp = 625, bBtnOp = 206, cBtnOp = 775, dBtnOp = 235;
int aMenuL = 20,   bMenuL = 238;
int aMenuR = 620,  bMenuR = 238;
/**
 * bBtnCh1 is the top edge of the title image on the main menu.
 */
int aCaption = 200, bCaption = 15, bBtnCh1 = 100;
int aElite = 225, bElite = 205, cElite = 575, dElite = 235;
int aBtnPl0 = 200, bBtnPl0 = 250, cBtnPl0 = 600, dBtnPl0 = 279;
/**
 * Player rows are 29 px high. Rows 1 to 3 start one pixel after the previous one ends (324, 325),
 * with a 16 px gap below the header row (279 to 295).
 */
int aBtnPl1 = 200, bBtnPl1 = 295, cBtnPl1 = 600, dBtnPl1 = 324;
int aBtnPl2 = 200, bBtnPl2 = 325, cBtnPl2 = 600, dBtnPl2 = 354;
int aBtnPl3 = 200, bBtnPl3 = 355, cBtnPl3 = 600, dBtnPl3 = 384;
int aBtnExit = 325, bBtnExit = 400, cBtnExit = 475, dBtnExit = 429;
int aSvitok = 250, bSvitok = 20, cSvitok = 550;
int aAbCap=302, bAbCap=80, cAbCap=502, dAbCap=115, bAbVer = 125, bAbDate = 150, bAbMe = 185, bAbLink1 = 215;
int aAbFirma = 300, bAbFirma = 275, cAbFirma = 364, dAbFirma = 339;
int aAbIcon = 440, bAbIcon = 275, cAbIcon = 504, dAbIcon = 339;
int aBtnTh = 300, bBtnTh = 240, cBtnTh = 500, dBtnTh = 270;
int bOpCap = 85, bOpKat = 115, aOpItm11 = 335, bOpItm11 = 145,cOpItm11 = 383, dOpItm11 = 193;
int aOpItm12 = 335, bOpItm12 = 169, cOpItm12 = 359, dOpItm12 = 193;
int aOpItm13 = 385, bOpItm13 = 145, aOpItm14 = 385, bOpItm14 = 170;
int aOpItm21 = 335, bOpItm21 = 200, cOpItm21 = 383, dOpItm21 = 248;


// Draws the current menu screen (ModeMenu 1..5) with the animated candles, menu figures and mouse onto BMIn
public Bitmap DrawMenu(Bitmap BMIn)
{
    // Canvas needs a mutable bitmap; an immutable BMIn makes this constructor throw
    // IllegalStateException.
    Canvas c = new Canvas(BMIn);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setFilterBitmap(true);
    // The background goes first and every later draw paints over it, so draw order decides what
    // overlaps what.
    c.drawBitmap(BMBG, 0, 0, null);
    if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);
    // Below 1.6 the three-flame holder BMCandles0 is used, at 1.6 or more the five-flame holder
    // BMCandlesA. The flame blocks below use the same threshold so the flame count matches the
    // holder.
    if (KK < 1.6) c.drawBitmap(BMCandles0, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
    if (KK >= 1.6) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
    int x = aSvechiL, y = bSvechiL;
    if (KK < 1.6)
    {
        // Each flame slot shows frame ((NSvechi - 1 + slot) mod 6) + 1, slots counted from 0;
        // NSvechi 5 gives 5, 6, 1. Flames sit 25 px apart, the middle one 14 px higher (y+1
        // against y+15).
        if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
    }
    if (KK >= 1.6)
    {
        // Flames on the wider holder start 6 px right of and 18 px below the holder's corner.
        // Slots alternate y+15 and y+1 across five positions.
        x = x+6; y = y+18;
        if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles4, x+91, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles5, x+116, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles5, x+91, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles6, x+116, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles6, x+91, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles1, x+116, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles1, x+91, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles2, x+116, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles2, x+91, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles3, x+116, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles3, x+91, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles4, x+116, y+15, null);
    }
    if (KK < 1.6) c.drawBitmap(BMCandles0, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
    if (KK >= 1.6) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
    x = aSvechiR; y = bSvechiR;
    if (KK < 1.6)
    {
        // The right group runs two frames ahead of the left. At NSvechi 1 the left shows flames 1,
        // 2, 3 and the right shows 3, 4, 5, so the sides are never in step.
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
    }
    if (KK >= 1.6)
    {
        x = x+6; y = y+18;
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles6, x+91, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles1, x+116, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles1, x+91, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles2, x+116, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles2, x+91, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles3, x+116, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles3, x+91, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles4, x+116, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles4, x+91, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles5, x+116, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles5, x+91, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles6, x+116, y+15, null);
    }
    // NSvechi advances once per call and cycles 1 to 6. A value of 0 or above 6 on entry draws no
    // flames that frame and is brought back to 1 here.
    NSvechi++;
    if (NSvechi >= 7) NSvechi = 1;
    c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp), paint);
    c.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);
    if (ModeMenu == 1)
    {
        // Keys are a base name plus the W_L digit, e.g. "L_About_1" when W_L is 1. Each key must
        // exist for every language index, since getIdentifier returns 0 for a missing name and
        // getString then throws Resources.NotFoundException.
        BMIn = DrawButton(BMIn, aBtnAb, bBtnAb, cBtnAb, dBtnAb,
                getString(getResources ().getIdentifier("L_About_" + W_L, "string",
                        getPackageName())), "", "", "red", 0, true);
        BMIn = DrawButton(BMIn, aBtnOp, bBtnOp, cBtnOp, dBtnOp,
            getString(getResources ().getIdentifier("L_Options_" + W_L, "string",
                    getPackageName())), "", "", "red", 0, true);
        c.drawBitmap(BMTitle, Wi / 2 - P(150), bBtnCh1, null);
        c.drawBitmap(BMElite, null, new Rect(aElite, bElite, cElite, dElite), paint);
        String SM1 = getString(getResources ().getIdentifier("L_PlayerM_" + W_L, "string",
                getPackageName()));
        String SM2 = getString(getResources ().getIdentifier("L_KonM_" + W_L, "string",
                getPackageName()));
        String SM3 = getString(getResources ().getIdentifier("L_ScoreM_" + W_L, "string",
                getPackageName()));
        String SM4 = getString(getResources ().getIdentifier("L_Exit_" + W_L, "string",
                getPackageName()));
        BMIn = DrawButton(BMIn, aBtnPl0, bBtnPl0, cBtnPl0, dBtnPl0, SM1, SM2, SM3, "aqua", 2, true);
        // Arguments follow the header order: name under SM1, Players[n][3] under SM2 and
        // Players[n][2] under SM3.
        BMIn = DrawButton(BMIn, aBtnPl1, bBtnPl1, cBtnPl1, dBtnPl1, Players[1][1], Players[1][3],
                Players[1][2], "navy", 2, true);
        BMIn = DrawButton(BMIn, aBtnPl2, bBtnPl2, cBtnPl2, dBtnPl2, Players[2][1], Players[2][3],
                Players[2][2], "navy", 2, true);
        if (GAMES.AcOpen != 3)
            BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, Players[3][1],
                    Players[3][3], Players[3][2], "navy", 2, true);
        // With AcOpen 3 the last row shows the open account instead of Players[3], in red, with
        // KonL and Score in the same columns.
        if (GAMES.AcOpen == 3)
            BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, GAMES.AcUser.Nick,
                    String.valueOf(CARDS0.AcGame.KonL), String.valueOf(CARDS0.AcGame.Score), "red", 2, true);
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, SM4, "", "", "red", 0, true);
        c.drawBitmap(BMWTEarth, null, new Rect(aEarth, bEarth, cEarth, dEarth), paint);
        c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
        BMIn = ShowAcc(BMIn, GAMES.AcOpen);
        c.drawBitmap(BMStat, aStat, bStat, null);
    }
    if (ModeMenu == 2)
    {
        String LinkA = CARDS.L_Link12;
        if (GAMES.N_Link == 2) LinkA = CARDS.L_Link22;
        String VG = Version_G;
        if (GAMES.Demo) VG = VG+" Demo";
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        c.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap, dAbCap), paint);
        // Font sizes scale with KK and truncate: 26 * 1.5 gives 39.
        BMIn = GAMES.MyWrite3D(BMIn, VG, (int)(26*KK), Color.RED, aSvitok, cSvitok,
                bAbVer, (byte)1);
        BMIn = GAMES.MyWrite3D(BMIn, L_Date[W_L], (int)(26*KK), Color.BLUE, aSvitok,
                cSvitok, bAbDate, (byte)1);
        BMIn = GAMES.MyWrite3D(BMIn, L_Me[W_L], (int)(26*KK), Color.RED, aSvitok, cSvitok,
                bAbMe, (byte)1);
        BMIn = GAMES.MyWriteUL(BMIn, LinkA, (int)(12*KK), Color.BLUE, aSvitok, cSvitok,
                bAbLink1, (byte)1);
        BMIn = DrawButton(BMIn, aBtnTh, bBtnTh, cBtnTh, dBtnTh,
                GetStr("L_Thank_", W_L), "", "", "red", 0, true);
        c.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma), paint);
        c.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon), paint);
        // getMemoryClass gives the per-application heap limit in megabytes, printed under the
        // icons.
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        BMIn = MyWrite(BMIn, Integer.toString(memoryClass)+" Mb", P(12), Color.RED, aSvitok,
                cSvitok, dAbIcon+P(10), (byte)1);
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
    }
    if (ModeMenu == 3)
    {
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        // Options are paged 1 to 5. Page 1 has only a right arrow and page 5 only a left arrow.
        // Any other NOpt draws just the caption, counter and Ok button.
        BMIn = MyWrite(BMIn, String.valueOf(NOpt)+"/5", (int)(16*KK), Color.RED, aSvitok, cSvitok,
                bOpNiz, (byte)1);
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
        BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Options_" + W_L, "string",
                getPackageName())), (int)(24*KK), Color.RED, aSvitok, cSvitok, bOpCap, (byte)1);
        if (NOpt == 1)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_General_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            if (W_L == 0) c.drawBitmap(BMOptFlagEng, null, new Rect(aOpItm11, bOpItm11,
                    cOpItm11, dOpItm11), paint);
            if (W_L == 1) c.drawBitmap(BMOptFlagRus, null, new Rect(aOpItm11, bOpItm11,
                    cOpItm11, dOpItm11), paint);
            if (W_L == 2) c.drawBitmap(BMOptFlagDeu, null, new Rect(aOpItm11, bOpItm11,
                    cOpItm11, dOpItm11), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Lang_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm13, 0, bOpItm13, (byte)2);
            if (W_L == 0) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Eng_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if (W_L == 1) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Rus_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if (W_L == 2) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Deu_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            c.drawBitmap(BMOptSpeed, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Speed0_" + W_L, "string",
                            getPackageName())), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte)2);
            BMIn = MyWrite(BMIn, String.valueOf(O_Speed), (int)(16*KK), Color.BLUE,
                    aOpItm24, 0, bOpItm24, (byte)2);
            c.drawBitmap(BMOptSound, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Sound_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm33, 0, bOpItm33, (byte)2);
            if (O_SoundW)
            {
                BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Enabled_" + W_L, "string",
                        getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
                c.drawBitmap(BMOptY, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
            }
            if (!O_SoundW)
            {
                BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Disabled_" + W_L, "string",
                        getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
                c.drawBitmap(BMOptN, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
            }
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 2)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Cards_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            BMIn = CARDS.Card_W(BMIn, "Вч", aOpCard1, bOpCards);
            BMIn = CARDS.Card_W(BMIn, "Дб", aOpCard2, bOpCards);
            BMIn = CARDS.Card_W(BMIn, "Кк", aOpCard3, bOpCards);
            BMIn = CARDS.Card_W(BMIn, "Тп", aOpCard4, bOpCards);
            BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
            c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 3)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Decks_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);
            BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
            c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 4)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_GameX_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            c.drawBitmap(BMOptGame, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Change7_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm13, 0, bOpItm13, (byte)2);
            if (ODebChan7) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Yes_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if (!ODebChan7) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_No_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            c.drawBitmap(BMOptGame, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_BitKoz_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte)2);
            if (ODebBitKoz) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Yes_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte)2);
            if (!ODebBitKoz) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_No_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte)2);
            c.drawBitmap(BMOptGame, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Treb1_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm33, 0, bOpItm33, (byte)2);
            // ODebLim is shown only for 501 or 1001; any other value leaves the line blank.
            if (ODebLim == 501) BMIn = MyWrite(BMIn, "501 "+GetStr("L_Treb2_", W_L),
                    (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
            if (ODebLim == 1001) BMIn = MyWrite(BMIn, "1001 "+GetStr("L_Treb2_", W_L),
                    (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 5)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_BG2_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            c.drawBitmap(BMOptBG, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
            c.drawBitmap(BMOptBG, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
            BMIn = MyWrite(BMIn, GetStr("L_BG2_", W_L), (int)(18*KK), Color.RED, aOpItm13, 0,
                    bOpItm13, (byte)2);
            // O_BG 1 to 21 packs three groups of seven colours: the group is (O_BG - 1) / 7 and
            // the colour is (O_BG - 1) % 7. For 10 that is group B (8 to 14) with the L_BGOrang_
            // text (3, 10, 17). Values outside 1 to 21 leave both lines empty.
            if ((O_BG >= 1) & (O_BG <= 7)) BMIn = MyWrite(BMIn, GetStr("L_BGA_", W_L), (int)(16*KK),
                    Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if ((O_BG >= 8) & (O_BG <= 14)) BMIn = MyWrite(BMIn, GetStr("L_BGB_", W_L), (int)(16*KK),
                    Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if ((O_BG >= 15) & (O_BG <= 21)) BMIn = MyWrite(BMIn, GetStr("L_BGC_", W_L), (int)(16*KK),
                    Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            BMIn = MyWrite(BMIn, GetStr("L_BGColor_", W_L), (int)(18*KK), Color.RED, aOpItm23, 0,
                    bOpItm23, (byte)2);
            if ((O_BG == 1) | (O_BG == 8) | (O_BG == 15)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGRed_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 2) | (O_BG == 9) | (O_BG == 16)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGGreen_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 3) | (O_BG == 10) | (O_BG == 17)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGOrang_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 4) | (O_BG == 11) | (O_BG == 18)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGYellow_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 5) | (O_BG == 12) | (O_BG == 19)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGBlue1_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 6) | (O_BG == 13) | (O_BG == 20)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGBlue2_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 7) | (O_BG == 14) | (O_BG == 21)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGFiolet_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
        }
    }
    if (ModeMenu == 4)
    {
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        c.drawBitmap(BMMedalBg, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        // The generic medal background is drawn first and places 1 to 3 overlay their own.
        if (NewMesto == 1) c.drawBitmap(BMMedalBg1, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        if (NewMesto == 2) c.drawBitmap(BMMedalBg2, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        if (NewMesto == 3) c.drawBitmap(BMMedalBg3, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        // NewMesto 1 shows the best text, 2 or more the good text, and 0 the sorry text with the
        // close cross. A negative value draws no text.
        if (NewMesto == 1)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Congr_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (80 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_YouBest_" + W_L, "string",
                    getPackageName())), (int) (16 * KK), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + (int) (105 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_Resul_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (140 * KK), (byte)1);
            BMIn = MyWrite(BMIn, Integer.toString(Res), (int) (16 * KK), Color.BLUE, aSvitok,
                    cSvitok, bSvitok + (int) (167 * KK), (byte)1);
        }
        if (NewMesto >= 2)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Congr_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (80 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_YouGood_" + W_L, "string",
                    getPackageName())), (int) (16 * KK), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + (int) (105 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_Resul_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (140 * KK), (byte)1);
            BMIn = MyWrite(BMIn, Integer.toString(Res), (int) (16 * KK), Color.BLUE, aSvitok,
                    cSvitok, bSvitok + (int) (167 * KK), (byte)1);
        }
        if (NewMesto == 0)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Sorry_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (80 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_YouBad_" + W_L, "string",
                    getPackageName())), (int) (16 * KK), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + (int) (105 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_Resul_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (140 * KK), (byte)1);
            BMIn = MyWrite(BMIn, Integer.toString(Res), (int) (16 * KK), Color.BLUE, aSvitok,
                    cSvitok, bSvitok + (int) (167 * KK), (byte)1);
            c.drawBitmap(BMPopupClose, null, new Rect(aKrest, bKrest, cKrest, dKrest), paint);
        }
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
    }
    if (ModeMenu == 5)
    {
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        if (GAMES.WTAccount)
        {
            // The star is decoded on every frame while WTAccount is set and recycled right after
            // drawing, so each frame's copy is released within the call.
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM, null, new Rect(cSvitok - P(40) - P(50), bSvitok + P(40),
                    cSvitok - P(40), bSvitok + P(40) + P(50)), paint);
            BM.recycle();
        }
        BMIn = MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(50),
                (byte)1);
        BMIn = MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok,
                bSvitok + P(80), (byte)1);
        BMIn = MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok,
                bSvitok + P(110), (byte)1);
        // NewSex must be "M" or "W"; anything else draws no figure.
        if (NewSex.equals("M")) c.drawBitmap(BMWTMan, null, new Rect(Wi/2 - P(15),
                bSvitok + P(132), Wi/2 + P(15), bSvitok + P(132) + P(30)), paint);
        if (NewSex.equals("W")) c.drawBitmap(BMWTWoman, null, new Rect(Wi/2 - P(15),
                bSvitok + P(132), Wi/2 + P(15), bSvitok + P(132) + P(30)), paint);
        BMIn = MyWrite(BMIn,"$: "+ Res, P(20), Color.BLUE, aSvitok, cSvitok,
                bSvitok + P(170), (byte)1);
        // Checking state 2 before state 1 gives a call that sets state 1 one frame with the clock
        // and no request. The request runs on the following call. Swapping the two checks would
        // make the request run on the same call that first draws the clock.
        if (GAMES.WTState == 2)
        {
            if (!GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, NewCountry, NewCity,
                    NewSex, Res, "#", "#");
            if (GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteResAc(NewName, NewCountry, NewCity,
                    NewSex, Res, "#", "#");
            // A failed send stores NOCONNECT0, which is the value the send button test below looks
            // for to enable it again.
            if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
            GAMES.WTState = 0;
        }
        if (GAMES.WTState == 1)
        {
            c.drawBitmap(BMClock, null, new Rect(Wi/2 - P(15),
                    bSvitok + P(200), Wi/2 + P(15), bSvitok + P(200) + P(30)), paint);
            GAMES.WTState = 2;
        }
        String S;
        // "-1" means no place result yet. On the clock frame WTState has just become 2, so this
        // test keeps the place text, drawn at the same height P(200), off that frame.
        if ((!GAMES.WTPlaceX.equals("-1"))&(!(GAMES.WTState == 2)))
        {
            S = getString(getResources ().getIdentifier("L_Place_" + W_L, "string", getPackageName()));
            BMIn = MyWrite(BMIn, S, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(200), (byte)1);
            BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + P(230), (byte)1);
            int Place = 0;
            // WTPlaceX is parsed only when WTGood is set, so it must then hold a plain integer or
            // parseInt throws NumberFormatException. After a failed send it holds NOCONNECT0 and
            // Place stays 0.
            if (GAMES.WTGood) Place = Integer.parseInt(GAMES.WTPlaceX);
            if ((Place <= 10)&GAMES.WTAccount&(!GAMES.Demo)&(Place >= 1))
            {
                // Place 1 earns Bonus1 and places 2 to 10 earn Bonus2. Any other place leaves the
                // amount at 0, but the outer test already limits Place to 1..10.
                int GameOverDiDs = 0;
                if (Place == 1) GameOverDiDs = CARDS0.Bonus1;
                if ((Place <= 10)&(Place >= 2)) GameOverDiDs = CARDS0.Bonus2;
                GAMES.UsersSaveDiDs(GameOverDiDs);
                // Good takes WTGood as it stands after UsersSaveDiDs. The check below reads WTGood
                // again after UsersReadDiDs, so the toast and the R04 update can follow different
                // outcomes.
                boolean Good = GAMES.WTGood;
                Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_", W_L)+" "+
                        GameOverDiDs + " DiDs!!!", Toast.LENGTH_LONG);
                if (Good) { toast.show(); GAMES.UsersReadDiDs();
                if (GAMES.WTGood) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST); }
                if ((Place <= 10)&(Place >= 1)) Zv_Sound(S_FiGood);
                if (Place >= 11) Zv_Sound(S_FiBads);
            }
            // Clearing WTGood means the parse, bonus and sound happen only on the first frame
            // after a successful send. Later frames leave Place at 0 and skip the bonus block,
            // while the place text keeps showing.
            GAMES.WTGood = false;
        }
        S = getString(getResources ().getIdentifier("L_Send_" + W_L, "string", getPackageName()));
        // Send is enabled only before any result ("-1") or after a failed one, and never while a
        // send is pending in state 2.
        BMIn = DrawButton(BMIn, aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0,
                ((GAMES.WTPlaceX.equals(NOCONNECT0))|(GAMES.WTPlaceX.equals("-1")))&(!(GAMES.WTState == 2)));
        S = getString(getResources ().getIdentifier("L_Passport_" + W_L, "string", getPackageName()));
        // The passport button is enabled only when no account is set.
        BMIn = DrawButton(BMIn, aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, S, "", "", "red", 0, (!GAMES.WTAccount));
        S = getString(getResources ().getIdentifier("L_WTClose_" + W_L, "string", getPackageName()));
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, S, "", "", "red", 0, true);
    }
    // In slow mode both sides show frame 1 and the counters do not advance, so the animation
    // resumes where it stopped.
    if (GAMES.Slow)
    {
        c.drawBitmap(BMMenu[1], aMenuL, bMenuL, null);
        c.drawBitmap(BMMenu[1], aMenuR, bMenuR, null);
    }
    else
    {
        // Each side's counter runs 1 to 199. Counts 1 to 7 play frames 1 to 7, then frame 8 holds
        // for counts 8 to 199 before the loop restarts, so BMMenu needs indexes 1 to 8.
        if (NMenuL == 1) c.drawBitmap(BMMenu[1], aMenuL, bMenuL, null);
        if (NMenuR == 1) c.drawBitmap(BMMenu[1], aMenuR, bMenuR, null);
        if (NMenuL == 2) c.drawBitmap(BMMenu[2], aMenuL, bMenuL, null);
        if (NMenuR == 2) c.drawBitmap(BMMenu[2], aMenuR, bMenuR, null);
        if (NMenuL == 3) c.drawBitmap(BMMenu[3], aMenuL, bMenuL, null);
        if (NMenuR == 3) c.drawBitmap(BMMenu[3], aMenuR, bMenuR, null);
        if (NMenuL == 4) c.drawBitmap(BMMenu[4], aMenuL, bMenuL, null);
        if (NMenuR == 4) c.drawBitmap(BMMenu[4], aMenuR, bMenuR, null);
        if (NMenuL == 5) c.drawBitmap(BMMenu[5], aMenuL, bMenuL, null);
        if (NMenuR == 5) c.drawBitmap(BMMenu[5], aMenuR, bMenuR, null);
        if (NMenuL == 6) c.drawBitmap(BMMenu[6], aMenuL, bMenuL, null);
        if (NMenuR == 6) c.drawBitmap(BMMenu[6], aMenuR, bMenuR, null);
        if (NMenuL == 7) c.drawBitmap(BMMenu[7], aMenuL, bMenuL, null);
        if (NMenuR == 7) c.drawBitmap(BMMenu[7], aMenuR, bMenuR, null);
        if (NMenuL >= 8) c.drawBitmap(BMMenu[8], aMenuL, bMenuL, null);
        if (NMenuR >= 8) c.drawBitmap(BMMenu[8], aMenuR, bMenuR, null);
        // The two counters advance independently, so resetting one restarts only that side.
        NMenuL++; NMenuR++;
        if (NMenuL >= 200) NMenuL = 1;
        if (NMenuR >= 200) NMenuR = 1;
    }
    // The mouse animation plays once. NMouse 0 hides it, 1 to 30 draw BMMouse frames, and reaching
    // 31 returns it to 0. BMMouse needs index 30, and the animation is frozen in slow mode.
    if (!GAMES.Slow)
    if (CARDS.NMouse != 0)
    {
        c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
        CARDS.NMouse++;
        if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
   }
   // BMIn is reassigned from every DrawButton, MyWrite and CARDS result, and the last of these is
   // what the caller receives.
   return BMIn;
}
}
}
