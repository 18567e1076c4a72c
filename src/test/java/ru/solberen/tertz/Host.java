/*
 * Test driver that stands in for Android around MainActivity under Robolectric. It keeps the
 * controller, the activity and what it last drew, toasted or copied. frames, settle, playHand and
 * playGame build on one another, each drawing and tapping until the game reaches a given XX and YY
 * state. Taps go to the game view myview2, clicks go to layout views found by id name, and opened,
 * toast and clip report only what is new since their previous call. GAMES statics outlive a test,
 * so the constructor resets them before each activity starts.
 */
package ru.solberen.tertz;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.units.GAMES;

/**
 * Plays Android's part for the game under Robolectric: starts the activity, draws frames (the
 * game moves one step a frame), delivers taps, typing, clicks, the back key, pause and resume,
 * and tells what the game opened, toasted or copied.
 */
public class Host {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	/**
	 * The last toast text seen by toast(), compared by identity to detect a new one.
	 */
	private CharSequence lastToast;
	private String lastClip;
	/**
	 * The last drawn screen, reused while its size holds and copied out by frames.
	 */
	private Bitmap last;
	/**
	 * The content view drawn last; frames skips a redraw only while this is still the clean game
	 * view.
	 */
	private View lastContent;

	/** Starts the game; a non-null serverUrl is stored first as the game's "PHPPath" setting. */
	public Host(String serverUrl) {
		// The units' statics outlive a test; each start begins unlicensed, as a new install.
		GAMES.LicStat = 2; GAMES.LicOnLine = false; GAMES.DiDKey = ""; GAMES.Slow = false; GAMES.WTAccount = false;
		// The URL is committed before the activity is built, so it is already in the prefs when
		// the activity starts.
		if (serverUrl != null)
			RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
					.edit().putString("PHPPath", serverUrl).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Starts the game with the settings prefs (name, value, ...) stored as an earlier run left
	 * them, and goes through the licence screen (Full) to the main menu. Licensed, the test's own
	 * LicStat 0 stands before the licence screen's first frame, so no key is needed.
	 */
	public static Host toMenu(String serverUrl, boolean licensed, String... prefs) {
		SharedPreferences.Editor ed = RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE).edit();
		// Prefs arrive as name, value pairs; an odd count throws at the missing value.
		for (int i = 0; i < prefs.length; i += 2) ed.putString(prefs[i], prefs[i + 1]);
		ed.commit();
		Host h = new Host(serverUrl);
		// Set after the constructor has reset LicStat to 2 and before the first frame.
		if (licensed) GAMES.LicStat = 0;
		h.frames(2);
		// (400, 130) is Full on the licence screen, which leads to the menu.
		h.tap(400, 130);
		h.frames(2);
		return h;
	}

	/** The view now shown: the game's own view or one of its layouts. */
	public View shown() {
		return activity.getWindow().getDecorView();
	}

	/**
	 * Draws up to n frames and returns the screen. As Android does, the game's view is drawn only
	 * when it asked for it (invalidate) or has just been shown; a layout is drawn as it stands.
	 */
	public Bitmap frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			View v = shown();
			View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			// If the game view was shown in both this frame and the last and has not been
			// invalidated, it is not redrawn; further frames would change nothing, so the loop
			// ends early.
			if (last != null && (content == activity.myview2 && content == lastContent && !content.isDirty())) break;
			// A new bitmap is made only on the first draw or after a size change; sizes below 1
			// are raised to 1 because Bitmap.createBitmap rejects zero.
			if (last == null || v.getWidth() != last.getWidth() || v.getHeight() != last.getHeight())
				last = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(last));
			lastContent = content;
		}
		// A final idle runs whatever the last draw posted; with n 0 this idle is all that happens
		// before the copy.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns a copy, so later frames never change a bitmap a test is holding.
		return last.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** Draws frames as Android does, as long as the game asks for the next one. */
	public Bitmap settle() {
		Bitmap b; int n = 0;
		// Stops when the view is clean, when play leaves Mode 1, or after 3000 frames.
		do b = frames(1); while (activity.myview2.isDirty() && activity.Mode == 1 && ++n < 3000);
		return b;
	}

	/**
	 * Plays the hand under way to its end (XX 5) as a player. On each own turn turn runs first
	 * (it may play a card itself); then the own cards are tapped from the left until the game
	 * takes one. A finished trick runs trick and is closed with Ok.
	 */
	public void playHand(Runnable turn, Runnable trick) {
		MainActivity.GraphicsView v = activity.myview2;
		settle();
		// XX 2 with YY 0 is an own turn and XX 3 with YY 0 a finished trick; any other state
		// before XX 5 means the deal waits for something this loop does not answer.
		for (int guard = 0; v.XX != 5; guard++) {
			if (guard > 300) throw new AssertionError("the deal does not end");
			if (v.XX == 2 && v.YY == 0) {
				if (turn != null) turn.run();
				playFirstAllowedCard();
			} else if (v.XX == 3 && v.YY == 0) {
				if (trick != null) trick.run();
				tap(700, 320); // Ok
			} else throw new AssertionError("waiting at XX " + v.XX + " YY " + v.YY);
			settle();
		}
	}

	/** On an own turn, taps the own cards from the left until the game takes one. */
	public void playFirstAllowedCard() {
		MainActivity.GraphicsView v = activity.myview2;
		int[] x = v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2]);
		// DrawCardsHelp gives the cards' x positions indexed from 1; the loop taps 3 pixels right
		// of each left edge at y 400 until XX or YY changes, which shows that a card was taken.
		for (int k = 1; k <= v.Kol_Cards[2] && v.XX == 2 && v.YY == 0; k++) tap(x[k] + 3, 400);
	}

	/** Plays the game under way hand by hand to its end and leaves it with To menu; gives the game's Res. */
	public int playGame() {
		MainActivity.GraphicsView v = activity.myview2;
		settle();
		// XX 5 with YY 2 marks the end of the game, while YY 1 after a hand means another deal
		// follows.
		for (int hands = 0; v.XX != 5 || v.YY != 2; hands++) {
			if (hands > 20) throw new AssertionError("the game does not end");
			tap(700, 320); // Start the deal
			playHand(null, null);
			if (v.YY == 1) { tap(700, 320); settle(); } // the next deal
		}
		// Res is read while the end screen is still shown, before To menu is tapped.
		int res = v.Res;
		tap(700, 350); // To menu
		frames(1);
		return res;
	}

	/** A touch at (x, y) of the game's view. */
	public void tap(float x, float y) {
		// Down and up are sent 50 ms apart on one time base, both to myview2 whatever layout is
		// shown; the idle then runs the handlers they posted.
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		activity.myview2.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		activity.myview2.dispatchTouchEvent(up);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public View view(String idName) {
		// Looks a view up by resource name; a name that is not in the layout shown gives null,
		// which the panel test uses to see that a layout has closed.
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		return activity.findViewById(id);
	}

	public void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
	}

	public void click(String idName) {
		view(idName).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The game is paused but still shown (a dialog or a second window over it): frames are drawn on request. */
	public void pause() {
		controller.pause();
	}

	public void resume() {
		controller.resume();
	}

	public boolean back() {
		return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The address of the last page the game opened since the previous call, or null. */
	public String opened() {
		// getNextStartedActivity takes the intent off Robolectric's queue, so each page is
		// reported only once.
		Intent i = shadowOf(activity).getNextStartedActivity();
		return i == null || i.getData() == null ? null : i.getData().toString();
	}

	/** A Toast's text when a new one showed since the previous call, or null. */
	public String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		// Identity comparison: the same toast object is never reported twice.
		if (t == null || t == lastToast) return null;
		lastToast = t;
		return t.toString();
	}

	/** The clipboard's text when it changed since the previous call, or null. */
	public String clip() {
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		if (!cm.hasPrimaryClip()) return null;
		String s = String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
		// Equal text counts as unchanged, so copying the same text again returns null.
		if (s.equals(lastClip)) return null;
		lastClip = s;
		return s;
	}

	/** How often the game's sounds have played the raw resource. */
	public int played(int raw) {
		try {
			// Sounds is a private SoundPool field of MainActivity, read by reflection; the shadow
			// counts playbacks per raw resource id.
			java.lang.reflect.Field f = MainActivity.class.getDeclaredField("Sounds");
			f.setAccessible(true);
			return shadowOf((SoundPool) f.get(activity)).getResourcePlaybacks(raw).size();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** How many yellow pixels (an enabled button's label) the rectangle x1..x2 x y1..y2 holds. */
	public static int yellow(Bitmap bm, int x1, int y1, int x2, int y2) {
		int n = 0;
		// Half-open rectangle: x2 and y2 are excluded.
		for (int x = x1; x < x2; x++) for (int y = y1; y < y2; y++) {
			int c = bm.getPixel(x, y);
			// Counts as yellow when red and green are both over 200 and blue is under 90.
			if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 90) n++;
		}
		return n;
	}

	public static void save(Bitmap bm, File f) throws Exception {
		// Creates any missing folders first, then writes a PNG.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
