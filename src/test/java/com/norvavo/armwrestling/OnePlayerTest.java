/*
 * Plays the 1 PLAYER mode end to end. Each test gets a fresh GameRun, taps the menu's first button
 * to reach ModeSelectScreen, drives it with taps on its buttons at x 160 (START 120, BEST 196,
 * HELP 271, BACK 347) and on the lower half, then checks the screens' static fields. Those fields
 * are read only after waitFor or settle, so the loop has run first; @After stops the activity.
 */
package com.norvavo.armwrestling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 1 PLAYER, played through the menu with taps on the game view (320 x 470). */
@RunWith(RobolectricTestRunner.class)
public class OnePlayerTest {
	GameRun run;

	@Before
	public void openOnePlayer() {
		run = new GameRun();
		// y 120 falls inside the menu's first button, which spans y 86 to 155.
		run.tap(160, 120);
		run.waitFor(ModeSelectScreen.class);
	}

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void wonRoundShowsNextSavesTheBestRoundAndNextGoesOn() {
		run.tap(160, 120); // START
		// The first tap on the lower half starts the round; the 12 below are the presses that win
		// it.
		run.tap(160, 400); // starts the round
		for (int i = 0; i < 12; i++) {
			run.tap(160, 400);
		}
		run.waitFor(GameScreen.class);
		assertEquals(1, GameScreen.roundResult);
		assertTrue(GameScreen.nextButton.visible);
		assertFalse(GameScreen.retryButton.visible);
		// After winning round 1 the saved best is 2.
		assertEquals(2, run.game.getBestRound());
		// The round's total score must equal the presses the select screen counted, exactly.
		assertEquals(GameScreen.totalScore, ModeSelectScreen.pressCount, 0);

		// One spot serves NEXT after a win and RETRY after a loss, since only one of the two is
		// visible.
		run.tap(210, 150); // NEXT
		run.waitFor(ModeSelectScreen.class);
		assertEquals(2, ModeSelectScreen.currentRound);
		// The next round is started but not running: it waits for its first tap, as a retried
		// round does.
		assertTrue(ModeSelectScreen.started);
		assertFalse(ModeSelectScreen.running);
	}

	@Test
	public void roundWithNoTapsAfterTheFirstIsLostAndRetryWaitsForTheFirstTap() {
		run.tap(160, 120); // START
		// Only the starting tap, so the round runs out and is lost; if it never ends, waitFor
		// fails after 10 seconds.
		run.tap(160, 400);
		run.waitFor(GameScreen.class);
		assertEquals(2, GameScreen.roundResult);
		assertTrue(GameScreen.retryButton.visible);
		assertFalse(GameScreen.nextButton.visible);
		assertEquals(1, run.game.getBestRound());

		run.tap(210, 150); // RETRY
		run.waitFor(ModeSelectScreen.class);
		assertEquals(1, ModeSelectScreen.currentRound);
		assertTrue(ModeSelectScreen.started);
		assertFalse(ModeSelectScreen.running);
	}

	@Test
	public void bestStartsAtTheSavedRoundWithItsDrain() {
		// Saved before the tap so that BEST reads 5.
		run.game.saveBestRound(5);
		run.tap(160, 196); // BEST
		run.settle();
		assertEquals(5, ModeSelectScreen.currentRound);
		assertNotNull(ImageAssets.roundImage);
		run.tap(160, 400);
		run.settle();
		assertTrue(ModeSelectScreen.running);
		// For round 5 this is 10 + 1.5 × 5 = 17.5.
		assertEquals(10 + 1.5f * 5, FrameTimer.value, 0);
	}

	@Test
	public void helpThenBackClosesHelpAndBackReturnsToTheMenu() {
		run.tap(160, 271); // HELP
		run.settle();
		assertTrue(ModeSelectScreen.helpShown);
		run.tap(160, 347); // BACK
		run.settle();
		assertFalse(ModeSelectScreen.helpShown);
		assertTrue(run.game.getCurrentScreen() instanceof ModeSelectScreen);
		// With help closed, BACK leaves for the menu.
		run.tap(160, 347);
		run.waitFor(MenuScreen.class);
	}
}
