/*
 * Drives the real activity under Robolectric through GameRun by tapping screen coordinates and
 * waiting for screens. Its checks cover the store link, ad counting and back handling, and confirm
 * that pause and resume stop and restart both the loop thread and the music.
 */
package com.norvavo.armwrestling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the game does as an Android activity: the store link, the ad, back, pause and music. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
	GameRun run;

	@Before
	public void start() {
		run = new GameRun();
	}

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void rateOpensTheStorePage() {
		// The expected URI carries the package name after the market prefix.
		run.tap(160, 355);
		run.waitUntil("the store intent",
				() -> shadowOf(run.game).peekNextStartedActivity() != null);
		Intent intent = shadowOf(run.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.norvavo.armwrestling", intent.getDataString());
	}

	private void losePracticeRound() {
		run.tap(160, 196); // PRACTICE
		run.waitFor(DifficultySelectScreen.class);
		run.tap(160, 233); // HARD
		run.tap(160, 440);
		run.waitFor(ResultScreen.class);
	}

	@Test
	public void theEleventhScreenChangeShowsTheAdAndStartsCountingAgain() {
		losePracticeRound();
		run.tap(104, 150); // MENU
		run.waitFor(MenuScreen.class);
		assertEquals(1, run.game.getScreenChangeCount());

		// Starting from 10, the count of 0 expected after RETRY is the reset that follows showing
		// an ad. isAdReady is checked again because showAd loads the next ad.
		run.game.setScreenChangeCount(10);
		losePracticeRound();
		run.tap(214, 150); // RETRY
		run.waitFor(DifficultySelectScreen.class);
		assertEquals(0, run.game.getScreenChangeCount());
		assertTrue(run.game.isAdReady());
	}

	@Test
	public void backKeyGoesThroughTheScreenToTheActivitysBackAction() {
		// The down and up pair goes through screen.onBackPressed and goBack to the activity's own
		// back action, which finishes it.
		run.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(run.game.isFinishing());
	}

	@Test
	public void pauseStopsTheLoopAndTheMusicAndResumeRestartsThem() {
		MediaPlayer music = run.game.getMusic();
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		// This runs onPause, which joins the loop thread and pauses the music.
		run.controller.pause();
		assertFalse(run.game.isLoopRunning());
		assertFalse(music.isPlaying());
		assertTrue(run.game.isPaused());
		run.controller.resume();
		assertTrue(run.game.isLoopRunning());
		assertTrue(music.isPlaying());

		// Coming back to the menu keeps the one player going.
		run.tap(160, 196);
		run.waitFor(DifficultySelectScreen.class);
		run.tap(160, 385); // BACK
		run.waitFor(MenuScreen.class);
		// playMusic creates the player only once, so after returning to the menu the same instance
		// must still be playing.
		assertSame(music, run.game.getMusic());
		assertTrue(music.isPlaying());
	}
}
