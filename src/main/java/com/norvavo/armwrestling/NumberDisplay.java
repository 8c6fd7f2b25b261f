/*
 * Draws a short string of digits and dots as images, one texture per character, starting at a set
 * origin. The textures and the digit size are static, so every instance shares them. setDigitSize
 * must come before loadDigits, which loads the textures at that size, and any later setDigitSize
 * changes the spacing of all instances. setText and setOrigin hold the per-instance text and
 * position that draw reads.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class NumberDisplay {
	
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
	 * Fractional sizes are truncated, so 19.0 and 19.9 both give 19.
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
		
			// The loop bound is textLength, which stays 0 until setText, so nothing is drawn
			// before then.
			for(charIndex=0;charIndex<textLength;charIndex++) {
			
				currentChar=text.charAt( charIndex);	
			
				// Spaces neither draw nor advance; any other non-digit advances without drawing.
				// With digitWidth 19 the step is 12.35, and because += casts back to int each
				// time, 100 goes to 112, then 124.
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
	 * name is a path prefix: "alphaH/a" loads alphaH/an0.png to alphaH/an9.png and
	 * alphaH/adot.png, each at the current digit size.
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
	 * textLength is cached here for draw; a null text throws from length().
	 */
	public void setText(String text) {
		this.text=text;
		textLength=this.text.length();
	}
	public int getOriginX() {
		return originX;
	}
	/**
	 * Both coordinates are truncated to int when stored.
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
