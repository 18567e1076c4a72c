package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

public class MainActivity extends Activity {
	/**
	 * An inner (non-static) view, so it can call the activity's getString and getPackageName and
	 * read W_L and S_PlMore.
	 */
	public class GraphicsView extends View {


		/**
		 * The trump suit letter. It is appended to a rank letter to form a full card string, as in
		 * "Д"+Koz.
		 */
		String Koz;
		/**
		 * Declaration codes per player, indexed by Wh and changed only through Include with 121.
		 */
		int[][] WasCombin;
		/**
		 * The next free slot in KnowMan. It only grows.
		 */
		byte OchKnow;
		/**
		 * Both arrays are indexed by player number 1 or 2.
		 */
		int[] Geld, DSco;
		String[] KnowMan;
		/**
		 * Passed to TabPlayers in place of the award for the player who did not declare.
		 */
		int M1=-1000000;
 
		/**
		 * Records which declaration cards in Stol earn for player Wh (1 or 2), adds the points to
		 * DSco[Wh], shows the message and redraws the score table. Stol is read from index 1, and
		 * Stol[0] is never read. Every call reads Stol[1] to Stol[8], so Stol needs at least 9
		 * entries, none of them null.
		 */
		public Bitmap MakeComb(Bitmap BMIn, byte Wh, String[] Stol){
			int Skolko=0;
			// Each label is looked up by name with the W_L suffix. All eleven are fetched on every
			// call, so each must exist for the current W_L. A missing name gives id 0, and
			// getString then throws.
			String L_TertzMar = getString(getResources().getIdentifier("L_TertzMar_"+W_L, "string", getPackageName()));
			String L_Tertz200j = getString(getResources().getIdentifier("L_Tertz200j_"+W_L, "string", getPackageName()));
			String L_Tertz100q = getString(getResources().getIdentifier("L_Tertz100q_"+W_L, "string", getPackageName()));
			String L_Tertz100k = getString(getResources().getIdentifier("L_Tertz100k_"+W_L, "string", getPackageName()));
			String L_Tertz100a = getString(getResources().getIdentifier("L_Tertz100a_"+W_L, "string", getPackageName()));
			String L_TertzTer = getString(getResources().getIdentifier("L_TertzTer_"+W_L, "string", getPackageName()));
			String L_Tertz050 = getString(getResources().getIdentifier("L_Tertz050_"+W_L, "string", getPackageName()));
			String L_Tertz1005 = getString(getResources().getIdentifier("L_Tertz1005_"+W_L, "string", getPackageName()));
			String L_Tertz1006 = getString(getResources().getIdentifier("L_Tertz1006_"+W_L, "string", getPackageName()));
			String L_Tertz1007 = getString(getResources().getIdentifier("L_Tertz1007_"+W_L, "string", getPackageName()));
			String L_Tertz1008 = getString(getResources().getIdentifier("L_Tertz1008_"+W_L, "string", getPackageName()));
            // A marriage is the trump queen and king alone, with "##" at Stol[3]. Unlike the other
            // checks, this one compares whole card strings.
            if ((Stol[1].equals("Д" + Koz) & Stol[2].equals("К" + Koz)& Stol[3].equals("##"))) {
   				// Code 1 is the marriage. Codes 2..5 are the four-of-a-kind blocks below.
   				WasCombin[Wh]=Include(121, WasCombin[Wh], 1); // Марьяж +20 очков
				DSco[Wh]=DSco[Wh]+20; Skolko=20;
				BMIn=SayPlayers(BMIn, L_TertzMar, "o", Wh);
				// Only for player 2 are the shown cards added to KnowMan.
				if (Wh==2) {
   					// A card is appended only when Is_CrdX returns false, so KnowMan must have
   					// room for up to eight more cards per call.
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   				}
            }
            // Each check is a separate if rather than else-if, but the patterns exclude one
            // another: the "##" position, four equal ranks or distinct ranks in a run. So at most
            // one block adds points, and Skolko ends as that award or 0.
            if ((Stol[1].substring(0,1).equals("Д")) & (Stol[2].substring(0,1).equals("Д")) &
                (Stol[3].substring(0,1).equals("Д"))&(Stol[4].substring(0,1).equals("Д"))) 
            {			
            	WasCombin[Wh]=Include(121, WasCombin[Wh], 2); // +100 очков за четыре дамы
            	DSco[Wh]=DSco[Wh]+100;
				BMIn=SayPlayers(BMIn, L_Tertz100q, "o", Wh);
				Skolko=100;
				if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   				}                        
            }
            if ((Stol[1].substring(0,1).equals("К")) &(Stol[2].substring(0,1).equals("К")) &
                (Stol[3].substring(0,1).equals("К"))& (Stol[4].substring(0,1).equals("К"))) 
            {	
            	WasCombin[Wh]=Include(121, WasCombin[Wh], 3); // +100 очков за четыре короля
				DSco[Wh]=DSco[Wh]+100;
				BMIn=SayPlayers(BMIn, L_Tertz100k, "o", Wh);
				Skolko=100;
				if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   				}                         
           }                                    
           if ((Stol[1].substring(0,1).equals("Т")) &(Stol[2].substring(0,1).equals("Т")) &
               (Stol[3].substring(0,1).equals("Т")) & (Stol[4].substring(0,1).equals("Т"))) 
            {	
           		WasCombin[Wh]=Include(121, WasCombin[Wh], 4); // +100 очков за четыре туза
           		DSco[Wh]=DSco[Wh]+100;
           		BMIn=SayPlayers(BMIn, L_Tertz100a, "o", Wh);
				Skolko=100;
				if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   				}                          
            } 
            if ((Stol[1].substring(0,1).equals("В")) &(Stol[2].substring(0,1).equals("В")) &
                (Stol[3].substring(0,1).equals("В")) & 
                (Stol[4].substring(0,1).equals("В"))) 
            {	
           		WasCombin[Wh]=Include(121, WasCombin[Wh], 5); // +200 очков за четыре валета
           		DSco[Wh]=DSco[Wh]+200;
				BMIn=SayPlayers(BMIn, L_Tertz200j, "o", Wh);
				Skolko=200;
				if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   				}                         
            }   
            // Because & binds tighter than |, this condition is an OR of six four-card groups. The
            // "#" in Stol[4] closes the run at three cards, so only this block can match a run of
            // three.
            if ((Stol[1].substring(0,1).equals("7")) & (Stol[2].substring(0,1).equals("8")) &
                (Stol[3].substring(0,1).equals("9"))&(Stol[4].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("8")) & (Stol[2].substring(0,1).equals("9"))&
                (Stol[3].substring(0,1).equals("1"))&(Stol[4].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("9")) & (Stol[2].substring(0,1).equals("1")) &
                (Stol[3].substring(0,1).equals("В")) &(Stol[4].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("1")) & (Stol[2].substring(0,1).equals("В")) &
                (Stol[3].substring(0,1).equals("Д")) &(Stol[4].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("В")) & (Stol[2].substring(0,1).equals("Д")) &
                (Stol[3].substring(0,1).equals("К")) &(Stol[4].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("Д")) & (Stol[2].substring(0,1).equals("К")) &
                (Stol[3].substring(0,1).equals("Т")) &(Stol[4].substring(0,1).equals("#"))) 
             {   
   				// k numbers runs by length and first rank: threes are 1..6, fours 7..11, fives
   				// 12..15, sixes 16..18, sevens 19..20 and the eight is 21.
   				int k=0;	// Запишем номер СВО тройки.
             	if ((Stol[1].substring(0,1).equals("7"))){k=1;}           
             	if ((Stol[1].substring(0,1).equals("8"))){k=2;} 
             	if ((Stol[1].substring(0,1).equals("9"))){k=3;} 
   				if ((Stol[1].substring(0,1).equals("1"))){k=4;} 
             	if ((Stol[1].substring(0,1).equals("В"))){k=5;}
   				if ((Stol[1].substring(0,1).equals("Д"))){k=6;} 
   				// The suit letter adds 10, 40, 70 or 100 to k. So run codes fall in 11..31,
   				// 41..61, 71..91 and 101..121, clear of codes 1..5. For example, a three from 8 in
   				// "б" gives 2+60-20 = 42.
   				if ((Stol[1].substring(1,2).equals("ч"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+30-20));}    
   				if ((Stol[1].substring(1,2).equals("б"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+60-20));}
   				if ((Stol[1].substring(1,2).equals("к"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+90-20));} 
   				if ((Stol[1].substring(1,2).equals("п"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+120-20));}  				    				
   				// A three earns 20. Fours earn 50, and longer runs earn 100.
   				DSco[Wh]=DSco[Wh]+20;
   				Skolko=20;
           		BMIn=SayPlayers(BMIn, L_TertzTer, "o", Wh);
           		if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   				}                                       
            } 
            // A run of four, closed by "#" at Stol[5].
            if ((Stol[1].substring(0,1).equals("7")) & (Stol[2].substring(0,1).equals("8"))&
                (Stol[3].substring(0,1).equals("9"))&(Stol[4].substring(0,1).equals("1"))&
                (Stol[5].substring(0,1).equals("#"))|
                (Stol[1].substring(0,1).equals("8")) & (Stol[2].substring(0,1).equals("9"))&
                (Stol[3].substring(0,1).equals("1"))&(Stol[4].substring(0,1).equals("В"))&
                (Stol[5].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("9")) & (Stol[2].substring(0,1).equals("1"))&
                (Stol[3].substring(0,1).equals("В"))&(Stol[4].substring(0,1).equals("Д"))&
                (Stol[5].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("1")) & (Stol[2].substring(0,1).equals("В"))&
                (Stol[3].substring(0,1).equals("Д"))&(Stol[4].substring(0,1).equals("К"))&
                (Stol[5].substring(0,1).equals("#")) |
                (Stol[1].substring(0,1).equals("В")) & (Stol[2].substring(0,1).equals("Д"))&
                (Stol[3].substring(0,1).equals("К"))&(Stol[4].substring(0,1).equals("Т"))&
                (Stol[5].substring(0,1).equals("#")))
             {
				// Start ranks 7..В map to k = 7..11. For example, a four from 9 in "б" gives
				// 9+60-20 = 49.
				int k=0;	// Запишем номер СВО четверки.
                if ((Stol[1].substring(0,1).equals("7"))){k=7;}
                if ((Stol[1].substring(0,1).equals("8"))){k=8;}
                if ((Stol[1].substring(0,1).equals("9"))){k=9;}
                if ((Stol[1].substring(0,1).equals("1"))){k=10;} 
                if ((Stol[1].substring(0,1).equals("В"))){k=11;}
                if ((Stol[1].substring(1,2).equals("ч"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+30-20));}   
   				if ((Stol[1].substring(1,2).equals("б"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+60-20));}
   				if ((Stol[1].substring(1,2).equals("к"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+90-20));}   
   				if ((Stol[1].substring(1,2).equals("п"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+120-20));}   				    								
   				DSco[Wh]=DSco[Wh]+50;
   				Skolko=50;
           		BMIn=SayPlayers(BMIn, L_Tertz050, "o", Wh);
           		if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   				}                          
            }  
            // A run of five, closed by "#" at Stol[6].
            if ((Stol[1].substring(0,1).equals("7")) & (Stol[2].substring(0,1).equals("8"))&
               (Stol[3].substring(0,1).equals("9"))&(Stol[4].substring(0,1).equals("1"))&
               (Stol[5].substring(0,1).equals("В"))&(Stol[6].substring(0,1).equals("#"))|		
               (Stol[1].substring(0,1).equals("8")) & (Stol[2].substring(0,1).equals("9"))&
               (Stol[3].substring(0,1).equals("1"))&(Stol[4].substring(0,1).equals("В"))&
               (Stol[5].substring(0,1).equals("Д"))&(Stol[6].substring(0,1).equals("#")) |
               (Stol[1].substring(0,1).equals("9")) & (Stol[2].substring(0,1).equals("1"))&
               (Stol[3].substring(0,1).equals("В"))&(Stol[4].substring(0,1).equals("Д"))&
               (Stol[5].substring(0,1).equals("К"))&(Stol[6].substring(0,1).equals("#")) |
               (Stol[1].substring(0,1).equals("1")) & (Stol[2].substring(0,1).equals("В"))&
               (Stol[3].substring(0,1).equals("Д"))&(Stol[4].substring(0,1).equals("К"))&
               (Stol[5].substring(0,1).equals("Т"))&(Stol[6].substring(0,1).equals("#"))) 
             {
            	// k = 12..15. For example, a five from 1 in "п" gives 15+120-20 = 115.
            	int k=0;	// Запишем номер СВО пятерки.
            	if ((Stol[1].substring(0,1).equals("7"))){k=12;}
            	if ((Stol[1].substring(0,1).equals("8"))){k=13;}
            	if ((Stol[1].substring(0,1).equals("9"))){k=14;}
            	if ((Stol[1].substring(0,1).equals("1"))){k=15;} 
            	if ((Stol[1].substring(1,2).equals("ч"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+30-20));}   
            	if ((Stol[1].substring(1,2).equals("б"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+60-20));}
            	if ((Stol[1].substring(1,2).equals("к"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+90-20));}    
            	if ((Stol[1].substring(1,2).equals("п"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+120-20));}            	
            	DSco[Wh]=DSco[Wh]+100;
            	Skolko=100;
            	BMIn=SayPlayers(BMIn, L_Tertz1005, "o", Wh);
            	if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[5])) {KnowMan[OchKnow]=Stol[5]; OchKnow++;}
   				}                        
             }
            // A run of six, closed by "#" at Stol[7].
            if ((Stol[1].substring(0,1).equals("7")) & (Stol[2].substring(0,1).equals("8"))&
               (Stol[3].substring(0,1).equals("9"))&(Stol[4].substring(0,1).equals("1"))&
               (Stol[5].substring(0,1).equals("В"))&(Stol[6].substring(0,1).equals("Д"))&
               (Stol[7].substring(0,1).equals("#"))|
               (Stol[1].substring(0,1).equals("8")) & (Stol[2].substring(0,1).equals("9"))&
               (Stol[3].substring(0,1).equals("1"))&(Stol[4].substring(0,1).equals("В"))&
               (Stol[5].substring(0,1).equals("Д"))&(Stol[6].substring(0,1).equals("К"))&
               (Stol[7].substring(0,1).equals("#")) |
               (Stol[1].substring(0,1).equals("9")) & (Stol[2].substring(0,1).equals("1"))&
               (Stol[3].substring(0,1).equals("В"))&(Stol[4].substring(0,1).equals("Д"))&
               (Stol[5].substring(0,1).equals("К"))&(Stol[6].substring(0,1).equals("Т"))&
               (Stol[7].substring(0,1).equals("#"))) 
             {
				// k = 16..18.
				int k=0;	// Запишем номер СВО шестерки.
             	if ((Stol[1].substring(0,1).equals("7"))){k=16;}
             	if ((Stol[1].substring(0,1).equals("8"))){k=17;} 
             	if ((Stol[1].substring(0,1).equals("9"))){k=18;} 
   				if ((Stol[1].substring(1,2).equals("ч"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+30-20));}   
   				if ((Stol[1].substring(1,2).equals("б"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+60-20));}
   				if ((Stol[1].substring(1,2).equals("к"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+90-20));}    
   				if ((Stol[1].substring(1,2).equals("п"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+120-20));}				                       	
             	DSco[Wh]=DSco[Wh]+100;
             	Skolko=100;
             	BMIn=SayPlayers(BMIn, L_Tertz1006, "o", Wh);
             	if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[5])) {KnowMan[OchKnow]=Stol[5]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[6])) {KnowMan[OchKnow]=Stol[6]; OchKnow++;}
   				}                          
             }
            // A run of seven, closed by "#" at Stol[8].
            if ((Stol[1].substring(0,1).equals("7")) & (Stol[2].substring(0,1).equals("8"))&
              (Stol[3].substring(0,1).equals("9"))&(Stol[4].substring(0,1).equals("1"))&
              (Stol[5].substring(0,1).equals("В"))&(Stol[6].substring(0,1).equals("Д"))&
              (Stol[7].substring(0,1).equals("К"))&(Stol[8].substring(0,1).equals("#"))|
              (Stol[1].substring(0,1).equals("8")) & (Stol[2].substring(0,1).equals("9"))&
              (Stol[3].substring(0,1).equals("1"))&(Stol[4].substring(0,1).equals("В"))&
              (Stol[5].substring(0,1).equals("Д"))&(Stol[6].substring(0,1).equals("К"))&
              (Stol[7].substring(0,1).equals("Т"))&(Stol[8].substring(0,1).equals("#"))) 
            {
              // k = 19 or 20.
              int k=0;	// Запишем номер СВО семерки.
              	if ((Stol[1].substring(0,1).equals("7"))){k=19;}
              	if ((Stol[1].substring(0,1).equals("8"))){k=20;}  
				if ((Stol[1].substring(1,2).equals("ч"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+30-20));}  
				if ((Stol[1].substring(1,2).equals("б"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+60-20));}
				if ((Stol[1].substring(1,2).equals("к"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+90-20));} 
				if ((Stol[1].substring(1,2).equals("п"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+120-20));} 				                       	
               	DSco[Wh]=DSco[Wh]+100;
               	Skolko=100;
               	BMIn=SayPlayers(BMIn, L_Tertz1007, "o", Wh);
               	if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[5])) {KnowMan[OchKnow]=Stol[5]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[6])) {KnowMan[OchKnow]=Stol[6]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[7])) {KnowMan[OchKnow]=Stol[7]; OchKnow++;}
   				}                           
             }   
            // All eight ranks fill Stol[1..8], so no end marker is checked.
            if ((Stol[1].substring(0,1).equals("7")) & (Stol[2].substring(0,1).equals("8"))&
              (Stol[3].substring(0,1).equals("9"))&(Stol[4].substring(0,1).equals("1"))&
              (Stol[5].substring(0,1).equals("В"))&(Stol[6].substring(0,1).equals("Д"))&
              (Stol[7].substring(0,1).equals("К"))&(Stol[8].substring(0,1).equals("Т")))
            {
               // k = 21 gives the highest code, 21+120-20 = 121.
               int k=0;	// Запишем номер СВО восьмёрки.
               if ((Stol[1].substring(0,1).equals("7"))){k=21;}
               if ((Stol[1].substring(1,2).equals("ч"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+30-20));}   
               if ((Stol[1].substring(1,2).equals("б"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+60-20));}
               if ((Stol[1].substring(1,2).equals("к"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+90-20));}   
               if ((Stol[1].substring(1,2).equals("п"))){WasCombin[Wh]=Include(121, WasCombin[Wh], (k+120-20));}					                          	
               DSco[Wh]=DSco[Wh]+100;
               Skolko=100;
               BMIn=SayPlayers(BMIn, L_Tertz1008, "o", Wh);
               if (Wh==2) {
   					if (!Is_CrdX(KnowMan,Stol[1])) {KnowMan[OchKnow]=Stol[1]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[2])) {KnowMan[OchKnow]=Stol[2]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[3])) {KnowMan[OchKnow]=Stol[3]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[4])) {KnowMan[OchKnow]=Stol[4]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[5])) {KnowMan[OchKnow]=Stol[5]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[6])) {KnowMan[OchKnow]=Stol[6]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[7])) {KnowMan[OchKnow]=Stol[7]; OchKnow++;}
   					if (!Is_CrdX(KnowMan,Stol[8])) {KnowMan[OchKnow]=Stol[8]; OchKnow++;}
   				}                          
            }     
			// The declaring player's row is drawn first with Skolko. The other row gets M1 for
			// both values. If Wh is neither 1 nor 2, no row is redrawn.
			if (Wh==1) {BMIn=TabPlayers(BMIn, (byte)1, Wh==1, Geld[1], Skolko, M1, DSco[1]);
	        		    BMIn=TabPlayers(BMIn, (byte)2, Wh==2, Geld[2], M1,M1,DSco[2]);
			}
    		if (Wh==2) { BMIn=TabPlayers(BMIn, (byte)2, Wh==2, Geld[2], Skolko, M1, DSco[2]);
    					 BMIn=TabPlayers(BMIn, (byte)1, Wh==1, Geld[1],M1,M1,DSco[1]);
		    } 
		    // The sound plays even when no combination matched.
		    Zv_Sound(S_PlMore);
    		 	return BMIn;
       }

    }
    private int S_PlMore;
    /**
     * The suffix appended to every label resource name looked up in MakeComb.
     */
    byte W_L = 0;
 }
