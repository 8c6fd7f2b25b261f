package com.norvavo.armwrestling;

import game.framework.Sound;
import game.framework.Texture;

/**
 * Textures and sounds shared through static fields. Each stays null until some screen loads it, so
 * draw only after loading.
 */
public class ImageAssets {

	/**
	 * Texture objects that are used throughout the game
	 */
	public static Texture startPrompt=null;
	/**
	 * GameScreen replaces this with the won or lost text each time a new result screen runs its
	 * setup.
	 */
	public static Texture resultText=null;
	public static Texture roundTitle=null;
	public static Texture roundImage=null;
	public static Texture firstPageHeader=null;
	public static Texture firstPageHeaderAlt=null;
	public static Texture secondPageHeader=null;
	public static Texture skyImage=null;
	public static Texture helpImage=null;
	public static Texture multiplayerBackground=null;
	
	public static Texture verticalFrame=null;
	public static Texture horizontalFrame=null;

	public static Texture overlay=null;
	public static Texture multiplayerOverlay=null;
	public static Texture spriteO=null;
	public static Texture spriteP=null;
	public static Texture spriteQ=null;

	/**
	 * sounds
	 */
	public static Sound readySound=null;
	public static Sound goSound=null;

}
