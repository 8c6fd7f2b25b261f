/*
 * Renders a string of digits and dots from per-character textures, walking left to right from an
 * origin. It keeps its own static textures and size, apart from NumberDisplay, and every instance
 * shares them. One loadDigits call, made after setDigitSize, therefore serves all instances, and
 * any setDigitSize call changes the spacing everywhere. Each instance keeps only its text, origin
 * and visibility.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class NumberDisplayAlt {
	
	//Images for rendering numbers
	private static Texture digit0;
	private static Texture digit1;
	private static Texture digit2;
	private static Texture digit3;
	private static Texture digit4;
	private static Texture digit5;
	private static Texture digit6;
	private static Texture digit7;
	private static Texture digit8;
	private static Texture digit9;
	private static Texture dotImage;
	
	//reference image size 
	
	static int digitWidth;
	static int digitHeight;
		
	//text to be drawn 
	
	
	public String text;
	public int textLength;
	
	//point in text when drawing 	
	public int charIndex;
	
		
	public int cursorX;
	
	public char currentChar;
	
	int originX=0;
	int originY=0;
	
	public boolean visible=true;
	
	public double charSpacing=.65; //advance per character as a fraction of the digit width
	
	public static int getDigitWidth() {
		return digitWidth;
	}
	/**
	 * Sizes are cut to int, so 19.9 becomes 19.
	 */
	public void setDigitSize(double x, double y) {
		digitWidth=(int)x;
		digitHeight=(int)y;
	}
	
	public void setDigitSize(int x, int y) {
		digitWidth=x;
		digitHeight=y;
	}
	
	
	

	
	
	public void draw(Graphics g){
		
		if(visible){
		
		
			cursorX=originX;
		
			// The loop bound is textLength, which stays 0 until setText, so an unset display draws
			// nothing.
			for(charIndex=0;charIndex<textLength;charIndex++) {
			
				currentChar=text.charAt( charIndex);	
			
				// A space draws nothing and does not move the cursor; other unknown characters
				// move it without drawing. The step is digitWidth * charSpacing, truncated on each
				// add: at width 19 it is 12.35, so 100 goes to 112, then 124.
				if(currentChar!=' ') {
					if(currentChar=='.') g.drawImage(dotImage, cursorX, originY);
					if(currentChar=='0') g.drawImage(digit0, cursorX, originY);
					if(currentChar=='1') g.drawImage(digit1, cursorX, originY);
					if(currentChar=='2') g.drawImage(digit2, cursorX, originY);
					if(currentChar=='3') g.drawImage(digit3, cursorX, originY);
					if(currentChar=='4') g.drawImage(digit4, cursorX, originY);
					if(currentChar=='5') g.drawImage(digit5, cursorX, originY);
					if(currentChar=='6') g.drawImage(digit6, cursorX, originY);
					if(currentChar=='7') g.drawImage(digit7, cursorX, originY);
					if(currentChar=='8') g.drawImage(digit8, cursorX, originY);
					if(currentChar=='9') g.drawImage(digit9, cursorX, originY);
					cursorX+=digitWidth*charSpacing;
				}
			
				
			}
		
		
		
		}
		
		
	}

	/**
	 * Builds file names from a prefix: "alphaH/a" gives alphaH/an0.png through alphaH/an9.png and
	 * alphaH/adot.png, sized by the current digitWidth and digitHeight.
	 */
	public void loadDigits(Graphics g,String name) {
		

		digit0 = g.loadTexture(
				name+"n0"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit1 = g.loadTexture(
				name+"n1"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit2 = g.loadTexture(
				name+"n2"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit3 = g.loadTexture(
				name+"n3"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit4 = g.loadTexture(
				name+"n4"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit5 = g.loadTexture(
				name+"n5"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit6 = g.loadTexture(
				name+"n6"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit7 = g.loadTexture(
				name+"n7"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit8 = g.loadTexture(
				name+"n8"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		digit9 = g.loadTexture(
				name+"n9"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
		dotImage =g.loadTexture(
				name+"dot"+".png",  PixelFormat.ARGB4444,digitWidth,digitHeight);
	}
	/**
	 * Caches the length for draw; passing null throws.
	 */
	public void setText(String text) {
		this.text=text;
		textLength=this.text.length();
	}
	public int getOriginX() {
		return originX;
	}
	/**
	 * Doubles are truncated toward zero when stored.
	 */
	public void setOrigin(double orgX, double orgY) {
		originX=(int)orgX;
		originY=(int)orgY;
	}
	public int getOriginY() {
		return originY;
	}
	public int getDigitHeight() {
		return digitHeight;
	}


	
	
}
