package ru.solberen.tertz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {
    private SoundPool Sounds;
    byte W_L = 0;

    /**
     * This is an inner, non-static class. It uses the activity's Sounds and W_L, and getString and
     * getPackageName in GetStr resolve to the enclosing Activity.
     */
    public class GraphicsView extends View{


        /**
         * Only indices 1 and 2 hold values in these coordinate arrays; indices 0, 3 and 4 stay
         * zero.
         */
        int []Ta={ 0,  23,  23, 0, 0};
        int []Tb={ 0,  75, 280, 0, 0};

        int []Tc={ 0, 178, 178, 0, 0};
        int []Td={ 0, 170, 375, 0, 0};

        int Za=35, Zb=180, Zc=165, Zd=270;

        int[]Ka={ 0, 200, 200, 0, 0};                // Границы области, в которую будут
        int[]Kb={ 0, 2, 341, 0, 0};                  // помещаться ваши карты. Если не знаешь, то лучше
        int[]Kc={ 0, 600, 600, 0, 0};               // эти границы не трогай.
        int[]Kd={ 0, 98, 437, 0, 0};

        int[]Sa={ 0, 320, 320, 0, 0};
        int[]Sb={ 0, 102, 320, 0, 0};
        int[]Sc={ 0, 480, 480, 0, 0};
        int[]Sd={ 0, 122, 340, 0, 0};


        int aCaption=200;  //левый край
        int bCaption=15;    //верхний
        int cCaption=600;  //правый
        int dCaption=85;    //нижний

        int aElite=225;  //левый край
        int bElite=205;    //верхний
        int cElite=575;  //правый
        int dElite=235;    //нижний

        // Кнопки всякие игровые:
        int KnopL=190;                // Длина кнопки
        int KnopH=29;                // Высота кнопки
        int Knop_i=605;            // Начальная координата X
        int Knop_j=305;            // Начальная координата Y
        int xBtn7=Knop_i;           //
        int yBtn7=Knop_j; //305     // Координаты ЛЕВЫХ ВЕРХНИХ углов нижней и
        int xBtn8=Knop_i;           // верхней кнопок (игровых, на столе)
        /**
         * Button 8 starts exactly where button 7 ends, so the two touch with no gap.
         */
        int yBtn8=Knop_j+KnopH; //334




        int Xa=652;
        int Xb=114;
        int Xc=752;
        int Xd=298;

        int Ya=0, Yb=0, Yc=0, Yd=0;
        int ihod[]={0,    405,    326,    0,    0};
        int jhod[]={0,    134,    210,    0,    0};
        int Ha=0, Hb=0, Hc=0, Hd=0;



        int aPopupMenu1=76, bPopupMenu1=25;
        /**
         * The outer popup is 50x44 (76,25 to 126,69). The inner square is 24x24, inset by 13 and
         * 10 (89,35 to 113,59).
         */
        int cPopupMenu1=aPopupMenu1+50, dPopupMenu1=bPopupMenu1+44;
        int aPopupMenu2=aPopupMenu1+13, bPopupMenu2=bPopupMenu1+10;
        int cPopupMenu2=aPopupMenu2+24, dPopupMenu2=bPopupMenu2+24;

        int aPopupClose1=675;
        int bPopupClose1=25;
        /**
         * dPopupClose1 and dPopupClose2 are computed from the menu popup. The close popup keeps
         * the same height only while bPopupClose1 equals bPopupMenu1 (both 25, giving 69 and 59).
         */
        int cPopupClose1=aPopupClose1+50, dPopupClose1=bPopupMenu1+44;
        int aPopupClose2=aPopupClose1+13, bPopupClose2=bPopupClose1+10;
        int cPopupClose2=aPopupClose2+24, dPopupClose2=bPopupMenu2+24;

        /**
         * Index 0 is unused. Slots 1 to 8 step by 50 px from 225 to 575, all on row 172.
         */
        int XCo[] = {0,    225,   275,   325,   375, 425, 475,  525,  575};
        int YCo[] = {0,   172,   172,   172,   172, 172, 172,  172,  172};


        /**
         * The pictures are 64x64 and the buttons below them are 360x30.
         */
        int aAdv1Pic=168, bAdv1Pic=110, cAdv1Pic=232, dAdv1Pic=174;
        int aAdv2Pic=168, bAdv2Pic=260, cAdv2Pic=232, dAdv2Pic=324;
        int aAdv3Pic=568, bAdv3Pic=110, cAdv3Pic=632, dAdv3Pic=174;
        int aAdv4Pic=568, bAdv4Pic=260, cAdv4Pic=632, dAdv4Pic=324;
        int aAdv1But=20, bAdv1But=190, cAdv1But=380, dAdv1But=220;
        int aAdv2But=20, bAdv2But=340, cAdv2But=380, dAdv2But=370;
        int aAdv3But=420, bAdv3But=190, cAdv3But=780, dAdv3But=220;
        int aAdv4But=420, bAdv4But=340, cAdv4But=780, dAdv4But=370;



        /**
         * These are 40x40 icons stacked in 50 px steps (10, 60, 110), with the left column at x=10
         * and the right column at x=750.
         */
        int aHelp=10, bHelp=10, cHelp=aHelp+40, dHelp=bHelp+40;
        int aStat=10, bStat=60, cStat=aStat+40, dStat=bStat+40;
        int aKeyL=10, bKeyL=110, cKeyL=aKeyL+40, dKeyL=bKeyL+40;
        int aMyAdv=750, bMyAdv=10, cMyAdv=aMyAdv+40, dMyAdv=bMyAdv+40;
        int aEarth=750, bEarth=60, cEarth=aEarth+40, dEarth=bEarth+40;
        int aAcc=750, bAcc=110, cAcc=aAcc+40, dAcc=bAcc+40;
        int aWTSv=30, bWTSv=30, cWTSv=770, dWTSv=410;
        int aBtnLike=250, bBtnLike=320, cBtnLike=550, dBtnLike=360;
        int aBtnAc=0, bBtnAc=0, cBtnAc=0, dBtnAc=0;
        int aBtnPr=20, bBtnPr=15, cBtnPr=aBtnPr+65, dBtnPr=bBtnPr+35;
        int aBtnNe=0, bBtnNe=0, cBtnNe=0, dBtnNe=0;
        int aAcDiDs1=0, bAcDiDs1=0, cAcDiDs1=0, dAcDiDs1=0;
        int aAcDiDs2=0, bAcDiDs2=0, cAcDiDs2=0, dAcDiDs2=0;
        int aReadWTAn=0, bReadWTAn=0, cReadWTAn=0, dReadWTAn=0;
        int aReadWTAc=0, bReadWTAc=0, cReadWTAc=0, dReadWTAc=0;
        int aReadWTLo=0, bReadWTLo=0, cReadWTLo=0, dReadWTLo=0;




        float touchX=0, touchY=0;

        Bitmap BMCaption;
        Bitmap BMElite;

        boolean PleaseWait=true;

        float KK=1;
        float KKG=1;
        float KKV=1;

        int WCard=71, HCard=96;
        String Cham[][]=new String [4][3];

        int Scores[]=new int [4];
        String Players[][]=new String [4][7];
        int Sco[]=new int [4];
        int Kon[]=new int [4];

        int NPlayer=0;

        int xBtnEr=0, yBtnEr=0;
        int xLink=0, yLink=0;
        int xBtnAb=0, yBtnAb=0;
        int xBtnOp=0, yBtnOp=0;
        int xBtnP1=0, yBtnP1=0;
        int xBtnP2=0, yBtnP2=0;
        int xBtnP3=0, yBtnP3=0;
        int xBtnEx=0, yBtnEx=0;

        int NSvechi=1;

        boolean First=true;
        boolean FirstInMenu=true;
        boolean FlagBeginGame=false;

        int NewMesto=0;

        String Names[]=new String[5];
        byte NOpt=1;
        int Geld[]={0, 0, 0};


        String d[]=new String[65];
        byte e[]=new byte[65];

        byte q[ ]=new byte[65];


        String cards_i[][]=new String[5][11];
        byte cards_j[][]=new byte[5][11];
        byte cards_k[][]=new byte[5][11];

        byte Kol_Cards[]=new byte[5];

        //
        String Bito[]=new String[33];   // Список БИТЫХ карт, не важно, кто побил.
        //

        //
        String Karta_Hod[]=new String[5];      //
        byte Dost_Hod[]=new byte[5];
        byte Dost_HodQ[]=new byte[5];
        //


        byte GLog=0;
        byte NadoWait=0;
        byte Win=0;

        String ChooseI[]=new String[10];  byte ChooseJ[]=new byte[10];  byte ChooseK[]=new byte[10];
        String TestG="";
        int Test1[]=new int[31];
        long Test2[]=new long[11];
        String Test3[]=new String[11];


        int NMenuL=1;  int NMenuR=70;

        int DSco[]={0, 0, 0};  int WasCombin[][]=new int[3][122];



        String StolComb[]=new String[9];  String KnowMan[]=new String[33];  String CardsComb[]=new String[9];
        boolean Z7 =false, SC =false, DC =false;
        int Statistic[][]=new int[3][15]; int Prog1=0, Prog2=0;

        String Test="";  String TestX="";


        boolean O_SoundW=true;
        byte O_Speed=10;
        byte O_BG=16;
        byte O_CardSet=1;
        byte O_CardBack=4;

        int ODebLim=501;
        boolean ODebChan7=true;
        boolean ODebBitKoz=true;


        boolean OWasRun=false, OWasLike=false;
        int CrushAc=400;
        int DeleteKey=0;

        Bitmap BMMenu[]=new Bitmap[9]; // Menu


    public GraphicsView(Context context) {
        super(context);
    }


    public void Zv_Sound(int SoundIn) {
        if (O_SoundW){
            // Plays at full volume on both channels, priority 1, once (loop 0), at normal rate
            // (1). Nothing plays while O_SoundW is false.
            Sounds.play(SoundIn, 1, 1, 1, 0, 1);
        }}


    public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen){
        // Draws in place on BMIn and returns that same bitmap. BMIn must be mutable, because
        // Canvas does not accept immutable bitmaps.
        Canvas c = new Canvas(BMIn);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Bitmap BM=null;
        BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
        c.drawBitmap(BM, null, new Rect(aAcc, bAcc, cAcc, dAcc), paint);
        if (LAcOpen==1) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampr);    // red
        if (LAcOpen==2) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampy);    // yellow
        if (LAcOpen==3) BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampg);    // green
        // The lamp covers the top-right quarter of the icon: for 750,110 to 790,150 that is
        // 770,110 to 790,130. When LAcOpen is not 1, 2 or 3, BM still holds the star, and the star
        // is drawn again in that quarter.
        c.drawBitmap(BM, null, new Rect(aAcc+(cAcc-aAcc)/2, bAcc, cAcc, bAcc+(dAcc-bAcc)/2), paint);
        return BMIn;
    }

    // Строковый ресурс с именем SRes + номер языка WL.
    // WL=0 - английский, 1 - русский.
    public String GetStr(String SRes, byte WL )
    {
        // The name is SRes followed by WL in decimal, so "menu" and 1 give "menu1". getIdentifier
        // returns 0 when no such string exists, and getString(0) then throws
        // Resources.NotFoundException.
        int resId = getResources().getIdentifier(SRes+WL, "string", getPackageName());
        return getString(resId);
    }


    public void LoadCaption()
    {

        Bitmap BM1=null; Bitmap BM2=null;
        BitmapFactory.Options ops=new BitmapFactory.Options();
        ops.inScaled=false;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // Sizes are taken from the screen rectangles: the caption is 400x70 and the elite bitmap
        // is 350x30.
        BMCaption=Bitmap.createBitmap(cCaption-aCaption, dCaption-bCaption, Bitmap.Config.ARGB_8888);
        BMElite=Bitmap.createBitmap(cElite-aElite, dElite-bElite, Bitmap.Config.ARGB_8888);
        // W_L 2 reuses the English images. Any W_L outside 0 to 2 leaves BM1 and BM2 null when
        // they are drawn below.
        if (W_L==0) BM1=BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
        if (W_L==1) BM1=BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
        if (W_L==2) BM1=BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
        if (W_L==0) BM2=BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
        if (W_L==1) BM2=BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
        if (W_L==2) BM2=BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
        Canvas c = new Canvas(BMCaption);
        // The source image is stretched to fill the whole bitmap, whatever its own size.
        c.drawBitmap(BM1, null, new Rect(0, 0, cCaption-aCaption, dCaption-bCaption), paint);
        Canvas c1 = new Canvas(BMElite);
        c1.drawBitmap(BM2, null, new Rect(0, 0, cElite-aElite, dElite-bElite), paint);
    }



    } // End  View
}
