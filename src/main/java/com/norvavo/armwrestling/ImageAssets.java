package com.norvavo.armwrestling;

import game.framework.Font;
import game.framework.Texture;

/**
 * Textures and fonts shared through static fields. Each stays null until some screen loads it, so
 * draw only after loading.
 */
public class ImageAssets {

	/**
	 * Texture objects that are used throughout the game
	 */
	public static Texture spriteA=null;
	/**
	 * GameScreen replaces this with the won or lost text each time a new result screen runs its
	 * setup.
	 */
	public static Texture resultText=null;
	public static Texture spriteC=null;
	public static Texture spriteD=null;
	public static Texture spriteE=null;
	public static Texture spriteF=null;
	public static Texture spriteG=null;
	public static Texture spriteH=null;
	public static Texture spriteI=null;
	public static Texture spriteJ=null;
	
	public static Texture centerImage=null;
	public static Texture roundLabel=null;

	public static Texture spriteM=null;
	public static Texture spriteN=null;
	public static Texture spriteO=null;
	public static Texture spriteP=null;
	public static Texture spriteQ=null;

	/**
	 * fonts
	 */
	public static Font labelFont=null;
	public static Font titleFont=null;

}
