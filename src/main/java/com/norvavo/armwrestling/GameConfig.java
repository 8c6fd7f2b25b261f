package com.norvavo.armwrestling;

/*
 * 
 * CONFIGURATION PARAMETERS FOR THE GAME
 * 
 *   screenWidth  - the width of screen
 *   screenHeight - the heigt of the screen
 */

public class GameConfig {
 
	/**
	 * GameScreen sets this to 36 when it lays out the round result.
	 */
	public static int roundState = 0;
	public static boolean paused = false;
	public static boolean musicOn = true;
	public static int speed;

	public static final boolean debugDraw=true;
		
	/**
	 * Static initializers that read these, such as GameScreen.unitSize, keep whatever value these
	 * hold when their class loads.
	 */
	public static int screenWidth;
	public static int screenHeight;
	
	
	
	public static final int marginSmall=10; //small margin
	public static final int marginMedium=20;//medium margin
	public static final int marginLarge=30; //large margin
	
	public static final int buttonOffset=35;

	public static final int layoutTop=80;
	public static final int layoutHigh=90;
	public static final int layoutMid=70;
	public static final int layoutLow=40;
	public static final int digitSize=36;
	
  	public static float scaleX;
	public static float scaleY;
	public static float offsetX;
	public static float offsetY;	
	
		
	public static String statusText;
		
}
