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

public class MainActivity extends Activity
{
    byte W_L = 0;

    public class GraphicsView extends View
    {
        int Hi;
        int Wi;
        String[] L_Game = {"Tertz", "Терц", "Tertz"};

        int aBtnAc;
        int bBtnAc;
        int cBtnAc;
        int dBtnAc;
        int aBtnPr;
        int bBtnPr;
        int cBtnPr;
        int dBtnPr;
        int aBtnNe;
        int bBtnNe;
        int cBtnNe;
        int dBtnNe;
        int aAcDiDs1;
        int bAcDiDs1;
        int cAcDiDs1;
        int dAcDiDs1;
        int aAcDiDs2;
        int bAcDiDs2;
        int cAcDiDs2;
        int dAcDiDs2;
        int[] Kon;

        public Bitmap DrawAccount(Bitmap BMIn, int N)
        {
            Bitmap BM;
            Bitmap ArL;

            P(90);
            P(55);
            P(38);
            P(55);

            Bitmap.createBitmap(Wi,Hi, Bitmap.Config.ARGB_8888);

            // The background and arrows go through this canvas onto BMIn, while the text calls use
            // the bitmap they return.
            Canvas c = new Canvas(BMIn);

            Bitmap BG0;
            Paint paint;
            paint=new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            BG0=BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // The background is drawn first so every later text, grid and button lands on top of
            // it.
            c.drawBitmap(BG0, null, new Rect(0,0,Wi,Hi),  paint);

            String St;
            String Place;
            BM=GAMES.MyWrite3D(BMIn,GetStr("L_AcClub1_",W_L),P(30),Color.YELLOW,0,Wi,P(30),(byte)4);

            // N picks the page: 22 shows the player's game info, 23 the top-10 table, 24 the DiDs
            // balance and licence. Any N of 22 or more gets the left arrow, so N=22, 23 and 24 all
            // show it.
            if(N>=22){
                Bitmap.createBitmap(cBtnPr-aBtnPr,dBtnPr-bBtnPr, Bitmap.Config.ARGB_8888);
                ArL=BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                c.drawBitmap(ArL, null, new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr), paint);
            }

            // Any N of 23 or less gets the right arrow, so page 24 has no right arrow and page 22
            // has both arrows.
            if(N<=23){
                Bitmap.createBitmap(cBtnNe-aBtnNe,dBtnNe-bBtnNe, Bitmap.Config.ARGB_8888);
                ArL=BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                c.drawBitmap(ArL, null, new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe), paint);
            }

            if(N==22) {
                int[] W=new int[11];
                int T=P(70);
                W[0]=P(10);
                W[1]=Wi/2;
                W[2]=Wi-P(10);
                int H=P(33);
                int F=P(23);
                int O=P(30);

                int i,j;
                boolean InfoGGood1;
                boolean InfoGGood2;

                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
                InfoGGood1=false;
                if(CARDS0.WTGood){InfoGGood1=true;}

                // Place stays "-" when the game read fails, since the place lookup is then
                // skipped.
                Place="-";
                InfoGGood2=false;
                if(InfoGGood1){
                    St=GAMES.UsersReadPlace(CARDS0.AcGame.Rating,GAMES.AcGameID);
                    Place=St;
                    if(GAMES.WTGood){
                        // Integer.parseInt throws NumberFormatException on non-numeric text, so St
                        // is parsed only after GAMES.WTGood confirms the lookup.
                        CARDS0.AcGame.Place=Integer.parseInt(St);
                        InfoGGood2=true;}
                }

                BM=GAMES.MyWrite3D(BM,GetStr("L_AcInfoG_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

                // Each row i spans T+H*i to T+H*(i+1). With H=P(33), nine rows take 9*P(33) below
                // T.
                for(i=0;i<=8;i++){

                    // Odd and even rows use different gradients so adjacent rows stay
                    // distinguishable.
                    if(i%2==1){GAMES.Gradient(BM,255,100,100,255,255,255,W[0],T+H*i,W[2],T+H*(i+1));}
                    if(i%2==0){GAMES.Gradient(BM,255,255,100,255,255,255,W[0],T+H*i,W[2],T+H*(i+1));}

                    paint.setColor(Color.argb(255,128,0,0));
                    paint.setStyle(Paint.Style.STROKE);
                    for(j=0;j<=1;j++){
                        // The right and bottom edges are extended by one pixel so neighbouring
                        // cell outlines share a border line.
                        c.drawRect(W[j],H*i+T,W[j+1]+1,H*(i+1)+T+1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);


                    if(i==0){BM=GAMES.MyWrite3D(BM,GetStr("L_AcGame_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);                    }
                    if(i==0){BM=GAMES.MyWrite3D(BM,L_Game[W_L],P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                    if(i==1){BM=GAMES.MyWrite3D(BM,GetStr("L_AcPlayer_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==2){BM=GAMES.MyWrite3D(BM,GetStr("L_AcRating_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==3){BM=GAMES.MyWrite3D(BM,GetStr("L_AcPlace_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==4){BM=GAMES.MyWrite3D(BM,GetStr("L_AcKons_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==5){BM=GAMES.MyWrite3D(BM,GetStr("L_AcBest_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==6){BM=GAMES.MyWrite3D(BM,GetStr("L_AcZikls_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==7){BM=GAMES.MyWrite3D(BM,GetStr("L_AcCurrKon_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==8){BM=GAMES.MyWrite3D(BM,GetStr("L_AcCurrSco_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}

                    boolean InfoG=true;

                    InfoG=(!(GAMES.AcUser.Nick.equals("")));
                    InfoG = InfoGGood1 & InfoG;

                    // Values are drawn only when AcOpen is at least 2, the nick is non-empty and
                    // the game read succeeded. Otherwise the right column stays blank, apart from
                    // the "No Connect" text below.
                    if((GAMES.AcOpen>=2)&InfoG){
                        if(i==1){BM=GAMES.MyWrite3D(BM,GAMES.AcUser.Nick,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==2){BM=GAMES.MyWrite3D(BM,GAMES.PlusZero2(CARDS0.AcGame.Rating),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==3){BM=GAMES.MyWrite3D(BM,Place,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==4){BM=GAMES.MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Kon),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==5){BM=GAMES.MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Best),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==6){BM=GAMES.MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Sessions),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==7){BM=GAMES.MyWrite3D(BM,String.valueOf(CARDS0.AcGame.KonL),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==8){BM=GAMES.MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Score),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                    }
                    // Every row except the title row 0 shows "No Connect" whenever the place
                    // lookup did not succeed. That includes the case where the first game read
                    // failed, because InfoGGood2 then stays false.
                    InfoG=((i>0)&(!InfoGGood2));
                    if(InfoG){BM=GAMES.MyWrite3D(BM,"No Connect",P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                }
            }

            if(N==23) {
                int[] W=new int[11];
                int T=P(70);
                W[0]=P(10);
                W[1]=P(50);
                W[2]=P(220);
                W[3]=P(400);
                W[4]=P(440);
                W[5]=P(620);
                W[6]=Wi-P(10);
                int H=P(28);
                int F=P(20);
                int O=P(8);

                int i,j;
                boolean InfoGGood1;

                GAMES.UsersReadTop10(GAMES.AcGameID);
                InfoGGood1=false;
                if(GAMES.WTGood){InfoGGood1=true;}

                BM=GAMES.MyWrite3D(BM,GetStr("L_AcTop10R_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

                // Row 0 is the header and rows 1..10 map straight to AcTop10[1..10]. AcTop10
                // therefore needs at least 11 entries, and index 0 is never read.
                for(i=0;i<=10;i++){

                    if(i==0){GAMES.Gradient(BM,255,100,100,255,255,255,W[0],T+H*i,W[6],T+H*(i+1));}

                    // The header row has its own gradient, and data rows alternate between two
                    // others from row 1 on.
                    if((i>0)&(i%2==1)){GAMES.Gradient(BM,100,255,100,255,255,255,W[0],T+H*i,W[6],T+H*(i+1));}
                    if((i>0)&(i%2==0)){GAMES.Gradient(BM,255,255,100,255,255,255,W[0],T+H*i,W[6],T+H*(i+1));}

                    paint.setColor(Color.argb(255,128,0,0));
                    paint.setStyle(Paint.Style.STROKE);

                    // Seven W entries bound six columns: number, nick, "C", sex, city and rating.
                    for(j=0;j<=5;j++){
                        c.drawRect(W[j],H*i+T,W[j+1]+1,H*(i+1)+T+1, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);


                    if(i==0){BM=GAMES.MyWrite(BM,"№",P(20),Color.argb(255,128,0,0),W[0],W[1],H*i+T+F,(byte)4);
                        BM=GAMES.MyWrite(BM,GetStr("L_Ac1Nick_",W_L),P(20),Color.argb(255,128,0,0),W[1],W[2],H*i+T+F,(byte)4);
                        BM=GAMES.MyWrite(BM,"C",P(20),Color.argb(255,128,0,0),W[2],W[3],H*i+T+F,(byte)4);
                        BM=GAMES.MyWrite(BM,GetStr("L_Ac1Sex_",W_L),P(20),Color.argb(255,128,0,0),W[3],W[4],H*i+T+F,(byte)4);
                        BM=GAMES.MyWrite(BM,GetStr("L_Ac1City_",W_L),P(20),Color.argb(255,128,0,0),W[4],W[5],H*i+T+F,(byte)4);
                        BM=GAMES.MyWrite(BM,GetStr("L_AcRating_",W_L),P(20),Color.argb(255,128,0,0),W[5],W[6],H*i+T+F,(byte)4);}

                    boolean InfoG=true;

                    // An empty nick leaves that row blank, so a table with fewer than ten players
                    // ends in empty striped rows.
                    if((i>=1)){InfoG=(!GAMES.AcTop10[i].Nick.equals(""));}

                    InfoG = InfoGGood1 & InfoG;

                    if(i>=1){
                        if(InfoG){
                            BM=GAMES.MyWrite(BM,String.valueOf(i)+".",P(20),Color.RED,W[0],W[1],H*i+T+F,(byte)4);
                            BM=GAMES.MyWrite(BM,GAMES.AcTop10[i].Nick,P(20),Color.RED,W[1]+O,W[2],H*i+T+F,(byte)5);
                            BM=GAMES.MyWrite(BM,GAMES.AcTop10[i].Country,P(20),Color.RED,W[2]+O,W[3],H*i+T+F,(byte)5);
                            BM=GAMES.MyWrite(BM,GAMES.AcTop10[i].Sex,P(20),Color.RED,W[3],W[4],H*i+T+F,(byte)4);
                            BM=GAMES.MyWrite(BM,GAMES.AcTop10[i].City,P(20),Color.RED,W[4]+O,W[5],H*i+T+F,(byte)5);
                            BM=GAMES.MyWrite(BM,GAMES.PlusZero2(GAMES.AcTop10[i].Rating),P(20),Color.RED,W[5],W[6]-P(10),H*i+T+F,(byte)6);}

                        // When the top-10 read failed, every data row shows "No Connect" instead
                        // of player fields.
                        InfoG=(i>=1)&(!InfoGGood1);
                        if(InfoG){BM=GAMES.MyWrite(BM,"No Connect",P(20),Color.RED,W[1],W[2],H*i+T+F,(byte)6);}
                    }
                }
            }

            if(N==24) {
                boolean B1,B2,B3;

                BM=GAMES.MyWrite3D(BM,"DiDs",P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

                Bitmap.createBitmap(P(64),P(64), Bitmap.Config.ARGB_8888);
                ArL=BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                int x0=P(30);
                c.drawBitmap(ArL, null, new Rect(x0,P(85),x0+P(64),P(85)+P(64)),  paint);

                Bitmap.createBitmap(P(160),P(160), Bitmap.Config.ARGB_8888);
                ArL=BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                c.drawBitmap(ArL, null, new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)),  paint);

                BM=GAMES.MyWrite3D(BM,String.valueOf(GAMES.AcUser.R04),P(44),Color.YELLOW,0,Wi,P(170),(byte)4);

                B1=(GAMES.AcUser.R04>=GAMES.Price);
                B1=(GAMES.Price!=0)&B1&(GAMES.AcOpen>=2);
                B2=(!GAMES.LicOnLine)&B1;

                B3=(GAMES.AcOpen>=2);

                BM=DrawButton(BM,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1, GetStr("L_AcPopol_",W_L),"","","red",0,B3);
                BM=DrawButton(BM,aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2, GetStr("L_AcBuyLic_",W_L),"","","red",0,B2);


                // The three messages at P(370) are mutually exclusive: licence held, priced
                // licence, or Price zero. A negative Price without a licence shows none of them.
                if(GAMES.LicOnLine){BM=GAMES.MyWrite(BM,GetStr("L_AcDiDsBuyLic2_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
                B2=(!GAMES.LicOnLine)&(GAMES.Price>0);
                if(B2){BM=GAMES.MyWrite(BM,GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs",P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
                B2=(!GAMES.LicOnLine)&(GAMES.Price==0);
                if(B2){BM=GAMES.MyWrite(BM,GetStr("L_AcDiDsLicRd_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
            }

            // The Ok button is drawn last on every page so nothing covers it.
            BM=DrawButton(BM,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok","","","red",0,true);

            return BM;
        }
    }

}
