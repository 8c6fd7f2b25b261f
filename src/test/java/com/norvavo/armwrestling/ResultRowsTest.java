/*
 * Checks the digit rows of three result screens without the loop. The activity is paused right
 * after start-up, then each test writes the inputs into static fields, sets the screen's layout
 * flag, builds a new screen and calls update(0) once. It reads each digit's text and visibility
 * into a string, "_" for hidden. The cases show that values are truncated rather than rounded,
 * that zeros are hidden only while they lead the whole part, and that the digits after the dot
 * always show.
 */
package com.norvavo.armwrestling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screens' rows of digits: time, taps and taps per second. */
@RunWith(RobolectricTestRunner.class)
public class ResultRowsTest {
	GameRun run;

	@Before
	public void startThenStopTheLoop() {
		run = new GameRun();
		// After this pause only the update calls below lay the screens out.
		run.controller.pause();
	}

	@After
	public void stop() {
		run.stop();
	}

	/**
	 * needsLayout is set on every call; the centring test calls this three times and expects the
	 * rows to follow each new set of values.
	 */
	private void layOut(double seconds, int taps) {
		ModeSelectScreen.elapsedSeconds = seconds;
		GameScreen.totalScore = taps;
		GameScreen.needsLayout = true;
		new GameScreen(run.game).update(0);
	}

	/** The row's characters, with "_" for a hidden digit. */
	private static String row(NumberDisplayAlt... digits) {
		return Arrays.stream(digits).map(d -> d.visible ? d.text : "_").collect(Collectors.joining());
	}

	private static String row(NumberDisplay... digits) {
		return Arrays.stream(digits).map(d -> d.visible ? d.text : "_").collect(Collectors.joining());
	}

	@Test
	public void threeDigitRowsSplitAndTruncate() {
		layOut(137.456, 250);
		// 137.456 shows as 137.45, not 137.46: truncated.
		assertEquals("137.45", row(GameScreen.scoreHundreds, GameScreen.scoreTens,
				GameScreen.scoreOnes, GameScreen.scoreDot, GameScreen.scoreTenths,
				GameScreen.scoreHundredths));
		assertEquals("250", row(GameScreen.totalHundreds, GameScreen.totalTens,
				GameScreen.totalOnes));
		// 250 / 137.456 = 1.818...
		assertEquals("__1.81", row(GameScreen.ratioHundreds, GameScreen.ratioTens,
				GameScreen.ratioOnes, GameScreen.ratioDot, GameScreen.ratioTenths,
				GameScreen.ratioHundredths));
	}

	@Test
	public void leadingZerosAreHiddenAndTheVisibleDigitsStayCentred() {
		double centre = GameConfig.screenWidth / 2;
		layOut(137.456, 250);
		// With all six cells shown the row is 5.5 units wide (the dot counting as half), so its
		// left edge is centre − 2.75 units, within 1 px.
		assertEquals(centre - 5.5 * GameScreen.unitSize / 2, GameScreen.scoreHundreds.getOriginX(), 1);
		layOut(5.0, 42);
		// At 5.0 the hundreds and tens are hidden and the decimals show as 00.
		assertEquals("__5.00", row(GameScreen.scoreHundreds, GameScreen.scoreTens,
				GameScreen.scoreOnes, GameScreen.scoreDot, GameScreen.scoreTenths,
				GameScreen.scoreHundredths));
		assertEquals("_42", row(GameScreen.totalHundreds, GameScreen.totalTens,
				GameScreen.totalOnes));
		// 42 / 5.0 = 8.4, shown with its trailing zero.
		assertEquals("__8.40", row(GameScreen.ratioHundreds, GameScreen.ratioTens,
				GameScreen.ratioOnes, GameScreen.ratioDot, GameScreen.ratioTenths,
				GameScreen.ratioHundredths));
		// Three cells show (1 + 0.5 + 2 = 3.5 units), so the first visible digit starts at centre
		// − 1.75 units, within 2 px.
		assertEquals(centre - 3.5 * GameScreen.unitSize / 2, GameScreen.scoreOnes.getOriginX(), 2);
		layOut(25.0, 7);
		// At 25.0 the tens digit shows and only the leading hundreds zero is hidden.
		assertTrue(GameScreen.scoreTens.visible);
		assertFalse(GameScreen.scoreHundreds.visible);
	}

	@Test
	public void practiceResultRowsSplitAndHideLeadingZeros() {
		DifficultySelectScreen.elapsedSeconds = 12.349;
		ResultScreen.totalScore = 9;
		ResultScreen.layoutPending = true;
		new ResultScreen(run.game).update(0);
		// 12.349 truncates to 12.34 with only the hundreds hidden.
		assertEquals("_12.34", row(ResultScreen.scoreHundreds, ResultScreen.scoreTens,
				ResultScreen.scoreUnits, ResultScreen.scoreDot, ResultScreen.scoreTenths,
				ResultScreen.scoreHundredths));
		assertEquals("__9", row(ResultScreen.totalHundreds, ResultScreen.totalTens,
				ResultScreen.totalUnits));
		// 9 / 12.349 = 0.728...
		assertEquals("__0.72", row(ResultScreen.ratioHundreds, ResultScreen.ratioTens,
				ResultScreen.ratioUnits, ResultScreen.ratioDot, ResultScreen.ratioTenths,
				ResultScreen.ratioHundredths));
	}

	@Test
	public void twoPlayerRowsSplitTheTimeTheTapsAndTheRates() {
		MultiplayerScreen2.elapsedSeconds = 4.567;
		MultiplayerScreen2.p1Presses = 123;
		MultiplayerScreen2.p2Presses = 7;
		MultiplayerResultScreen.totalScore = 26.75;
		MultiplayerResultScreen.currentScore = 1.5;
		MultiplayerResultScreen.layoutPending = true;
		new MultiplayerResultScreen(run.game).update(0);
		// 4.567 truncates to 4.56.
		assertEquals("__4.56", row(MultiplayerResultScreen.playerHundreds,
				MultiplayerResultScreen.playerTens, MultiplayerResultScreen.playerUnits,
				MultiplayerResultScreen.playerDot, MultiplayerResultScreen.playerTenths,
				MultiplayerResultScreen.playerHundredths));
		// p1Presses fills the best row and p2Presses the worst row.
		assertEquals("123", row(MultiplayerResultScreen.bestHundreds,
				MultiplayerResultScreen.bestTens, MultiplayerResultScreen.bestUnits));
		assertEquals("__7", row(MultiplayerResultScreen.worstHundreds,
				MultiplayerResultScreen.worstTens, MultiplayerResultScreen.worstUnits));
		// The total and current rows have two whole digits; 1.5 comes out as "_1.50".
		assertEquals("26.75", row(MultiplayerResultScreen.totalTens,
				MultiplayerResultScreen.totalUnits, MultiplayerResultScreen.totalDot,
				MultiplayerResultScreen.totalTenths, MultiplayerResultScreen.totalHundredths));
		assertEquals("_1.50", row(MultiplayerResultScreen.currentTens,
				MultiplayerResultScreen.currentUnits, MultiplayerResultScreen.currentDot,
				MultiplayerResultScreen.currentTenths, MultiplayerResultScreen.currentHundredths));
	}
}
