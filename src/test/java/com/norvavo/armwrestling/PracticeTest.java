/*
 * Plays the PRACTICE mode end to end. Each test taps the menu's second button to reach
 * DifficultySelectScreen, picks a level, starts the round with a tap at y 440 and taps there as
 * the player, then checks the static fields of DifficultySelectScreen, ResultScreen and
 * FrameTimer. The timer value read after the first tap differs by level: 15 for EASY, 40 for
 * MEDIUM, 50 for HARD.
 */
package com.norvavo.armwrestling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PRACTICE, played through the menu with taps on the game view (320 x 470). */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
	/**
	 * y of the difficulty screen's buttons, all at x 160.
	 */
	static final int EASY = 80, MEDIUM = 157, HARD = 233, HELP = 309, BACK = 385;

	GameRun run;

	@Before
	public void openPractice() {
		run = new GameRun();
		run.tap(160, 196);
		run.waitFor(DifficultySelectScreen.class);
	}

	@After
	public void stop() {
		run.stop();
	}

	/**
	 * settle comes before the check because running is set only once the loop has taken the
	 * starting tap.
	 */
	private void startRound(int level) {
		run.tap(160, level);
		run.tap(160, 440);
		run.settle();
		assertTrue(DifficultySelectScreen.running);
	}

	@Test
	public void wonEasyRoundShowsTheResultWithTheTapsCounted() {
		startRound(EASY);
		assertEquals(15, FrameTimer.value, 0);
		for (int i = 0; i < 12; i++) {
			run.tap(160, 440);
		}
		run.waitFor(ResultScreen.class);
		assertEquals(1, ResultScreen.result);
		assertEquals(DifficultySelectScreen.pressCount, ResultScreen.totalScore, 0);
		// Not every one of the 12 taps has to count, as long as at least 8 do and the result shows
		// the same count.
		assertTrue(ResultScreen.totalScore >= 8);
	}

	@Test
	public void hardRoundWithNoTapsAfterTheFirstIsLost() {
		startRound(HARD);
		assertEquals(50, FrameTimer.value, 0);
		run.waitFor(ResultScreen.class);
		assertEquals(2, ResultScreen.result);
		// With no presses the total is 0.
		assertEquals(0, ResultScreen.totalScore, 0);
	}

	@Test
	public void retryStartsTheSameLevelAgainFromItsFirstTap() {
		startRound(MEDIUM);
		run.waitFor(ResultScreen.class);
		run.tap(210, 150); // RETRY
		run.waitFor(DifficultySelectScreen.class);
		assertTrue(DifficultySelectScreen.started);
		assertFalse(DifficultySelectScreen.running);
		// A retried round starts again from strength 400.
		assertEquals(400, DifficultySelectScreen.strength);
		// FrameTimer.value is static, so it is cleared here; the 40 read below then comes from
		// this start and not from the earlier round.
		FrameTimer.setValue(0);
		run.tap(160, 440);
		run.settle();
		assertTrue(DifficultySelectScreen.running);
		assertEquals(40, FrameTimer.value, 0);
	}

	@Test
	public void helpThenBackClosesHelpAndBackReturnsToTheMenu() {
		run.tap(160, HELP);
		run.settle();
		assertTrue(DifficultySelectScreen.helpShown);
		run.tap(160, BACK);
		run.settle();
		assertFalse(DifficultySelectScreen.helpShown);
		assertTrue(run.game.getCurrentScreen() instanceof DifficultySelectScreen);
		run.tap(160, BACK);
		run.waitFor(MenuScreen.class);
	}
}
