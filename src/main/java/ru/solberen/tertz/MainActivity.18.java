package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

public class MainActivity extends Activity {

    byte W_L=0;    //язык интерфейса, суффикс строковых ресурсов

    public class GraphicsView extends View
    {
        Bitmap BMKoloda1;

        int[] Ka;
        int[] Kb;
        int[] Kc;

        int Xa;
        int Xb;
        int Xc;

        float KK;

        byte GLog=0;
        byte O_BG=0;

        /**
         * Scans Mas[1..K] only; index 0 is never read, so Mas needs more than K elements. A K of 0
         * or less gives false.
         */
        public  boolean Inn(int K, int N1, int[] Mas) {
        boolean Result=false; int i;
        for(i=1;i<=K;i++) {if (Mas[i]==N1){Result=true; break;}}
        return Result;
    }

        /**
         * Treats 0 as an empty slot in a 1-based list of C entries; returns a new array of length
         * C+1.
         */
        public int[] Include(int C, int[] A, int B)
        {int i; int[] Result=new int[C+1]; Boolean Re;
            for (i=1;i<=C;i++)
            {   Result[i]=A[i];
            }
            Re=false;
            for(i=1;i<=C;i++)
            {  if (A[i]==B) Re=true;   }

            // If B is already there, or no slot is 0, the copy comes back unchanged, so B is
            // dropped when the list is full.
            if (Re==false)
            {
                for (i=1;i<=C;i++)
                {
                    if (Result[i]==0)
                    {
                        Result[i]=B;
                        return Result;
                    }
                }
            }
            return Result;
        }

        /**
         * Fixed to slots 1..121, so A needs at least 122 elements; every slot equal to B becomes
         * 0, not just the first.
         */
        public int[] Exclude(int[] A,int B)
        {
            int[] Result=new int[122];
            int i=0;
            for (i=1;i<=121;i++)
            {   Result[i]=A[i];
            }

            for (i=1;i<=121;i++)
            {
                if (A[i]==B) Result[i]=0;
            }

            return Result;
        }

        public Bitmap DrawPrognoz(Bitmap BMIn, int S1, int S2)
        {   String S;
            Canvas myCanvas = new Canvas(BMIn);
            Paint myPaint = new Paint();
                myPaint.setAntiAlias(true);
                myPaint.setDither(true);
                myPaint.setFilterBitmap(true);
                myCanvas.drawBitmap(BMKoloda1, null, new Rect(Xa+P(18)+P(1), Xb+P(54)+P(60)+P(10), Xa+P(18)+P(1)+P(58), Xb+P(54)+P(60)+P(10)+P(25)), myPaint);
                // The second box sits 30 units below the first (P(40) against P(10)) and has the
                // same 25-unit height.
                myCanvas.drawBitmap(BMKoloda1, null, new Rect(Xa+P(18)+P(1), Xb+P(54)+P(60)+P(40), Xa+P(18)+P(1)+P(58), Xb+P(54)+P(60)+P(40)+P(25)), myPaint);

                int color;

                myPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                S=String.valueOf(S1);
                color=Color.BLUE;
                BMIn=MyWrite(BMIn,S,P(12),color, Xa+P(18)+P(1), Xa+P(18)+P(1)+P(58), Xb+P(54)+P(60)+P(10)+P(17), (byte) 4);

                S=String.valueOf(S2);
                color=Color.BLUE;
                BMIn=MyWrite(BMIn,S,P(12),color, Xa+P(18)+P(1), Xa+P(18)+P(1)+P(58), Xb+P(54)+P(60)+P(40)+P(17), (byte) 4);

                // The three comparisons cover every case, so exactly one image is chosen.
                Bitmap  BM=null;
                if (S1>S2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.prognoz_co);
                if (S1<S2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.prognoz_me);
                if (S1==S2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.prognoz_ni);
                myCanvas.drawBitmap(BM, null, new Rect(Xc-P(15), Xb+P(54), Xc-P(15)+P(60), Xb+P(54)+P(60)), myPaint);
                return BMIn;
        }

        public Bitmap DrawErMan(Bitmap BMIn)
        {
            String S="";
            // A GLog outside 1..3 leaves S empty.
            if (GLog==1) S=getString(getResources().getIdentifier("L_Err1_"+W_L , "string",getPackageName()));
            if (GLog==2) S=getString(getResources().getIdentifier("L_Err2_"+W_L , "string",getPackageName()));
            if (GLog==3) S=getString(getResources().getIdentifier("L_Deb_Err3_"+W_L , "string",getPackageName()));
            // An O_BG outside 1..7 keeps red for both the shadow and the text.
            int MyColor=Color.RED;
            //тень текста
            if (O_BG==1) MyColor=Color.argb(255, 70, 0, 0);
            if (O_BG==2) MyColor=Color.argb(255, 0, 70, 0);
            if (O_BG==3) MyColor=Color.argb(255, 140, 70, 35);
            if (O_BG==4) MyColor=Color.argb(255, 70, 70, 0);
            if (O_BG==5) MyColor=Color.argb(255, 0, 70, 70);
            if (O_BG==6) MyColor=Color.argb(255, 0, 0, 70);
            if (O_BG==7) MyColor=Color.argb(255, 70, 0, 70);
            BMIn=MyWrite(BMIn,S,(int)(16*KK),MyColor, Ka[2], Kc[2], Kb[2]-(int)(72*KK),(byte)1);
            //сам текст, со сдвигом на 1
            if (O_BG==1) MyColor=Color.argb(255, 220, 0, 0);
            if (O_BG==2) MyColor=Color.argb(255, 0, 220, 0);
            if (O_BG==3) MyColor=Color.argb(255, 255, 128, 64);
            if (O_BG==4) MyColor=Color.argb(255, 220, 220, 0);
            if (O_BG==5) MyColor=Color.argb(255, 0, 220, 220);
            if (O_BG==6) MyColor=Color.argb(255, 0, 150, 220);
            if (O_BG==7) MyColor=Color.argb(255, 220, 0, 220);
            BMIn=MyWrite(BMIn,S,(int)(16*KK),MyColor, Ka[2]+1, Kc[2]+1, Kb[2]-(int)(72*KK)+1,(byte)1);
            return BMIn;
        }
    }

}
