package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

// Drawing code of the graphics view for the advert panels, the player tables and the deck.
// Members used here but declared elsewhere in this class:
//   public int P(int x)
//   public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
//   public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
//   public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled)
public class MainActivity extends Activity {
	byte W_L=0;
	
	public class GraphicsView extends View {
		private Paint paint;
		int Kon[];
		Bitmap BMBG;
		Bitmap BMTablo;
		Bitmap BMRamka;
		Bitmap BMAdv1;
		Bitmap BMAdv2;
		Bitmap BMAdv3;
		Bitmap BMAdv4;
		Bitmap BMHandR;
		Bitmap BMHandU;
		Bitmap BMKoloda1;
		Bitmap BMKoloda2;
		float KK;
		int Hi;
		int Wi;
		byte Pula;
		int NPlayer;
		byte N_G=83;
		byte MaxKons=20;
		int M1=-1000000;
		
		int aBtnExit=325;
		int bBtnExit=400;
		int cBtnExit=475;
		int dBtnExit=429;

		int Ta[];
		int Tb[];
		int Tc[];
		int Za,Zb,Zc,Zd; 
		int aAdv1Pic,bAdv1Pic,cAdv1Pic,dAdv1Pic;
		int aAdv2Pic,bAdv2Pic,cAdv2Pic,dAdv2Pic;
		int aAdv3Pic,bAdv3Pic,cAdv3Pic,dAdv3Pic;
		int aAdv4Pic,bAdv4Pic,cAdv4Pic,dAdv4Pic;
		int aAdv1But,bAdv1But,cAdv1But,dAdv1But;
		int aAdv2But,bAdv2But,cAdv2But,dAdv2But;
		int aAdv3But,bAdv3But,cAdv3But,dAdv3But;
		int aAdv4But,bAdv4But,cAdv4But,dAdv4But;
		
		//очередной перерисовщик экрана-----------------------------------------
		public Bitmap DrawAdvR(Bitmap BMIn){int MyWidth=Wi;
			int MyHeight=Hi;
			Canvas g2 = new Canvas(BMIn);
			Paint pnt = new Paint();
			pnt.setAntiAlias(true);
			pnt.setDither(true);
			pnt.setFilterBitmap(true);

			// The background is drawn first so the panels and buttons painted after it sit on top.
			g2.drawBitmap(BMBG, null, new Rect(0, 0, MyWidth, MyHeight), pnt);
			
			
			
			// The string resource names are built from the W_L suffix. If the name does not exist,
			// getIdentifier returns 0 and getString throws Resources.NotFoundException.
			BMIn=MyWrite3D(BMIn,getString(getResources().getIdentifier("L_AdvR_"+W_L,"string", getPackageName())), (int)(30*KK),0xFFFFff00,0,Wi,P(20),(byte)1);
				
				g2.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic,bAdv1Pic,cAdv1Pic,dAdv1Pic), pnt);
				// MyWrite, MyWrite3D and DrawButton return a bitmap, so the result is stored back
				// in BMIn for later steps.
				BMIn=DrawButton(BMIn, aAdv1But, bAdv1But, cAdv1But, dAdv1But, getString(getResources().getIdentifier("L_Adv1_"+W_L,"string", getPackageName())), "","","red",0,true);
				g2.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic,bAdv2Pic,cAdv2Pic,dAdv2Pic), pnt);
				BMIn=DrawButton(BMIn, aAdv2But, bAdv2But, cAdv2But, dAdv2But, getString(getResources().getIdentifier("L_Adv2_"+W_L,"string", getPackageName())), "","","red",0,true);
				g2.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic,bAdv3Pic,cAdv3Pic,dAdv3Pic), pnt);
				BMIn=DrawButton(BMIn, aAdv3But, bAdv3But, cAdv3But, dAdv3But, getString(getResources().getIdentifier("L_Adv3_"+W_L,"string", getPackageName())), "","","red",0,true);
				g2.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic,bAdv4Pic,cAdv4Pic,dAdv4Pic), pnt);
				BMIn=DrawButton(BMIn, aAdv4But, bAdv4But, cAdv4But, dAdv4But, getString(getResources().getIdentifier("L_Adv4_"+W_L,"string", getPackageName())), "","","red",0,true);
			
			BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit, "Ok", "","","red",0,true);


			return BMIn; 	
			}


		
		
		//очередной перерисовщик экрана-----------------------------------------
		public Bitmap TablizaN1(Bitmap BMIn){
			Canvas g2 = new Canvas(BMIn);
			Paint pnt = new Paint();
			pnt.setAntiAlias(true);
			pnt.setDither(true);
			pnt.setFilterBitmap(true);
				
			g2.drawBitmap(BMRamka, null, new Rect(Za,Zb,Zc,Zd), pnt);
			
			String S="";
			S=S+Kon[NPlayer];
			// While GAMES.AcGameOn is set, the round shown comes from the zero-based KonL plus
			// one, replacing Kon[NPlayer].
			if (GAMES.AcGameOn) S=""+(CARDS0.AcGame.KonL+1);
				S=getString(getResources().getIdentifier("L_KonM_"+W_L,"string", getPackageName()))+": "+S+"/"+MaxKons;
				BMIn=MyWrite(BMIn, S,(int)(16*KK),0xFFFF0000,Za,Zc,Zb+P(40),(byte)4);
				S=getString(getResources().getIdentifier("L_Pula_"+W_L,"string", getPackageName()))+" "+Pula;
				BMIn=MyWrite(BMIn, S,(int)(16*KK),0xFF0000FF,Za,Zc,Zb+P(60),(byte)4);
			
			return BMIn; 		
		}
		
		public Bitmap TabPlayers(Bitmap BMIn,byte wh, boolean Ruka, int Verh1,int Niz1,int Niz2,int Niz3){
			Canvas g2 = new Canvas(BMIn);
			Paint pnt = new Paint();
			pnt.setAntiAlias(true);
			pnt.setDither(true);
			pnt.setFilterBitmap(true);

			// wh indexes Ta, Tb and Tc, so it must be a valid index into all three arrays.
			g2.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);
			Color.argb(255,0,0,128);
			// The hand marker exists only for seats 1 to 4. Seats 1 and 2 use the 30x20 BMHandR,
			// and seats 3 and 4 use the 20x30 BMHandU.
			if ((wh==1)&Ruka) { 
				g2.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int)(62*KK), Tb[wh]+(int)(55*KK), Ta[wh]+(int)(62*KK)+(int)(30*KK), Tb[wh]+(int)(55*KK)+(int)(20*KK)), pnt);
				}
			if ((wh==2)&Ruka) { 
				g2.drawBitmap(BMHandR, null, new Rect(Ta[wh]+(int)(62*KK), Tb[wh]+(int)(55*KK), Ta[wh]+(int)(62*KK)+(int)(30*KK), Tb[wh]+(int)(55*KK)+(int)(20*KK)), pnt);
				}
			if ((wh==3)&Ruka) {
				g2.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int)(67*KK), Tb[wh]+(int)(50*KK), Ta[wh]+(int)(67*KK)+(int)(20*KK), Tb[wh]+(int)(50*KK)+(int)(30*KK)), pnt);
				}
			if ((wh==4)&Ruka) { 
				g2.drawBitmap(BMHandU, null, new Rect(Ta[wh]+(int)(67*KK), Tb[wh]+(int)(50*KK), Ta[wh]+(int)(67*KK)+(int)(20*KK), Tb[wh]+(int)(50*KK)+(int)(30*KK)), pnt);
				}
			
			
		
			// M1 is a sentinel value. Any number equal to it is left undrawn, so a real value of
			// -1000000 can never be shown.
			if (Verh1!=M1){
				String T="";
				// Positive values get a "+" prefix. Zero and negative values are printed as they
				// are.
				if (Verh1>0) T="+"+Verh1; else T=""+Verh1;
				BMIn=MyWrite(BMIn, T,(int)(20*KK),Color.argb(255,255,0,0),Ta[wh],Tc[wh],Tb[wh]+(int)(22*KK),(byte)1);}
			if (Niz1!=M1) BMIn=MyWrite(BMIn, ""+Niz1,(int)(18*KK),Color.argb(255,0,0,255),Ta[wh]+(int)(10*KK),Ta[wh]+(int)(55*KK),Tb[wh]+(int)(58*KK),(byte)1);
			if (Niz2!=M1) BMIn=MyWrite(BMIn, ""+Niz2,(int)(18*KK),Color.argb(255,255,0,255),Ta[wh],Tc[wh],Tb[wh]+(int)(58*KK),(byte)1);
			if (Niz3!=M1) BMIn=MyWrite(BMIn, ""+Niz3,(int)(18*KK),Color.argb(255,0,128,0),Ta[wh]+(int)(105*KK),Ta[wh]+(int)(140*KK),Tb[wh]+(int)(58*KK),(byte)1);
			return BMIn;
			}
		
		
		
		public Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa,int LoXb,int LoXc,int LoXd,byte LoOch, String LoKoz, byte LN_G){
			boolean NoWas;
			byte wy=40;
			byte kk=0;
			int Niz[]=new int[7];
			int Ver[]=new int[7];
			
			// A value of 100 for LoOch skips all deck drawing, and BMIn comes back unchanged.
			if (LoOch!=100){
				// Niz[i]..Ver[i] is the range of kk for which i card backs are stacked below the
				// counter box. Only games 30, 37, 38 and 83 set these ranges. In every other game
				// all entries stay 0.
				if (LN_G==(byte)30){
					Niz[1]=2;Ver[1]=5;Niz[2]=6;Ver[2]=10;Niz[3]=11;Ver[3]=15;Niz[4]=16;Ver[4]=20;Niz[5]=21;Ver[5]=25;Niz[6]=26;Ver[6]=30;}				
				if (LN_G==(byte)37){
					Niz[1]=2;Ver[1]=5;Niz[2]=6;Ver[2]=10;Niz[3]=11;Ver[3]=15;Niz[4]=16;Ver[4]=20;Niz[5]=21;Ver[5]=25;Niz[6]=26;Ver[6]=30;}				
				if (LN_G==(byte)38){
					Niz[1]=2;Ver[1]=8;Niz[2]=9;Ver[2]=16;Niz[3]=17;Ver[3]=24;Niz[4]=25;Ver[4]=32;Niz[5]=33;Ver[5]=40;Niz[6]=41;Ver[6]=48;}				
				// For game 83, kk of 2..4 draws one back and kk of 13..14 draws six. A kk above 14
				// draws no stacked backs.
				if (LN_G==(byte)83){
					Niz[1]=2;Ver[1]=4;Niz[2]=5;Ver[2]=6;Niz[3]=7;Ver[3]=8;Niz[4]=9;Ver[4]=10;Niz[5]=11;Ver[5]=12;Niz[6]=13;Ver[6]=14;}				

				Canvas g2 = new Canvas(BMIn);
				Paint pnt = new Paint();
				pnt.setAntiAlias(true);
				pnt.setDither(true);
				pnt.setFilterBitmap(true);	
				
				// number of cards left in the deck
				if ((LN_G==(byte)36)|(LN_G==(byte)4)|(LN_G==(byte)10)|(LN_G==(byte)15)|(LN_G==(byte)16)|(LN_G==(byte)30)|(LN_G==(byte)33)|(LN_G==(byte)34)) kk=(byte) (36-LoOch+1);
				if (LN_G==(byte)8) kk=(byte)(24-LoOch+1);
				if ((LN_G==(byte)83)|(LN_G==(byte)32)|(LN_G==(byte)37)) kk=(byte) (32-LoOch+1);
				if (LN_G==(byte)38) kk=(byte)(64-LoOch+1);
				if (LN_G==(byte)39) kk=(byte)(48-LoOch+1);
				// In game 36, "##" marks the absence of a face-up card, so that slot is taken off
				// the count.
				if ((LN_G==(byte)36)&Op.equals("##")) {kk=(byte)(kk-1);}

				//рубашки - рисуем
				if (kk>=1){
					g2.drawBitmap(BMKoloda1, null, new Rect(P(18)+LoXa, P(1)+LoXb, P(18)+LoXa+P(58), P(1)+LoXb+P(25)), pnt);
				//картинку и текст наверх
				if ((N_G!=(byte)4)&(N_G!=(byte)32)&(N_G!=(byte)36)&(N_G!=(byte)37)&(N_G!=(byte)38)&(N_G!=(byte)39)&(N_G!=(byte)83)){
					//картинку наверх
					BMIn=CARDS.Card_W(BMIn,Op, P(12)+LoXa,P(wy)+LoXb);
				}
				
				}//end of if
						
						
			// This shows up to three face-up cards by how many of Op, Op2Kh and Op3Kh are not
			// "##". Each extra card shifts the fan left by P(6).
			if ((kk>=1)&((((LN_G==(byte)4)|(LN_G==(byte)36)|(LN_G==(byte)37)|(N_G==(byte)38)|(N_G==(byte)39))|(N_G==(byte)83)))){
				  NoWas=true;
				  if ((Op.equals("##")&NoWas&Op2Kh.equals("##"))&Op3Kh.equals("##")) NoWas=false;
				  if ((!Op.equals("##")&NoWas&Op2Kh.equals("##"))&Op3Kh.equals("##")) {NoWas=false;
					  BMIn=CARDS.Card_W(BMIn,Op,P(12)+LoXa,P(wy)+LoXb);}
				  
				  if ((NoWas&!Op.equals("##")&!Op2Kh.equals("##"))&Op3Kh.equals("##")) {NoWas=false;
					  BMIn=CARDS.Card_W(BMIn,Op,P(18)+LoXa,P(wy)+LoXb);
					  BMIn=CARDS.Card_W(BMIn,Op2Kh,P(6)+LoXa,P(wy)+LoXb);}
				  if ((NoWas&!Op.equals("##")&!Op2Kh.equals("##"))&!Op3Kh.equals("##")) {
				  BMIn=CARDS.Card_W(BMIn,Op,P(24)+LoXa,P(wy)+LoXb);
				  BMIn=CARDS.Card_W(BMIn,Op2Kh,P(12)+LoXa,P(wy)+LoXb);
				  BMIn=CARDS.Card_W(BMIn,Op3Kh,P(0)+LoXa,P(wy)+LoXb);
				  }
				}//endof if


			// The ranges do not overlap, so at most one of these blocks runs. Each back is placed
			// P(3) higher than the one before.
			if ((kk>=Niz[6])&(kk<=Ver[6])) {
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(100)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(97)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(94)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(91)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(88)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(85)+LoXb);
				}
			if ((kk>=Niz[5])&(kk<=Ver[5])) {
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(100)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(97)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(94)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(91)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(88)+LoXb);
				}
			if ((kk>=Niz[4])&(kk<=Ver[4])) {
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(100)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(97)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(94)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(91)+LoXb);
				}
			if ((kk>=Niz[3])&(kk<=Ver[3])) {
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(100)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(97)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(94)+LoXb);
				}
			if ((kk>=Niz[2])&(kk<=Ver[2])) {
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(100)+LoXb);
				BMIn=CARDS.Card_BR(BMIn,LoXa,P(97)+LoXb);
				}
			if ((kk>=Niz[1])&(kk<=Ver[1])) BMIn=CARDS.Card_BR(BMIn,LoXa,P(100)+LoXb);
			
			
			// The empty-deck picture is shown for kk of 0 or less. A trump suit icon is overlaid
			// only when LoKoz is one of the four suit letters.
			if (kk<=0){//Колоды нет!
				g2.drawBitmap(BMKoloda2, null, new Rect(P(18)+LoXa, P(54)+LoXb, P(18)+LoXa+P(60), P(54)+LoXb+P(60)), pnt);
				if (LoKoz.equals("ч")) g2.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(P(38)+LoXa, P(72)+LoXb, P(38)+LoXa+P(24), P(72)+LoXb+P(24)), pnt);
				if (LoKoz.equals("б")) g2.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(P(38)+LoXa, P(72)+LoXb, P(38)+LoXa+P(24), P(72)+LoXb+P(24)), pnt);
				if (LoKoz.equals("к")) g2.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(P(38)+LoXa, P(72)+LoXb, P(38)+LoXa+P(24), P(72)+LoXb+P(24)), pnt);
				if (LoKoz.equals("п")) g2.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(P(38)+LoXa, P(72)+LoXb, P(38)+LoXa+P(24), P(72)+LoXb+P(24)), pnt);
			}else{
				/*Типа надпись*/
				pnt.setAntiAlias(true);
				pnt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				pnt.setTextSize(12*KK);
				pnt.setColor(Color.argb(255,0,0,255));
				Rect bounds = new Rect(0, 0, 0, 0); // координаты границ текста  
				String S="";
				S=S+kk;
				pnt.getTextBounds(S, 0, S.length(), bounds); // расчет границ прямоугольника  
				// The count is centred in the P(58) by P(25) back box. The baseline is the box top
				// plus the vertical slack divided by 2, plus the text height.
				g2.drawText(S,P(18)+LoXa+(P(58) - bounds.width()) / 2, P(1)+LoXb+(P(25) - bounds.height()) / 2+bounds.height(), pnt);
			}
			}//end of if((LoOch!=100)) {}
			return BMIn;
			}//end END of procedure Go_koloda;


	}//end of class GraphicsView
}
