/*
 * Shows a two-player result on two pages, with next and prev buttons to switch between them and
 * menu and retry buttons on both. Each update first lays out the digit displays once, using
 * MultiplayerScreen2's static elapsed time and press counts and the scores held here. It then
 * loads the button and digit images and turns the frame's touches into page flips or screen
 * changes. present draws the page chosen by onFirstPage. Every display, button and flag is static,
 * so its state carries from one instance of this screen to the next.
 */
package com.norvavo.armwrestling;

import game.framework.Game;
import game.framework.Graphics;
import game.framework.Screen;
import game.framework.TouchEvent;

import java.util.List;

/**
 * Two-page multiplayer result screen. Digits are stacked along the y axis, so each digit advances
 * by NumberDisplay.digitHeight instead of a width. Page one shows the time; page two shows both
 * press counts and the current and total scores.
 */
public class MultiplayerResultScreen extends Screen {
	
	/**
	 * Starts true and is set false at the end of layoutScores' body, so the layout is built once
	 * and rebuilt only after something sets the flag back to true.
	 */
	public static boolean layoutPending = true;
	
	public static Button retryButton = new Button();
	public static Button menuButton = new Button();
	public static Button nextButton = new Button();
	public static Button prevButton = new Button();
	/**
	 * Read only by present to pick the first-page header: 1 selects firstPageHeader and any other
	 * value selects the alternate.
	 */
	public static int resultCode = 99;
	/**
	 * Each NumberDisplay holds one character, and the six player displays spell the time from top
	 * to bottom.
	 */
	public static NumberDisplay playerHundreds 		= new NumberDisplay();
	public static NumberDisplay playerTens 			= new NumberDisplay();
	public static NumberDisplay playerUnits 		= new NumberDisplay();
	public static NumberDisplay playerDot 			= new NumberDisplay();
	public static NumberDisplay playerTenths 		= new NumberDisplay();
	public static NumberDisplay playerHundredths 	= new NumberDisplay();
	
	
	public static NumberDisplay totalTens 			= new NumberDisplay();
	public static NumberDisplay totalUnits 			= new NumberDisplay();
	public static NumberDisplay totalDot 			= new NumberDisplay();
	public static NumberDisplay totalTenths 		= new NumberDisplay();
	public static NumberDisplay totalHundredths 	= new NumberDisplay();
	
	public static NumberDisplay currentTens 		= new NumberDisplay();
	public static NumberDisplay currentUnits 		= new NumberDisplay();
	public static NumberDisplay currentDot 			= new NumberDisplay();
	public static NumberDisplay currentTenths 		= new NumberDisplay();
	public static NumberDisplay currentHundredths 	= new NumberDisplay();
	
	/**
	 * The best and worst triples show MultiplayerScreen2.p1Presses and p2Presses respectively.
	 */
	public static NumberDisplay bestHundreds 		= new NumberDisplay();
	public static NumberDisplay bestTens 			= new NumberDisplay();
	public static NumberDisplay bestUnits 			= new NumberDisplay();
	
	public static NumberDisplay worstHundreds 		= new NumberDisplay();
	public static NumberDisplay worstTens 		= new NumberDisplay();
	public static NumberDisplay worstUnits 		= new NumberDisplay();
	
	/**
	 * Read only by layoutScores, which splits each value into two integer digits and two decimal
	 * digits.
	 */
	public static double currentScore = 0.0;
	public static double totalScore = 0.0;
	
	
	/**
	 * Static, so the page being shown is kept when a new instance of this screen is made.
	 */
	public static boolean onFirstPage = true;
	/**
	 * Final and computed when the class loads, so GameConfig.screenHeight must be set before this
	 * class is first used.
	 */
	public static final double digitSize = GameConfig.screenHeight * 0.041666667 * 0.90;
	/**
	 * Scratch values shared by every digit group in layoutScores: textWidth is the height the
	 * group's row spans, and textY is the y of its first display.
	 */
	public static double textWidth = Double.NaN;
	public static int textY = 0;
	
	/**
	 * While this is false, every update calls loadResources before it handles touches.
	 */
	boolean initialized = false;
	int wholePart = 0;

	/**
	 * Scratch digits reused by each group in layoutScores. What each one holds changes from group
	 * to group, as the comments there note.
	 */
	int hundreds 	= 0;
	int tens 		= 0;
	int units 		= 0;
	int tenths 	= 0;
	int hundredths = 0;
	
	public MultiplayerResultScreen(Game game) {
		super(game);
	}


	public static void reset() {
	}
	

	
	/**
	 * Behaves like Screen's default: it hands back to the platform's back action through
	 * Game.goBack.
	 */
	@Override
	public void onBackPressed() {
		game.goBack();
	}

	
	@Override
	public void update(float deltaTime) {
		// Runs every frame, but the static layoutPending flag makes the layout happen only once
		// until it is set back to true.
		layoutScores();
		Graphics graphics = game.getGraphics();
		
		if(!initialized){
			// Everything inside this block runs before the first touch events are handled.
			GameConfig.roundState = 35;
			loadResources(graphics);
		}
		
		// getTouchEvents hands over a copy and flushEvents then empties the buffer, so a touch is
		// handled in only one frame.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().flushEvents();
		int length = touchEvents.size();
		for (int i = 0; i < length; i++) {
			TouchEvent e = touchEvents.get(i);
			handleTouch(e);
		}
	}
	
	/**
	 * Clears MultiplayerScreen2 flags on every call. Images load only while retryButton is not
	 * loaded, and sizes must be set before loadImages because they scale the images.
	 */
	public void loadResources(Graphics graphics){
		MultiplayerScreen2.initialized = false;
		MultiplayerScreen2.countdown.active = false;
		if(!retryButton.loaded){
			// Both the widths and the heights are fractions of the screen width only.
			retryButton.setSize((int)(GameConfig.screenWidth * 0.171875), (int)(GameConfig.screenWidth * 0.171875));
			menuButton.setSize((int)(GameConfig.screenWidth * 0.171875), (int)(GameConfig.screenWidth * 0.171875));
			nextButton.setSize((int)(GameConfig.screenWidth * 0.165625), (int)(GameConfig.screenWidth * 0.325));
			prevButton.setSize((int)(GameConfig.screenWidth * 0.165625), (int)(GameConfig.screenWidth * 0.325));
			

			nextButton.loadImages(graphics, "multiplayer/buttons/buttonNextU.png", "multiplayer/buttons/buttonNextU.png");
			prevButton.loadImages(graphics, "multiplayer/buttons/buttonPrevU.png", "multiplayer/buttons/buttonPrevU.png");
			menuButton.loadImages(graphics, "multiplayer/buttons/buttonMenuU.png", "multiplayer/buttons/buttonMenuD.png");
			retryButton.loadImages(graphics, "multiplayer/buttons/buttonRetryU.png", "multiplayer/buttons/buttonRetryD.png");
			menuButton.setPositionX((int)(GameConfig.screenWidth * 0.19375));
			retryButton.setPositionX((int)(GameConfig.screenWidth * 0.19375));
			nextButton.setPositionX((int)(GameConfig.screenWidth * 0.19375 + GameConfig.screenWidth * 0.00625));
			prevButton.setPositionX((int)(GameConfig.screenWidth * 0.19375 + GameConfig.screenWidth * 0.00625));

			// Next and prev share one spot centred vertically. Menu sits directly above it and
			// retry directly below.
			nextButton.setPositionY(GameConfig.screenHeight/2 - nextButton.height/ 2);
			prevButton.setPositionY(GameConfig.screenHeight/2 - nextButton.height/ 2);
			// These positions read nextButton's positionY and height, so the setSize and
			// setPositionY calls above must run first.
			menuButton.setPositionY((int)(nextButton.positionY - menuButton.height));
			retryButton.setPositionY((int)(nextButton.positionY + nextButton.height));
		

			playerHundreds.setDigitSize(GameConfig.screenHeight * 0.041666667* 0.9, GameConfig.screenHeight * 0.035416667* 0.9);
			playerHundreds.loadDigits(graphics, "alpha/a");
		}
	}

	public void handleTouch(TouchEvent e) {

			if (menuButton.wasReleased(e)) {

				// every 10 screen changes, run the interval action once it is ready
				int screenChanges = game.getScreenChangeCount();
				screenChanges++;
				// The count reaching 11 triggers the ad branch. If an ad is ready it is shown and
				// the count restarts at 0. If none is ready the count is not stored, so a stored
				// 10 stays 10 and the next change tries again.
				if (screenChanges > 10){
					if (game.isAdReady()){
						game.showAd();
						game.setScreenChangeCount(0);
					}
				}else game.setScreenChangeCount(screenChanges);
				// setScreen pauses and disposes this screen, then runs the new screen's first
				// update straight away.
				game.setScreen(new MenuScreen(game));
			}
			if (retryButton.wasReleased(e)) {
				// These are static fields of MultiplayerScreen2. They are cleared before the new
				// instance is built, so the next round starts with zero score and time and with
				// finished and initialized false.
				MultiplayerScreen2.score = 0;
				MultiplayerScreen2.finished = false;
				MultiplayerScreen2.initialized = false;
				MultiplayerScreen2.elapsedSeconds = 0;
				int screenChanges = game.getScreenChangeCount();
				screenChanges++;
				// Uses the same counting and ad rule as the menu button.
				if (screenChanges > 10){
					if (game.isAdReady()){
						game.showAd();
						game.setScreenChangeCount(0);
					}
				}else game.setScreenChangeCount(screenChanges);
				game.setScreen(new MultiplayerScreen2(game));
			}
			// Next and prev overlap, so the page flag decides which release counts, matching the
			// one paint draws. nextButton.wasReleased is always evaluated first and updates its
			// pressed state.
			if(nextButton.wasReleased(e) && onFirstPage){
				onFirstPage = false;
			}else if(prevButton.wasReleased(e) && !onFirstPage){
				onFirstPage = true;
			}
	}
	
	/**
	 * Also resets MultiplayerScreen2's start flags while the layout is pending.
	 */
	public void layoutScores(){
		// Later set to the x of the press-count column shared by best and worst.
		int place = 0;
		// Everything inside, including the MultiplayerScreen2 resets, runs only on the first call
		// after layoutPending becomes true.
		if(layoutPending){
			
			
			// update calls this method before loadResources, so on the first frame this call
			// precedes the one there and every origin below that reads NumberDisplay.digitHeight.
			playerHundreds.setDigitSize(GameConfig.screenHeight * 0.041666667* 0.9, GameConfig.screenHeight * 0.035416667* 0.9);
			MultiplayerScreen2.ready = false;
			MultiplayerScreen2.readyCalled = false;
			MultiplayerScreen2.goCalled = false;
			MultiplayerScreen2.raceStarted = false;
			MultiplayerScreen2.initialized = false;
			
			// Same split as the single-player time. 123.45 gives 1, 2, 3, then 45 after
			// truncation, so tenths 4 and hundredths 5.
			wholePart = (int)MultiplayerScreen2.elapsedSeconds;

			// For example, 7.5 seconds gives wholePart 7, so hundreds 0, tens 0 and units 7. 1234
			// gives hundreds 12, which is shown as a two-character string.
			hundreds = wholePart / 100;
			
			tens = (wholePart - hundreds * 100) / 10;
			
			 units = wholePart % 10;
	

		// The row spans 5.5, 4.5 or 3.5 digit heights. Hidden leading digits sit before textY, and
		// the offset differs per branch so the visible digits land in place.
		playerHundreds.visible 		= false;
		playerTens.visible 			= false;
		if (hundreds > 0){
			// Worked example with a screen height of 480: digitSize is about 18.0, textWidth is 99
			// and textY = 240 − 49.5 − 5.994 + 10.8 ≈ 195.
			textWidth = (digitSize * 5.5d);
			textY = (int) (((GameConfig.screenHeight / 2) - (textWidth/2.0)) - (digitSize * 0.333d) + (digitSize * 0.6d));
			playerHundreds.visible 		= true;
			playerTens.visible 			= true;
		}else if (tens > 0){
			textWidth = (digitSize * 4.5d);
			textY = (int) (((GameConfig.screenHeight / 2) - (textWidth/2.0)) - (digitSize * 0.333d) - (digitSize * 0.3d));
			playerTens.visible 			= true;
		}else{
			textWidth = (digitSize * 3.5d);
			textY = (int) (((GameConfig.screenHeight / 2) - (textWidth/2.0)) - (digitSize * 0.333d) - (digitSize * 1.1d));
		}
			playerHundreds.setText(""+hundreds);
			playerTens.setText(""+tens);
			playerUnits.setText(""+units);
			playerDot.setText(".");
			// The fraction is scaled to hundredths and truncated, not rounded, so 7.456 shows
			// 7.45. The 1e-9 nudge stops a time like 0.29, whose fraction times 100 is
			// 28.999999999999996 in double, from truncating to 28.
			wholePart = (int)((MultiplayerScreen2.elapsedSeconds - wholePart) * 100.0 + 1e-9);
			tenths = wholePart / 10;
			hundredths = wholePart % 10;
			playerTenths.setText(""+tenths);
			playerHundredths.setText(""+hundredths);
			// Player digits share one column x. Each digit steps down by digitHeight, and the dot
			// takes half a step.
			int place2 = (int)(GameConfig.screenWidth * 0.465625 + digitSize * 0.4d);
			playerHundreds.setOrigin(place2, textY);
			playerTens.setOrigin(place2, textY + NumberDisplay.digitHeight);
			playerUnits.setOrigin(place2, textY + NumberDisplay.digitHeight*2);
			playerDot.setOrigin(place2, textY + NumberDisplay.digitHeight*2.5);
			playerTenths.setOrigin(place2, textY + NumberDisplay.digitHeight*3.5);
			playerHundredths.setOrigin(place2, textY + NumberDisplay.digitHeight*4.5);
			
			
			// Both press counts use this column. Only their y centres differ, at 2/3 and 1/3 of
			// the height.
			place = (int)(GameConfig.screenWidth * 0.553125);
			
			
			// A whole count, so it has no dot or decimals. Example: 47 presses shows "47" with
			// hundreds hidden.
			wholePart = MultiplayerScreen2.p1Presses;
			hundreds = wholePart / 100;
			
			tens = (wholePart - hundreds * 100) / 10;
			
			units = wholePart % 10;
	

		bestHundreds.visible 		= false;
		bestTens.visible 			= false;
		if (hundreds > 0){
			textWidth = (digitSize * 3.0d);
			textY = (int) (((GameConfig.screenHeight * 0.666666667) - (textWidth/2.0)) + (digitSize * 0.2d) + (digitSize * 0.6d));
			bestHundreds.visible 		= true;
			bestTens.visible 			= true;
		}else if (tens > 0){
			textWidth = (digitSize * 2.0d);
			// For example, 47 presses on a 480-pixel height takes this branch: textWidth is 36 and
			// textY = 320 − 18 + 3.6 − 5.4 ≈ 300.
			textY = (int) (((GameConfig.screenHeight * 0.666666667) - (textWidth/2.0)) + (digitSize * 0.2d) - (digitSize * 0.3d));
			bestTens.visible 			= true;
		}else{
			textWidth = (digitSize * 1.0d);
			textY = (int) (((GameConfig.screenHeight * 0.666666667) - (textWidth/2.0)) + (digitSize * 0.2d) - (digitSize * 1.1d));
		}
			bestHundreds.setText(""+hundreds);
			bestTens.setText(""+tens);
			bestUnits.setText(""+units);
			// All three displays get an origin whether or not they are visible, so a hidden
			// hundreds display still takes the slot at textY.
			bestHundreds.setOrigin(place, textY);
			bestTens.setOrigin(place, textY + NumberDisplay.digitHeight);
			bestUnits.setOrigin(place,textY + NumberDisplay.digitHeight * 2);
			
			
			
			// worst player
			wholePart = MultiplayerScreen2.p2Presses;
			hundreds = wholePart / 100;
			
			tens = (wholePart - hundreds * 100) / 10;
			
			units = wholePart % 10;
	

		worstHundreds.visible 		= false;
		worstTens.visible 			= false;
		if (hundreds > 0){
			textWidth = (digitSize * 3.0d);
			// Uses the same layout as p1's count, but centred near a third of the height, with a
			// −0.5 digit offset instead of +0.2.
			textY = (int) (((GameConfig.screenHeight * 0.333333333) - (textWidth/2.0)) - (digitSize * 0.5d) + (digitSize * 0.6d));
			worstHundreds.visible 		= true;
			worstTens.visible 			= true;
		}else if (tens > 0){
			textWidth = (digitSize * 2.0d);
			textY = (int) (((GameConfig.screenHeight * 0.333333333) - (textWidth/2.0)) - (digitSize * 0.5d) - (digitSize * 0.3d));
			worstTens.visible 			= true;
		}else{
			textWidth = (digitSize * 1.0d);
			textY = (int) (((GameConfig.screenHeight * 0.333333333) - (textWidth/2.0)) - (digitSize * 0.5d) - (digitSize * 1.1d));
		}
			worstHundreds.setText(""+hundreds);
			worstTens.setText(""+tens);
			worstUnits.setText(""+units);
			worstHundreds.setOrigin(place, textY);
			worstTens.setOrigin(place, textY + NumberDisplay.digitHeight);
			worstUnits.setOrigin(place,textY + NumberDisplay.digitHeight * 2);
			
			
			// Two integer digits only. Here hundreds and tens hold the tens and units digits, and
			// units and tenths hold the two decimals. Example: 37.25 shows "37.25". 100 or more
			// gives a two-character first string.
			wholePart = (int) (totalScore);
			hundreds = wholePart / 10;
			tens = wholePart % 10;
			totalTens.visible 		= false;
			// This branch hides only the leading tens display when it is zero. The visible rows
			// span 4.5 or 3.5 digit heights.
			if (hundreds > 0){
				textWidth = (digitSize * 4.5d);
				textY = (int) (((GameConfig.screenHeight * 0.666666667) - (textWidth/2.0)) + (digitSize * 1) + (digitSize * 0.6d));
				totalTens.visible 			= true;
			}else{
				textWidth = (digitSize * 3.5d);
				textY = (int) (((GameConfig.screenHeight * 0.666666667) - (textWidth/2.0)) + (digitSize * 1)  - (digitSize * 0.3d));
				totalUnits.visible 			= true;
			}
			totalTens.setText(""+hundreds);
			totalUnits.setText(""+tens);
			totalDot.setText(".");
			// Uses the same truncating hundredths split and 1e-9 nudge as the time, with units and
			// tenths holding the two decimals. For example, 37.25 gives 25, so 2 and 5.
			wholePart = (int)(((totalScore) - wholePart) * 100.0 + 1e-9);
			units = wholePart / 10;
			tenths = wholePart % 10;
			totalTenths.setText(""+units);
			totalHundredths.setText(""+tenths);
			// Total and current share this column. Total is centred near 2/3 of the height and
			// current near 1/3.
			int place3 = (int)(GameConfig.screenWidth * 0.4);
			totalTens.setOrigin(place3, textY);
			totalUnits.setOrigin(place3, textY + NumberDisplay.digitHeight);
			totalDot.setOrigin(place3, textY + NumberDisplay.digitHeight*1.5);
			totalTenths.setOrigin(place3, textY + NumberDisplay.digitHeight*2.5);
			totalHundredths.setOrigin(place3, textY + NumberDisplay.digitHeight*3.5);
			
			// Same two-digit split as totalScore. For example, 8.5 shows "8.50" with the tens
			// display hidden.
			wholePart = (int) (currentScore);
			hundreds = wholePart / 10;
			tens = wholePart % 10;
			currentTens.visible 		= false;
			if (hundreds > 0){
				textWidth = (digitSize * 4.5d);
				// Unlike total, there is no whole-digitSize term here, so the row sits one digit
				// height higher relative to its centre.
				textY = (int) (((GameConfig.screenHeight * 0.333333333) - (textWidth/2.0)) + (digitSize * 0.6d));
				currentTens.visible 		= true;
			}else{
				textWidth = (digitSize * 3.5d);
				textY = (int) (((GameConfig.screenHeight * 0.333333333) - (textWidth/2.0)) - (digitSize * 0.3d));
				currentUnits.visible 			= true;
			}
			currentTens.setText(""+hundreds);
			currentUnits.setText(""+tens);
			currentDot.setText(".");
			wholePart = (int)(((currentScore) - wholePart) * 100.0 + 1e-9);
			units = wholePart / 10;
			tenths = wholePart % 10;
			currentTenths.setText(""+units);
			currentHundredths.setText(""+tenths);
			currentTens.setOrigin(place3, textY);
			currentUnits.setOrigin(place3, textY + NumberDisplay.digitHeight);
			currentDot.setOrigin(place3, textY + NumberDisplay.digitHeight*1.5);
			currentTenths.setOrigin(place3, textY + NumberDisplay.digitHeight*2.5);
			currentHundredths.setOrigin(place3, textY + NumberDisplay.digitHeight*3.5);
			
			// This is cleared last, so if anything above throws, the next update repeats the whole
			// layout.
			layoutPending = false;
		}
	}
	
	
	@Override
	public void present(float deltaTime) {
		Graphics graphics = game.getGraphics();
		// The frame is drawn first, then the page content, and the buttons last so they are drawn
		// over it.
		graphics.drawImage(ImageAssets.verticalFrame, GameConfig.screenWidth/2 - ImageAssets.verticalFrame.getWidth()/2, GameConfig.screenHeight/2 - ImageAssets.verticalFrame.getHeight()/2);
		// Menu and retry are drawn on both pages. Next shows only on page one and prev only on
		// page two.
		if(onFirstPage){
			if(resultCode == 1){
				graphics.drawImage(ImageAssets.firstPageHeader, GameConfig.screenWidth/2 - ImageAssets.firstPageHeader.getWidth()/2 , 0);
			}else{
				graphics.drawImage(ImageAssets.firstPageHeaderAlt, GameConfig.screenWidth/2 - ImageAssets.firstPageHeader.getWidth()/2, 0);
			}
			
			playerHundreds.draw(graphics);
			playerTens.draw(graphics);
			playerUnits.draw(graphics);
			playerDot.draw(graphics);
			playerTenths.draw(graphics);
			playerHundredths.draw(graphics);
			nextButton.draw(graphics);
		}
		else{
			// drawImageAt takes a double x. This header is shifted right by digitSize from the
			// first page's centred x.
			graphics.drawImageAt(ImageAssets.secondPageHeader, (GameConfig.screenWidth/2 - ImageAssets.firstPageHeader.getWidth()/2) + digitSize, 0);
			bestHundreds.draw(graphics);
			bestTens.draw(graphics);
			bestUnits.draw(graphics);
			
			worstHundreds.draw(graphics);
			worstTens.draw(graphics);
			worstUnits.draw(graphics);
			
			totalTens.draw(graphics);
			totalUnits.draw(graphics);
			totalDot.draw(graphics);
			totalTenths.draw(graphics);
			totalHundredths.draw(graphics);
			
			currentTens.draw(graphics);
			currentUnits.draw(graphics);
			currentDot.draw(graphics);
			currentTenths.draw(graphics);
			currentHundredths.draw(graphics);
			
			prevButton.draw(graphics);
		}
		menuButton.draw(graphics);
		retryButton.draw(graphics);
		
	}
	
	@Override
	public void pause() {
		
	}

	
	@Override
	public void resume() {
		
	}

	
	
}
