/*
 * Runs a two-player match on one device. The top half-screen button belongs to player 2 and the
 * bottom one to player 1, and each release moves a shared score 50 toward that player. The start
 * button triggers a countdown on an ArmPosition: the ready sound plays once its idle flag is set,
 * a second push follows, and the go sound plays when it is idle again, which opens scoring and
 * starts the clock. getFrameIndex turns score+400 into an arm frame for both multiplayer wrestler
 * views and ends the match at 0 or 800. At the end, each player's presses per second and the
 * winner go into MultiplayerResultScreen statics.
 */
package com.norvavo.armwrestling;

import android.util.Log;

import java.util.List;
import java.util.Random;

import game.framework.Game;
import game.framework.Graphics;
import game.framework.Screen;
import game.framework.TouchEvent;

public class MultiplayerScreen2 extends Screen {
	
	public static long startTimeNanos;
	public static long endTimeNanos;
	
	public static Button p1Button = new Button();
	public static Button p2Button = new Button();
	public static Button startButton = new Button();
	
	public static int difficultyLevel = 4;
	
	public static int score = 0;

	/**
	 * Top of a screen-width square centred vertically: a height of 800 and a width of 480 give
	 * 160.
	 */
	public static int offsetY = 0;

	public static boolean initialized = false;
	public static boolean finished = false;

	public static double elapsedSeconds = 0.0;

	/**
	 * Releases per player, turned into per-second rates at the end.
	 */
	public static int p1Presses = 0;
	public static int p2Presses = 0;

	/**
	 * Countdown flags: pressed comes from the start button, burnStarted marks the first push,
	 * goCalled is set when the ready sound plays, readyCalled marks the second push, and
	 * raceStarted is set when go sounds.
	 */
	public static boolean ready = false;

	public static boolean readyCalled = false;
	public static boolean goCalled = false;
	
	public static boolean raceStarted = false;

	public static boolean pressed = false;
	public static boolean burnStarted = false;

	/**
	 * Pushed twice during the countdown; its idle flag gates each step.
	 */
	public static ArmPosition countdown = new ArmPosition();
	
	public static void clearState() {
	}

	public MultiplayerScreen2(Game game) {
		super(game);
	}

	Random random = new Random();
	
	int stateCode = 0;
	int strength = 0;
	
	@Override
	public void onBackPressed() {
		game.goBack();
	}

	@Override
	public void update(float deltaTime) {
		GameConfig.roundState = 30;
		Graphics graphics = game.getGraphics();

		// Static, so this reset and setup runs only while initialized is false; nothing in this
		// class sets it back.
		if (!initialized) {
			countdown.idle = false;
			pressed = false;
			goCalled = false;
			raceStarted = false;
			ready = true;
			readyCalled = false;
			burnStarted = false;
			stateCode = 0;
			strength = 0;
			finished = false;

			p1Presses = 0;
			p2Presses = 0;

			// On a 480x800 screen this is 160, the y used for both wrestler views.
			offsetY = GameConfig.screenHeight/2 - GameConfig.screenWidth/2;

			GameConfig.paused = game.isPaused();

			game.finishLoading();
			
			// The player buttons span the full width and are half of it tall. p2 sits at the top
			// edge and p1 against the bottom; on 480x800, p1's top is 800-240 = 560.
			p1Button.setSize(GameConfig.screenWidth, (int)(GameConfig.screenWidth*0.5));
			p2Button.setSize(GameConfig.screenWidth, (int)(GameConfig.screenWidth*0.5));
			p1Button.setPositionX(0);
			p2Button.setPositionX(0);
			p2Button.setPositionY(0);
			p1Button.setPositionY(GameConfig.screenHeight-p1Button.height);
			
			p1Button.loadImages(graphics, "multiplayer/p1up.png", "multiplayer/p1down.png");
			p2Button.loadImages(graphics, "multiplayer/p2up.png", "multiplayer/p2down.png");

			// The start button and both views are set up only when
			// MultiplayerRightGuyView.imagesLoaded is false here. The start button is 0.3125 of
			// the height tall, 0.46 of that wide, and centred.
			if (!MultiplayerRightGuyView.imagesLoaded) {
				startButton.setSize((int)(GameConfig.screenHeight*0.3125*0.46), (int)(GameConfig.screenHeight*0.3125));
				startButton.loadImages(graphics, "multiplayer/startButton.png", "multiplayer/startButton.png");
				startButton.setPositionX(GameConfig.screenWidth/2 - startButton.width/2);
				startButton.setPositionY(GameConfig.screenHeight/2 - startButton.height/2);
				
				MultiplayerRightGuyView.setTorsoSize(GameConfig.screenWidth*0.525*0.654761905, GameConfig.screenWidth*0.525);
				MultiplayerRightGuyView.loadImages(graphics, "multiplayer/rightGuy/bodyAndLeftArm.png");
				MultiplayerRightGuyView.setTorsoX(GameConfig.screenWidth*0.253125);
				MultiplayerRightGuyView.setOffsetY(offsetY+GameConfig.screenWidth*0.715625);
				MultiplayerRightGuyView.setBaseY(offsetY);
				MultiplayerLeftGuyView.setHeadY(offsetY);
				MultiplayerLeftGuyView.setBodySizeD(GameConfig.screenWidth*0.309375, GameConfig.screenWidth*0.38125);

				MultiplayerLeftGuyView.load(graphics, 1);
				MultiplayerLeftGuyView.setBodyY(offsetY-GameConfig.screenWidth*0.21875);
				MultiplayerLeftGuyView.setBodyX(GameConfig.screenWidth*0.24375);
			}
			
			initialized = true;
		}
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().flushEvents();
		int len = touchEvents.size();
		TouchEvent touch = null;

		// The countdown runs before this update's taps are read, so a start press takes effect
		// from the next update.
		if (pressed) {

			if (!burnStarted) {
				Log.d("Start Burn", " ");
				countdown.pushWeak();
				burnStarted = true;
			}

			countdown.update(deltaTime);

			// The first idle update plays the ready sound and sets goCalled, and the third check
			// below then pushes again in the same update. A later idle update plays go.
			if (countdown.idle) {
				if (ready && !goCalled) {
					ready = true;	
					Log.d("Playing Ready", " ");
					ImageAssets.readySound.play(1.0f);
					goCalled = true;
				}

				if (ready && goCalled && readyCalled) {
					if (!raceStarted) {
						Log.d("Playing Go", " ");
						ImageAssets.goSound.play(1.0f);
						raceStarted = true;
						startTimeNanos = System.nanoTime();
					}
				}

				// This runs in the same update that played the ready sound, because goCalled has
				// just become true.
				if (ready && goCalled && !readyCalled) {
					countdown.pushWeak();
					readyCalled = true;
				}
			}

		}

		for (int i = 0; i < len; i++) {
			try {
				touch = touchEvents.get(i);
				if (!pressed && startButton.wasReleased(touch)) {
					Log.d("Pressed", " ");
					pressed = true;
				}
				
				// Releases count only after go and before the finish: p1 adds 50 and p2 subtracts
				// 50. From strength 400, 8 net releases by either side decide the match.
				if (!finished && raceStarted) {
					if (p1Button.wasReleased(touch)) {
						score += 50;
						p1Presses += 1;
					}
					if (p2Button.wasReleased(touch)) {
						score -= 50;
						p2Presses += 1;
					}
				}

			} catch (IndexOutOfBoundsException e) {
				// If reading an event fails, the last touch becomes an off-screen down event, and
				// the frame and finish checks are skipped for this update.
				touch.type = TouchEvent.TOUCH_DOWN;
				touch.x = -1000;
				touch.y = -1000;
				return;
			}
		}
		
		stateCode = getFrameIndex();
		MultiplayerRightGuyView.setArmIndex(stateCode);
		MultiplayerLeftGuyView.setArmFrame(stateCode);

		if (finished) {
			MultiplayerResultScreen.onFirstPage = true;

			// Seconds since go. For example, 30 presses in 10 seconds gives a rate of 3.0.
			elapsedSeconds = System.nanoTime() - startTimeNanos;
			elapsedSeconds = elapsedSeconds / 1000000000;

			// currentScore gets player 2's rate and totalScore player 1's.
			MultiplayerResultScreen.currentScore = p2Presses / elapsedSeconds;
			MultiplayerResultScreen.layoutPending = true;
			MultiplayerResultScreen.totalScore = p1Presses / elapsedSeconds;
			
			// Strength at 0 means player 2 pulled the arm down and the code is 2; strength at 800
			// gives 1.
			if (strength <= 0) {
				MultiplayerResultScreen.resultCode = 2;
			}
			else {
				MultiplayerResultScreen.resultCode = 1;
			}
			
			game.setScreen(new MultiplayerResultScreen(game));
		}
		
	}

	@Override
	public void present(float deltaTime) {
		Graphics graphics = game.getGraphics();
		// The screen is cleared before the background, so areas it leaves uncovered are blank.
		graphics.clear(0);
		
		graphics.drawImage(ImageAssets.multiplayerBackground, 0, 0);
		
		MultiplayerRightGuyView.draw(graphics);
		MultiplayerLeftGuyView.draw(graphics);
		
		// Three overlay copies are drawn over the wrestlers at fixed fractions of the screen.
		graphics.drawImage(ImageAssets.multiplayerOverlay, (int)(0-ImageAssets.overlay.getWidth() + GameConfig.screenWidth*0.334375), GameConfig.screenHeight/2 - ImageAssets.multiplayerOverlay.getWidth()/2);
		graphics.drawImage(ImageAssets.multiplayerOverlay, (int)(GameConfig.screenWidth*-0.425), (int)(GameConfig.screenHeight*-0.1));
		graphics.drawImage(ImageAssets.multiplayerOverlay, (int)(GameConfig.screenWidth*-0.403125), (int)(GameConfig.screenHeight*0.697916667));
		
		p1Button.draw(graphics);
		p2Button.draw(graphics);
		
		// The start button disappears once pressed.
		if (!pressed) {
			startButton.draw(graphics);
		}
	}

	@Override
	public void pause() {

	}

	// Maps the current strength to an arm frame (0-8); reaching 0 or 800 ends the match.
	public int getFrameIndex() {
		// Score moves only in steps of 50 here, so 5 net p1 releases give strength 650 and frame
		// 6.
		strength = score + 400;

		int chance = 0;
		int result = 1;
		
		if (strength > 0) {
			if (strength > 0 && strength <= 175) {
				result = 1;
			}
			else if (strength > 175 && strength <= 200) {
				// Inside each boundary band, nextInt(20) returning 9 keeps the lower frame one
				// time in 20.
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
			// Strength at 0 or below ends the match on frame 0, which update reports as resultCode
			// 2.
			finished = true;
		}
		
		return result;
	}

	@Override
	public void resume() {

	}

}
