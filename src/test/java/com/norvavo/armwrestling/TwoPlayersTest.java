/*
 * Plays the 2 PLAYERS mode end to end. Each test taps the menu's third button (y 276, inside 242
 * to 311) to reach MultiplayerScreen2. Player 2 taps the top of the view and player 1 the bottom,
 * after START and the go that sets raceStarted. The tests then check press counts, the result code
 * and the buttons of MultiplayerResultScreen.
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

/** 2 PLAYERS, played through the menu with taps on the game view (320 x 470). */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayersTest {
	/**
	 * y of each player's half of the view, both at x 160.
	 */
	static final int PLAYER_2 = 80, PLAYER_1 = 400;

	GameRun run;

	@Before
	public void openTwoPlayers() {
		run = new GameRun();
		run.tap(160, 276);
		run.waitFor(MultiplayerScreen2.class);
	}

	@After
	public void stop() {
		run.stop();
	}

	private void startAndWaitForGo() {
		run.tap(160, 235); // START
		// Taps before raceStarted are not counted, as tapsBeforeGoDoNotCount shows, so counting
		// starts only after this wait.
		run.waitUntil("go", () -> MultiplayerScreen2.raceStarted);
	}

	private void taps(int y, int count) {
		for (int i = 0; i < count; i++) {
			run.tap(160, y);
		}
	}

	@Test
	public void tapsBeforeGoDoNotCount() {
		run.tap(160, 235);
		taps(PLAYER_1, 3);
		run.settle();
		// START was taken, but the race has not begun, so the three taps left presses and score at
		// 0.
		assertTrue(MultiplayerScreen2.pressed);
		assertFalse(MultiplayerScreen2.raceStarted);
		assertEquals(0, MultiplayerScreen2.p1Presses);
		assertEquals(0, MultiplayerScreen2.score);
	}

	@Test
	public void playerOneWinsAndThePagesTurn() {
		startAndWaitForGo();
		taps(PLAYER_2, 1);
		// Nine presses against one end the match with resultCode 1; eight from player 2 alone give
		// 2.
		taps(PLAYER_1, 9);
		run.waitFor(MultiplayerResultScreen.class);
		assertEquals(1, MultiplayerResultScreen.resultCode);
		assertEquals(9, MultiplayerScreen2.p1Presses);
		assertEquals(1, MultiplayerScreen2.p2Presses);
		assertTrue(MultiplayerResultScreen.onFirstPage);

		// NEXT and PREV sit at the same spot, so one tap turns each way.
		run.tap(90, 235); // NEXT
		run.settle();
		assertFalse(MultiplayerResultScreen.onFirstPage);
		run.tap(90, 235); // PREV
		run.settle();
		assertTrue(MultiplayerResultScreen.onFirstPage);
	}

	@Test
	public void playerTwoWinsAndRetryStartsAFreshMatch() {
		startAndWaitForGo();
		taps(PLAYER_2, 8);
		run.waitFor(MultiplayerResultScreen.class);
		assertEquals(2, MultiplayerResultScreen.resultCode);
		assertEquals(0, MultiplayerScreen2.p1Presses);
		assertEquals(8, MultiplayerScreen2.p2Presses);

		// RETRY must clear pressed, raceStarted, score and the press counts before the new match.
		run.tap(89, 314); // RETRY
		run.waitFor(MultiplayerScreen2.class);
		assertFalse(MultiplayerScreen2.pressed);
		assertFalse(MultiplayerScreen2.raceStarted);
		assertEquals(0, MultiplayerScreen2.score);
		assertEquals(0, MultiplayerScreen2.p2Presses);
		startAndWaitForGo();
		taps(PLAYER_1, 1);
		run.settle();
		// One press from player 1 makes the score 50, counted from 0 again after the retry.
		assertEquals(50, MultiplayerScreen2.score);
	}
}
