/*
 * Shows a "+value" image for about one second after show(). The nine textures and their size are
 * static: setImageSize must run before loadImages, which loads them at that size, and all
 * instances share them. Each instance holds its own value, position and timer. draw, called each
 * frame, checks the timer and draws the image that matches the current value.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class PlusIndicator {
	
	private static Texture plus1Image;
	private static Texture plus2Image;
	private static Texture plus4Image;
	private static Texture plus8Image;
	private static Texture plus16Image;
	private static Texture plus32Image;
	private static Texture plus64Image;
	private static Texture plus100Image;
	private static Texture plus500Image;
	
	private static int imageWidth;
	private static int imageHeight;
	
	public int drawX;
	public int drawY;
	
	private int value=0;
	
	//states
	private boolean showing=false;
	private boolean finished=false;
	/**
	 * nanoTime at the last show(); draw measures the one-second window from it.
	 */
	private long startTime=0;	
	
	public static void loadImages(Graphics g) {
		plus1Image = g.loadTexture("plus1.png",PixelFormat.ARGB4444,imageWidth, imageHeight);		
		plus2Image = g.loadTexture("plus2.png",PixelFormat.ARGB4444,imageWidth, imageHeight);		
		plus4Image = g.loadTexture("plus4.png",PixelFormat.ARGB4444,imageWidth, imageHeight);		
		plus8Image = g.loadTexture("plus8.png",PixelFormat.ARGB4444,imageWidth, imageHeight);		
		plus16Image = g.loadTexture("plus16.png",PixelFormat.ARGB4444,imageWidth, imageHeight);		
		plus32Image = g.loadTexture("plus32.png",PixelFormat.ARGB4444,imageWidth, imageHeight);		
		plus64Image = g.loadTexture("plus64.png",PixelFormat.ARGB4444,imageWidth, imageHeight);	
		plus100Image = g.loadTexture("plus100.png",PixelFormat.ARGB4444,imageWidth, imageHeight);	
		plus500Image = g.loadTexture("plus500.png",PixelFormat.ARGB4444,imageWidth, imageHeight);	

	}
	public static void setImageSize(int width, int height) {
		imageWidth = width;
		imageHeight = height;
	}
	
	/**
	 * Calling show again restarts the one-second window, even while an image is already showing.
	 */
	public void show() {
		showing=true;
		finished=false;
		startTime=System.nanoTime();
	}
	
	public void setValue(int value) {
		this.value=value;
	}
	
	public void setPosition(int x,int y) {
		drawX=x;
		drawY=y;		
	}
	
	public void draw(Graphics g) {
	
		if(showing){
			if(!finished) {
				// Expiry is checked before drawing, so the frame that finds a second has passed
				// still draws once. Later frames draw nothing until show() is called again.
				if(System.nanoTime() - startTime >= 1000000000 ) {
					finished=true; 
					showing=false;
				}
									
				// Only the listed values have images; any other value, such as 3, draws nothing
				// while the timer still runs.
				switch(value){
					case 1:g.drawImage(plus1Image,  drawX,  drawY);break;
					case 2:g.drawImage(plus2Image,  drawX,  drawY);break;
					case 4:g.drawImage(plus4Image,  drawX,  drawY);break;
					case 8:g.drawImage(plus8Image,  drawX,  drawY);break;
					case 16:g.drawImage(plus16Image,  drawX,  drawY);break;
					case 32:g.drawImage(plus32Image,  drawX,  drawY);break;
					case 64:g.drawImage(plus64Image,  drawX,  drawY);break;
					case 100:g.drawImage(plus100Image,  drawX,  drawY);break;
					case 500:g.drawImage(plus500Image,  drawX,  drawY);break;
				}
			}
		}
	}

}
