/*
 * Replays taps given on the command line and saves the frames, for looking at the game outside the
 * tests. It saves a frame right after start-up, then for each step either sleeps or taps, settles
 * and saves again, numbering files from 00. Files of the same number are overwritten on the next
 * run.
 */
package com.norvavo.armwrestling;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the game under Robolectric, gives it the taps of the
 * "taps" property ("x,y" in screen pixels, or "wait:SECONDS"), and after start-up and after each
 * tap saves the frame as target/start/NN.png and prints it with the current screen's class.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void play() throws IOException {
		GameRun run = new GameRun();
		File dir = new File("target/start");
		dir.mkdirs();
		int shot = 0;
		save(run, new File(dir, String.format("%02d.png", shot++)));
		String taps = System.getProperty("taps", "").trim();
		// An empty property would split into one empty step, so it is turned into no steps
		// instead.
		for (String step : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			if (step.startsWith("wait:")) {
				// "wait:1.5" sleeps 1500 ms and saves no frame.
				run.sleep((long) (Double.parseDouble(step.substring(5)) * 1000));
				continue;
			}
			// A step that is not two integers split by a comma throws and ends the run.
			String[] xy = step.split(",");
			run.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			run.settle();
			save(run, new File(dir, String.format("%02d.png", shot++)));
		}
		run.stop();
	}

	private void save(GameRun run, File file) throws IOException {
		Bitmap frame = run.frame();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getPath() + " showing "
				+ run.game.getCurrentScreen().getClass().getSimpleName());
	}
}
