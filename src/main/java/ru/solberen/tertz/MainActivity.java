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
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import ru.solberen.units.CARDS;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.app.ActivityManager;
import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

/**
 * MainActivity wraps GraphicsView, where all card logic lives, and handles the name, key and
 * account panels laid over the game view myview2. The panel's widgets are
 * looked up again on each click because the content view changes between them.
 */
public class MainActivity extends Activity {

	/**
	 * All callbacks are empty, so a finished, skipped or failed ad changes no game state.
	 */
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
	Button button1;
	EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	RadioGroup Radio;
	RadioButton Radio1, Radio2;
	CheckBox CheckBox1;
	ImageView ImageView1;
	TextView TextView1, TextView2, TextView3, TextView4, TextView5, TextView6;
	
	SharedPreferences sPref;
	/**
	 * Mode -1 is game choice, 0 the error screen, 1 play, 4 name entry, 6 menu, 7 rating, 8
	 * adverts, 9 statistics, 11 key, and 21..24 account pages.
	 * Starts at 6 and is forced to 0 by LoadBitmaps when the view is smaller than 800x440 in
	 * either dimension.
	 * Mode goes back to 6 whenever the account panel closes through OnMyButtonClickA1, and to 22
	 * through OnMyButtonClickA2.
	 */
	int Mode = 6;
// -1 Экран выбора версии и лицензии
//  0 Ошибка
//  1 Рисуем игру
//  5 Ввод имени игрока
//  6 Меню (Главный экран)
//  7 World Top Ten
//  8 Рекомендации
//  9 Stat
// 12 Проверка ключа
// 22..26 Рисуем Аккаунт
	byte ModeAcc = 21;
	/**
	 * ModeMenu 1 is main, 2 about, 3 options, 4 after a local session, and 5 the result submit
	 * page.
	 */
	int ModeMenu = 1;
	
	private SoundPool Sounds;
	/**
	 * Allowed characters for user text. '@' is included so mail addresses can pass.
	 */
	String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz",
			WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя",
			WTSymbols3 = "0123456789_-().,?!@";
	/**
	 * Suffix appended to string resource names, so W_L = 0 turns "L_AcCreateY_" into
	 * "L_AcCreateY_0".
	 * W_L 0, 1 and 2 select BMOptFlagEng, BMOptFlagRus and BMOptFlagDeu in options. It suffixes
	 * every string key and indexes L_Me and L_Date, so it must stay within 0 to 2.
	 */
	byte W_L=0;    //язык интерфейса, суффикс строковых ресурсов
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
		Sounds.release();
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
		for (int j=1; j<=WTSymbols1.length(); j++) if (S.equals(WTSymbols1.substring(j-1, j))) B=1;
		for (int j=1; j<=WTSymbols2.length(); j++) if (S.equals(WTSymbols2.substring(j-1, j))) B=2;
		for (int j=1; j<=WTSymbols3.length(); j++) if (S.equals(WTSymbols3.substring(j-1, j))) B=3;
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

    Button buttonA1, buttonA2, buttonA3, buttonA4;
    Button button2;
    byte MyStop = 0;

    byte Ok12 = 1; // 1 - Account screen is shown on the next click

    /**
     * The same button both opens and closes the panel. Ok12 decides which, and is flipped after
     * the views are updated.
     */
    public void OnMyButtonClickA1(View v) { // Account screen
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        button2 = (Button) findViewById(R.id.buttonA2);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextView1 = (TextView) findViewById(R.id.TextViewA01);
        TextView2 = (TextView) findViewById(R.id.TextViewA02);
        TextView3 = (TextView) findViewById(R.id.TextViewA03);
        TextView4 = (TextView) findViewById(R.id.TextViewA04);
        TextView5 = (TextView) findViewById(R.id.TextViewA05);
        TextView6 = (TextView) findViewById(R.id.TextViewA06);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        if (Ok12 == 1) {
// Account screen on
            TextView1.setVisibility(View.VISIBLE);
            TextView2.setVisibility(View.VISIBLE);
            TextView3.setVisibility(View.VISIBLE);
            TextView4.setVisibility(View.VISIBLE);
            TextView5.setVisibility(View.VISIBLE);
            TextView6.setVisibility(View.VISIBLE);
            TextViewA.setVisibility(View.VISIBLE);
            TextViewB.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            buttonA1.setVisibility(View.VISIBLE);
            buttonA2.setVisibility(View.VISIBLE);
            buttonA3.setVisibility(View.VISIBLE);
            buttonA4.setVisibility(View.VISIBLE);
            Edit1.setVisibility(View.VISIBLE);
            Edit2.setVisibility(View.VISIBLE);
            Edit3.setVisibility(View.VISIBLE);
            Edit4.setVisibility(View.VISIBLE);
            Edit5.setVisibility(View.VISIBLE);
            Edit6.setVisibility(View.VISIBLE);
            CheckBox1.setVisibility(View.VISIBLE);
            Radio.setVisibility(View.VISIBLE);

            // With no account open (AcOpen 1) the profile fields are reset before display. Nick
            // and Pw are kept as they were.
            if (GAMES.AcOpen == 1) {
                GAMES.AcUser.City = "";
                GAMES.AcUser.Country2 = "1-000";
                GAMES.AcUser.Country1 = "";
                GAMES.AcUser.Sex = "M";
                GAMES.AcUser.EMail = "";
                GAMES.AcUser.DateR = "00.00.0000";
            }
            Edit1.setText(GAMES.AcUser.Nick);
            Edit2.setText(GAMES.AcUser.Pw);
            Edit3.setText(GAMES.AcUser.EMail);
            Edit4.setText(GAMES.AcUser.City);
            Edit5.setText(GAMES.AcUser.Country1);
            Edit6.setText(GAMES.AcUser.DateR);

            // Any Sex value other than "M" selects the second radio button.
            if (GAMES.AcUser.Sex.equals("M")) {
                Radio1.setChecked(true);
            } else {
                Radio2.setChecked(true);
            }
            // Non-short-circuit operators, so every operand is evaluated. The box is usable only
            // when logged in (AcOpen 2 or 3) and either LicOnLine is set or LicStat is at most 1.
            CheckBox1.setEnabled((GAMES.AcOpen >= 2) & (GAMES.LicOnLine | (GAMES.LicStat<=1)));
            CheckBox1.setChecked(GAMES.AcOpen == 3);

            String M = GAMES.UsersReadKolAc();
            // When WTGood is false the count is replaced by "?".
            if (!GAMES.WTGood)
                M = "?";
            TextViewA.setText("Members: " + M);
            buttonA1.setEnabled(GAMES.AcOpen == 1);
            buttonA2.setEnabled(true);
            buttonA3.setEnabled((!GAMES.AcIsOnDisk) & (GAMES.AcOpen >= 2));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);

            if (GAMES.AcOpen == 1)
                buttonA2.setText("Log In");
            else
                buttonA2.setText("Log Out");

            // A logged-in account's fields become read-only. Clearing the key listener stops
            // typing even if the view is later enabled again.
            if (GAMES.AcOpen >= 2) {
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);

                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);

                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);

                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);

                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);

                Edit6.setEnabled(false);
                Edit6.setCursorVisible(false);
                Edit6.setKeyListener(null);
                Edit6.setFocusableInTouchMode(false);

                Radio1.setEnabled(false);
                Radio2.setEnabled(false);
            }
            // The registration date field is read-only in every state, because DateR is only set
            // in code.
            Edit6.setEnabled(false);
            Edit6.setCursorVisible(false);
            Edit6.setKeyListener(null);
            Edit6.setFocusableInTouchMode(false);
        }

// Account screen off (Draw game)
        if (Ok12 == 2) {
            // Any view in the window supplies the token, so the keyboard is dismissed before the
            // edits are hidden.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(View.INVISIBLE);
            TextView2.setVisibility(View.INVISIBLE);
            TextView3.setVisibility(View.INVISIBLE);
            TextView4.setVisibility(View.INVISIBLE);
            TextView5.setVisibility(View.INVISIBLE);
            TextView6.setVisibility(View.INVISIBLE);
            TextViewA.setVisibility(View.INVISIBLE);
            TextViewB.setVisibility(View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE);
            buttonA1.setVisibility(View.INVISIBLE);
            buttonA2.setVisibility(View.INVISIBLE);
            buttonA3.setVisibility(View.INVISIBLE);
            buttonA4.setVisibility(View.INVISIBLE);
            Edit1.setVisibility(View.INVISIBLE);
            Edit2.setVisibility(View.INVISIBLE);
            Edit3.setVisibility(View.INVISIBLE);
            Edit4.setVisibility(View.INVISIBLE);
            Edit5.setVisibility(View.INVISIBLE);
            Edit6.setVisibility(View.INVISIBLE);
            CheckBox1.setVisibility(View.INVISIBLE);
            Radio.setVisibility(View.INVISIBLE);
        }

        // Toggle for the next click. A value of 1 after this point means this click closed the
        // panel.
        if (Ok12 == 1)
            Ok12 = 2;
        else
            Ok12 = 1;

        if (Ok12 == 1) {
            Mode = 6;
            // AcOpen 3 is the checkbox-on state set at creation. Only then is card data read for
            // the account on closing.
            if (GAMES.AcOpen==3)
                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            setContentView(myview2);
        }
        MyStop = 0;
    } // Account screen

    public void OnMyButtonClickA2(View v) { // Account Log In-Log Out screen
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        button2 = (Button) findViewById(R.id.buttonA2);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextView1 = (TextView) findViewById(R.id.TextViewA01);
        TextView2 = (TextView) findViewById(R.id.TextViewA02);
        TextView3 = (TextView) findViewById(R.id.TextViewA03);
        TextView4 = (TextView) findViewById(R.id.TextViewA04);
        TextView5 = (TextView) findViewById(R.id.TextViewA05);
        TextView6 = (TextView) findViewById(R.id.TextViewA06);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
// Hide the on-screen keyboard (if it was displayed)
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
// Account screen off (Log In-Log Out)
        TextView1.setVisibility(View.INVISIBLE);
        TextView2.setVisibility(View.INVISIBLE);
        TextView3.setVisibility(View.INVISIBLE);
        TextView4.setVisibility(View.INVISIBLE);
        TextView5.setVisibility(View.INVISIBLE);
        TextView6.setVisibility(View.INVISIBLE);
        TextViewA.setVisibility(View.INVISIBLE);
        TextViewB.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        buttonA1.setVisibility(View.INVISIBLE);
        buttonA2.setVisibility(View.INVISIBLE);
        buttonA3.setVisibility(View.INVISIBLE);
        buttonA4.setVisibility(View.INVISIBLE);
        Edit1.setVisibility(View.INVISIBLE);
        Edit2.setVisibility(View.INVISIBLE);
        Edit3.setVisibility(View.INVISIBLE);
        Edit4.setVisibility(View.INVISIBLE);
        Edit5.setVisibility(View.INVISIBLE);
        Edit6.setVisibility(View.INVISIBLE);
        CheckBox1.setVisibility(View.INVISIBLE);
        Radio.setVisibility(View.INVISIBLE);
        // Resets the toggle so that the next OnMyButtonClickA1 opens the panel instead of closing
        // it.
        Ok12 = 1;
        Mode = 22;
        ModeAcc = 22;
        setContentView(myview2);
        MyStop = 0;
    } // Account Log In-Log Out screen

    public void OnMyButtonClickCreate(View v) { // Account creation
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        byte B1, B2, B3, B4, B5;
        // The second argument selects the rule set and does not follow the edit numbering. Nick is
        // 1, city (Edit4) is 2, password (Edit2) is 3, e-mail (Edit3) is 4, country (Edit5) is 5.
        B1 = CheckSA(Edit1.getText().toString(), 1);
        B2 = CheckSA(Edit4.getText().toString(), 2);
        B3 = CheckSA(Edit2.getText().toString(), 3);
        B4 = CheckSA(Edit3.getText().toString(), 4);
        B5 = CheckSA(Edit5.getText().toString(), 5);

        boolean Bo;
        // Nick, password and e-mail must score exactly 3. City and country are accepted from 2
        // upward.
        Bo = (B1 == 3) & (B2 >= 2) & (B3 == 3) & (B4 == 3) & (B5 >= 2);

        // TextViewB is not looked up here, so it holds the reference set by an earlier
        // OnMyButtonClickA1 or OnMyButtonClickA2.
        TextViewB.setText("");
        if (Bo) {
            // Same dd.MM.yyyy layout as the "00.00.0000" placeholder used when no date is set. It
            // uses the device's default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            String Date1 = sdf.format(new Date());
            GAMES.AcUser.DateR = Date1;

            GAMES.AcUser.R01 = "xxx";
            GAMES.AcUser.R02 = "xxx";
            GAMES.AcUser.R03 = "xxx";
            GAMES.AcUser.R04 = 0;
            GAMES.AcUser.R05 = 0;
            GAMES.AcUser.R06 = 0;
            GAMES.AcUser.Nick = Edit1.getText().toString();
            GAMES.AcUser.Pw = Edit2.getText().toString();
            GAMES.AcUser.EMail = Edit3.getText().toString();
            GAMES.AcUser.City = Edit4.getText().toString();
            GAMES.AcUser.Country1 = Edit5.getText().toString();
            // Country2 is derived from the typed country name rather than entered.
            GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
            GAMES.AcUser.Sex = "M";
            if (Radio1.isChecked())
                GAMES.AcUser.Sex = "M";
            else
                GAMES.AcUser.Sex = "W";

            GAMES.UsersCreateAc(GAMES.AcUser);

            // ResultPOST "0" means created, "1" nick taken, "2" not created. Any other value shows
            // no message and leaves AcOpen unchanged. If the built resource name does not exist,
            // getIdentifier returns 0 and getString throws.
            if (GAMES.ResultPOST.equals("0"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("1"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("2"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + W_L, "string", getPackageName())));

            // The checkbox chooses between the two logged-in states, 3 when checked and 2 when
            // not.
            if (GAMES.ResultPOST.equals("0") & CheckBox1.isChecked())
                GAMES.AcOpen = 3;
            if ((GAMES.ResultPOST.equals("0")) & (!CheckBox1.isChecked()))
                GAMES.AcOpen = 2;
            if (GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2"))
                GAMES.AcOpen = 1;

            // On failure the date goes back to the placeholder, so the panel shows no registration
            // date.
            if (GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2"))
                GAMES.AcUser.DateR = "00.00.0000";

            if (GAMES.ResultPOST.equals("0"))
                buttonA2.setText("Log Out");

            // On success the fields are locked the same way OnMyButtonClickA1 does for AcOpen >=
            // 2. Edit6 is left alone because it is never editable.
            if (GAMES.ResultPOST.equals("0")) {
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);

                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);

                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);

                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);

                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);

                Radio1.setEnabled(false);
                Radio2.setEnabled(false);

                // After creation the checkbox follows only the Demo flag, not the license test
                // used when the panel opens.
                CheckBox1.setEnabled(!GAMES.Demo);

                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                // Save is enabled and Delete disabled. This matches OnMyButtonClickA1 for an
                // account not yet on disk.
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            }

            if (GAMES.ResultPOST.equals("0")) {
                String M = GAMES.UsersReadKolAc();
                if (!GAMES.WTGood)
                    M = "?";
                TextViewA.setText("Members: " + M);
            }
        } // Bo True
        // Each matching check overwrites the message, so the last failure wins. The priority is
        // nick, then password, e-mail, city, country. For example, a bad nick and a bad city show
        // only the nick message.
        if (!Bo) {
            if (B5 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + W_L, "string", getPackageName())));
            if (B2 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + W_L, "string", getPackageName())));
            if (B4 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + W_L, "string", getPackageName())));
            if (B3 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + W_L, "string", getPackageName())));
            if (B1 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + W_L, "string", getPackageName())));
        }
    } // Account creation

  TextView TextViewA, TextViewB;

  /**
   * One button does both jobs. When AcOpen is 1 it logs in; any other value logs out.
   */
  public void OnMyButtonClickExit(View v) { //Двойная функция LogIn and LogOut
    Edit1 = (EditText) findViewById(R.id.EditTextA1);
    Edit2 = (EditText) findViewById(R.id.EditTextA2);
    Edit3 = (EditText) findViewById(R.id.EditTextA3);
    Edit4 = (EditText) findViewById(R.id.EditTextA4);
    Edit5 = (EditText) findViewById(R.id.EditTextA5);
    Edit6 = (EditText) findViewById(R.id.EditTextA6);
    Radio1 = (RadioButton) findViewById(R.id.radioA0);
    Radio2 = (RadioButton) findViewById(R.id.radioA1);
    CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
    TextViewA = (TextView) findViewById(R.id.TextViewA1);
    TextViewB = (TextView) findViewById(R.id.TextViewMes);

    buttonA1 = (Button) findViewById(R.id.buttoncreate);
    buttonA2 = (Button) findViewById(R.id.buttonexit);
    buttonA3 = (Button) findViewById(R.id.buttonsave);
    buttonA4 = (Button) findViewById(R.id.buttondelete);
    TextViewB.setText("");
    // The single & evaluates both CheckSA calls every time, and both must return 3 before either
    // login or logout runs.
    boolean BB = (CheckSA(Edit1.getText().toString(), 1) == 3) & (CheckSA(Edit2.getText().toString(), 3) == 3);
    if (BB) {
      if (GAMES.AcOpen == 1) {//Входим
        // This is a snapshot of AcUser taken before Nick and Pw are overwritten. The failure
        // branch copies it back, so a rejected login leaves the previous profile unchanged.
        GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
        AcUserTemp.City = GAMES.AcUser.City;
        AcUserTemp.Country1 = GAMES.AcUser.Country1;
        AcUserTemp.Country2 = GAMES.AcUser.Country2;
        AcUserTemp.DateR = GAMES.AcUser.DateR;
        AcUserTemp.EMail = GAMES.AcUser.EMail;
        AcUserTemp.Nick = GAMES.AcUser.Nick;
        AcUserTemp.Pw = GAMES.AcUser.Pw;
        AcUserTemp.Sex = GAMES.AcUser.Sex;
        AcUserTemp.R01 = GAMES.AcUser.R01;
        AcUserTemp.R02 = GAMES.AcUser.R02;
        AcUserTemp.R03 = GAMES.AcUser.R03;
        AcUserTemp.R04 = GAMES.AcUser.R04;
        AcUserTemp.R05 = GAMES.AcUser.R05;
        AcUserTemp.R06 = GAMES.AcUser.R06;


        GAMES.AcUser.Nick = Edit1.getText().toString();
        GAMES.AcUser.Pw = Edit2.getText().toString();

        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
        // Only the exact string "0" counts as a successful read. Anything else restores the
        // snapshot.
        if (GAMES.ResultPOST.equals("0")) {
          GAMES.AcOpen = 2;
          Edit3.setText(GAMES.AcUser.EMail);
          Edit4.setText(GAMES.AcUser.City);
          Edit5.setText(GAMES.AcUser.Country1);
          Edit6.setText(GAMES.AcUser.DateR);
          // Sex must be non-null here. Any value other than "M" selects Radio2.
          if (GAMES.AcUser.Sex.equals("M")) { Radio1.setChecked(true);} else { Radio2.setChecked(true);}
          // Clearing the key listener and touch focus, not just disabling, keeps the fields
          // read-only while logged in.
          Edit1.setEnabled(false); Edit1.setCursorVisible(false); Edit1.setKeyListener(null); Edit1.setFocusableInTouchMode(false);
          Edit2.setEnabled(false); Edit2.setCursorVisible(false); Edit2.setKeyListener(null); Edit2.setFocusableInTouchMode(false);
          Edit3.setEnabled(false); Edit3.setCursorVisible(false); Edit3.setKeyListener(null); Edit3.setFocusableInTouchMode(false);
          Edit4.setEnabled(false); Edit4.setCursorVisible(false); Edit4.setKeyListener(null); Edit4.setFocusableInTouchMode(false);
          Edit5.setEnabled(false); Edit5.setCursorVisible(false); Edit5.setKeyListener(null); Edit5.setFocusableInTouchMode(false);
          Radio1.setEnabled(false); Radio2.setEnabled(false);

          GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, (GAMES.N_G <= 80));
          // Demo is true only when there is no online licence and LicStat is at least 2.
          GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);
          CheckBox1.setEnabled(!GAMES.Demo);

          buttonA1.setEnabled(false); buttonA2.setEnabled(true);  buttonA3.setEnabled(true); buttonA4.setEnabled(false);
          buttonA2.setText("Log Out");

        }
        else {
          // The resource name depends on W_L; for example, 0 gives "L_AcEnterErr_0". A string with
          // that name must exist for every W_L value used.
          TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_" + W_L, "string", getPackageName()));
          GAMES.AcUser.City = AcUserTemp.City;
          GAMES.AcUser.Country1 = AcUserTemp.Country1;
          GAMES.AcUser.Country2 = AcUserTemp.Country2;
          GAMES.AcUser.DateR = AcUserTemp.DateR;
          GAMES.AcUser.EMail = AcUserTemp.EMail;
          GAMES.AcUser.Nick = AcUserTemp.Nick;
          GAMES.AcUser.Pw = AcUserTemp.Pw;
          GAMES.AcUser.Sex = AcUserTemp.Sex;
          GAMES.AcUser.R01 = AcUserTemp.R01;
          GAMES.AcUser.R02 = AcUserTemp.R02;
          GAMES.AcUser.R03 = AcUserTemp.R03;
          GAMES.AcUser.R04 = AcUserTemp.R04;
          GAMES.AcUser.R05 = AcUserTemp.R05;
          GAMES.AcUser.R06 = AcUserTemp.R06;
        }
      }
      else {//Выходим
        GAMES.AcOpen = 1;
        // A throwaway EditText supplies a default key listener, undoing the null set at login.
        Edit1.setEnabled(true); Edit1.setCursorVisible(true); Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit1.setFocusableInTouchMode(true);
        Edit2.setEnabled(true); Edit2.setCursorVisible(true); Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit2.setFocusableInTouchMode(true);
        Edit3.setEnabled(true); Edit3.setCursorVisible(true); Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit3.setFocusableInTouchMode(true);
        Edit4.setEnabled(true); Edit4.setCursorVisible(true); Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit4.setFocusableInTouchMode(true);
        Edit5.setEnabled(true); Edit5.setCursorVisible(true); Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit5.setFocusableInTouchMode(true);
        Radio1.setEnabled(true); Radio2.setEnabled(true);
        // Clearing and disabling the box means AcOpen cannot be pushed back to 3 before the next
        // login.
        CheckBox1.setEnabled(false); CheckBox1.setChecked(false);

        buttonA1.setEnabled(true); buttonA2.setEnabled(true);  buttonA3.setEnabled(true); buttonA4.setEnabled(false);
        buttonA2.setText("Log In");

        GAMES.LicOnLine = false;
        // With LicOnLine forced false, Demo depends only on LicStat >= 2.
        GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);
        GAMES.AcUser.R04 = 0 ;
      }
    }
    else {
      TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
    }
  }

  /**
   * The views are looked up here because this handler can run before the login handler has set
   * these fields. Save and Delete are kept mutually exclusive.
   */
  public void OnMyButtonClickSave(View v) {
    buttonA3 = (Button) findViewById(R.id.buttonsave);
    buttonA4 = (Button) findViewById(R.id.buttondelete);
    SaveAcc();
    GAMES.AcIsOnDisk = true;
    buttonA3.setEnabled(false); buttonA4.setEnabled(true);
  }

  public void OnMyButtonClickDelete(View v) {
    buttonA3 = (Button) findViewById(R.id.buttonsave);
    buttonA4 = (Button) findViewById(R.id.buttondelete);
    DeleteAcc();
    GAMES.AcIsOnDisk = false;
    buttonA3.setEnabled(true); buttonA4.setEnabled(false);
  }

  /**
   * The box only moves AcOpen between 2 and 3. With AcOpen at 1, checking it changes nothing.
   */
  public void CheckBoxClick(View v) {
    CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
    boolean checked = CheckBox1.isChecked();
    if (GAMES.AcOpen == 2 & checked) { GAMES.AcOpen = 3; }
    if (!CheckBox1.isChecked() & GAMES.AcOpen == 3) { GAMES.AcOpen = 2; }
  }

	String COUNTRY0="Russia";
	String CITY0="Moscow";

/**
 * This text is both shown as the place result and compared by value to enable the send button,
 * so the two uses must share this field.
 */
String NOCONNECT0="No Connect";

   private int S_FiBads;
   private int S_FiGood;
    private int S_PlMore;
	private int S_HodsDo;
	private int S_KoBadX;
	private int S_KoBads;
	private int S_KoGood;
	private int S_KoGutX;
	private int S_KoloNo;
	private int S_TasoKo;

    private int S_DemoLi;
    String NewName="";
	String NewCity="";
	String NewCountry="";
    String NewSex="M";

	private int S_Ding_1;
	private int S_FiBest;
	private int S_OpenFo;
	private int S_ToMenK;
	private int S_Wrongs;
	String NAME0 = "Newbie";

    /**
     * View holding the menu bitmaps, scale factors and options that are persisted through
     * SharedPreferences.
     * GraphicsView keeps the game state read by IntHod. Hands are indexed from slot 1: cards_i[p]
     * holds card strings, and cards_j[p] and cards_k[p] hold the two byte values kept for each
     * card.
     * This is an inner, non-static class. It uses the activity's Sounds and W_L, and getString and
     * getPackageName in GetStr resolve to the enclosing Activity. It reaches the activity through
     * MainActivity.this for resources and CARDS loading, and writes the activity's Mode.
     */
	public class GraphicsView extends View {

      private Paint paint;
      Bitmap BMRamka,
              BMElite, BMCaption, BMWTEarth, BMWTMan, BMWTWoman, BMFirma, BMIcon, BMOpt, BMOptMan, BMOptY, BMOptN, BMOptBG, BMOptGame, BMOptSound, BMOptSpeed,
              BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu,	BMA29T, BMA29L, BMA29R,
              BMO29T, BMO29L, BMO29R, BMV29T, BMV29L, BMV29R, BMY29T, BMY29L, BMY29R, BMN29T, BMN29L, BMN29R, BMG29T, BMG29L, BMG29R,
              BMR00B, BMR29T, BMR29L, BMR29R, BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4,  BMCandles5, BMCandles6, BMCandlesA,
              BMHandR, BMHandU, BMStarA, BMClock, BMArrowL, BMArrowR,
              BMAdv1, BMAdv2, BMAdv3, BMAdv4, BMBG,
              BMStarR, BMStarV, BMStat, BMMedal1, BMMedal2, BMMedal3, BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3, BMNext, BMKoloda1, BMKoloda2,
              BMKeyL, BMDraw, BMHelp, BMEndBads, BMEndGood, BMEndBest,
              BMPopupMenu, BMPopupClose, BMTablo, BMMyAdv, BMSvitok, BMTitle,
              BMWellcome, BMSayPl_G, BMSayPl_B, BMSayPl_V, BMSayPl_Y, BMSayPl_R;
      /**
       * This field initialiser calls the enclosing activity's getSystemService. A GraphicsView can
       * therefore only be built once the activity has its context.
       */
      TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
      /**
       * N_G picks this game's flag in the licence strings and is passed to card loading. 83
       * selects the second string, index 2.
       * This is also a character position in the license string (83 minus 80, minus 1, gives index
       * 2), so changing it changes which license flag is read.
       * This is separate from GAMES.N_G, which is the value the login code passes to IsOnLineLic.
       */
      byte N_G = 83;
      int x_FlyCard, y_FlyCard, x_FlyTo, y_FlyTo, x_FlyFrom, y_FlyFrom;
      String CardFly;
      byte V_G = 1;
      String VGT = "5.0S";
      int L_G = 100;
      boolean  TestOpenX=false;
      byte Number_Hod;
      /**
       * There are three entries, in English, Russian, German order.
       */
      String[] L_Me = new String[] {"P. Sample","П. Сэмпл","P. Sample"};
      String[] L_Date = new String[] {"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
      String[] L_Game = new String[] {"Tertz","Терц","Tertz"};
      int  M2 = -2000000;

      /**
       * Default rectangles, each as left a, top b, right c, bottom d. The bitmaps built from
       * them are c-a wide and d-b high.
       * These are base-layout coordinates: a and b are the left and top, c and d the right and
       * bottom. RecountXY overwrites them in place, so a second call would scale already scaled
       * values and the layout would drift.
       * Each a/b/c/d group is a left, top, right, bottom rectangle; groups with only a and b are a
       * top-left point. The layout is symmetric about x = 400: the holders span 50 to 150 and 650 to
       * 750, and the side buttons 25 to 175 and 625 to 775.
       * Each rectangle is a=left, b=top, c=right, d=bottom, and edges do not count as hits. For
       * example, BtnExit is 150 by 29, from x 325..475 and y 400..429.
       * Each a/b/c/d group holds two corners, with c > a and d > b. The Send and Pasp boxes are
       * derived from the Svitok box: Send is 300,275 to 500,304 and Pasp is 300,314 to 500,343.
       * Java initialises these in declaration order, so derived values must stay below the values
       * they read.
       */
      int aSvechiL= 50,bSvechiL= 3,cSvechiL=150,dSvechiL=253,
              /**
               * This box mirrors SvechiL: 50..150 and 650..750 are the same distance from x = 400.
               */
              aSvechiR=650,bSvechiR= 3,cSvechiR=750,dSvechiR=253,
              aBtnAb  =25, bBtnAb  =206, cBtnAb  =175, dBtnAb  =235,
              aBtnOp =625, bBtnOp =206,  cBtnOp =775,  dBtnOp =235,
              aMenuL  =20, bMenuL  =238, cMenuL  =180, dMenuL  =438,
              aMenuR  =620, bMenuR  =238, cMenuR=780,  dMenuR  =438,
              aCaption  =200, bCaption  =15, cCaption  =600, dCaption  =85,
              /**
               * bBtnCh1 is the top edge of the title image on the main menu.
               */
              aBtnCh1  =200, bBtnCh1  =100, cBtnCh1  =600, dBtnCh1  =129,
              aBtnCh2  =200, bBtnCh2  =130, cBtnCh2  =600, dBtnCh2  =159,
              aBtnCh3  =200, bBtnCh3  =160, cBtnCh3  =600, dBtnCh3  =189,
              aElite  =225, bElite  =205,cElite  =575, dElite  =235,
              aBtnPl0  =200, bBtnPl0  =250, cBtnPl0  =600, dBtnPl0  =279,
              /**
               * Player rows are 29 px high. Rows 1 to 3 start one pixel after the previous one ends (324, 325),
               * with a 16 px gap below the header row (279 to 295).
               */
              aBtnPl1  =200, bBtnPl1  =295, cBtnPl1  =600, dBtnPl1  =324,
              aBtnPl2  =200, bBtnPl2  =325, cBtnPl2  =600, dBtnPl2  =354,
              aBtnPl3  =200, bBtnPl3  =355, cBtnPl3  =600, dBtnPl3  =384,
              aBtnExit  =325, bBtnExit  =400, cBtnExit  =475, dBtnExit  =429,
              aSvitok  =250, bSvitok  =20, cSvitok  =550, dSvitok  =400,
      aAbCap  =302, bAbCap  =80, cAbCap  =502, dAbCap  =115,
              bAbVer=125,	bAbDate=150,	bAbMe=185,	bAbLink1= 215,
              aAbLink3=288,	bAbLink3=215,	cAbLink3=513,	dAbLink3=233,
              aAbFirma  =300, bAbFirma  =275, cAbFirma  =364, dAbFirma  =339,
              aAbIcon  =440, bAbIcon  =275, cAbIcon  =504, dAbIcon  =339,
              aBtnTh  =300, bBtnTh  =240, cBtnTh  =500, dBtnTh  =270,

              bOpCap  =85, bOpKat  =115,
              /**
               * Itm12 is the 24x24 lower-left quarter of the 48x48 Itm11 box, sharing its left and
               * bottom edges.
               */
              aOpItm11 =335,	bOpItm11=145,	cOpItm11 =383,	dOpItm11=193,
              aOpItm12 =335,	bOpItm12=169,	cOpItm12 =359,	dOpItm12=193,
              aOpItm13 =385,	bOpItm13=145,
              aOpItm14 =385,	bOpItm14=170,
              aOpItm21 =335,	bOpItm21=200,	cOpItm21 =383,	dOpItm21=248,
              aOpItm22=  335,	bOpItm22=224,	cOpItm22=359,	  dOpItm22=248,
              aOpItm23=  385,	bOpItm23=200,
              aOpItm24 =385,	bOpItm24=225,
              aOpItm31 =335,	bOpItm31=255,	cOpItm31 =383,	dOpItm31=303,
              aOpItm32=  335,	bOpItm32=279,	cOpItm32=359,	dOpItm32=303,
              aOpItm33=  385,	bOpItm33=255,
              aOpItm34=  385,	bOpItm34=280,
              bOpNiz  =315,
              aOpArL  =290, bOpArL  =285, cOpArL  =338, dOpArL  =333, 	//Листание влево
              aOpArR  =470, bOpArR  =285, cOpArR  =518, dOpArR  =333,	//Листание вправо
              /**
               * Only the left edges and one shared top are stored for the four cards; their size comes
               * from WCard and HCard.
               */
              aOpCard1  =305, bOpCards  =145,
              aOpCard2  =344,
              aOpCard3  =383,
              aOpCard4  =422,
              aOpBtn  =342, bOpBtn  =255, cOpBtn  =462, dOpBtn  =284,
              aOpBtnN  =392, bOpBtnN  =257, cOpBtnN  =416, dOpBtnN  =281,
              aOpDeck  =365,
              aMedalBg  =349, bMedalBg  =210, cMedalBg  =454, dMedalBg  =330,
              aKrest  =389, bKrest  =247, cKrest  =413, dKrest  =271,

              /**
               * Send is inset 50 from each side of the Svitok box, its top is 125 above the box bottom,
               * and it is 29 high. Pasp sits 10 below Send with the same width and height.
               */
              aBtnSend=aSvitok+50, bBtnSend=dSvitok-125,
              cBtnSend=cSvitok-50, dBtnSend=bBtnSend+29,

      aBtnPasp   =aBtnSend,
              bBtnPasp   =dBtnSend+10, cBtnPasp   =cBtnSend, dBtnPasp   =bBtnPasp+29;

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

        boolean PleaseWait=true;

        /**
         * KKG and KKV are width and height over the 800x440 base, and KK is the smaller of the
         * two.
         * Scale factors: KK scales element sizes, KKG scales horizontal placement, and KKV scales
         * vertical placement.
         */
        float KK=1;
        float KKG=1;
        float KKV=1;

        int WCard=71, HCard=96;
        /**
         * Indexed from 1. Cham uses [1..3][1..2] for name and score. Players uses [1..3][1..6] for
         * name, score, Kon, country, city and sex.
         */
        String Cham[][]=new String [4][3];

        /**
         * Indexed from 1 to 3, parallel to the rows of Cham and Players.
         */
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
        /**
         * Both arrays are indexed by player number 1 or 2.
         */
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

        /**
         * Karta_Hod[1], Dost_Hod[1] and Dost_HodQ[1] are passed to SI as the led card when
         * following with six cards or fewer.
         */
        //
        String Karta_Hod[]=new String[5];      //
        byte Dost_Hod[]=new byte[5];
        byte Dost_HodQ[]=new byte[5];
        //

        byte GLog=0;
        byte NadoWait=0;
        byte Win=0;

        String ChooseI[]=new String[10];  byte ChooseJ[]=new byte[10];  byte ChooseK[]=new byte[10];
        /**
         * IntHod writes a branch marker here ("№1", "№3", "№2") and may append "X", "Y" or the two
         * SI scores.
         */
        String TestG="";
        int Test1[]=new int[31];
        long Test2[]=new long[11];
        String Test3[]=new String[11];

        int NMenuL=1;  int NMenuR=70;

        /**
         * DSco[1] and DSco[2] are passed to SI as the starting scores of the two sides.
         * WasCombin holds the declaration codes per player, indexed by Wh and changed only through
         * Include with 121.
         */
        int DSco[]={0, 0, 0};  int WasCombin[][]=new int[3][122];

        String StolComb[]=new String[9];  String KnowMan[]=new String[33];  String CardsComb[]=new String[9];
        boolean Z7 =false, SC =false, DC =false;
        /**
         * Prog1 and Prog2 receive elements 1 and 2 of the SI result whenever IntHod runs a full SI
         * search.
         */
        int Statistic[][]=new int[3][15]; int Prog1=0, Prog2=0;

        String Test="";  String TestX="";

        boolean O_SoundW=true;
        byte O_Speed=10;
        byte O_BG=16;
        byte O_CardSet=1;
        byte O_CardBack=4;

        int ODebLim=501;
        /**
         * The trump-seven exchange (IntHod returning 10) can only happen while this flag is true.
         */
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

        /**
         * Measured view size in pixels, copied in LoadBitmaps.
         * RecountXY reads these as the current screen width and height.
         */
        int Hi;
        int Wi;

        /**
         * Replaces BMBG with a Wi x Hi copy of the background picked by O_BG. It reads Wi and Hi,
         * so call it only after they are set.
         */
        public void LoadBG()
        {
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            switch (O_BG)
            {
                case 1:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
                    break;
                case 2:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
                case 3:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
                    break;
                case 4:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
                    break;
                case 5:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
                    break;
                case 6:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
                    break;
                case 7:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
                    break;
                case 8:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
                    break;
                case 9:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
                    break;
                case 10:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
                    break;
                case 11:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
                    break;
                case 12:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
                    break;
                case 13:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
                    break;
                case 14:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
                    break;
                case 15:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
                    break;
                case 16:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
                    break;
                case 17:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
                    break;
                case 18:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
                    break;
                case 19:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
                    break;
                case 20:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
                    break;
                case 21:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
                    break;
                // O_BG values outside 1..21, including 0, fall back to fona_g, the same image as
                // case 2.
                default:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
            }
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // A null source rect draws the whole decoded image stretched into the view, so the
            // picture's aspect ratio is not kept. Only the stretched copy is retained; BM is
            // dropped after this.
            c.drawBitmap(BM, null, new Rect(0,0,Wi, Hi), paint);
        }

        /**
         * Decodes the menu art and pre-scales it to the sizes set by the a/b/c/d fields. BMMenu
         * must already hold an array of at least 9 entries; index 0 is never written.
         */
        public void LoadMenu()
        {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Bitmap BM;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
            BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
            BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
            BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
            BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
            BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
            BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
            BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);

            // With the default fields this is 300x380 (550-250 by 400-20).
            BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMSvitok);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            c.drawBitmap(BM, null, new Rect(0, 0, cSvitok-aSvitok, dSvitok-bSvitok), paint);

            BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
            BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
            BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);

            BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
            BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
            BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
            BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
            BMFirma	= BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            BMIcon	= BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
            BMMedalBg	= BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
            BMMedalBg1	= BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
            BMMedalBg2	= BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
            BMMedalBg3	= BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);

            BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
            Canvas c1 = new Canvas(BMTitle);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);
            c1.drawBitmap(BM, null, new Rect(0, 0, P(300), P(80)), paint);

            // Sized from the KeyL fields, which are never given values in this class. They must
            // hold c > a and d > b by now, or createBitmap throws.
            BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(BMKeyL);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            c2.drawBitmap(BM, null, new Rect(0, 0, cKeyL-aKeyL, dKeyL-bKeyL), paint);

            BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
            Canvas c3 = new Canvas(BMMyAdv);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
            c3.drawBitmap(BM, null, new Rect(0, 0, cMyAdv-aMyAdv, dMyAdv-bMyAdv), paint);

            BMStat = Bitmap.createBitmap(cStat-aStat, dStat-bStat, Bitmap.Config.ARGB_8888);
            Canvas c4 = new Canvas(BMStat);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            c4.drawBitmap(BM, null, new Rect(0, 0, cStat-aStat, dStat-bStat), paint);

            // With the default menu fields each entry is 160x200 (180-20 by 438-238).
            BMMenu[1] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
            Canvas c5 = new Canvas(BMMenu[1]);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_1);
            c5.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

            // In slow mode only BMMenu[1] is built, and entries 2..8 keep whatever they held
            // before, null on a first load. Drawing code must not read them then.
            if(!GAMES.Slow) {
                BMMenu[2] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c6 = new Canvas(BMMenu[2]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_2);
                c6.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[3] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c7 = new Canvas(BMMenu[3]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_3);
                c7.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[4] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c8 = new Canvas(BMMenu[4]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_4);
                c8.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[5] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c9 = new Canvas(BMMenu[5]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_5);
                c9.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[6] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c10 = new Canvas(BMMenu[6]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_6);
                c10.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[7] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c11 = new Canvas(BMMenu[7]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_7);
                c11.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);

                BMMenu[8] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c12 = new Canvas(BMMenu[8]);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_8);
                c12.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), paint);
            }
        }

        /**
         * Builds every bitmap the view draws from the current measured size. Wi, Hi, KK and the
         * card size must be set before anything sized from them, so the order of the steps here
         * matters.
         */
        public void LoadBitmaps() {
            // Measured size is 0 until the view has been through a measure pass, and
            // Bitmap.createBitmap throws on a zero width or height. This must therefore run after
            // layout.
            Wi = getMeasuredWidth();
            Hi = getMeasuredHeight();
            // Full-screen ARGB_8888 surface at 4 bytes per pixel, about 3.7 MB at 1280x720. BMBG
            // costs the same again.
            BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            // Scale factors from the 800x440 base layout; KK takes the smaller so the layout keeps
            // its proportions and fits both ways. At 1280x720, KKG = 1.6 and KKV ≈ 1.636, so KK =
            // 1.6.
            KKG = (float) Wi / 800;
            KKV = (float) Hi / 440;
            if (KKG > KKV) KK = KKV;
            else KK = KKG;
            // Card size is half of 146x198 times KK. At KK = 1.6 that is 116.8 → 116 wide and
            // 158.4 → 158 high, because the int cast truncates.
            WCard = (int)((KK * 146) / 2);
            HCard = (int)((KK * 198) / 2);
            // LoadMenu and the tablo bitmap below size themselves from the a/b/c/d and Ta..Td
            // fields. Whatever sets those must run before them and after KK is known.
            RecountXY();
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            LoadCaption();
            // Needs Wi and Hi from above, because the background is drawn at full view size.
            LoadBG();
            CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, O_CardSet >=4);
            CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this,
                    getPackageName());
            LoadMenu();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Only slot 1 of Ta..Td is read here. Tc[1] must exceed Ta[1] and Td[1] must exceed
            // Tb[1], or createBitmap throws.
            BMTablo	= Bitmap.createBitmap(Tc[1]-Ta[1], Td[1]-Tb[1],
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMTablo);
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
            c.drawBitmap(BM, null, new Rect(0, 0, Tc[1]-Ta[1], Td[1]-Tb[1]), paint);
            BMRamka	= BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
            BMHandU	= BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
            BMHandR	= BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
            BMPopupClose	= BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
            BMPopupMenu	= BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
            BMKoloda1	= BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);
            BMKoloda2	= BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);
            BMClock	= BitmapFactory.decodeResource(getResources(), R.drawable.clock);
            BMStarR	= BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
            BMStarV	= BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
            BMStarA	= BitmapFactory.decodeResource(getResources(), R.drawable.star_a);

            BMOptFlagRus	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
            BMOptFlagEng	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
            BMOptFlagDeu	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
            BMOptSpeed	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
            BMOptSound	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
            BMOptBG	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
            BMOptGame	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
            BMOptY	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
            BMOptN	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
            BMNext	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
            BMArrowL	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
            BMArrowR	= BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);

            BMR00B	= BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
            BMR29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
            BMR29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
            BMR29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
            BMN29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
            BMN29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
            BMN29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
            BMV29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
            BMV29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
            BMV29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
            BMA29L	= BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
            BMA29R	= BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
            BMA29T	= BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);

            BMSayPl_B	= BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
            BMSayPl_G	= BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
            BMSayPl_R	= BitmapFactory.decodeResource(getResources(), R.drawable.spred);
            BMSayPl_Y	= BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
            BMSayPl_V	= BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);

            BMWTMan		= BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
            BMWTWoman	= BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
            BMWTEarth	= BitmapFactory.decodeResource(getResources(), R.drawable.earth128);

            BMHelp		= BitmapFactory.decodeResource(getResources(), R.drawable.help);

            // The cursor image is loaded only when GAMES.Slow is false; otherwise it is left as
            // CARDS holds it.
            if(!GAMES.Slow) CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());

            // Screens smaller than the 800x440 base layout fall back to mode 0
            if(Wi<800|Hi<440) Mode=0;
        }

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

		// Rescales all screen rectangles from the base layout to the current screen
  		void RecountXY(){
		// This scales the box centre by KKG and keeps the 100-pixel width unscaled: a' =
		// KKG*(a+50) - 50. For example, a = 50 with KKG = 1.5 gives 100, so the centre moves from
		// 100 to 150. The vertical line does the same with KKV and a height of 200.
		aSvechiL = (int) (KKG*aSvechiL + (KKG - 1)*100/2);
		bSvechiL = (int) (KKV*bSvechiL + (KKV - 1)*200/2);
		cSvechiL = aSvechiL + 100;
		dSvechiL = bSvechiL + 200;

		aSvechiR = (int) (KKG*aSvechiR + (KKG - 1)*100/2);
		bSvechiR = (int) (KKV*bSvechiR + (KKV - 1)*200/2);
		cSvechiR = aSvechiR + 100;
		dSvechiR = bSvechiR + 200;

            // At KK >= 1.6 the box grows to 160x320. The shifts of 30 and 60 are half the growth
            // of 60 and 120, so the centre from the lines above stays put.
            if (KK>=1.6) {
                aSvechiL-=30;
                bSvechiL-=60;
                cSvechiL = aSvechiL + 160;
                dSvechiL = bSvechiL + 320;
            }
            if (KK>=1.6) {
                aSvechiR-=30;
                bSvechiR-=60;
                cSvechiR = aSvechiR + 160;
                dSvechiR = bSvechiR + 320;
            }

        // The base corners are copied first because a and b are overwritten before c and d are
        // computed, and the width and height must come from the base values. Every block below
        // repeats this order.
        int x1 = aBtnAb;
        int y1 = bBtnAb;
        int x2 = cBtnAb;
        int y2 = dBtnAb;
        aBtnAb = KKLeft(x1, x2 - x1);
        bBtnAb = KKTops(y1, y2 - y1);
        // The right edge is the new left plus the base width times KK. For example, base 25..175
        // with KK = 2 gives a width of 300.
        cBtnAb = (int) (aBtnAb + (x2 - x1)*KK);
        dBtnAb = (int) (bBtnAb + (y2 - y1)*KK);

        x1 = aBtnOp; y1 = bBtnOp; x2 = cBtnOp; y2 = dBtnOp;
        aBtnOp = KKLeft(x1, x2 - x1);
        bBtnOp = KKTops(y1, y2 - y1);
        cBtnOp = (int) (aBtnOp + (x2 - x1)*KK);
        dBtnOp = (int) (bBtnOp + (y2 - y1)*KK);

        x1 = aMenuL; y1 = bMenuL; x2 = cMenuL; y2 = dMenuL;
        aMenuL = KKLeft(x1, x2 - x1);
        bMenuL = KKTops(y1, y2 - y1);
        cMenuL = (int) (aMenuL + (x2 - x1)*KK);
        dMenuL = (int) (bMenuL + (y2 - y1)*KK);

        x1 = aMenuR; y1 = bMenuR; x2 = cMenuR; y2 = dMenuR;
        aMenuR = KKLeft(x1, x2 - x1);
        bMenuR = KKTops(y1, y2 - y1);
        cMenuR = (int) (aMenuR + (x2 - x1)*KK);
        dMenuR = (int) (bMenuR + (y2 - y1)*KK);

        x1 = aCaption; y1 = bCaption; x2 = cCaption; y2 = dCaption;
        aCaption = KKLeft(x1, x2 - x1);
        bCaption = KKTops(y1, y2 - y1);
        cCaption = (int) (aCaption + (x2 - x1)*KK);
        dCaption = (int) (bCaption + (y2 - y1)*KK);

        x1 = aBtnCh1; y1 = bBtnCh1; x2 = cBtnCh1; y2 = dBtnCh1;
        aBtnCh1 = KKLeft(x1, x2 - x1);
        bBtnCh1 = KKTops(y1, y2 - y1);
        cBtnCh1 = (int) (aBtnCh1 + (x2 - x1)*KK);
        dBtnCh1 = (int) (bBtnCh1 + (y2 - y1)*KK);

        x1 = aBtnCh2; y1 = bBtnCh2; x2 = cBtnCh2; y2 = dBtnCh2;
        aBtnCh2 = KKLeft(x1, x2 - x1);
        bBtnCh2 = KKTops(y1, y2 - y1);
        cBtnCh2 = (int) (aBtnCh2 + (x2 - x1)*KK);
        dBtnCh2 = (int) (bBtnCh2 + (y2 - y1)*KK);

        x1 = aBtnCh3; y1 = bBtnCh3; x2 = cBtnCh3; y2 = dBtnCh3;
        aBtnCh3 = KKLeft(x1, x2 - x1);
        bBtnCh3 = KKTops(y1, y2 - y1);
        cBtnCh3 = (int) (aBtnCh3 + (x2 - x1)*KK);
        dBtnCh3 = (int) (bBtnCh3 + (y2 - y1)*KK);

        x1 = aElite; y1 = bElite; x2 = cElite; y2 = dElite;
        aElite = KKLeft(x1, x2 - x1);
        bElite = KKTops(y1, y2 - y1);
        cElite = (int) (aElite + (x2 - x1)*KK);
        dElite = (int) (bElite + (y2 - y1)*KK);

        x1 = aBtnPl0; y1 = bBtnPl0; x2 = cBtnPl0; y2 = dBtnPl0;
        aBtnPl0 = KKLeft(x1, x2 - x1);
        bBtnPl0 = KKTops(y1, y2 - y1);
        cBtnPl0 = (int) (aBtnPl0 + (x2 - x1)*KK);
        dBtnPl0 = (int) (bBtnPl0 + (y2 - y1)*KK);

        x1 = aBtnPl1; y1 = bBtnPl1; x2 = cBtnPl1; y2 = dBtnPl1;
        aBtnPl1 = KKLeft(x1, x2 - x1);
        bBtnPl1 = KKTops(y1, y2 - y1);
        cBtnPl1 = (int) (aBtnPl1 + (x2 - x1)*KK);
        dBtnPl1 = (int) (bBtnPl1 + (y2 - y1)*KK);

        x1 = aBtnPl2; y1 = bBtnPl2; x2 = cBtnPl2; y2 = dBtnPl2;
        aBtnPl2 = KKLeft(x1, x2 - x1);
        bBtnPl2 = KKTops(y1, y2 - y1);
        cBtnPl2 = (int) (aBtnPl2 + (x2 - x1)*KK);
        dBtnPl2 = (int) (bBtnPl2 + (y2 - y1)*KK);

        x1 = aBtnPl3; y1 = bBtnPl3; x2 = cBtnPl3; y2 = dBtnPl3;
        aBtnPl3 = KKLeft(x1, x2 - x1);
        bBtnPl3 = KKTops(y1, y2 - y1);
        cBtnPl3 = (int) (aBtnPl3 + (x2 - x1)*KK);
        dBtnPl3 = (int) (bBtnPl3 + (y2 - y1)*KK);

        x1 = aBtnExit; y1 = bBtnExit; x2 = cBtnExit; y2 = dBtnExit;
        aBtnExit = KKLeft(x1, x2 - x1);
        bBtnExit = KKTops(y1, y2 - y1);
        cBtnExit = (int) (aBtnExit + (x2 - x1)*KK);
        dBtnExit = (int) (bBtnExit + (y2 - y1)*KK);

		x1 = aAdv1Pic; y1 = bAdv1Pic; x2 = cAdv1Pic; y2 = dAdv1Pic;
		aAdv1Pic = KKLeft(x1, x2 - x1);
		bAdv1Pic = KKTops(y1, y2 - y1);
	    cAdv1Pic = (int) (aAdv1Pic + (x2 - x1)*KK);
	    dAdv1Pic = (int) (bAdv1Pic + (y2 - y1)*KK);

		x1 = aAdv2Pic; y1 = bAdv2Pic; x2 = cAdv2Pic; y2 = dAdv2Pic;
		aAdv2Pic = KKLeft(x1, x2 - x1);
		bAdv2Pic = KKTops(y1, y2 - y1);
	    cAdv2Pic = (int) (aAdv2Pic + (x2 - x1)*KK);
	    dAdv2Pic = (int) (bAdv2Pic + (y2 - y1)*KK);

		x1 = aAdv3Pic; y1 = bAdv3Pic; x2 = cAdv3Pic; y2 = dAdv3Pic;
		aAdv3Pic = KKLeft(x1, x2 - x1);
		bAdv3Pic = KKTops(y1, y2 - y1);
	    cAdv3Pic = (int) (aAdv3Pic + (x2 - x1)*KK);
	    dAdv3Pic = (int) (bAdv3Pic + (y2 - y1)*KK);

		x1 = aAdv4Pic; y1 = bAdv4Pic; x2 = cAdv4Pic; y2 = dAdv4Pic;
		aAdv4Pic = KKLeft(x1, x2 - x1);
		bAdv4Pic = KKTops(y1, y2 - y1);
	    cAdv4Pic = (int) (aAdv4Pic + (x2 - x1)*KK);
	    dAdv4Pic = (int) (bAdv4Pic + (y2 - y1)*KK);

		x1 = aAdv1But; y1 = bAdv1But; x2 = cAdv1But; y2 = dAdv1But;
		aAdv1But = KKLeft(x1, x2 - x1);
		bAdv1But = KKTops(y1, y2 - y1);
	    cAdv1But = (int) (aAdv1But + (x2 - x1)*KK);
	    dAdv1But = (int) (bAdv1But + (y2 - y1)*KK);

		x1 = aAdv2But; y1 = bAdv2But; x2 = cAdv2But; y2 = dAdv2But;
		aAdv2But = KKLeft(x1, x2 - x1);
		bAdv2But = KKTops(y1, y2 - y1);
	    cAdv2But = (int) (aAdv2But + (x2 - x1)*KK);
	    dAdv2But = (int) (bAdv2But + (y2 - y1)*KK);

		x1 = aAdv3But; y1 = bAdv3But; x2 = cAdv3But; y2 = dAdv3But;
		aAdv3But = KKLeft(x1, x2 - x1);
		bAdv3But = KKTops(y1, y2 - y1);
	    cAdv3But = (int) (aAdv3But + (x2 - x1)*KK);
	    dAdv3But = (int) (bAdv3But + (y2 - y1)*KK);

		x1 = aAdv4But; y1 = bAdv4But; x2 = cAdv4But; y2 = dAdv4But;
		aAdv4But = KKLeft(x1, x2 - x1);
		bAdv4But = KKTops(y1, y2 - y1);
	    cAdv4But = (int) (aAdv4But + (x2 - x1)*KK);
	    dAdv4But = (int) (bAdv4But + (y2 - y1)*KK);

		x1 = aAcc; y1 = bAcc; x2 = cAcc; y2 = dAcc;
		aAcc = KKLeft(x1, x2 - x1);
		bAcc = KKTops(y1, y2 - y1);
	    cAcc = (int) (aAcc + (x2 - x1)*KK);
	    dAcc = (int) (bAcc + (y2 - y1)*KK);

		x1 = aKeyL; y1 = bKeyL; x2 = cKeyL; y2 = dKeyL;
		aKeyL = KKLeft(x1, x2 - x1);
		bKeyL = KKTops(y1, y2 - y1);
	    cKeyL = (int) (aKeyL + (x2 - x1)*KK);
	    dKeyL = (int) (bKeyL + (y2 - y1)*KK);

		x1 = aSvitok; y1 = bSvitok; x2 = cSvitok; y2 = dSvitok;
 		aSvitok = KKLeft(x1, x2 - x1);
		bSvitok = KKTops(y1, y2 - y1);
	    cSvitok = (int) (aSvitok + (x2 - x1)*KK);
	    dSvitok = (int) (bSvitok + (y2 - y1)*KK);

		x1 = aAbCap; y1 = bAbCap; x2 = cAbCap; y2 = dAbCap;
		aAbCap = KKLeft(x1, x2 - x1);
		bAbCap = KKTops(y1, y2 - y1);
	    cAbCap = (int) (aAbCap + (x2 - x1)*KK);
	    dAbCap = (int) (bAbCap + (y2 - y1)*KK);

	    // Only the top is stored for these items, so each is scaled with a fixed nominal height of
	    // 30, 40 or 18.
	    bAbVer = KKTops(bAbVer, 30);
	    bAbDate = KKTops(bAbDate, 40);
	    bAbMe = KKTops(bAbMe, 40);
	    bAbLink1 = KKTops(bAbLink1, 18);

		x1 = aAbLink3; y1 = bAbLink3; x2 = cAbLink3; y2 = dAbLink3;
		aAbLink3 = KKLeft(x1, x2 - x1);
		bAbLink3 = KKTops(y1, y2 - y1);
	    cAbLink3 = (int) (aAbLink3 + (x2 - x1)*KK);
	    dAbLink3 = (int) (bAbLink3 + (y2 - y1)*KK);

		x1 = aAbFirma; y1 = bAbFirma; x2 = cAbFirma; y2 = dAbFirma;
		aAbFirma = KKLeft(x1, x2 - x1);
		bAbFirma = KKTops(y1, y2 - y1);
	    cAbFirma = (int) (aAbFirma + (x2 - x1)*KK);
	    dAbFirma = (int) (bAbFirma + (y2 - y1)*KK);

		x1 = aAbIcon; y1 = bAbIcon; x2 = cAbIcon; y2 = dAbIcon;
		aAbIcon = KKLeft(x1, x2 - x1);
		bAbIcon = KKTops(y1, y2 - y1);
	    cAbIcon = (int) (aAbIcon + (x2 - x1)*KK);
	    dAbIcon = (int) (bAbIcon + (y2 - y1)*KK);

		x1 = aBtnTh; y1 = bBtnTh; x2 = cBtnTh; y2 = dBtnTh;
		aBtnTh = KKLeft(x1, x2 - x1);
		bBtnTh = KKTops(y1, y2 - y1);
	    cBtnTh = (int) (aBtnTh + (x2 - x1)*KK);
	    dBtnTh = (int) (bBtnTh + (y2 - y1)*KK);

	    // These are single top coordinates, scaled against a nominal height of 30.
	    bOpCap = KKTops(bOpCap, 30);
	    bOpKat = KKTops(bOpKat, 30);

		x1 = aOpItm11; y1 = bOpItm11; x2 = cOpItm11; y2 = dOpItm11;
		aOpItm11 = KKLeft(x1, x2 - x1);
		bOpItm11 = KKTops(y1, y2 - y1);
	    cOpItm11 = (int) (aOpItm11 + (x2 - x1)*KK);
	    dOpItm11 = (int) (bOpItm11 + (y2 - y1)*KK);

		x1 = aOpItm12; y1 = bOpItm12; x2 = cOpItm12; y2 = dOpItm12;
		aOpItm12 = KKLeft(x1, x2 - x1);
		bOpItm12 = KKTops(y1, y2 - y1);
	    cOpItm12 = (int) (aOpItm12 + (x2 - x1)*KK);
	    dOpItm12 = (int) (bOpItm12 + (y2 - y1)*KK);

	    // This is derived from the already scaled Itm11 right edge, so it must run after that
	    // block. The initial values of Itm13 and Itm14 are replaced rather than scaled.
	    aOpItm13 = cOpItm11 + (int) (25*KK);
	    bOpItm13 = bOpItm11;
	    aOpItm14 = cOpItm11 + (int) (25*KK);
	    bOpItm14 = bOpItm11 + (int) (25*KK);

		x1 = aOpItm21; y1 = bOpItm21; x2 = cOpItm21; y2 = dOpItm21;
		aOpItm21 = KKLeft(x1, x2 - x1);
		bOpItm21 = KKTops(y1, y2 - y1);
	    cOpItm21 = (int) (aOpItm21 + (x2 - x1)*KK);
	    dOpItm21 = (int) (bOpItm21 + (y2 - y1)*KK);

		x1 = aOpItm22; y1 = bOpItm22; x2 = cOpItm22; y2 = dOpItm22;
		aOpItm22 = KKLeft(x1, x2 - x1);
		bOpItm22 = KKTops(y1, y2 - y1);
	    cOpItm22 = (int) (aOpItm22 + (x2 - x1)*KK);
	    dOpItm22 = (int) (bOpItm22 + (y2 - y1)*KK);

	    // Same rule as Itm13/14, anchored on the scaled Itm21.
	    aOpItm23 = cOpItm21 + (int) (25*KK);
	    bOpItm23 = bOpItm21;
	    aOpItm24 = cOpItm21 + (int) (25*KK);
	    bOpItm24 = bOpItm21 + (int) (25*KK);

		x1 = aOpItm31; y1 = bOpItm31; x2 = cOpItm31; y2 = dOpItm31;
		aOpItm31 = KKLeft(x1, x2 - x1);
		bOpItm31 = KKTops(y1, y2 - y1);
	    cOpItm31 = (int) (aOpItm31 + (x2 - x1)*KK);
	    dOpItm31 = (int) (bOpItm31 + (y2 - y1)*KK);

		x1 = aOpItm32; y1 = bOpItm32; x2 = cOpItm32; y2 = dOpItm32;
		aOpItm32 = KKLeft(x1, x2 - x1);
		bOpItm32 = KKTops(y1, y2 - y1);
	    cOpItm32 = (int) (aOpItm32 + (x2 - x1)*KK);
	    dOpItm32 = (int) (bOpItm32 + (y2 - y1)*KK);

	    // Same rule, anchored on the scaled Itm31.
	    aOpItm33 = cOpItm31 + (int) (25*KK);
	    bOpItm33 = bOpItm31;
	    aOpItm34 = cOpItm31 + (int) (25*KK);
	    bOpItm34 = bOpItm31 + (int) (25*KK);

	    bOpNiz = KKTops(bOpNiz,30);

		x1 = aOpArL; y1 = bOpArL; x2 = cOpArL; y2 = dOpArL;
		aOpArL = KKLeft(x1, x2 - x1);
		bOpArL = KKTops(y1, y2 - y1);
	    cOpArL = (int) (aOpArL + (x2 - x1)*KK);
	    dOpArL = (int) (bOpArL + (y2 - y1)*KK);

		x1 = aOpArR; y1 = bOpArR; x2 = cOpArR; y2 = dOpArR;
		aOpArR = KKLeft(x1, x2 - x1);
		bOpArR = KKTops(y1, y2 - y1);
	    cOpArR = (int) (aOpArR + (x2 - x1)*KK);
	    dOpArR = (int) (bOpArR + (y2 - y1)*KK);

		// Cards keep only a left edge and one shared top; WCard and HCard give the size and are
		// not rescaled here.
		aOpCard1 = KKLeft(aOpCard1, aOpCard1+WCard - aOpCard1);
		bOpCards = KKTops(bOpCards, bOpCards+HCard - bOpCards);
		aOpCard2 = KKLeft(aOpCard2, aOpCard2+WCard - aOpCard2);
		aOpCard3 = KKLeft(aOpCard3, aOpCard3+WCard - aOpCard3);
		aOpCard4 = KKLeft(aOpCard4, aOpCard4+WCard - aOpCard4);
		aOpDeck = KKLeft(aOpDeck, aOpDeck+WCard - aOpDeck);

		x1 = aOpBtn; y1 = bOpBtn; x2 = cOpBtn; y2 = dOpBtn;
		aOpBtn = KKLeft(x1, x2 - x1);
		bOpBtn = KKTops(y1, y2 - y1);
	    cOpBtn = (int) (aOpBtn + (x2 - x1)*KK);
	    dOpBtn = (int) (bOpBtn + (y2 - y1)*KK);

		x1 = aOpBtnN; y1 = bOpBtnN; x2 = cOpBtnN; y2 = dOpBtnN;
		aOpBtnN = KKLeft(x1, x2 - x1);
		bOpBtnN = KKTops(y1, y2 - y1);
	    cOpBtnN = (int) (aOpBtnN + (x2 - x1)*KK);
	    dOpBtnN = (int) (bOpBtnN + (y2 - y1)*KK);

	    x1 = aMedalBg; y1 = bMedalBg; x2 = cMedalBg; y2 = dMedalBg;
	    aMedalBg = KKLeft(x1, x2 - x1);
	    bMedalBg = KKTops(y1, y2 - y1);
	    cMedalBg = (int) (aMedalBg + (x2 - x1)*KK);
	    dMedalBg = (int) (bMedalBg + (y2 - y1)*KK);

	    x1 = aKrest; y1 = bKrest; x2 = cKrest; y2 = dKrest;
	    aKrest = KKLeft(x1, x2 - x1);
	    bKrest = KKTops(y1, y2 - y1);
	    cKrest = (int) (aKrest + (x2 - x1)*KK);
	    dKrest = (int) (bKrest + (y2 - y1)*KK);

		x1 = aEarth; y1 = bEarth; x2 = cEarth; y2 = dEarth;
		aEarth = KKLeft(x1, x2 - x1);
		bEarth = KKTops(y1, y2 - y1);
	    cEarth = (int) (aEarth + (x2 - x1)*KK);
	    dEarth = (int) (bEarth + (y2 - y1)*KK);

	    x1 = aWTSv; y1 = bWTSv; x2 = cWTSv; y2 = dWTSv;
	    aWTSv = KKLeft(x1, x2 - x1);
	    bWTSv = KKTops(y1, y2 - y1);
	    cWTSv = (int) (aWTSv + (x2 - x1)*KK);
	    dWTSv = (int) (bWTSv + (y2 - y1)*KK);

		x1 = aBtnSend; y1 = bBtnSend; x2 = cBtnSend; y2 = dBtnSend;
		aBtnSend = KKLeft(x1, x2 - x1);
		bBtnSend = KKTops(y1, y2 - y1);
	    cBtnSend = (int) (aBtnSend + (x2 - x1)*KK);
	    dBtnSend = (int) (bBtnSend + (y2 - y1)*KK);

		x1 = aBtnPasp; y1 = bBtnPasp; x2 = cBtnPasp; y2 = dBtnPasp;
		aBtnPasp = KKLeft(x1, x2 - x1);
		bBtnPasp = KKTops(y1, y2 - y1);
	    cBtnPasp = (int) (aBtnPasp + (x2 - x1)*KK);
	    dBtnPasp = (int) (bBtnPasp + (y2 - y1)*KK);

		x1 = aHelp; y1 = bHelp; x2 = cHelp; y2 = dHelp;
		aHelp = KKLeft(x1, x2 - x1);
		bHelp = KKTops(y1, y2 - y1);
	    cHelp = (int) (aHelp + (x2 - x1)*KK);
	    dHelp = (int) (bHelp + (y2 - y1)*KK);

		x1 = aMyAdv; y1 = bMyAdv; x2 = cMyAdv; y2 = dMyAdv;
		aMyAdv = KKLeft(x1, x2 - x1);
		bMyAdv = KKTops(y1, y2 - y1);
	    cMyAdv = (int) (aMyAdv + (x2 - x1)*KK);
	    dMyAdv = (int) (bMyAdv + (y2 - y1)*KK);

		x1 = aStat; y1 = bStat; x2 = cStat; y2 = dStat;
		aStat = KKLeft(x1, x2 - x1);
		bStat = KKTops(y1, y2 - y1);
	    cStat = (int) (aStat + (x2 - x1)*KK);
	    dStat = (int) (bStat + (y2 - y1)*KK);

		x1 = aBtnLike; y1 = bBtnLike; x2 = cBtnLike; y2 = dBtnLike;
		aBtnLike = KKLeft(x1, x2 - x1);
		bBtnLike = KKTops(y1, y2 - y1);
	    cBtnLike = (int) (aBtnLike + (x2 - x1)*KK);
	    dBtnLike = (int) (bBtnLike + (y2 - y1)*KK);

		// Indices start at 1, so slot 0 is never touched and the arrays need at least 4 elements.
		for(int i=1;i<=3;i++) {
			x1 = Ta[i]; y1 = Tb[i]; x2 = Tc[i]; y2 = Td[i];
			Ta[i] = KKLeft(x1, x2 - x1);
			Tb[i] = KKTops(y1, y2 - y1);
		    Tc[i] = (int) (Ta[i] + (x2 - x1)*KK);
		    Td[i] = (int) (Tb[i] + (y2 - y1)*KK);
		}

		x1 = Za; y1 = Zb; x2 = Zc; y2 = Zd;
		Za = KKLeft(x1, x2 - x1);
		Zb = KKTops(y1, y2 - y1);
	    Zc = (int) (Za + (x2 - x1)*KK);
	    Zd = (int) (Zb + (y2 - y1)*KK);

		// Indices run 1..3 here too; slot 0 of Sa..Sd is left as it was.
		for(int i=1;i<=3;i++) {
			// The bottom is always the top plus the unscaled HCard, not HCard*KK, so these
			// rectangles keep their base height. Kd is never read as an input here, so whatever it
			// held before is ignored.
			x1 = Ka[i]; y1 = Kb[i]; x2 = Kc[i]; y2 = Kb[i] + HCard;
			Ka[i] = KKLeft(x1, x2 - x1);
			Kb[i] = KKTops(y1, y2 - y1);
		    Kc[i] = (int) (Ka[i] + (x2 - x1)*KK);
		    Kd[i] = Kb[i] + HCard;
		}

		for(int i=1;i<=3;i++) {
			x1 = Sa[i]; y1 = Sb[i]; x2 = Sc[i]; y2 = Sd[i];
			Sa[i] = KKLeft(x1, x2 - x1);
			Sb[i] = KKTops(y1, y2 - y1);
		    Sc[i] = (int) (Sa[i] + (x2 - x1)*KK);
		    Sd[i] = (int) (Sb[i] + (y2 - y1)*KK);
		}

			// KnopL and KnopH are read here before they are rescaled below, so the size updates
			// must stay after this pair.
			xBtn7 = KKLeft(xBtn7, xBtn7+KnopL - xBtn7);
			yBtn7 = KKTops(yBtn7, yBtn7+KnopH - yBtn7);
		    // The new left cancels out, leaving the width scaled by KK and truncated. For example,
		    // KnopL 100 with KK 1.5 gives 150.
		    KnopL = (int) (xBtn7 + (xBtn7+KnopL - xBtn7)*KK) - xBtn7;
		    KnopH = (int) (yBtn7 + (yBtn7+KnopH - yBtn7)*KK) - yBtn7;

			// This stacks Btn8 directly below Btn7 with a 1-pixel gap. It depends on the KnopH
			// just rescaled above.
			xBtn8 = xBtn7;
			yBtn8 = yBtn7+KnopH+1;

			// A zero left edge means the rectangle is skipped, so one placed exactly at x = 0 is
			// never rescaled.
			if (Xa!=0) {
				x1 = Xa; y1 = Xb; x2 = Xc; y2 = Xd;
				Xa = KKLeft(x1, x2 - x1);
				Xb = KKTops(y1, y2 - y1);
			    Xc = (int) (Xa + (x2 - x1)*KK);
			    Xd = (int) (Xb + (y2 - y1)*KK);
			}

			if (Ya!=0) {
				x1 = Ya; y1 = Yb; x2 = Yc; y2 = Yd;
				Ya = KKLeft(x1, x2 - x1);
				Yb = KKTops(y1, y2 - y1);
			    Yc = (int) (Ya + (x2 - x1)*KK);
			    Yd = (int) (Yb + (y2 - y1)*KK);
			}

	        // Only the left and top of the two move positions (indices 1 and 2) are scaled.
	        for (int i = 1; i<=2; i++) {
		        ihod[i] = KKLeft(ihod[i],ihod[i]+WCard - ihod[i]);
		        jhod[i] = KKTops(jhod[i],jhod[i]+HCard - jhod[i]);
	        }

			if (Ha!=0) {
				x1 = Ha; y1 = Hb; x2 = Hc; y2 = Hd;
				Ha = KKLeft(x1, x2 - x1);
				Hb = KKTops(y1, y2 - y1);
			    Hc = (int) (Ha + (x2 - x1)*KK);
			    Hd = (int) (Hb + (y2 - y1)*KK);
			}

	        x1 = aPopupMenu1; y1 = bPopupMenu1; x2 = cPopupMenu1; y2 = dPopupMenu1;
	        aPopupMenu1 = KKLeft(x1, x2 - x1);
	        bPopupMenu1 = KKTops(y1, y2 - y1);
	        cPopupMenu1 = (int) (aPopupMenu1 + (x2 - x1)*KK);
	        dPopupMenu1 = (int) (bPopupMenu1 + (y2 - y1)*KK);

	        x1 = aPopupMenu2; y1 = bPopupMenu2; x2 = cPopupMenu2; y2 = dPopupMenu2;
	        aPopupMenu2 = KKLeft(x1, x2 - x1);
	        bPopupMenu2 = KKTops(y1, y2 - y1);
	        cPopupMenu2 = (int) (aPopupMenu2 + (x2 - x1)*KK);
	        dPopupMenu2 = (int) (bPopupMenu2 + (y2 - y1)*KK);

	        x1 = aPopupClose1; y1 = bPopupClose1; x2 = cPopupClose1; y2 = dPopupClose1;
	        aPopupClose1 = KKLeft(x1, x2 - x1);
	        bPopupClose1 = KKTops(y1, y2 - y1);
	        cPopupClose1 = (int) (aPopupClose1 + (x2 - x1)*KK);
	        dPopupClose1 = (int) (bPopupClose1 + (y2 - y1)*KK);

	        x1 = aPopupClose2; y1 = bPopupClose2; x2 = cPopupClose2; y2 = dPopupClose2;
	        aPopupClose2 = KKLeft(x1, x2 - x1);
	        bPopupClose2 = KKTops(y1, y2 - y1);
	        cPopupClose2 = (int) (aPopupClose2 + (x2 - x1)*KK);
	        dPopupClose2 = (int) (bPopupClose2 + (y2 - y1)*KK);

	        for (int i=1;i<=2;i++) {
	        }

	        // Indices run 1..8, so XCo and YCo need at least 9 elements.
	        for (int i = 1; i<=8; i++) {
		        XCo[i] = KKLeft(XCo[i],XCo[i]+WCard - XCo[i]);
		        YCo[i] = KKTops(YCo[i],YCo[i]+HCard - YCo[i]);
	        }

            // These rectangles are anchored to the actual screen through Wi, Hi and P rather than
            // KKLeft and KKTops, so Wi and Hi must be set before this runs. The bar ends P(10)
            // above the bottom edge.
            aBtnAc = P(10);
            bBtnAc = Hi - P(10) - P(40);
            cBtnAc = Wi - P(10);
            dBtnAc = bBtnAc + P(40);

            x1 = aBtnPr; y1 = bBtnPr; x2 = cBtnPr; y2 = dBtnPr;
            aBtnPr = KKLeft(x1, x2 - x1);
            bBtnPr = KKTops(y1, y2 - y1);
            cBtnPr = (int) (aBtnPr + (x2 - x1)*KK);
            dBtnPr = (int) (bBtnPr + (y2 - y1)*KK);

            // This mirrors BtnPr across the vertical centre, so it must follow BtnPr's scaling.
            // For example, Wi = 800 and Pr = 20..120 give Ne = 680..780.
            aBtnNe = Wi - cBtnPr;
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // Both rows are centred on Wi/2 and are 2*P(150) wide, stacked P(10) apart.
            aAcDiDs1 = Wi/2 - P(150);
            bAcDiDs1 = P(250);
            cAcDiDs1 = Wi/2 + P(150);
            dAcDiDs1 = P(290);
            aAcDiDs2 = Wi/2 - P(150);
            bAcDiDs2 = P(300);
            cAcDiDs2 = Wi/2 + P(150);
            dAcDiDs2 = P(340);

	    }

    byte MaxDostE = 10;
    byte MaxCardsHand = 10;

    class TCards1 {
      // Структура-результат сортировки. Не несет логических флагов - только данные.
      public String[] CaI;
      public byte[] CaJ;
      public byte[] CaK;
      public byte KolC;
    }
    void Tasovka() { //разложение карт

      int SkolkoC = 32;
      int[] values = new int[65];
      int[] kept = new int[65];

      int pos;
      // Slots 1..32 are zero so the first draws, always 1..32, are compared with values that can
      // never match.
      for (pos = 1; pos <= SkolkoC; pos++) values[pos] = 0;

      pos = SkolkoC+1;
      while (pos <= 64) { // случайная карта, не совпадающая ни с одной из 32 предыдущих
         values[pos] = (int)(Math.random()*SkolkoC + 1.0);

         int dupA = (values[pos]==values[pos-1]) ? 1 : 0;
         // Comparing with the 32 slots before pos rejects every value already placed, so slots
         // 33..64 end up as a permutation of 1..32. The last draws need the most retries.
         int dupAny = dupA |
            ((values[pos]==values[pos-2]) ? 1 : 0) | ((values[pos]==values[pos-3]) ? 1 : 0) |
            ((values[pos]==values[pos-4]) ? 1 : 0) | ((values[pos]==values[pos-5]) ? 1 : 0) |
            ((values[pos]==values[pos-6]) ? 1 : 0) | ((values[pos]==values[pos-7]) ? 1 : 0) |
            ((values[pos]==values[pos-8]) ? 1 : 0) | ((values[pos]==values[pos-9]) ? 1 : 0) |
            ((values[pos]==values[pos-10]) ? 1 : 0) | ((values[pos]==values[pos-11]) ? 1 : 0) |
            ((values[pos]==values[pos-12]) ? 1 : 0) | ((values[pos]==values[pos-13]) ? 1 : 0) |
            ((values[pos]==values[pos-14]) ? 1 : 0) | ((values[pos]==values[pos-15]) ? 1 : 0) |
            ((values[pos]==values[pos-16]) ? 1 : 0) | ((values[pos]==values[pos-17]) ? 1 : 0) |
            ((values[pos]==values[pos-18]) ? 1 : 0) | ((values[pos]==values[pos-19]) ? 1 : 0) |
            ((values[pos]==values[pos-20]) ? 1 : 0) | ((values[pos]==values[pos-21]) ? 1 : 0) |
            ((values[pos]==values[pos-22]) ? 1 : 0) | ((values[pos]==values[pos-23]) ? 1 : 0) |
            ((values[pos]==values[pos-24]) ? 1 : 0) | ((values[pos]==values[pos-25]) ? 1 : 0) |
            ((values[pos]==values[pos-26]) ? 1 : 0) | ((values[pos]==values[pos-27]) ? 1 : 0) |
            ((values[pos]==values[pos-28]) ? 1 : 0) | ((values[pos]==values[pos-29]) ? 1 : 0) |
            ((values[pos]==values[pos-30]) ? 1 : 0) | ((values[pos]==values[pos-31]) ? 1 : 0) |
            ((values[pos]==values[pos-32]) ? 1 : 0);

         // pos advances only on a new value; a repeat is redrawn into the same slot.
         if (dupAny==0) {
            kept[pos] = values[pos];
            pos++;
         }
      }

      // Moves the shuffled 33..64 down into 1..32, the range read below.
      for (pos = 1; pos <= SkolkoC; pos++) values[pos] = kept[pos+SkolkoC];

      // e orders the cards and q is their point value. d, e and q need at least 33 slots because
      // index 0 is unused. Example: value 29 gives "Тч", e 8, q 11.
      for (pos = 1; pos <= SkolkoC; pos++) {
        if (values[pos]==1) { d[pos] = "7ч"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==2) { d[pos] = "7б"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==3) { d[pos] = "7к"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==4) { d[pos] = "7п"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==5) { d[pos] = "8ч"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==6) { d[pos] = "8б"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==7) { d[pos] = "8к"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==8) { d[pos] = "8п"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==9) { d[pos] = "9ч"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==10) { d[pos] = "9б"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==11) { d[pos] = "9к"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==12) { d[pos] = "9п"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==13) { d[pos] = "1ч"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==14) { d[pos] = "1б"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==15) { d[pos] = "1к"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==16) { d[pos] = "1п"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==17) { d[pos] = "Вч"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==18) { d[pos] = "Вб"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==19) { d[pos] = "Вк"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==20) { d[pos] = "Вп"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==21) { d[pos] = "Дч"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==22) { d[pos] = "Дб"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==23) { d[pos] = "Дк"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==24) { d[pos] = "Дп"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==25) { d[pos] = "Кч"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==26) { d[pos] = "Кб"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==27) { d[pos] = "Кк"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==28) { d[pos] = "Кп"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==29) { d[pos] = "Тч"; e[pos] = 8; q[pos] = 11; }
        if (values[pos]==30) { d[pos] = "Тб"; e[pos] = 8; q[pos] = 11; }
        if (values[pos]==31) { d[pos] = "Тк"; e[pos] = 8; q[pos] = 11; }
        if (values[pos]==32) { d[pos] = "Тп"; e[pos] = 8; q[pos] = 11; }
      }

      // The suit is the second character of the card in slot 32. The "В" and "9" of that suit get
      // e 10 and 9, above the 8 any other card can reach, and q 20 and 13.
      for (pos = 1; pos <= SkolkoC; pos++) { // обработка козыря
         if (d[pos].equals("В"+d[32].substring(1,2))) { e[pos] = 10; q[pos] = 20; }
         if (d[pos].equals("9"+d[32].substring(1,2))) { e[pos] = 9; q[pos] = 13; }
      }

    }
    /**
     * Kak picks the ordering; any other Kak returns KolC 0 with null slots. Every
     * CardsPl[1..MaxCardsHand] needs at least two characters, the second being the suit. Results
     * are 1-based.
     */
    public TCards1 Porydok(String[] CardsPl, byte[] DostPl, byte[] DostPlq, byte Chi, byte Kak, String LKoz) { //Порядок карт в руке

      TCards1 Cards1 = new TCards1();
      Cards1.CaI = new String[12+25];
      Cards1.CaJ = new byte[12+25];
      Cards1.CaK = new byte[12+25];
      Cards1.KolC = 0;
      String[] d_hlp = new String[64+1];
      byte[] e_hlp = new byte[64+1];
      byte[] q_hlp= new byte[64+1];
      int mm1=1, mm2=1, mm3=1;
      String maa; byte n_n;

      // Non-trump cards come first, then trump, each by ascending DostPl. A card whose DostPl lies
      // outside 1..MaxDostE is left out. The input arrays are not changed here.
      if (Kak==1) {
         for (mm2=1; mm2<=MaxDostE; mm2++) //по мастям, отличным от козыря
            for (mm1=1; mm1<=MaxCardsHand; mm1++)
               if (!CardsPl[mm1].substring(1,2).equals(LKoz) & DostPl[mm1]==mm2) {
                  d_hlp[mm3] = CardsPl[mm1]; e_hlp[mm3] = DostPl[mm1]; q_hlp[mm3] = DostPlq[mm1];
                  mm3++;
               }
         for (mm2=1; mm2<=MaxDostE; mm2++) //по козырю
            for (mm1=1; mm1<=MaxCardsHand; mm1++) {
               boolean b;
               b = CardsPl[mm1].substring(1,2).equals(LKoz);
               if (DostPl[mm1]==mm2 & b) {
                  d_hlp[mm3] = CardsPl[mm1]; e_hlp[mm3] = DostPl[mm1]; q_hlp[mm3] = DostPlq[mm1];
                  mm3++;
               }
            }
         // The empty tail is padded with "##", e 99, q 0, and KolC is the slot before the first
         // "##".
         for (mm1=mm3; mm1<=MaxCardsHand; mm1++) {d_hlp[mm1] = "##"; e_hlp[mm1] = 99; q_hlp[mm1]= 0;}
         for (mm1=1; mm1<=MaxCardsHand; mm1++) {Cards1.CaI[mm1] = d_hlp[mm1]; Cards1.CaJ[mm1] = e_hlp[mm1]; Cards1.CaK[mm1] = q_hlp[mm1];} //перезапись

         boolean b = false; for (mm1=1; mm1<=MaxCardsHand; mm1++) if (Cards1.CaI[mm1].equals("##")) {Cards1.KolC = (byte)(mm1-1); b = true; break;}
         if (!b) Cards1.KolC = MaxCardsHand;
      }

      // Suits follow maa, with the trump last; inside a suit, by ascending DostPl.
      if (Kak==2) {
         maa = "чкбп"; if (LKoz.equals("#")) maa = "чкбп"; if (LKoz.equals("п")) maa = "чкбп";
         if (LKoz.equals("к")) maa = "чпбк";
         if (LKoz.equals("б")) maa = "кчпб";
         if (LKoz.equals("ч")) maa = "кбпч";
         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPl[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     // Taken entries are blanked in the caller's arrays so no card is taken twice;
                     // afterwards CardsPl holds only "##" and cards left out.
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         // Here CaK is padded with 99, not the 0 used for Kak 1.
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }

      if (Kak==3) {
         maa = "кчпб";
         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPl[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         // Taken cards were blanked above, so "6к" lands here only if its DostPl is outside
         // 1..MaxDostE. It then goes after all the others.
         for (mm1=1; mm1<=MaxCardsHand; mm1++) {
            boolean b;
            b = CardsPl[mm1].equals("6к");
            if (b) {
               d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
               CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
            }
         }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }

      if (Kak==4) {
         maa = "кбпч";
         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPl[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }

      if (Kak==7) {
         maa = "чкбп"; if (LKoz.equals("#")) maa = "чкбп"; if (LKoz.equals("п")) maa = "чкбп";
         if (LKoz.equals("к")) maa = "чпбк";
         if (LKoz.equals("б")) maa = "кчпб";
         if (LKoz.equals("ч")) maa = "кбпч";

         byte[] DostPlT = new byte[8+2+1];

         // Ranks by the first character only, so a trump "В" or "9" sorts by face, not by its
         // raised DostPl. The copied e and q still hold the original values. An unlisted first
         // character leaves 0, and that card is left out.
         for (mm3=1; mm3<=MaxCardsHand; mm3++) {
            if (CardsPl[mm3].substring(0,1).equals("Т")) DostPlT[mm3] = 8;
            if (CardsPl[mm3].substring(0,1).equals("К")) DostPlT[mm3] = 7;
            if (CardsPl[mm3].substring(0,1).equals("Д")) DostPlT[mm3] = 6;
            if (CardsPl[mm3].substring(0,1).equals("В")) DostPlT[mm3] = 5;
            if (CardsPl[mm3].substring(0,1).equals("1")) DostPlT[mm3] = 4;
            if (CardsPl[mm3].substring(0,1).equals("9")) DostPlT[mm3] = 3;
            if (CardsPl[mm3].substring(0,1).equals("8")) DostPlT[mm3] = 2;
            if (CardsPl[mm3].substring(0,1).equals("7")) DostPlT[mm3] = 1;
         }

         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPlT[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }
      return Cards1;
    }
    /**
     * Returns 1-based x positions for Kolich cards between Left1 and Left2, all zero when Kolich
     * is 0. Kolich can be at most 36.
     */
    public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) { // сдвигает X - без проверки на левая граница, правая граница
      int[] LKoIm = new int[36+1];
      int i;
      for (i=1; i<=36; i++) LKoIm[i] = 0;

      if (Kolich!=0) {
        int Cen = (Left1+(Left2-Left1)/2);
        int Len = Left2-Left1;
        int X = WCard+3;

        // If every card gets its full pitch X, the row is centred. Example: Left1 0, Left2 400,
        // WCard 47, Kolich 4 gives X 50, Cen 200 and a start of 200-25*4 = 100, so 100, 150, 200,
        // 250. X/2 is truncated before the multiply.
        if ((Left2-Left1)/Kolich>=X)
          for (i=1; i<=Kolich; i++) LKoIm[i] = Cen-X/2*Kolich+(i-1)*X;
        else {
          // Otherwise the cards overlap from Left1. All terms use int division, so Shag1 is
          // already whole before the round. Example: Len 300, Kolich 10, X 50 gives 30-20/9 = 28,
          // positions 0 to 252.
          int Khvost = X-Len/Kolich;
          double Shag1 = (Kolich>1) ? (Len/Kolich-Khvost/(Kolich-1)) : 0;
          int Shag2 = (int) Math.round(Shag1);
          for (i=1; i<=Kolich; i++) LKoIm[i] = (i-1)*Shag2+Left1;
        }
      }
      return LKoIm;
    }
    /**
     * Ka and Kc are the left and right bounds and Kb the y for place Wh. The card name reaches the
     * drawing call only when Open or Test is set; otherwise Card_B gets no name.
     */
    public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) { // Open - Карты открыты или нет
      int i;
      int[] LKoIm = DrawCardsHelp(Ka[Wh],Kc[Wh],Kb[Wh],KolC); //определение отступов
      if (Test|Open) // отрисовка карт
        for (i=1; i<=KolC; i++)
          BMIn = CARDS.Card_W(BMIn,CardsI[i],LKoIm[i],Kb[Wh]);
      else
        for (i=1; i<=KolC; i++)
          BMIn = CARDS.Card_B(BMIn,LKoIm[i],Kb[Wh]);
      return BMIn;
    }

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

/**
 * Shown on the about screen, with " Demo" appended when GAMES.Demo is set.
 */
String Version_G = "V 5.0S";

// Draws the current menu screen (ModeMenu 1..5) with the animated candles, menu figures and mouse onto BMIn
public Bitmap DrawMenu(Bitmap BMIn)
{
    // Canvas needs a mutable bitmap; an immutable BMIn makes this constructor throw
    // IllegalStateException.
    Canvas c = new Canvas(BMIn);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setFilterBitmap(true);
    // The background goes first and every later draw paints over it, so draw order decides what
    // overlaps what.
    c.drawBitmap(BMBG, 0, 0, null);
    if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);
    // Below 1.6 the three-flame holder BMCandles0 is used, at 1.6 or more the five-flame holder
    // BMCandlesA. The flame blocks below use the same threshold so the flame count matches the
    // holder.
    if (KK < 1.6) c.drawBitmap(BMCandles0, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
    if (KK >= 1.6) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
    int x = aSvechiL, y = bSvechiL;
    if (KK < 1.6)
    {
        // Each flame slot shows frame ((NSvechi - 1 + slot) mod 6) + 1, slots counted from 0;
        // NSvechi 5 gives 5, 6, 1. Flames sit 25 px apart, the middle one 14 px higher (y+1
        // against y+15).
        if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
    }
    if (KK >= 1.6)
    {
        // Flames on the wider holder start 6 px right of and 18 px below the holder's corner.
        // Slots alternate y+15 and y+1 across five positions.
        x = x+6; y = y+18;
        if (NSvechi == 1) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles4, x+91, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles5, x+116, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles5, x+91, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles6, x+116, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles6, x+91, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles1, x+116, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles1, x+91, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles2, x+116, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles2, x+91, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles3, x+116, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles3, x+91, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles4, x+116, y+15, null);
    }
    if (KK < 1.6) c.drawBitmap(BMCandles0, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
    if (KK >= 1.6) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
    x = aSvechiR; y = bSvechiR;
    if (KK < 1.6)
    {
        // The right group runs two frames ahead of the left. At NSvechi 1 the left shows flames 1,
        // 2, 3 and the right shows 3, 4, 5, so the sides are never in step.
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
    }
    if (KK >= 1.6)
    {
        x = x+6; y = y+18;
        if (NSvechi == 1) c.drawBitmap(BMCandles3, x+16, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles4, x+41, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles5, x+66, y+15, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles6, x+91, y+1, null);
        if (NSvechi == 1) c.drawBitmap(BMCandles1, x+116, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles4, x+16, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles5, x+41, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles6, x+66, y+15, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles1, x+91, y+1, null);
        if (NSvechi == 2) c.drawBitmap(BMCandles2, x+116, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles5, x+16, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles6, x+41, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles1, x+66, y+15, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles2, x+91, y+1, null);
        if (NSvechi == 3) c.drawBitmap(BMCandles3, x+116, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles6, x+16, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles1, x+41, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles2, x+66, y+15, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles3, x+91, y+1, null);
        if (NSvechi == 4) c.drawBitmap(BMCandles4, x+116, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles1, x+16, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles2, x+41, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles3, x+66, y+15, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles4, x+91, y+1, null);
        if (NSvechi == 5) c.drawBitmap(BMCandles5, x+116, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles2, x+16, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles3, x+41, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles4, x+66, y+15, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles5, x+91, y+1, null);
        if (NSvechi == 6) c.drawBitmap(BMCandles6, x+116, y+15, null);
    }
    // NSvechi advances once per call and cycles 1 to 6. A value of 0 or above 6 on entry draws no
    // flames that frame and is brought back to 1 here.
    NSvechi++;
    if (NSvechi >= 7) NSvechi = 1;
    c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp), paint);
    c.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);
    if (ModeMenu == 1)
    {
        // Keys are a base name plus the W_L digit, e.g. "L_About_1" when W_L is 1. Each key must
        // exist for every language index, since getIdentifier returns 0 for a missing name and
        // getString then throws Resources.NotFoundException.
        BMIn = DrawButton(BMIn, aBtnAb, bBtnAb, cBtnAb, dBtnAb,
                getString(getResources ().getIdentifier("L_About_" + W_L, "string",
                        getPackageName())), "", "", "red", 0, true);
        BMIn = DrawButton(BMIn, aBtnOp, bBtnOp, cBtnOp, dBtnOp,
            getString(getResources ().getIdentifier("L_Options_" + W_L, "string",
                    getPackageName())), "", "", "red", 0, true);
        c.drawBitmap(BMTitle, Wi / 2 - P(150), bBtnCh1, null);
        c.drawBitmap(BMElite, null, new Rect(aElite, bElite, cElite, dElite), paint);
        String SM1 = getString(getResources ().getIdentifier("L_PlayerM_" + W_L, "string",
                getPackageName()));
        String SM2 = getString(getResources ().getIdentifier("L_KonM_" + W_L, "string",
                getPackageName()));
        String SM3 = getString(getResources ().getIdentifier("L_ScoreM_" + W_L, "string",
                getPackageName()));
        String SM4 = getString(getResources ().getIdentifier("L_Exit_" + W_L, "string",
                getPackageName()));
        BMIn = DrawButton(BMIn, aBtnPl0, bBtnPl0, cBtnPl0, dBtnPl0, SM1, SM2, SM3, "aqua", 2, true);
        // Arguments follow the header order: name under SM1, Players[n][3] under SM2 and
        // Players[n][2] under SM3.
        BMIn = DrawButton(BMIn, aBtnPl1, bBtnPl1, cBtnPl1, dBtnPl1, Players[1][1], Players[1][3],
                Players[1][2], "navy", 2, true);
        BMIn = DrawButton(BMIn, aBtnPl2, bBtnPl2, cBtnPl2, dBtnPl2, Players[2][1], Players[2][3],
                Players[2][2], "navy", 2, true);
        if (GAMES.AcOpen != 3)
            BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, Players[3][1],
                    Players[3][3], Players[3][2], "navy", 2, true);
        // With AcOpen 3 the last row shows the open account instead of Players[3], in red, with
        // KonL and Score in the same columns.
        if (GAMES.AcOpen == 3)
            BMIn = DrawButton(BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, GAMES.AcUser.Nick,
                    String.valueOf(CARDS0.AcGame.KonL), String.valueOf(CARDS0.AcGame.Score), "red", 2, true);
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, SM4, "", "", "red", 0, true);
        c.drawBitmap(BMWTEarth, null, new Rect(aEarth, bEarth, cEarth, dEarth), paint);
        c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
        BMIn = ShowAcc(BMIn, GAMES.AcOpen);
        c.drawBitmap(BMStat, aStat, bStat, null);
    }
    if (ModeMenu == 2)
    {
        String LinkA = CARDS.L_Link12;
        if (GAMES.N_Link == 2) LinkA = CARDS.L_Link22;
        String VG = Version_G;
        if (GAMES.Demo) VG = VG+" Demo";
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        c.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap, dAbCap), paint);
        // Font sizes scale with KK and truncate: 26 * 1.5 gives 39.
        BMIn = MyWrite3D(BMIn, VG, (int)(26*KK), Color.RED, aSvitok, cSvitok,
                bAbVer, (byte)1);
        BMIn = MyWrite3D(BMIn, L_Date[W_L], (int)(26*KK), Color.BLUE, aSvitok,
                cSvitok, bAbDate, (byte)1);
        BMIn = MyWrite3D(BMIn, L_Me[W_L], (int)(26*KK), Color.RED, aSvitok, cSvitok,
                bAbMe, (byte)1);
        BMIn = GAMES.MyWriteUL(BMIn, LinkA, (int)(12*KK), Color.BLUE, aSvitok, cSvitok,
                bAbLink1, (byte)1);
        BMIn = DrawButton(BMIn, aBtnTh, bBtnTh, cBtnTh, dBtnTh,
                GetStr("L_Thank_", W_L), "", "", "red", 0, true);
        c.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma), paint);
        c.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon), paint);
        // getMemoryClass gives the per-application heap limit in megabytes, printed under the
        // icons.
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        BMIn = MyWrite(BMIn, Integer.toString(memoryClass)+" Mb", P(12), Color.RED, aSvitok,
                cSvitok, dAbIcon+P(10), (byte)1);
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
    }
    if (ModeMenu == 3)
    {
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        // Options are paged 1 to 5. Page 1 has only a right arrow and page 5 only a left arrow.
        // Any other NOpt draws just the caption, counter and Ok button.
        BMIn = MyWrite(BMIn, String.valueOf(NOpt)+"/5", (int)(16*KK), Color.RED, aSvitok, cSvitok,
                bOpNiz, (byte)1);
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
        BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Options_" + W_L, "string",
                getPackageName())), (int)(24*KK), Color.RED, aSvitok, cSvitok, bOpCap, (byte)1);
        if (NOpt == 1)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_General_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            if (W_L == 0) c.drawBitmap(BMOptFlagEng, null, new Rect(aOpItm11, bOpItm11,
                    cOpItm11, dOpItm11), paint);
            if (W_L == 1) c.drawBitmap(BMOptFlagRus, null, new Rect(aOpItm11, bOpItm11,
                    cOpItm11, dOpItm11), paint);
            if (W_L == 2) c.drawBitmap(BMOptFlagDeu, null, new Rect(aOpItm11, bOpItm11,
                    cOpItm11, dOpItm11), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Lang_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm13, 0, bOpItm13, (byte)2);
            if (W_L == 0) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Eng_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if (W_L == 1) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Rus_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if (W_L == 2) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Deu_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            c.drawBitmap(BMOptSpeed, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Speed0_" + W_L, "string",
                            getPackageName())), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte)2);
            BMIn = MyWrite(BMIn, String.valueOf(O_Speed), (int)(16*KK), Color.BLUE,
                    aOpItm24, 0, bOpItm24, (byte)2);
            c.drawBitmap(BMOptSound, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Sound_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm33, 0, bOpItm33, (byte)2);
            if (O_SoundW)
            {
                BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Enabled_" + W_L, "string",
                        getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
                c.drawBitmap(BMOptY, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
            }
            if (!O_SoundW)
            {
                BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Disabled_" + W_L, "string",
                        getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
                c.drawBitmap(BMOptN, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
            }
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 2)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Cards_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            BMIn = CARDS.Card_W(BMIn, "Вч", aOpCard1, bOpCards);
            BMIn = CARDS.Card_W(BMIn, "Дб", aOpCard2, bOpCards);
            BMIn = CARDS.Card_W(BMIn, "Кк", aOpCard3, bOpCards);
            BMIn = CARDS.Card_W(BMIn, "Тп", aOpCard4, bOpCards);
            BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
            c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 3)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Decks_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);
            BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
            c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 4)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_GameX_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            c.drawBitmap(BMOptGame, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Change7_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm13, 0, bOpItm13, (byte)2);
            if (ODebChan7) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Yes_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if (!ODebChan7) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_No_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            c.drawBitmap(BMOptGame, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_BitKoz_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte)2);
            if (ODebBitKoz) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Yes_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte)2);
            if (!ODebBitKoz) BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_No_" + W_L, "string",
                    getPackageName())), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte)2);
            c.drawBitmap(BMOptGame, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Treb1_" + W_L, "string",
                    getPackageName())), (int)(18*KK), Color.RED, aOpItm33, 0, bOpItm33, (byte)2);
            // ODebLim is shown only for 501 or 1001; any other value leaves the line blank.
            if (ODebLim == 501) BMIn = MyWrite(BMIn, "501 "+GetStr("L_Treb2_", W_L),
                    (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
            if (ODebLim == 1001) BMIn = MyWrite(BMIn, "1001 "+GetStr("L_Treb2_", W_L),
                    (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte)2);
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
            c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
        }
        if (NOpt == 5)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_BG2_" + W_L, "string",
                    getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte)1);
            c.drawBitmap(BMOptBG, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
            c.drawBitmap(BMOptBG, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
            c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
            BMIn = MyWrite(BMIn, GetStr("L_BG2_", W_L), (int)(18*KK), Color.RED, aOpItm13, 0,
                    bOpItm13, (byte)2);
            // O_BG 1 to 21 packs three groups of seven colours: the group is (O_BG - 1) / 7 and
            // the colour is (O_BG - 1) % 7. For 10 that is group B (8 to 14) with the L_BGOrang_
            // text (3, 10, 17). Values outside 1 to 21 leave both lines empty.
            if ((O_BG >= 1) & (O_BG <= 7)) BMIn = MyWrite(BMIn, GetStr("L_BGA_", W_L), (int)(16*KK),
                    Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if ((O_BG >= 8) & (O_BG <= 14)) BMIn = MyWrite(BMIn, GetStr("L_BGB_", W_L), (int)(16*KK),
                    Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            if ((O_BG >= 15) & (O_BG <= 21)) BMIn = MyWrite(BMIn, GetStr("L_BGC_", W_L), (int)(16*KK),
                    Color.BLUE, aOpItm14, 0, bOpItm14, (byte)2);
            BMIn = MyWrite(BMIn, GetStr("L_BGColor_", W_L), (int)(18*KK), Color.RED, aOpItm23, 0,
                    bOpItm23, (byte)2);
            if ((O_BG == 1) | (O_BG == 8) | (O_BG == 15)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGRed_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 2) | (O_BG == 9) | (O_BG == 16)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGGreen_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 3) | (O_BG == 10) | (O_BG == 17)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGOrang_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 4) | (O_BG == 11) | (O_BG == 18)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGYellow_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 5) | (O_BG == 12) | (O_BG == 19)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGBlue1_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 6) | (O_BG == 13) | (O_BG == 20)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGBlue2_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            if ((O_BG == 7) | (O_BG == 14) | (O_BG == 21)) {
                BMIn = MyWrite(BMIn, GetStr("L_BGFiolet_", W_L), (int) (16 * KK), Color.BLUE, aOpItm24,
                        0, bOpItm24, (byte) 2);
            }
            c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
        }
    }
    if (ModeMenu == 4)
    {
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        c.drawBitmap(BMMedalBg, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        // The generic medal background is drawn first and places 1 to 3 overlay their own.
        if (NewMesto == 1) c.drawBitmap(BMMedalBg1, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        if (NewMesto == 2) c.drawBitmap(BMMedalBg2, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        if (NewMesto == 3) c.drawBitmap(BMMedalBg3, null, new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
        // NewMesto 1 shows the best text, 2 or more the good text, and 0 the sorry text with the
        // close cross. A negative value draws no text.
        if (NewMesto == 1)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Congr_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (80 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_YouBest_" + W_L, "string",
                    getPackageName())), (int) (16 * KK), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + (int) (105 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_Resul_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (140 * KK), (byte)1);
            BMIn = MyWrite(BMIn, Integer.toString(Res), (int) (16 * KK), Color.BLUE, aSvitok,
                    cSvitok, bSvitok + (int) (167 * KK), (byte)1);
        }
        if (NewMesto >= 2)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Congr_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (80 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_YouGood_" + W_L, "string",
                    getPackageName())), (int) (16 * KK), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + (int) (105 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_Resul_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (140 * KK), (byte)1);
            BMIn = MyWrite(BMIn, Integer.toString(Res), (int) (16 * KK), Color.BLUE, aSvitok,
                    cSvitok, bSvitok + (int) (167 * KK), (byte)1);
        }
        if (NewMesto == 0)
        {
            BMIn = MyWrite(BMIn, getString(getResources ().getIdentifier("L_Sorry_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (80 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_YouBad_" + W_L, "string",
                    getPackageName())), (int) (16 * KK), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + (int) (105 * KK), (byte)1);
            BMIn = MyWrite(BMIn,getString(getResources ().getIdentifier("L_Resul_" + W_L, "string",
                    getPackageName())), (int) (20 * KK), Color.RED, aSvitok, cSvitok,
                    bSvitok + (int) (140 * KK), (byte)1);
            BMIn = MyWrite(BMIn, Integer.toString(Res), (int) (16 * KK), Color.BLUE, aSvitok,
                    cSvitok, bSvitok + (int) (167 * KK), (byte)1);
            c.drawBitmap(BMPopupClose, null, new Rect(aKrest, bKrest, cKrest, dKrest), paint);
        }
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
    }
    if (ModeMenu == 5)
    {
        c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
        if (GAMES.WTAccount)
        {
            // The star is decoded on every frame while WTAccount is set and recycled right after
            // drawing, so each frame's copy is released within the call.
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM, null, new Rect(cSvitok - P(40) - P(50), bSvitok + P(40),
                    cSvitok - P(40), bSvitok + P(40) + P(50)), paint);
            BM.recycle();
        }
        BMIn = MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(50),
                (byte)1);
        BMIn = MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok,
                bSvitok + P(80), (byte)1);
        BMIn = MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok,
                bSvitok + P(110), (byte)1);
        // NewSex must be "M" or "W"; anything else draws no figure.
        if (NewSex.equals("M")) c.drawBitmap(BMWTMan, null, new Rect(Wi/2 - P(15),
                bSvitok + P(132), Wi/2 + P(15), bSvitok + P(132) + P(30)), paint);
        if (NewSex.equals("W")) c.drawBitmap(BMWTWoman, null, new Rect(Wi/2 - P(15),
                bSvitok + P(132), Wi/2 + P(15), bSvitok + P(132) + P(30)), paint);
        BMIn = MyWrite(BMIn,"$: "+ Res, P(20), Color.BLUE, aSvitok, cSvitok,
                bSvitok + P(170), (byte)1);
        // Checking state 2 before state 1 gives a call that sets state 1 one frame with the clock
        // and no request. The request runs on the following call. Swapping the two checks would
        // make the request run on the same call that first draws the clock.
        if (GAMES.WTState == 2)
        {
            if (!GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, NewCountry, NewCity,
                    NewSex, Res, "#", "#");
            if (GAMES.WTAccount) GAMES.WTPlaceX = GAMES.ServerWriteResAc(NewName, NewCountry, NewCity,
                    NewSex, Res, "#", "#");
            // A failed send stores NOCONNECT0, which is the value the send button test below looks
            // for to enable it again.
            if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
            GAMES.WTState = 0;
        }
        if (GAMES.WTState == 1)
        {
            c.drawBitmap(BMClock, null, new Rect(Wi/2 - P(15),
                    bSvitok + P(200), Wi/2 + P(15), bSvitok + P(200) + P(30)), paint);
            GAMES.WTState = 2;
        }
        String S;
        // "-1" means no place result yet. On the clock frame WTState has just become 2, so this
        // test keeps the place text, drawn at the same height P(200), off that frame.
        if ((!GAMES.WTPlaceX.equals("-1"))&(!(GAMES.WTState == 2)))
        {
            S = getString(getResources ().getIdentifier("L_Place_" + W_L, "string", getPackageName()));
            BMIn = MyWrite(BMIn, S, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(200), (byte)1);
            BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok,
                    bSvitok + P(230), (byte)1);
            int Place = 0;
            // WTPlaceX is parsed only when WTGood is set, so it must then hold a plain integer or
            // parseInt throws NumberFormatException. After a failed send it holds NOCONNECT0 and
            // Place stays 0.
            if (GAMES.WTGood) Place = Integer.parseInt(GAMES.WTPlaceX);
            if ((Place <= 10)&GAMES.WTAccount&(!GAMES.Demo)&(Place >= 1))
            {
                // Place 1 earns Bonus1 and places 2 to 10 earn Bonus2. Any other place leaves the
                // amount at 0, but the outer test already limits Place to 1..10.
                int GameOverDiDs = 0;
                if (Place == 1) GameOverDiDs = CARDS0.Bonus1;
                if ((Place <= 10)&(Place >= 2)) GameOverDiDs = CARDS0.Bonus2;
                GAMES.UsersSaveDiDs(GameOverDiDs);
                // Good takes WTGood as it stands after UsersSaveDiDs. The check below reads WTGood
                // again after UsersReadDiDs, so the toast and the R04 update can follow different
                // outcomes.
                boolean Good = GAMES.WTGood;
                Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_", W_L)+" "+
                        GameOverDiDs + " DiDs!!!", Toast.LENGTH_LONG);
                if (Good) { toast.show(); GAMES.UsersReadDiDs();
                if (GAMES.WTGood) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST); }
                if ((Place <= 10)&(Place >= 1)) Zv_Sound(S_FiGood);
            }
            if ((Place >= 11)&GAMES.WTAccount&(!GAMES.Demo)) Zv_Sound(S_FiBads);
            // Clearing WTGood means the parse, bonus and sound happen only on the first frame
            // after a successful send. Later frames leave Place at 0 and skip the bonus block,
            // while the place text keeps showing.
            GAMES.WTGood = false;
        }
        S = getString(getResources ().getIdentifier("L_Send_" + W_L, "string", getPackageName()));
        // Send is enabled only before any result ("-1") or after a failed one, and never while a
        // send is pending in state 2.
        BMIn = DrawButton(BMIn, aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0,
                ((GAMES.WTPlaceX.equals(NOCONNECT0))|(GAMES.WTPlaceX.equals("-1")))&(!(GAMES.WTState == 2)));
        S = getString(getResources ().getIdentifier("L_Passport_" + W_L, "string", getPackageName()));
        // The passport button is enabled only when no account is set.
        BMIn = DrawButton(BMIn, aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, S, "", "", "red", 0, (!GAMES.WTAccount));
        S = getString(getResources ().getIdentifier("L_WTClose_" + W_L, "string", getPackageName()));
        BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, S, "", "", "red", 0, true);
    }
    // In slow mode both sides show frame 1 and the counters do not advance, so the animation
    // resumes where it stopped.
    if (GAMES.Slow)
    {
        c.drawBitmap(BMMenu[1], aMenuL, bMenuL, null);
        c.drawBitmap(BMMenu[1], aMenuR, bMenuR, null);
    }
    else
    {
        // Each side's counter runs 1 to 199. Counts 1 to 7 play frames 1 to 7, then frame 8 holds
        // for counts 8 to 199 before the loop restarts, so BMMenu needs indexes 1 to 8.
        if (NMenuL == 1) c.drawBitmap(BMMenu[1], aMenuL, bMenuL, null);
        if (NMenuR == 1) c.drawBitmap(BMMenu[1], aMenuR, bMenuR, null);
        if (NMenuL == 2) c.drawBitmap(BMMenu[2], aMenuL, bMenuL, null);
        if (NMenuR == 2) c.drawBitmap(BMMenu[2], aMenuR, bMenuR, null);
        if (NMenuL == 3) c.drawBitmap(BMMenu[3], aMenuL, bMenuL, null);
        if (NMenuR == 3) c.drawBitmap(BMMenu[3], aMenuR, bMenuR, null);
        if (NMenuL == 4) c.drawBitmap(BMMenu[4], aMenuL, bMenuL, null);
        if (NMenuR == 4) c.drawBitmap(BMMenu[4], aMenuR, bMenuR, null);
        if (NMenuL == 5) c.drawBitmap(BMMenu[5], aMenuL, bMenuL, null);
        if (NMenuR == 5) c.drawBitmap(BMMenu[5], aMenuR, bMenuR, null);
        if (NMenuL == 6) c.drawBitmap(BMMenu[6], aMenuL, bMenuL, null);
        if (NMenuR == 6) c.drawBitmap(BMMenu[6], aMenuR, bMenuR, null);
        if (NMenuL == 7) c.drawBitmap(BMMenu[7], aMenuL, bMenuL, null);
        if (NMenuR == 7) c.drawBitmap(BMMenu[7], aMenuR, bMenuR, null);
        if (NMenuL >= 8) c.drawBitmap(BMMenu[8], aMenuL, bMenuL, null);
        if (NMenuR >= 8) c.drawBitmap(BMMenu[8], aMenuR, bMenuR, null);
        // The two counters advance independently, so resetting one restarts only that side.
        NMenuL++; NMenuR++;
        if (NMenuL >= 200) NMenuL = 1;
        if (NMenuR >= 200) NMenuR = 1;
    }
    // The mouse animation plays once. NMouse 0 hides it, 1 to 30 draw BMMouse frames, and reaching
    // 31 returns it to 0. BMMouse needs index 30, and the animation is frozen in slow mode.
    if (!GAMES.Slow)
    if (CARDS.NMouse != 0)
    {
        c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
        CARDS.NMouse++;
        if (CARDS.NMouse >= 31) CARDS.NMouse = 0;
   }
   // BMIn is reassigned from every DrawButton, MyWrite and CARDS result, and the last of these is
   // what the caller receives.
   return BMIn;
}

		// Drawing code of the graphics view for the advert panels, the player tables and the deck.
		byte Pula;
		/**
		 * MaxKons is the number of deals per session. MaxNet is the number of deals each account
		 * game adds.
		 */
		byte MaxKons=20;
		/**
		 * Passed to TabPlayers in place of the award for the player who did not declare.
		 */
		int M1=-1000000;
		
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
			BMIn=MyWrite3D(BMIn,getString(getResources().getIdentifier("L_AdvR_"+W_L,"string", getPackageName())), (int)(30*KK),Color.YELLOW,0,Wi,P(20),(byte)1);
				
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
				BMIn=MyWrite(BMIn, S,(int)(16*KK),Color.RED,Za,Zc,Zb+P(40),(byte)4);
				S=getString(getResources().getIdentifier("L_Pula_"+W_L,"string", getPackageName()))+" "+Pula;
				BMIn=MyWrite(BMIn, S,(int)(16*KK),Color.BLUE,Za,Zc,Zb+P(60),(byte)4);
			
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
				BMIn=MyWrite(BMIn, T,(int)(20*KK),Color.RED,Ta[wh],Tc[wh],Tb[wh]+(int)(22*KK),(byte)1);}
			if (Niz1!=M1) BMIn=MyWrite(BMIn, ""+Niz1,(int)(18*KK),Color.BLUE,Ta[wh]+(int)(10*KK),Ta[wh]+(int)(55*KK),Tb[wh]+(int)(58*KK),(byte)1);
			if (Niz2!=M1) BMIn=MyWrite(BMIn, ""+Niz2,(int)(18*KK),Color.MAGENTA,Ta[wh],Tc[wh],Tb[wh]+(int)(58*KK),(byte)1);
			if (Niz3!=M1) BMIn=MyWrite(BMIn, ""+Niz3,(int)(18*KK),Color.argb(255,0,128,0),Ta[wh]+(int)(105*KK),Ta[wh]+(int)(140*KK),Tb[wh]+(int)(58*KK),(byte)1);
			return BMIn;
			}

		public Bitmap Go_koloda(Bitmap BMIn, String Op, String Op2Kh, String Op3Kh, int LoXa,int LoXb,int LoXc,int LoXd,byte LoOch, String LoKoz, byte LN_G){
			boolean NoWas;
			byte wy=40;
			byte kk=0;
			int Niz[]=new int[7];
			int Ver[]={-1,-1,-1,-1,-1,-1,-1};
			
			// A value of 100 for LoOch skips all deck drawing, and BMIn comes back unchanged.
			if (LoOch!=100){
				// Niz[i]..Ver[i] is the range of kk for which i card backs are stacked below the
				// counter box. Only games 30, 37, 38 and 83 set these ranges. In every other game
				// they stay empty (0..-1), so no backs are stacked.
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
				pnt.setColor(Color.BLUE);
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

                /**
                 * Returns the slot (1 to 9, slot 0 unused) of the highest Dost value in suit
                 * Mastt. Ties go to the lowest slot, and 0 means none.
                 */
                public byte FindMaxDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        byte Result = 0;
	        for (j=10; j>=1; j--)	{
	                // The single & always evaluates substring, even when Dost does not match, so
	                // every Ruki entry in slots 1 to 9 needs at least two characters.
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        Result=(byte)i;
	                        return Result;
	                }
	        }
	        return Result;	
                }

        public byte FindMinDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        for (j=1; j<=10; j++)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        byte Result=(byte)i;
	                        return Result;
	                }
	        }
	        return 0;	
                }

        public boolean Is_Mast(String[] Ruki, String Mastt){
		boolean Result;
		int i;
	        Result        =false;
	        for (i=1; i<=9; i++) if ((Ruki[i].substring(1,1+1)).equals(Mastt)) Result=true;
		return Result;
	}

	public boolean Is_CrdX(String[] Ruki, String Card){
		boolean Result;
		int i;
	        Result        =false;
	        for (i=1; i<=9; i++) if (Ruki[i].equals(Card)) Result=true;
		return Result;
	}

	public boolean  Is_Bito(String[] LBit, String Card){
		boolean Result;
		int i;
	        Result=false;
	        // LBit needs a length of at least 33.
	        for (i=1; i<=32; i++) if (LBit[i].equals(Card)) Result=true;
		return Result;
	}

        public byte FindCard(String[] Ruki, String Card){
	        int i;
	        byte Result=0;
	        // With duplicates, the last matching slot wins.
	        for (i=1; i<=9; i++) if (Ruki[i].equals(Card)) Result=(byte)i;
	        return Result;
                }

	public byte     FindCard10(String[] Ruki, String Card)	{
	        int i;
	        byte Result=0;
	        // This reads slot 10, so Ruki here needs a length of at least 11.
	        for (i=1; i<=10; i++) if (Ruki[i].equals(Card)) Result=(byte)i;
	        return Result;
                }

        /**
         * Same scan as FindMaxDostMast, but this returns the Dost value itself, not the slot.
         */
        public byte MaxDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        for (j=10; j>=1; j--)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        byte Result=(byte)j;
	                        return Result;
	                }
	        }
	        return 0;	
                }

        public byte MinDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        for (j=1; j<=10; j++)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        byte Result=(byte)j;
	                        return Result;
	                }
	        }
	        return 0;	
                }

        /**
         * Suit is ignored. Dost values outside 1 to 10 are never picked.
         */
        public byte FindSmall(String[] Ruki, byte[] Dost){
	        int i, j;
	        for (j=1; j<=10; j++)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j)
	                	{
	                        byte Result=(byte)i;
	                        return Result;
	                }
	        }
	        return 0;	
                }

		 /**
		  * This is the suit character appended to a rank code to build trump codes such as
		  * "Д"+Koz. Is_Comb reads it directly, so it must be set before the call.
		  */
		 String Koz;
		 /**
		  * Inside Is_Comb this field is shadowed by the int[] parameter of the same name, so
		  * every WasComb there refers to the parameter.
		  */
		 boolean WasComb;
		
		 // Result[0] - есть ход (1), Result[1..9] - номера карт в руке,
		 // Result[11..131] - начатые комбинации, Result[132] - комбинация на столе собрана
		 public int[] Is_Comb(String[] Hand, String[] Stol, int[] WasComb){
			// Hand and Stol are read from index 1. Hand[1..9] and Stol[1..5] must be non-null.
			// Every Stol entry must be at least two characters long, because substring(0,1) and
			// substring(1,2) are taken from Stol[1..4] even when a slot holds the empty marker
			// "##". Slot 0 of Mast, Outs, Nums and the SetTemp arrays is never read by the loops.
			String[] Mast = new String[5];
			Mast[0]="#";
			Mast[1]="ч";
			Mast[2]="б";
			Mast[3]="к";
			Mast[4]="п";
				
			byte[] Outs;
			Outs =  new byte[5];
			int I,J,J1,K1,J2,J3,J4,J5,J6,J7,J8,KOL;
			int[] SetTemp1,SetTemp2,SetTemp3,SetTemp4,SetTemp5,SetTemp6,SetTemp7, SetTemp8;
			SetTemp1 = new int[10];
			SetTemp2 = new int[10];
			SetTemp3 = new int[10];
			SetTemp4 = new int[10];
			SetTemp5 = new int[10];
			SetTemp6 = new int[10];
			SetTemp7 = new int[10];
			SetTemp8 = new int[10];
			int[] Nums,NComb;
			Nums =  new int[10];
			// NComb is indexed directly by combination code 1..121, so it needs 122 slots.
			NComb =  new int[122];
			int[] Result;
			// The 133 slots hold the move flag at 0, hand positions at 1..9, combination codes at
			// 11..131 and the table flag at 132.
			Result =  new int[133];
			Result[132]=0;


			for (I=1;I<=9; I++) Nums[I]=0;
			for (I=1;I<=121;I++) NComb[I]=0;
			Result[0]=0;

			J1=0;J2=0;
			for (I=1;I<=9; I++) SetTemp1[I]=0;
			for (I=1;I<=9; I++) SetTemp2[I]=0;


	//Висты

			for (I = 1;I <=9;I++){
				// J1 counts exact matches of "Д"+Koz, and SetTemp1 collects their hand positions;
				// the next loop does the same for "К"+Koz.
				if (Hand [I].equals("Д"+Koz)) {J1++; SetTemp1=Include(9,SetTemp1,(byte)I);};
			};


			for (I=1;I <= 9;I++){
				if (Hand [I].equals("К"+Koz)) {J2++; SetTemp2=Include(9,SetTemp2,(byte)I);};
			};


			// Code 1 is the trump "Д"/"К" pair. It is offered only when the hand holds exactly one
			// of each and the table is empty. Only the positions of the "Д" card go into Nums, and
			// code 1 is recorded in NComb.
			if ((J2==1)&(J1==1)&(Stol[1].equals("##"))
			&!Inn(121,1,WasComb)){
				Result[0]=1;
				for (I=1;I<=9;I++) if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);
				NComb=Include(121,NComb,(byte)1);
			};


			// This is the second step of the pair. With "Д"+Koz on Stol[1] and Stol[2] empty, the
			// "К" card is offered. WasComb is not tested here.
			if ((J2==1)&(Stol[1].equals("Д"+Koz))&(Stol[2].equals("##"))){
				Result[0]=1;
				for (I=1;I<=9;I++){ if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
			};


			// Result[132] marks a combination finished on the table. It does not set Result[0],
			// and no WasComb code is tested for the trump pair.
			if ((Stol[1].equals("Д"+Koz))&(Stol[2].equals("К"+Koz))&(Stol[3].equals("##")))
				Result[132]=1;


			// K1 picks the rank code Tip ("Д", "К", "Т", "В" for 1..4), and its combination code
			// is K1+1, so four-of-a-kind codes are 2..5.
			for (K1=1;K1 <= 4;K1++){
				String Tip="Д";
				if (K1==1) Tip="Д";
				if (K1==2) Tip="К";
				if (K1==3) Tip="Т";
				if (K1==4) Tip="В";

				// Counters and position sets are reset for each Tip; otherwise hits from the
				// previous rank would carry into this one.
				J1=0;J2=0;J3=0;J4=0;
				for (I=1;I<=9; I++) SetTemp1[I]=0;
				for (I=1;I<=9; I++) SetTemp2[I]=0;
				for (I=1;I<=9; I++) SetTemp3[I]=0;
				for (I=1;I<=9; I++) SetTemp4[I]=0;


				// The four suit scans fill J1..J4 and SetTemp1..4 in the suit order "ч", "б", "к",
				// "п", the same order that Outs[1..4] uses below.
				for (I = 1;I <=9;I++){
					if (Hand [I].equals(Tip+"ч")) {J1++; SetTemp1=Include(9,SetTemp1,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals(Tip+"б")) {J2++; SetTemp2=Include(9,SetTemp2,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals(Tip+"к")) {J3++; SetTemp3=Include(9,SetTemp3,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals(Tip+"п")) {J4++; SetTemp4=Include(9,SetTemp4,(byte)I);};
				};


			
				// With the table empty, four of a kind needs all four suits in hand, so three or
				// fewer copies skip the rank. When cards are on the table the rank is still
				// checked, because the hand may hold the rest of a set already started.
				if ((J1+J2+J3+J4<=3)&(Stol[1].equals("##"))) continue;


					// With all four in hand and the table empty, positions from all four suits go
					// into Nums, since any of them may open the set. The code is recorded only on
					// this opening step.
					if ((J4>=1)&((J1>=1)&(J2>=1)&(J3>=1))&(Stol[1].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};

						NComb=Include(121,NComb,(byte)(K1+1));
					};


					// Here one card is already played. Stol[1] must be this rank in suit "ч", and
					// the three other suits are offered. The next three blocks do the same for
					// "б", "к" and "п".
					if ((J4>=1)&((J2>=1)&(J3>=1))&(Stol[1].equals(Tip+"ч"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&((J1>=1)&(J3>=1))&(Stol[1].equals(Tip+"б"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&((J1>=1)&(J2>=1))&(Stol[1].equals(Tip+"к"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J3>=1)&((J1>=1)&(J2>=1))&(Stol[1].equals(Tip+"п"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
					};


					// Two cards are on the table, in either order. Since & binds tighter than |,
					// the inner test reads ("ч" then "б") or ("б" then "ч"). The two suits not yet
					// played are offered.
					if ((J4>=1)&(J3>=1)&((Stol[1].equals(Tip+"ч"))&(Stol[2].equals(Tip+"б"))|(Stol[1].equals(Tip+"б"))&(Stol[2].equals(Tip+"ч")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&(J2>=1)&((Stol[1].equals(Tip+"ч"))&(Stol[2].equals(Tip+"к"))|(Stol[1].equals(Tip+"к"))&(Stol[2].equals(Tip+"ч")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J3>=1)&(J2>=1)&((Stol[1].equals(Tip+"ч"))&(Stol[2].equals(Tip+"п"))|(Stol[1].equals(Tip+"п"))&(Stol[2].equals(Tip+"ч")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&(J1>=1)&((Stol[1].equals(Tip+"б"))&(Stol[2].equals(Tip+"к"))|(Stol[1].equals(Tip+"к"))&(Stol[2].equals(Tip+"б")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J3>=1)&(J1>=1)&((Stol[1].equals(Tip+"б"))&(Stol[2].equals(Tip+"п"))|(Stol[1].equals(Tip+"п"))&(Stol[2].equals(Tip+"б")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J2>=1)&(J1>=1)&((Stol[1].equals(Tip+"к"))&(Stol[2].equals(Tip+"п"))|(Stol[1].equals(Tip+"п"))&(Stol[2].equals(Tip+"к")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
					};

				// Outs[n] обнуляется, если масть n уже лежит на столе
				for (J=1;J <=4;J++){
					Outs[J] = (byte)J;};
				// An empty slot "##" yields "#", which matches no suit, so empty slots leave Outs
				// unchanged. Outs is rebuilt for every Tip but depends only on Stol[1..3].
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("ч")) Outs[1]=0;};
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("б")) Outs[2]=0;};
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("к")) Outs[3]=0;};
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("п")) Outs[4]=0;};

				// With three cards of this rank on the table in any order and Stol[4] empty, the
				// fourth card is offered only in a suit still absent from the table. That is what
				// Outs[1]==1 tests here, and ==2, ==3, ==4 in the next blocks.
				if ((J1>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[1]==1)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};

				};


				if ((J2>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[2]==2)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};

				};


				if ((J3>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[3]==3)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};

				};


				if ((J4>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[4]==4)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};

				};


				// Four of this rank on Stol[1..4] with Stol[5] empty marks the set finished.
				// Unlike the trump pair, this also requires code K1+1 to be absent from WasComb.
				if ((Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))
				&(Stol[3].substring(0,1).equals(Tip))&(Stol[4].substring(0,1).equals(Tip))&(Stol[5].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[132]=1;

				};

			};
	//Мазы

			for (K1=1; K1<=4;K1++){

				// KOL counts the cards of suit Mast[K1] in hand by their second character.
				KOL=0;
				for (I=1;I<=9;I++)
					if (Hand [I].substring(1,2).equals(Mast[K1])) {KOL++;};


				// A three-card run needs three cards of the suit when the table is empty. With
				// cards on the table, the continuation checks below still run.
				if ((KOL<=2)&(Stol[1].equals("##")))	continue;


				// All eight counters and sets are reset per suit, so positions from the previous
				// suit are not offered again.
				J1=0;J2=0;J3=0;J4=0;J5=0;J6=0;J7=0; J8=0;
				for (I=1;I<=9; I++) SetTemp1[I]=0;
				for (I=1;I<=9; I++) SetTemp2[I]=0;
				for (I=1;I<=9; I++) SetTemp3[I]=0;
				for (I=1;I<=9; I++) SetTemp4[I]=0;
				for (I=1;I<=9; I++) SetTemp5[I]=0;
				for (I=1;I<=9; I++) SetTemp6[I]=0;
				for (I=1;I<=9; I++) SetTemp7[I]=0;
				for (I=1;I<=9; I++) SetTemp8[I]=0;

				// J1..J8 and SetTemp1..8 follow the rank order 7, 8, 9, 1, "В", "Д", "К", "Т".
				// Every run below is a consecutive stretch of this order, matched by exact codes.
				for (I = 1;I <=9;I++){
					if (Hand [I].equals("7"+Mast[K1])) {J1++; SetTemp1=Include(9,SetTemp1,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals("8"+Mast[K1])) {J2++; SetTemp2=Include(9,SetTemp2,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("9"+Mast[K1])) {J3++; SetTemp3=Include(9,SetTemp3,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("1"+Mast[K1])) {J4++; SetTemp4=Include(9,SetTemp4,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand[I].equals("В"+Mast[K1])) {J5++; SetTemp5=Include(9,SetTemp5,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("Д"+Mast[K1])) {J6++; SetTemp6=Include(9,SetTemp6,(byte)I);};
				};


				for (I=1; I<=9;I++){
					if (Hand[I].equals("К"+Mast[K1])) {J7++; SetTemp7=Include(9,SetTemp7,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("Т"+Mast[K1])) {J8++; SetTemp8=Include(9,SetTemp8,(byte)I);};
				};


				// Run codes are K1*30-20+n, so suit K1 owns codes 11..31, 41..61, 71..91 and
				// 101..121. Offsets n=1..6 are three-card runs starting at 7, 8, 9, 1, "В" and
				// "Д", and n=7..11 are four-card runs starting at 7, 8, 9, 1 and "В". For example,
				// suit 3 with run 8-9-1 gives 3*30-20+2 = 72, which is returned in Result[82]. A
				// three-card run is refused when any run of the same suit that shares a card with
				// it is already in WasComb. For 7-8-9 that means offsets 1, 2, 3, 7, 8 and 9, plus
				// the higher offsets 12..21, which this method never records.
				if ((J3==1)&(J1==1)&(J2==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){ if (Inn(9,I,SetTemp1))Nums=Include(9,Nums,I);};
					// Only the opening step records the code. The follow-up steps add positions
					// but no code.
					NComb=Include(121,NComb,K1*30-20+1);
				};


				// As a continuation, with the 7 of this suit on Stol[1] and Stol[2] empty, the 8
				// is offered.
				if ((J3==1)&(J2==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
				};


				// With two cards of the run played and Stol[3] empty, the 9 is offered.
				if ((J3==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("8"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
				};


				// The whole run on Stol[1..3] marks it finished. Stol[4] is not examined, and the
				// hand is not consulted.
				if ((Stol[1].equals("7"+Mast[K1])&Stol[2].equals("8"+Mast[K1])&Stol[3].equals("9"+Mast[K1]))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=2 is 8-9-1. Compared with 7-8-9 it adds offsets 4 and 10, because
				// 1-"В"-"Д" and 1-"В"-"Д"-"К" share its 1.
				if ((J4==1)&(J2==1)&(J3==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
					// Opening 8-9-1 records code K1*30-20+2; for suit 1 that is 12, returned in
					// Result[22].
					NComb=Include(121,NComb,K1*30-20+2 );
				};


				if ((J4==1)&(J3==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
				};


				if ((J4==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("9"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};

				};


				if ((Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("9"+Mast[K1]))&(Stol[3].equals("1"+Mast[K1]))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=3 is 9-1-"В". It also excludes offsets 5 and 11, which hold the "В".
				if ((J5==1)&(J3==1)&(J4==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
					// Opening 9-1-"В" records offset 3; for suit 4 that is 103, returned in
					// Result[113].
					NComb=Include(121,NComb,K1*30-20+3 );
				};


				if ((J5==1)&(J4==1)&(Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};

				};


				if ((J5==1)&(Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("1"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("1"+Mast[K1]))&(Stol[3].equals("В"+Mast[K1]))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[132]=1;
				};


				// Run n=4 is 1-"В"-"Д". 7-8-9 no longer shares a card, so offset 1 drops out, and
				// offset 6 ("Д"-"К"-"Т") comes in.
				if ((J6==1)&(J4==1)&(J5==1)	&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+4 );
				};


				if ((J6==1)&(J5==1)&(Stol[1].equals("1"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
				};


				if ((J6==1)&(Stol[1].equals("1"+Mast[K1]))&(Stol[2].equals("В"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals( "Д"+Mast[K1]))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[132]=1;

				};


				// Run n=5 is "В"-"Д"-"К". Offsets 2 and 7 drop out, since 8-9-1 and 7-8-9-1 hold
				// none of its cards.
				if ((J7==1)&(J5==1)&(J6==1)	&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+5 );
				};


				if ((J7==1)&(J6==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((J7==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals( "К"+Mast[K1]))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[132]=1;

				};


				// Run n=6 is "Д"-"К"-"Т". It excludes only runs holding one of those cards (4, 5,
				// 6, 9, 10, 11) plus offsets 13..21. Offset 12 is not tested here.
				if ((J8==1)&(J6==1)&(J7==1)	&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+6 );
				};


				if ((J8==1)&(J7==1)&(Stol[1].equals( "Д"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};
				};


				if ((J8==1)&(Stol[1].equals( "Д"+Mast[K1]))&(Stol[2].equals( "К"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp8)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals( "Д"+Mast[K1]))&(Stol[2].equals( "К"+Mast[K1]))&(Stol[3].equals( "Т"+Mast[K1]))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Four-card runs need four cards of the suit when the table is empty. This
				// continue skips only the rest of this suit's pass; the next suit is still
				// checked.
				if ((KOL<=3)&(Stol[1].equals("##"))) continue;


				// Four-card runs n=7..11 are tested only against the four-card runs that share a
				// card with them, plus the higher offsets. A three-card run already in WasComb
				// does not block them. Here 7-8-9-1 tests 7..10 but not 11, because
				// "В"-"Д"-"К"-"Т" holds none of its cards.
				if ((J4==1)&(J1==1)&(J2==1)&(J3==1)&(Stol[1].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp1))Nums=Include(9,Nums,I);};
					// Opening 7-8-9-1 records offset 7; for suit 2 that is 2*30-20+7 = 47,
					// returned in Result[57].
					NComb=Include(121,NComb,K1*30-20+7 );
				};


				if ((J4==1)&(J2==1)&(J3==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
				};


				if ((J4==1)&(J3==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("8"+Mast[K1]))&(Stol[3].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
				};


				// With three cards of the run played and Stol[4] empty, the 1 is offered.
				if ((J4==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("8"+Mast[K1]))&(Stol[3].equals("9"+Mast[K1]))&(Stol[4].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};
				};


				// The whole four-card run on Stol[1..4] marks it finished, whatever the hand
				// holds.
				if ((Stol[1].equals( "7"+Mast[K1]))&(Stol[2].equals( "8"+Mast[K1]))&(Stol[3].equals( "9"+Mast[K1]))&(Stol[4].equals( "1"+Mast[K1]))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=8 is 8-9-1-"В". Every four-card run shares a card with it, so offsets
				// 7..11 are all tested.
				if ((J5==1)&(J2==1)&(J3==1)&(J4==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+8 );
				};


				if ((J5==1)&(J3==1)&(J4==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++) if (Inn(9,I,SetTemp3))Nums=Include(9,Nums,I);
				};


				if ((J5==1)&(J4==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("9"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++) if (Inn(9,I,SetTemp4))Nums=Include(9,Nums,I);

				};


				if ((J5==1)&(Stol[1].equals( "8"+Mast[K1]))&(Stol[2].equals( "9"+Mast[K1]))&(Stol[3].equals( "1"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++) {if(Inn(9,I,SetTemp5))Nums=Include(9,Nums,I);}
				};


				if ((Stol[1].equals( "8"+Mast[K1]))&(Stol[2].equals( "9"+Mast[K1]))&(Stol[3].equals( "1"+Mast[K1]))&(Stol[4].equals( "В"+Mast[K1]))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;
				};


				// Run n=9 is 9-1-"В"-"Д", and it also overlaps all four-card runs.
				if ((J6==1)&(J3==1)&(J4==1)&(J5==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+9 );
				};


				if ((J6==1)&(J4==1)&(J5==1)&(Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};

				};


				if ((J6==1)&(J5==1)&(Stol[1].equals( "9"+Mast[K1]))&(Stol[2].equals( "1"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++) if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);

				};


				if ((J6==1)&(Stol[1].equals( "9"+Mast[K1]))&(Stol[2].equals( "1"+Mast[K1]))&(Stol[3].equals( "В"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if( Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);}

				};


				if ((Stol[1].equals( "9"+Mast[K1]))&(Stol[2].equals( "1"+Mast[K1]))&(Stol[3].equals( "В"+Mast[K1]))&(Stol[4].equals( "Д"+Mast[K1]))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;
				};


				// Run n=10 is 1-"В"-"Д"-"К". Offset 7 stays excluded because 7-8-9-1 shares its 1.
				if ((J7==1)&(J4==1)&(J5==1)&(J6==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+10 );
				};


				if ((J7==1)&(J5==1)&(J6==1)&(Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};

				};


				if ((J7==1)&(J6==1)&(Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9; I++){
						if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((J7==1)&(Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals( "Д"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};

				};


				if ((Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals( "Д"+Mast[K1]))&(Stol[4].equals( "К"+Mast[K1]))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=11 is "В"-"Д"-"К"-"Т". Offset 7 drops out because 7-8-9-1 is the only
				// four-card run with none of these cards.
				if ((J8==1)&(J5==1)&(J6==1)&(J7==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+11 );
				};


				if ((J8==1)&(J6==1)&(J7==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((J8==1)&(J7==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};
				};


				if ((J8==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals( "К"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp8)) Nums=Include(9,Nums,I);};

				};


				if ((Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals( "К"+Mast[K1]))&(Stol[4].equals( "Т"+Mast[K1]))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;
				};


			};

			// Nums holds positions chosen by every matching step across all ranks and suits, so
			// the caller receives the union of all options at once.
			for (I = 1;I <=9;I++) {
				Result[I]=Nums[I];};

			// NComb[c] lands in Result[c+10], so code 1 goes to Result[11] and code 121 to
			// Result[131]. Result[10] is never written and stays 0.
			for (I = 11;I <=131;I++) {
				Result[I]=NComb[I-10];};

			return Result;

		

	}

		/**
		 * The next free slot in KnowMan. It only grows.
		 */
		byte OchKnow;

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

	/*
	 * The graphics view's scoring and the recursive search that picks the best card to play next.
	 * Search over two hands of up to nine cards each. Arrays use slots 1 to 9 and leave slot 0 unused,
	 * and "##" marks an empty slot. The second character of a card string is its suit letter.
	 */
	int Res;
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
        int Max = -10000;
        for (int q = 1; q <= 9; q++) if ((S[q]>Max)&Can[q]) {Max = S[q]; Result[0] = q;}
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

        /**
         * IntHod compares Och with 31 and 33 to pick its strategy branch.
         */
        byte Och;

        // Chooses the index of the card to play from the hand CaI/CaJ/CaK
        public byte IntHod(String[] CaI, byte[] CaJ, byte[] CaK, String HodI1, byte HodJ1, byte HodK1, int Mn1, int Mn2,
                String[] LBito, String LKoz, boolean WasCombine)
        {
            // Returns a hand slot 1..9 to play, 10 to signal the trump-seven exchange, or N + 10
            // for a declared combination code N.
            String[] m = new String[5];
            // m[0] is never read; every suit loop below runs k = 1..4 over the four suit letters.
            m[0] = "#";
            m[1] = "ч";
            m[2] = "б";
            m[3] = "к";
            m[4] = "п";

            String[] C = new String[9];
            // Nums[1..122] receives Res[11..132], so Res must hold at least 133 entries; Nums[0]
            // stays 0.
            int[] Nums = new int[133];
            // Character 1 of a card string is its suit, so every card string needs at least two
            // characters. With nothing led, HodI1 is "##" and LMastHod becomes "#".
            String LMastHod = HodI1.substring(1, 2);
            byte Result = 0;

            TestG = "№1";
            // This local int[] Res hides the int field Res for the rest of the method.
            int[] Res;

            // first lead with a full hand: look for a combination to declare
            if (!WasCombine & (HodI1.equals("##") & Kol_Cards[1] == 9))
            {
                // B1 stays true until one block matches, so the order of the blocks is the
                // priority. The order is: codes 5..2, runs of five, six, seven and eight, runs of
                // four, runs of three, and last code 1.
                boolean B1 = true;
                byte N = 0;
                int i;
                // Slots 1..8 are reset to "##", so a shorter combination leaves its unused tail
                // slots as "##". C[0] is never set or copied.
                for (i = 1; i <= 8; i++)
                {
                    C[i] = "##";
                }

                // Combination codes are read from Res at an offset of 10: code x sits in Res[x +
                // 10] and is copied to Nums[x].
                Res = Is_Comb(CaI, StolComb, WasCombin[1]);

                for (i = 11; i <= 132; i++)
                {
                    Nums[i - 10] = Res[i];
                }

                // Codes 5, 4, 3 and 2 each name one rank in all four suits: В, Т, К and Д
                // respectively.
                if (Inn(121, 5, Nums) & B1)
                {
                    C[1] = "Вч";
                    C[2] = "Вб";
                    C[3] = "Вк";
                    C[4] = "Вп";
                    N = 5;
                    B1 = false;
                }
                if (Inn(121, 4, Nums) & B1)
                {
                    C[1] = "Тч";
                    C[2] = "Тб";
                    C[3] = "Тк";
                    C[4] = "Тп";
                    N = 4;
                    B1 = false;
                }
                if (Inn(121, 3, Nums) & B1)
                {
                    C[1] = "Кч";
                    C[2] = "Кб";
                    C[3] = "Кк";
                    C[4] = "Кп";
                    N = 3;
                    B1 = false;
                }
                if (Inn(121, 2, Nums) & B1)
                {
                    C[1] = "Дч";
                    C[2] = "Дб";
                    C[3] = "Дк";
                    C[4] = "Дп";
                    N = 2;
                    B1 = false;
                }
                // Runs of five use base codes 22..25; each suit adds 30 (ч 22, б 52, к 82, п 112).
                // The tests have no else, so when several codes are present, the last matching
                // test sets C and N. Example: N = 53 gives 8б 9б 1б Вб Дб.
                if ((Inn(121, 22, Nums) | Inn(121, 23, Nums) | Inn(121, 24, Nums) | Inn(121, 25, Nums) | Inn(121, 52, Nums) | Inn(121, 53, Nums) | Inn(121, 54, Nums) | Inn(121, 55, Nums) | Inn(121, 82, Nums) | Inn(121, 83, Nums) | Inn(121, 84, Nums) | Inn(121, 85, Nums) | Inn(121, 112, Nums) | Inn(121, 113, Nums) | Inn(121, 114, Nums) | Inn(121, 115, Nums)) & B1)
                {
                    if (Inn(121, 22, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        N = 22;
                    }
                    if (Inn(121, 52, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        N = 52;
                    }
                    if (Inn(121, 82, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        N = 82;
                    }
                    if (Inn(121, 112, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        N = 112;
                    }
                    if (Inn(121, 23, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";
                        C[5] = "Дч";
                        N = 23;
                    }
                    if (Inn(121, 53, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";
                        C[5] = "Дб";
                        N = 53;
                    }
                    if (Inn(121, 83, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";
                        C[5] = "Дк";
                        N = 83;
                    }
                    if (Inn(121, 113, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";
                        C[5] = "Дп";
                        N = 113;
                    }
                    if (Inn(121, 24, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";
                        C[4] = "Дч";
                        C[5] = "Кч";
                        N = 24;
                    }
                    if (Inn(121, 54, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";
                        C[4] = "Дб";
                        C[5] = "Кб";
                        N = 54;
                    }
                    if (Inn(121, 84, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";
                        C[4] = "Дк";
                        C[5] = "Кк";
                        N = 84;
                    }
                    if (Inn(121, 114, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";
                        C[4] = "Дп";
                        C[5] = "Кп";
                        N = 114;
                    }
                    if (Inn(121, 25, Nums) == true)
                    {
                        C[1] = "1ч";
                        C[2] = "Вч";
                        C[3] = "Дч";
                        C[4] = "Кч";
                        C[5] = "Тч";
                        N = 25;
                    }
                    if (Inn(121, 55, Nums) == true)
                    {
                        C[1] = "1б";
                        C[2] = "Вб";
                        C[3] = "Дб";
                        C[4] = "Кб";
                        C[5] = "Тб";
                        N = 55;
                    }
                    if (Inn(121, 85, Nums) == true)
                    {
                        C[1] = "1к";
                        C[2] = "Вк";
                        C[3] = "Дк";
                        C[4] = "Кк";
                        C[5] = "Тк";
                        N = 85;
                    }
                    if (Inn(121, 115, Nums) == true)
                    {
                        C[1] = "1п";
                        C[2] = "Вп";
                        C[3] = "Дп";
                        C[4] = "Кп";
                        C[5] = "Тп";
                        N = 115;
                    }

                    B1 = false;

                }

                // Runs of six use base codes 26..28, with the same +30 step per suit. Example: N =
                // 88 gives 9к through Тк.
                if ((Inn(121, 26, Nums) | Inn(121, 27, Nums) | Inn(121, 28, Nums) | Inn(121, 56, Nums) | Inn(121, 57, Nums) | Inn(121, 58, Nums) | Inn(121, 86, Nums) | Inn(121, 87, Nums) | Inn(121, 88, Nums) | Inn(121, 116, Nums) | Inn(121, 117, Nums) | Inn(121, 118, Nums)) & B1)
                {
                    if (Inn(121, 26, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        C[6] = "Дч";

                        N = 26;
                    }
                    if (Inn(121, 56, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        C[6] = "Дб";

                        N = 56;
                    }
                    if (Inn(121, 86, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        C[6] = "Дк";

                        N = 86;
                    }
                    if (Inn(121, 116, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        C[6] = "Дп";

                        N = 116;
                    }
                    if (Inn(121, 27, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";
                        C[5] = "Дч";
                        C[6] = "Кч";

                        N = 27;
                    }
                    if (Inn(121, 57, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";
                        C[5] = "Дб";
                        C[6] = "Кб";

                        N = 57;
                    }
                    if (Inn(121, 87, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";
                        C[5] = "Дк";
                        C[6] = "Кк";

                        N = 87;
                    }
                    if (Inn(121, 117, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";
                        C[5] = "Дп";
                        C[6] = "Кп";

                        N = 117;
                    }
                    if (Inn(121, 28, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";
                        C[4] = "Дч";
                        C[5] = "Кч";
                        C[6] = "Тч";

                        N = 28;
                    }
                    if (Inn(121, 58, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";
                        C[4] = "Дб";
                        C[5] = "Кб";
                        C[6] = "Тб";

                        N = 58;
                    }
                    if (Inn(121, 88, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";
                        C[4] = "Дк";
                        C[5] = "Кк";
                        C[6] = "Тк";

                        N = 88;
                    }
                    if (Inn(121, 118, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";
                        C[4] = "Дп";
                        C[5] = "Кп";
                        C[6] = "Тп";

                        N = 118;
                    }

                    B1 = false;

                }

                // Runs of seven use base codes 29 and 30 (+30 per suit), starting at 7 and at 8.
                if ((Inn(121, 29, Nums) | Inn(121, 30, Nums) | Inn(121, 59, Nums) | Inn(121, 60, Nums) | Inn(121, 89, Nums) | Inn(121, 90, Nums) | Inn(121, 119, Nums) | Inn(121, 120, Nums)) & B1)
                {
                    if (Inn(121, 29, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        C[6] = "Дч";
                        C[7] = "Кч";

                        N = 29;
                    }
                    if (Inn(121, 59, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        C[6] = "Дб";
                        C[7] = "Кб";

                        N = 59;
                    }
                    if (Inn(121, 89, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        C[6] = "Дк";
                        C[7] = "Кк";

                        N = 89;
                    }
                    if (Inn(121, 119, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        C[6] = "Дп";
                        C[7] = "Кп";

                        N = 119;
                    }
                    if (Inn(121, 30, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";
                        C[5] = "Дч";
                        C[6] = "Кч";
                        C[7] = "Тч";

                        N = 30;
                    }
                    if (Inn(121, 60, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";
                        C[5] = "Дб";
                        C[6] = "Кб";
                        C[7] = "Тб";

                        N = 60;
                    }
                    if (Inn(121, 90, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";
                        C[5] = "Дк";
                        C[6] = "Кк";
                        C[7] = "Тк";

                        N = 90;
                    }
                    if (Inn(121, 120, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";
                        C[5] = "Дп";
                        C[6] = "Кп";
                        C[7] = "Тп";

                        N = 120;
                    }

                    B1 = false;

                }

                // Runs of eight use code 31 and its suit variants 61, 91 and 121. These hold the
                // whole 7..Т sequence of one suit.
                if ((Inn(121, 31, Nums) | Inn(121, 61, Nums) | Inn(121, 91, Nums) | Inn(121, 121, Nums)) & B1)
                {
                    if (Inn(121, 31, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        C[6] = "Дч";
                        C[7] = "Кч";
                        C[8] = "Тч";

                        N = 31;
                    }
                    if (Inn(121, 61, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        C[6] = "Дб";
                        C[7] = "Кб";
                        C[8] = "Тб";

                        N = 61;
                    }
                    if (Inn(121, 91, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        C[6] = "Дк";
                        C[7] = "Кк";
                        C[8] = "Тк";

                        N = 91;
                    }
                    if (Inn(121, 121, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        C[6] = "Дп";
                        C[7] = "Кп";
                        C[8] = "Тп";

                        N = 121;
                    }

                    B1 = false;

                }

                // Runs of four use base codes 17..21, starting at 7, 8, 9, 1 and В. Example: N =
                // 79 gives 9к 1к Вк Дк.
                if ((Inn(121, 17, Nums) | Inn(121, 18, Nums) | Inn(121, 19, Nums) | Inn(121, 20, Nums) | Inn(121, 21, Nums) | Inn(121, 47, Nums) | Inn(121, 48, Nums) | Inn(121, 49, Nums) | Inn(121, 50, Nums) | Inn(121, 51, Nums) | Inn(121, 77, Nums) | Inn(121, 78, Nums) | Inn(121, 79, Nums) | Inn(121, 80, Nums) | Inn(121, 81, Nums) | Inn(121, 107, Nums) | Inn(121, 108, Nums) | Inn(121, 109, Nums) | Inn(121, 110, Nums) | Inn(121, 111, Nums)) & B1)
                {
                    if (Inn(121, 17, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";

                        N = 17;
                    }
                    if (Inn(121, 47, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";

                        N = 47;
                    }
                    if (Inn(121, 77, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";

                        N = 77;
                    }
                    if (Inn(121, 107, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";

                        N = 107;
                    }

                    if (Inn(121, 18, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";

                        N = 18;
                    }
                    if (Inn(121, 48, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";

                        N = 48;
                    }
                    if (Inn(121, 78, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";

                        N = 78;
                    }
                    if (Inn(121, 108, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";

                        N = 108;
                    }

                    if (Inn(121, 19, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";
                        C[4] = "Дч";

                        N = 19;
                    }
                    if (Inn(121, 49, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";
                        C[4] = "Дб";

                        N = 49;
                    }
                    if (Inn(121, 79, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";
                        C[4] = "Дк";

                        N = 79;
                    }
                    if (Inn(121, 109, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";
                        C[4] = "Дп";

                        N = 109;
                    }

                    if (Inn(121, 20, Nums) == true)
                    {
                        C[1] = "1ч";
                        C[2] = "Вч";
                        C[3] = "Дч";
                        C[4] = "Кч";

                        N = 20;
                    }
                    if (Inn(121, 50, Nums) == true)
                    {
                        C[1] = "1б";
                        C[2] = "Вб";
                        C[3] = "Дб";
                        C[4] = "Кб";

                        N = 50;
                    }
                    if (Inn(121, 80, Nums) == true)
                    {
                        C[1] = "1к";
                        C[2] = "Вк";
                        C[3] = "Дк";
                        C[4] = "Кк";

                        N = 80;
                    }
                    if (Inn(121, 110, Nums) == true)
                    {
                        C[1] = "1п";
                        C[2] = "Вп";
                        C[3] = "Дп";
                        C[4] = "Кп";

                        N = 110;
                    }

                    if (Inn(121, 21, Nums) == true)
                    {
                        C[1] = "Вч";
                        C[2] = "Дч";
                        C[3] = "Кч";
                        C[4] = "Тч";

                        N = 21;
                    }
                    if (Inn(121, 51, Nums) == true)
                    {
                        C[1] = "Вб";
                        C[2] = "Дб";
                        C[3] = "Кб";
                        C[4] = "Тб";

                        N = 51;
                    }
                    if (Inn(121, 81, Nums) == true)
                    {
                        C[1] = "Вк";
                        C[2] = "Дк";
                        C[3] = "Кк";
                        C[4] = "Тк";

                        N = 81;
                    }
                    if (Inn(121, 111, Nums) == true)
                    {
                        C[1] = "Вп";
                        C[2] = "Дп";
                        C[3] = "Кп";
                        C[4] = "Тп";

                        N = 111;
                    }

                    B1 = false;

                }

                // Runs of three use base codes 11..16, starting at 7, 8, 9, 1, В and Д. Each code
                // is 30 × (suit index − 1) plus the base, e.g. 30 × 2 + 13 = 73 gives 9к 1к Вк.
                if ((Inn(121, 11, Nums) | Inn(121, 12, Nums) | Inn(121, 13, Nums) | Inn(121, 14, Nums) | Inn(121, 15, Nums) | Inn(121, 16, Nums) | Inn(121, 41, Nums) | Inn(121, 42, Nums) | Inn(121, 43, Nums) | Inn(121, 44, Nums) | Inn(121, 45, Nums) | Inn(121, 46, Nums) | Inn(121, 71, Nums) | Inn(121, 72, Nums) | Inn(121, 73, Nums) | Inn(121, 74, Nums) | Inn(121, 75, Nums) | Inn(121, 76, Nums) | Inn(121, 101, Nums) | Inn(121, 102, Nums) | Inn(121, 103, Nums) | Inn(121, 104, Nums) | Inn(121, 105, Nums) | Inn(121, 106, Nums)) & B1)
                {
                    if (Inn(121, 11, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";

                        N = 11;
                    }
                    if (Inn(121, 41, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";

                        N = 41;
                    }
                    if (Inn(121, 71, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";

                        N = 71;
                    }
                    if (Inn(121, 101, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";

                        N = 101;
                    }

                    if (Inn(121, 12, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";

                        N = 12;
                    }
                    if (Inn(121, 42, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";

                        N = 42;
                    }
                    if (Inn(121, 72, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";

                        N = 72;
                    }
                    if (Inn(121, 102, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";

                        N = 102;
                    }

                    if (Inn(121, 13, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";

                        N = 13;
                    }
                    if (Inn(121, 43, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";

                        N = 43;
                    }
                    if (Inn(121, 73, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";

                        N = 73;
                    }
                    if (Inn(121, 103, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";

                        N = 103;
                    }

                    if (Inn(121, 14, Nums) == true)
                    {
                        C[1] = "1ч";
                        C[2] = "Вч";
                        C[3] = "Дч";

                        N = 14;
                    }
                    if (Inn(121, 44, Nums) == true)
                    {
                        C[1] = "1б";
                        C[2] = "Вб";
                        C[3] = "Дб";

                        N = 44;
                    }
                    if (Inn(121, 74, Nums) == true)
                    {
                        C[1] = "1к";
                        C[2] = "Вк";
                        C[3] = "Дк";

                        N = 74;
                    }
                    if (Inn(121, 104, Nums) == true)
                    {
                        C[1] = "1п";
                        C[2] = "Вп";
                        C[3] = "Дп";

                        N = 104;
                    }

                    if (Inn(121, 15, Nums) == true)
                    {
                        C[1] = "Вч";
                        C[2] = "Дч";
                        C[3] = "Кч";

                        N = 15;
                    }
                    if (Inn(121, 45, Nums) == true)
                    {
                        C[1] = "Вб";
                        C[2] = "Дб";
                        C[3] = "Кб";

                        N = 45;
                    }
                    if (Inn(121, 75, Nums) == true)
                    {
                        C[1] = "Вк";
                        C[2] = "Дк";
                        C[3] = "Кк";

                        N = 75;
                    }
                    if (Inn(121, 105, Nums) == true)
                    {
                        C[1] = "Вп";
                        C[2] = "Дп";
                        C[3] = "Кп";

                        N = 105;
                    }

                    if (Inn(121, 16, Nums) == true)
                    {
                        C[1] = "Дч";
                        C[2] = "Кч";
                        C[3] = "Тч";

                        N = 16;
                    }
                    if (Inn(121, 46, Nums) == true)
                    {
                        C[1] = "Дб";
                        C[2] = "Кб";
                        C[3] = "Тб";

                        N = 46;
                    }
                    if (Inn(121, 76, Nums) == true)
                    {
                        C[1] = "Дк";
                        C[2] = "Кк";
                        C[3] = "Тк";

                        N = 76;
                    }
                    if (Inn(121, 106, Nums) == true)
                    {
                        C[1] = "Дп";
                        C[2] = "Кп";
                        C[3] = "Тп";

                        N = 106;
                    }

                    B1 = false;

                }

                // Code 1 is the Д and К pair of the trump suit LKoz. B1 is not cleared here
                // because no block follows.
                if (Inn(121, 1, Nums) & B1)
                {
                    C[1] = "Д" + LKoz;
                    C[2] = "К" + LKoz;
                    N = 1;
                }

                // the trump seven may be exchanged first instead of declaring
                // The exchange is offered only when Och ≤ 31, the hand holds 7 of LKoz, ODebChan7
                // is set, and d[32] is not that card.
                // The excluded codes 11, 17, 22, 26, 29 and 31 are exactly the ч runs that begin
                // with 7ч. When N is one of these, the combination is declared instead of
                // returning 10.
                if ((N != 31) & (ODebChan7 & (Och <= 31) & Is_CrdX(CaI, "7" + LKoz) & !d[32].equals("7" + LKoz) & (N != 11) & (N != 17) & (N != 22) & (N != 26) & (N != 29)))
                {
                    // This returns before the copy into CardsComb, so CardsComb keeps whatever it
                    // held before.
                    return 10;
                }

                // The copy runs even when N is 0, so CardsComb then becomes all "##".
                for (i = 1; i <= 8; i++)
                {
                    CardsComb[i] = C[i];
                }
                if (N != 0)
                {
                    // Adding 10 keeps combination results apart from slots 1..9 and the exchange
                    // signal 10. Example: N = 53 returns 63, N = 1 returns 11.
                    Result = (byte) (N + 10);
                    return Result;
                }
            }

            TestG = "№3";

            // Leading branch: nothing led, Och ≥ 33 and 6..9 cards in hand.
            boolean leading = HodI1.equals("##") & Och >= 33 & Kol_Cards[1] >= 6;
            if (Kol_Cards[1] <= 9 & leading)
            {
                // k0 is not reset per suit, so after suit k it counts the cards of suits 1..k
                // together.
                int k0 = 0;
                int i;
                for (int k = 1; k <= 4; k++)
                {
                    for (i = 1; i <= 9; i++)
                    {
                        // The counting loops read cards_i[1] slots 1..9 directly, not CaI.
                        if (cards_i[1][i].substring(1, 2).equals(m[k]))
                        {
                            k0++;
                        }
                    }
                    boolean haveTrump = Is_Mast(CaI, LKoz);
                    // Suit m[k] is led with its FindMaxDostMast card under three conditions: our
                    // lowest in that suit beats the highest of cards_i[2] in it, cards_i[2] holds
                    // the suit, and our hand holds a trump.
                    if (MinDostMast(CaI, CaJ, m[k]) > MaxDostMast(cards_i[2], cards_j[2], m[k]) & Is_Mast(cards_i[2], m[k]) & haveTrump)
                    {
                        Result = FindMaxDostMast(CaI, CaJ, m[k]);
                        return Result;
                    }

                    // k0 == 1 holds only while exactly one card has been counted so far. Then the
                    // suit is led if our highest beats the highest of cards_i[2], cards_i[2] holds
                    // the suit, and we hold a trump.
                    if (k0 == 1 & (Is_Mast(cards_i[2], m[k]) & haveTrump & MaxDostMast(CaI, CaJ, m[k]) > MaxDostMast(cards_i[2], cards_j[2], m[k])))
                    {
                        Result = FindMaxDostMast(CaI, CaJ, m[k]);
                        return Result;
                    }
                }

                int k1 = 0;
                int k2 = 0;
                int k3 = 0;
                int k4 = 0;

                // k1..k4 count the cards of each suit in slots 1..9.
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("ч"))
                    {
                        k1++;
                    }
                }
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("б"))
                    {
                        k2++;
                    }
                }
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("к"))
                    {
                        k3++;
                    }
                }
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("п"))
                    {
                        k4++;
                    }
                }
                // A lone card of a non-trump suit is led first, checking suits in the order ч, б,
                // к, п.
                if ((k1 == 1) & (!LKoz.equals("ч")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }
                if ((k2 == 1) & (!LKoz.equals("б")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }
                if ((k3 == 1) & (!LKoz.equals("к")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }
                if ((k4 == 1) & (!LKoz.equals("п")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // A non-trump suit is led here if we hold it and its MaxDostMast is not 7. It must
                // also be true that cards_i[2] holds that suit or our hand has no trump.
                boolean canLead = Is_Mast(cards_i[1], "ч") & !LKoz.equals("ч") & MaxDostMast(CaI, CaJ, "ч") != 7;
                boolean opponentHas = Is_Mast(cards_i[2], "ч");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }

                canLead = Is_Mast(cards_i[1], "б") & !LKoz.equals("б") & MaxDostMast(CaI, CaJ, "б") != 7;
                opponentHas = Is_Mast(cards_i[2], "б");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }

                canLead = Is_Mast(cards_i[1], "к") & !LKoz.equals("к") & MaxDostMast(CaI, CaJ, "к") != 7;
                opponentHas = Is_Mast(cards_i[2], "к");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }

                canLead = Is_Mast(cards_i[1], "п") & !LKoz.equals("п") & MaxDostMast(CaI, CaJ, "п") != 7;
                opponentHas = Is_Mast(cards_i[2], "п");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // After that, the first non-trump suit held is led, whatever its values.
                boolean haveSuit = Is_Mast(cards_i[1], "ч");
                if (!LKoz.equals("ч") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "б");
                if (!LKoz.equals("б") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "к");
                if (!LKoz.equals("к") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "п");
                if (!LKoz.equals("п") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // Trump is led only when no non-trump suit is left in slots 1..9.
                haveSuit = Is_Mast(cards_i[1], "ч");
                if (haveSuit & LKoz.equals("ч"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "б");
                if (haveSuit & LKoz.equals("б"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "к");
                if (haveSuit & LKoz.equals("к"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "п");
                if (haveSuit & LKoz.equals("п"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // Slot 1 is the fallback when no suit test above matched.
                Result = 1;
                return Result;
            }

            // Following branch: a card is led, Och ≥ 33 and 7..9 cards in hand.
            if ((Kol_Cards[1] <= 9) & (Och >= 33) & !HodI1.equals("##") & (Kol_Cards[1] >= 7))
            {
                boolean haveSuit = Is_Mast(CaI, LMastHod);
                // When no card of the led suit exceeds HodJ1, FindMinDostMast of that suit is
                // chosen. Control then reaches the final return.
                if (MaxDostMast(CaI, CaJ, LMastHod) <= HodJ1 & haveSuit)
                {
                    Result = FindMinDostMast(CaI, CaJ, LMastHod);
                }
                else
                {
                    haveSuit = Is_Mast(CaI, LMastHod);
                    if (MaxDostMast(CaI, CaJ, LMastHod) > HodJ1 & haveSuit)
                    {
                        int w1 = 0;
                        int w2 = 0;
                        int i;
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[1][i].substring(1, 2).equals(LMastHod))
                            {
                                w1++;
                            }
                        }
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[2][i].substring(1, 2).equals(LMastHod))
                            {
                                w2++;
                            }
                        }

                        // If either hand holds six or more of the led suit in slots 1..9, the
                        // search is skipped and the highest card of the suit is played.
                        if ((w2 >= 6) | (w1 >= 6))
                        {
                            Result = FindMaxDostMast(CaI, CaJ, LMastHod);
                            return Result;
                        }

                        // These arrays use slots 1..10. CaI, CaJ, CaK and the cards_*[2] arrays
                        // must each hold at least 11 entries.
                        String[] C1 = new String[11];
                        byte[] D1 = new byte[11];
                        byte[] E1 = new byte[11];
                        String[] C2 = new String[11];
                        byte[] D2 = new byte[11];
                        byte[] E2 = new byte[11];

                        for (i = 1; i <= 10; i++)
                        {
                            C1[i] = CaI[i];
                            D1[i] = CaJ[i];
                            E1[i] = CaK[i];
                            C2[i] = cards_i[2][i];
                            D2[i] = cards_j[2][i];
                            E2[i] = cards_k[2][i];
                        }
                        // keep only the cards of the led suit
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C1[i].substring(1, 2).equals(LMastHod))
                            {
                                C1[i] = "##";
                                // A blanked slot is marked "##" with 99 in both value arrays.
                                D1[i] = 99;
                                E1[i] = 99;
                            }
                        }
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C2[i].substring(1, 2).equals(LMastHod))
                            {
                                C2[i] = "##";
                                D2[i] = 99;
                                E2[i] = 99;
                            }
                        }

                        int Res1 = DSco[1];
                        int Res2 = DSco[2];

                        // SI searches only the led-suit cards of both hands. Element 0 of its
                        // result is the slot to play, narrowed to a byte.
                        Result = (byte) SI(C1, C2, D1, D2, E1, E2, HodI1, HodJ1, HodK1, LKoz, Res1, Res2, (byte) 1, true)[0];
                        TestG = TestG + "X";
                        return Result;
                    }
                    // With no card of the led suit but a trump in hand, the same search runs over
                    // trumps only.
                    if (!Is_Mast(CaI, LMastHod) & Is_Mast(CaI, LKoz))
                    {
                        int w1 = 0;
                        int w2 = 0;
                        int i;
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[1][i].substring(1, 2).equals(LKoz))
                            {
                                w1++;
                            }
                        }
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[2][i].substring(1, 2).equals(LKoz))
                            {
                                w2++;
                            }
                        }

                        if ((w2 >= 6) | (w1 >= 6))
                        {
                            Result = FindMaxDostMast(CaI, CaJ, LKoz);
                            return Result;
                        }

                        String[] C1 = new String[11];
                        byte[] D1 = new byte[11];
                        byte[] E1 = new byte[11];
                        String[] C2 = new String[11];
                        byte[] D2 = new byte[11];
                        byte[] E2 = new byte[11];

                        for (i = 1; i <= 10; i++)
                        {
                            C1[i] = CaI[i];
                            D1[i] = CaJ[i];
                            E1[i] = CaK[i];
                            C2[i] = cards_i[2][i];
                            D2[i] = cards_j[2][i];
                            E2[i] = cards_k[2][i];
                        }
                        // keep only the trumps
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C1[i].substring(1, 2).equals(LKoz))
                            {
                                C1[i] = "##";
                                D1[i] = 99;
                                E1[i] = 99;
                            }
                        }
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C2[i].substring(1, 2).equals(LKoz))
                            {
                                C2[i] = "##";
                                D2[i] = 99;
                                E2[i] = 99;
                            }
                        }

                        int Res1 = DSco[1];
                        int Res2 = DSco[2];

                        // For the trump-only search, 7 of LKoz with values 0 and 0 is passed to SI
                        // as the led card.
                        Result = (byte) SI(C1, C2, D1, D2, E1, E2, "7" + LKoz, (byte) 0, (byte) 0, LKoz, Res1, Res2, (byte) 1, true)[0];
                        TestG = TestG + "Y";
                        return Result;
                    }
                    // Holding neither the led suit nor trump gives FindSmall. Any remaining case
                    // gives slot 1.
                    Result = (!Is_Mast(CaI, LMastHod) & !Is_Mast(CaI, LKoz)) ? FindSmall(CaI, CaJ) : (byte) 1;
                }
            }
            else
            {
                boolean Evr;
                // Evr is passed to SI and is true only when five or more cards are in hand.
                if (Kol_Cards[1] >= 5)
                {
                    Evr = true;
                }
                else
                {
                    Evr = false;
                }

                boolean noCardLed = HodI1.equals("##");
                // When leading with Och ≥ 33 outside the 6..9 card range of the branch above, a
                // full SI search over both hands decides the card.
                if (Och >= 33 & noCardLed)
                {
                    int Res1 = DSco[1];
                    int Res2 = DSco[2];
                    int[] RES = SI(cards_i[1], cards_i[2], cards_j[1], cards_j[2], cards_k[1], cards_k[2], "##", (byte) 0, (byte) 0, LKoz, Res1, Res2, (byte) 1, Evr);
                    Result = (byte) RES[0];
                    Res1 = RES[1];
                    Res2 = RES[2];
                    Prog1 = RES[1];
                    Prog2 = RES[2];
                    TestG = TestG + " " + Res1 + " " + Res2;
                }
                else
                {
                    // Heuristic scoring runs in every case except following with six or fewer
                    // cards and Och ≥ 33. That case uses SI below.
                    if (!((Kol_Cards[1] <= 6) & (Och >= 33) & !HodI1.equals("##")))
                    {
                        TestG = "№2";

                        // per card in hand: [1] value of combinations left, [2] value with each unseen card,
                        // [3] points when it takes the trick, [4] points when it gives the trick away
                        int[][] RES = new int[10][5];
                        int[] NComb = new int[133];
                        String[] Stol = new String[9];
                        String[] Ca1 = new String[11];
                        byte[] Ca2 = new byte[11];
                        byte[] Ca3 = new byte[11];

                        int i;
                        // The table is passed to Is_Comb empty, so only the cards in Ca1 are
                        // counted.
                        for (i = 1; i <= 8; i++)
                        {
                            Stol[i] = "##";
                        }

                        // Each slot i is scored as if card i were played and its slot refilled by
                        // an unseen card.
                        for (i = 1; i <= 9; i++)
                        {
                            int j;
                            for (j = 1; j <= 10; j++)
                            {
                                Ca1[j] = CaI[j];
                                Ca2[j] = CaJ[j];
                                Ca3[j] = CaK[j];
                            }
                            // Slot i is emptied. Its value bytes stay 0 even after Ca1[i] is later
                            // filled with unseen cards.
                            Ca1[i] = "##";
                            Ca2[i] = 0;
                            Ca3[i] = 0;
                            Res = Is_Comb(Ca1, Stol, WasCombin[1]);
                            for (j = 11; j <= 132; j++)
                            {
                                NComb[j - 10] = Res[j];
                            }

                            // RES[i][1] is the Stoit value of the combinations left after playing
                            // card i.
                            RES[i][1] = Stoit(NComb);

                            // The full 32-card list (8 ranks × 4 suits) is rebuilt for every i,
                            // because entries are overwritten with "##" below.
                            String[] CardsAll = new String[33];
                            CardsAll[1] = "7ч";
                            CardsAll[2] = "7б";
                            CardsAll[3] = "7к";
                            CardsAll[4] = "7п";

                            CardsAll[5] = "8ч";
                            CardsAll[6] = "8б";
                            CardsAll[7] = "8к";
                            CardsAll[8] = "8п";

                            CardsAll[9] = "9ч";
                            CardsAll[10] = "9б";
                            CardsAll[11] = "9к";
                            CardsAll[12] = "9п";

                            CardsAll[13] = "1ч";
                            CardsAll[14] = "1б";
                            CardsAll[15] = "1к";
                            CardsAll[16] = "1п";

                            CardsAll[17] = "Вч";
                            CardsAll[18] = "Вб";
                            CardsAll[19] = "Вк";
                            CardsAll[20] = "Вп";

                            CardsAll[21] = "Дч";
                            CardsAll[22] = "Дб";
                            CardsAll[23] = "Дк";
                            CardsAll[24] = "Дп";

                            CardsAll[25] = "Кч";
                            CardsAll[26] = "Кб";
                            CardsAll[27] = "Кк";
                            CardsAll[28] = "Кп";

                            CardsAll[29] = "Тч";
                            CardsAll[30] = "Тб";
                            CardsAll[31] = "Тк";
                            CardsAll[32] = "Тп";

                            // Cards listed in LBito are removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                if (Is_Bito(LBito, CardsAll[j]) == true)
                                {
                                    CardsAll[j] = "##";
                                }
                            }

                            // Cards in our own hand are removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                if (Is_CrdX(CaI, CardsAll[j]) == true)
                                {
                                    CardsAll[j] = "##";
                                }
                            }
                            // Cards listed in KnowMan are removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                if (Is_Bito(KnowMan, CardsAll[j]) == true)
                                {
                                    CardsAll[j] = "##";
                                }
                            }
                            // The card currently led is removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                boolean isLedCard = CardsAll[j].equals(HodI1);
                                if (!HodI1.equals("##") & isLedCard)
                                {
                                    CardsAll[j] = "##";
                                }
                            }

                            RES[i][2] = 0;

                            // Ca1[i] keeps the last unseen card after this loop. The copy at the
                            // top of the next i restores it.
                            for (j = 1; j <= 32; j++)
                            {
                                if (CardsAll[j].equals("##") == false)
                                {
                                    Ca1[i] = CardsAll[j];

                                    Res = Is_Comb(Ca1, Stol, WasCombin[1]);

                                    for (int k = 11; k <= 132; k++)
                                    {
                                        NComb[k - 10] = Res[k];
                                    }

                                    // RES[i][2] sums Stoit over every unseen card placed in slot
                                    // i. It is 0 when no card is unseen.
                                    RES[i][2] = RES[i][2] + Stoit(NComb);
                                }
                            }

                            RES[i][3] = 0;

                            if (HodI1.equals("##") == false)
                            {
                                // Because & binds tighter than |, the test below reads: (off-suit
                                // and trump) or beats in suit.
                                boolean beatsInSuit = CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & CaJ[i] >= HodJ1;
                                if (!CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & CaI[i].substring(1, 2).equals(LKoz) | beatsInSuit)
                                {
                                    // A total of 0 is raised to 1, so RES[i][3] > 0 means exactly
                                    // "card i takes the trick".
                                    RES[i][3] = CaK[i] + HodK1;

                                    if (RES[i][3] == 0)
                                    {
                                        RES[i][3] = 1;
                                    }
                                }
                            }

                            RES[i][4] = 0;
                            if (HodI1.equals("##") == false)
                            {
                                // A card of the led suit whose CaJ equals HodJ1 counts both as
                                // taking in [3] and as losing in [4].
                                boolean losesInSuit = CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & CaJ[i] <= HodJ1;
                                if (!CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & !CaI[i].substring(1, 2).equals(LKoz) | losesInSuit)
                                {
                                    RES[i][4] = CaK[i] + HodK1;

                                    // RES[i][4] > 0 likewise means "card i gives the trick away",
                                    // with 0 raised to 1.
                                    if (RES[i][4] == 0)
                                    {
                                        RES[i][4] = 1;
                                    }
                                }
                            }

                        }
                        // When leading, [1] is weighted by 10. Example: [1] = 3 and [2] = 12 score
                        // 42. The strict > keeps the lowest slot on ties.
                        if (HodI1.equals("##"))
                        {
                            int MaxI = 1;
                            int MaxR = -1;
                            for (i = 1; i <= 9; i++)
                            {
                                if (RES[i][1] * 10 + RES[i][2] > MaxR)
                                {
                                    MaxR = RES[i][1] * 10 + RES[i][2];
                                    MaxI = i;
                                }
                            }
                            Result = (byte) MaxI;
                            return Result;
                        }
                        if (!HodI1.equals("##"))
                        {
                            boolean DoIt = true;
                            boolean B1 = false;
                            for (i = 1; i <= 9; i++)
                            {
                                // This B1 is local to the following block and only records whether
                                // some card both keeps a combination and takes the trick.
                                if ((RES[i][1] > 0) & (RES[i][3] > 0))
                                {
                                    B1 = true;
                                }
                            }
                            if (DoIt & B1)
                            {
                                int MaxI = 1;
                                int MaxR = -1;
                                for (i = 1; i <= 9; i++)
                                {
                                    // The weight 1000 makes [1] decide first while [2] stays below
                                    // 1000.
                                    if ((RES[i][1] > 0) & (RES[i][1] * 1000 + RES[i][2] > MaxR) & (RES[i][3] > 0))
                                    {
                                        MaxR = RES[i][1] * 1000 + RES[i][2];
                                        MaxI = i;
                                    }
                                }
                                Result = (byte) MaxI;
                                DoIt = false;
                            }

                            // Max21 is the best [2] among cards that do not take. It stays 0 when
                            // every card takes.
                            int Max21 = 0;
                            for (i = 1; i <= 9; i++)
                            {
                                if ((RES[i][2] > Max21) & (RES[i][3] == 0))
                                {
                                    Max21 = RES[i][2];
                                }
                            }
                            // Min22 is the lowest [2] among cards that take. It stays 10000 when
                            // none takes, which makes the test below true.
                            int Min22 = 10000;
                            for (i = 1; i <= 9; i++)
                            {
                                if ((RES[i][2] < Min22) & (RES[i][3] > 0))
                                {
                                    Min22 = RES[i][2];
                                }
                            }

                            int MaxI;
                            int MaxR;
                            // Taking is chosen while Min22 is within 20 of Max21. Example: Max21 =
                            // 50, Min22 = 30 gives 30 > 29, so take.
                            if ((Min22 > Max21 - 21) & DoIt)
                            {
                                MaxI = 1;
                                MaxR = -1;
                                for (i = 1; i <= 9; i++)
                                {
                                    if ((RES[i][2] > MaxR) & (RES[i][3] > 0))
                                    {
                                        MaxR = RES[i][2];
                                        MaxI = i;
                                    }
                                }
                                // When no card takes, the card with the smallest [4] in 1..39 is
                                // chosen. If no [4] falls in that range, slot 1 is played.
                                if (MaxR == -1)
                                {
                                    MaxR = 40;
                                    for (i = 1; i <= 9; i++)
                                    {
                                        if ((RES[i][4] < MaxR) & (RES[i][4] > 0))
                                        {
                                            MaxR = RES[i][4];
                                            MaxI = i;
                                        }
                                    }
                                }
                                Result = (byte) MaxI;
                                DoIt = false;
                            }

                            // This is reached only when taking was not chosen above. The card with
                            // the highest [2] is then played.
                            if (DoIt)
                            {
                                MaxI = 1;
                                MaxR = -1;
                                for (i = 1; i <= 9; i++)
                                {
                                    if (RES[i][2] > MaxR)
                                    {
                                        MaxR = RES[i][2];
                                        MaxI = i;
                                    }
                                }
                                if (MaxR == -1)
                                {
                                    MaxR = 40;
                                    for (i = 1; i <= 9; i++)
                                    {
                                        if ((RES[i][4] < MaxR) & (RES[i][4] > 0))
                                        {
                                            MaxR = RES[i][4];
                                            MaxI = i;
                                        }
                                    }
                                }
                                Result = (byte) MaxI;
                                return Result;
                            }
                            // This returns the slot chosen by the first or second rule above.
                            return Result;
                        }
                        return Result;
                    }

                    // When following with six or fewer cards and Och ≥ 33, SI searches both hands
                    // using Karta_Hod[1], Dost_Hod[1] and Dost_HodQ[1] as the led card.
                    int Res1 = DSco[1];
                    int Res2 = DSco[2];
                    int[] RES = SI(cards_i[1], cards_i[2], cards_j[1], cards_j[2], cards_k[1], cards_k[2], Karta_Hod[1], Dost_Hod[1], Dost_HodQ[1], LKoz, Res1, Res2, (byte) 1, Evr);
                    Result = (byte) RES[0];
                    Res1 = RES[1];
                    Res2 = RES[2];
                    Prog1 = RES[1];
                    Prog2 = RES[2];
                    TestG = TestG + " " + Res1 + " " + Res2;
                }
            }
            return Result;

        }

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

		boolean CanToMenu;
		byte FHod;
		byte Hod;
		byte HodWas;
		String Mast_Hod;
		boolean Move; // признак перемещения курсора
		byte N1;
		String NumTest;
		byte Num_Click;
		byte Num_h;
		byte Och_Bito;
		boolean RedItog;
		boolean WasBulk;
		byte XX; // положение курсора по X
		byte YY; // положение курсора по Y
		byte ZZ;

		/**
		 * Each call paints one frame onto BMIn and advances the state kept in XX, YY, ZZ and Move.
		 * Branches that start a flight set Move and fall through to the flight block.
		 */
		public Bitmap DrawGame(Bitmap BMIn) {

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Every frame starts from the background, so each branch must redraw all it wants
			// shown.
			c.drawBitmap(BMBG, 0, 0, null);

			byte Spl, k;
			int[] LKoIm = new int[11];
			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[11];
			Cards1.CaJ = new byte[11];
			Cards1.CaK = new byte[11];
			Bitmap BM;
			String SS;

			// Captions are looked up by name with the language index W_L as suffix. A missing name
			// makes getIdentifier return 0, and getString then throws.
			String SS71 = MainActivity.this.getString(getResources().getIdentifier(
					"L_Begin_Kon_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSCha7 = MainActivity.this.getString(getResources().getIdentifier(
					"L_Zam7_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSShow = MainActivity.this.getString(getResources().getIdentifier(
					"L_ShowComb_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSMake = MainActivity.this.getString(getResources().getIdentifier(
					"L_BezMake_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSNext = MainActivity.this.getString(getResources().getIdentifier(
					"L_NextBullet_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SS8 = MainActivity.this.getString(getResources().getIdentifier(
					"L_Exit_To_Menu_" + MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));

			// NadoWait delays the next frame, leaving the one just returned on screen: 1 waits 1
			// s, 2 waits 0.3 s, 3 waits 2 s. The sleep blocks the thread calling DrawGame.
			if (NadoWait == 1) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				NadoWait = 0;
			}

			if (NadoWait == 2) {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				NadoWait = 0;
			}

			if (NadoWait == 3) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				NadoWait = 0;
			}

			// XX 0 deals a new hand. YY 1 starts with both totals at zero, while YY 2 keeps the
			// totals and counts one more deal in Pula. All deal state is then reset before the
			// first frame.
			if (XX == 0) {
				if (YY == 1) {
					for (k = 1; k <= 2; k++)
						Geld[k] = 0;
					Pula = 1;
					Win = 0;
					// The first player alternates with Kon: (Kon + 1) % 2 + 1 gives 2 for even Kon
					// and 1 for odd, so Kon 4 gives 2.
					if (GAMES.AcGameOn == false)
						N1 = (byte) ((Kon[NPlayer] + 1) % 2 + 1);
					else
						N1 = (byte) ((CARDS0.AcGame.KonL + 1) % 2 + 1);
				}

				if (YY == 2) {
					Pula++;
					// The player who did not win the last deal leads, so Win 1 gives N1 2.
					if (Win == 1)
						N1 = 2;
					else
						N1 = 1;
				}

				Names[1] = "PC";
				if (GAMES.AcGameOn == false)
					Names[2] = Players[NPlayer][1];
				else
					Names[2] = GAMES.AcUser.Nick;

				Tasovka();

				for (k = 1; k <= 10; k++) {
					cards_i[1][k] = "##";
					cards_j[1][k] = 99;
					cards_k[1][k] = 99;
				}

				for (k = 1; k <= 10; k++) {
					cards_i[2][k] = "##";
					cards_j[2][k] = 99;
					cards_k[2][k] = 99;
				}

				for (k = 1; k <= 32; k++) {
					Bito[k] = "##";
				}

				for (k = 1; k <= 9; k++) {
					cards_i[1][k] = d[k];
					cards_j[1][k] = this.e[k];
					cards_k[1][k] = q[k];
				}

				for (k = 9; k <= 18; k++) {
					cards_i[2][k - 9] = d[k];
					cards_j[2][k - 9] = this.e[k];
					cards_k[2][k - 9] = q[k];
				}

				for (k = 1; k <= 2; k++) {
					Kol_Cards[k] = 9;

				}

				YY = 1;
				ZZ = 1;
				for (k = 1; k <= 2; k++) {
					DSco[k] = 0;
				}

				// A card code has its rank in the first character and its suit in the second. The
				// trump suit is that of d[32], the card shown under the stock.
				Koz = d[32].substring(1, 2);
				// Och is the index in d of the next card to draw. Cards up to 18 are dealt, so
				// drawing starts at 19, and Och 33 means the stock is empty.
				Och = 19;
				Och_Bito = 1;
				OchKnow = 1;
				NumTest = "";
				Num_h = 1;
				Move = false;
				Number_Hod = 1;

				Win = 0;
				FHod = N1;
				Hod = N1;
				HodWas = N1;
				WasBulk = false;
				RedItog = false;
				CanToMenu = false;
				WasComb = false;
				XX = 0;
				Test3[1] = "";
				Prog1 = 0;
				Prog2 = 0;

				for (k = 1; k <= 8; k++) {
					StolComb[k] = "##";
				}
				for (k = 1; k <= 32; k++) {
					KnowMan[k] = "##";
				}
				for (k = 1; k <= 121; k++) {
					WasCombin[1][k] = 0;
				}
				for (k = 1; k <= 121; k++) {
					WasCombin[2][k] = 0;
				}

				for (k = 1; k <= 9; k++) {
					ChooseI[k] = "##";
					ChooseJ[k] = 99;
					ChooseK[k] = 99;
				}

				for (k = 1; k <= 2; k++) {
					Karta_Hod[k] = "##";
					Dost_Hod[k] = 99;
					Dost_HodQ[k] = 99;
				}

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++) {
					Cards1 = Porydok(cards_i[Spl], cards_j[Spl], cards_k[Spl],
							(byte) 0, (byte) 7, Koz);

					for (k = 1; k <= 9; k++) {
						cards_i[Spl][k] = Cards1.CaI[k];
						cards_j[Spl][k] = Cards1.CaJ[k];
						cards_k[Spl][k] = Cards1.CaK[k];
						Kol_Cards[Spl] = Cards1.KolC;
					}

					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);
				}

				Zv_Sound(S_TasoKo);

				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}


				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}


				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS71, "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SS8, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);

				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, M1);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, M1);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				return BMIn;
			}

			// XX 2 with YY 0 waits for player 2 and nothing moves. Only the show or Ok button and
			// the exchange button can be enabled.
			if ((XX == 2) & (YY == 0)) {
				BMIn = Popup(BMIn);
				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);


				if (Hod == 1)
					BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], ihod[Hod],
							jhod[Hod]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				SC = false;
				SS = "Ok";

				// Showing a combination is offered only on player 2's turn, with 9 cards, no
				// combination laid this turn, and element 0 of the Is_Comb result equal to 1.
				if ((Is_Comb(cards_i[2], StolComb, WasCombin[2])[0] == 1)
						& (Kol_Cards[2] == 9) & (Hod == 2) & (WasComb == false)) {

					SC = true;
					SS = SSShow;
				}

				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, SC);

				// The seven exchange is offered only if player 2 holds the trump seven, the bottom
				// card is not that seven, the stock still has cards (Och <= 32), and ODebChan7 is
				// on.
				Z7 = Is_CrdX(cards_i[2], "7" + Koz)
						& !d[32].equals("7" + Koz)
						& (Och <= 32);

				Z7 = (Hod == 2) & Z7 & ODebChan7;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);

				if (GLog != 0) {
					BMIn = DrawErMan(BMIn);
				}

				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				return BMIn;
			}

			if ((((XX == 1) & (Move == false)) & (YY == 1))
					| (((XX == 2) & (YY == 1)) & (Move == false))) {
				k = 1;

				if (XX == 1) {
					// The time IntHod takes, in milliseconds, is appended to TestG.
					Date t1 = new Date();
					k = IntHod(cards_i[1], cards_j[1], cards_k[1],
							Karta_Hod[1], Dost_Hod[1], Dost_HodQ[1], Geld[1],
							Geld[2], Bito, Koz, WasComb);
					Date t2 = new Date();
					TestG = TestG + " "
							+ (t2.getTime() - t1.getTime());
					// IntHod returns the slot of the card to play. It returns 10 to start the
					// bottom-card exchange (XX 33), or 11 and above to lay a combination (XX 41);
					// in both cases the play block below is skipped.
					if (k == 10) {
						XX = 33;
						YY = 1;
					}
					if (k >= 11) {
						XX = 41;
						ZZ = 1;
					}
				}

				if (XX == 2) {
					k = Num_Click;
				}

				if ((XX == 1) | (XX == 2)) {

					LKoIm = DrawCardsHelp(Ka[XX],
							Kc[XX], Kb[XX],
							Kol_Cards[XX]);

					CardFly = cards_i[XX][k];

					// Player 1's card flies from the middle of its hand area. Player 2's flies
					// from the drawn position of the clicked card.
					if (XX == 1)
						x_FlyCard = Ka[1]
								+ (Kc[1] - Ka[1]) / 2
								- WCard / 2;
					if (XX == 2)
						x_FlyCard = LKoIm[k];

					y_FlyCard = Kb[XX];
					x_FlyFrom = x_FlyCard;
					y_FlyFrom = y_FlyCard;

					x_FlyTo = ihod[XX];
					y_FlyTo = jhod[XX];

					ChooseI[1] = cards_i[XX][k];
					ChooseJ[1] = cards_j[XX][k];
					ChooseK[1] = cards_k[XX][k];
					Mast_Hod = cards_i[XX][k].substring(1, 2);
					// The played card's slot is marked "##" with 99 rank and points, then the hand
					// is re-sorted and Kol_Cards taken from the result.
					cards_i[XX][k] = "##";
					cards_j[XX][k] = 99;
					cards_k[XX][k] = 99;

					Cards1 = Porydok(cards_i[XX], cards_j[XX],
							cards_k[XX], (byte) 0, (byte) 7, Koz);

					for (k = 1; k <= 10; k++) {
						cards_i[XX][k] = Cards1.CaI[k];
						cards_j[XX][k] = Cards1.CaJ[k];
						cards_k[XX][k] = Cards1.CaK[k];
						Kol_Cards[XX] = Cards1.KolC;
					}

					for (Spl = 1; Spl <= 2; Spl++)
						BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
								TestOpenX, (byte) Spl, Kol_Cards[Spl]);

					Move = true;
					WasComb = false;

					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
							+ KnopH, "Ok", "", "", "red", 0, false);

					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
							+ KnopH, SSCha7, "", "", "red", 0, false);

					BMIn = TablizaN1(BMIn);
					for (k = 1; k <= 2; k++) {
						if (Hod == k)
							BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
									M1, DSco[k]);
						else
							BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
									M1, DSco[k]);
					}

				}

			}

			if ((((XX == 31) | (XX == 32)) & (Move == false))) {
				Spl = (byte) (XX - 30);
				ChooseI[1] = d[Och];
				ChooseJ[1] = this.e[Och];
				ChooseK[1] = q[Och];
				Och++;
				CardFly = ChooseI[1];

				// Player 1's drawn card flies face down, because "00" makes the flight code use
				// Card_B.
				if (Spl == 1)
					CardFly = "00";
				x_FlyCard = Xa + P(12);
				y_FlyCard = Xb + P(70);

				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;

				if (Spl == 1) {
					x_FlyTo = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[1];
				}
				if (Spl == 2) {
					x_FlyTo = Ka[2]
							+ (Kc[2] - Ka[2]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[2];
				}

				// The flight must end where the card will sit. So a copy of player 2's hand with
				// the new card appended is sorted and laid out for l cards, and FindCard10 gives
				// the card's slot. The copies are 11 long so slot 10 exists.
				if (Spl == 2) {
					String[] C2 = new String[11];
					byte[] D2 = new byte[11];
					byte[] E2 = new byte[11];
					for (byte i1 = 1; i1 <= 10; i1++) {
						C2[i1] = cards_i[2][i1];
						D2[i1] = cards_j[2][i1];
						E2[i1] = cards_k[2][i1];
					}
					byte l = (byte) (Kol_Cards[2] + 1);
					C2[l] = ChooseI[1];
					D2[l] = ChooseJ[1];
					E2[l] = ChooseK[1];
					Cards1 = Porydok(C2, D2, E2, (byte) 0, (byte) 7, Koz);
					LKoIm = DrawCardsHelp(Ka[2], Kc[2],
							Kb[2], l);

					l = FindCard10(Cards1.CaI, ChooseI[1]);
					x_FlyTo = LKoIm[l];
				}

				Move = true;
			}

			if ((XX == 42) & (ZZ == 0)) {
				BMIn = Popup(BMIn);


				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				for (k = 1; k <= 8; k++)
					if (!StolComb[k].equals("##")) {
						BMIn = CARDS.Card_W(BMIn, StolComb[k], XCo[k],
								YCo[k]);
					}

				DC = false;
				SS = "Ok";

				// While player 2 lays a combination, the button is enabled if element 132 of the
				// Is_Comb result is 1 and the trick number Num_h is at most 8.
				boolean T1 = (Is_Comb(cards_i[2], StolComb, WasCombin[2])[132] == 1);
				if (T1 & (Num_h <= 8)) {
					DC = true;
					SS = SSMake;
				}

				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, DC);

				Z7 = false;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				return BMIn;
			}

			if (((XX == 41) & (Move == false)) & (ZZ == 1)
					| (((XX == 42) & (ZZ == 1)) & (Move == false))) {
				k = 1;
				if (XX == 41) {
					// StolComb has 8 table slots, and YY becomes the first free one, with 9
					// meaning all are used. A full table, or no card in CardsComb for the slot,
					// sets ZZ 2 and points YY at the last filled slot.
					YY = 9;
					for (Spl = 1; Spl <= 8; Spl++) {
						if (StolComb[Spl].equals("##")) {
							YY = Spl;
							break;
						}
					}
					if (YY == 9) {
						ZZ = 2;
						YY = 8;
					} else {
						if (CardsComb[YY].equals("##")) {
							ZZ = 2;
							YY = (byte) (YY - 1);
						} else {
							k = FindCard(cards_i[1], CardsComb[YY]);
						}
					}
				}

				if (XX == 42) {
					k = Num_Click;
				}

				if ((XX == 41) | (XX == 42)) {
					if (ZZ == 1) {
						LKoIm = DrawCardsHelp(Ka[XX - 40],
								Kc[XX - 40],
								Kb[XX - 40],
								Kol_Cards[XX - 40]);

						CardFly = cards_i[XX - 40][k];

						if (XX == 41)
							x_FlyCard = Ka[1]
									+ (Kc[1] - Ka[1]) / 2
									- WCard / 2;
						if (XX == 42)
							x_FlyCard = LKoIm[k];

						y_FlyCard = Kb[XX - 40];

						x_FlyFrom = x_FlyCard;
						y_FlyFrom = y_FlyCard;

						// The card flies to the first free table slot. Its index stays in YY for
						// the arrival branch.
						for (Spl = 1; Spl <= 8; Spl++) {
							if (StolComb[Spl].equals("##")) {
								YY = Spl;
								break;
							}

						}

						x_FlyTo = XCo[YY];
						y_FlyTo = YCo[YY];

						ChooseI[1] = cards_i[XX - 40][k];
						ChooseJ[1] = cards_j[XX - 40][k];
						ChooseK[1] = cards_k[XX - 40][k];

						cards_i[XX - 40][k] = "##";
						cards_j[XX - 40][k] = 99;
						cards_k[XX - 40][k] = 99;

						Cards1 = Porydok(cards_i[XX - 40],
								cards_j[XX - 40], cards_k[XX - 40],
								(byte) 0, (byte) 7, Koz);

						for (k = 1; k <= 10; k++) {
							cards_i[XX - 40][k] = Cards1.CaI[k];
							cards_j[XX - 40][k] = Cards1.CaJ[k];
							cards_k[XX - 40][k] = Cards1.CaK[k];
							Kol_Cards[XX - 40] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Move = true;
						BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL,
								yBtn7 + KnopH, "Ok", "", "", "red", 0, false);

						BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL,
								yBtn8 + KnopH, SSCha7, "", "", "red", 0, false);

						BMIn = TablizaN1(BMIn);
						for (k = 1; k <= 2; k++) {
							if (Hod == k)
								BMIn = TabPlayers(BMIn, k, true, Geld[k],
										M1, M1, DSco[k]);
							else
								BMIn = TabPlayers(BMIn, k, false, Geld[k],
										M1, M1, DSco[k]);
						}
					}
				}

			}

			// ZZ 2 shows the finished combination with MakeComb. NadoWait 3 holds it for 2 s
			// before ZZ 3 starts taking the cards back.
			if (((XX >= 41) & (XX <= 42)) & (ZZ == 2)) {

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				for (k = 1; k <= 8; k++)
					if (!StolComb[k].equals("##")) {
						BMIn = CARDS.Card_W(BMIn, StolComb[k], XCo[k],
								YCo[k]);
					}

				DC = false;
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SSMake, "", "", "red", 0, DC);

				Z7 = false;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);
				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				BMIn = MakeComb(BMIn, (byte) (XX - 40), StolComb);
				NadoWait = 3;

				ZZ = 3;
				WasComb = true;

				invalidate();
				return (BMIn);
			}

			// ZZ 3 returns the table cards to the hand one per flight, starting at slot YY and
			// counting down.
			if (((XX >= 41) & (XX <= 42)) & (ZZ == 3) & (Move == false)) {

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				DC = false;
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SSMake, "", "", "red", 0, DC);

				Z7 = false;
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, Z7);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);
				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				if (Move == false) {

					Move = true;
					CardFly = StolComb[YY];
					StolComb[YY] = "##";
					x_FlyCard = XCo[YY];
					y_FlyCard = YCo[YY];
					x_FlyFrom = x_FlyCard;
					y_FlyFrom = y_FlyCard;

					x_FlyTo = Ka[XX - 40]
							+ (Kc[XX - 40] - Ka[XX - 40])
							/ 2 - WCard / 2;
					y_FlyTo = Kb[XX - 40];

					for (Spl = 1; Spl <= 8; Spl++)
						if (!StolComb[Spl].equals("##")) {
							BMIn = CARDS.Card_W(BMIn, StolComb[Spl],
									XCo[Spl], YCo[Spl]);
						}

					if (XX == 42) {
						String[] C2 = new String[11];
						byte[] D2 = new byte[11];
						byte[] E2 = new byte[11];
						for (byte i1 = 1; i1 <= 10; i1++) {
							C2[i1] = cards_i[2][i1];
							D2[i1] = cards_j[2][i1];
							E2[i1] = cards_k[2][i1];
						}
						byte l = (byte) (Kol_Cards[2] + 1);
						C2[l] = CardFly;
						D2[l] = 1;

						// rank of the card taken back from the table
						if (C2[l].substring(0, 1).equals("7")) {
							D2[l] = 1;
						}
						if (C2[l].substring(0, 1).equals("8")) {
							D2[l] = 2;
						}
						if (C2[l].substring(0, 1).equals("9")) {
							D2[l] = 3;
						}
						if (C2[l].substring(0, 1).equals("В")) {
							D2[l] = 4;
						}
						if (C2[l].substring(0, 1).equals("Д")) {
							D2[l] = 5;
						}
						if (C2[l].substring(0, 1).equals("К")) {
							D2[l] = 6;
						}
						if (C2[l].substring(0, 1).equals("1")) {
							D2[l] = 7;
						}
						if (C2[l].substring(0, 1).equals("Т")) {
							D2[l] = 8;
						}
						// Trump nine and trump "В" rank above every other card, matching the ranks
						// given on arrival.
						if (C2[l].equals("9" + Koz)) {
							D2[l] = 9;
						}
						if (C2[l].equals("В" + Koz)) {
							D2[l] = 10;
						}

						E2[l] = 0;
						Cards1 = Porydok(C2, D2, E2, (byte) 0, (byte) 7, Koz);
						LKoIm = DrawCardsHelp(Ka[2],
								Kc[2], Kb[2], l);

						l = FindCard10(Cards1.CaI, CardFly);
						x_FlyTo = LKoIm[l];
					}

				}

			}

			// XX 33 is the bottom-card exchange. With YY 1, d[32] flies into the hand of Hod; with
			// YY 2, the trump seven flies back. d[32] is cleared at once so the stock is drawn
			// without it during the flight.
			if (((XX == 33) & (YY == 1)) & (Move == false)) {
				ChooseI[1] = d[32];
				ChooseJ[1] = this.e[32];
				ChooseK[1] = q[32];
				d[32] = "##";
				CardFly = ChooseI[1];
				x_FlyCard = Xa + P(12);
				y_FlyCard = Xb + P(40);
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				if (Hod == 1) {
					x_FlyTo = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[1];
				}
				if (Hod == 2) {
					x_FlyTo = Ka[2]
							+ (Kc[2] - Ka[2]) / 2 - WCard
							/ 2;
					y_FlyTo = Kb[2];
				}

				if (Hod == 2) {
					String[] C2 = new String[11];
					byte[] D2 = new byte[11];
					byte[] E2 = new byte[11];
					byte l;
					for (byte i1 = 1; i1 <= 10; i1++) {
						C2[i1] = cards_i[2][i1];
						D2[i1] = cards_j[2][i1];
						E2[i1] = cards_k[2][i1];
					}
					l = (byte) (Kol_Cards[2] + 1);
					C2[l] = ChooseI[1];
					D2[l] = ChooseJ[1];
					E2[l] = ChooseK[1];
					Cards1 = Porydok(C2, D2, E2, (byte) 0, (byte) 7, Koz);
					LKoIm = DrawCardsHelp(Ka[2], Kc[2],
							Kb[2], l);

					l = FindCard10(Cards1.CaI, ChooseI[1]);
					x_FlyTo = LKoIm[l];
				}
				Move = true;
			}

			if (((XX == 33) & (YY == 2)) & (Move == false)) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				// The trump seven gets rank 1 and 0 points, as in the table used for cards taken
				// back from the table area.
				ChooseI[1] = "7" + Koz;
				ChooseJ[1] = 1;
				ChooseK[1] = 0;

				if (Hod == 2)
					LKoIm = DrawCardsHelp(Ka[2], Kc[2],
							Kb[2], Kol_Cards[2]);

				k = FindCard(cards_i[Hod], ChooseI[1]);
				cards_i[Hod][k] = "##";
				cards_j[Hod][k] = 99;
				cards_k[Hod][k] = 99;
				Cards1 = Porydok(cards_i[Hod], cards_j[Hod], cards_k[Hod],
						(byte) 0, (byte) 7, Koz);

				for (byte ll = 1; ll <= 10; ll++) {
					cards_i[Hod][ll] = Cards1.CaI[ll];
					cards_j[Hod][ll] = Cards1.CaJ[ll];
					cards_k[Hod][ll] = Cards1.CaK[ll];
					Kol_Cards[Hod] = Cards1.KolC;
				}

				CardFly = ChooseI[1];
				if (Hod == 1)
					x_FlyCard = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
				if (Hod == 2)
					x_FlyCard = LKoIm[k];
				y_FlyCard = Kb[Hod];
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				x_FlyTo = Xa + P(12);
				y_FlyTo = Xb + P(40);
				Move = true;


			}

			// XX 3 with YY 0 shows the finished trick and waits for Ok before the cards are
			// collected.
			if (((XX == 3) & (YY == 0))) {
				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++)
					BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2), TestOpenX,
							(byte) Spl, Kol_Cards[Spl]);

				BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], ihod[HodWas],
						jhod[HodWas]);
				byte Spl1;
				if (HodWas == 1)
					Spl1 = 2;
				else
					Spl1 = 1;
				BMIn = CARDS.Card_W(BMIn, Karta_Hod[2], ihod[Spl1],
						jhod[Spl1]);

				for (k = 1; k <= 2; k++) {
					BMIn = SayPlayers(BMIn, Names[k], "y", k);
				}

				SS = "Ok";
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, true);

				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}
				return (BMIn);
			}

			if (((XX == 3) & (YY >= 1))
					& (Move == false)) {
				CardFly = Karta_Hod[YY];
				Spl = 1;
				if (YY == 1) {
					x_FlyCard = ihod[HodWas];
					y_FlyCard = jhod[HodWas];
				}
				if (YY == 2) {
					if (HodWas == 1)
						Spl = 2;
					else
						Spl = 1;
				}
				if (YY == 2) {
					x_FlyCard = ihod[Spl];
					y_FlyCard = jhod[Spl];
				}
				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;
				// Collected cards are stored in Bito in order. The card flies off the top edge
				// (-HCard) for player 1 and off the bottom (Hi) for player 2, Hod being the trick
				// winner here.
				Karta_Hod[YY] = "##";
				Dost_Hod[YY] = 99;
				Dost_HodQ[YY] = 99;

				Bito[Och_Bito] = CardFly;
				Och_Bito++;
				if (Hod == 1) {
					x_FlyTo = Ka[1]
							+ (Kc[1] - Ka[1]) / 2 - WCard
							/ 2;
					y_FlyTo = -HCard;
				}
				if (Hod == 2) {
					x_FlyTo = Ka[2]
							+ (Kc[2] - Ka[2]) / 2 - WCard
							/ 2;
					y_FlyTo = Hi;
				}
				Move = true;
			}


			if ((((XX >= 1) & (XX <= 3)) & (Move == true))
					| (((XX >= 31) & (XX <= 32)) & (Move == true))
					| (((XX == 33) & (YY >= 1)) & (Move == true))
					| (((XX >= 41) & (XX <= 42)) & (Move == true))) {

				BMIn = Popup(BMIn);

				for (Spl = 1; Spl <= 2; Spl++) {
					BMIn = SayPlayers(BMIn, Names[Spl], "y", Spl);
				}


				if ((XX >= 1) & (XX <= 3)) {
					if (!Karta_Hod[1].equals("##"))
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], ihod[HodWas],
								jhod[HodWas]);
					byte Spl1;
					if (HodWas == 1)
						Spl1 = 2;
					else
						Spl1 = 1;
					if (!Karta_Hod[2].equals("##"))
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[2], ihod[Spl1],
								jhod[Spl1]);
				}

				if ((XX >= 41) & (XX <= 42))
					for (k = 1; k <= 8; k++)
						if (!StolComb[k].equals("##")) {
							BMIn = CARDS.Card_W(BMIn, StolComb[k],
									XCo[k], YCo[k]);
						}

				SS = "Ok";
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
						+ KnopH, SS, "", "", "red", 0, false);

				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
						+ KnopH, SSCha7, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);
				for (k = 1; k <= 2; k++) {
					if (Hod == k)
						BMIn = TabPlayers(BMIn, k, true, Geld[k], M1,
								M1, DSco[k]);
					else
						BMIn = TabPlayers(BMIn, k, false, Geld[k], M1,
								M1, DSco[k]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				if ((Prog1 != 0) & (Prog2 != 0)) {
					BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
				}

				// step the flying card along the line from its start to its target
				for (k = 1; k <= (O_Speed - 1) * 10 + 1; k++) {
					// Each frame runs (O_Speed - 1) * 10 + 1 steps, so O_Speed 3 gives 21 steps.
					// Each step moves the card one pixel along the axis with the larger distance.
					// The other coordinate is recomputed from the start point with integer
					// division, which keeps the card on the straight line and makes it land
					// exactly on the target.
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo
							- y_FlyFrom))
							& (x_FlyTo >= x_FlyFrom)) {
						x_FlyCard++;
						y_FlyCard = y_FlyFrom
								+ (y_FlyTo - y_FlyFrom)
								* (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo
							- y_FlyFrom))
							& (x_FlyTo < x_FlyFrom)) {
						x_FlyCard--;
						y_FlyCard = y_FlyFrom
								+ (y_FlyTo - y_FlyFrom)
								* (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
					}

					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo
							- y_FlyFrom))
							& (y_FlyTo >= y_FlyFrom)) {
						y_FlyCard++;
						x_FlyCard = x_FlyFrom
								+ (x_FlyTo - x_FlyFrom)
								* (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}

					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo
							- y_FlyFrom))
							& (y_FlyTo < y_FlyFrom)) {
						y_FlyCard--;
						x_FlyCard = x_FlyFrom
								+ (x_FlyTo - x_FlyFrom)
								* (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}

					if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {
						break;
					}
				}

				// Hands are drawn under the flying card only while it moves. On arrival each
				// branch below redraws them after the hand arrays have changed.
				if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
					for (Spl = 1; Spl <= 2; Spl++)
						BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
								TestOpenX, (byte) Spl, Kol_Cards[Spl]);
				}

				if (CardFly.equals("00"))
					BMIn = CARDS.Card_B(BMIn, x_FlyCard, y_FlyCard);
				else
					BMIn = CARDS.Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);

				// While the card is still in flight, the frame is returned after a 3 ms pause and
				// invalidate() asks for another draw. So each DrawGame call paints one step of the
				// flight, and the arrival branches below run only once the target is reached.
				if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))) {
					try {
						Thread.sleep(3);
					} catch (InterruptedException e) {
					}
					invalidate();
					return (BMIn);
				}

				if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {
					Move = false;
					if ((XX >= 31) & (XX <= 32)) {

						Spl = (byte) (XX - 30);
						// The drawn card is appended after the last filled slot and the hand is
						// re-sorted. Only slots 1 to 9 are copied back, so a hand here must not
						// exceed 9 cards.
						byte l = (byte) (Kol_Cards[Spl] + 1);
						cards_i[Spl][l] = ChooseI[1];
						cards_j[Spl][l] = ChooseJ[1];
						cards_k[Spl][l] = ChooseK[1];
						Kol_Cards[Spl]++;
						Cards1 = Porydok(cards_i[Spl], cards_j[Spl],
								cards_k[Spl], (byte) 0, (byte) 7, Koz);
						for (l = 1; l <= 9; l++) {
							cards_i[Spl][l] = Cards1.CaI[l];
							cards_j[Spl][l] = Cards1.CaJ[l];
							cards_k[Spl][l] = Cards1.CaK[l];
							Kol_Cards[Spl] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Zv_Sound(S_HodsDo);

						// Drawing alternates, 63 - XX turning 31 into 32 and back, until both
						// hands hold 9. Then the trick winner Hod leads.
						if ((Kol_Cards[1] == 9) & (Kol_Cards[2] == 9)) {
							XX = Hod;
							if (XX == 1)
								YY = 1;
							else
								YY = 0;
						} else
							XX = (byte) (63 - XX);
						// The empty-stock sound plays once per deal, because WasBulk is reset only
						// when a deal starts.
						if ((Och >= 33) & !WasBulk) {
							Zv_Sound(S_KoloNo);
							WasBulk = true;
						}
						invalidate();
						return (BMIn);

					}

					if ((XX == 33) & (YY == 1)) {
						Spl = Hod;
						// Here the hand holds 10 cards for a moment, the bottom card taken before
						// the seven goes back, so all 10 slots are copied.
						byte l = (byte) (Kol_Cards[Spl] + 1);
						cards_i[Spl][l] = ChooseI[1];
						cards_j[Spl][l] = ChooseJ[1];
						cards_k[Spl][l] = ChooseK[1];
						Kol_Cards[Spl]++;
						Cards1 = Porydok(cards_i[Spl], cards_j[Spl],
								cards_k[Spl], (byte) 0, (byte) 7, Koz);
						for (l = 1; l <= 10; l++) {
							cards_i[Spl][l] = Cards1.CaI[l];
							cards_j[Spl][l] = Cards1.CaJ[l];
							cards_k[Spl][l] = Cards1.CaK[l];
							Kol_Cards[Spl] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Zv_Sound(S_HodsDo);
						YY = 2;
						invalidate();
						return (BMIn);
					}

					if ((XX == 33) & (YY == 2)) {

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);
						// The trump seven takes the bottom card's place, so Go_koloda shows it
						// under the stock. Koz stays unchanged.
						d[32] = ChooseI[1];
						this.e[32] = ChooseJ[1];
						q[32] = ChooseK[1];

						BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa,
								Xb, Xc, Xd, Och, Koz,
								N_G);
						if ((Prog1 != 0) & (Prog2 != 0)) {
							BMIn = DrawPrognoz(BMIn, Prog1, Prog2);
						}

						Zv_Sound(S_HodsDo);
						XX = Hod;
						if (XX == 1)
							YY = 1;
						else
							YY = 0;

						invalidate();
						return (BMIn);

					}

					if (((XX >= 41) & (XX <= 42)) & (YY >= 1)
							& (ZZ == 1)) {

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						// Player 1 keeps ZZ 1 and lays its next card on the next frame. Player 2
						// returns to ZZ 0 to choose again.
						StolComb[YY] = ChooseI[1];
						Zv_Sound(S_HodsDo);

						if (XX == 42)
							ZZ = 0;

						invalidate();
						return (BMIn);
					}

					if (((XX >= 41) & (XX <= 42)) & (YY >= 1)
							& (ZZ == 3)) {

						Spl = (byte) (XX - 40);
						byte l = (byte) (Kol_Cards[Spl] + 1);
						cards_i[Spl][l] = CardFly;
						// rank and points of the card returned to the hand
						if (CardFly.substring(0, 1).equals("7")) {
							cards_j[Spl][l] = 1;
							cards_k[Spl][l] = 0;
						}
						if (CardFly.substring(0, 1).equals("8")) {
							cards_j[Spl][l] = 2;
							cards_k[Spl][l] = 0;
						}
						if (CardFly.substring(0, 1).equals("9")) {
							cards_j[Spl][l] = 3;
							cards_k[Spl][l] = 0;
						}
						if (CardFly.substring(0, 1).equals("В")) {
							cards_j[Spl][l] = 4;
							cards_k[Spl][l] = 1;
						}
						if (CardFly.substring(0, 1).equals("Д")) {
							cards_j[Spl][l] = 5;
							cards_k[Spl][l] = 2;
						}
						if (CardFly.substring(0, 1).equals("К")) {
							cards_j[Spl][l] = 6;
							cards_k[Spl][l] = 3;
						}
						if (CardFly.substring(0, 1).equals("1")) {
							cards_j[Spl][l] = 7;
							cards_k[Spl][l] = 10;
						}
						if (CardFly.substring(0, 1).equals("Т")) {
							cards_j[Spl][l] = 8;
							cards_k[Spl][l] = 11;
						}

						// A trump nine gets rank 9 and 13 points, and a trump "В" gets rank 10 and
						// 20 points. Both rank above "Т", which has rank 8 and 11 points.
						if (CardFly.equals("9" + Koz)) {
							cards_j[Spl][l] = 9;
							cards_k[Spl][l] = 13;
						}
						if (CardFly.equals("В" + Koz)) {
							cards_j[Spl][l] = 10;
							cards_k[Spl][l] = 20;
						}

						Kol_Cards[Spl]++;

						Cards1 = Porydok(cards_i[Spl], cards_j[Spl],
								cards_k[Spl], (byte) 0, (byte) 7, Koz);

						for (l = 1; l <= 9; l++) {
							cards_i[Spl][l] = Cards1.CaI[l];
							cards_j[Spl][l] = Cards1.CaJ[l];
							cards_k[Spl][l] = Cards1.CaK[l];
							Kol_Cards[Spl] = Cards1.KolC;
						}

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);
						Zv_Sound(S_HodsDo);
						// When YY reaches 0 all table cards are back, and play resumes with the
						// same player. For player 1, YY 1 lets it move at once.
						YY -= 1;
						if (YY == 0) {
							XX -= 40;
							YY = 0;
							ZZ = 1;
							if (XX == 1)
								YY = 1;
						}
						invalidate();
						return (BMIn);
					}

					if ((XX == 1) | (XX == 2)) {

						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						Karta_Hod[Number_Hod] = ChooseI[1];
						Dost_Hod[Number_Hod] = ChooseJ[1];
						Dost_HodQ[Number_Hod] = ChooseK[1];
						ChooseI[1] = "##";
						ChooseJ[1] = 99;
						ChooseK[1] = 99;

						for (byte l = 1; l <= 2; l++)
							if (!Karta_Hod[l].equals("##")) {
								BMIn = CARDS.Card_W(BMIn, Karta_Hod[l],
										ihod[XX], jhod[XX]);
							}

						Zv_Sound(S_HodsDo);

						// XX toggles between 1 and 2. YY 1 lets player 1 move on the next frame,
						// and YY 0 waits for player 2's click.
						Number_Hod++;
						XX++;
						if (XX == 3)
							XX = 1;
						if (XX == 1)
							YY = 1;
						if (XX == 2)
							YY = 0;
						// Number_Hod counts the cards of the trick: 1 is the lead, 2 the reply. At
						// 3 both cards are down and the trick is resolved here.
						if (Number_Hod == 3) {
							XX = 3;
							YY = 0;


							// Ca is always player 2's card: the reply when player 1 led, the lead
							// when player 2 led. It is removed from KnowMan by shifting later
							// entries left, so the list stays packed with "##" at the end.
							String Ca = "##";
							if (Hod == 1)
								Ca = Karta_Hod[2];
							if (Hod == 2)
								Ca = Karta_Hod[1];
							if (Is_CrdX(KnowMan, Ca)) {
								for (k = 1; k <= 32; k++) {
									if (KnowMan[k].equals(Ca)) {
										for (byte l = k; l <= 31; l++) {
											KnowMan[l] = KnowMan[l + 1];
										}
										KnowMan[32] = "##";
										break;
									}
								}
							}

							// decide who takes the trick
							byte HH;
							boolean B1, B2, B3;

							// k keeps the leader and HH the other player. With equal suits the
							// higher Dost_Hod wins; with different suits a trump wins; with no
							// trump the leader keeps the trick. Hod ends as the trick winner and
							// leads next.
							k = Hod;
							if (Hod == 1)
								HH = 2;
							else
								HH = 1;
							B1 = Karta_Hod[1].substring(1, 2).equals(Karta_Hod[2].substring(1,
									2));
							if ((Dost_Hod[1] > Dost_Hod[2]) & B1) {
								Hod = k;
							}
							B2 = Karta_Hod[1].substring(1, 2).equals(Karta_Hod[2]
									.substring(1, 2));
							if ((Dost_Hod[1] < Dost_Hod[2]) & B2) {
								Hod = HH;
							}
							if (!Karta_Hod[1].substring(1, 2).equals(
									Karta_Hod[2].substring(1, 2))
									& Karta_Hod[1].substring(1, 2).equals(Koz)) {
								Hod = k;
							}
							if (!Karta_Hod[1].substring(1, 2).equals(
									Karta_Hod[2].substring(1, 2))
									& Karta_Hod[2].substring(1, 2).equals(Koz)) {
								Hod = HH;
							}
							B3 = !Karta_Hod[1].substring(1, 2).equals(
									Karta_Hod[2].substring(1, 2));
							B3 = B3 & !Karta_Hod[1].substring(1, 2).equals(
									Koz);
							B3 = B3 & !Karta_Hod[2].substring(1, 2).equals(
									Koz);
							if (B3) {
								Hod = k;
							}

							// The winner gets both cards' points, so cards worth 11 and 10 add 21.
							// The 16th trick, the last of 32 cards, adds another 10.
							DSco[Hod] = DSco[Hod] + Dost_HodQ[1]
									+ Dost_HodQ[2];
							if (Num_h == 16)
								DSco[Hod] = DSco[Hod] + 10;
							Number_Hod = 1;
							Num_h++;
						}
						invalidate();
						return (BMIn);
					}

					if (XX == 3) {


						for (Spl = 1; Spl <= 2; Spl++)
							BMIn = DrawCards(BMIn, cards_i[Spl], (Spl == 2),
									TestOpenX, (byte) Spl, Kol_Cards[Spl]);

						// YY counts collected cards. After the first, the frame returns so the
						// second can fly; at 3 the next step depends on the stock.
						YY++;
						if (YY == 2) {
							invalidate();
							return (BMIn);
						}
						// With the stock empty the trick winner leads. Play continues while player
						// 1 still holds cards; otherwise the code falls through to scoring with XX
						// 5.
						if ((YY == 3) & (Och >= 33)) {
							XX = Hod;
							HodWas = Hod;
							YY = 0;
							if (XX == 1)
								YY = 1;

							if (Kol_Cards[1] != 0) {
								invalidate();
								return (BMIn);
							}
						}
						// With cards left in the stock, the trick winner draws first. XX 31 or 32
						// names the drawing player.
						if ((YY == 3) & (Och <= 32)) {
							XX = (byte) (Hod + 30);
							YY = 1;
							HodWas = Hod;

							YY = 0;
							invalidate();
							return (BMIn);
						}
						XX = 5;
					}

				}

			}

			if (XX == 5) {
				Geld[1] = Geld[1] + DSco[1];
				Geld[2] = Geld[2] + DSco[2];
				// A tie on deal points counts as a win for player 2.
				if (DSco[1] > DSco[2])
					Win = 1;
				else
					Win = 2;
				// Res is player 2's total minus player 1's, so totals 430 and 520 give 90.
				Res = Geld[2] - Geld[1];

				BMIn = Popup(BMIn);
				for (Spl = 1; Spl <= 2; Spl++) {
					BMIn = SayPlayers(BMIn, Names[Spl], "y", Spl);
				}

				BMIn = TablizaN1(BMIn);

				for (Spl = 1; Spl <= 2; Spl++) {
					if (Hod == Spl)
						BMIn = TabPlayers(BMIn, Spl, true, Geld[Spl], M1,
								M1, DSco[Spl]);
					else
						BMIn = TabPlayers(BMIn, Spl, false, Geld[Spl], M1,
								M1, DSco[Spl]);
				}

				BMIn = Go_koloda(BMIn, d[32], "##", "##", Xa, Xb,
						Xc, Xd, Och, Koz, N_G);

				BMIn = DrawPrognoz(BMIn, Prog1, Prog2);

				// the game ends once a player's total reaches the limit
				boolean B1;
				// The limit is 501 when ODebLim is 501, and 1001 for any other value.
				if (ODebLim == 501)
					B1 = (Geld[1] >= 501) | (Geld[2] >= 501);
				else
					B1 = (Geld[1] >= 1001) | (Geld[2] >= 1001);


				if (B1) {
					BM = BitmapFactory.decodeResource(getResources(),
							R.drawable.ramkax);
					c.drawBitmap(BM, null, new Rect(Wi / 2 - P(128),
							Hi / 2 - P(83),
							Wi / 2 + P(128),
							Hi / 2 + P(83)),
							paint);
					BMIn = MyWrite3D(BMIn,
							GetStr("L_Resul_", W_L), P(30),
							Color.BLUE, 0, Wi, Hi / 2 - P(20), (byte) 4);
					BMIn = MyWrite3D(BMIn,
							Integer.toString(Res), P(30), Color.RED, 0,
							Wi, Hi / 2 + P(30), (byte) 4);
				}

				if (B1) {
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
							+ KnopH, SSNext, "", "", "red", 0, false);
					YY = 2;
				}

				if (!B1) {
					BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7
							+ KnopH, SSNext, "", "", "red", 0, true);
					YY = 1;
				}

				if (B1) {
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
							+ KnopH, SS8, "", "", "red", 0, true);
				}

				if (!B1) {
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8
							+ KnopH, SS8, "", "", "red", 0, false);
				}

				if (!B1) {
					if (Win == 2)
						Zv_Sound(S_KoGutX);
					else
						Zv_Sound(S_KoBadX);
				}

				if (B1) {
					if (Res >= 0)
						Zv_Sound(S_KoGood);
					else
						Zv_Sound(S_KoBads);
				}
			}

			return (BMIn);
		}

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
            BM=MyWrite3D(BMIn,GetStr("L_AcClub1_",W_L),P(30),Color.YELLOW,0,Wi,P(30),(byte)4);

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

                BM=MyWrite3D(BM,GetStr("L_AcInfoG_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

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


                    if(i==0){BM=MyWrite3D(BM,GetStr("L_AcGame_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);                    }
                    if(i==0){BM=MyWrite3D(BM,L_Game[W_L],P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                    if(i==1){BM=MyWrite3D(BM,GetStr("L_AcPlayer_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==2){BM=MyWrite3D(BM,GetStr("L_AcRating_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==3){BM=MyWrite3D(BM,GetStr("L_AcPlace_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==4){BM=MyWrite3D(BM,GetStr("L_AcKons_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==5){BM=MyWrite3D(BM,GetStr("L_AcBest_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==6){BM=MyWrite3D(BM,GetStr("L_AcZikls_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==7){BM=MyWrite3D(BM,GetStr("L_AcCurrKon_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}
                    if(i==8){BM=MyWrite3D(BM,GetStr("L_AcCurrSco_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);}

                    boolean InfoG=true;

                    InfoG=(!(GAMES.AcUser.Nick.equals("")));
                    InfoG = InfoGGood2 & InfoG;

                    // Values are drawn only when AcOpen is at least 2, the nick is non-empty and
                    // the game read and place lookup succeeded. Otherwise the right column stays
                    // blank, apart from the "No Connect" text below.
                    if((GAMES.AcOpen>=2)&InfoG){
                        if(i==1){BM=MyWrite3D(BM,GAMES.AcUser.Nick,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==2){BM=MyWrite3D(BM,GAMES.PlusZero2(CARDS0.AcGame.Rating),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==3){BM=MyWrite3D(BM,Place,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==4){BM=MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Kon),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==5){BM=MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Best),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==6){BM=MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Sessions),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==7){BM=MyWrite3D(BM,String.valueOf(CARDS0.AcGame.KonL),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                        if(i==8){BM=MyWrite3D(BM,String.valueOf(CARDS0.AcGame.Score),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
                    }
                    // Every row except the title row 0 shows "No Connect" whenever the place
                    // lookup did not succeed. That includes the case where the first game read
                    // failed, because InfoGGood2 then stays false.
                    InfoG=((i>0)&(!InfoGGood2));
                    if(InfoG){BM=MyWrite3D(BM,NOCONNECT0,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);}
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

                BM=MyWrite3D(BM,GetStr("L_AcTop10R_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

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


                    if(i==0){BM=MyWrite(BM,"№",P(20),Color.argb(255,128,0,0),W[0],W[1],H*i+T+F,(byte)4);
                        BM=MyWrite(BM,GetStr("L_Ac1Nick_",W_L),P(20),Color.argb(255,128,0,0),W[1],W[2],H*i+T+F,(byte)4);
                        BM=MyWrite(BM,"C",P(20),Color.argb(255,128,0,0),W[2],W[3],H*i+T+F,(byte)4);
                        BM=MyWrite(BM,GetStr("L_Ac1Sex_",W_L),P(20),Color.argb(255,128,0,0),W[3],W[4],H*i+T+F,(byte)4);
                        BM=MyWrite(BM,GetStr("L_Ac1City_",W_L),P(20),Color.argb(255,128,0,0),W[4],W[5],H*i+T+F,(byte)4);
                        BM=MyWrite(BM,GetStr("L_AcRating_",W_L),P(20),Color.argb(255,128,0,0),W[5],W[6],H*i+T+F,(byte)4);}

                    boolean InfoG=true;

                    // An empty nick leaves that row blank, so a table with fewer than ten players
                    // ends in empty striped rows.
                    if((i>=1)){InfoG=(!GAMES.AcTop10[i].Nick.equals(""));}

                    InfoG = InfoGGood1 & InfoG;

                    if(i>=1){
                        if(InfoG){
                            BM=MyWrite(BM,String.valueOf(i)+".",P(20),Color.RED,W[0],W[1],H*i+T+F,(byte)4);
                            BM=MyWrite(BM,GAMES.AcTop10[i].Nick,P(20),Color.RED,W[1]+O,W[2],H*i+T+F,(byte)5);
                            BM=MyWrite(BM,GAMES.AcTop10[i].Country,P(20),Color.RED,W[2]+O,W[3],H*i+T+F,(byte)5);
                            BM=MyWrite(BM,GAMES.AcTop10[i].Sex,P(20),Color.RED,W[3],W[4],H*i+T+F,(byte)4);
                            BM=MyWrite(BM,GAMES.AcTop10[i].City,P(20),Color.RED,W[4]+O,W[5],H*i+T+F,(byte)5);
                            BM=MyWrite(BM,GAMES.PlusZero2(GAMES.AcTop10[i].Rating),P(20),Color.RED,W[5],W[6]-P(10),H*i+T+F,(byte)6);}

                        // When the top-10 read failed, every data row shows "No Connect" instead
                        // of player fields.
                        InfoG=(i>=1)&(!InfoGGood1);
                        if(InfoG){BM=MyWrite(BM,NOCONNECT0,P(20),Color.RED,W[1],W[2],H*i+T+F,(byte)6);}
                    }
                }
            }

            if(N==24) {
                boolean B1,B2,B3;

                BM=MyWrite3D(BM,"DiDs",P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

                Bitmap.createBitmap(P(64),P(64), Bitmap.Config.ARGB_8888);
                ArL=BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                int x0=P(30);
                c.drawBitmap(ArL, null, new Rect(x0,P(85),x0+P(64),P(85)+P(64)),  paint);

                Bitmap.createBitmap(P(160),P(160), Bitmap.Config.ARGB_8888);
                ArL=BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                c.drawBitmap(ArL, null, new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)),  paint);

                BM=MyWrite3D(BM,String.valueOf(GAMES.AcUser.R04),P(44),Color.YELLOW,0,Wi,P(170),(byte)4);

                B1=(GAMES.AcUser.R04>=GAMES.Price);
                B1=(GAMES.Price!=0)&B1&(GAMES.AcOpen>=2);
                B2=(!GAMES.LicOnLine)&B1;

                B3=(GAMES.AcOpen>=2);

                BM=DrawButton(BM,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1, GetStr("L_AcPopol_",W_L),"","","red",0,B3);
                BM=DrawButton(BM,aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2, GetStr("L_AcBuyLic_",W_L),"","","red",0,B2);


                // The three messages at P(370) are mutually exclusive: licence held, priced
                // licence, or Price zero. A negative Price without a licence shows none of them.
                if(GAMES.LicOnLine){BM=MyWrite(BM,GetStr("L_AcDiDsBuyLic2_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
                B2=(!GAMES.LicOnLine)&(GAMES.Price>0);
                if(B2){BM=MyWrite(BM,GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs",P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
                B2=(!GAMES.LicOnLine)&(GAMES.Price==0);
                if(B2){BM=MyWrite(BM,GetStr("L_AcDiDsLicRd_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);}
            }

            // The Ok button is drawn last on every page so nothing covers it.
            BM=DrawButton(BM,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok","","","red",0,true);

            return BM;
        }

    /**
     * These keys spell the version out literally. Changing VGT does not change them.
     */
    String KeyNews="NewsTertz5.3";
    String LicKeyYYY="LicCardGames5.0SYes";
    String LicKeyNNN="LicCardGames5.0SDemo";
    String ShowAdvKeyL="ShowAdvCards5.0S";

        protected void onDraw(Canvas canvas) {
            //     Рисуем заставку!
            if (PleaseWait==true) {
                // The splash is drawn for exactly one frame. It forces the license screen, clears
                // its own flag and asks for the next frame.
                Mode=-1;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                String S="Please Wait..."; // «S» — текст в сообщении
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(30);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S, 0, S.length(), bounds);
                BMClock = BitmapFactory.decodeResource(getResources(),R.drawable.clock);
                canvas.drawBitmap(BMClock, W/2-24, H/2-50,null);
                canvas.drawText(S, W/2-bounds.width()/2, H/2 - bounds.height() / 2 + 50, paint);
                PleaseWait=false;
                invalidate(); }
            else {

            if (Mode == -1) {
            //     Рисуем экран выбора версии и лицензии
                int W,H; W = getMeasuredWidth();
                H = getMeasuredHeight();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                String HC = "Full Version";
                String CO = "Slow Version";
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.argb(255, 255, 100, 100));
                canvas.drawRect(W / 4,  H / 5, W * 3 / 4,  H * 2 / 5, paint);
                canvas.drawRect(W / 4,  H * 3 / 5, W * 3 / 4,  H * 4 / 5, paint);
                paint.setColor(Color.WHITE);
                // Text size scales with width: W=900 gives 30. The bounds of HC also centre CO,
                // which only works because both labels have the same length.
                paint.setTextSize(W*30/900);
                Rect bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(HC, 0, HC.length(), bounds);
                canvas.drawText(HC, W/2-bounds.width()/2, H*3/10+ bounds.height() / 2, paint);
                canvas.drawText(CO, W/2-bounds.width()/2, H*7/10+ bounds.height() / 2, paint);

                    GAMES.imei=GAMES.getDeviceName();
                    GAMES.LicKeyY=LicKeyYYY;
                    GAMES.LicKeyN=LicKeyNNN;

                    if (First) {
                    GAMES.N_G=N_G;
                    GAMES.V_G=V_G;
                    GAMES.L_G=L_G;
                        GAMES.VGT=VGT;
                        GAMES.X_G=803;
                        // Мы записали Переменные
                    }


                    if (First) {
                        LoadChampions();
                        GAMES.ReadLinkWT();
                        GAMES.ReadLinkStat();
                    }

                    if ((First)&(NewName.equals("Dev-Account")==false)) {
                        if ((OWasRun==true) )
                        {GAMES.ServerWriteStat1( 1, 0);} else
                        {GAMES.ServerWriteStat1( 1, 1);}
                    };
                    // Only the first pass sends (1,1). Setting the flag here makes any later pass
                    // send (1,0).
                    OWasRun=true;

                    // Unlike the First blocks, this runs on every redraw of this screen.
                    SaveChampions();

                        if (First) {
                            GAMES.AcOpen=1;
                            GAMES.AcIsOnDisk=false;
                            GAMES.AcGameID="crdter";
                        GAMES.Index="indexcrd11.php";
                            CARDS0.Index=GAMES.Index;

                            GAMES.AcGameOn=false;
                        GAMES.ShowAdvKey=ShowAdvKeyL;
                        GAMES.ReadShowAdv();



                        if (LoadAcc()==true) {
                            GAMES.AcIsOnDisk=true;
                            GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);

                            if (GAMES.ResultPOST.equals("0")==true) {GAMES.AcOpen=2;};
                            if (GAMES.ResultPOST.equals("0")==true) {
                                String L=GAMES.UsersReadLics(N_G<=80);
                                boolean z=((GAMES.WTGood==true)&(L.length()>=80));
                                if ((N_G<=80)&(z)) {
                                    // N_G is 'S' (83), which falls in the 81+ branch below, so
                                    // that branch reads L.substring(2,3). Both branches need L to
                                    // be at least 80 characters long, and one character is read
                                    // per game code.
                                    GAMES.LicOnLine=L.substring(N_G-1,N_G).equals("Y");
                                };
                                z=((GAMES.WTGood==true)&(L.length()>=80));
                                if ((N_G>=81)&(z)) {
                                    GAMES.LicOnLine=L.substring(N_G-1-80,N_G-80).equals("Y");
                                };



                        }};

                            int i;
                            // Only indices 1..10 are filled, so AcTop10 must have at least 11
                            // slots.
                            for (i = 1; i <= 10; i += 1) {GAMES.AcTop10[i] = new GAMES.TDiDTop10();};

                            GAMES.KeyNews=KeyNews;
                            GAMES.ReadPay();

                    };

                // Demo starts as true and is cleared only by LicStat 0 or 1 or an online license.
                // A matching device key sets LicStat to 0 before ReadDemo gets a chance to run.
                GAMES.Demo=true; // По умолчанию демо

                if  (
                        (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei))).equals(GAMES.DiDKey)
                    ) { GAMES.LicStat=0;}

                     if (GAMES.LicStat!=0) {GAMES.ReadDemo();}
                 if (GAMES.LicStat==0) {GAMES.Demo=false;}; // Полная лицензия
                 if (GAMES.LicStat==1) {GAMES.Demo=false;}; // FreeWare
                 if (GAMES.LicOnLine==true) {GAMES.Demo=false;}

                     if ((GAMES.LicStat<=1)|(GAMES.LicOnLine==true)) {
                         String S=""; // Записываем, на каких условиях и в каком статусе пользователь
                         // AcOpen moves from 2 to 3 only here, so game data is read once and only
                         // for a licensed game.
                         if (GAMES.AcOpen==2) {GAMES.AcOpen=3; CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw,GAMES.AcGameID);};
                    if ((GAMES.LicStat==0)&(GAMES.LicOnLine==true)) {
                        S="License: Online+Full";};
                    if ((GAMES.LicStat==1)&(GAMES.LicOnLine==true)) {
                        S="License: Online+FreeWare";};

                     if ((GAMES.LicStat>=2)&(GAMES.LicOnLine==true)) {
                        S="License: Online";};

                     if ((GAMES.LicStat==0)&(GAMES.LicOnLine!=true)) {
                        S="License: Full";};

                    if ((GAMES.LicStat==1)&(GAMES.LicOnLine!=true)) {
                        S="License: FreeWare";
                    };

                    paint.setColor(Color.RED);
                    paint.setTextSize(W*25/900);
                    paint.getTextBounds(S, 0, S.length(), bounds);
                    canvas.drawText(S, W / 2 - bounds.width() / 2, H * 9 / 100 + bounds.height() / 2, paint);
                    };
                     // This is the opposite case of the label block above, so the two texts never
                     // overlap at H*9/100. Any LicStat other than 2 or 3 leaves S empty.
                     if ( ((GAMES.LicStat>=2)&(GAMES.LicOnLine!=true)) ) {
                     // Рисуем сообщение о нелицензированной игре
                             Zv_Sound(S_DemoLi);
                             String S="";
                             if ((GAMES.LicStat==2)) {
                                 S="I can not license the game! No Internet? Click me!";
                             };
                             if ((GAMES.LicStat==3)) {
                                 S="The game is no longer freeware! Click me!";
                             };
                             paint.setColor(Color.argb(255, 255, 100, 100));
                             canvas.drawRect(10, H * 1 / 20, W - 10, H * 3 / 20, paint);

                            paint.setColor(Color.WHITE);
                            paint.setTextSize(W*25/900);
                            paint.getTextBounds(S, 0, S.length(), bounds);
                            canvas.drawText(S, W / 2 - bounds.width() / 2, H * 9 / 100 + bounds.height() / 2, paint);

                    };

             } else {

        // The first pass outside the license screen switches to the menu whatever Mode was
        // asked for, and loads bitmaps, which give the error screen on too small a view.
        // Clearing First also stops the setup blocks above from running again.
        if ((First)) {
            Mode = 6;
            // Загрузить все Bitmap'ы…

            LoadBitmaps();

            First=false;
            FirstInMenu=true;
        }

        // A success sound plays only when the game becomes licensed, not when it already was. A
        // failed check also clears DiDKey. Mode is set to 6 before the menu block, so the menu is
        // drawn in this same frame.
        if (Mode==12) {
            if  ((GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei))).equals(GAMES.DiDKey)) {
                if (GAMES.LicStat != 0) {Zv_Sound(S_FiGood);};
                GAMES.LicStat=0; GAMES.Demo=false;
            } else {GAMES.DiDKey="";
                if ((GAMES.LicStat>=2)&(GAMES.LicOnLine!=true))
                { Zv_Sound(S_DemoLi);}};
            SaveChampions();

            Mode = 6;};

        if ((Mode>=22)&(Mode<=26)) {
            BMDraw = DrawAccount(BMDraw,Mode);
            canvas.drawBitmap(BMDraw, 0, 0, null); };

        if (Mode == 6) {
            BMDraw = DrawMenu(BMDraw);
            canvas.drawBitmap(BMDraw, 0, 0, null);
            // Sleeping and then invalidating keeps the menu redrawing about every 10 ms on the UI
            // thread. FirstInMenu stays true for exactly one menu frame.
            try {Thread.sleep(10);} catch (InterruptedException e) {} // ждем 10 миллисекунд
            invalidate(); if (FirstInMenu) {FirstInMenu=false;}
        };

        if (Mode == 7) {
           BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
              canvas.drawBitmap(BMDraw, 0, 0, null);
            // State 1 is shown for one frame only, then the view redraws with state 2.
            if (GAMES.WTState==1) {GAMES.WTState=2; invalidate();};
        };

        if (Mode == 8) {
            BMDraw = DrawAdvR(BMDraw);
            canvas.drawBitmap(BMDraw, 0, 0, null);
        };

        if (Mode == 9) {
            BMDraw = DrawStat(BMDraw,GAMES.WTState);
            canvas.drawBitmap(BMDraw, 0, 0, null);
            if (GAMES.WTState==1) {GAMES.WTState=2;
                invalidate();};
        };

                // Mode becomes 1 here so the game block below draws in the same frame. An empty
                // name is replaced with the "novichok" string resource.
                if (Mode == 5) {
                    Mode = 1;
                    if (NewName.equals("")) {NewName=MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));};
                    if (NPlayer ==1) {Players[1][1] =NewName;};
                    if (NPlayer ==2) {Players[2][1] =NewName;};
                    if (NPlayer ==3) {Players[3][1] =NewName;};
                    // NPlayer must be a valid row index, and each row needs at least 7 entries.
                    Players[NPlayer][4] = NewCountry;
                    Players[NPlayer][5] = NewCity;
                    Players[NPlayer][6] = NewSex;
                };

                // Рисуем игру

                if ((Mode==1)&(MyStop==0)) {
            BMDraw = DrawGame(BMDraw);
            canvas.drawBitmap(BMDraw, 0, 0, null); };


        // While stopped, the last built frame is shown again without calling DrawGame.
        if ((Mode==1)&(MyStop==1)) {
            canvas.drawBitmap(BMDraw, 0, 0, null); 
           };

        if ((Mode==1)&(MyStop==2)) {
            canvas.drawBitmap(BMDraw, 0, 0, null);
           };

                // Снимаем остановку при перемещении курсора или нажатии нужных клеток
                if ((Mode == 1) & (MyStop >= 1)) {
                    // In Java & binds tighter than |, so this reads Move | XX==1 | (XX==34 &
                    // YY>=1); together with XX==35 & YY>=1 on the next line, any of these clears
                    // the stop and redraws.
                    boolean z = ((Move == true) | (XX == 1) | (XX == 34) & (YY >= 1));
                    if ( ((XX == 35)&(YY>=1)) | (z) ) { MyStop = 0; invalidate();
                    }
                };

              if    (Mode == 0) {
                   BMDraw = DrawError(BMDraw);
                   canvas.drawBitmap(BMDraw, 0, 0, null); };

            }
            }
    }

		byte MaxNet = 1;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			touchY = event.getY();
			// Each handler clears DoIt when it acts, and every later test requires it. So one tap
			// runs at most one action, and the order of these blocks sets priority. The & operator
			// evaluates every operand.
			boolean DoIt = true;

			MyStop = 0;

			// menu select game
			int W, H;
			W = this.getMeasuredWidth();
			H = this.getMeasuredHeight();
			// The game choice uses screen fractions, not fixed pixels. For example, with W 800 and
			// H 480 the first band is x 200..600, y 96..192.
			if (DoIt & (Mode == -1) & (touchX > W/4) & (touchX < W*3/4) & (touchY > H*1/5)) { 
				if ((touchY < H*2/5)) { 
					DoIt = false; 
					GAMES.Slow = false; Mode = 6; Zv_Sound(S_OpenFo);
				} 
			}
			if (DoIt & (Mode == -1) & (touchX > W/4) & (touchX < W*3/4) & (touchY > H*3/5)) { 
				if ((touchY < H*4/5) ) { 
					DoIt = false; 
					GAMES.Slow = true; Mode = 6; Zv_Sound(S_OpenFo);
				}
			}
			// Link ShowDidAds to pay shareware
			if (DoIt & (Mode == -1) & (touchX > 10) & (touchX < W-10) & (touchY > H*1/20) & (touchY < H*3/20) & ((GAMES.LicStat >= 2) & (!GAMES.LicOnLine))) {
				// The payment link shows only for LicStat of at least 2 without an online licence.
				DoIt = false; Zv_Sound(S_OpenFo);
				String url = GAMES.LinkPay;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}

			// Web Account
			if (DoIt & (Mode == 6) & (touchX > aAcc) & (touchX < cAcc) & (touchY > bAcc) & (touchY < dAcc)) { DoIt = false; Mode = ModeAcc; Zv_Sound(S_OpenFo);
				if (Mode == 21) { Ok12 = 1; setContentView(R.layout.macc); }
			}							
			
			// Var - Rating
			if (DoIt & (Mode == 6) & (touchX > aEarth) & (touchX < cEarth) & (touchY > bEarth) & (touchY < dEarth) & (ModeMenu == 1)) { DoIt = false; Mode = 7; 
				GAMES.WTState = 1; Zv_Sound(S_OpenFo);
			} 
			if (DoIt & (Mode == 7) & (touchX > aReadWTLo) & (touchX < cReadWTLo) & (touchY > bReadWTLo) & (touchY < dReadWTLo)) { if (GAMES.ShowWindows != 1) { DoIt = false; GAMES.ShowWindows = 1; Zv_Sound(S_OpenFo); } } 
			if (DoIt & (Mode == 7) & (touchX > aReadWTAn) & (touchX < cReadWTAn) & (touchY > bReadWTAn) & (touchY < dReadWTAn)) { if (GAMES.ShowWindows != 2) { DoIt = false; GAMES.ShowWindows = 2; Zv_Sound(S_OpenFo); } } 
			if (DoIt & (Mode == 7) & (touchX > aReadWTAc) & (touchX < cReadWTAc) & (touchY > bReadWTAc) & (touchY < dReadWTAc)) { if (GAMES.ShowWindows != 3) { DoIt = false; GAMES.ShowWindows = 3; Zv_Sound(S_OpenFo); } } 
			// A tap in Mode 7 that no tab consumed returns to the menu. This includes a tap on the
			// tab already shown.
			if ((Mode == 7) & DoIt) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo); }
			if (DoIt & (Mode == 6) & (touchX > aStat) & (touchX < cStat) & (touchY > bStat) & (touchY < dStat) & (ModeMenu == 1)) { DoIt = false; Mode = 9; 
				GAMES.WTState = 1; Zv_Sound(S_OpenFo);
				
			} 
			if (DoIt & (Mode == 9) & (touchX > aBtnLike) & (touchX < cBtnLike) & (touchY > bBtnLike) & (touchY < dBtnLike) & (OWasLike == false)) {
				DoIt = false;
				String T1; T1 = "";
				boolean B1; B1 = true;

				// Clean up the name & send stat - "Like"
				for (int i=1; i<=NewName.length(); i++) { T1 = T1 + " "; }
				StringBuffer S1 = new StringBuffer(T1);
				if (NewName.length() <= 1) { NewName = NAME0; } else {
					for (int i=1; i<=NewName.length(); i++) {
						// Characters for which GoodSymbol2 gives 0 or 2 become '_'. Any other
						// character is kept and marks the name as usable.
						if ( ( (GoodSymbol2(NewName.substring(i-1,i)) == 0) | (GoodSymbol2(NewName.substring(i-1,i)) == 2) ) ) { S1.setCharAt(i-1,'_'); } else { S1.setCharAt(i-1,NewName.charAt(i-1)); B1 = false; }
					}
				}
				// A name of one character or less, or one with no usable character, is sent as
				// NAME0.
				NewName = S1.substring(0,S1.length()); if (B1) { NewName = NAME0; }
				GAMES.ServerWriteStat2(1,NewName);
				// OWasLike is set only when the server accepted the post, so a failed "Like" can
				// be retried.
				if (GAMES.WTGood) { invalidate(); OWasLike = true; SaveChampions(); Zv_Sound(S_ToMenK); } else { Zv_Sound(S_Wrongs); }
			}
			if (DoIt & (Mode == 9)) { if ( ((touchX > aBtnLike) & (touchX < cBtnLike) & (touchY > bBtnLike) & (touchY < dBtnLike)) == false) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo); } }
			
			// Key + DiD
			if (DoIt & (Mode == 6) & (touchX > aKeyL) & (touchX < cKeyL) & (touchY > bKeyL) & (touchY < dKeyL) & (ModeMenu == 1)) { DoIt = false; 
				Mode = 11; Ok12 = 1; setContentView(R.layout.mkey); Mode = 11; Zv_Sound(S_OpenFo);
			} 

			// Tapping the caption 20 times resets the licence to demo
			if (DoIt & (Mode == 6) & (touchX > aCaption) & (touchX < cCaption) & (touchY > bCaption) & (touchY < dCaption) & (ModeMenu == 1)) { DoIt = false;
				DeleteKey++;

				if (DeleteKey == 20) { GAMES.LicStat = 3; GAMES.Demo = true; DeleteKey = 0; Zv_Sound(S_DemoLi); GAMES.DiDKey = ""; NewName = "Demo-Player"; SaveChampions();
				}
			}
			if (DoIt & (Mode == 6)) {
				// A menu tap elsewhere restarts the count. Taps handled above this point (account,
				// rating, statistics, key) leave it unchanged.
				if (((touchX > aCaption) & (touchX < cCaption) & (touchY > bCaption) & (touchY < dCaption)) == false) { DeleteKey = 0; 
				}
			}

		    // Menu0 Exit
			if (DoIt & (Mode == 6) & (touchX > aBtnExit) & (touchX < cBtnExit) & (touchY > bBtnExit) & (touchY < dBtnExit) & (ModeMenu == 1)) { DoIt = false;
				System.exit(Res);
			}

			// Web Account  from MainMenu
			if (DoIt & (Mode == 6) & (touchX > aBtnSend) & (touchX < cBtnSend) & (touchY > bBtnSend) & (touchY < dBtnSend) & (ModeMenu== 5)) {
				// A new request is made only while no request is in state 2 and no place is known
				// ("-1" or NOCONNECT0).
				if (!(GAMES.WTState == 2) & ((GAMES.WTPlaceX.equals("-1")) | (GAMES.WTPlaceX.equals(NOCONNECT0)))) { 
					DoIt = false; 
					GAMES.WTState = 1;
				} 
			}

			// Web Account  from MainMenu
			if (DoIt & (Mode == 6) & (touchX > aBtnPasp) & (touchX < cBtnPasp) & (touchY > bBtnPasp) & (touchY < dBtnPasp) & (ModeMenu== 5)) { 
				if (!GAMES.WTAccount) {
	           		DoIt = false; setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
				}
 			} 

			    // Menu0 Exit
			    if (DoIt & (Mode == 6) & (touchX > aBtnExit) & (touchX < cBtnExit) & (touchY > bBtnExit) & (touchY < dBtnExit) & (ModeMenu >= 2)) { DoIt = false; Zv_Sound(S_OpenFo); 
			    	// Leaving page 5 may show an ad, and only for LicStat of at least 1 without an
			    	// online licence.
			    	if (ModeMenu == 5) { boolean b = UnityAds.isReady(); if ((GAMES.ShowAdv) & b & (GAMES.LicStat >= 1) & (GAMES.LicOnLine == false)) { UnityAds.show(MainActivity.this); } } 
			    	// Page 4 leads to the submit page 5 with a fresh request state. Every other
			    	// page returns to the main menu.
			    	if ((ModeMenu == 4) & !GAMES.Demo) { ModeMenu = 5; GAMES.WTPlaceX = "-1"; GAMES.WTState = 0; } else { ModeMenu = 1; }
			    }

			    // Menu
			    if (DoIt & (Mode == 6) & (touchX > aAbLink3) & (touchX < cAbLink3) & (touchY > bAbLink3) & (touchY < dAbLink3) & (ModeMenu == 2)) { DoIt = false;
					String url = CARDS.L_Link11; if (GAMES.N_Link == 2) { url = CARDS.L_Link21; }
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
			    } 
			    if (DoIt & (Mode == 6) & (touchX > aBtnTh) & (touchX < cBtnTh) & (touchY > bBtnTh) & (touchY < dBtnTh) & (ModeMenu == 2)) { DoIt = false; Zv_Sound(S_OpenFo); String url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
			    } 
			    // Math.random()*2+1 lies in [1,3), so the cast gives 1 or 2.
			    if (DoIt & (Mode == 6) & (touchX > aBtnAb) & (touchX < cBtnAb) & (touchY > bBtnAb) & (touchY < dBtnAb) & (ModeMenu == 1)) { DoIt = false; ModeMenu = 2; GAMES.N_Link = (byte) ((int) (Math.random() * 2 + 1)); Zv_Sound(S_OpenFo); 
			    }
			    if (DoIt & (Mode == 6) & (touchX > aBtnOp) & (touchX < cBtnOp) & (touchY > bBtnOp) & (touchY < dBtnOp) & (ModeMenu == 1)) { DoIt = false; ModeMenu = 3; Zv_Sound(S_OpenFo); }
			    if (DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11) & (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3)) { if (NOpt == 1) {
			    	// W_L cycles 0, 1, 2 and is passed to GetStr and LoadCaption.
			    	DoIt = false; W_L++; if (W_L >= 3) { W_L = 0; }
					// In fast mode the touch marker is drawn P(25) up and left of the finger. Slow
					// mode skips it.
					LoadCaption(); SaveChampions(); Zv_Sound(S_Ding_1); if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3)) { if (NOpt == 1) {
			    	// O_Speed cycles 1..15.
			    	DoIt = false; O_Speed++; if (O_Speed >= 16) { O_Speed = 1; }  
						SaveChampions(); Zv_Sound(S_Ding_1); if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm31) & (touchX < cOpItm31) & (touchY > bOpItm31) & (touchY < dOpItm31) & (ModeMenu == 3)) { if (NOpt == 1) {
			    	DoIt = false; if (O_SoundW) { O_SoundW = false; } else { O_SoundW = true; } 
						SaveChampions(); Zv_Sound(S_Ding_1); if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn) & (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3)) { if (NOpt == 2) {
			    	// O_CardSet cycles 1..7. Sets 4 and above pass true as the last LoadDeck
			    	// argument.
			    	DoIt = false; O_CardSet++;  if (O_CardSet >= 8) { O_CardSet = 1; } 
			    	CARDS.LoadCards(true,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
			    	CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),true,(O_CardSet >= 4)); SaveChampions();
			    	if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    	Zv_Sound(S_Ding_1);
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpBtn) & (touchX < cOpBtn) & (touchY > bOpBtn) & (touchY < dOpBtn) & (ModeMenu == 3)) { if (NOpt == 3) {
			    	// O_CardBack cycles 1..21.
			    	DoIt = false; O_CardBack++;  if (O_CardBack >= 22) { O_CardBack = 1; } 
			    	CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),true,(O_CardSet >= 4)); SaveChampions(); Zv_Sound(S_Ding_1);
			    	if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11) & (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3)) { if (NOpt == 4) {
			    	DoIt = false; ODebChan7 = !ODebChan7; SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3)) { if (NOpt == 4) {
			    	DoIt = false; ODebBitKoz = !ODebBitKoz; SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm31) & (touchX < cOpItm31) & (touchY > bOpItm31) & (touchY < dOpItm31) & (ModeMenu == 3)) { if (NOpt == 4) {
			    	// Toggles between 501 and 1001. Any other stored value becomes 501.
			    	DoIt = false; if (ODebLim == 501) { ODebLim = 1001; } else { ODebLim = 501; } SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm11) & (touchX < cOpItm11) & (touchY > bOpItm11) & (touchY < dOpItm11) & (ModeMenu == 3)) { if (NOpt == 5) {
			    	// Backgrounds 1..21 form three groups of 7, and this keeps the position but
			    	// moves to the next group. For example, 17+7=24 wraps to 3.
			    	DoIt = false; O_BG += 7;  if (O_BG >= 22) { O_BG -= 21; } LoadBG(); SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpItm21) & (touchX < cOpItm21) & (touchY > bOpItm21) & (touchY < dOpItm21) & (ModeMenu == 3)) { if (NOpt == 5) {
			    	// Steps within the current group and wraps at its end: 7 to 1, 14 to 8, 21 to
			    	// 15.
			    	DoIt = false; O_BG++; if (O_BG == 8) { O_BG = 1; } if (O_BG == 15) { O_BG = 8; } if (O_BG == 22) { O_BG = 15; } if (O_BG >= 23) { O_BG = 1; }  LoadBG(); SaveChampions(); Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    // NOpt stays in 1..5: left works from 2..5 and right from 1..4.
			    if (DoIt & (Mode == 6) & (touchX > aOpArL) & (touchX < cOpArL) & (touchY > bOpArL) & (touchY < dOpArL) & (ModeMenu == 3) & (NOpt >= 2)) { if (NOpt <=5) {
			    	DoIt = false; NOpt--; Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
			    if (DoIt & (Mode == 6) & (touchX > aOpArR) & (touchX < cOpArR) & (touchY > bOpArR) & (touchY < dOpArR) & (ModeMenu == 3) & (NOpt >= 1)) { if (NOpt <=4) {
			    	DoIt = false; NOpt++; Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) { CARDS.XMouse = (int) (touchX-P(25)); CARDS.YMouse = (int) (touchY-P(25)); CARDS.NMouse=1; }
			    }}
				if (DoIt & (Mode == 6) & (touchX > aBtnPl1) & (touchX < cBtnPl1) & (touchY > bBtnPl1) & (touchY < dBtnPl1) & (ModeMenu == 1)) { DoIt = false; NPlayer = 1;
					// A slot still holding the "novichok" name, or any slot in demo, goes to name
					// entry (Mode 4) first. Otherwise the game starts at once (Mode 1).
					if ( (Players[NPlayer][1].equals(getString((getResources().getIdentifier("novichok","string",getPackageName())))))|(GAMES.Demo) ) {
		           		setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
					} else { Mode = 1; }
					// Players[NPlayer][3] = 0, if game stops and repeats ever time
	            	if (!GAMES.Demo) {
	            		// SaveChampions runs while the slot holds the default name and zeros. The
	            		// real name, score and deal count go back in right after, so until the
	            		// next save they exist only in memory.
	            		Kon[NPlayer]++; 	Players[NPlayer][3] = Kon[NPlayer] + "";  
	            		String Save1, Save2, Save3; Save1 = Players[NPlayer][1]; Save2 = Players[NPlayer][2]; Save3 = Players[NPlayer][3]; 
	            		Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
						SaveChampions();
						Players[NPlayer][1] = Save1; Players[NPlayer][2] = Save2; Players[NPlayer][3] = Save3; 
					}
					XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
				}
				if (DoIt & (Mode == 6) & (touchX > aBtnPl2) & (touchX < cBtnPl2) & (touchY > bBtnPl2) & (touchY < dBtnPl2) & (ModeMenu == 1)) { DoIt = false; NPlayer = 2;
					if ( (Players[NPlayer][1].equals(getString((getResources().getIdentifier("novichok","string",getPackageName())))))|(GAMES.Demo) ) {
		           		setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
					} else { Mode = 1; }
	            	if (!GAMES.Demo) {
	            		Kon[NPlayer]++; 	Players[NPlayer][3] = Kon[NPlayer] + ""; 
	            		String Save1, Save2, Save3; Save1 = Players[NPlayer][1]; Save2 = Players[NPlayer][2]; Save3 = Players[NPlayer][3]; 
	            		Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
						SaveChampions(); 
						Players[NPlayer][1] = Save1; Players[NPlayer][2] = Save2; Players[NPlayer][3] = Save3; 
					}
					XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
				}
				if (DoIt & (Mode == 6) & (touchX > aBtnPl3) & (touchX < cBtnPl3) & (touchY > bBtnPl3) & (touchY < dBtnPl3) & (ModeMenu == 1)) {
					// AcOpen 3 makes the third button start the account game below instead of a
					// local slot.
					if (GAMES.AcOpen <= 2) { DoIt = false; NPlayer = 3;
						if ( (Players[NPlayer][1].equals(getString((getResources().getIdentifier("novichok","string",getPackageName())))))|(GAMES.Demo) ) {
			           		setContentView(R.layout.main); Mode = 4; Zv_Sound(S_OpenFo);
						} else { Mode = 1; }
		            	if (!GAMES.Demo) {
		            		Kon[NPlayer]++; 	Players[NPlayer][3] = Kon[NPlayer] + ""; 
		            		String Save1, Save2, Save3; Save1 = Players[NPlayer][1]; Save2 = Players[NPlayer][2]; Save3 = Players[NPlayer][3]; 
		            		Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
							SaveChampions(); 
							Players[NPlayer][1] = Save1; Players[NPlayer][2] = Save2; Players[NPlayer][3] = Save3; 
						}
						XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
			        }
					if (GAMES.AcOpen == 3) { 
						DoIt = false; Zv_Sound(S_OpenFo);
						
						// The account's game record must be read first. Nothing is written if the
						// read fails.
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); // rating
						Boolean InfoGGood1 = false; if (CARDS0.WTGood) { InfoGGood1 = true; }

						boolean Bo = false;
						if (InfoGGood1) {
							// SAVE AcGames
							int SaveK = CARDS0.AcGame.Kon; double SaveR = CARDS0.AcGame.Rating; CARDS0.AcGame.Kon = CARDS0.AcGame.Kon + MaxNet; CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,MaxNet,CrushAc,MaxKons);
							int SaveKonL = CARDS0.AcGame.KonL, SaveScore = CARDS0.AcGame.Score; CARDS0.AcGame.KonL = 0; CARDS0.AcGame.Score = 0;
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); Bo = CARDS0.WTGood;
							if (Bo == false) { CARDS0.AcGame.Kon = SaveK; CARDS0.AcGame.Rating = SaveR; } 
							CARDS0.AcGame.KonL = SaveKonL; CARDS0.AcGame.Score = SaveScore;
						}
						// The account game runs only if the read and the save above both
						// succeeded. Otherwise the player stays in the menu with a message.
						GAMES.AcGameOn = Bo; // continue account game in a new session
						if (Bo ) {
		            		Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
		            		NPlayer = 3; Mode = 1;	XX = 0; YY = 1; FreeMenu(); CARDS.LoadCards(false,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName());
						} // if Bo
						if (false == Bo) {
		            		Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
						} 
						
					}
				} 
			    if (DoIt & (Mode == 6) & (touchX > aHelp) & (touchX < cHelp) & (touchY > bHelp) & (touchY < dHelp)) { DoIt = false;
					int ii = (int) (Math.random() * 2 + 1); String url = ""; 
					if (ii == 1) url = "http://www.cards-one.example/progr/cards.html#Label_Bezique";
					if (ii == 2) url = "http://www.cards-two.example/progr/cards.php#Label_Bezique";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url)); startActivity(i);
				}
			    if (DoIt & (Mode == 6) & (touchX > aMyAdv) & (touchX < cMyAdv) & (touchY > bMyAdv) & (touchY < dMyAdv)) { DoIt = false; Mode = 8; Zv_Sound(S_OpenFo);
				}
			    if (DoIt & (Mode == 8) & (touchX > aBtnExit) & (touchX < cBtnExit) & (touchY > bBtnExit)) { if (touchY < dBtnExit) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv1But) & (touchX < cAdv1But) & (touchY > bAdv1But)) { if (touchY < dAdv1But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv1_L","string",getPackageName())); 
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv2But) & (touchX < cAdv2But) & (touchY > bAdv2But)) { if (touchY < dAdv2But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv2_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv3But) & (touchX < cAdv3But) & (touchY > bAdv3But)) { if (touchY < dAdv3But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv3_L","string",getPackageName())); 
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}
			    if (DoIt & (Mode == 8) & (touchX > aAdv4But) & (touchX < cAdv4But) & (touchY > bAdv4But)) { if (touchY < dAdv4But) { DoIt = false; String url = getString(getResources().getIdentifier("L_Adv4_L","string",getPackageName())); 
					Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i); }
				}

				// PopUp
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 0)) { DoIt = false; XX = FHod; YY = 0; if (XX == 1) { YY = 1; }
				}
				if (DoIt & (Mode == 1) & (touchX > xBtn8) & (touchX < xBtn8+KnopL) & (touchY > yBtn8) & (touchY < yBtn8+KnopH) & (XX == 2) ) { if (YY == 0) { if (Z7) { XX = 33; DoIt = false; YY = 1; }
				} }
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 2) ) { if (YY == 0) { if (SC) { XX = 42; DoIt = false; YY = 0; ZZ = 0; }
				} }
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 42) ) { if (ZZ == 0) { if (DC) { XX = 42; DoIt = false; ZZ = 2; } 
				} }

				if (DoIt & (Mode == 1) & (touchX > Ka[2]) & (touchX < Kc[2]) & (touchY > Kb[2]) & (touchY < Kd[2]) & (XX == 2) ) { if (YY == 0) { int[] LKoIm; LKoIm = DrawCardsHelp(Ka[2],Kc[2],Kb[2],Kol_Cards[2]);
					// LKoIm holds each card's left x. Card k is hit between its own left edge and
					// the next card's left edge minus 1, and "##" marks an empty place. A later
					// match overrides an earlier one.
					Num_Click = 0; for (int k=1; k<=Kol_Cards[2]; k++) { if ( ((touchX >= LKoIm[k]) & (touchX <= (LKoIm[k+1]-1)) & (!(cards_i[2][k].equals("##")))) ) { Num_Click = (byte) k; } }
					// The last card is not overlapped, so it is hit across its full width WCard.
					if ( (touchX >= LKoIm[Kol_Cards[2]]) & (touchX <= (LKoIm[Kol_Cards[2]]+WCard-1)) & (!(cards_i[2][Kol_Cards[2]].equals("##"))) ) { Num_Click = Kol_Cards[2]; }
					if (Num_Click == 0) { } else {
						byte Log;
						Log = 0;
						// When answering (Hod 1, Och at least 33), a card of another suit is
						// refused while the hand still holds the led suit (Log 1). The suit is the
						// second character, as compared with Koz.
						if ( (Hod == 1) & (Log == 0) & (Och >= 33) ) { if ( (!(Karta_Hod[1].substring(1,2).equals(cards_i[2][Num_Click].substring(1,2)))) & (Is_Mast(cards_i[2],Karta_Hod[1].substring(1,2))) ) { Log = 1; } }
						// Without the led suit, a non-trump is refused while the hand holds a
						// trump (Log 2).
						if ( (Hod == 1) & (Log == 0) & (Och >= 33) ) { if ( (!(Karta_Hod[1].substring(1,2).equals(cards_i[2][Num_Click].substring(1,2)))) & (!(cards_i[2][Num_Click].substring(1,2).equals(Koz))) & (Is_Mast(cards_i[2],Koz)) ) { Log = 2; } }
						// With ODebBitKoz on and trump led, a lower trump is refused while the
						// hand holds a higher one (Log 3).
						if ( (Hod == 1) & (Log == 0) & (Och >= 33) ) { if ( ((Karta_Hod[1].substring(1,2).equals(Koz)) & ODebBitKoz) & ((MaxDostMast(cards_i[2],cards_j[2],Koz)) > Dost_Hod[1]) ) { if (cards_j[2][Num_Click] < Dost_Hod[1]) { Log = 3; } }  }
						if ( Log != 0) { Zv_Sound(S_Wrongs);
							// GLog keeps the rule that refused the card, and the move stays
							// pending.
							GLog = Log; DoIt = false;
						};
						if (Log == 0) { YY = 1; GLog = 0; DoIt = false; }
					}
				} } 
				if (DoIt & (Mode == 1) & (touchX > Ka[2]) & (touchX < Kc[2]) & (touchY > Kb[2]) & (touchY < Kd[2]) & (XX == 42) ) { if (ZZ == 0) { int[] LKoIm; LKoIm = DrawCardsHelp(Ka[2],Kc[2],Kb[2],Kol_Cards[2]);
					Num_Click = 0; for (int k=1; k<=Kol_Cards[2]; k++) { if ( ((touchX >= LKoIm[k]) & (touchX <= (LKoIm[k+1]-1)) & (!(cards_i[2][k].equals("##")))) ) { Num_Click = (byte) k; } }
					if ( (touchX >= LKoIm[Kol_Cards[2]]) & (touchX <= (LKoIm[Kol_Cards[2]]+WCard-1)) & (!(cards_i[2][Kol_Cards[2]].equals("##"))) ) { Num_Click = Kol_Cards[2]; }
					if (Num_Click == 0) { } else {
						byte Log;
						Log = 0;
						int[] Rs = Is_Comb(cards_i[2],StolComb,WasCombin[2]);
						// Rs[1..9] list the card indexes of the available combination. A click on
						// any other card is refused.
						if ( (Rs[1] != Num_Click) & (Rs[2] != Num_Click) & (Rs[3] != Num_Click) & (Rs[4] != Num_Click) & (Rs[5] != Num_Click) & (Rs[6] != Num_Click) & (Rs[7] != Num_Click) & (Rs[8] != Num_Click) & (Rs[9] != Num_Click) ) { Log = 1; }
						if ( Log != 0) { Zv_Sound(S_Wrongs); DoIt = false; 
						}
						if (Log == 0) { ZZ = 1; GLog = 0; DoIt = false; }
					}
				} }
				
				// PopUp
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 3) ) { if (YY == 0) { DoIt = false; YY = 1; } 
				}
				if (DoIt & (Mode == 1) & (touchX > xBtn7) & (touchX < xBtn7+KnopL) & (touchY > yBtn7) & (touchY < yBtn7+KnopH) & (XX == 5) ) { if (YY == 1) { DoIt = false; XX = 0; YY = 2; }
				}
			    // Leaving a game through the menu drops the current slot's progress. It is refused
			    // during an account game.
			    if (DoIt & (Mode == 1) & (touchX > aPopupMenu1) & (touchX < cPopupMenu1) & (touchY > bPopupMenu1) & (touchY < dPopupMenu1)) { if (GAMES.AcGameOn == false) {  DoIt = false; 
					Mode = 6; FirstInMenu = true; if (!GAMES.Demo) { Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; Sco[NPlayer] = 0; Kon[NPlayer] = 0; }
					boolean b = UnityAds.isReady(); if ((GAMES.ShowAdv) & b & (GAMES.LicStat >= 1) & (GAMES.LicOnLine == false)) { UnityAds.show(MainActivity.this); }; 
					CARDS.FreeCards((byte) 7,N_G); CARDS.LoadCards(true,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName()); LoadMenu(); Zv_Sound(S_OpenFo);
				}}
			    if (DoIt & (Mode == 1) & (touchX > aPopupMenu1) & (touchX < cPopupMenu1) & (touchY > bPopupMenu1) & (touchY < dPopupMenu1)) { if (GAMES.AcGameOn) {
		            Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
			    }}
			    if (DoIt & (Mode == 1) & (touchX > aPopupClose1) & (touchX < cPopupClose1) & (touchY > bPopupClose1) & (touchY < dPopupClose1)) { if (GAMES.AcGameOn == false) {  DoIt = false; 
					System.exit(Res);
				}}
			    if (DoIt & (Mode == 1) & (touchX > aPopupClose1) & (touchX < cPopupClose1) & (touchY > bPopupClose1) & (touchY < dPopupClose1)) { if (GAMES.AcGameOn) {
		            Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_",W_L),Toast.LENGTH_LONG).show();
			    }}
				if (DoIt & (Mode == 1) & (touchX > xBtn8) & (touchX < xBtn8+KnopL) & (touchY > yBtn8) & (touchY < yBtn8+KnopH) & (XX == 5) ) { if (YY == 2) { DoIt = false; Mode = 6; FirstInMenu = true; Zv_Sound(S_OpenFo);
					int SaveRes; SaveRes = Res; 
					// Stat[1] is always 1. Stat[2] is 1 when this deal ends a session. Stat[3]
					// holds a positive Res, and Stat[4] holds the magnitude of a negative one.
					GAMES.NullStat(); GAMES.Stat[1] = 1; if ((GAMES.AcGameOn == false & (Kon[NPlayer] >= MaxKons) & (!GAMES.Demo) ) | (GAMES.AcGameOn & (CARDS0.AcGame.KonL+MaxNet >= MaxKons))) { GAMES.Stat[2] = 1; }; if (Res > 0) { GAMES.Stat[3] = Res; }; if (Res < 0) { GAMES.Stat[4] = -Res; }
					GAMES.ServerWriteStat3(GAMES.Stat);
					boolean AcDeal = (GAMES.AcOpen == 3) & GAMES.AcGameOn; // the account block below clears AcGameOn
					if ((GAMES.AcOpen == 3) & GAMES.AcGameOn) {
						// Both values come from the in-memory record before it is read again from
						// the server.
						int NewRes = Res + CARDS0.AcGame.Score; int NewKonL = CARDS0.AcGame.KonL+MaxNet;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); // rating
						Boolean InfoGGood1 = false; if (CARDS0.WTGood) { InfoGGood1 = true; }
						boolean Bo = false;
						if (InfoGGood1) {
							// SAVE AcGames
							CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame(); SaveAll.Best = CARDS0.AcGame.Best; SaveAll.Kon = CARDS0.AcGame.Kon; SaveAll.KonL = CARDS0.AcGame.KonL; SaveAll.R1 = CARDS0.AcGame.R1; SaveAll.R2 = CARDS0.AcGame.R2; SaveAll.Rating = CARDS0.AcGame.Rating; SaveAll.Score = CARDS0.AcGame.Score; SaveAll.Sessions = CARDS0.AcGame.Sessions;
							CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,Res,CrushAc,MaxKons);
							// A session is complete when NewKonL reaches MaxKons. For example,
							// KonL 19 plus MaxNet 1 gives 20, so Sessions grows by one, Best takes
							// NewRes if higher, and KonL and Score restart at 0.
							if ((NewKonL >= MaxKons) & (NewRes > CARDS0.AcGame.Best)) { CARDS0.AcGame.Best = NewRes; }; if (NewKonL >= MaxKons) { CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions + 1; }
							if (NewKonL < MaxKons) { CARDS0.AcGame.KonL = NewKonL; CARDS0.AcGame.Score = NewRes; } else { CARDS0.AcGame.KonL = 0; CARDS0.AcGame.Score = 0; }
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame); Bo = CARDS0.WTGood;
							// A failed save restores every field, so memory matches the server
							// record read above.
							if (Bo == false) { CARDS0.AcGame.Best = SaveAll.Best; CARDS0.AcGame.Kon = SaveAll.Kon; CARDS0.AcGame.KonL = SaveAll.KonL; CARDS0.AcGame.R1 = SaveAll.R1; CARDS0.AcGame.R2 = SaveAll.R2; CARDS0.AcGame.Rating = SaveAll.Rating; CARDS0.AcGame.Score = SaveAll.Score; CARDS0.AcGame.Sessions = SaveAll.Sessions; }
						}
						if (Bo == false) { 
		            		Toast.makeText(getApplicationContext(),GetStr("L_AcMes1_",W_L),Toast.LENGTH_LONG).show();
		            		GAMES.AcOpen = 1;
						} // if Bo
						GAMES.AcGameOn = false;
						// A completed account session fills the submit form from the account
						// profile and opens menu page 5.
						if (NewKonL >= MaxKons) {
							NewName = GAMES.AcUser.Nick; NewCountry = GAMES.AcUser.Country1; NewCity = GAMES.AcUser.City; NewSex = GAMES.AcUser.Sex;
							ModeMenu = 5; GAMES.WTAccount = true; GAMES.WTState = 1; Res = NewRes;
						} else {
							ModeMenu = 1;
							if (SaveRes >= 0) { Zv_Sound(S_KoGood); } else { Zv_Sound(S_KoBads); }
						}					
					} // acc
					if (!AcDeal) {
						int scoreNow = 0;
						if (!GAMES.Demo) { Sco[NPlayer] = Sco[NPlayer] + Res; Res = Sco[NPlayer];
							Players[NPlayer][2] = Sco[NPlayer] + ""; 
							scoreNow = Sco[NPlayer];
						}
						if ((Kon[NPlayer] >= MaxKons) & (!GAMES.Demo)) {
							// Ties go to the higher place. With Scores 500, 300, 100, a score of
							// 300 takes place 2, and a score of 50 takes no place (0).
							NewMesto = 0; if ((scoreNow >= Scores[1]) & (NewMesto == 0)) { NewMesto = 1; }  if ((scoreNow >= Scores[2]) & ((Scores[1] > scoreNow) & (NewMesto == 0))) { NewMesto = 2; }  if ((scoreNow >= Scores[3]) & ((Scores[2] > scoreNow) & (NewMesto == 0))) { NewMesto = 3; }
							// Each new place pushes the entries below it down by one, and the old
							// third entry is dropped.
							if (NewMesto == 1) { Cham[3][1] = Cham[2][1]; Cham[3][2] = Cham[2][2]; Scores[3] = Scores[2]; Cham[2][1] = Cham[1][1]; Cham[2][2] = Cham[1][2]; Scores[2] = Scores[1]; Cham[1][1] = Players[NPlayer][1]; Cham[1][2] = scoreNow + ""; Scores[1] = scoreNow; }
							if (NewMesto == 2) { Cham[3][1] = Cham[2][1]; Cham[3][2] = Cham[2][2]; Scores[3] = Scores[2]; Cham[2][1] = Players[NPlayer][1]; Cham[2][2] = scoreNow + ""; Scores[2] = scoreNow; }
							if (NewMesto == 3) { Cham[3][1] = Players[NPlayer][1]; Cham[3][2] = scoreNow + ""; Scores[3] = scoreNow; }
							// The finished player's name and profile move to the submit form. The
							// slot is reset but keeps country, city and sex.
							NewName = Players[NPlayer][1]; NewCountry = Players[NPlayer][4]; NewCity = Players[NPlayer][5]; NewSex = Players[NPlayer][6];
							Players[NPlayer][1] = getString((getResources().getIdentifier("novichok","string",getPackageName()))); Players[NPlayer][2] = "0"; Players[NPlayer][3] = "0"; 
							Players[NPlayer][4] = NewCountry; Players[NPlayer][5] = NewCity; Players[NPlayer][6] = NewSex;
							Sco[NPlayer] = 0; Kon[NPlayer] = 0;
							SaveChampions();
							ModeMenu = 4; GAMES.WTAccount = false;
							if (NewMesto == 1) { Zv_Sound(S_FiBest); }; if (NewMesto >= 2) { Zv_Sound(S_FiGood); }; if (NewMesto == 0) { Zv_Sound(S_FiBads); };
						} else {
							SaveChampions();
							ModeMenu = 1; boolean b = UnityAds.isReady(); if ((GAMES.ShowAdv) & b & (GAMES.LicStat >= 1) & (GAMES.LicOnLine == false)) { UnityAds.show(MainActivity.this); }; 
						}		
					} // NoAcc
					CARDS.FreeCards((byte) 7,N_G); CARDS.LoadCards(true,O_CardSet,(byte) 7,N_G,WCard,HCard,MainActivity.this,getPackageName()); LoadMenu();
			}}

			    // Account
			    if (DoIt & (Mode == 22) & (touchX > aBtnPr) & (touchX < cBtnPr) & (touchY > bBtnPr) & (touchY < dBtnPr)) { DoIt = false; Mode = 21; ModeAcc = 21; Ok12 = 1; Zv_Sound(S_OpenFo); setContentView(R.layout.macc);
				}
			    // ModeAcc remembers the account page, so the account button reopens it. Only page
			    // 21 needs the macc layout.
			    if (DoIt & (Mode == 23) & (touchX > aBtnPr) & (touchX < cBtnPr) & (touchY > bBtnPr) & (touchY < dBtnPr)) { DoIt = false; Mode = 22; ModeAcc = 22; Zv_Sound(S_OpenFo);
			    }
			    if (DoIt & (Mode == 24) & (touchX > aBtnPr) & (touchX < cBtnPr) & (touchY > bBtnPr) & (touchY < dBtnPr)) { DoIt = false; Mode = 23; ModeAcc = 23; Zv_Sound(S_OpenFo);
			    } 
			    if (DoIt & (Mode == 22) & (touchX > aBtnNe) & (touchX < cBtnNe) & (touchY > bBtnNe) & (touchY < dBtnNe)) { DoIt = false; Mode = 23; ModeAcc = 23; Zv_Sound(S_OpenFo);
			    }
			    if (DoIt & (Mode == 23) & (touchX > aBtnNe) & (touchX < cBtnNe) & (touchY > bBtnNe) & (touchY < dBtnNe)) { DoIt = false; Mode = 24; ModeAcc = 24; Zv_Sound(S_OpenFo);
			    } 
			    if (DoIt & (Mode == 24) & (touchX > aAcDiDs1) & (touchX < cAcDiDs1) & (touchY > bAcDiDs1) & (touchY < dAcDiDs1)) { if (GAMES.AcOpen >= 2) { DoIt = false; Zv_Sound(S_OpenFo);
	            		Toast.makeText(getApplicationContext(),GetStr("L_AcClip_",W_L),Toast.LENGTH_LONG).show();
						ClipboardManager clipboard = (ClipboardManager) MainActivity.this.getSystemService(CLIPBOARD_SERVICE);
						// The clipboard receives the nick, "#" and a localized suffix.
						clipboard.setText(GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_",W_L));
				      	String url = GAMES.LinkYandex;
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
			    }}
			    // Buying needs enough balance, a nonzero Price and AcOpen of at least 2. A Price
			    // of 0 never opens this branch.
			    if (DoIt & (Mode == 24) & (touchX > aAcDiDs2) & (touchX < cAcDiDs2) & (touchY > bAcDiDs2) & (touchY < dAcDiDs2) & (!GAMES.LicOnLine)) { boolean Bo = ((GAMES.AcUser.R04 >= GAMES.Price) & (GAMES.Price != 0) & (GAMES.AcOpen >= 2)); if (Bo) { DoIt = false; Zv_Sound(S_OpenFo);
	            	// Lic + SaveLic + GET R04 + GC
	            	GAMES.UsersReadDiDs(); Boolean Good1 = GAMES.WTGood; int R0 = 0; if (Good1) { R0 = Integer.parseInt(GAMES.ResultPOST); }
					// One licence flag per game, 80 games per string: N_G up to 80 reads the first
					// string at index N_G-1, higher N_G reads the second at N_G-81. With N_G 83
					// this is the second string, substring(2,3). A string shorter than 80 leaves
					// Good3 false.
					String L = GAMES.UsersReadLics(N_G <= 80); Boolean Good2 = GAMES.WTGood; Boolean Good3 = false; if (Good2 & (L.length() >= 80)) { if (N_G <= 80) { Good3 = L.substring(N_G-1,N_G).equals("Y"); } } if (Good2 & (L.length() >= 80)) { if (N_G >= 81) { Good3 = L.substring(N_G-1-80,N_G-80).equals("Y"); } }
					if (Good1) { GAMES.AcUser.R04 = R0; }
	            	if (Good1 & Good2 & !Good3) {
						if (GAMES.AcUser.R04 >= GAMES.Price) {
							GAMES.UsersSaveDiDs(-GAMES.Price); Boolean Good4 = GAMES.WTGood; 
							// Writes "Y" at the same index found above. The first and last
							// positions of each 80-block get their own cases. With N_G 83 the
							// result is L.substring(0,2)+"Y"+L.substring(3).
							if (N_G == 1) { L = "Y" + L.substring(1,L.length()); }
							if ((N_G == 80) & (L.length() == 80)) { L = L.substring(0,79)+"Y"; }
							if ((N_G == 80) & (L.length() > 80)) { L = L.substring(0,79)+"Y" + L.substring(80,L.length()); }
							if ((N_G > 1) & (N_G < 80)) { L = L.substring(0,N_G-1)+"Y" + L.substring(N_G,L.length()); }
							if (N_G == 81) { L = "Y" + L.substring(1,L.length()); }
							if ((N_G == 160) & (L.length() == 80)) { L = L.substring(0,79)+"Y"; }
							if ((N_G == 160) & (L.length() > 80)) { L = L.substring(0,79)+"Y" + L.substring(80,L.length()); }
							if ((N_G > 81) & (N_G < 160)) { L = L.substring(0,N_G-1-80)+"Y" + L.substring(N_G-80,L.length()); }
							GAMES.UsersSaveLics(L,N_G <= 80); Boolean Good5 = GAMES.WTGood;
							// The licence becomes active only when both the balance debit and the
							// licence save succeed.
							if (Good4 & Good5) { GAMES.LicOnLine = true; }
							// get CurrentGC in R0
							Boolean Good6 = false; if (Good4) { GAMES.UsersReadDiDs(); if (GAMES.WTGood) { R0 = Integer.parseInt(GAMES.ResultPOST); Good6 = GAMES.WTGood; }; }
							if (Good6) { GAMES.AcUser.R04 = R0; }
						}
	            	} 
					if (!(Good1 & Good2)) {
	            		Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
					}
					// A purchased online licence ends demo mode.
					if (GAMES.LicOnLine) { GAMES.Demo = false; }
	            	
			    }}
			    if (DoIt & (Mode >= 22) & (Mode <= 24) & (touchX > aBtnAc) & (touchX < cBtnAc) & (touchY > bBtnAc)) { if (touchY < dBtnAc) { DoIt = false; Mode = 6; Zv_Sound(S_OpenFo);
				} }
				
				// exit
				if (DoIt & (Mode == 0) & (touchX > xBtnEr) & (touchX < xBtnEr+190) & (touchY > yBtnEr)) { if (touchY < yBtnEr+29) { DoIt = false; System.exit(Res); }
				}
				
				// Redraws only when a tap was handled.
				if (!DoIt) invalidate();
				
		}	// if (event.getAction() == MotionEvent.ACTION_DOWN)
				 
		// Always returns true, so the view keeps receiving the rest of each gesture.
		return true;
	} // public boolean onTouchEvent *****

	} // public class GraphicsView extends View *****
}
