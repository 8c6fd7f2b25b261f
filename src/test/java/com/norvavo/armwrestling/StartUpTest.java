/*
 * Checks start-up once: the assets are loaded and the menu is drawn. Pixels are sampled a few
 * pixels inside the top-left of each button and at two points of sky, each compared within
 * GameRun.assertColor's margin.
 */
package com.norvavo.armwrestling;

import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
	/**
	 * Expected colours, each compared within 12 per channel.
	 */
	static final int SKY = 0xff87cefa;
	static final int BUTTON_UP = 0xff3f6fb5;

	GameRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void startsOnTheMenuWithTheSkyAndItsFourButtons() {
		run = new GameRun();

		assertNotNull(ImageAssets.startPrompt);
		assertNotNull(ImageAssets.overlay);
		assertNotNull(ImageAssets.readySound);
		assertNotNull(ImageAssets.goSound);
		run.assertColor("sky", SKY, 10, 10);
		// 320 x 470: the buttons are 150 x 69 at x 85, y 86, 162, 242 and 321.
		run.assertColor("1 PLAYER", BUTTON_UP, 90, 92);
		run.assertColor("PRACTICE", BUTTON_UP, 90, 168);
		run.assertColor("2 PLAYERS", BUTTON_UP, 90, 248);
		run.assertColor("RATE", BUTTON_UP, 90, 327);
		// y 158 lies between the first button's bottom at 86 + 69 = 155 and the second's top at
		// 162; x 80 is 5 px left of the buttons.
		run.assertColor("sky between the buttons", SKY, 90, 158);
		run.assertColor("sky beside the buttons", SKY, 80, 120);
	}
}
