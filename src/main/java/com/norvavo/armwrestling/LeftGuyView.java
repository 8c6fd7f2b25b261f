/*
 * Holds the left wrestler's textures, layout sizes and current arm frame in static fields that the
 * whole program shares, and draws them. load picks one of five asset sets by guyType, records the
 * choice in stage, and creates each texture at a size derived from the screen width. draw then
 * places the body, a head whose position depends on stage, and the arm texture selected by
 * armFrame, all relative to the ground line baseY. Callers set the body size before load and
 * change armFrame between frames through setArmFrame.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class LeftGuyView {

  /**
   * draw takes the body's x from bodyX and its y from baseY and the texture height. bodyWidth and
   * bodyHeight are the size load requests for the body texture.
   */
  public static int bodyX;
  public static int bodyY;
  public static int bodyWidth;
  public static int bodyHeight;
  /**
   * These are null until load runs. draw dereferences bodyTexture and arm0Texture without checks,
   * so load must come first.
   */
  public static Texture bodyTexture;
  public static Texture headTexture;
  /**
   * There are nine arm frames, indexed 0 to 8, and draw chooses among them by armFrame.
   */
  public static Texture arm0Texture;
  public static Texture arm1Texture;
  public static Texture arm2Texture;
  public static Texture arm3Texture;
  public static Texture arm4Texture;
  public static Texture arm5Texture;
  public static Texture arm6Texture;
  public static Texture arm7Texture;
  public static Texture arm8Texture;
  /**
   * The flag is shared by all callers, so the first completed load fixes the guy set until the
   * flag is reset.
   */
  public static boolean loaded = false;

  /**
   * armCount is the highest frame index, not the number of frames. Nine textures exist, so
   * armFrame starts at 8 / 2 = 4, the middle frame.
   */
  public static int armCount = 8;
  public static int armFrame = armCount / 2;
  public static int headY = 0;
  /**
   * This is the ground line for drawing. On a 480-pixel-high screen it is (int)(480 * 0.741666667)
   * = 356.
   */
  public static int baseY = (int) (GameConfig.screenHeight * 0.741666667);
  /**
   * Arm and head sizes scale with the screen width only. On a 320-wide screen the arms are 239 by
   * 92 and the default head is 90 by 86; load replaces the head size for each guy type.
   */
  public static int armWidth = (int) (GameConfig.screenWidth * 0.746875);
  public static int armHeight = (int) (GameConfig.screenWidth * 0.2875);
  public static int headWidth = (int) (GameConfig.screenWidth * 0.28125);
  public static int headHeight = (int) (GameConfig.screenWidth * 0.26875);

  /**
   * load records the guy type here, and draw uses it to choose the head position. A value of 0, or
   * any value outside 1 to 5, draws no head.
   */
  public static int stage = 0;

  /**
   * The cast truncates toward zero, so 12.9 becomes 12.
   */
  public static void setBodyX(double x) {
    bodyX = (int) x;
  }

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
   * The body's top is placed one body height above baseY and then lowered by 27.27% of that
   * height. With baseY 356 and a 110-pixel body, it is drawn at 356 - 110 + 30 = 276.
   */
  public static void draw(Graphics g) {
    //Draw Body
    g.drawImage(bodyTexture, bodyX, baseY - bodyTexture.getHeight() +
        (int) (bodyTexture.getHeight() * 0.272727273));
    // Each stage has its own fixed head position. Only stage 2 anchors to baseY using headHeight;
    // on a 320 by 480 screen that gives 356 - (int)(86 * 1.65) = 356 - 141 = 215.
    if (stage == 1) {
      g.drawImage(headTexture, 0, (int) (GameConfig.screenHeight * 0.441666667));
    }
    if (stage == 2) {
      g.drawImage(headTexture, (int) (GameConfig.screenWidth * 0.00625),
          baseY - (int) (headHeight * 1.65));
    }
    // Negative x fractions put the head partly past the left edge. For example, 320 * -0.015625 =
    // -5.
    if (stage == 3) {
      g.drawImage(headTexture, (int) (GameConfig.screenWidth * -0.015625),
          (int) (GameConfig.screenHeight * 0.43125));
    }
    if (stage == 4) {
      g.drawImage(headTexture, (int) (GameConfig.screenWidth * -0.015625),
          (int) (GameConfig.screenHeight * 0.4375));
    }
    if (stage == 5) {
      g.drawImage(headTexture, (int) (GameConfig.screenWidth * -0.04375),
          (int) (GameConfig.screenHeight * 0.427083333));
    }

    // All arm frames are placed using the height of the first frame
    switch (armFrame) {
      // Every frame uses the same x, 320 * -0.071875 = -23 on a 320-wide screen. The y is baseY -
      // h + h * 0.108695652; with h = 92 that is about 356 - 92 + 10 = 274. A frame outside 0 to 8
      // matches no case and draws no arm.
      case 0:
        g.drawImageAt(arm0Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 1:
        g.drawImageAt(arm1Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 2:
        g.drawImageAt(arm2Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 3:
        g.drawImageAt(arm3Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 4:
        g.drawImageAt(arm4Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 5:
        g.drawImageAt(arm5Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 6:
        g.drawImageAt(arm6Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 7:
        g.drawImageAt(arm7Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
      case 8:
        g.drawImageAt(arm8Texture, (int) (GameConfig.screenWidth * -0.071875),
            baseY - arm0Texture.getHeight() +
            arm0Texture.getHeight() * 0.108695652);
        break;
    }
  }

  /**
   * Loads the textures for guyType only once; later calls do nothing until loaded is reset.
   * bodyWidth and bodyHeight must be set before this call, because the body texture is created at
   * that size.
   */
  public static void load(Graphics g, int guyType) {
    if (!loaded) {
      // stage keeps the guy type for draw. A type outside 1 to 5 matches no case and loads
      // nothing, yet loaded is still set afterwards.
      stage = guyType;

      switch (stage) {
        case 1:
          // The head size is set here, before the head texture is created at that size. It
          // overrides the field defaults.
          headWidth = (int) (GameConfig.screenWidth * 0.24375);
          headHeight = (int) (GameConfig.screenWidth * 0.28125);

          // Every arm frame is created at the shared armWidth by armHeight, from frame 8 down to
          // frame 0.
          arm8Texture = g.loadTexture("leftGuy/guy1/arm8.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm7Texture = g.loadTexture("leftGuy/guy1/arm7.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm6Texture = g.loadTexture("leftGuy/guy1/arm6.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm5Texture = g.loadTexture("leftGuy/guy1/arm5.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm4Texture = g.loadTexture("leftGuy/guy1/arm4.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm3Texture = g.loadTexture("leftGuy/guy1/arm3.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm2Texture = g.loadTexture("leftGuy/guy1/arm2.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm1Texture = g.loadTexture("leftGuy/guy1/arm1.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm0Texture = g.loadTexture("leftGuy/guy1/arm0.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          headTexture = g.loadTexture("leftGuy/guy1/head4.png", PixelFormat.ARGB4444,
              headWidth, headHeight);
          bodyTexture = g.loadTexture("leftGuy/guy1/body.png", PixelFormat.ARGB4444,
              bodyWidth, bodyHeight);
          break;
        case 2:
          headWidth = (int) (GameConfig.screenWidth * 0.28125);
          headHeight = (int) (GameConfig.screenWidth * 0.26875);

          arm8Texture = g.loadTexture("leftGuy/guy2/arm8.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm7Texture = g.loadTexture("leftGuy/guy2/arm7.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm6Texture = g.loadTexture("leftGuy/guy2/arm6.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm5Texture = g.loadTexture("leftGuy/guy2/arm5.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm4Texture = g.loadTexture("leftGuy/guy2/arm4.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm3Texture = g.loadTexture("leftGuy/guy2/arm3.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm2Texture = g.loadTexture("leftGuy/guy2/arm2.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm1Texture = g.loadTexture("leftGuy/guy2/arm1.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm0Texture = g.loadTexture("leftGuy/guy2/arm0.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          headTexture = g.loadTexture("leftGuy/guy2/head4.png", PixelFormat.ARGB4444,
              headWidth, headHeight);
          bodyTexture = g.loadTexture("leftGuy/guy2/body.png", PixelFormat.ARGB4444,
              bodyWidth, bodyHeight);

          break;
        case 3:
          // Types 3 to 5 share the guy3 arm frames and the guy1 body. Only their head image and
          // head size differ.
          headWidth = (int) (GameConfig.screenWidth * 0.203125);
          headHeight = (int) (GameConfig.screenWidth * 0.296875);

          arm8Texture = g.loadTexture("leftGuy/guy3/arm8.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm7Texture = g.loadTexture("leftGuy/guy3/arm7.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm6Texture = g.loadTexture("leftGuy/guy3/arm6.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm5Texture = g.loadTexture("leftGuy/guy3/arm5.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm4Texture = g.loadTexture("leftGuy/guy3/arm4.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm3Texture = g.loadTexture("leftGuy/guy3/arm3.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm2Texture = g.loadTexture("leftGuy/guy3/arm2.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm1Texture = g.loadTexture("leftGuy/guy3/arm1.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm0Texture = g.loadTexture("leftGuy/guy3/arm0.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          headTexture = g.loadTexture("leftGuy/guy3/head4.png", PixelFormat.ARGB4444,
              headWidth, headHeight);
          bodyTexture = g.loadTexture("leftGuy/guy1/body.png", PixelFormat.ARGB4444,
              bodyWidth, bodyHeight);
          break;
        case 4:
          headWidth = (int) (GameConfig.screenWidth * 0.25);
          headHeight = (int) (GameConfig.screenWidth * 0.275);

          arm8Texture = g.loadTexture("leftGuy/guy3/arm8.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm7Texture = g.loadTexture("leftGuy/guy3/arm7.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm6Texture = g.loadTexture("leftGuy/guy3/arm6.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm5Texture = g.loadTexture("leftGuy/guy3/arm5.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm4Texture = g.loadTexture("leftGuy/guy3/arm4.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm3Texture = g.loadTexture("leftGuy/guy3/arm3.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm2Texture = g.loadTexture("leftGuy/guy3/arm2.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm1Texture = g.loadTexture("leftGuy/guy3/arm1.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm0Texture = g.loadTexture("leftGuy/guy3/arm0.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          headTexture = g.loadTexture("leftGuy/guy4/head4.png", PixelFormat.ARGB4444,
              headWidth, headHeight);
          bodyTexture = g.loadTexture("leftGuy/guy1/body.png", PixelFormat.ARGB4444,
              bodyWidth, bodyHeight);
          break;
        case 5:
          headWidth = (int) (GameConfig.screenWidth * 0.25);
          headHeight = (int) (GameConfig.screenWidth * 0.325);

          arm8Texture = g.loadTexture("leftGuy/guy3/arm8.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm7Texture = g.loadTexture("leftGuy/guy3/arm7.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm6Texture = g.loadTexture("leftGuy/guy3/arm6.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm5Texture = g.loadTexture("leftGuy/guy3/arm5.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm4Texture = g.loadTexture("leftGuy/guy3/arm4.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm3Texture = g.loadTexture("leftGuy/guy3/arm3.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm2Texture = g.loadTexture("leftGuy/guy3/arm2.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm1Texture = g.loadTexture("leftGuy/guy3/arm1.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          arm0Texture = g.loadTexture("leftGuy/guy3/arm0.png", PixelFormat.ARGB4444,
              armWidth, armHeight);
          headTexture = g.loadTexture("leftGuy/guy5/head4.png", PixelFormat.ARGB4444,
              headWidth, headHeight);
          bodyTexture = g.loadTexture("leftGuy/guy1/body.png", PixelFormat.ARGB4444,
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
   * The value is not range-checked; values outside 0 to 8 make draw skip the arm.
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
