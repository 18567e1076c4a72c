package ru.solberen.tertz;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
	SharedPreferences sPref;
	
	String NAME0="Newbie", NewName="", NewCity="", NewCountry="", NewSex="M";
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	byte W_L=0;

	
     /**
      * View holding the menu bitmaps, scale factors and options that are persisted through
      * SharedPreferences.
      */
     public class GraphicsView extends View 
	 {
    	
		/**
		 * Scale factors: KK scales element sizes, KKG scales horizontal placement, and KKV scales
		 * vertical placement.
		 */
		float KK, KKG, KKV;
  		Bitmap BMCandles0, BMCandlesA, BMCandles1, BMCandles2,BMCandles3, BMCandles4, BMCandles5, BMCandles6;
  		Bitmap BMSvitok, BMMedal1, BMMedal2, BMMedal3, BMMyAdv;
  		Bitmap BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3, BMStat, BMKeyL, BMTitle;
  		Bitmap BMAdv1, BMAdv2, BMAdv3, BMAdv4, BMFirma, BMIcon;

  	  	/**
  	  	 * Indexed from 1. Cham uses [1..3][1..2] for name and score. Players uses [1..3][1..6] for
  	  	 * name, score, Kon, country, city and sex.
  	  	 */
  	  	String[][] Cham,
  				  Players;

  	  	
  	  	byte O_Speed;
  	  	boolean O_SoundW; 
  	  	byte O_CardSet;
  	  	byte O_CardBack;
  	  	byte O_BG;
  	  	int ODebLim;
  	  	boolean ODebChan7;
  	  	boolean ODebBitKoz;
  	  	boolean OWasRun;
  	  	boolean OWasLike;
  	  	
  	  	Bitmap BMMenu[];
  	  	
 	  	/**
 	  	 * Releases the menu bitmaps. After this they must not be drawn until they are loaded
 	  	 * again.
 	  	 */
 	  	public void FreeMenu() 
  	  	{
  	  	
  	  			BMCandlesA.recycle();
  	  			BMCandles0.recycle();
  	  			BMCandles1.recycle();
  	  			BMCandles2.recycle();
  	  			BMCandles3.recycle();
  	  			BMCandles4.recycle();
  	  			BMCandles5.recycle();
  	  			BMCandles6.recycle();
  	  			BMSvitok.recycle();
  	  			BMMedal1.recycle();
  	   			BMMedal2.recycle();
  	   			BMMedal3.recycle();
  	  			BMAdv1.recycle();
  	  	  		BMAdv2.recycle();
  	  			BMAdv3.recycle();
  	  			BMAdv4.recycle();
  	  			BMFirma.recycle();
  	  			BMIcon.recycle();
  	  			
  	  			BMMedalBg.recycle();
  	  			BMMedalBg1.recycle();
  	  			BMMedalBg2.recycle();
  	  			BMMedalBg3.recycle();
  	  			BMMyAdv.recycle();
  	  			BMStat.recycle();
  	  			BMKeyL.recycle();
  	  			BMTitle.recycle();
  	  			
  	  			// BMMenu[1] is recycled on every device.
  	  			BMMenu[1].recycle();
  	  			
  	  			// the other menu images are only loaded on fast devices
  	  			if (!GAMES.Slow) 
  	  			{
  	  				BMMenu[2].recycle();
  	  		  		BMMenu[3].recycle();
  	  				BMMenu[4].recycle();
  	  		  		BMMenu[5].recycle();
  	  		  		BMMenu[6].recycle();
  	  				BMMenu[7].recycle();
  	  		  		BMMenu[8].recycle();
  	  			}
 

  	  	}
  	    
  	  	/**
  	  	 * Indexed from 1 to 3, parallel to the rows of Cham and Players.
  	  	 */
  	  	int[] Sco, Scores, Kon;
 
  	  	/**
  	  	 * Fills Cham, Players, the options and the WT fields from preferences. Cham, Players,
  	  	 * Scores, Sco and Kon must already be allocated, and slots 1 to 3 are used.
  	  	 */
  	  	void LoadChampions() 
  	   	{  
  		 	// Uses the same "Champions" file and key names as SaveChampions. A key renamed in one
  		 	// method must be renamed in the other.
  		 	sPref = getSharedPreferences("Champions", MODE_PRIVATE);
    		 
    		//читем таблицу чемпионов
    		Cham[1][1] = sPref.getString("Cham01_Name", "");
    		Cham[1][2] = sPref.getString("Cham01_Score", "");
    		
       		Cham[2][1] = sPref.getString("Cham02_Name", "");
       		Cham[2][2] = sPref.getString("Cham02_Score", "");
       		
       		Cham[3][1] = sPref.getString("Cham03_Name", "");
       		Cham[3][2] = sPref.getString("Cham03_Score", "");
       		
       		Players[1][1] = sPref.getString("Play1_Name", "");
       		Players[1][2] = sPref.getString("Play1_Score", "");
       		Players[1][3] = sPref.getString("Play1_Kon", "");
       		Players[1][4] = sPref.getString("Play1_Country", "");
       		Players[1][5] = sPref.getString("Play1_City", "");
       		Players[1][6] = sPref.getString("Play1_Sex", "");
       		
       		Players[2][1] = sPref.getString("Play2_Name", "");
       		Players[2][2] = sPref.getString("Play2_Score", "");
       		Players[2][3] = sPref.getString("Play2_Kon", "");
       		Players[2][4] = sPref.getString("Play2_Country", "");
       		Players[2][5] = sPref.getString("Play2_City", "");
       		Players[2][6] = sPref.getString("Play2_Sex", "");
       		
       		Players[3][1] = sPref.getString("Play3_Name", "");
       		Players[3][2] = sPref.getString("Play3_Score", "");
       		Players[3][3] = sPref.getString("Play3_Kon", "");
       		Players[3][4] = sPref.getString("Play3_Country", "");
       		Players[3][5] = sPref.getString("Play3_City", "");
       		Players[3][6] = sPref.getString("Play3_Sex", "");
       		  		 	  
       		String Opti;
       		    		
    		Opti = sPref.getString("PHPPath", "");
    		// An empty stored path keeps GAMES.PHPPath as it already is.
    		if (!Opti.equals("")) 	GAMES.PHPPath = Opti;
    		    	
    		Opti = sPref.getString("Lan", "");
    		// Any value other than "0", "1" or "2" keeps the current W_L.
    		if (Opti.equals("1")) 	W_L = 1;
    		if (Opti.equals("0")) 	W_L = 0;
    		if (Opti.equals("2")) 	W_L = 2;

    		Opti = sPref.getString("Speed", ""); 
    		// Only "1" to "15" are recognised. An empty or unknown value keeps the current
    		// O_Speed.
    		if (Opti.equals("1")) 	O_Speed = 1;
    		if (Opti.equals("2")) 	O_Speed = 2;
    		if (Opti.equals("3")) 	O_Speed = 3;
    		if (Opti.equals("4")) 	O_Speed = 4;
    		if (Opti.equals("5")) 	O_Speed = 5;
    		if (Opti.equals("6")) 	O_Speed = 6;
    		if (Opti.equals("7")) 	O_Speed = 7;
    		if (Opti.equals("8")) 	O_Speed = 8;
    		if (Opti.equals("9")) 	O_Speed = 9;
    		if (Opti.equals("10")) 	O_Speed = 10;
    		if (Opti.equals("11")) 	O_Speed = 11;
    		if (Opti.equals("12")) 	O_Speed = 12;
    		if (Opti.equals("13")) 	O_Speed = 13;
    		if (Opti.equals("14")) 	O_Speed = 14;
    		if (Opti.equals("15")) 	O_Speed = 15;
    		
    		Opti = sPref.getString("Sound", ""); 
    		if (Opti.equals("1")) 	O_SoundW = true;
    		if (Opti.equals("0")) 	O_SoundW = false;
   		    
    		
    		Opti = sPref.getString("Cards", ""); 
    		// Only "1" to "7" are recognised. Anything else keeps the current O_CardSet.
    		if (Opti.equals("1")) 	O_CardSet = 1;
    		if (Opti.equals("2")) 	O_CardSet = 2;
    		if (Opti.equals("3")) 	O_CardSet = 3;
    		if (Opti.equals("4")) 	O_CardSet = 4;
    		if (Opti.equals("5")) 	O_CardSet = 5;
    		if (Opti.equals("6")) 	O_CardSet = 6;
    		if (Opti.equals("7")) 	O_CardSet = 7;
       	   		
    		Opti = sPref.getString("Decks", ""); 
    		// Only "1" to "21" are recognised. Anything else keeps the current O_CardBack.
    		if (Opti.equals("1")) 	O_CardBack = 1;
    		if (Opti.equals("2")) 	O_CardBack = 2;
    		if (Opti.equals("3")) 	O_CardBack = 3;
    		if (Opti.equals("4")) 	O_CardBack = 4;
    		if (Opti.equals("5")) 	O_CardBack = 5;
    		if (Opti.equals("6")) 	O_CardBack = 6;
    		if (Opti.equals("7")) 	O_CardBack = 7;
    		if (Opti.equals("8")) 	O_CardBack = 8;
    		if (Opti.equals("9")) 	O_CardBack = 9;
    		if (Opti.equals("10")) 	O_CardBack = 10;
    		if (Opti.equals("11")) 	O_CardBack = 11;
    		if (Opti.equals("12")) 	O_CardBack = 12;
    		if (Opti.equals("13")) 	O_CardBack = 13;
    		if (Opti.equals("14")) 	O_CardBack = 14;
    		if (Opti.equals("15")) 	O_CardBack = 15;
    		if (Opti.equals("16")) 	O_CardBack = 16;
    		if (Opti.equals("17")) 	O_CardBack = 17;
    		if (Opti.equals("18")) 	O_CardBack = 18;
    		if (Opti.equals("19")) 	O_CardBack = 19;
    		if (Opti.equals("20")) 	O_CardBack = 20;
    		if (Opti.equals("21")) 	O_CardBack = 21;
    		
    		   		
    		Opti = sPref.getString("BG", ""); 
    		// Only "1" to "21" are recognised. Anything else keeps the current O_BG.
    		if (Opti.equals("1")) 	O_BG = 1;
    		if (Opti.equals("2")) 	O_BG = 2;
    		if (Opti.equals("3")) 	O_BG = 3;
    		if (Opti.equals("4")) 	O_BG = 4;
    		if (Opti.equals("5")) 	O_BG = 5;
    		if (Opti.equals("6")) 	O_BG = 6;
    		if (Opti.equals("7")) 	O_BG = 7;
    		if (Opti.equals("8")) 	O_BG = 8;
    		if (Opti.equals("9")) 	O_BG = 9;
    		if (Opti.equals("10")) 	O_BG = 10;
    		if (Opti.equals("11")) 	O_BG = 11;
    		if (Opti.equals("12")) 	O_BG = 12;
    		if (Opti.equals("13")) 	O_BG = 13;
    		if (Opti.equals("14")) 	O_BG = 14;
    		if (Opti.equals("15")) 	O_BG = 15;
    		if (Opti.equals("16")) 	O_BG = 16;
    		if (Opti.equals("17")) 	O_BG = 17;
    		if (Opti.equals("18")) 	O_BG = 18;
    		if (Opti.equals("19")) 	O_BG = 19;
    		if (Opti.equals("20")) 	O_BG = 20;
    		if (Opti.equals("21")) 	O_BG = 21;
       		    		
    		Opti = sPref.getString("Opt1", ""); 
    		if (Opti.equals("0")) 	ODebChan7 = false;
    		if (Opti.equals("1")) 	ODebChan7 = true;
    		
    		Opti = sPref.getString("Opt2", ""); 
    		if (Opti.equals("0")) 	ODebBitKoz = false;
    		if (Opti.equals("1")) 	ODebBitKoz = true;
    		
    		Opti = sPref.getString("Opt3", ""); 
    		// Only "501" and "1001" are accepted. Any other stored value leaves ODebLim unchanged.
    		if (Opti.equals("501")) 	ODebLim = 501;
    		if (Opti.equals("1001")) 	ODebLim = 1001;
    	   
    		Opti = sPref.getString("OWasRun", ""); 
    		if (Opti.equals("1")) 	OWasRun = true;
    		if (Opti.equals("0")) 	OWasRun = false;
    		// An empty string means the key was never saved, which counts as not run.
    		if (Opti.equals("")) 	OWasRun = false;
    		
    		Opti = sPref.getString("OWasLike", ""); 
    		if (Opti.equals("1")) 	OWasLike = true;
    		if (Opti.equals("0")) 	OWasLike = false;
    		if (Opti.equals("")) 	OWasLike = false;
    		
    		// This is assigned even when empty, replacing any earlier value.
    		GAMES.DiDKey 	= sPref.getString("DiDKey", "");
    		    		
       	    NewName 	= sPref.getString("WTName", "");
       	    NewCountry 	= sPref.getString("WTCountry", "");
       	    NewCity 	= sPref.getString("WTCity", "");
       	    NewSex 		= sPref.getString("WTSex", "");
       		
       		if (Cham[1][1] == "") {
       			Cham[1][1] = "Unknown";
       			Cham[1][2] = "0";
       		}

       		if (Cham[2][1] == ""){
       			Cham[2][1] = "Unknown";
       			Cham[2][2] = "0";
       		}

            if (Cham[3][1] == ""){
       			Cham[3][1] = "Unknown";
       			Cham[3][2] = "0";
       		}
            
    		if (Players[1][1].equals("")) {
    			// The string resource is looked up by name at runtime, so renaming "novichok" in
    			// the resources breaks this.
    			Players[1][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
    			Players[1][2] = "0";
    			Players[1][3] = "0";
    		}

    		if (Players[2][1].equals("")) {
    			Players[2][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
    			Players[2][2] = "0";
    			Players[2][3] = "0";
    		}

    		if (Players[3][1].equals("")) {
    			Players[3][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
    			Players[3][2] = "0";
    			Players[3][3] = "0";
    		}
    		

	    	
    		if (NewName.equals(""))    NewName= NAME0;
    		if (NewCountry.equals("")) NewCountry= COUNTRY0;
    		if (NewCity.equals(""))    NewCity= CITY0;
    		if (NewSex.equals(""))    NewSex= "M";
	    	// Only "M" and "W" are kept. Any other stored value falls back to "M".
	    	if (!NewSex.equals("M") & !NewSex.equals("W") )    NewSex= "M";
    		    		
	    	// A stored score that is not a decimal integer makes Integer.parseInt throw
	    	// NumberFormatException. The defaults above supply "0" only when the name is empty.
	    	Scores[1] = Integer.parseInt(Cham[1][2]);
	    	Scores[2] = Integer.parseInt(Cham[2][2]);
	    	Scores[3] = Integer.parseInt(Cham[3][2]);
	    	Sco[1] 		= Integer.parseInt(Players[1][2]);
	    	Kon[1] 	= Integer.parseInt(Players[1][3]);
    		Sco[2] 		= Integer.parseInt(Players[2][2]);
    		Kon[2] 	= Integer.parseInt(Players[2][3]);
    		Sco[3] 		= Integer.parseInt(Players[3][2]);
    		Kon[3] 	= Integer.parseInt(Players[3][3]);
    	    	
    	    	
  	  	}

  	  /**
  	   * Writes every value that LoadChampions reads. commit() writes synchronously before
  	   * returning.
  	   */
  	  void SaveChampions() 
  	  {
   		  // делаем экземпляр SharedPreferences
  	    	sPref = getSharedPreferences("Champions", MODE_PRIVATE);
  	    	// получаем редактор
  	    	SharedPreferences.Editor ed = sPref.edit();
  	    	
  	    	ed.putString("Cham01_Name", Cham[1][1]);
  	    	ed.putString("Cham01_Score", Cham[1][2]);
  	    	
  	    	ed.putString("Cham02_Name", Cham[2][1]);
  	    	ed.putString("Cham02_Score", Cham[2][2]);
  	    	
  	    	ed.putString("Cham03_Name", Cham[3][1]);
  	    	ed.putString("Cham03_Score", Cham[3][2]);
  	    	
  	    	ed.putString("Play1_Name", Players[1][1]);
  	    	ed.putString("Play1_Score", Players[1][2]);
  	    	ed.putString("Play1_Kon", Players[1][3]);	
  	    	ed.putString("Play1_Country", Players[1][4]);
  	    	ed.putString("Play1_City", Players[1][5]);
  	    	ed.putString("Play1_Sex", Players[1][6]);
  	    	
  	    	ed.putString("Play2_Name", Players[2][1]);
  	    	ed.putString("Play2_Score", Players[2][2]);
  	    	ed.putString("Play2_Kon", Players[2][3]);	
  	    	ed.putString("Play2_Country", Players[2][4]);
  	    	ed.putString("Play2_City", Players[2][5]);
  	    	ed.putString("Play2_Sex", Players[2][6]);
  	    	
  	    	ed.putString("Play3_Name", Players[3][1]);
  	    	ed.putString("Play3_Score", Players[3][2]);
  	    	ed.putString("Play3_Kon", Players[3][3]);	
  	    	ed.putString("Play3_Country", Players[3][4]);
  	    	ed.putString("Play3_City", Players[3][5]);
  	    	ed.putString("Play3_Sex", Players[3][6]);
  	    	
  	    	ed.putString("WTName", NewName);
  	    	ed.putString("WTCity", NewCity);
  	    	ed.putString("WTCountry", NewCountry);
  	    	ed.putString("WTSex", NewSex);
  	    	
  	    	ed.putString("PHPPath", GAMES.PHPPath);

  	    	String Opti;
  	    	// A byte concatenated with "" gives its decimal text, for example 2 becomes "2". This
  	    	// is the form the loader compares against.
  	    	Opti = W_L + "";
  	    	ed.putString("Lan", Opti);
 	    	
  	    	Opti = O_Speed + "";
  	    	ed.putString("Speed", Opti);
  	    	
  	    	if (O_SoundW) {Opti="1";} else {Opti="0";};
  	    	ed.putString("Sound", Opti);
  	    	
  	    	Opti = O_CardSet + "";
  	    	ed.putString("Cards", Opti);
  	    	
  	    	Opti = O_CardBack + "";
  	    	ed.putString("Decks", Opti);
  	    	
  	    	Opti = O_BG + "";
  	    	ed.putString("BG", Opti);
  	    	  	    			
  	    	if (!ODebChan7) {Opti="0";} else {Opti="1";};
  	    	ed.putString("Opt1", Opti);
  	    	
  	    	if (!ODebBitKoz) {Opti="0";} else {Opti="1";};
  	    	ed.putString("Opt2", Opti);
  	    	
  	    	// Every value other than 501 is stored as "1001", so a reload yields either 501 or
  	    	// 1001.
  	    	if (ODebLim==501) {Opti="501";} else {Opti="1001";};
  	    	ed.putString("Opt3", Opti);

  	    	if (OWasRun) {Opti="1";} else {Opti="0";};
  	    	ed.putString("OWasRun", Opti);
  	    	
  	    	if (OWasLike) {Opti="1";} else {Opti="0";};
  	    	ed.putString("OWasLike", Opti);
 	    	
  	    	Opti = GAMES.DiDKey;
  	    	ed.putString("DiDKey", Opti);
  	   	    	
  	    	// сохраняем изменения
  	    	ed.commit();
  	  }

     	public boolean LoadAcc() 
  	   	{  
  	  		boolean rc = false;
  		 	// The account is kept in its own "Account" file, apart from "Champions".
  		 	sPref = getSharedPreferences("Account", MODE_PRIVATE);
 
  		 	String LNick = sPref.getString("Nick", "");
  		 	String LPw = sPref.getString("Pw", "");

  		 		// Returns true and fills GAMES.AcUser only when a nick is stored. An empty
  		 		// password is still copied in that case.
  		 		if (!LNick.equals("")) {rc=true; 
  		 			GAMES.AcUser.Nick = LNick;
  		 			GAMES.AcUser.Pw = LPw;
  		 		};
 		
   			return rc;
  		 	  	 	
  	   }

     	public int KKLeft(int LLeft,int LWidth) {
     		// Centres an element scaled by KK inside its horizontally scaled slot. The slot width
     		// is LWidth*KKG and the drawn width is LWidth*KK, so half the difference is added.
     		// Example: LLeft=10, LWidth=100, KKG=2, KK=1.5 gives 20 + 100*0.5/2 = 45.
     		return (int)(LLeft*KKG + LWidth*(KKG-KK)/2) ;
     	}
  
     	public int KKTops(int LTop,int LHeight) {
     		// Same centring as KKLeft, done vertically with KKV. Example: LTop=10, LHeight=40,
     		// KKV=1.5, KK=1 gives 15 + 40*0.5/2 = 25.
     		return (int)(LTop*KKV + LHeight*(KKV-KK)/2) ;
     	}

  	  	/**
  	  	 * Scales a design-size length by KK and rounds to the nearest int. Example: KK=1.5, P(7) =
  	  	 * round(10.5) = 11.
  	  	 */
  	  	public int P(int x) {return Math.round(x * KK );}

	 }

}
