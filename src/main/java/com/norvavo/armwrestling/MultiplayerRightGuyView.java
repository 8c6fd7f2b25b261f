/*
 * Draws one wrestler from three layered parts (an arm, a torso and a head) using only static
 * state, so the whole program shares a single copy of this figure. Callers set the torso size
 * through setTorsoSize, call loadImages once to create the textures, and then call draw every
 * frame after adjusting torsoX, offsetY, baseY, armIndex and headIndex. The arm and head are
 * placed at fixed fractions of GameConfig.screenWidth plus baseY. The torso is placed at the
 * explicit torsoX and offsetY coordinates instead.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class MultiplayerRightGuyView {

	/**
	 * torsoWidth and torsoHeight only matter before loadImages, which reads them once when it
	 * creates the torso texture.
	 */
	public static int torsoX;
	public static int torsoWidth;
	public static int torsoHeight;
	/**
	 * Vertical shift added to the arm and head positions in draw; the torso ignores it and uses
	 * offsetY instead.
	 */
	public static int baseY = 0;
	public static int offsetY;
		
	public static Texture torsoImage, 
					     headFrame0, headFrame1, headFrame2, headFrame3, headFrame4, headFrame5, headFrame6,
					     armFrame0, armFrame1, armFrame2, armFrame3, armFrame4, armFrame5, armFrame6, armFrame7, armFrame8;

	/**
	 * Guards loadImages so the textures are created only on the first call; nothing here resets
	 * it.
	 */
	public static boolean imagesLoaded = false;
	/**
	 * Frame selectors read by draw, valid from 0 to 8; any other value leaves that part undrawn.
	 */
	public static int headIndex = 8;
	public static int armIndex = 4;

	/**
	 * Computed once when the class is initialized, from the screenWidth value at that moment, so
	 * later changes to GameConfig.screenWidth do not resize them. With a width of 320, armHeight
	 * is 75, armWidth 147, headHeight 74 and headWidth 75.
	 */
	public static int armHeight = (int)( GameConfig.screenWidth * 0.234375 );
	public static int armWidth  = (int)( GameConfig.screenWidth * 0.459375 );
	public static int headHeight = (int)( GameConfig.screenWidth * 0.3 * 0.78 );
	public static int headWidth  = (int)( GameConfig.screenWidth * 0.303125 * 0.78 );

	/**
	 * The double overloads truncate toward zero with an int cast, so 12.9 becomes 12 and -1.5
	 * becomes -1.
	 */
	public static void setTorsoX( double x ) {
		torsoX = (int)x;
	}

	public static void setTorsoX( int x ) {
		torsoX = x;
	}

	public static void setOffsetY( double y ) {
		offsetY = (int)y;
	}

	public static void setOffsetY( int y ) {
		offsetY = y;
	}

	public static void setTorsoSize( double x, double y ) {
		torsoWidth = (int)x;
		torsoHeight = (int)y;
	}

	public static void setTorsoSize( int x, int y ) {
		torsoWidth = x;
		torsoHeight = y;
	}

	public static void setArmIndex( int i ) {
		armIndex = i;
	}

	public static void setBaseY( int i ) {
		baseY = i;
	}

	public static void draw( Graphics g ) {
		// The arm is drawn first so that the torso and head drawn after it overlap it. With
		// screenWidth 320 and baseY 0, it lands at x 97 and y 136.
		switch( armIndex ) {
		case 0: g.drawImageAt( armFrame0, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 1: g.drawImageAt( armFrame1, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 2: g.drawImageAt( armFrame2, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 3: g.drawImageAt( armFrame3, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 4: g.drawImageAt( armFrame4, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 5: g.drawImageAt( armFrame5, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 6: g.drawImageAt( armFrame6, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 7: g.drawImageAt( armFrame7, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		case 8: g.drawImageAt( armFrame8, (int)(GameConfig.screenWidth * 0.303125), baseY + GameConfig.screenWidth * 0.425 ); break;
		}

		g.drawImage( torsoImage, torsoX, offsetY );

		// Head indexes map onto seven frames: 0 and 1 use frame 0, 2 to 6 use frames 1 to 5, and 7
		// and 8 use frame 6. With screenWidth 320 the head sits at x 160 and y baseY plus 245.
		switch( headIndex ) {
		case 0:
		case 1: g.drawImage( headFrame0, (int)(GameConfig.screenWidth * 0.5), (int)(baseY + GameConfig.screenWidth * 0.765625) ); break;
		case 2: g.drawImage( headFrame1, (int)(GameConfig.screenWidth * 0.5), (int)(baseY + GameConfig.screenWidth * 0.765625) ); break;
		case 3: g.drawImage( headFrame2, (int)(GameConfig.screenWidth * 0.5), (int)(baseY + GameConfig.screenWidth * 0.765625) ); break;
		case 4: g.drawImage( headFrame3, (int)(GameConfig.screenWidth * 0.5), (int)(baseY + GameConfig.screenWidth * 0.765625) ); break;
		case 5: g.drawImage( headFrame4, (int)(GameConfig.screenWidth * 0.5), (int)(baseY + GameConfig.screenWidth * 0.765625) ); break;
		case 6: g.drawImage( headFrame5, (int)(GameConfig.screenWidth * 0.5), (int)(baseY + GameConfig.screenWidth * 0.765625) ); break;
		case 7:
		case 8: g.drawImage( headFrame6, (int)(GameConfig.screenWidth * 0.5), (int)(baseY + GameConfig.screenWidth * 0.765625) ); break;
		}
	}

	public static void loadImages( Graphics g, String torsoName ) {
		if ( imagesLoaded == false ) {
			// The torso comes from the caller's file at the size set through setTorsoSize; if that
			// was never called, both dimensions are still 0.
			torsoImage = g.loadTexture( torsoName, PixelFormat.ARGB4444, torsoWidth, torsoHeight );

			armFrame0 = g.loadTexture( "multiplayer/rightGuy/arm0.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame1 = g.loadTexture( "multiplayer/rightGuy/arm1.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame2 = g.loadTexture( "multiplayer/rightGuy/arm2.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame3 = g.loadTexture( "multiplayer/rightGuy/arm3.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame4 = g.loadTexture( "multiplayer/rightGuy/arm4.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame5 = g.loadTexture( "multiplayer/rightGuy/arm5.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame6 = g.loadTexture( "multiplayer/rightGuy/arm6.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame7 = g.loadTexture( "multiplayer/rightGuy/arm7.png", PixelFormat.ARGB4444, armHeight, armWidth );
			armFrame8 = g.loadTexture( "multiplayer/rightGuy/arm8.png", PixelFormat.ARGB4444, armHeight, armWidth );

			// Every head frame is loaded from the same image at the same size, so the head looks
			// the same whichever index draw picks.
			headFrame0 = g.loadTexture( "multiplayer/rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame1 = g.loadTexture( "multiplayer/rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame2 = g.loadTexture( "multiplayer/rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame3 = g.loadTexture( "multiplayer/rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame4 = g.loadTexture( "multiplayer/rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame5 = g.loadTexture( "multiplayer/rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame6 = g.loadTexture( "multiplayer/rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );

			// Set only after every load call has returned, so an exception from loadTexture leaves
			// it false and the next call starts loading again from the torso.
			imagesLoaded = true;
		}
	}
}
