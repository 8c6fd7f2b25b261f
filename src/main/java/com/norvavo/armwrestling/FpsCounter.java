/*
 * Static once-per-second frame counters. countFrame, tickLabeled and pollFps share one frame count
 * and start time, so calling more than one of them per frame counts that frame more than once;
 * pollSecond keeps its own pair. Each call counts a frame and, once a second has passed since the
 * window began, restarts the window; countFrame then logs the count, and the poll methods return 1
 * instead of 0.
 */
package com.norvavo.armwrestling;

import android.util.Log;

/**
 * FPS counter debug helper
 */

public class FpsCounter {

	//Timer init
	static long lastTime = System.nanoTime();
	static int frames = 0;
	
	static long lastTimeSecond = System.nanoTime();
	static int framesSecond = 0;
	
	public static void countFrame() {
		frames++;
		if (System.nanoTime() - lastTime >= 1000000000 ) {
			Log.d("FPSCounter", "fps: " + frames);
			frames = 0;
			lastTime = System.nanoTime();
		}
	}
	
	/**
	 * The tag and label arguments are not read.
	 */
	public static void tickLabeled(int tag, String label){
		frames++;
		if(System.nanoTime() - lastTime >= 1000000000){
			frames = 0;
			lastTime = System.nanoTime();
		}
	}
	
	public static int pollFps() {
		int result=0;
		frames++;
		if (System.nanoTime() - lastTime >= 1000000000 ) {
			frames = 0;
			lastTime = System.nanoTime();
			result=1;
		}
		return result;
	}
	
	public static int pollSecond() {
		int result=0;
		framesSecond++;
		if (System.nanoTime() - lastTimeSecond >= 1000000000 ) {
			framesSecond = 0;
			lastTimeSecond = System.nanoTime();
			result=1;
		}
		return result;
	}

	public static void resetFrames() {
		lastTime = System.nanoTime();
		frames = 0;
	}
	public static void resetSecond() {
		lastTimeSecond = System.nanoTime();
		framesSecond = 0;
	}





	
}
