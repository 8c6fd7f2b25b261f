/*
 * Holds the drawing state for the left player in two-player mode in static fields that the whole
 * program shares. It uses one fixed asset set, and armFrame selects an arm texture from 0 to 8.
 * Callers set positions from outside through the body and head setters. load creates the textures
 * once, at sizes taken from the screen width. draw then places the body, the head and the arm,
 * positioning both head and arm from headY.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class MultiplayerLeftGuyView {

  public static int bodyX;
  public static int bodyY;
  public static int bodyWidth;
  public static int bodyHeight;
  public static Texture bodyTexture;
  public static Texture headTexture;
  public static Texture arm0Texture;
  public static Texture arm1Texture;
  public static Texture arm2Texture;
  public static Texture arm3Texture;
  public static Texture arm4Texture;
  public static Texture arm5Texture;
  public static Texture arm6Texture;
  public static Texture arm7Texture;
  public static Texture arm8Texture;
  public static boolean loaded = false;

  public static int armCount = 8;
  /**
   * armCount is the highest index of nine frames, so the starting frame is 8 / 2 = 4.
   */
  public static int armFrame = armCount / 2;
  public static int headY = 0;
  /**
   * The arm is taller than it is wide, 92 by 239 on a 320-wide screen, the transpose of the
   * one-player arm. The head likewise swaps to 86 by 90.
   */
  public static int armWidth = (int) (GameConfig.screenWidth * 0.2875);
  public static int armHeight = (int) (GameConfig.screenWidth * 0.746875);
  public static int headWidth = (int) (GameConfig.screenWidth * 0.26875);
  public static int headHeight = (int) (GameConfig.screenWidth * 0.28125);

  public static int stage = 0;

  public static void setBodyX(double x) {
    bodyX = (int) x;
  }

  /**
   * This sets the size load creates the body texture at, so it must be called before load. The
   * casts truncate toward zero.
   */
  public static void setBodySizeD(double width, double height) {
    bodyWidth = (int) width;
    bodyHeight = (int) height;
  }

  public static void setHeadY(int y) {
    headY = y;
  }

  public static void setBodySize(int width, int height) {
    bodyWidth = width;
    bodyHeight = height;
  }

  /**
   * The textures must be loaded first, because each one is drawn without a null check. Drawing
   * order is body, then head, then arm, so the arm is painted on top.
   */
  public static void draw(Graphics g) {
    g.drawImage(bodyTexture, bodyX, bodyY);
    // The head's x is fixed at 0.509375 of the width, 163 on a 320-wide screen; only its y follows
    // headY.
    g.drawImage(headTexture, (int) (GameConfig.screenWidth * 0.509375), headY);

    // The arm's x is 320 * 0.3125 = 100, and its y is 24 pixels above headY on a 320-wide screen,
    // so head and arm move together when setHeadY changes. A frame outside 0 to 8 draws no arm.
    switch (armFrame) {
      case 0:
        g.drawImage(arm0Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 1:
        g.drawImage(arm1Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 2:
        g.drawImage(arm2Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 3:
        g.drawImage(arm3Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 4:
        g.drawImage(arm4Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 5:
        g.drawImage(arm5Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 6:
        g.drawImage(arm6Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 7:
        g.drawImage(arm7Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
      case 8:
        g.drawImage(arm8Texture, (int) (GameConfig.screenWidth * 0.3125),
            (int) (headY - GameConfig.screenWidth * 0.075));
        break;
    }
  }

  public static void load(Graphics g, int guyType) {
    // Once loaded is true, later calls create nothing, whatever guyType they pass.
    if (!loaded) {
      stage = guyType;
      // guyType is stored and then replaced by 2, so the single set of multiplayer assets is
      // always loaded, whatever is passed.
      stage = 2;

      switch (stage) {
        case 2:
          arm8Texture = g.loadTexture("multiplayer/leftGuy/arm8.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm7Texture = g.loadTexture("multiplayer/leftGuy/arm7.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm6Texture = g.loadTexture("multiplayer/leftGuy/arm6.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm5Texture = g.loadTexture("multiplayer/leftGuy/arm5.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm4Texture = g.loadTexture("multiplayer/leftGuy/arm4.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm3Texture = g.loadTexture("multiplayer/leftGuy/arm3.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm2Texture = g.loadTexture("multiplayer/leftGuy/arm2.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm1Texture = g.loadTexture("multiplayer/leftGuy/arm1.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm0Texture = g.loadTexture("multiplayer/leftGuy/arm0.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          headTexture = g.loadTexture("multiplayer/leftGuy/head4.png", PixelFormat.ARGB4444,
              headWidth, headHeight);
          bodyTexture = g.loadTexture("multiplayer/leftGuy/body.png", PixelFormat.ARGB4444,
              bodyWidth, bodyHeight);

          break;
      }
      loaded = true;
    }
  }

  public static void setBodyY(double y) {
    bodyY = (int) y;
  }

  /**
   * The value is not range-checked; draw ignores values outside 0 to 8.
   */
  public static void setArmFrame(int arm) {
    armFrame = arm;
  }

  public static void setBodyXInt(int x) {
    bodyX = x;
  }

  public static void setBodyYInt(int y) {
    bodyY = y;
  }
}
