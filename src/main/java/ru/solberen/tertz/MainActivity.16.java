package ru.solberen.tertz;

import android.app.Activity;
import android.view.View;

/*
 * The graphics view's scoring and the recursive search that picks the best card to play next.
 * Members declared elsewhere in the class and used here:
 *   public byte FindMinDostMast(String[] Ruki, byte[] Dost, String Mastt)
 *   public boolean Is_Mast(String[] Ruki, String Mastt)
 *   public boolean Is_CrdX(String[] Ruki, String Card)
 *   public byte FindCard(String[] Ruki, String Card)
 *   public byte MaxDostMast(String[] Ruki, byte[] Dost, String Mastt)
 *   public boolean Inn(int K, int N, int[] Sets)
 */
public class MainActivity extends Activity {
/**
 * Search over two hands of up to nine cards each. Arrays use slots 1 to 9 and leave slot 0 unused,
 * and "##" marks an empty slot. The second character of a card string is its suit letter.
 */
public class GraphicsView extends View{
	int Res;
	boolean ODebBitKoz;
    /**
     * Adds a fixed score for each code Inn reports in NComb. Codes 1 to 5 come first, then four
     * blocks of 21 codes starting at 11, 41, 71 and 101, so the last code is 121. In the second
     * block, codes 41-46 add 20, 47-51 add 50 and 52-61 add 100, so a full block adds 1370.
     */
    public int Stoit( int[] NComb) {
        int Result = 0;
          if (Inn ( 121 , 1 , NComb)) Result = Result + 20 ;
          if (Inn ( 121 , 2 , NComb)) Result = Result + 100 ;
          if (Inn ( 121 , 3 , NComb)) Result = Result + 100 ;
          if (Inn ( 121 , 4 , NComb)) Result = Result + 100 ;
          if (Inn ( 121 , 5 , NComb)) Result = Result + 200 ;
          for (int i = 1 ; i<= 4; i++){
        	  if (Inn ( 121 , (i-1)*30+11 , NComb)) Result = Result + 20 ;
        	  if (Inn ( 121 , (i-1)*30+12 , NComb)) Result = Result + 20 ;
        	  if (Inn ( 121 , (i-1)*30+13 , NComb)) Result = Result + 20 ;
        	  if (Inn ( 121 , (i-1)*30+14 , NComb)) Result = Result + 20 ;
        	  if (Inn ( 121 , (i-1)*30+15 , NComb)) Result = Result + 20 ;
        	  if (Inn ( 121 , (i-1)*30+16 , NComb)) Result = Result + 20 ;
        	  if (Inn ( 121 , (i-1)*30+17 , NComb)) Result = Result + 50 ;
        	  if (Inn ( 121 , (i-1)*30+18 , NComb)) Result = Result + 50 ;
        	  if (Inn ( 121 , (i-1)*30+19 , NComb)) Result = Result + 50 ;
        	  if (Inn ( 121 , (i-1)*30+20 , NComb)) Result = Result + 50 ;
        	  if (Inn ( 121 , (i-1)*30+21 , NComb)) Result = Result + 50 ;
        	  if (Inn ( 121 , (i-1)*30+22 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+23 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+24 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+25 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+26 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+27 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+28 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+29 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+30 , NComb)) Result = Result + 100 ;
        	  if (Inn ( 121 , (i-1)*30+31 , NComb)) Result = Result + 100 ;
          }
          return Result;
    }
	  /**
	   * Returns false when CaMy breaks a follow rule for hand Ca1. It must follow the led suit if
	   * it can, and trump otherwise if it holds trumps. With ODebBitKoz set and trump led, a trump
	   * below CaHoL is refused while the hand holds one above it. Every card string needs at least
	   * two characters.
	   */
	  public boolean CanPut(String[] Ca1 , byte[] CaL, String CaMy , byte CaMyL , String CaHo , byte CaHoL , String LKoz){
		boolean Result = true;
        if ( !(CaMy.substring(1,1+1).equals( CaHo.substring(1,1+1) )) & Is_Mast(Ca1,CaHo.substring(1,1+1)) )
            Result = false;
        if ( !(CaMy.substring(1,1+1).equals( LKoz)) & (Is_Mast(Ca1,LKoz) & !(CaMy.substring(1,1+1).equals( CaHo.substring(1,1+1) ))) )
                 Result = false;
        if ( (MaxDostMast(Ca1, CaL, LKoz)> CaHoL) & (CaHo.substring(1,1+1).equals(LKoz)) & (ODebBitKoz) & (CaMyL < CaHoL) ) Result = false;
        return Result;
	  }
	  /**
	   * Recursive search for the side holding Ca1. It returns {chosen slot, points for Ca1's side,
	   * points for Ca2's side}. Res1 and Res2 are the scores so far, Do arrays give the strength
	   * compared in a trick, and Dq arrays give the points a card carries. Ca1, Do1 and Dq1 are
	   * changed during the search and put back before returning.
	   */
	  public int[] SI(String[] Ca1 , String[] Ca2 , byte[] Do1 , byte[] Do2 , byte[] Dq1 , byte[] Dq2 , String CaHo , byte DoHo , byte DoHq , String LKoz , int Res1 , int Res2 , byte N, boolean Evr) {
	    int[] Result = new int[3];
	      String[] Ca1Save = new String[11];
          byte[] Do1Save = new byte[11];
          byte[] Dq1Save = new byte[11];
          int[] ResA = new int[11];
          int[] ResB = new int[11];
          byte Take = 1 ;
          int[] S = new int[11];
          boolean[] Can = new boolean[11];
          boolean[] Oks = new boolean[11];
          byte Kol = 0 ;
          // Kol counts cards before this move, so one card left means this trick is the last.
          for (int q = 1; q <= 9; q++) { if (!Ca1[q].equals("##")) Kol++; }
          for (int q = 1; q <= 9; q++) ResA[q] = -1;
          for (int q = 1; q <= 9; q++) ResB[q] = -1;
          for (int q = 1; q <= 9; q++) Oks[q] = true;
          // Pruning runs only when following with Evr set; otherwise every card stays allowed in
          // Oks.
          if ((!CaHo.equals( "##" ))&&(Evr)) {
          // cannot beat the led card in its suit: only the lowest card of that suit is tried
          if ( (MaxDostMast(Ca1,Do1,CaHo.substring(1,1+1))<DoHo) & Is_Mast(Ca1,CaHo.substring(1,1+1))) {
            for (int q=1;q<=9;q++) if (Ca1[q].substring(1,1+1).equals(CaHo.substring(1,1+1))) Oks[q]=false;
            Oks[FindMinDostMast(Ca1,Do1,CaHo.substring(1,1+1))]=true;
          }
          // neither the led suit nor trumps: only the lowest card of each suit is tried
          if ( !(Is_Mast(Ca1,CaHo.substring(1,1+1))) & !(Is_Mast(Ca1,LKoz)) ) {
            for (int q=1;q<=9;q++) Oks[q]=false;
            if ( Is_Mast(Ca1,"ч") ) Oks[FindMinDostMast(Ca1,Do1,"ч")]=true;
            if ( Is_Mast(Ca1,"б") ) Oks[FindMinDostMast(Ca1,Do1,"б")]=true;
            if ( Is_Mast(Ca1,"к") ) Oks[FindMinDostMast(Ca1,Do1,"к")]=true;
            if ( Is_Mast(Ca1,"п") ) Oks[FindMinDostMast(Ca1,Do1,"п")]=true;
          }
          // must trump: of two neighbouring trumps only the higher one is tried
          if ( !(Is_Mast(Ca1,CaHo.substring(1,1+1))) & (Is_Mast(Ca1,LKoz)) ) {
            // These pairs give the trump order 7, 8, Д, К, 1, Т, 9, В, lowest first.
            if ( Is_CrdX( Ca1 , "7"+LKoz ) & Is_CrdX( Ca1, "8"+LKoz ) )  Oks[FindCard(Ca1,"7"+LKoz)]=false;
            if ( Is_CrdX( Ca1 , "8"+LKoz ) & Is_CrdX( Ca1, "Д"+LKoz ) )  Oks[FindCard(Ca1,"8"+LKoz)]=false;
            if ( Is_CrdX( Ca1 , "Д"+LKoz ) & Is_CrdX( Ca1, "К"+LKoz ) )  Oks[FindCard(Ca1,"Д"+LKoz)]=false;
            if ( Is_CrdX( Ca1 , "К"+LKoz ) & Is_CrdX( Ca1, "1"+LKoz ) )  Oks[FindCard(Ca1,"К"+LKoz)]=false;
            if ( Is_CrdX( Ca1 , "1"+LKoz ) & Is_CrdX( Ca1, "Т"+LKoz ) )  Oks[FindCard(Ca1,"1"+LKoz)]=false;
            if ( Is_CrdX( Ca1 , "Т"+LKoz ) & Is_CrdX( Ca1, "9"+LKoz ) )  Oks[FindCard(Ca1,"Т"+LKoz)]=false;
            if ( Is_CrdX( Ca1 , "9"+LKoz ) & Is_CrdX( Ca1, "В"+LKoz ) )  Oks[FindCard(Ca1,"9"+LKoz)]=false;
          }
          // can beat a plain led card: of two neighbouring cards above it only the higher one is tried
          if ( !(CaHo.substring(1,1+1).equals( LKoz)) & (Is_Mast(Ca1,CaHo.substring(1,1+1)) & (MaxDostMast(Ca1,Do1,CaHo.substring(1,1+1))>DoHo)) ) {
            // The number before each pair is compared with DoHo, so a pair is thinned only when
            // that number exceeds DoHo, and cards that cannot beat the led card stay untouched.
            if (1 > DoHo) if ( Is_CrdX( Ca1 , "7"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "8"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"7"+CaHo.substring(1,1+1))]=false;
            if (2 > DoHo) if ( Is_CrdX( Ca1 , "8"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "9"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"8"+CaHo.substring(1,1+1))]=false;
            if (3 > DoHo) if ( Is_CrdX( Ca1 , "9"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "В"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"9"+CaHo.substring(1,1+1))]=false;
            if (4 > DoHo) if ( Is_CrdX( Ca1 , "В"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "Д"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"В"+CaHo.substring(1,1+1))]=false;
            if (5 > DoHo) if ( Is_CrdX( Ca1 , "Д"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "К"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"Д"+CaHo.substring(1,1+1))]=false;
            if (6 > DoHo) if ( Is_CrdX( Ca1 , "К"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "1"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"К"+CaHo.substring(1,1+1))]=false;
            if (7 > DoHo) if ( Is_CrdX( Ca1 , "1"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "Т"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"1"+CaHo.substring(1,1+1))]=false;
          }
          // the same for a led trump, in trump order
          if ( (MaxDostMast(Ca1,Do1,CaHo.substring(1,1+1))>DoHo) & (Is_Mast(Ca1,CaHo.substring(1,1+1))) & (CaHo.substring(1,1+1).equals(LKoz)) ) {
            if (1 > DoHo) if ( Is_CrdX( Ca1 , "7"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "8"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"7"+CaHo.substring(1,1+1))]=false;
            if (2 > DoHo) if ( Is_CrdX( Ca1 , "8"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "Д"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"8"+CaHo.substring(1,1+1))]=false;
            if (5 > DoHo) if ( Is_CrdX( Ca1 , "Д"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "К"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"Д"+CaHo.substring(1,1+1))]=false;
            if (6 > DoHo) if ( Is_CrdX( Ca1 , "К"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "1"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"К"+CaHo.substring(1,1+1))]=false;
            if (7 > DoHo) if ( Is_CrdX( Ca1 , "1"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "Т"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"1"+CaHo.substring(1,1+1))]=false;
            if (8 > DoHo) if ( Is_CrdX( Ca1 , "Т"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "9"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"Т"+CaHo.substring(1,1+1))]=false;
            if (9 > DoHo) if ( Is_CrdX( Ca1 , "9"+CaHo.substring(1,1+1) ) & Is_CrdX( Ca1, "В"+CaHo.substring(1,1+1)  ) )  Oks[FindCard(Ca1,"9"+CaHo.substring(1,1+1))]=false;
          }
        }
          	for (int q = 1; q <= 9; q++) Ca1Save[q] = Ca1[q];
          	for (int q = 1; q <= 9; q++) Do1Save[q] = Do1[q];
          	for (int q = 1; q <= 9; q++) Dq1Save[q] = Dq1[q];
	        int Res1Save = Res1;
	        int Res2Save = Res2;
            for (int q = 1; q <= 9; q++) Can[q] = false;
          	for (int q = 1; q <= 9; q++) 
	        if (!Ca1Save[q ].equals( "##" )) {
	        	// Each candidate starts from the saved hand, because the previous candidate
	        	// emptied its slot and deeper calls share these arrays.
	        	for (int w = 1; w <= 9; w++) Ca1[w]= Ca1Save[w];
        		for (int w = 1; w <= 9; w++) Do1[w]= Do1Save[w];
        		for (int w = 1; w <= 9; w++) Dq1[w]= Dq1Save[w];
	        	int Res1C = Res1Save;
	        	int Res2C = Res2Save;
	        	int[] resz;
	        // leading: the opponent answers the card
	        if ( CaHo.equals( "##" ) ) {
 				Can[q]=true;
 				String CaHlp = Ca1[q];
 				byte DoHlp = Do1[q];
 				byte DqHlp = Dq1[q];
	        	Ca1[q] = "##";Do1[q] = 0;Dq1[q] = 0;
 				// Roles swap in the call, so resz[1] belongs to the opponent and resz[2] to this
 				// side.
 				resz=SI(Ca2, Ca1, Do2, Do1, Dq2, Dq1,  CaHlp, DoHlp, DqHlp, LKoz,  Res2C, Res1C, (byte)(N+1),Evr);
	        	Res1C=resz[2];
 				Res2C=resz[1];
		    }
	          	// following: the trick is scored and the taker leads next
	          	if (((!CaHo.equals( "##" ))&&(CanPut(Ca1, Do1,Ca1[q] , Do1[q] , CaHo , DoHo , LKoz)))&&(Oks[q])) {
	          		Can[q]=true;
	            	// Take 1 means the side to move wins the trick. Within the same suit the
	            	// higher Do value wins, a trump beats a non-trump, and any other off-suit card
	            	// leaves the trick with the leader.
	            	if (CaHo.substring(1 , 1+1).equals( Ca1[q]  .substring(1 , 1+1) )) if (Do1[q]>DoHo) Take = 1; else Take = 2;
	            	if ( !(CaHo  .substring(1 , 1+1).equals( Ca1[q]  .substring(1 , 1+1) )) ) {
	            	          if ( Ca1[q]  .substring(1 , 1+1).equals( LKoz ) ) Take = 1;
	            	          if ( CaHo  .substring(1 , 1+1).equals( LKoz ) ) Take = 2;
	            	          if ( !(Ca1[q]  .substring(1 , 1+1).equals( LKoz )) & !(CaHo  .substring(1 , 1+1).equals( LKoz )) ) Take = 2;
	            	}
	                // Both cards' Dq values go to the taker; for example, Dq 10 played on 4 gives
	                // 14.
	                int Pts = Dq1[q] + DoHq;
	                if ( Take == 1 ) Res1C = Res1C + Pts;
	                if ( Take == 2 ) Res2C = Res2C + Pts;
	                // the last trick brings ten more
	                if ( (Kol<=1)&&(Take==1) ) Res1C = Res1C + 10;
	                if ( (Kol<=1)&&(Take==2) ) Res2C = Res2C + 10;
	                Ca1[q] = "##";Do1[q] = 0;Dq1[q] = 0;
	                if ( (Kol>=2)&&(Take==1) ) {
	                	// The taker leads the next trick, so the taker's hand is passed as the Ca1
	                	// side of the call.
	                	resz=SI(Ca1, Ca2, Do1, Do2, Dq1, Dq2, "##", (byte)0, (byte)0, LKoz, Res1C, Res2C, (byte)(N+1), Evr);
	                	Res1C=resz[1];
	                	Res2C=resz[2];
	                }
	                if ( (Kol>=2)&&(Take==2) ) {
	                	// Roles swap here too, so the result indices are read crosswise.
	                	resz=SI(Ca2, Ca1, Do2, Do1, Dq2, Dq1, "##", (byte)0, (byte)0, LKoz, Res2C, Res1C, (byte)(N+1), Evr);
	                	Res1C=resz[2];
	                	Res2C=resz[1];
	                }
				    }
		            ResA[q]=Res1C;
		            ResB[q]=Res2C;
		            // a playable card that gives the opponent nothing is taken at once
		            if ((Res2C==Res2Save)&Can[q])
		            break;
	        }
        // S is this side's margin over the opponent. The strict > keeps the first slot among equal
        // margins, and Can keeps untried slots out.
        for (int q = 1; q <= 9; q++) S[q]=ResA[q]-ResB[q];
        int Min = -10000;
        for (int q = 1; q <= 9; q++) if ((S[q]>Min)&Can[q]) {Min = S[q]; Result[0] = q;}
        int best1 = ResA[Result[0]];
        int best2 = ResB[Result[0]];
        Result[1] = best1;
        Result[2] = best2;
        // Restores this side's hand so the caller sees its arrays unchanged.
        for (int q = 1; q <= 9; q++) Ca1[q]= Ca1Save[q];
        for (int q = 1; q <= 9; q++) Do1[q]= Do1Save[q];
        for (int q = 1; q <= 9; q++) Dq1[q]= Dq1Save[q];
	    return Result;
	  }
}
}
