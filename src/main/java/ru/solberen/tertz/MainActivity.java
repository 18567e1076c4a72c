package ru.solberen.tertz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	/** Implementation of IUnityAdsListener */
	private class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String zoneId) {
		}
		@Override
		public void onUnityAdsStart(String zoneId) {
		}
		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState state) {
		}
		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		}
	}

	GraphicsView myview2;
	Button button1, button2, buttonA1, buttonA2, buttonA3, buttonA4;
	EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	RadioGroup Radio;
	RadioButton Radio1, Radio2;
	CheckBox CheckBox1;
	ImageView ImageView1;
	TextView TextView1, TextView2, TextView3, TextView4, TextViewA, TextViewB, TextView5, TextView6;
	
	SharedPreferences sPref;
	int Mode = 6;
	byte ModeAcc = 21;
	int ModeMenu = 1;
	String NewName="", NewCity="", NewCountry="", NewSex="M";
	byte MyStop=0, Ok12=1;
	
	private SoundPool Sounds;
	private int S_Ding_1, S_FiBads, S_FiBest, S_FiGood, S_HodsDo, S_KoBads, S_KoGood, S_OpenFo, S_TasoKo, S_Wrongs, S_KoBadX, S_KoGutX, S_KoloNo, S_PlMore, S_ToMenK, S_DemoLi;
	/**
	 * Allowed characters for user text. '@' is included so mail addresses can pass.
	 */
	String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz",
			WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя",
			WTSymbols3 = "0123456789_-().,?!@";
	String NAME0 = "Newbie", COUNTRY0 = "Russia", CITY0 = "Moscow", NOCONNECT0 = "No Connect";
	byte W_L=0;
	private final UnityAdsListener unityAdsListener = new UnityAdsListener();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// At most 10 streams play at once. load is asynchronous, so a sound played before its load
		// finishes may not sound.
		Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		S_Ding_1   = Sounds.load(this, R.raw.ding11, 1);
		S_FiBads   = Sounds.load(this, R.raw.fibads, 1);
		S_FiBest   = Sounds.load(this, R.raw.fibest, 1);
		S_FiGood   = Sounds.load(this, R.raw.figood, 1);
		S_HodsDo   = Sounds.load(this, R.raw.hodsdo, 1);
		S_KoBads   = Sounds.load(this, R.raw.kobads, 1);
		S_KoGood   = Sounds.load(this, R.raw.kogood, 1);
		S_OpenFo   = Sounds.load(this, R.raw.openfo, 1);
		S_TasoKo   = Sounds.load(this, R.raw.tasoko, 1);
		S_Wrongs   = Sounds.load(this, R.raw.wrongs, 1);
		S_KoBadX   = Sounds.load(this, R.raw.kobadx, 1);
		S_KoGutX   = Sounds.load(this, R.raw.kogutx, 1);
		S_KoloNo   = Sounds.load(this, R.raw.kolono, 1);
		S_PlMore   = Sounds.load(this, R.raw.plmore, 1);
		S_ToMenK   = Sounds.load(this, R.raw.tomenk, 1);
		S_DemoLi   = Sounds.load(this, R.raw.demoli, 1);

		// Unity Ads
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// This must run before setContentView below, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //Не показывать заголовок приложения при любой ориентации

		GraphicsView myview = new GraphicsView(this);
		setContentView(myview);
		myview2 = myview;
		button1 = (Button)  findViewById(R.id.button1);
		Edit1 = (EditText)  findViewById(R.id.EditText01);
		Edit2 = (EditText)  findViewById(R.id.EditText02);
		Edit3 = (EditText)  findViewById(R.id.EditText03);
		Radio = (RadioGroup)findViewById(R.id.radioGroup1);
		Radio1 = (RadioButton) findViewById(R.id.radio0);
		Radio2 = (RadioButton) findViewById(R.id.radio1);
		ImageView1 = (ImageView) findViewById(R.id.imageView1);
		TextView1 = (TextView) findViewById(R.id.TextView01);
		TextView2 = (TextView) findViewById(R.id.TextView02);
		TextView3 = (TextView) findViewById(R.id.TextView03);
		TextView4 = (TextView) findViewById(R.id.TextView04);
	}

	@Override
	public void onStart() {
		super.onStart();
	    // The activity is about to become visible.
	}

	@Override
	public void onStop() {
		super.onStop();
	    // The activity is no longer visible (it is now "stopped")
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	    // The activity is about to be destroyed.
	}

	@Override
	public void onPause() {
	    super.onPause();  // Always call the superclass method first
		MyStop=1;
	}

	@Override
	public void onResume() {
	    super.onResume();  // Always call the superclass method first
		// MyStop is set to 2 only when Mode is 1; in any other mode it stays at the 1 set by
		// onPause until a button handler clears it.
		if (Mode==1) MyStop=2;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Back is consumed, so the system never finishes the activity from this key.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	        // The back button is swallowed
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	
	/**
	 * True only when S is exactly one character from one of the three sets. Empty or
	 * multi-character strings give false.
	 */
	public boolean GoodSymbol(String S) {
		boolean B=false;
		for (int j=1; j<=WTSymbols1.length(); j++) if (S.equals(WTSymbols1.substring(j-1, j))) B=true;
		for (int j=1; j<=WTSymbols2.length(); j++) if (S.equals(WTSymbols2.substring(j-1, j))) B=true;
		for (int j=1; j<=WTSymbols3.length(); j++) if (S.equals(WTSymbols3.substring(j-1, j))) B=true;
		return B;
	}

	
	/**
	 * Returns 0 when S is not allowed, 1 for Latin, 2 for Cyrillic and 3 for digits or
	 * punctuation. The three sets share no character, so at most one loop assigns B.
	 */
	public byte GoodSymbol2(String S) {
		byte B=0;
		for (int j=1; j<=WTSymbols1.length(); j++) if (S.equals(WTSymbols1.substring(j-1, j))) B=(byte) 1;
		for (int j=1; j<=WTSymbols2.length(); j++) if (S.equals(WTSymbols2.substring(j-1, j))) B=(byte) 2;
		for (int j=1; j<=WTSymbols3.length(); j++) if (S.equals(WTSymbols3.substring(j-1, j))) B=(byte) 3;
		return B;
	}
	
	
    public void OnMyButtonClick(View view) {
		// The views are looked up again on every click so the references match the layout
		// currently shown.
		Edit1 = (EditText)  findViewById(R.id.EditText01);
		Edit2 = (EditText)  findViewById(R.id.EditText02);
		Edit3 = (EditText)  findViewById(R.id.EditText03);
		Radio = (RadioGroup)findViewById(R.id.radioGroup1);
		Radio1 = (RadioButton) findViewById(R.id.radio0);
		Radio2 = (RadioButton) findViewById(R.id.radio1);
		TextView1 = (TextView) findViewById(R.id.TextView01);
		TextView2 = (TextView) findViewById(R.id.TextView02);	
		TextView3 = (TextView) findViewById(R.id.TextView03);	
		TextView4 = (TextView) findViewById(R.id.TextView04);	

    	// Ok12 makes this handler a two-step toggle. With 1, the click shows the form and fills it
    	// from the stored values. With 2, it reads the form back, hides it and cleans the values.
    	if (Ok12==1) {
    		TextView1.setVisibility(TextView.VISIBLE);
    		TextView2.setVisibility(TextView.VISIBLE);
    		TextView3.setVisibility(TextView.VISIBLE);
    		TextView4.setVisibility(TextView.VISIBLE);
    		Edit1.setVisibility(EditText.VISIBLE);
    		Edit2.setVisibility(EditText.VISIBLE);
    		Edit3.setVisibility(EditText.VISIBLE);
    		Radio.setVisibility(RadioGroup.VISIBLE);
        	Edit1.setText(NewName);
        	Edit2.setText(NewCountry);
        	Edit3.setText(NewCity);
        	if (NewSex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);
    	}
    	if (Ok12==2) {
    		NewName = Edit1.getText().toString(); 
    		Edit1.setInputType(InputType.TYPE_CLASS_TEXT); 
    		NewCountry = Edit2.getText().toString(); 
    		NewCity = Edit3.getText().toString(); 
    		if (Radio1.isChecked()) NewSex="M"; else NewSex="W";
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    		TextView1.setVisibility(TextView.INVISIBLE);
    		TextView2.setVisibility(TextView.INVISIBLE);
    		TextView3.setVisibility(TextView.INVISIBLE);
    		TextView4.setVisibility(TextView.INVISIBLE);
    		Edit1.setVisibility(EditText.INVISIBLE);
    		Edit2.setVisibility(EditText.INVISIBLE);
    		Edit3.setVisibility(EditText.INVISIBLE);
    		Radio.setVisibility(RadioGroup.INVISIBLE);
			// Each field is copied character by character into a same-length buffer, with
			// disallowed characters replaced by '_'. "Jo#n" becomes "Jo_n". Input of length 0 or 1
			// is replaced by the default, so "A" becomes "Newbie".
			String T1 = "";
			for (int i=1;i<=NewName.length();i++) T1=T1+" ";
			StringBuffer S1 = new StringBuffer (T1);
			if (NewName.length()<=1) NewName=NAME0; else {
			for (int i=1;i<=NewName.length();i++)
			if (!GoodSymbol(NewName.substring(i-1,i))) S1.setCharAt(i-1,'_');
			else S1.setCharAt(i-1,NewName.charAt(i-1));
			NewName=S1.substring(0,S1.length());
			}
			T1 = "";
			for (int i=1;i<=NewCountry.length();i++) T1=T1+" ";
			StringBuffer S2 = new StringBuffer (T1);
			if (NewCountry.length()<=1) NewCountry=COUNTRY0; else {
			for (int i=1;i<=NewCountry.length();i++)
			if (!GoodSymbol(NewCountry.substring(i-1,i))) S2.setCharAt(i-1,'_');
			else S2.setCharAt(i-1,NewCountry.charAt(i-1));
			NewCountry=S2.substring(0,S2.length());
			}
			T1 = "";
			for (int i=1;i<=NewCity.length();i++) T1=T1+" ";
			StringBuffer S3 = new StringBuffer (T1);
			if (NewCity.length()<=1) NewCity=CITY0; else {
			for (int i=1;i<=NewCity.length();i++)
			if (!GoodSymbol(NewCity.substring(i-1,i))) S3.setCharAt(i-1,'_');
			else S3.setCharAt(i-1,NewCity.charAt(i-1));
			NewCity=S3.substring(0,S3.length());
			}
    	}
    	// The flip happens after both branches, so each click runs exactly one of them. Reaching 1
    	// here means the form was just closed.
    	if (Ok12==1) Ok12=2; else Ok12=1; 
    	if (Ok12==1) {
    		// Only ModeMenu 1 and 5 change Mode; any other value leaves Mode as it was.
    		if (ModeMenu==1) Mode=5;
    		if (ModeMenu==5) Mode=6;
    		setContentView(myview2);
    	}
		MyStop=0;    	
    }
    
    
    public void OnMyButtonClickK1(View view) {
		Edit1 = (EditText)  findViewById(R.id.EditText01);
		Edit2 = (EditText)  findViewById(R.id.EditText02);
		button2 = (Button)  findViewById(R.id.button2);
		TextView1 = (TextView) findViewById(R.id.TextView01);
		TextView2 = (TextView) findViewById(R.id.TextView02);	
		TextView3 = (TextView) findViewById(R.id.TextView03);	
    	if (Ok12==1) {
    		TextView1.setVisibility(TextView.VISIBLE);
    		TextView2.setVisibility(TextView.VISIBLE);
    		TextView3.setVisibility(TextView.VISIBLE);
    		button2.setVisibility(TextView.VISIBLE);
    		Edit1.setVisibility(EditText.VISIBLE);
    		Edit2.setVisibility(EditText.VISIBLE);
    		Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
    	    Edit2.setText(GAMES.DiDKey);
    	    Edit1.setEnabled(false);
    	    Edit1.setCursorVisible(false);    
    	    Edit1.setKeyListener(null);
    	    Edit1.setFocusableInTouchMode(false);
    	    // The key field is locked only when the stored key matches the code derived from the
    	    // device code.
    	    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
        	    Edit2.setEnabled(false);
        	    Edit2.setCursorVisible(false);    
        	    Edit2.setKeyListener(null);
        	    Edit2.setFocusableInTouchMode(false);
    	    }
    	    // Exactly one label is set for LicStat 0, 1 or 2 and above. A negative LicStat leaves
    	    // TextView3 unchanged.
    	    if (GAMES.LicStat==0) button2.setVisibility(TextView.INVISIBLE);
    	    if ((GAMES.LicStat==0) & (GAMES.LicOnLine)) TextView3.setText("License: Online+Full");
    	    if ((GAMES.LicStat==1) & (GAMES.LicOnLine)) TextView3.setText("License: Online+FreeWare");
    	    if ((GAMES.LicStat >=2) & (GAMES.LicOnLine)) TextView3.setText("License: Online");
    	    if ((GAMES.LicStat==0) & (GAMES.LicOnLine==false)) TextView3.setText("License: Full");
    	    if ((GAMES.LicStat==1) & (GAMES.LicOnLine==false)) TextView3.setText("License: FreeWare");
    	    if ((GAMES.LicStat >=2) & (GAMES.LicOnLine==false)) TextView3.setText("Demo-version");
    	}
    	if (Ok12==2) {
    		// The key is stored exactly as typed; no check is made here.
    		GAMES.DiDKey = Edit2.getText().toString(); 
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    		TextView1.setVisibility(TextView.INVISIBLE);
    		TextView2.setVisibility(TextView.INVISIBLE);
    		TextView3.setVisibility(TextView.INVISIBLE);
    		button2.setVisibility(TextView.INVISIBLE);
    		Edit1.setVisibility(EditText.INVISIBLE);
    		Edit2.setVisibility(EditText.INVISIBLE);
    	}
    	if (Ok12==1) Ok12=2; else Ok12=1; 
    	if (Ok12==1) {
    		// Closing this form always sets Mode 12, whatever the menu state.
    		Mode=12;
    		setContentView(myview2);
    	}
		MyStop=0;    	
    }

    
    public void OnMyButtonClickK2(View view) {   
    	ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
    	clipboard.setText(GAMES.IMEIToCode1(GAMES.imei)); 
    }
    
    
	/**
	 * Validates S for the field kind Kak. Returns 1 when rejected, 2 when accepted but containing
	 * Cyrillic letters, and 3 when accepted with only Latin letters, digits and the symbols of
	 * WTSymbols3. An empty string, or a string longer than the field's GAMES limit, gives 1.
	 */
	public byte CheckSA(String S, int Kak) {
		//Kak: 1=Nick, 2=City, 3=Pw, 4=Mail, 5=Country
		byte Result=1;
		if (S.equals("")) {Result=1;} else 
		if (((Kak==1) & (S.length()>GAMES.MaxNick))) {Result=1;} else
		if (((Kak==2) & (S.length()>GAMES.MaxCity))) {Result=1;} else
		if (((Kak==3) & (S.length()>GAMES.MaxPw))) {Result=1;} else
		if (((Kak==3) & (S.length()<GAMES.MinPw))) {Result=1;} else
		if (((Kak==4) & (S.length()>GAMES.MaxMail))) {Result=1;} else
		if (((Kak==5) & (S.length()>GAMES.MaxCountry))) {Result=1;} else
		if (!((Kak>=1) & (S.length()==1))) {
			Result=3; //3=все нормально	
			for (int j=1; j<=S.length(); j++) if (GoodSymbol2(S.substring(j-1, j))==2) Result=2;
			// Runs after the Cyrillic scan, so any character outside the three sets wins over 2.
			// For example, "Ив#н" gives 1, not 2.
			for (int j=1; j<=S.length(); j++) if (GoodSymbol2(S.substring(j-1, j))==0) Result=1;
			// Nick, password and mail may not contain Cyrillic, so 2 becomes 1 for Kak 1, 3 and 4.
			// City and country keep 2.
			if (((Kak==1) & (Result==2))) Result=1;
			if (((Kak<=4) & (Result==2) & (Kak>=3))) Result=1;
			// Needs at least one character before the first '@' and one after it. "a@b" has i=1
			// and length-2=1, so it passes; "@ab" and "ab@" give 1.
			if (((Kak==4) & (Result==3))) {int i=S.indexOf("@"); if (!((i>=1) & (i<=S.length()-2))) Result=1;}
	    }
		return Result;
	}

	
    void SaveAcc() {
    	sPref = getSharedPreferences("Account",MODE_PRIVATE);
    	SharedPreferences.Editor ed = sPref.edit();
    	ed.putString("Nick", GAMES.AcUser.Nick);
    	ed.putString("Pw", GAMES.AcUser.Pw);
    	// commit writes synchronously and blocks until the file is written.
    	ed.commit();    	
    }

    void DeleteAcc() {
    	sPref = getSharedPreferences("Account",MODE_PRIVATE);
    	SharedPreferences.Editor ed = sPref.edit();
    	// Empty strings are written instead of removing the keys, so later reads get "" rather
    	// than their defaults.
    	ed.putString("Nick", "");
    	ed.putString("Pw", "");
    	ed.commit();    	
    }

}
