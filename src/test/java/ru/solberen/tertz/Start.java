/*
 * Runs the game under Robolectric against a GameServer on port 0 and replays a step script, saving
 * and logging the screen after every step. Without -Dsteps, the script is just "frames 3". The
 * server is stopped in finally even when a step throws.
 */
package ru.solberen.tertz;

import gameserver.GameServer;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game's start: runs it in Robolectric as its host, at 800x440 landscape mdpi, against the
 * game server stand-in on a free loopback port. Steps come from the file named by -Dsteps, one a
 * line: tap X Y, type ID TEXT, click ID, frames N, back, pause, resume. Each step's screen is
 * saved as target/start/NN.png. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void run() throws Exception {
		String file = System.getProperty("steps", "");
		List<String> steps = file.isEmpty() ? Arrays.asList("frames 3") : Files.readAllLines(new File(file).toPath());
		GameServer server = GameServer.start(0);
		try {
			Host h = new Host(server.url());
			int n = 0;
			say(h, n++, "start", h.frames(1));
			for (String line : steps) {
				// A split limit of 3 keeps the spaces in the text of a type step: "type EditText01
				// Jo n" gives ID EditText01 and text "Jo n".
				String[] w = line.trim().split(" ", 3);
				// Blank lines and lines starting with # are skipped, since trimming turns a
				// whitespace-only line into an empty first word.
				if (w[0].isEmpty() || w[0].startsWith("#")) continue;
				// Every step draws 3 frames afterwards, except a frames step, which draws only its
				// own count.
				int frames = 3;
				switch (w[0]) {
					case "tap": h.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
					// A type step with no text clears the field.
					case "type": h.type(w[1], w.length > 2 ? w[2] : ""); break;
					case "click": h.click(w[1]); break;
					case "frames": frames = Integer.parseInt(w[1]); break;
					case "back": h.back(); break;
					case "pause": h.pause(); break;
					case "resume": h.resume(); break;
					// An unknown word stops the whole run rather than skipping the step.
					default: throw new IllegalArgumentException("unknown step: " + line);
				}
				say(h, n++, line.trim(), h.frames(frames));
			}
		} finally {
			server.stop();
		}
	}

	private static void say(Host h, int n, String step, android.graphics.Bitmap bm) throws Exception {
		// Files are numbered from 00 in step order, and "start" is 00.
		File f = new File(String.format("target/start/%02d.png", n));
		Host.save(bm, f);
		// The step is padded to 28 columns so that the Mode columns line up.
		StringBuilder s = new StringBuilder(String.format("%-28s Mode %d ModeMenu %d", step, h.activity.Mode, h.activity.ModeMenu));
		// Only values that are not null are appended, so quiet steps log just the two modes and
		// the file.
		String o = h.opened(), t = h.toast(), c = h.clip();
		if (o != null) s.append("  opened ").append(o);
		if (t != null) s.append("  toast \"").append(t).append('"');
		if (c != null) s.append("  clipboard \"").append(c).append('"');
		System.out.println(s.append("  -> ").append(f));
	}
}
