/*
 * Draws the right-hand wrestler as arm, torso and head layers anchored to a horizontal arm line,
 * armY, which sits at a fixed fraction of the screen height. All state is static and shared.
 * Callers set the torso size, call loadImages once to create the textures, then call draw each
 * frame after choosing armIndex, headIndex and torsoX. The torso and head are positioned from the
 * heights of the loaded textures themselves, so draw depends on loadImages having run first.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class RightGuyView {

	/**
	 * Computed once at class initialization from the GameConfig screen size at that moment. With
	 * screenWidth 320 and screenHeight 480, headWidth is 74, headHeight 75, armWidth 147,
	 * armHeight 75 and armY 356.
	 */
	public static int headWidth  = (int)( GameConfig.screenWidth * 0.3 * 0.78 );
	public static int headHeight = (int)( GameConfig.screenWidth * 0.303125 * 0.78 );
	public static int armWidth  = (int)( GameConfig.screenWidth * 0.459375 );
	public static int armHeight = (int)( GameConfig.screenWidth * 0.234375 );
	public static int torsoX;
	public static int armY = (int)( GameConfig.screenHeight * 0.741666667 );
	public static int baseY = 0;
	public static int offsetY;
	public static int torsoWidth;
	public static int torsoHeight;
		
	public static Texture torsoImage, 
					     headFrame0, headFrame1, headFrame2, headFrame3, headFrame4, headFrame5, headFrame6,
					     armFrame0, armFrame1, armFrame2, armFrame3, armFrame4, armFrame5, armFrame6, armFrame7, armFrame8;

	/**
	 * Guards loadImages so the textures are created only on the first call.
	 */
	public static boolean imagesLoaded = false;
	/**
	 * Valid from 0 to 8; any other value leaves the arm or head undrawn for that frame.
	 */
	public static int headIndex = 8;
	public static int armIndex = 4;

	/**
	 * The double overloads truncate toward zero with an int cast, so 7.8 becomes 7.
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
		// The arm's y is armY minus armHeight; with the sizes above it draws at x 141 and y 281,
		// under the torso and head that follow.
		switch( armIndex ) {
		case 0: g.drawImage( armFrame0, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 1: g.drawImage( armFrame1, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 2: g.drawImage( armFrame2, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 3: g.drawImage( armFrame3, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 4: g.drawImage( armFrame4, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 5: g.drawImage( armFrame5, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 6: g.drawImage( armFrame6, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 7: g.drawImage( armFrame7, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		case 8: g.drawImage( armFrame8, (int)(GameConfig.screenWidth * 0.440625), armY - armHeight ); break;
		}

		// Torso y extends the torso 19 percent of its own height below armY: a 200-pixel torso
		// with armY 356 gives 356 - 200 + 38 = 194.
		g.drawImage( torsoImage, torsoX, armY - torsoImage.getHeight() + (int)(torsoImage.getHeight()*0.19) );

		// The head sits two head heights above the arm line, shifted like the torso
		int headY = armY - headFrame3.getHeight() * 2 + (int)(torsoImage.getHeight()*0.19);

		// headIndex 4 draws at half the screen width while the other indexes use 0.771875 of it.
		// Indexes 0 and 1 share a frame, as do 7 and 8.
		switch( headIndex ) {
		case 0:
		case 1: g.drawImage( headFrame0, (int)(GameConfig.screenWidth * 0.771875), headY ); break;
		case 2: g.drawImage( headFrame1, (int)(GameConfig.screenWidth * 0.771875), headY ); break;
		case 3: g.drawImage( headFrame2, (int)(GameConfig.screenWidth * 0.771875), headY ); break;
		case 4: g.drawImage( headFrame3, (int)(GameConfig.screenWidth * 0.5), headY ); break;
		case 5: g.drawImage( headFrame4, (int)(GameConfig.screenWidth * 0.771875), headY ); break;
		case 6: g.drawImage( headFrame5, (int)(GameConfig.screenWidth * 0.771875), headY ); break;
		case 7:
		case 8: g.drawImage( headFrame6, (int)(GameConfig.screenWidth * 0.771875), headY ); break;
		}
	}

	public static void loadImages( Graphics g, String torsoName ) {
		// Later calls change nothing, even with a different torsoName, so the first torso texture
		// stays in use.
		if ( imagesLoaded == false ) {
			torsoImage = g.loadTexture( torsoName, PixelFormat.ARGB4444, torsoWidth, torsoHeight );

			// The torso size must already be set through setTorsoSize, because the torso load
			// above reads it here.
			armFrame0 = g.loadTexture( "rightGuy/arm0.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame1 = g.loadTexture( "rightGuy/arm1.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame2 = g.loadTexture( "rightGuy/arm2.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame3 = g.loadTexture( "rightGuy/arm3.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame4 = g.loadTexture( "rightGuy/arm4.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame5 = g.loadTexture( "rightGuy/arm5.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame6 = g.loadTexture( "rightGuy/arm6.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame7 = g.loadTexture( "rightGuy/arm7.png", PixelFormat.ARGB4444, armWidth, armHeight );
			armFrame8 = g.loadTexture( "rightGuy/arm8.png", PixelFormat.ARGB4444, armWidth, armHeight );

			// All seven head frames load the same image at headWidth by headHeight.
			headFrame0 = g.loadTexture( "rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame1 = g.loadTexture( "rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame2 = g.loadTexture( "rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame3 = g.loadTexture( "rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame4 = g.loadTexture( "rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame5 = g.loadTexture( "rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );
			headFrame6 = g.loadTexture( "rightGuy/head4.png", PixelFormat.ARGB4444, headWidth, headHeight );

			// Set only after every load call has returned, so an exception from loadTexture leaves
			// it false and the next call starts loading again.
			imagesLoaded = true;
		}
	}
}
