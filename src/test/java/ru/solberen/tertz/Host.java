package ru.solberen.tertz;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
	private CharSequence lastToast;
	private String lastClip;
	private Bitmap last;
	private View lastContent;
	private boolean stopped;

	/** Starts the game; a non-null serverUrl is stored first as the game's "PHPPath" setting. */
	public Host(String serverUrl) {
		// The units' statics outlive a test; each start begins unlicensed, as a new install.
		GAMES.LicStat = 2; GAMES.LicOnLine = false; GAMES.DiDKey = ""; GAMES.Slow = false;
		if (serverUrl != null)
			RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
					.edit().putString("PHPPath", serverUrl).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Starts the game and goes through the licence screen (Full) to the main menu. Licensed, the
	 * test's own LicStat 0 stands before the licence screen's first frame, so no key is needed.
	 */
	public static Host toMenu(String serverUrl, boolean licensed) {
		Host h = new Host(serverUrl);
		if (licensed) GAMES.LicStat = 0;
		h.frames(2);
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
			if (last != null && (stopped || content == activity.myview2 && content == lastContent && !content.isDirty())) break;
			if (last == null || v.getWidth() != last.getWidth() || v.getHeight() != last.getHeight())
				last = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
			v.draw(new Canvas(last));
			lastContent = content;
		}
		shadowOf(Looper.getMainLooper()).idle();
		return last.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** A touch at (x, y) of the game's view. */
	public void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		activity.myview2.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		activity.myview2.dispatchTouchEvent(up);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public View view(String idName) {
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

	/** The game leaves the screen (another app comes up): paused and stopped, nothing is drawn. */
	public void pause() {
		controller.pause().stop();
		stopped = true;
	}

	/** The game comes back: started and resumed, and its window is drawn again. */
	public void resume() {
		controller.restart().start().resume();
		stopped = false;
		lastContent = null;
	}

	public boolean back() {
		return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The address of the last page the game opened since the previous call, or null. */
	public String opened() {
		Intent i = shadowOf(activity).getNextStartedActivity();
		return i == null || i.getData() == null ? null : i.getData().toString();
	}

	/** A Toast's text when a new one showed since the previous call, or null. */
	public String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		if (t == null || t == lastToast) return null;
		lastToast = t;
		return t.toString();
	}

	/** The clipboard's text when it changed since the previous call, or null. */
	public String clip() {
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		if (!cm.hasPrimaryClip()) return null;
		String s = String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
		if (s.equals(lastClip)) return null;
		lastClip = s;
		return s;
	}

	public static void save(Bitmap bm, File f) throws Exception {
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
