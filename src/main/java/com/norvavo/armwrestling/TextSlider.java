/*
 * Moves an image upward off the top of the screen. loadImage loads the texture at the set size and
 * records hiddenY as minus its height. slide then moves it up each frame until it is fully hidden,
 * so loadImage must run before slide.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

public class TextSlider {
	double positionY, positionX, slideStep, speed;
	int width, height, hiddenY;
	Texture image;
	public TextSlider() {
		slideStep = 0;
		speed = 7;
		
	}
	public void setPositionX(int x){
		positionX = x;
	}
	
	public void setSize(int w, int h) {
		width = w;
		height = h;
	}
	public void draw(Graphics g) {
		
			

				g.drawImage(image, (int) positionX, (int) positionY);
		
	}
	public void loadImage(Graphics g, String fileName){
			image = g.loadTexture(fileName, PixelFormat.ARGB4444, width, height);
			
			hiddenY =  0 -  image.getHeight();
		
	}
	/**
	 * The step is image height * speed * deltaTime, for example 60 * 7 * 0.02 = 8.4 pixels. The
	 * method snaps to hiddenY instead of overshooting and returns true once the image is there.
	 */
	public boolean slide(float deltaTime){
		boolean slided = true;
			slideStep = image.getHeight() * speed * deltaTime;
				if ((positionY <= hiddenY)) {
					positionY = hiddenY;
					//dest reached
				} else if((positionY - slideStep) <= hiddenY){
					positionY =  hiddenY;
				} else if((positionY - slideStep) >= hiddenY){
					positionY -= slideStep;
					slided = false;
				}else{
					slided = false;
				}

			
		return slided;
	}
	public void setPositionY(int y) {
		positionY = y;
	}

}
