/*
 * A main menu with four stacked buttons: one player, practice, two player and rate. Each update
 * first returns the static state of ModeSelectScreen and DifficultySelectScreen to hidden, not
 * started and running. It lays out and loads the buttons once per instance, then tests each
 * pending touch against the buttons. A release on a button prepares the target screen's statics
 * and switches to that screen. present draws the sky behind the buttons.
 */
package com.norvavo.armwrestling;

import game.framework.Game;
import game.framework.Graphics;
import game.framework.Screen;
import game.framework.TouchEvent;
import java.util.List;

public class MenuScreen extends Screen {

  Button player1Button = new Button();
  Button player2Button = new Button();
  Button practiceButton = new Button();
  Button rateButton = new Button();

  boolean loaded = false;

  public MenuScreen(Game game) {
    super(game);
  }

  public static void reset() {

  }

  @Override
  public void resume() {
    game.playMusic();
  }

  @Override
  public void update(float deltaTime) {
    // This runs every frame, not once. Returning here therefore leaves both selection screens with
    // no visible buttons and started set to false until a button turns them back on.
    GameConfig.speed = 10;
    DifficultySelectScreen.score = 0;
    DifficultySelectScreen.strength = 0;
    DifficultySelectScreen.initialized = false;
    DifficultySelectScreen.initialized = false;
    DifficultySelectScreen.easyButton.visible = false;
    DifficultySelectScreen.mediumButton.visible = false;
    DifficultySelectScreen.hardButton.visible = false;
    DifficultySelectScreen.helpButton.visible = false;
    DifficultySelectScreen.backButton.visible = false;
    DifficultySelectScreen.started = false;
    DifficultySelectScreen.running = true;
    DifficultySelectScreen.helpShown = false;
    ModeSelectScreen.initialized = false;
    ModeSelectScreen.initialized = false;
    ModeSelectScreen.startButton.visible = false;
    ModeSelectScreen.bestButton.visible = false;
    ModeSelectScreen.helpButton.visible = false;
    ModeSelectScreen.backButton.visible = false;
    ModeSelectScreen.started = false;
    ModeSelectScreen.running = true;
    ModeSelectScreen.helpShown = false;

    Graphics g = game.getGraphics();

    // Layout happens once per MenuScreen instance. finishLoading and loaded = true still run when
    // player1Button.loaded causes the layout to be skipped.
    if (!loaded) {
      if (!player1Button.loaded) {
        GameConfig.paused = game.isPaused();
        // All four buttons share one size, 150 by 69 on a 320-wide screen. They are stacked at
        // fixed fractions of the height: 87, 165, 248 and 329 on a 480-high screen, after the int
        // casts truncate.
        player1Button.setSize((int) (GameConfig.screenWidth * 0.46875),
            (int) (GameConfig.screenWidth * 0.215625));
        player2Button.setSize((int) (GameConfig.screenWidth * 0.46875),
            (int) (GameConfig.screenWidth * 0.215625));
        practiceButton.setSize((int) (GameConfig.screenWidth * 0.46875),
            (int) (GameConfig.screenWidth * 0.215625));
        rateButton.setSize((int) (GameConfig.screenWidth * 0.46875),
            (int) (GameConfig.screenWidth * 0.215625));
        player1Button.setPositionY(
            (int) (GameConfig.screenHeight * 0.183333333));
        practiceButton.setPositionY(
            (int) (GameConfig.screenHeight * 0.345833333));
        player2Button.setPositionY(
            (int) (GameConfig.screenHeight * 0.516666667));
        rateButton.setPositionY((int) (GameConfig.screenHeight * 0.685416667));
        // The x value centers player1Button; if its width is 150, that is 320 / 2 - 150 / 2 = 85.
        // The other three buttons copy that x.
        player1Button.setPositionX((GameConfig.screenWidth / 2) - (player1Button.width / 2));
        player2Button.positionX = player1Button.positionX;
        practiceButton.positionX = player1Button.positionX;
        rateButton.positionX = player1Button.positionX;
        player1Button.loadImages(g, "mainMenu/p1.png", "mainMenu/p1D.png");
        player2Button.loadImages(g, "mainMenu/p2.png", "mainMenu/p2D.png");
        practiceButton
            .loadImages(g, "mainMenu/buttonPractice.png", "mainMenu/buttonPracticeD.png");
        rateButton.loadImages(g, "mainMenu/buttonRateU.png", "mainMenu/buttonRateD.png");
      }
      game.finishLoading();
      loaded = true;
    }

    List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
    game.getInput().flushEvents();

    int len = touchEvents.size();
    // Each event is tested against every button. The loop keeps going after setScreen, so later
    // events in the same batch are still handled here.
    for (int i = 0; i < len; i++) {
      TouchEvent event = touchEvents.get(i);

      if (rateButton.wasReleased(event)) {
        game.openRateLink();
      }
      // The target screen's static flags are cleared and its buttons made visible before the new
      // screen is created. This reverses the per-frame hiding above.
      if (player1Button.wasReleased(event)) {
        ModeSelectScreen.initialized = false;
        ModeSelectScreen.initialized = false;
        ModeSelectScreen.score = 0;
        ModeSelectScreen.strength = 0;
        ModeSelectScreen.startButton.visible = true;
        ModeSelectScreen.bestButton.visible = true;
        ModeSelectScreen.helpButton.visible = true;
        ModeSelectScreen.backButton.visible = true;
        game.setScreen(new ModeSelectScreen(game));
      }
      if (practiceButton.wasReleased(event)) {
        DifficultySelectScreen.initialized = false;
        DifficultySelectScreen.score = 0;
        DifficultySelectScreen.strength = 0;
        DifficultySelectScreen.easyButton.visible = true;
        DifficultySelectScreen.mediumButton.visible = true;
        DifficultySelectScreen.hardButton.visible = true;
        DifficultySelectScreen.helpButton.visible = true;
        DifficultySelectScreen.backButton.visible = true;
        game.setScreen(new DifficultySelectScreen(game));
      }
      // The two-player state is reset: score and elapsed time go to zero, finished to false, and
      // the countdown is no longer idle.
      if (player2Button.wasReleased(event)) {
        MultiplayerScreen2.initialized = false;
        MultiplayerScreen2.countdown.idle = false;
        MultiplayerScreen2.score = 0;
        MultiplayerScreen2.finished = false;
        MultiplayerScreen2.initialized = false;
        MultiplayerScreen2.elapsedSeconds = 0.0;
        game.setScreen(new MultiplayerScreen2(game));
      }
    }
  }

  @Override
  public void present(float deltaTime) {
    Graphics g = game.getGraphics();
    // MainMenuScreen requests the sky as a screenHeight square, so its width also serves as the
    // height here. On a 320 by 480 screen it is drawn at (-80, 0).
    g.drawImage(ImageAssets.skyImage,
        (GameConfig.screenWidth / 2) - (ImageAssets.skyImage.getWidth() / 2),
        (GameConfig.screenHeight / 2) - (ImageAssets.skyImage.getWidth() / 2));
    // The buttons are drawn after the sky, so they appear on top of it.
    player1Button.draw(g);
    practiceButton.draw(g);
    player2Button.draw(g);
    rateButton.draw(g);
  }

  @Override
  public void pause() {
  }

  @Override
  public void dispose() {
  }
}
