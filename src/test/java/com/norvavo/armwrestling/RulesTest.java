/*
 * Plain unit tests of the rules, without Robolectric or a running game. They cover how
 * ModeSelectScreen picks the arm frame from its score, how Button decides a press and a release,
 * how ArmPosition settles on its target, and how GameTimer ignores time spent paused.
 * ModeSelectScreen is built with a null game and its fields are static, so frameAt resets them
 * before every reading.
 */
package com.norvavo.armwrestling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.framework.TouchEvent;

import org.junit.Test;

/** The rules the rounds rest on. */
public class RulesTest {

	/**
	 * The tests use type 0 as a finger going down, 2 as moving and 1 as lifting.
	 */
	private static TouchEvent touch(int type, int x, int y) {
		TouchEvent event = new TouchEvent();
		event.type = type;
		event.x = x;
		event.y = y;
		return event;
	}

	/**
	 * score is strength − 400, so strength 400 is score 0; finished is cleared on each call
	 * because the ends set it.
	 */
	private static int frameAt(ModeSelectScreen screen, int strength) {
		ModeSelectScreen.finished = false;
		ModeSelectScreen.score = strength - 400;
		return screen.getFrameIndex();
	}

	@Test
	public void frameIndexFollowsTheStrengthBandsAndEndsAtBothEnds() {
		ModeSelectScreen screen = new ModeSelectScreen(null);
		// The bands read as strength 1 to 175 → 1, 201 → 2, 375 → 3, 400 → 4, 575 → 5, 601 → 6,
		// 799 → 7, with finished still false.
		assertEquals(1, frameAt(screen, 1));
		assertEquals(1, frameAt(screen, 175));
		assertEquals(2, frameAt(screen, 201));
		assertEquals(3, frameAt(screen, 375));
		assertEquals(4, frameAt(screen, 400));
		assertEquals(5, frameAt(screen, 575));
		assertEquals(6, frameAt(screen, 601));
		assertEquals(7, frameAt(screen, 799));
		assertFalse(ModeSelectScreen.finished);
		// The blend bands show one of their two neighbours.
		for (int i = 0; i < 50; i++) {
			// 190 may come out as either neighbour, so it is read 50 times.
			int frame = frameAt(screen, 190);
			assertTrue(frame == 1 || frame == 2);
		}
		// Strength 800 gives frame 8 and finishes the round; 0 or below gives frame 0 and finishes
		// it too.
		assertEquals(8, frameAt(screen, 800));
		assertTrue(ModeSelectScreen.finished);
		assertEquals(0, frameAt(screen, 0));
		assertTrue(ModeSelectScreen.finished);
		assertEquals(0, frameAt(screen, -30));
	}

	@Test
	public void buttonHitAreaLeavesOutItsEdges() {
		Button button = new Button();
		// The button spans x 100 to 150 and y 200 to 220, but only x 101 to 148 and y 201 to 218
		// count: x 100, x 149 and y 219 miss.
		button.setSize(50, 20);
		button.setPositionX(100);
		button.setPositionY(200);
		assertFalse(button.wasReleased(touch(1, 100, 210)));
		assertTrue(button.wasReleased(touch(1, 101, 210)));
		assertTrue(button.wasReleased(touch(1, 148, 201)));
		assertFalse(button.wasReleased(touch(1, 149, 210)));
		assertFalse(button.wasReleased(touch(1, 120, 219)));
	}

	@Test
	public void buttonIsPressedWhileHeldAndReleasedOnlyInside() {
		Button button = new Button();
		button.setSize(50, 20);
		button.setPositionX(100);
		button.setPositionY(200);
		// A finger down inside presses the button without releasing it; moving inside keeps it
		// pressed, moving out to x 300 clears it.
		assertFalse(button.wasReleased(touch(0, 120, 210)));
		assertTrue(button.pressed);
		assertFalse(button.wasReleased(touch(2, 121, 211)));
		assertTrue(button.pressed);
		assertFalse(button.wasReleased(touch(2, 300, 211)));
		assertFalse(button.pressed);
		button.wasReleased(touch(0, 120, 210));
		// A down then an up inside is a release, and the up clears pressed.
		assertTrue(button.wasReleased(touch(1, 120, 210)));
		assertFalse(button.pressed);
		// A moving button takes no touch.
		button.moving = true;
		assertFalse(button.wasReleased(touch(1, 120, 210)));
	}

	@Test
	public void countdownStepSettlesBackOnItsTarget() {
		ArmPosition countdown = new ArmPosition();
		// pushWeak puts the position 70 past its target.
		countdown.pushWeak();
		assertFalse(countdown.idle);
		assertEquals(countdown.target + 70, countdown.position, 0);
		// Over 1.0 it comes 50 nearer, leaving 20 to go.
		countdown.update(1.0f);
		assertFalse(countdown.idle);
		assertEquals(countdown.target + 20, countdown.position, 0.001);
		// A further 0.5 covers the last 20 and the position lands on the target exactly, not past
		// it, and idle is set.
		countdown.update(0.5f);
		assertTrue(countdown.idle);
		assertEquals(countdown.target, countdown.position, 0);
	}

	@Test
	public void pausedTimerGainsNothingUntilResumed() throws InterruptedException {
		GameTimer timer = new GameTimer();
		timer.setIncrement(30);
		// With threshold 0 any gain is enough for a step, so the first tick shows the 110 ms spent
		// paused gave nothing.
		timer.setThreshold(0);
		timer.pause();
		Thread.sleep(110);
		timer.tick();
		assertFalse(timer.takeStep());
		timer.resume();
		timer.tick();
		assertTrue(timer.takeStep());
	}
}
