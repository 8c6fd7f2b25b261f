/*
 * Drives the game activity under Robolectric as a player would. The constructor builds and sets up
 * the activity, then blocks until MenuScreen is current. Tests then send taps through
 * dispatchTouchEvent, poll the current screen or the input's touch list until the game's loop has
 * caught up, and read pixels from a copy of the frame. All waits poll with short sleeps on the
 * test thread while the loop advances on its own. stop must be the last call on an instance.
 */
package com.norvavo.armwrestling;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import game.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts ArmWrestling under Robolectric with its own game loop running, and plays it as a person
 * would: taps on the game view, waits, looks at the frame.
 */
public class GameRun {
	/**
	 * Kept so tests can drive the lifecycle themselves, as ResultRowsTest does when it pauses the
	 * activity.
	 */
	public final ActivityController<ArmWrestling> controller;
	public final ArmWrestling game;

	public GameRun() {
		// Robolectric's media player has to be told what the music file holds; the game's part
		// starts at openFd.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		// setup takes the activity through create, start, resume and becoming visible.
		controller = Robolectric.buildActivity(ArmWrestling.class).setup();
		game = controller.get();
		// Every test therefore begins on the menu, or fails after 10 seconds.
		waitFor(MenuScreen.class);
	}

	/** A finger down then up at x, y on the game view. */
	public void tap(int x, int y) {
		// Both events carry one timestamp, so the pair is a tap of no length; recycle hands them
		// back to MotionEvent's pool once dispatched.
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
		game.dispatchTouchEvent(down);
		game.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
	}

	/**
	 * Rethrowing unchecked lets callers and lambdas sleep without a throws clause.
	 */
	public void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits until the game loop has run the screen of that class for a few frames. */
	public <T extends Screen> T waitFor(Class<T> type) {
		// The condition is checked again on every poll; the 100 ms sleep that follows gives the
		// loop time before the test reads the screen's static fields.
		waitUntil(type.getSimpleName(), () -> type.isInstance(game.getCurrentScreen()));
		sleep(100);
		return type.cast(game.getCurrentScreen());
	}

	/** Waits until the condition holds, up to 10 seconds. */
	public void waitUntil(String what, BooleanSupplier condition) {
		// The condition is tested before the deadline, so one that holds on the last poll still
		// passes; the failure names the screen that is still current.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("waited for " + what + ", still on "
						+ game.getCurrentScreen().getClass().getSimpleName());
			}
			sleep(10);
		}
	}

	/** Waits until the loop has taken every tap given so far. */
	public void settle() {
		// Unlike waitUntil, this never fails: after 5 seconds it just goes on, then allows 100 ms
		// more for the loop to act on what it took.
		long end = System.currentTimeMillis() + 5000;
		while (!game.getInput().getTouchEvents().isEmpty() && System.currentTimeMillis() < end) {
			sleep(10);
		}
		sleep(100);
	}

	public Bitmap frame() {
		return game.copyFrame();
	}

	/** The frame's pixel at x, y is the colour given, within what RGB 565 keeps. */
	public void assertColor(String what, int expected, int x, int y) {
		// RGB 565 keeps 5 bits of red and blue and 6 of green, so a channel can move by a few
		// units; 12 per channel covers that, and alpha is not compared.
		int actual = frame().getPixel(x, y);
		boolean near = Math.abs(Color.red(actual) - Color.red(expected)) <= 12
				&& Math.abs(Color.green(actual) - Color.green(expected)) <= 12
				&& Math.abs(Color.blue(actual) - Color.blue(expected)) <= 12;
		assertTrue(what + " at " + x + "," + y + ": expected " + Integer.toHexString(expected)
				+ " but was " + Integer.toHexString(actual), near);
	}

	public void stop() {
		// ResultRowsTest has already paused the activity, so the pause is skipped then and stop
		// and destroy follow in lifecycle order.
		if (!game.isPaused()) {
			controller.pause();
		}
		controller.stop().destroy();
	}
}
