/*
 * The setup starts a server, reaches the menu and sets ShowWindows to 2, which these tests expect
 * to be the world tab. Results go straight into the server through GAMES.ServerWriteRes and
 * ServerWriteResAc, and a tap at (770, 80) opens Mode 7. shows checks drawn text by rendering it
 * with the view's own MyWrite onto a blank bitmap and matching every solid ink pixel against the
 * screen.
 */
package ru.solberen.tertz;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.GAMES;

/** The world top ten screen (Mode 7): its three tabs, the count line and the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTopTenTest {
	GameServer server;
	Host h;

	@Before public void up() {
		server = GameServer.start(0);
		h = Host.toMenu(server.url(), false);
		GAMES.ShowWindows = 2;
	}
	@After public void down() { server.stop(); }

	/** Whether screen shows S where the view's MyWrite would put it: every pixel it inks fully is Color. */
	private boolean shows(Bitmap screen, String s, int size, int color, int x1, int x2, int y, int kak) {
		// The blank bitmap starts fully transparent, so only pixels that MyWrite paints carry any
		// alpha.
		Bitmap ink = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		h.activity.myview2.MyWrite(ink, s, size, color, x1, x2, y, (byte) kak);
		int n = 0;
		for (int x = 0; x < ink.getWidth(); x++)
			for (int j = 0; j < ink.getHeight(); j++)
				if (Color.alpha(ink.getPixel(x, j)) == 255) {
					int p = screen.getPixel(x, j);
					// The summed RGB distance may be at most 60. For example, (240, 10, 230)
					// against MAGENTA (255, 0, 255) differs by 15 + 10 + 25 = 50 and passes.
					if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
							+ Math.abs(Color.blue(p) - Color.blue(color)) > 60) return false;
					n++;
				}
		// Text that inks no pixel at all would otherwise pass with nothing compared.
		return n > 0;
	}

	@Test
	public void tabsShowTheServersTablesWithTheirCounts() {
		// Scores run from 10 to 120. The top ten is therefore P12 (120) down to P3 (30), and P3's
		// place is 10 because nine scores beat it.
		for (int i = 1; i <= 12; i++) GAMES.ServerWriteRes("P" + i, "Land", "Town", "M", i * 10, "#", "#");
		GAMES.ServerWriteResAc("Star", "Land", "Town", "W", 70, "#", "#");
		h.tap(770, 80);
		Bitmap world = h.frames(3);
		assertEquals(7, h.activity.Mode);
		assertTrue(shows(world, "Total results: 12", 20, Color.MAGENTA, 0, 800, 350, 1));
		assertEquals("P12", GAMES.WTNick[1]);
		assertEquals(120, GAMES.WTScore[1]);
		assertEquals(10, GAMES.WTPlace[10]);
		// The first row is drawn at y 142 and the tenth at y 340, so rows are 22 pixels apart.
		assertTrue(shows(world, "P12 ", 16, Color.RED, 170, 800, 142, 5));
		assertTrue(shows(world, "P3 ", 16, Color.RED, 170, 800, 340, 5));

		h.tap(625, 100);
		Bitmap account = h.frames(3);
		assertEquals(3, GAMES.ShowWindows);
		assertTrue(shows(account, "Total results: 1", 20, Color.MAGENTA, 0, 800, 350, 1));
		assertTrue(shows(account, "Star ", 16, Color.RED, 170, 800, 142, 5));
		// Slot 2 holds the server's filler nick for an empty row, since the account table has only
		// one result.
		assertEquals("#", GAMES.WTNick[2]);

		h.tap(185, 100);
		Bitmap local = h.frames(3);
		assertEquals(1, GAMES.ShowWindows);
		assertTrue(shows(local, h.activity.myview2.Cham[1][1], 32, Color.RED, 150, 0, 190, 5));

		// A tap in the middle of the screen returns to the menu, Mode 6.
		h.tap(400, 250);
		h.frames(1);
		assertEquals(6, h.activity.Mode);
	}

	@Test
	public void withoutTheServerTheScreenSaysNoConnect() {
		server.stop();
		h.tap(770, 80);
		Bitmap bm = h.frames(3);
		assertEquals(7, h.activity.Mode);
		assertFalse(GAMES.WTGood);
		// Without the server, WTGood stays false and "No Connect" appears both in the magenta
		// count line and in red at y 200.
		assertTrue(shows(bm, "No Connect", 20, Color.MAGENTA, 0, 800, 350, 1));
		assertTrue(shows(bm, "No Connect", 20, Color.RED, 0, 800, 200, 1));
	}
}
