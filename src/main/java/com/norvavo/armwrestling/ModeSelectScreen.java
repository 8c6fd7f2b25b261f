/*
 * Runs a round-based single-player match: the start button begins at round 1, and the best button
 * starts at the round returned by game.getBestRound. Each round raises the FrameTimer value by
 * SPEED_FACTOR over BASE_POWER. Taps push the score up, and getFrameIndex turns score+400 into the
 * arm frame shown by both wrestler views. A win advances currentRound and saves it when it passes
 * the stored best. Either way, the tap count, time and outcome go into GameScreen statics and
 * GameScreen is shown. The static flags started and running separate the menu, the round-intro
 * stage and the live round.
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

public class ModeSelectScreen extends Screen {
	
	/**
	 * Stamped on the go tap and at the finish; their difference becomes elapsedSeconds.
	 */
	public static long startTimeNanos;
	public static long endTimeNanos;
	
	public static final int LEFT_GUY_TYPE = 2;
	
	/**
	 * The gauge value for a round is BASE_POWER + SPEED_FACTOR*currentRound: 11.5 for round 1 and
	 * 16.0 for round 4.
	 */
	public static final float SPEED_FACTOR = 1.5f;

	public static final float BASE_POWER = 10.0f;
	
	/**
	 * Set when the best button starts play; nothing in this class clears it.
	 */
	public static boolean bestScoreSelected = false;
	
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;

	public static Button startButton = new Button();
	public static Button bestButton = new Button();
	public static Button helpButton = new Button();
	public static Button backButton = new Button();
	
	public static int difficultyLevel = 4;
	
	/**
	 * Net score: taps add 50 or 20 and the gauge drains it; getFrameIndex adds 400 to get the
	 * strength.
	 */
	public static int score = 0;

	public static int scoreBonus = 0;

	/**
	 * Evaluated once at class initialization, so GameConfig.screenHeight must be set before this
	 * class is first used.
	 */
	public static int buttonRowY = (int)(GameConfig.screenHeight*0.741666667);

	/**
	 * After each update this holds the arm frame 0 to 8 from getFrameIndex.
	 */
	public static int stateCode = STATE_IDLE;
	public static int strength = 0;

	/**
	 * Static, so the reset and layout block in update runs only while this is false; nothing in
	 * this class sets it back.
	 */
	public static boolean initialized = false;
	public static boolean finished = false;

	public static double elapsedSeconds = 0.0;

	public static int pressCount = 0;
	public static int roundCount = 0;
	
	public static boolean helpShown = false;

	public static boolean started = false;
	public static boolean running = false;

	public static int selectedRound = 0;
	
	/**
	 * The round being played. It starts at 1 or at the saved best, and a win increments it before
	 * GameScreen is shown.
	 */
	public static int currentRound = 0;

	/**
	 * The previous tap's position. Zero in either coordinate means no previous tap, so the next
	 * tap only seeds them.
	 */
	public int lastX, lastY;
	Random random = new Random();
	int lastTick = 0;
	int pendingCount = 0;

	/**
	 * Polled once per live update; the result is subtracted from score.
	 */
	FrameTimer powerGauge = new FrameTimer();
	
	public static void clearState() {
	}
	
	/**
	 * Replaces ImageAssets.roundImage with a file named from currentRound, sized to 0.22 by 0.18
	 * of screen width; round 3 reads other/r3.png.
	 */
	public static void loadRoundImage(Graphics graphics) {
		ImageAssets.roundImage = graphics.loadTexture("other/r"+currentRound+".png", PixelFormat.ARGB4444, (int)(GameConfig.screenWidth*0.21875), (int)(GameConfig.screenWidth*0.178125));
	}

	public ModeSelectScreen(Game game) {
		super(game);
	}

	/**
	 * Absolute difference of two coordinates. For example, distance(3, 8) returns 5 and
	 * distance(8, 3) also returns 5.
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
		GameConfig.roundState = 20;
		Graphics graphics = game.getGraphics();

		// Resets the counters, strength and finished, and raises GameScreen.needsLayout; score,
		// started, running and currentRound are left as they are.
		if (!initialized) {
			GameScreen.needsLayout = true;
			stateCode = 0;
			pressCount = 0;
			roundCount = 0;
			strength = 0;
			finished = false;
			
			helpShown = false;

			// LAYOUT SETUP!!!!!!!!!
			if (!startButton.loaded) {
				// Runs only while startButton.loaded is false. On a 480x800 screen each button is
				// 225x103 and spacing is 15, so the block is 4*103+3*15 = 457 tall. The first top
				// is 400-228 = 172, and the others follow every 130 pixels: 302, 432 and 562.
				int buttonGap = (int)(GameConfig.screenHeight*0.1625);

				startButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));
				bestButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));
				helpButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));
				backButton.setSize((int)(GameConfig.screenWidth*0.46875), (int)(GameConfig.screenWidth*0.215625));

				int spacing = (int)(GameConfig.screenHeight * 0.01875);
				int buttonBlockHeight = 4*startButton.height + 3*spacing;
				startButton.setPositionY(GameConfig.screenHeight/2 - buttonBlockHeight/2);
				bestButton.setPositionY((int)(startButton.positionY + buttonGap));
				helpButton.setPositionY((int)(bestButton.positionY + buttonGap));
				backButton.setPositionY((int)(helpButton.positionY + buttonGap));
				// All four buttons share startButton's centred x.
				startButton.setPositionX(GameConfig.screenWidth/2 - startButton.width/2);
				bestButton.positionX = startButton.positionX;
				helpButton.positionX = startButton.positionX;
				backButton.positionX = startButton.positionX;

				startButton.loadImages(graphics, "other/buttonStartU.png", "other/buttonStartD.png");
				bestButton.loadImages(graphics, "other/buttonBestU.png", "other/buttonBestD.png");
				helpButton.loadImages(graphics, "mainMenu/buttonHelp.png", "mainMenu/buttonHelpD.png");
				backButton.loadImages(graphics, "mainMenu/buttonBack.png", "mainMenu/buttonBackD.png");
			}

			game.finishLoading();

			// These wrestler positions apply only when RightGuyView.imagesLoaded is false here;
			// the vertical offsets are higher on screen than the difficulty screen's.
			if (!RightGuyView.imagesLoaded) {
				
				RightGuyView.setTorsoSize(GameConfig.screenWidth*0.5, GameConfig.screenWidth*0.328125);
				RightGuyView.setTorsoX(GameConfig.screenWidth*0.715625);
				RightGuyView.setOffsetY(GameConfig.screenHeight*0.435416667);
				RightGuyView.loadImages(graphics, "rightGuy/bodyAndLeftArm.png");

				LeftGuyView.setBodySizeD(GameConfig.screenWidth*0.3875, GameConfig.screenWidth*0.309375);
				LeftGuyView.setBodyX(-GameConfig.screenWidth*0.225);
				LeftGuyView.setBodyY(GameConfig.screenHeight*0.458333333);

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

				// In a live round, a tap within 0.25 scaled units of the previous one on both axes
				// adds 50; a farther tap adds 20. This runs before the go check, so the tap that
				// starts the round is not scored.
				if (touch.type == TouchEvent.TOUCH_UP && started && running) {
					if (lastX != 0 && lastY != 0) {
						boolean good = (scaledDistance(touch.x, lastX) < 0.25F && scaledDistance(touch.y, lastY) < 0.25F);

						if (good) {
							lastX = touch.x;
							lastY = touch.y;
							score += 50;
							pressCount++;
						}
						else {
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

				// The first tap in the intro stage plays the go sound, stamps the start time and
				// sets the gauge from the current round.
				if (touch.type == TouchEvent.TOUCH_UP && started && !running) {
					ImageAssets.goSound.play(1.0f);
					startTimeNanos = System.nanoTime();
					running = true;
					FrameTimer.setValue(BASE_POWER+(SPEED_FACTOR*currentRound));
					FrameTimer.reset();
				}

				// The start button enters the intro stage at round 1 and loads the r1 round image.
				if (startButton.wasReleased(touch) && !started) {
					started = true;
					running = false;
					currentRound = 1;
					ImageAssets.roundImage = graphics.loadTexture("other/r1.png", PixelFormat.ARGB4444, (int)(GameConfig.screenWidth*0.21875), (int)(GameConfig.screenWidth*0.178125));
				}

				// The best button starts at the stored best round and loads the matching image; a
				// best of 5 loads other/r5.png.
				if (bestButton.wasReleased(touch) && !started) {
					started = true;
					bestScoreSelected = true;
					running = false;
					currentRound = game.getBestRound();
					ImageAssets.roundImage = graphics.loadTexture("other/r"+game.getBestRound()+".png", PixelFormat.ARGB4444, (int)(GameConfig.screenWidth*0.21875), (int)(GameConfig.screenWidth*0.178125));
				}

				// Each help release loads the help texture at full screen width, with a height of
				// 0.553 of the width.
				if (helpButton.wasReleased(touch) && !started) {
					ImageAssets.helpImage = graphics.loadTexture("mainMenu/p1Help.png", PixelFormat.ARGB4444, GameConfig.screenWidth, (int)(GameConfig.screenWidth*0.553125));
					helpShown = true;
				}

				// Back closes help if it is open; otherwise it hides the four buttons and switches
				// to MenuScreen.
				if (backButton.wasReleased(touch) && !started) {
					if (!helpShown) {
						startButton.visible = false;
						bestButton.visible = false;
						helpButton.visible = false;
						backButton.visible = false;
						game.setScreen(new MenuScreen(game));
					}
					else {
						helpShown = false;
					}
				}
			} catch (IndexOutOfBoundsException e) {
				// If reading an event fails, the last touch read becomes an off-screen down event,
				// and the rest of this update is skipped.
				touch.type = TouchEvent.TOUCH_DOWN;
				touch.x = -1000;
				touch.y = -1000;
				return;
			}
		}

		// Score drains only while a round is live and unfinished.
		if (started && running && !finished) {
			score -= powerGauge.poll();
		}
		// Recomputed every update; in the menu, a score of 0 gives frame 4.
		stateCode = getFrameIndex();
		RightGuyView.setArmIndex(stateCode);
		LeftGuyView.setArmFrame(stateCode);

		if (finished) {
			endTimeNanos = System.nanoTime();

			// Nanoseconds to seconds: 1,500,000,000 ns gives 1.5.
			elapsedSeconds = endTimeNanos - startTimeNanos;
			elapsedSeconds = elapsedSeconds / 1000000000;

			GameScreen.totalScore = pressCount;
			GameScreen.elapsedSeconds = elapsedSeconds;

			// On a win, the round advances, and it is saved when the new value passes the best.
			// Round 3 with a best of 3 gives 4 > 3, so 4 is saved; round 2 with a best of 5 only
			// becomes 3.
			if (strength >= 800) {
				if (currentRound + 1 > game.getBestRound()) {
					currentRound++;
					game.saveBestRound(currentRound);
				}
				else {
					currentRound++;
				}
				GameScreen.roundResult = 1;
			}
			else {
				// Reached when strength fell to 0 or below.
				GameScreen.roundResult = 2;
			}
			game.setScreen(new GameScreen(game));
		}
		
	}

	/**
	 * Divides by GameConfig.scaleY so the 0.25 tap tolerance is in scaled units rather than
	 * pixels.
	 */
	public float scaledDistance(int a, int b) {
		return distance(a, b) / GameConfig.scaleY;
	}

	@Override
	public void present(float deltaTime) {
		Graphics graphics = game.getGraphics();
		graphics.drawImage(ImageAssets.skyImage, GameConfig.screenWidth / 2 - ImageAssets.skyImage.getWidth() / 2, GameConfig.screenHeight/2 - ImageAssets.skyImage.getHeight() / 2);
		
		// Once play has started, both wrestlers and three overlay copies are drawn over the sky.
		if (started) {
			RightGuyView.draw(graphics);
			LeftGuyView.draw(graphics);
			graphics.drawImage(ImageAssets.overlay, GameConfig.screenWidth / 2 - ImageAssets.overlay.getWidth() / 2, buttonRowY);
			graphics.drawImage(ImageAssets.overlay, (int)(GameConfig.screenWidth*-0.484375), (int)(GameConfig.screenHeight*0.7875));
			graphics.drawImage(ImageAssets.overlay, (int)(GameConfig.screenWidth*0.8), (int)(buttonRowY + ImageAssets.overlay.getHeight()*0.054545455));
		}
		// In the menu, either the three buttons or the help image is drawn; the back button is
		// always drawn.
		if (!started) {
			if (!helpShown) {
				startButton.draw(graphics);
				bestButton.draw(graphics);
				helpButton.draw(graphics);
			}
			else {
				graphics.drawImageAt(ImageAssets.helpImage, 0.0, backButton.positionY/2.0 - ImageAssets.helpImage.getHeight()/2);
			}
			backButton.draw(graphics);
		}

		// In the intro stage, the round number image, the start prompt and the round title are
		// drawn over the match.
		if (started && !running) {
			graphics.drawImageAt(ImageAssets.roundImage, GameConfig.screenWidth / 2 - ImageAssets.roundImage.getWidth() / 2, GameConfig.screenHeight*0.275D);
			graphics.drawImage(ImageAssets.startPrompt, 0, GameConfig.screenHeight/2 - ImageAssets.startPrompt.getHeight() / 2);
			graphics.drawImageAt(ImageAssets.roundTitle, GameConfig.screenWidth / 2 - ImageAssets.roundTitle.getWidth() / 2, GameConfig.screenHeight*0.164583333D);
		}
	}

	@Override
	public void pause() {
		
	}

	// Maps the current strength to an arm frame (0-8); reaching 0 or 800 ends the match.
	public int getFrameIndex() {
		// Strength is score plus 400; for example, a score of 150 gives 550 and frame 5.
		strength = score + 400;

		int chance = 0;
		int result = 1;

		if (strength > 0) {
			if (strength > 0 && strength <= 175) {
				result = 1;
			}
			else if (strength > 175 && strength <= 200) {
				// Within each boundary band, a draw of 9 from nextInt(20) keeps the lower frame
				// one time in 20.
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
			// A strength of 0 or below ends the round on frame 0, which update reports as
			// roundResult 2.
			finished = true;
		}

		return result;
	}

	@Override
	public void resume() {

	}

}
