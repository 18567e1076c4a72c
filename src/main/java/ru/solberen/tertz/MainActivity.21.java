package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    private int S_DemoLi;
    private int S_FiGood;

    int Mode = 6;
// -1 Экран выбора версии и лицензии
//  0 Ошибка
//  1 Рисуем игру
//  5 Ввод имени игрока
//  6 Меню (Главный экран)
//  7 World Top Ten
//  8 Рекомендации
//  9 Stat
// 12 Проверка ключа
// 22..26 Рисуем Аккаунт
    String NewName="";
	String NewCity="";
	String NewCountry="";
    String NewSex="M";
    byte MyStop=0; // 0 — игра рисуется, 1 и 2 — игра остановлена

	public class GraphicsView extends View {

	/**
	 * This is also a character position in the license string (83 minus 80, minus 1, gives index
	 * 2), so changing it changes which license flag is read.
	 */
	byte N_G='S';
	byte XX; // положение курсора по X
	byte YY; // положение курсора по Y
	boolean Move; // признак перемещения курсора
    byte V_G=1; // Номер версии для on-line
    String VGT="5.0S"; // Версия для ВебТопа
    int L_G =100;  // Международный код языка игры
    String KeyNews="NewsTertz5.3";
    String LicKeyYYY="LicCardGames5.0SYes";
    String LicKeyNNN="LicCardGames5.0SDemo";
    String ShowAdvKeyL="ShowAdvCards5.0S";
    boolean PleaseWait = false; // показать «Please Wait...» на светло-зелёном фоне
    String[][] Players; // String[i][j] i = 1,2,3
    int NPlayer; // 1+

	private Paint paint;
    Bitmap BMDraw,BMClock;
    boolean First,FirstInMenu;

    byte [] q;
    boolean OWasRun;

        protected void onDraw(Canvas canvas) {
            //     Рисуем заставку!
            if (PleaseWait==true) {
                // The splash is drawn for exactly one frame. It forces the license screen, clears
                // its own flag and asks for the next frame.
                Mode=-1;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                String S="Please Wait..."; // «S» — текст в сообщении
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(30);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S, 0, S.length(), bounds);
                BMClock = BitmapFactory.decodeResource(getResources(),R.drawable.clock);
                canvas.drawBitmap(BMClock, W/2-24, H/2-50,null);
                canvas.drawText(S, W/2-bounds.width()/2, H/2 - bounds.height() / 2 + 50, paint);
                PleaseWait=false;
                invalidate(); }
            else {

            if (Mode == -1) {
            //     Рисуем экран выбора версии и лицензии
                int W,H; W = getMeasuredWidth();
                H = getMeasuredHeight();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                String HC = "Full Version";
                String CO = "Slow Version";
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.argb(255, 255, 100, 100));
                canvas.drawRect(W / 4,  H / 5, W * 3 / 4,  H * 2 / 5, paint);
                canvas.drawRect(W / 4,  H * 3 / 5, W * 3 / 4,  H * 4 / 5, paint);
                paint.setColor(Color.WHITE);
                // Text size scales with width: W=900 gives 30. The bounds of HC also centre CO,
                // which only works because both labels have the same length.
                paint.setTextSize(W*30/900);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(HC, 0, HC.length(), bounds);
                canvas.drawText(HC, W/2-bounds.width()/2, H*3/10+ bounds.height() / 2, paint);
                canvas.drawText(CO, W/2-bounds.width()/2, H*7/10+ bounds.height() / 2, paint);

                    GAMES.imei=GAMES.getDeviceName();
                    GAMES.LicKeyY=LicKeyYYY;
                    GAMES.LicKeyN=LicKeyNNN;

                    if (First) {
                    GAMES.N_G=N_G;
                    GAMES.V_G=V_G;
                    GAMES.L_G=L_G;
                        GAMES.VGT=VGT;
                        GAMES.X_G=803;
                        // Мы записали Переменные
                    }


                    if (First) {
                        LoadChampions();
                        GAMES.ReadLinkWT();
                        GAMES.ReadLinkStat();
                    }

                    if ((First)&(NewName.equals("Dev-Account")==false)) {
                        if ((OWasRun==true) )
                        {GAMES.ServerWriteStat1( 1, 0);} else
                        {GAMES.ServerWriteStat1( 1, 1);}
                    };
                    // Only the first pass sends (1,1). Setting the flag here makes any later pass
                    // send (1,0).
                    OWasRun=true;

                    // Unlike the First blocks, this runs on every redraw of this screen.
                    SaveChampions();

                        if (First) {
                            GAMES.AcOpen=1;
                            GAMES.AcIsOnDisk=false;
                            GAMES.AcGameID="crdter";
                        GAMES.Index="indexcrd11.php";
                            CARDS0.Index=GAMES.Index;

                            GAMES.AcGameOn=false;
                        GAMES.ShowAdvKey=ShowAdvKeyL;
                        GAMES.ReadShowAdv();



                        if (LoadAcc()==true) {
                            GAMES.AcIsOnDisk=true;
                            GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);

                            if (GAMES.ResultPOST.equals("0")==true) {GAMES.AcOpen=2;};
                            if (GAMES.ResultPOST.equals("0")==true) {
                                String L=GAMES.UsersReadLics(N_G<=80);
                                boolean z=((GAMES.WTGood==true)&(L.length()>=80));
                                if ((N_G<=80)&(z)) {
                                    // N_G is 'S' (83), which falls in the 81+ branch below, so
                                    // that branch reads L.substring(2,3). Both branches need L to
                                    // be at least 80 characters long, and one character is read
                                    // per game code.
                                    GAMES.LicOnLine=L.substring(N_G-1,N_G).equals("Y");
                                };
                                z=((GAMES.WTGood==true)&(L.length()>=80));
                                if ((N_G>=81)&(z)) {
                                    GAMES.LicOnLine=L.substring(N_G-1-80,N_G-80).equals("Y");
                                };



                        }};

                            int i;
                            // Only indices 1..10 are filled, so AcTop10 must have at least 11
                            // slots.
                            for (i = 1; i <= 10; i += 1) {GAMES.AcTop10[i] = new GAMES.TDiDTop10();};

                            GAMES.KeyNews=KeyNews;
                            GAMES.ReadPay();

                    };

                // Demo starts as true and is cleared only by LicStat 0 or 1 or an online license.
                // A matching device key sets LicStat to 0 before ReadDemo gets a chance to run.
                GAMES.Demo=true; // По умолчанию демо

                if  (
                        (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei))).equals(GAMES.DiDKey)
                    ) { GAMES.LicStat=0;}

                     if (GAMES.LicStat!=0) {GAMES.ReadDemo();}
                 if (GAMES.LicStat==0) {GAMES.Demo=false;}; // Полная лицензия
                 if (GAMES.LicStat==1) {GAMES.Demo=false;}; // FreeWare
                 if (GAMES.LicOnLine==true) {GAMES.Demo=false;}

                     if ((GAMES.LicStat<=1)|(GAMES.LicOnLine==true)) {
                         String S=""; // Записываем, на каких условиях и в каком статусе пользователь
                         // AcOpen moves from 2 to 3 only here, so game data is read once and only
                         // for a licensed game.
                         if (GAMES.AcOpen==2) {GAMES.AcOpen=3; CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw,GAMES.AcGameID);};
                    if ((GAMES.LicStat==0)&(GAMES.LicOnLine==true)) {
                        S="License: Online+Full";};
                    if ((GAMES.LicStat==1)&(GAMES.LicOnLine==true)) {
                        S="License: Online+FreeWare";};

                     if ((GAMES.LicStat>=2)&(GAMES.LicOnLine==true)) {
                        S="License: Online";};

                     if ((GAMES.LicStat==0)&(GAMES.LicOnLine!=true)) {
                        S="License: Full";};

                    if ((GAMES.LicStat==1)&(GAMES.LicOnLine!=true)) {
                        S="License: FreeWare";
                    };

                    paint.setColor(Color.RED);
                    paint.setTextSize(W*25/900);
                    paint.getTextBounds(S, 0, S.length(), bounds);
                    canvas.drawText(S, W / 2 - bounds.width() / 2, H * 9 / 100 + bounds.height() / 2, paint);
                    };
                     // This is the opposite case of the label block above, so the two texts never
                     // overlap at H*9/100. Any LicStat other than 2 or 3 leaves S empty.
                     if ( ((GAMES.LicStat>=2)&(GAMES.LicOnLine!=true)) ) {
                     // Рисуем сообщение о нелицензированной игре
                             Zv_Sound(S_DemoLi);
                             String S="";
                             if ((GAMES.LicStat==2)) {
                                 S="I can not license the game! No Internet? Click me!";
                             };
                             if ((GAMES.LicStat==3)) {
                                 S="The game is no longer freeware! Click me!";
                             };
                             paint.setColor(Color.argb(255, 255, 100, 100));
                             canvas.drawRect(10, H * 1 / 20, W - 10, H * 3 / 20, paint);

                            paint.setColor(Color.WHITE);
                            paint.setTextSize(W*25/900);
                            paint.getTextBounds(S, 0, S.length(), bounds);
                            canvas.drawText(S, W / 2 - bounds.width() / 2, H * 9 / 100 + bounds.height() / 2, paint);

                    };

             } else {

        // The first pass outside the license screen loads bitmaps and switches to the menu
        // whatever Mode was asked for. Clearing First also stops the setup blocks above from
        // running again.
        if ((First)) {
            // Загрузить все Bitmap'ы…

            LoadBitmaps();

            First=false;
            FirstInMenu=true;
            Mode = 6;
        }

        // A success sound plays only when the game becomes licensed, not when it already was. A
        // failed check also clears DiDKey. Mode is set to 6 before the menu block, so the menu is
        // drawn in this same frame.
        if (Mode==12) {
            if  ((GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei))).equals(GAMES.DiDKey)) {
                if (GAMES.LicStat != 0) {Zv_Sound(S_FiGood);};
                GAMES.LicStat=0; GAMES.Demo=false;
            } else {GAMES.DiDKey="";
                if ((GAMES.LicStat>=2)&(GAMES.LicOnLine!=true))
                { Zv_Sound(S_DemoLi);}};
            SaveChampions();

            Mode = 6;};

        if ((Mode>=22)&(Mode<=26)) {
            BMDraw = DrawAccount(BMDraw,Mode);
            canvas.drawBitmap(BMDraw, 0, 0, null); };

        if (Mode == 6) {
            BMDraw = DrawMenu(BMDraw);
            canvas.drawBitmap(BMDraw, 0, 0, null);
            // Sleeping and then invalidating keeps the menu redrawing about every 10 ms on the UI
            // thread. FirstInMenu stays true for exactly one menu frame.
            try {Thread.sleep(10);} catch (InterruptedException e) {} // ждем 10 миллисекунд
            invalidate(); if (FirstInMenu) {FirstInMenu=false;}
        };

        if (Mode == 7) {
           BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
              canvas.drawBitmap(BMDraw, 0, 0, null);
            // State 1 is shown for one frame only, then the view redraws with state 2.
            if (GAMES.WTState==1) {GAMES.WTState=2; invalidate();};
        };

        if (Mode == 8) {
            BMDraw = DrawAdvR(BMDraw);
            canvas.drawBitmap(BMDraw, 0, 0, null);
        };

        if (Mode == 9) {
            BMDraw = DrawStat(BMDraw,GAMES.WTState);
            canvas.drawBitmap(BMDraw, 0, 0, null);
            if (GAMES.WTState==1) {GAMES.WTState=2;
                invalidate();};
        };

                // Mode becomes 1 here so the game block below draws in the same frame. An empty
                // name is replaced with the "novichok" string resource.
                if (Mode == 5) {
                    Mode = 1;
                    if (NewName.equals("")) {NewName=MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));};
                    if (NPlayer ==1) {Players[1][1] =NewName;};
                    if (NPlayer ==2) {Players[2][1] =NewName;};
                    if (NPlayer ==3) {Players[3][1] =NewName;};
                    // NPlayer must be a valid row index, and each row needs at least 7 entries.
                    Players[NPlayer][4] = NewCountry;
                    Players[NPlayer][5] = NewCity;
                    Players[NPlayer][6] = NewSex;
                };

                // Рисуем игру

                if ((Mode==1)&(MyStop==0)) {
            BMDraw = DrawGame(BMDraw);
            canvas.drawBitmap(BMDraw, 0, 0, null); };


        // While stopped, the last built frame is shown again without calling DrawGame.
        if ((Mode==1)&(MyStop==1)) {
            canvas.drawBitmap(BMDraw, 0, 0, null); 
           };

        if ((Mode==1)&(MyStop==2)) {
            canvas.drawBitmap(BMDraw, 0, 0, null);
           };

                // Снимаем остановку при перемещении курсора или нажатии нужных клеток
                if ((Mode == 1) & (MyStop >= 1)) {
                    // In Java & binds tighter than |, so this reads Move | XX==1 | (XX==34 &
                    // YY>=1); together with XX==35 & YY>=1 on the next line, any of these clears
                    // the stop and redraws.
                    boolean z = ((Move == true) | (XX == 1) | (XX == 34) & (YY >= 1));
                    if ( ((XX == 35)&(YY>=1)) | (z) ) { MyStop = 0; invalidate();
                    }
                };

              if    (Mode == 0) {
                   BMDraw = DrawError(BMDraw);
                   canvas.drawBitmap(BMDraw, 0, 0, null); };

            }
            }
    }
	}

}
