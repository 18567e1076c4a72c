package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
     /**
      * Starts at 6 and is forced to 0 by LoadBitmaps when the view is smaller than 800x440 in
      * either dimension.
      */
     int Mode = 6;

    /**
     * Inner, non-static view. It reaches the activity through MainActivity.this for resources and
     * CARDS loading, and writes the activity's Mode.
     */
    public class GraphicsView extends View {
        Bitmap BMBG;
        Bitmap BMRamka;
        Bitmap BMAdv1, BMAdv2, BMAdv3, BMAdv4;
        Bitmap BMFirma;
        Bitmap BMStat;
        Bitmap BMMyAdv;
        Bitmap BMStarR;
        Bitmap BMStarV;
        Bitmap BMStarA;
        Bitmap BMTablo;
        Bitmap BMDraw;
        Bitmap BMIcon;
        Bitmap BMKeyL;
        Bitmap BMNext;
        Bitmap BMKoloda1;
        Bitmap BMKoloda2;
        Bitmap BMTitle;
        Bitmap BMClock;
        Bitmap BMPopupMenu;
        Bitmap BMPopupClose;
        Bitmap BMMedalBg;
        Bitmap BMMedalBg1;
        Bitmap BMMedalBg2;
        Bitmap BMMedalBg3;
        Bitmap BMMedal1;
        Bitmap BMMedal2;
        Bitmap BMMedal3;
        Bitmap BMHandU;
        Bitmap BMHandR;

        Bitmap BMOptFlagEng;
        Bitmap BMOptFlagRus;
        Bitmap BMOptFlagDeu;
        Bitmap BMOptSpeed;
        Bitmap BMOptBG;
        Bitmap BMOptSound;
        Bitmap BMOptGame;
        Bitmap BMOptY;
        Bitmap BMOptN;
        Bitmap BMArrowL;
        Bitmap BMArrowR;

        Bitmap BMCandlesA;
        Bitmap BMCandles0;
        Bitmap BMCandles1;
        Bitmap BMCandles2;
        Bitmap BMCandles3;
        Bitmap BMCandles4;
        Bitmap BMCandles5;
        Bitmap BMCandles6;

        Bitmap BMR00B;
        Bitmap BMN29L;
        Bitmap BMN29R;
        Bitmap BMN29T;
        Bitmap BMR29L;
        Bitmap BMR29R;
        Bitmap BMR29T;
        Bitmap BMV29L;
        Bitmap BMV29R;
        Bitmap BMV29T;
        Bitmap BMA29L;
        Bitmap BMA29R;
        Bitmap BMA29T;

        Bitmap BMSayPl_R;
        Bitmap BMSayPl_G;
        Bitmap BMSayPl_Y;
        Bitmap BMSayPl_B;
        Bitmap BMSayPl_V;

        Bitmap BMWTMan;
        Bitmap BMWTWoman;
        Bitmap BMWTEarth;

        Bitmap BMHelp;

        Bitmap BMSvitok;

        Bitmap[] BMMenu;

        /**
         * Measured view size in pixels, copied in LoadBitmaps.
         */
        int Hi;
        int Wi;
        byte N_G = 83;
        /**
         * Default rectangles, each as left a, top b, right c, bottom d. The bitmaps built from
         * them are c-a wide and d-b high.
         */
        int aMenuL = 20;
        int bMenuL = 238;
        int cMenuL = 180;
        int dMenuL = 438;
        int aSvitok = 250;
        int bSvitok = 20;
        int cSvitok = 550;
        int dSvitok = 400;

        int[] Ta, Tb;
        int[] Tc;
        int[] Td;
        int aStat, bStat, cStat, dStat;
        int aKeyL, bKeyL, cKeyL, dKeyL;
        int aMyAdv, bMyAdv, cMyAdv, dMyAdv;
        /**
         * KKG and KKV are width and height over the 800x440 base, and KK is the smaller of the
         * two.
         */
        float KK, KKG, KKV;
        int WCard,HCard;
        byte O_BG, O_CardSet, O_CardBack;

        /**
         * Replaces BMBG with a Wi x Hi copy of the background picked by O_BG. It reads Wi and Hi,
         * so call it only after they are set.
         */
        public void LoadBG()
        {
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            switch (O_BG)
            {
                case 1:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
                    break;
                case 2:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
                case 3:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
                    break;
                case 4:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
                    break;
                case 5:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
                    break;
                case 6:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
                    break;
                case 7:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
                    break;
                case 8:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
                    break;
                case 9:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
                    break;
                case 10:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
                    break;
                case 11:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
                    break;
                case 12:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
                    break;
                case 13:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
                    break;
                case 14:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
                    break;
                case 15:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
                    break;
                case 16:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
                    break;
                case 17:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
                    break;
                case 18:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
                    break;
                case 19:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
                    break;
                case 20:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
                    break;
                case 21:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
                    break;
                // O_BG values outside 1..21, including 0, fall back to fona_g, the same image as
                // case 2.
                default:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
            }
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // A null source rect draws the whole decoded image stretched into the view, so the
            // picture's aspect ratio is not kept. Only the stretched copy is retained; BM is
            // dropped after this.
            c.drawBitmap(BM, null, new Rect(0,0,Wi, Hi), paint);
        }

        /**
         * Decodes the menu art and pre-scales it to the sizes set by the a/b/c/d fields. BMMenu
         * must already hold an array of at least 9 entries; index 0 is never written.
         */
        public void LoadMenu()
        {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Bitmap BM;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
            BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
            BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
            BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
            BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
            BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
            BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
            BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);

            // With the default fields this is 300x380 (550-250 by 400-20).
            BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMSvitok);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            c.drawBitmap(BM, null, new Rect(0, 0, cSvitok-aSvitok, dSvitok-bSvitok), paint);

            BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
            BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
            BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);

            BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
            BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
            BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
            BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
            BMFirma	= BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            BMIcon	= BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
            BMMedalBg	= BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
            BMMedalBg1	= BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
            BMMedalBg2	= BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
            BMMedalBg3	= BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);

            BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
            Canvas c1 = new Canvas(BMTitle);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);
            c1.drawBitmap(BM, null, new Rect(0, 0, P(300), P(80)), paint);

            // Sized from the KeyL fields, which are never given values in this class. They must
            // hold c > a and d > b by now, or createBitmap throws.
            BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(BMKeyL);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            c2.drawBitmap(BM, null, new Rect(0, 0, cKeyL-aKeyL, dKeyL-bKeyL), paint);

            BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
            Canvas c3 = new Canvas(BMMyAdv);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
            c3.drawBitmap(BM, null, new Rect(0, 0, cMyAdv-aMyAdv, dMyAdv-bMyAdv), paint);

            BMStat = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
            Canvas c4 = new Canvas(BMStat);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            c4.drawBitmap(BM, null, new Rect(0, 0, cStat-aStat, dStat-bStat), paint);

            // With the default menu fields each entry is 160x200 (180-20 by 438-238).
            BMMenu[1] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
            Canvas c5 = new Canvas(BMMenu[1]);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_1);
            c5.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

            // In slow mode only BMMenu[1] is built, and entries 2..8 keep whatever they held
            // before, null on a first load. Drawing code must not read them then.
            if(!GAMES.Slow) {
                BMMenu[2] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c6 = new Canvas(BMMenu[2]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_2);
                c6.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[3] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c7 = new Canvas(BMMenu[3]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_3);
                c7.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[4] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c8 = new Canvas(BMMenu[4]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_4);
                c8.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[5] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c9 = new Canvas(BMMenu[5]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_5);
                c9.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[6] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c10 = new Canvas(BMMenu[6]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_6);
                c10.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[7] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c11 = new Canvas(BMMenu[7]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_7);
                c11.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[8] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c12 = new Canvas(BMMenu[8]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_8);
                c12.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);
            }
        }


        /**
         * Builds every bitmap the view draws from the current measured size. Wi, Hi, KK and the
         * card size must be set before anything sized from them, so the order of the steps here
         * matters.
         */
        public void LoadBitmaps() {
            // Measured size is 0 until the view has been through a measure pass, and
            // Bitmap.createBitmap throws on a zero width or height. This must therefore run after
            // layout.
            Wi = getMeasuredWidth();
            Hi = getMeasuredHeight();
            // Full-screen ARGB_8888 surface at 4 bytes per pixel, about 3.7 MB at 1280x720. BMBG
            // costs the same again.
            BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            // Scale factors from the 800x440 base layout; KK takes the smaller so the layout keeps
            // its proportions and fits both ways. At 1280x720, KKG = 1.6 and KKV ≈ 1.636, so KK =
            // 1.6.
            KKG = (float) Wi / 800;
            KKV = (float) Hi / 440;
            if (KKG > KKV) KK = KKV;
            else KK = KKG;
            // Card size is half of 146x198 times KK. At KK = 1.6 that is 116.8 → 116 wide and
            // 158.4 → 158 high, because the int cast truncates.
            WCard = (int)((KK * 146) / 2);
            HCard = (int)((KK * 198) / 2);
            // LoadMenu and the tablo bitmap below size themselves from the a/b/c/d and Ta..Td
            // fields. Whatever sets those must run before them and after KK is known.
            RecountXY();
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            LoadCaption();
            // Needs Wi and Hi from above, because the background is drawn at full view size.
            LoadBG();
            CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, O_CardSet >=4);
            CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this,
                    getPackageName());
            LoadMenu();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Only slot 1 of Ta..Td is read here. Tc[1] must exceed Ta[1] and Td[1] must exceed
            // Tb[1], or createBitmap throws.
            BMTablo	= Bitmap.createBitmap(Tc[1]-Ta[1], Td[1]-Tb[1],
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMTablo);
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
            c.drawBitmap(BM, null, new Rect(0, 0, Tc[1]-Ta[1], Td[1]-Tb[1]), paint);
            BMRamka	= BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
            BMHandU	= BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
            BMHandR	= BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
            BMPopupClose	= BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
            BMPopupMenu	= BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
            BMKoloda1	= BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);
            BMKoloda2	= BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);
            BMClock	= BitmapFactory.decodeResource(getResources(), R.drawable.clock);
            BMStarR	= BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
            BMStarV	= BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
            BMStarA	= BitmapFactory.decodeResource(getResources(), R.drawable.star_a);

            BMOptFlagRus	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
            BMOptFlagEng	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
            BMOptFlagDeu	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
            BMOptSpeed	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
            BMOptSound	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
            BMOptBG	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
            BMOptGame	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
            BMOptY	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
            BMOptN	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
            BMNext	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
            BMArrowL	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
            BMArrowR	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);

            BMR00B	= BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
            BMR29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
            BMR29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
            BMR29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
            BMN29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
            BMN29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
            BMN29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
            BMV29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
            BMV29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
            BMV29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
            BMA29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
            BMA29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
            BMA29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);

            BMSayPl_B	= BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
            BMSayPl_G	= BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
            BMSayPl_R	= BitmapFactory.decodeResource(getResources(), R.drawable.spred);
            BMSayPl_Y	= BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
            BMSayPl_V	= BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);

            BMWTMan		= BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
            BMWTWoman	= BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
            BMWTEarth	= BitmapFactory.decodeResource(getResources(), R.drawable.earth128);

            BMHelp		= BitmapFactory.decodeResource(getResources(), R.drawable.help);

            // The cursor image is loaded only when GAMES.Slow is false; otherwise it is left as
            // CARDS holds it.
            if(!GAMES.Slow) CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());

            // Screens smaller than the 800x440 base layout fall back to mode 0
            if(Wi<800|Hi<440) Mode=0;
        }
    }
}
