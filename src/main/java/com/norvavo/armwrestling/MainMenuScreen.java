/*
 * A loading screen: update creates the shared textures and two sounds in ImageAssets, sized from
 * the screen dimensions. It then calls finishLoading and replaces itself with MenuScreen. Its
 * other lifecycle methods do nothing.
 */
package com.norvavo.armwrestling;

import game.framework.Game;
import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Screen;

public class MainMenuScreen extends Screen {

  public MainMenuScreen(Game game) {
    super(game);
  }

  @Override
  public void resume() {
  }

  @Override
  public void update(float deltaTime) {
    Graphics g = game.getGraphics();
    ImageAssets.startPrompt =
        g.loadTexture("mainMenu/startTapping.png", PixelFormat.ARGB4444, GameConfig.screenWidth,
            (int) (GameConfig.screenWidth * 0.153125));
    ImageAssets.roundTitle = g
        .loadTexture("mainMenu/round.png", PixelFormat.ARGB4444,
            (int) (GameConfig.screenWidth * 0.584375),
            (int) (GameConfig.screenWidth * 0.15625));
    // These headers are narrow strips the full screen height tall. On a 480-high screen they are
    // (int)(480 * 0.170833333) = 81 wide by 480 high.
    ImageAssets.firstPageHeader =
        g.loadTexture("multiplayer/blueWon.png", PixelFormat.ARGB4444,
            (int) (GameConfig.screenHeight * 0.170833333), GameConfig.screenHeight);
    ImageAssets.firstPageHeaderAlt =
        g.loadTexture("multiplayer/redWon.png", PixelFormat.ARGB4444,
            (int) (GameConfig.screenHeight * 0.170833333), GameConfig.screenHeight);
    ImageAssets.secondPageHeader =
        g.loadTexture("other/statsWon.png", PixelFormat.ARGB4444,
            (int) (GameConfig.screenHeight * 0.170833333), GameConfig.screenHeight);
    // The sky, frames and multiplayer background are requested as squares screenHeight on a side.
    // MenuScreen relies on this when it centers the sky using its width alone.
    ImageAssets.skyImage =
        g.loadTexture("mainMenu/sky.jpg", PixelFormat.RGB565, GameConfig.screenHeight,
            GameConfig.screenHeight);
    ImageAssets.verticalFrame =
        g.loadTexture("other/frameV.jpg", PixelFormat.RGB565, GameConfig.screenHeight,
            GameConfig.screenHeight);
    ImageAssets.horizontalFrame =
        g.loadTexture("other/frameH.jpg", PixelFormat.RGB565, GameConfig.screenHeight,
            GameConfig.screenHeight);
    ImageAssets.multiplayerBackground =
        g.loadTexture("multiplayer/skyV.jpg", PixelFormat.ARGB4444, GameConfig.screenHeight,
            GameConfig.screenHeight);
    // The overlays are squares 0.690625 of the screen width on a side, 221 by 221 on a 320-wide
    // screen.
    ImageAssets.overlay =
        g.loadTexture("other/crate.jpg", PixelFormat.RGB565,
            (int) (GameConfig.screenWidth * 0.690625),
            (int) (GameConfig.screenWidth * 0.690625));
    ImageAssets.multiplayerOverlay =
        g.loadTexture("multiplayer/crate2p.jpg", PixelFormat.RGB565,
            (int) (GameConfig.screenWidth * 0.690625),
            (int) (GameConfig.screenWidth * 0.690625));

    // The sounds come through FileIO rather than Graphics and are stored in ImageAssets next to
    // the textures.
    ImageAssets.readySound = game.getFileIO().loadSound("sounds/ready.ogg");
    ImageAssets.goSound = game.getFileIO().loadSound("sounds/go.ogg");

    // Loading ends before the switch, so MenuScreen starts with every ImageAssets entry above
    // already set.
    game.finishLoading();
    game.setScreen(new MenuScreen(game));
  }

  @Override
  public void present(float deltaTime) {
  }

  @Override
  public void pause() {
  }

  @Override
  public void dispose() {
  }
}
