/*
 * Runs a single-player arm-wrestling match whose pace is picked from three difficulty buttons.
 * update lays out the buttons and both wrestler views once, turns taps into score, subtracts the
 * gauge's drain, and maps score+400 through getFrameIndex to one arm frame that both wrestler
 * views share. present draws the menu, the help image or the match. Play moves through three
 * stages held in static flags: menu (started false), waiting for a go tap (started true, running
 * false), and the live match (both true). When strength reaches 0 or 800, the tap count, elapsed
 * time and outcome are copied into ResultScreen statics and that screen takes over.
 */
package com.norvavo.armwrestling;

import android.util.Log;

import java.util.List;
import java.util.Random;

import game.framework.Game;
import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Screen;
import game.framework.TouchEvent;

public class DifficultySelectScreen extends Screen {
	
	/**
	 * Both are set from System.nanoTime(): the start on the go tap and the end when the match
	 * finishes. Their difference gives elapsedSeconds.
	 */
	public static long startTimeNanos;
	public static long endTimeNanos;
	
	/**
	 * Passed to LeftGuyView.load when the wrestler views are first set up.
	 */
	public static final int LEFT_GUY_TYPE = 2;
	
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;

	/**
	 * Evaluated once, when the class is initialized, so GameConfig.screenHeight must already hold
	 * the real height by then. For an 800-pixel height it is 593.
	 */
	public static int buttonRowY = (int)(GameConfig.screenHeight*0.741666667);

	public static Button easyButton = new Button();
	public static Button mediumButton = new Button();
	public static Button hardButton = new Button();
	public static Button helpButton = new Button();
	public static Button backButton = new Button();
	
	public static int difficultyCount = 4;
	
	/**
	 * Net score: taps add 50 or 20, the gauge subtracts from it each live update, and
	 * getFrameIndex adds 400 to get the strength.
	 */
	public static int score = 0;
	
	public static int bonusCount = 0;

	/**
	 * After each update this holds the arm frame 0 to 8 returned by getFrameIndex, not only one of
	 * the two STATE constants.
	 */
	public static int stateCode = STATE_IDLE;
	public static int strength = 0;

	/**
	 * These flags are static, so the reset and layout block in update runs only while initialized
	 * is false, and nothing in this class sets it back to false. finished is set by getFrameIndex
	 * at strength 0 or 800.
	 */
	public static boolean initialized = false;
	public static boolean finished = false;

	public static double elapsedSeconds = 0.0;

	/**
	 * Counts scored taps only; the first tap of a match only records a position.
	 */
	public static int pressCount = 0;
	public static int roundCount = 0;
	
	/**
	 * While true, the menu buttons are hidden, the help image is drawn, and the back button closes
	 * help instead of leaving the screen.
	 */
	public static boolean helpShown = false;

	/**
	 * started is set by a difficulty button; running is set by the next tap, which also starts the
	 * clock and sets the gauge value.
	 */
	public static boolean started = false;
	public static boolean running = false;

	/**
	 * 0, 1 or 2 for the easy, medium and hard buttons; it picks the FrameTimer value 15, 40 or 50
	 * when the match starts.
	 */
	public static int selectedDifficulty = 0;

	/**
	 * Position of the previous tap. Both nonzero means one exists, so the first tap after go only
	 * seeds them.
	 */
	public int lastX, lastY;
	Random random = new Random();
	int lastTick = 0;
	int pendingCount = 0;

	/**
	 * Polled once per live update; the value returned is subtracted from score.
	 */
	FrameTimer powerGauge = new FrameTimer();
	
	public static void clearState() {
	}

	public DifficultySelectScreen(Game game) {
		super(game);
	}

	/**
	 * Absolute difference of two coordinates. For example, distance(10, 4) takes the else branch
	 * and returns 6.
	 */
	public int distance(int a, int b) {
		if (b - a >= 0) {
			return b - a;
		}
		else {
			return a - b;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		game.goBack();
	}

	@Override
	public void update(float deltaTime) {
		GameConfig.roundState = 70;
		Graphics graphics = game.getGraphics();

		// Resets the counters, strength and the finished flag, but leaves score, started, running
		// and selectedDifficulty as they are.
		if (!initialized) {
			ResultScreen.layoutPending = true;
			stateCode = 0;
			pressCount = 0;
			roundCount = 0;
			strength = 0;
			finished = false;
			
			helpShown = false;
			
			// LAYOUT SETUP!!!!!!!!!
			if (!easyButton.loaded) {
				// Runs only while easyButton.loaded is false. On a 480x800 screen each button is
				// 225x103 and spacing is 15, so the block is 5*103+4*15 = 575 tall. The first top
				// is 400-287 = 113, and the rest follow every buttonGap of 130 pixels: 243, 373,
				// 503 and 633.
				int buttonGap = (int)(GameConfig.screenHeight*0.1625);

				easyButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));
				mediumButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));
				hardButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));
				helpButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));
				backButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));

				int spacing = (int)(GameConfig.screenHeight * 0.01875);
				int buttonBlockHeight = 5*easyButton.height + 4*spacing;
				easyButton.setPositionY(GameConfig.screenHeight/2 - buttonBlockHeight/2);
				mediumButton.setPositionY((int)(easyButton.positionY + buttonGap));
				hardButton.setPositionY((int)(mediumButton.positionY + buttonGap));
				helpButton.setPositionY((int)(hardButton.positionY + buttonGap));
				backButton.setPositionY((int)(helpButton.positionY + buttonGap));
				// Every button shares easyButton's x, centred horizontally: 240-112 = 128 on a
				// 480-wide screen.
				easyButton.setPositionX(GameConfig.screenWidth/2 - easyButton.width/2);
				mediumButton.positionX = easyButton.positionX;
				hardButton.positionX = easyButton.positionX;
				helpButton.positionX = easyButton.positionX;
				backButton.positionX = easyButton.positionX;

				easyButton.loadImages(graphics, "mainMenu/buttonEasy.png", "mainMenu/buttonEasyD.png");
				mediumButton.loadImages(graphics, "mainMenu/buttonMedium.png", "mainMenu/buttonMediumD.png");
				hardButton.loadImages(graphics, "mainMenu/buttonHard.png", "mainMenu/buttonHardD.png");
				helpButton.loadImages(graphics, "mainMenu/buttonHelp.png", "mainMenu/buttonHelpD.png");
				backButton.loadImages(graphics, "mainMenu/buttonBack.png", "mainMenu/buttonBackD.png");
			}
			
			game.finishLoading();
			
			// The wrestler sizes and offsets below apply only when RightGuyView.imagesLoaded is
			// false at this point.
			if (!RightGuyView.imagesLoaded) {
				RightGuyView.setTorsoSize(GameConfig.screenWidth*0.5, GameConfig.screenWidth*0.328125);
				RightGuyView.setTorsoX(GameConfig.screenWidth*0.715625);
				RightGuyView.setOffsetY(GameConfig.screenHeight*0.56875);
				RightGuyView.loadImages(graphics, "rightGuy/bodyAndLeftArm.png");

				LeftGuyView.setBodySizeD(GameConfig.screenWidth*0.3875, GameConfig.screenWidth*0.309375);
				LeftGuyView.setBodyX(-GameConfig.screenWidth*0.225);
				LeftGuyView.setBodyY(GameConfig.screenHeight*0.56875);

				LeftGuyView.load(graphics, LEFT_GUY_TYPE);
				
			}


			initialized = true;
		}

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().flushEvents();
		int len = touchEvents.size();

		TouchEvent touch = null;

		for (int i = 0; i < len; i++) {
			try {
				touch = touchEvents.get(i);

				// During the match, a tap scores 50 if it lands within 0.25 scaled units of the
				// previous tap on both axes, and 20 otherwise; either way it becomes the new
				// reference point. This check comes before the go check below, so the tap that
				// sets running is not scored.
				if (touch.type == TouchEvent.TOUCH_UP && started && running) {
					if (lastX != 0 && lastY != 0) {
						boolean good = (scaledDistance(touch.x, lastX) < 0.25F && scaledDistance(touch.y, lastY) < 0.25F);
						
						if (good) {
							Log.d("OK", " ");
							lastX = touch.x;
							lastY = touch.y;
							score += 50;
							pressCount++;
						}
						else {
							Log.d("Foul", " ");
							lastX = touch.x;
							lastY = touch.y;
							score += 20;
							pressCount++;
						}
					}
					else {
						Log.d("start ", " ");
						lastX = touch.x;
						lastY = touch.y;
					}
				}

				// The first tap after a difficulty is chosen starts the match: it plays the go
				// sound, stamps the start time and gives FrameTimer that difficulty's value.
				if (touch.type == TouchEvent.TOUCH_UP && started && !running) {
					ImageAssets.goSound.play(1.0f);
					startTimeNanos = System.nanoTime();
					running = true;
					
					if (selectedDifficulty == 0) {
						FrameTimer.setValue(15.0f);
						FrameTimer.reset();
					}
					if (selectedDifficulty == 1) {
						FrameTimer.setValue(40.0f);
						FrameTimer.reset();
					}
					if (selectedDifficulty == 2) {
						FrameTimer.setValue(50.0f);
						FrameTimer.reset();
					}
					
				}

				// The button checks follow the tap checks, so the release that sets started only
				// enters the go stage; play begins on the next tap.
				if (easyButton.wasReleased(touch) && !started) {
					started = true;
					running = false;
					selectedDifficulty = 0;
				}
				
				if (mediumButton.wasReleased(touch) && !started) {
					started = true;
					running = false;
					selectedDifficulty = 1;
				}
				
				if (hardButton.wasReleased(touch) && !started) {
					started = true;
					running = false;
					selectedDifficulty = 2;
				}
				
				// Each help release loads the help texture at full screen width, with a height of
				// 0.84 of the width.
				if (helpButton.wasReleased(touch) && !started) {
					ImageAssets.helpImage = graphics.loadTexture("mainMenu/practiceHelp.png", PixelFormat.ARGB4444, GameConfig.screenWidth, (int)(GameConfig.screenWidth*0.84083045));
					helpShown = true;
				}

				// Back closes help if it is open; otherwise it hides all five buttons and switches
				// to MenuScreen.
				if (backButton.wasReleased(touch) && !started) {
					if (!helpShown) {
						easyButton.visible = false;
						mediumButton.visible = false;
						hardButton.visible = false;
						helpButton.visible = false;
						backButton.visible = false;
						game.setScreen(new MenuScreen(game));
					}
					else {
						helpShown = false;
					}
				}
			} catch (IndexOutOfBoundsException e) {
				// If reading an event fails, the touch last read is turned into an off-screen down
				// event, and the rest of this update, including the frame and finish checks, is
				// skipped.
				touch.type = TouchEvent.TOUCH_DOWN;
				touch.x = -1000;
				touch.y = -1000;
				return;
			}
		}

		
		// The gauge drains score only while a match is live and not yet finished.
		if (started && running && !finished) {
			score -= powerGauge.poll();
		}
		// This runs on every update, even in the menu, where a score of 0 gives strength 400 and
		// frame 4.
		stateCode = getFrameIndex();
		RightGuyView.setArmIndex(stateCode);
		LeftGuyView.setArmFrame(stateCode);

		if (finished) {

			endTimeNanos = System.nanoTime();

			// Nanosecond difference converted to seconds: 2,500,000,000 ns gives 2.5.
			elapsedSeconds = endTimeNanos - startTimeNanos;
			elapsedSeconds = elapsedSeconds / 1000000000;

			// ResultScreen receives the tap count as its total. Result 1 means strength reached
			// 800 or more; otherwise it is 2, because the strength fell to 0.
			ResultScreen.totalScore = pressCount;
			ResultScreen.elapsedSeconds = elapsedSeconds;
			
			if (strength >= 800) {
				ResultScreen.result = 1;
			}
			else {
				ResultScreen.result = 2;
			}
			
			game.setScreen(new ResultScreen(game));
		}
	}

	/**
	 * Divides the pixel distance by GameConfig.scaleY, so the 0.25 limit in update is measured in
	 * scaled units rather than raw pixels.
	 */
	public float scaledDistance(int a, int b) {
		return distance(a, b) / GameConfig.scaleY;
	}

	@Override
	public void present(float deltaTime) {
		Graphics graphics = game.getGraphics();
		// The sky is centred on the screen and drawn first, behind everything else.
		graphics.drawImage(ImageAssets.skyImage, GameConfig.screenWidth / 2 - ImageAssets.skyImage.getWidth() / 2, GameConfig.screenHeight/2 - ImageAssets.skyImage.getHeight() / 2);
		
		if (started) {
			RightGuyView.draw(graphics);
			LeftGuyView.draw(graphics);
			// Three copies of the overlay are drawn over the wrestlers at fixed fractions of the
			// screen size.
			graphics.drawImage(ImageAssets.overlay, GameConfig.screenWidth / 2 - ImageAssets.overlay.getWidth() / 2, buttonRowY);
			graphics.drawImage(ImageAssets.overlay, (int)(GameConfig.screenWidth*-0.484375), (int)(GameConfig.screenHeight*0.7875));
			graphics.drawImage(ImageAssets.overlay, (int)(GameConfig.screenWidth*0.8), (int)(buttonRowY + ImageAssets.overlay.getHeight()*0.054545455));
		}
		if (!started) {
			if (!helpShown) {
				easyButton.draw(graphics);
				mediumButton.draw(graphics);
				hardButton.draw(graphics);
				helpButton.draw(graphics);
			}
			else {
				// The help image is centred vertically on half of the back button's top y, so it
				// sits above that button.
				graphics.drawImageAt(ImageAssets.helpImage, 0.0, backButton.positionY/2.0 - ImageAssets.helpImage.getHeight()/2);
			}
			backButton.draw(graphics);
		}

		// In the go stage, the start prompt is drawn across the middle of the screen, over the
		// wrestlers.
		if (started && !running) {
			graphics.drawImage(ImageAssets.startPrompt, 0, GameConfig.screenHeight/2 - ImageAssets.startPrompt.getHeight() / 2);
		}
	}

	@Override
	public void pause() {
		
	}

	// Maps the current strength to an arm frame (0-8); reaching 0 or 800 ends the match.
	public int getFrameIndex() {
		
		// Strength is score offset by 400, so a fresh match sits at frame 4. For example, a score
		// of -150 gives 250 and frame 2, and a score of 400 gives 800, frame 8, and ends the
		// match.
		strength = score + 400;

		int chance = 0;
		int result = 1;
		
		if (strength > 0) {
			if (strength > 0 && strength <= 175) {
				result = 1;
			}
			else if (strength > 175 && strength <= 200) {
				// In each narrow band between steady ranges, nextInt(20) equals 9 one time in 20
				// and keeps the lower frame; otherwise the higher frame shows, so the arm flickers
				// near a boundary.
				chance = random.nextInt(20);
				if (chance == 9) {
					result = 1;
				}
				else {
					result = 2;
				}
			}
			else if (strength > 200 && strength <= 275) {
				result = 2;
			}
			
			else if (strength > 275 && strength <= 300) {
				chance = random.nextInt(20);
				if (chance == 9) {
					result = 2;
				}
				else {
					result = 3;
				}
			}
			
			else if (strength > 300 && strength <= 375) {
				result = 3;
			}
			
			else if (strength > 375 && strength <= 399) {
				// This band is only 376 to 399 wide, because 400 starts the frame-4 range.
				chance = random.nextInt(20);
				if (chance == 9) {
					result = 3;
				}
				else {
					result = 4;
				}
			}
			
			else if (strength >= 400 && strength <= 475) {
				result = 4;
			}
			
			else if (strength > 475 && strength <= 500) {
				chance = random.nextInt(20);
				if (chance == 9) {
					result = 4;
				}
				else {
					result = 5;
				}
			}
			
			else if (strength > 500 && strength <= 575) {
				result = 5;
			}
			
			else if (strength > 575 && strength <= 600) {
				chance = random.nextInt(20);
				if (chance == 9) {
					result = 5;
				}
				else {
					result = 6;
				}
			}
			
			else if (strength > 600 && strength <= 675) {
				result = 6;
			}
			
			else if (strength > 675 && strength <= 700) {
				chance = random.nextInt(20);
				
				if (chance == 9) {
					result = 6;
				}
				else {
					result = 7;
				}
			}
			
			else if (strength > 700 && strength <= 799) {
				result = 7;
			}
			else if (strength >= 800) {
				result = 8;
				finished = true;
			}
			else {
				result = 4;
			}
		}
		else {
			result = 0;
			// Any strength of 0 or below ends the match on frame 0, which update reports as result
			// 2.
			finished = true;
		}
		
		return result;
	}

	@Override
	public void resume() {
		
	}

}
