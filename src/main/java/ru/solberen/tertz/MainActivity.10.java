package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	String NOCONNECT0 = "No Connect";	
	byte W_L = 0; 	 // language index passed to GetStr
	public class GraphicsView extends View {
		Bitmap BMBG;
		Bitmap BMClock;
		Bitmap BMSvitok;
		Bitmap BMStat;
		int Wi;
		int Hi;
		int aWTSv;
		int bWTSv;
		int cWTSv;
		int dWTSv;
		int aBtnLike;
		int bBtnLike;
		int cBtnLike;
		int dBtnLike;
		int xBtnEr;
		int yBtnEr;
		boolean OWasLike;

		/**
		 * Paints the stats screen onto BMIn. State 1 adds a clock, state 2 fetches and lists the
		 * stats, and any other value leaves only the background, scroll and title.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			// The scroll image is drawn turned 90 degrees. The rotated copy is made on every call
			// and recycled once it has been drawn.
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null,new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
			Sv.recycle();
			c.drawBitmap(BMStat, null, new Rect(aWTSv + P(30),bWTSv + P(30),aWTSv + P(30) + P(40),bWTSv + P(30) + P(40)), paint);
			BMIn = MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0, Wi,P(110), (byte) 4);
			if (State == 1) {
				c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15),P(200),Wi / 2 + P(15),P(200) + P(30)), paint);
			}
			if (State == 2){
				// WTGood is read only after this call, so the fetch must stay first.
				GAMES.ServerReadStat();
				if (GAMES.WTGood) {
					// Eight rows spaced P(22) apart, from bWTSv+P(112) to bWTSv+P(266). Labels
					// start at aWTSv+P(100), and values use cWTSv-P(115) as their bound.
					BMIn = MyWrite(BMIn, GetStr("L_Stat1_", W_L), P(16), Color.RED, aWTSv + P(100), Wi,bWTSv + P(112), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat2_", W_L), P(16), Color.RED, aWTSv + P(100),Wi, bWTSv + P(134),(byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat3_", W_L), P(16), Color.rgb(0, 128, 0),aWTSv + P(100), Wi,bWTSv + P(156),(byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat4_", W_L), P(16),Color.rgb(0, 128, 0),aWTSv + P(100), Wi, bWTSv + P(178), (byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat5_", W_L), P(16), Color.BLUE, aWTSv + P(100),Wi, bWTSv + P(200),(byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat6_", W_L), P(16), Color.BLUE, aWTSv + P(100),Wi, bWTSv + P(222),(byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat7_", W_L), P(16), Color.BLUE, aWTSv + P(100),Wi, bWTSv + P(244),(byte) 5);
					BMIn = MyWrite(BMIn, GetStr("L_Stat8_", W_L), P(16), Color.BLUE, aWTSv + P(100),Wi, bWTSv + P(266), (byte) 5);
					BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat1), P(16),Color.RED, 0 ,cWTSv - P(115), bWTSv + P(112),(byte) 6);
					BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat2), P(16),Color.RED, 0 ,cWTSv - P(115), bWTSv + P(134),(byte) 6);
					BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat3), P(16),Color.rgb(0, 128, 0), 0 ,cWTSv - P(115), bWTSv + P(156),(byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat4, P(16),Color.rgb(0, 128, 0), 0 ,cWTSv - P(115), bWTSv + P(178),(byte) 6);
					BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[1]), P(16),Color.BLUE, 0 ,cWTSv - P(115), bWTSv + P(200),(byte) 6);
					BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[2]), P(16),Color.BLUE, 0 ,cWTSv - P(115), bWTSv + P(222),(byte) 6);
					BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[3]), P(16),Color.BLUE, 0 ,cWTSv - P(115), bWTSv + P(244),(byte) 6);
					BMIn = MyWrite(BMIn, String.valueOf(GAMES.Stat[4]), P(16),Color.BLUE, 0 ,cWTSv - P(115), bWTSv + P(266),(byte) 6);
					// The like button is enabled only while OWasLike is false.
					BMIn = DrawButton(BMIn,aBtnLike, bBtnLike, cBtnLike, dBtnLike, GetStr("L_Like_", W_L), "", "", "red", 0, !OWasLike);					
				}
				else {
					BMIn = MyWrite(BMIn, NOCONNECT0, P(20),Color.RED, 0 , Wi, bWTSv + P(170),(byte) 1);
				}
			}
			return BMIn;
		}
		public Bitmap DrawError(Bitmap BMIn) {
			// Uses fixed pixels, not P(). The 190-wide button is centred, so Wi=480 gives
			// x=145..335. The bounds are stored in fields and reset on every draw.
			xBtnEr=(Wi-190)/2;
			yBtnEr=120;
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);
			// getIdentifier gives 0 for a missing name, and getString then throws
			// Resources.NotFoundException.
			BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("error1", "string",getPackageName())),14,Color.YELLOW,0,Wi,30,(byte)1);
			BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("error2", "string",getPackageName())),14,Color.YELLOW,0,Wi,55,(byte)1);
			BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("error3", "string",getPackageName())),14,Color.YELLOW,0,Wi,80,(byte)1);			
			BMIn=DrawButton(BMIn,xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29,"Ok","","","red",0,true);
			return BMIn;
		}			
	}
}
