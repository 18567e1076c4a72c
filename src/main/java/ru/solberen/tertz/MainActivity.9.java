package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity{

String NOCONNECT0="No Connect";
byte W_L=0;

public class GraphicsView extends View {

	Bitmap BMBG;
	Bitmap BMA29L,BMA29R,BMA29T,BMV29L,BMV29R,BMV29T,BMY29L,BMY29R,BMY29T;
	Bitmap BMR29L,BMR29R,BMR29T,BMG29L,BMG29R,BMG29T,BMN29L,BMN29R,BMN29T;
	Bitmap BMO29L,BMO29R,BMO29T,BMR00B,BMSvitok,BMPopupMenu,BMPopupClose;
	Bitmap BMClock,BMWTEarth,BMWTMan,BMWTWoman;
	Bitmap BMSayPl_B,BMSayPl_G,BMSayPl_R,BMSayPl_V,BMSayPl_Y;
	int Hi,Wi;
	private Paint paint;
	int[] Sa;
	int[] Sb; 
	int[] Sc; 
	int[] Sd;
	int aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1;
	int aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2;
	int aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1;
	int aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2;
	int aWTSv,bWTSv,cWTSv,dWTSv;
	int aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn,aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc,aReadWTLo,bReadWTLo,cReadWTLo,dReadWTLo;
	float KK;
	
	String[][] Cham;
	/*Cham[1-3][1]-местные НИКИ
	 * Cham[1-3][2]-местные Очки
	 */
	
	
	public Bitmap MyWrite (Bitmap BMIn,String S,int Size,int MyColor,int x1,int x2,int y,byte Kak) {
	    Canvas c = new Canvas(BMIn);
	    paint=new Paint();
	    paint.setAntiAlias(true);
	    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	    paint.setTextSize(Size);
	    paint.setColor(MyColor);
	    Rect bounds = new Rect(0,0,0,0); //размер текста
	    paint.getTextBounds(S, 0, S.length(), bounds); 
	    if (Kak==1) {c.drawText(S,(x2-x1-bounds.width())/2+x1,bounds.height()+y,paint);}
	    if (Kak==2) {c.drawText(S,x1,bounds.height()+y,paint);}
	    if (Kak==3) {c.drawText(S,x2-bounds.width(),bounds.height()+y,paint);}
	    if (Kak==4) {c.drawText(S,(x2-x1-bounds.width())/2+x1,y,paint);}
	    if (Kak==5) {c.drawText(S,x1,y,paint);}
	    if (Kak==6) {c.drawText(S,x2-bounds.width(),y,paint);}
	    return BMIn;
	}
	   
	/**
	 * A colour not listed gets the dark red shadow. The shadow is offset by 2 px right and down.
	 */
	public Bitmap MyWrite3D (Bitmap BMIn,String S,int Size,int MyColor,int x1,int x2,int y,byte Kak) {
		int Col=Color.argb(255, 0x80, 0, 0);
		if (MyColor==Color.RED) Col=Color.argb(255, 0x80, 0, 0);
		if (MyColor==Color.GREEN) Col=Color.argb(255, 0, 0x80, 0);
	    if (MyColor==Color.YELLOW) Col=Color.argb(255, 0x80, 0x80, 0);
	    if (MyColor==Color.CYAN) Col=Color.argb(255,  0, 0x80, 0x80);
	    if (MyColor==Color.BLUE) Col=Color.argb(255,  0, 64, 128);
	    // shadow first, then the text itself
	    BMIn=MyWrite(BMIn,S,Size,Col,x1+2,x2+2,y+2,Kak);
	    BMIn=MyWrite(BMIn,S,Size,MyColor,x1,x2,y,Kak);
	    return BMIn;
	}

	/**
	 * W1 and H1 are the right and bottom edges, not sizes. An unknown Col falls back to the red
	 * bitmaps.
	 */
	public Bitmap DrawButton(Bitmap BMIn,int x,int y,int W1,int H1,String S1,String S2,String S3,String Col,int Flag,boolean Enabled) {
	    int W=W1-x;
	    int H=H1-y;
	    Canvas c = new Canvas(BMIn);
	    Bitmap BMLL=BMR29L;
	    Bitmap BMRR=BMR29R;
	    Bitmap BMTT=BMR29T;
	    if (Col.equals("red")==true) {BMLL=BMR29L; BMRR=BMR29R; BMTT=BMR29T;}
	    if (Col.equals("navy")==true) {BMLL=BMN29L; BMRR=BMN29R; BMTT=BMN29T;}
	    if (Col.equals("violet")==true) {BMLL=BMV29L; BMRR=BMV29R; BMTT=BMV29T;}
	    if (Col.equals("aqua")==true) {BMLL=BMA29L; BMRR=BMA29R; BMTT=BMA29T;}
	    if (Col.equals("orang")==true) {BMLL=BMO29L; BMRR=BMO29R; BMTT=BMO29T;}
	    if (Col.equals("green")==true) {BMLL=BMG29L; BMRR=BMG29R; BMTT=BMG29T;}
	    if (Col.equals("yellow")==true) {BMLL=BMY29L; BMRR=BMY29R; BMTT=BMY29T;}
	    Paint paint=new Paint();
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	    paint.setFilterBitmap(true);
	    int j;
	    // The end caps are H/3 wide, rounded up to even, for example H=45 gives 15 and then 16.
	    // The middle bitmap is stretched between the two caps.
	    j=(int)((H)/3);
	    if (j%2==1) j=j+1;
	    c.drawBitmap(BMLL, null,new Rect(x,y,x+j,y+H), paint);
	    c.drawBitmap(BMRR, null,new Rect(x+W-j*1,y,x+W,y+H), paint);
	    c.drawBitmap(BMTT, null,new Rect(x+j,y,x+W-j,y+H), paint);
	    paint.setAntiAlias(true);
	    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	    float F=15*KK;
	    paint.setTextSize(F);
	    // F is reused as 0.6 of the text size, an approximate glyph height for vertical centring.
	    // Example: H=50 and size 20 give F=12 and a baseline at y+31.
	    F=6*F/10;
	    if (Enabled==true) {
	    	paint.setColor(Color.YELLOW);
	    } else {
	    	paint.setColor(Color.LTGRAY);
	    }
	    Rect bounds = new Rect(0,0,0,0); //размер текста
	    if (Flag==0) {
	    	paint.getTextBounds(S1, 0,S1.length(), bounds); 
	    	c.drawText(S1,(W-bounds.width())/2+x,y+F+(H-F)/2,paint);
	    }
	    // This white overrides the Enabled colour, so Flag 1 looks the same when disabled.
	    if (Flag==1) {
	    	 paint.setColor(Color.WHITE);
	    	 paint.getTextBounds(S2, 0, S2.length(), bounds); 
	    	 c.drawText(S1,x+P(40),y+F+(H-F)/2,paint);
	    	 c.drawText(S2,x+W-P(40)-bounds.width(),y+F+(H-F)/2,paint);
	    }
	    // Three columns: S1 on the left, S3 flush right, and S2 right-aligned further in.
	    if (Flag==2) {
	    	if (Col.equals("aqua")==true) paint.setColor(Color.WHITE);
	    	if (Col.equals("navy")==true) paint.setColor(Color.CYAN);
	    	paint.getTextBounds(S2, 0, S2.length(), bounds); 
	    	c.drawText(S1,x+30*KK,y+F+(H-F)/2,paint);
	    	c.drawText(S2,x+W-100*KK-bounds.width(),y+F+(H-F)/2,paint);
	    	paint.getTextBounds(S3, 0, S3.length(), bounds); 
	    	c.drawText(S3,x+W-30*KK-bounds.width(),y+F+(H-F)/2,paint);
	    }
	    return BMIn;
	}
    
	public Bitmap SayPlayers (Bitmap BMIn,String WSay,String WColor,int Wh) {
		// An empty WSay leaves the bitmap untouched. An unknown WColor draws the text without a
		// bubble.
		if (WSay.equals("")==false) {
			Canvas c = new Canvas(BMIn);
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			if (WColor.equals("b")==true) c.drawBitmap(BMSayPl_B,null,new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]),paint);
			if (WColor.equals("g")==true) c.drawBitmap(BMSayPl_G,null,new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]),paint);
			if (WColor.equals("r")==true) c.drawBitmap(BMSayPl_R,null,new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]),paint);
			if (WColor.equals("y")==true) c.drawBitmap(BMSayPl_Y,null,new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]),paint);
			if (WColor.equals("o")==true) c.drawBitmap(BMSayPl_V,null,new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]),paint);
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			float F=12*KK;
			paint.setTextSize(F);
			paint.setColor(Color.WHITE);
			Rect bounds = new Rect(0,0,0,0); //размер текста
			paint.getTextBounds(WSay, 0, WSay.length(), bounds); 
		    // The size shrinks from 12 to 10 to 8 until the width fits; at 8 the text is drawn
		    // even if it is still wider.
		    if (bounds.width()>150*KK) {
		    	F=10*KK;
		    	paint.setTextSize(F);
				paint.getTextBounds(WSay, 0, WSay.length(), bounds); 
		    }
	        if (bounds.width()>150*KK) {
	        	F=8*KK;
	        	paint.setTextSize(F);
	        	paint.getTextBounds(WSay, 0, WSay.length(), bounds); 
	        }
	        c.drawText(WSay,Sa[Wh]+(Sc[Wh]-Sa[Wh]-bounds.width())/2,
				           Sb[Wh]+(Sd[Wh]-Sb[Wh]-bounds.height())/2+bounds.height()+(-1),paint);
			}
		return BMIn;
		}

	
	public Bitmap Popup (Bitmap BMIn) {
	    Canvas c = new Canvas(BMIn);
	    Paint paint =new Paint();
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	    paint.setFilterBitmap(true);
	    // The backing plates go first so the icons land on top of them.
	    c.drawBitmap(BMR00B,null,new Rect(aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1),paint);
	    c.drawBitmap(BMR00B,null,new Rect(aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1),paint);
	    c.drawBitmap(BMPopupMenu,null,new Rect(aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2),paint);
	    c.drawBitmap(BMPopupClose,null,new Rect(aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2),paint);	    
	    return BMIn;
		}

	 public Bitmap DrawMW (Bitmap BMIn,String S,int x1,int y1,int x2,int y2) {
			    Canvas c = new Canvas(BMIn);
			    Paint paint =new Paint();
			    paint.setAntiAlias(true);
			    paint.setDither(true);
			    paint.setFilterBitmap(true);
			    // Only "M" or "W" draw anything.
			    if (S.equals("M")==true) c.drawBitmap(BMWTMan,null,new Rect(x1,y1,x2,y2),paint);
			    if (S.equals("W")==true) c.drawBitmap(BMWTWoman,null,new Rect(x1,y1,x2,y2),paint);	    
			    return BMIn;
				}
	 
	 
	public Bitmap DrawReadWT (Bitmap BMIn,byte State) {
	    Canvas c = new Canvas(BMIn);
	    Paint paint=new Paint();
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	    paint.setFilterBitmap(true);
	    c.drawBitmap(BMBG, null,new Rect(0,0,Wi,Hi), paint);
	    Matrix matrix = new Matrix();
	    matrix.postRotate(90);
	    // This is a rotated temporary copy, recycled as soon as it is drawn.
	    Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(),BMSvitok.getHeight(), matrix, true); 
	    c.drawBitmap(Sv, null,new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
		Sv.recycle();
		//Positions
		if (GAMES.ShowWindows!=1 & GAMES.ShowWindows!=2 & GAMES.ShowWindows!=3) GAMES.ShowWindows=2;
		//Помещаем конечки
		aReadWTLo=aWTSv+P(175)-P(40);
		bReadWTLo=bWTSv+P(50);
		cReadWTLo=aWTSv+P(175);
		dReadWTLo=bWTSv+P(50)+P(40);
		aReadWTAn=cWTSv-P(175)-P(40);
		bReadWTAn=bWTSv+P(50);
		cReadWTAn=cWTSv-P(175);
		dReadWTAn=bWTSv+P(50)+P(40);
		aReadWTAc=cWTSv-P(125)-P(40);
		bReadWTAc=bWTSv+P(50);
		cReadWTAc=cWTSv-P(125);
		dReadWTAc=bWTSv+P(50)+P(40);
		//rysuem conechki
		Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.medal3);
		c.drawBitmap(BM, null,new Rect(aReadWTLo,bReadWTLo,cReadWTLo,dReadWTLo), paint);
		BM.recycle();
		BM = BitmapFactory.decodeResource(getResources(),R.drawable.and128);
		c.drawBitmap(BM, null,new Rect(aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn), paint);
		BM.recycle();
		BM = BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
		c.drawBitmap(BM, null,new Rect(aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc), paint);
		BM.recycle();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);
		paint.setStrokeWidth(P(2));
		// The red frame sits 3 units outside the selected icon.
		if (GAMES.ShowWindows==1) c.drawRoundRect(new RectF(aReadWTLo-P(3),bReadWTLo-P(3),cReadWTLo+P(3),dReadWTLo+P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows==2) c.drawRoundRect(new RectF(aReadWTAn-P(3),bReadWTAn-P(3),cReadWTAn+P(3),dReadWTAn+P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows==3) c.drawRoundRect(new RectF(aReadWTAc-P(3),bReadWTAc-P(3),cReadWTAc+P(3),dReadWTAc+P(3)), P(5), P(5), paint);
		//WORLD Top 10
		if (GAMES.ShowWindows!=1) {
			if (State==1) {
				c.drawBitmap(BMClock, null,new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)), paint);
				c.drawBitmap(BMWTEarth, null,new Rect(aWTSv+P(20),bWTSv+P(20),
				             aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);
				BMIn=MyWrite3D(BMIn,"WORLD TOP TEN",P(30),Color.BLUE,0,Wi,P(110),(byte)4);
			}
			if (State==2) {
				// WTGood is read after each GAMES call, so the count line and the table each show
				// the result of the call just before them.
				String K=GAMES.ServerReadKols(GAMES.ShowWindows);
				// The resource name is built from W_L, so an "L_WTAll_" string must exist for
				// every W_L value. Otherwise getIdentifier returns 0 and getString throws.
				if (GAMES.WTGood==true) BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_WTAll_"+W_L,"string",getPackageName()))+" "+K,P(20),Color.MAGENTA,0,Wi,bWTSv+P(320),(byte)1);
				if (GAMES.WTGood==false) BMIn=MyWrite(BMIn,NOCONNECT0,P(20),Color.MAGENTA,0,Wi,bWTSv+P(320),(byte)1);
				c.drawBitmap(BMWTEarth, null,new Rect(aWTSv+P(20),bWTSv+P(20),
				                                      aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);
				BMIn=MyWrite3D(BMIn,"WORLD TOP TEN",P(30),Color.BLUE,0,Wi,bWTSv+P(80),(byte)4);
				GAMES.ServerReadTop10(GAMES.ShowWindows);
				//T to screen
				if (GAMES.WTGood==true) {
					int n;
					// Entries are indexed 1..10, so the GAMES arrays need at least 11 slots. A "#"
					// nick marks an empty slot.
					for (n=1;n<=10;n++) { 
						if (GAMES.WTNick[n].equals("#")==false) {
							// Row n has its baseline at P(n*22+90) below the scroll top: n=1 gives
							// 112, and n=10 gives 310.
							BMIn=MyWrite(BMIn,String.valueOf(GAMES.WTPlace[n])+".",P(16),Color.RED,aWTSv+P(90),Wi,bWTSv+P(n*22+90),(byte)5);
							// The icon is 18 units tall, with its top 15 units above the row
							// baseline.
							BMIn=DrawMW(BMIn,GAMES.WTR07[n],aWTSv+P(120),bWTSv+P(n*22+90-15),aWTSv+P(138),bWTSv+P(n*22+90-15+18));
							BMIn=MyWrite(BMIn,String.valueOf(GAMES.WTNick[n]+" "),P(16),Color.RED,aWTSv+P(140),Wi,bWTSv+P(n*22+90),(byte)5);
							BMIn=MyWrite(BMIn,String.valueOf(GAMES.WTCountry[n]+" "),P(16),Color.RED,aWTSv+P(280),Wi,bWTSv+P(n*22+90),(byte)5);
							BMIn=MyWrite(BMIn,String.valueOf(GAMES.WTCity[n]+" "),P(16),Color.RED,aWTSv+P(440),Wi,bWTSv+P(n*22+90),(byte)5);
							BMIn=MyWrite(BMIn,String.valueOf(GAMES.WTScore[n]+" "),P(16),Color.RED,P(0),cWTSv-P(95),bWTSv+P(n*22+90),(byte)6);
						}
					}
				}
				if (GAMES.WTGood==false) {
					BMIn=MyWrite(BMIn,NOCONNECT0,P(20),Color.RED,0,Wi,bWTSv+P(170),(byte)1);
				}
			}
		
		}
		//Local Top 3
		if (GAMES.ShowWindows==1) {
			BMIn=MyWrite3D(BMIn,"LOCAL TOP 3",P(30),Color.BLUE,0,Wi,P(110),(byte)4);
			// Rows 1-3 of Cham are drawn. With Kak 5, x2 is unused.
			BMIn=MyWrite(BMIn,Cham[1][1],P(32),Color.RED,aWTSv+P(120),0,bWTSv+P(160),(byte)5);
			BMIn=MyWrite(BMIn,Cham[2][1],P(32),Color.RED,aWTSv+P(120),0,bWTSv+P(230),(byte)5);
			BMIn=MyWrite(BMIn,Cham[3][1],P(32),Color.RED,aWTSv+P(120),0,bWTSv+P(300),(byte)5);
			//text virovnen po krainim prawim krayu
			BMIn=MyWrite(BMIn,Cham[1][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(160),(byte)6);
			BMIn=MyWrite(BMIn,Cham[2][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(230),(byte)6);
			BMIn=MyWrite(BMIn,Cham[3][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(300),(byte)6);
		}
		return BMIn;
		}
}



}
