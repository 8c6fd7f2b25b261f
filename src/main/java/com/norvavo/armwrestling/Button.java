/*
 * A touchable image button that draws one of two textures depending on its state, can glide in one
 * direction toward a target coordinate, and turns touch events into presses and releases. Callers
 * set the size before loadImages, because the textures are loaded at width by height. They set
 * position, target and move mode before calling moveTowardTarget each frame. While moving is true,
 * touchDown and wasReleased ignore every touch, so the button cannot be pressed mid-slide.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;
import game.framework.TouchEvent;

public class Button {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_PRESSED = 1;
	public static final int STATE_DISABLED = 2;
	public static final int STATE_FOCUSED = 3;
	// graphical resources
	public Texture upImage;
	public Texture downImage;
	// position and size
	double positionX, positionY, stepDistance, targetX, targetY, speedFactor;
	/**
	 * When locked, picks downImage instead of upImage.
	 */
	boolean lockedAlt;
	int width, height;
	public boolean visible;
	// state flags
	boolean hovered, hoveredAlt, locked, pressed, moving, loaded;
	/**
	 * 0 moves up, 1 down, 2 left, 3 right; any other value stops movement.
	 */
	int moveMode;
	public Button() {
		targetX = 0;
		targetY = 0;
		stepDistance = 0;
		speedFactor = 0.25;
		visible = true;
		hovered = false;
		hoveredAlt = false;
		locked 	= false;
		pressed = false;
		moving = false;
		moveMode = 0;
		loaded = false;
	}
	/**
	 * Lets the next loadImages call load both textures again.
	 */
	public void markUnloaded(){
		loaded = false;
	}
	public void setSpeedFactor(double x){// button widths moved per second
		speedFactor = x;
	}
	public void setTargetY(int x){
		targetY = x;
	}
	public void setSize(int w, int h) {
		width = w;
		height = h;
	}
	/**
	 * Priority is locked, then hovered, then pressed, then normal, so a locked or hovered button
	 * ignores pressed.
	 */
	public void draw(Graphics g) {
		if(visible){
			if (locked) {
				if (!lockedAlt)
					g.drawImage(upImage, (int) positionX, (int) positionY);
				else
					g.drawImage(downImage, (int) positionX, (int) positionY);
			} else if (hovered) {
				if (!hoveredAlt)
					g.drawImage(upImage, (int) positionX, (int) positionY);
				else
					g.drawImage(downImage, (int) positionX, (int) positionY);
			} else if (pressed) {
				g.drawImage(downImage, (int) positionX, (int) positionY);
			} else
				g.drawImage(upImage, (int) positionX, (int) positionY);
		}
	}
	/**
	 * Uses the current width and height, so setSize must come before this call.
	 */
	public void loadImages(Graphics g, String fileNameU, String fileNameD){
		if(!loaded){
			upImage = g.loadTexture(fileNameU, PixelFormat.ARGB4444, width, height);
			downImage = g.loadTexture(fileNameD, PixelFormat.ARGB4444, width, height);
			loaded = true;
		}
	}
	public void setHovered(boolean hover) {
		hovered = hover;
	}
	/**
	 * The step is width * speedFactor * deltaTime, for example 100 * 0.25 * 0.04 = 1 pixel. When
	 * the next step would reach or pass the target, the position snaps to it and the method
	 * returns true, so it never overshoots. Only the axis of the current mode changes.
	 */
	public boolean moveTowardTarget(float deltaTime){
		boolean arrived = false;
			stepDistance = width * speedFactor * deltaTime;
			switch(moveMode){
			case 0:// move up
				// The first test also covers a start already at or past the target, which arrives
				// at once.
				if ((positionY <= targetY) || ((positionY - stepDistance) <= targetY)) {
					positionY = targetY;
					moving = false;
					arrived = true;
					//dest reached
				} else {
					positionY -= stepDistance;

					moving = true;
					//target not reached
				}
				break;
			case 1:// move down
				if ((positionY >= targetY) || ((positionY + stepDistance) >= targetY)) {
					positionY = targetY;
					moving = false;
					arrived = true;
					//dest reached
				} else {
					positionY += stepDistance;
					moving = true;
					//target not reached
				}
				break;
			case 2:// move left
				if ((positionX <= targetX) || ((positionX - stepDistance) <= targetX)) {
					positionX = targetX;
					moving = false;
					arrived = true;
					//dest reached
				} else {
					positionX -= stepDistance;
					moving = true;
					//target not reached
				}
				break;
			case 3:// move right
				if ((positionX >= targetX) || ((positionX + stepDistance) >= targetX)) {
					positionX = targetX;
					moving = false;
					arrived = true;
					//dest reached
				} else {
					positionX += stepDistance;
					moving = true;
					//target not reached
				}
				break;
				// Clears moving and returns false without moving.
				default:
					moving = false;
					break;
			}
		return arrived;
	}
	/**
	 * Only a touch down inside the bounds counts. A press is ignored while moving.
	 */
	public boolean touchDown(TouchEvent e){
		// Bounds are strict on both sides. With positionX 10 and width 20, only x from 11 to 28
		// counts, for whole-number coordinates. A miss returns false but leaves pressed unchanged.
		boolean dwn = true;
		if(!moving && e.x > positionX && e.x < positionX + width - 1
			&& e.y > positionY && e.y < positionY + height - 1 && e.type == TouchEvent.TOUCH_DOWN) {
			pressed = true;
		} else
			dwn = false;
		return dwn;
	}
	/**
	 * Returns true only for a TOUCH_UP inside the bounds while not moving. Any touch outside
	 * clears pressed, so dragging off the button cancels the press without a release.
	 */
	public boolean wasReleased(TouchEvent e) {
		if(!moving){
			if (e.x > positionX && e.x < positionX + width - 1
					&& e.y > positionY && e.y < positionY + height - 1) {
				// down and dragged keep the button pressed, up releases it
				if (e.type == TouchEvent.TOUCH_DOWN
						|| e.type == TouchEvent.TOUCH_DRAGGED) {
					pressed = true;
					return false;
				} else if (e.type == TouchEvent.TOUCH_UP) {
					pressed = false;
					return true;
				}
				
				
			}else
				pressed = false;
			
		}if(!moving){
			if(e.x == positionX - 1){
				if(e.type == TouchEvent.TOUCH_UP){
					
				}
			}
		}
		return false;

	}
	public void setTargetX(int x){
		targetX = x;

	}
	public void setMoveMode(int x){
		moveMode = x;
	}
	public void setPositionX(int x){
		positionX = x;
	}
	public void setPositionY(int x){
		positionY = x;
	}
}
