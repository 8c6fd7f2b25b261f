/*
 * Shows the outcome of a round. On any update while layoutPending is true, it splits the elapsed
 * seconds, the tap total and taps per second into digit displays and centres each row. It then
 * loads the won or lost banner and, once across instances, the two buttons and the digit images.
 * Layout reads DifficultySelectScreen.elapsedSeconds and totalScore, so both must be set before
 * layoutPending is raised. A released menu or retry button counts a screen change, may show an ad,
 * and switches screens; retry first zeroes DifficultySelectScreen's round fields.
 */
package com.norvavo.armwrestling;

import game.framework.Game;
import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Screen;
import game.framework.TouchEvent;

import android.util.Log;

import java.util.List;

/**
 * Result screen for the single-player round: lays out elapsed time, the tap count and their ratio
 * as digit displays, then offers menu and retry. Displays and flags are static, so they carry over
 * between instances.
 */
public class ResultScreen extends Screen {
	/**
	 * Because the buttons are static, their loaded flag survives new screens and loadResources
	 * skips resizing and reloading them.
	 */
	public static Button retryButton = new Button();
	public static Button menuButton = new Button();
	/**
	 * 1 selects the won banner; any other value selects the lost one.
	 */
	public static int result = 1;
	public static NumberDisplayAlt scoreHundreds 		= new NumberDisplayAlt();
	public static NumberDisplayAlt scoreTens 			= new NumberDisplayAlt();
	public static NumberDisplayAlt scoreUnits 			= new NumberDisplayAlt();
	public static NumberDisplayAlt scoreDot 			= new NumberDisplayAlt();
	public static NumberDisplayAlt scoreTenths 			= new NumberDisplayAlt();
	public static NumberDisplayAlt scoreHundredths 		= new NumberDisplayAlt();
	public static NumberDisplayAlt totalHundreds 		= new NumberDisplayAlt();
	public static NumberDisplayAlt totalTens 			= new NumberDisplayAlt();
	public static NumberDisplayAlt totalUnits 			= new NumberDisplayAlt();
	public static NumberDisplayAlt ratioHundreds 		= new NumberDisplayAlt();
	public static NumberDisplayAlt ratioTens 			= new NumberDisplayAlt();
	public static NumberDisplayAlt ratioUnits 			= new NumberDisplayAlt();
	public static NumberDisplayAlt ratioDot 			= new NumberDisplayAlt();
	public static NumberDisplayAlt ratioTenths 			= new NumberDisplayAlt();
	public static NumberDisplayAlt ratioHundredths 		= new NumberDisplayAlt();
	/**
	 * Tap count of the round; divided by elapsed seconds, it gives the ratio row.
	 */
	public static double totalScore = 0.00;
	public static boolean layoutPending = true;
	public static boolean enabled = true;
	/**
	 * Computed once at class initialisation, so later changes to GameConfig.screenHeight do not
	 * affect it.
	 */
	public static double digitSize = GameConfig.screenHeight * 0.039583333;
	public static double textWidth = Double.NaN;
	/**
	 * Left x of the row currently being laid out.
	 */
	public static int textX = 0;// for center text
	public static double elapsedSeconds = 0.0d;
	
	/**
	 * Per instance, so every new ResultScreen loads its banner once.
	 */
	boolean initialized = false;
	
	/**
	 * Reused first for a row's integer part and then for its two decimal digits as a number from 0
	 * to 99.
	 */
	int wholePart = 0;
	double scratchA = 0.0;
	double scratchB = 0.0;
	double scratchC = 0.0;
	
	 /**
	  * Digit scratch values reused by all three rows in turn.
	  */
	 int hundreds 	= 0;
	 int tens 		= 0;
	 int units 		= 0;
	 int tenths 	= 0;
	 int hundredths = 0;
	public ResultScreen(Game game) {
		super(game);
		
	}

	public static void reset() {
	}
	
	@Override
	public void onBackPressed() {
		game.goBack();
	}

	@Override
	public void update(float deltaTime) {
		scoreHundreds.setDigitSize(GameConfig.screenHeight * 0.039583333, GameConfig.screenHeight * 0.045833333);
		if(layoutPending){
			// do all the layout stuff
			GameConfig.roundState = 90;
			DifficultySelectScreen.initialized = false;
			scoreHundreds.visible 		= false;
			scoreTens.visible 			= false;
			// Truncates the seconds. For 123.45 this gives hundreds 1, tens (123 - 100) / 10 = 2
			// and units 3.
			wholePart = (int)DifficultySelectScreen.elapsedSeconds;

			hundreds = wholePart / 100;
			
			tens = (wholePart - hundreds * 100) / 10;
			
			 units = wholePart % 10;
	
		// A full row is five digit slots plus a half-width dot, so 5.5. Hidden leading digits keep
		// their slots, so each hidden digit shrinks the width by one and shifts textX left by one
		// digit size. This keeps the visible digits centred. Example: width 800, digitSize 19,
		// tens case: 400 - 42.75 - 19 gives textX 338.
		if (hundreds > 0){
			textWidth = (digitSize * 5.5d);
			textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 0.0d));
			scoreHundreds.visible 		= true;
			scoreTens.visible 			= true;
		}else if (tens > 0){
			textWidth = (digitSize * 4.5d);
			textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 1.0d));
			scoreTens.visible 			= true;
		}else{
			textWidth = (digitSize * 3.5d);
			textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 2.0d));
		}
			scoreHundreds.setText(""+hundreds);
			scoreTens.setText(""+tens);
			scoreUnits.setText(""+units);
			scoreDot.setText(".");
			// The fraction is truncated, not rounded. 123.456 leaves 0.456, then 45, so tenths is
			// 4 and hundredths 5. The 1e-9 keeps 26.9, held as 26.8999..., at 90.
			wholePart = (int)((DifficultySelectScreen.elapsedSeconds - wholePart) * 100.0 + 1e-9);
			tenths = wholePart / 10;
			hundredths = wholePart % 10;
			scoreTenths.setText(""+tenths);
			scoreHundredths.setText(""+hundredths);
			// The time row sits at 46.25% of screen height, taps at 63.33% and ratio at 75%.
			int place = (int)(GameConfig.screenHeight * 0.4625);
			// The dot sits at slot 3 and takes half a slot, so tenths start at 3.5 and hundredths
			// at 4.5.
			scoreHundreds.setOrigin(textX, place);
			scoreTens.setOrigin(textX + NumberDisplayAlt.digitWidth, place);
			scoreUnits.setOrigin(textX + NumberDisplayAlt.digitWidth*2, place);
			scoreDot.setOrigin(textX + NumberDisplayAlt.digitWidth*3, place);
			scoreTenths.setOrigin(textX + NumberDisplayAlt.digitWidth*3.5, place);
			scoreHundredths.setOrigin(textX + NumberDisplayAlt.digitWidth*4.5, place);
			
			
			// Example: 57.9 gives hundreds 0, tens (int)57.9 / 10 = 5, and units (int)(57.9 % 10)
			// = 7. The tap count has no decimal digits.
			hundreds = (int)(totalScore/100.0);
			tens = (int)(totalScore - (hundreds * 100)) / 10;
			units = (int)(totalScore % 10);
			// Hidden by default and shown only when the leading digits are non-zero, as in the
			// time row.
			totalHundreds.visible 		= false;
			totalTens.visible 			= false;
			
			// At most three digits with no dot, so the widths are 3, 2 and 1 digits.
			if (hundreds > 0){
				textWidth = (digitSize * 3.0d);
				textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 0.0d));
				totalHundreds.visible 	= true;
				totalTens.visible 		= true;
			}else if (tens > 0){
				textWidth = (digitSize * 2.0d);
				textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 1.0d));
				totalTens.visible 		= true;
			}else{
				Log.d("1digit", " ");
				textWidth = (digitSize * 1.0d);
				textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 2.0d));
			}
			
			totalHundreds.setText(""+hundreds);
			totalTens.setText(""+tens);
			totalUnits.setText(""+units);
			// place is reused for the tap row and then the ratio row.
			place = (int)(GameConfig.screenHeight * 0.633333333);
			totalHundreds.setOrigin(textX, place);
			totalTens.setOrigin(textX + NumberDisplayAlt.digitWidth, place);
			totalUnits.setOrigin(textX + NumberDisplayAlt.digitWidth*2, place);
			place = (int)(GameConfig.screenHeight * 0.75);
			
			// Taps divided by elapsed time. Example: 50 / 20 = 2.5 gives whole part 2 and shows
			// "2.50".
			wholePart = (int) (totalScore/DifficultySelectScreen.elapsedSeconds);
			ratioHundreds.visible 		= false;
			ratioTens.visible 			= false;
			hundreds = wholePart / 100;
			
			tens = (wholePart - hundreds * 100) / 10;
			
			 units = wholePart % 10;
	

		if (hundreds > 0){
			textWidth = (digitSize * 5.5d);
			textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 0.0d));
			ratioHundreds.visible 			= true;
			ratioTens.visible 				= true;
		}else if (tens > 0){
			textWidth = (digitSize * 4.5d);
			textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 1.0d));
			ratioTens.visible 		= true;
		}else{
			textWidth = (digitSize * 3.5d);
			textX = (int) ((GameConfig.screenWidth / 2) - (textWidth/2.0) - (digitSize * 2.0d));
		}
			ratioHundreds.setText(""+hundreds);
			ratioTens.setText(""+tens);
			ratioUnits.setText(""+units);
			ratioDot.setText(".");
			// Same truncating fraction split as the time row: 2.5 leaves 0.5, then 50, so tenths 5
			// and hundredths 0.
			wholePart = (int)(((totalScore/DifficultySelectScreen.elapsedSeconds) - wholePart) * 100.0 + 1e-9);
			tenths = wholePart / 10;
			hundredths = wholePart % 10;
			ratioTenths.setText(""+tenths);
			ratioHundredths.setText(""+hundredths);
			ratioHundreds.setOrigin(textX, place);
			ratioTens.setOrigin(textX + NumberDisplayAlt.digitWidth, place);
			ratioUnits.setOrigin(textX + NumberDisplayAlt.digitWidth*2, place);
			ratioDot.setOrigin(textX + NumberDisplayAlt.digitWidth*3, place);
			ratioTenths.setOrigin(textX + NumberDisplayAlt.digitWidth*3.5, place);
			ratioHundredths.setOrigin(textX + NumberDisplayAlt.digitWidth*4.5, place);
			// end ratio
			
			
			
			layoutPending = false;
		}
		Graphics graphics = game.getGraphics();
		if(!initialized)
			loadResources(graphics);
		// Events are copied out and then flushed, so each touch is handled in one update only.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().flushEvents();
		int length = touchEvents.size();
		for (int i = 0; i < length && touchEvents.size() != 0; i++) {
			TouchEvent e = touchEvents.get(i);
			handleTouch(e);
		}
	}

	/**
	 * Loads the banner on every new instance, chosen by result. Button sizes, textures and
	 * positions and the digit images load only while retryButton is not yet loaded. Both buttons
	 * are 17.19% of screen width square. Menu sits 1.5 widths left of centre and retry half a
	 * width right, leaving one button width between them. At width 800, menu is at x 194 and retry
	 * at x 468.
	 */
	public void loadResources(Graphics graphics) {
		if(!initialized){
			
			DifficultySelectScreen.initialized = false;
			if(result == 1){
				ImageAssets.resultText = graphics.loadTexture("other/wonText.png", PixelFormat.ARGB4444, (int)(GameConfig.screenHeight * 0.333333333),(int)(GameConfig.screenHeight * 0.375));
			}else{
				ImageAssets.resultText = graphics.loadTexture("other/lostText.png", PixelFormat.ARGB4444, (int)(GameConfig.screenHeight * 0.333333333),(int)(GameConfig.screenHeight * 0.375));
			}
			if(!retryButton.loaded){
				retryButton.setSize((int)(GameConfig.screenWidth * 0.171875), (int)(GameConfig.screenWidth * 0.171875));
				menuButton.setSize((int)(GameConfig.screenWidth * 0.171875), (int)(GameConfig.screenWidth * 0.171875));
				
	
				menuButton.loadImages(graphics, "other/buttonMenuU.png", "other/buttonMenuD.png");
				retryButton.loadImages(graphics, "other/buttonRetryU.png", "other/buttonRetryD.png");
				menuButton.setPositionX((int)(GameConfig.screenWidth/2 - menuButton.width * 1.5));
				retryButton.setPositionX(GameConfig.screenWidth/2 + menuButton.width / 2);
				menuButton.setPositionY((int)(GameConfig.screenHeight * 0.2625));
				retryButton.setPositionY((int)(GameConfig.screenHeight * 0.2625));
				
				scoreHundreds.setDigitSize(GameConfig.screenHeight * 0.039583333, GameConfig.screenHeight * 0.045833333);
				scoreHundreds.loadDigits(graphics, "alphaH/a");
				
				
				
			}
			
			initialized = true;
		}
	}

	/**
	 * Each touch goes to both buttons. The screen-change count is incremented; above 10 it is
	 * reset to 0 only if an ad was ready and shown. Otherwise it is not stored, so it stays at its
	 * old value and the next change tries again.
	 */
	public void handleTouch(TouchEvent e) {

			if (menuButton.wasReleased(e)) {
				DifficultySelectScreen.started = false;
				// every 10 screen changes, run the interval action once it is ready
				int screenChanges = game.getScreenChangeCount();
				screenChanges++;
				if (screenChanges > 10){
					if (game.isAdReady()){
						game.showAd();
						game.setScreenChangeCount(0);
					}
				}else game.setScreenChangeCount(screenChanges);
				game.setScreen(new MenuScreen(game));
			}
			if (retryButton.wasReleased(e)) {
				// Zeroes the round state and sets started true and running false before the new
				// DifficultySelectScreen is created.
				DifficultySelectScreen.score = 0;
				DifficultySelectScreen.stateCode = 0;
				DifficultySelectScreen.strength = 0;
				DifficultySelectScreen.pressCount = 0;
				DifficultySelectScreen.roundCount = 0;
				DifficultySelectScreen.finished = false;
				DifficultySelectScreen.elapsedSeconds = 0;
				DifficultySelectScreen.started = true;
				DifficultySelectScreen.running = false;

				int screenChanges = game.getScreenChangeCount();
				screenChanges++;
				if (screenChanges > 10){
					if (game.isAdReady()){
						game.showAd();
						game.setScreenChangeCount(0);
					}
				}else game.setScreenChangeCount(screenChanges);
				game.setScreen(new DifficultySelectScreen(game));
			}
	}

	/**
	 * Draws back to front: frame, banner, the three digit rows, then the buttons on top.
	 */
	@Override
	public void present(float deltaTime) {
		
		Graphics graphics = game.getGraphics();
		graphics.drawImage(ImageAssets.horizontalFrame, GameConfig.screenWidth/2 - ImageAssets.verticalFrame.getWidth()/2, GameConfig.screenHeight/2 - ImageAssets.verticalFrame.getHeight()/2);
		graphics.drawImageAt(ImageAssets.resultText,GameConfig.screenWidth/2 - ImageAssets.resultText.getWidth()/2 ,GameConfig.screenHeight * 0.404166667);
		
		scoreHundreds.draw(graphics);
		scoreTens.draw(graphics);
		scoreUnits.draw(graphics);
		scoreDot.draw(graphics);
		scoreTenths.draw(graphics);
		scoreHundredths.draw(graphics);
		totalHundreds.draw(graphics);
		totalTens.draw(graphics);
		totalUnits.draw(graphics);
		ratioHundreds.draw(graphics);
		ratioTens.draw(graphics);
		ratioUnits.draw(graphics);
		ratioDot.draw(graphics);
		ratioTenths.draw(graphics);
		ratioHundredths.draw(graphics);
		menuButton.draw(graphics);
		retryButton.draw(graphics);
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	public void dispose() {
		
	}

}
