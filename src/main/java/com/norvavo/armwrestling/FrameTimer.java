/*
 * poll returns the value given to setValue once 100 ms have passed since the last release or
 * reset, otherwise 0; all timing state is static.
 */
package com.norvavo.armwrestling;

public class FrameTimer {

	static long lastTick = System.nanoTime();
	static int count = 0;
	static int calls = 0;
	static float value=0.0f;
	
	public static void reset() {
		lastTick = System.nanoTime();
	}

	public static void setValue(float value) {
		FrameTimer.value = value;
	}

	public float poll() {
		
		float result=0.0f;
		calls++;
		if (System.nanoTime() - lastTick >= 100000000 ) {
			lastTick = System.nanoTime();
			result=value;
		}
		return result;
	}
		
	
	
}
