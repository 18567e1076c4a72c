package ru.solberen.tertz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

  byte W_L = 0;
  CheckBox CheckBox1;
  EditText Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
  RadioButton Radio1, Radio2;


  TextView TextViewA, TextViewB;
  Button buttonA1, buttonA2, buttonA3, buttonA4;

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

    public class GraphicsView extends View {
      int Wi, Hi, Res;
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
       * This is separate from GAMES.N_G, which is the value the login code passes to IsOnLineLic.
       */
      byte N_G = 83;
      byte XX, YY, Hod, HodWas, FHod, N1, Pula;
      int x_FlyCard, y_FlyCard, x_FlyTo, y_FlyTo, x_FlyFrom, y_FlyFrom;
      String CardFly;
      byte V_G = 1;
      String VGT = "5.0S";
      int L_G = 100;
      boolean  TestOpenX=false;
      byte Num_Click, Num_h, Och, Och_Bito, ZZ, OchKnow, MaxDostE=10, MaxCardsHand= 10;
      byte Number_Hod;
      boolean CanToMenu, Move, RedItog, WasBulk, WasComb;
      int[] Ta, Tb, Tc, Td, Ka, Kb, Kc, Kd, Sa, Sb, Sc, Sd;
      int Za, Zb, Zc, Zd, KnopL, KnopH, Knop_i, Knop_j;
      int Xa, Xb, Xc, Xd, Ya, Yb, Yc, Yd, xBtn7, yBtn7, xBtn8, yBtn8;
      int Ha, Hb, Hc, Hd;
      int aPopupMenu1, bPopupMenu1, cPopupMenu1;

      int[] ihod, jhod;
      String NumTest, Version_G = "V " + VGT;
      /**
       * There are three entries, in English, Russian, German order.
       */
      String[] L_Me = new String[] {"P. Sample","П. Сэмпл","P. Sample"};
      String[] L_Date = new String[] {"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
      String[] L_Game = new String[] {"Tertz","Терц","Tertz"};
      /**
       * These keys spell the version out literally. Changing VGT does not change them.
       */
      String KeyNews = "NewsTertz5.3", LicKeyYYY = "LicCardGames5.0SYes", LicKeyNNN = "LicCardGames5.0SDemo", ShowAdvKeyL = "ShowAdvCards5.0S",  Mast_Hod, Koz;
      byte MaxKons = 20, MaxNet = 1;
      int  M2 = -2000000, M1 = -1000000;

      /**
       * Each a/b/c/d group holds two corners, with c > a and d > b. The Send and Pasp boxes are
       * derived from the Svitok box: Send is 300,275 to 500,304 and Pasp is 300,314 to 500,343.
       * Java initialises these in declaration order, so derived values must stay below the values
       * they read.
       */
      int aSvechiL= 50,bSvechiL= 3,cSvechiL=150,dSvechiL=253,
              aSvechiR=650,bSvechiR= 3,cSvechiR=750,dSvechiR=253,
              aBtnAb  =25, bBtnAb  =206, cBtnAb  =175, dBtnAb  =235,
              aBtnOp =625, bBtnOp =206,  cBtnOp =775,  dBtnOp =235,
              aMenuL  =20, bMenuL  =238, cMenuL  =180, dMenuL  =438,
              aMenuR  =620, bMenuR  =238, cMenuR=780,  dMenuR  =438,
              aCaption  =200, bCaption  =15, cCaption  =600, dCaption  =85,
              aBtnCh1  =200, bBtnCh1  =100, cBtnCh1  =600, dBtnCh1  =129,
              aBtnCh2  =200, bBtnCh2  =130, cBtnCh2  =600, dBtnCh2  =159,
              aBtnCh3  =200, bBtnCh3  =160, cBtnCh3  =600, dBtnCh3  =189,
              aElite  =225, bElite  =205,cElite  =575, dElite  =235,
              aBtnPl0  =200, bBtnPl0  =250, cBtnPl0  =600, dBtnPl0  =279,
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
              aOpCard1  =305, bOpCards  =145,
              aOpCard2  =344,
              aOpCard3  =383,
              aOpCard4  =422,
              aOpBtn  =342, bOpBtn  =255, cOpBtn  =462, dOpBtn  =284,
              aOpBtnN  =392, bOpBtnN  =257, cOpBtnN  =416, dOpBtnN  =281,
              aOpDeck  =365,
              aMedalBg  =349, bMedalBg  =210, cMedalBg  =454, dMedalBg  =330,
              aKrest  =389, bKrest  =247, cKrest  =413, dKrest  =271,

              aBtnSend=aSvitok+50, bBtnSend=dSvitok-125,
              cBtnSend=cSvitok-50, dBtnSend=bBtnSend+29,

      aBtnPasp   =aBtnSend,
              bBtnPasp   =dBtnSend+10, cBtnPasp   =cBtnSend, dBtnPasp   =bBtnPasp+29;
    }
  }
