package ru.solberen.tertz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Activity handling the account panel laid over the game view myview2. The panel's widgets are
 * looked up again on each click because the content view changes between them.
 */
public class MainActivity extends Activity {

    TextView TextView1, TextView2, TextView3, TextView4, TextView5, TextView6, TextViewA, TextViewB;
    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    Button buttonA1, buttonA2, buttonA3, buttonA4;
    Button button2;
    RadioGroup Radio;
    RadioButton Radio1, Radio2;
    CheckBox CheckBox1;

    GraphicsView myview2;
    /**
     * Mode goes back to 6 whenever the account panel closes through OnMyButtonClickA1, and to 22
     * through OnMyButtonClickA2.
     */
    int Mode = 6;
    byte ModeAcc=21;
    byte MyStop = 0;

    byte Ok12 = 1; // 1 - Account screen is shown on the next click
    /**
     * Suffix appended to string resource names, so W_L = 0 turns "L_AcCreateY_" into
     * "L_AcCreateY_0".
     */
    byte W_L = 0;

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
            TextViewA.setVisibility(View.INVISIBLE);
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
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + (int) W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("1"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + (int) W_L, "string", getPackageName())));
            if (GAMES.ResultPOST.equals("2"))
                TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + (int) W_L, "string", getPackageName())));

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
            if (B5 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + (int) W_L, "string", getPackageName())));
            if (B2 == 1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + (int) W_L, "string", getPackageName())));
            if (B4 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + (int) W_L, "string", getPackageName())));
            if (B3 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + (int) W_L, "string", getPackageName())));
            if (B1 <= 2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + (int) W_L, "string", getPackageName())));
        }
    } // Account creation

} // Class MainActivity
