/*
 * Adds this timer's increment to a running total once for each 100 ms window, and takeStep lets
 * callers spend that total in threshold-sized steps. The window start is static and shared, so one
 * unpaused timer's tick restarts the window for every instance.
 */
package com.norvavo.armwrestling;

import game.framework.Graphics;

public class GameTimer {
  static long startNanos = System.nanoTime();
  static int tickCount = 0;
  int accumulator = 0;
  int tickLength;
  int increment;
  int threshold;
  boolean paused = false;

  public void tick() {
    tickCount++;

    // Every 100 ms add the increment to the accumulator, unless this timer is paused
    if(!paused && (System.nanoTime() - startNanos) >= 100000000L) {
      tickCount -= 100000000;
      startNanos = System.nanoTime();
      accumulator += increment;
    }
  }

  public void setThreshold(int threshold) {
    this.threshold = threshold;
  }

  public void loadAsset(Graphics g,String path) {

  }
  public void setTickLength(int tickLength) {
    this.tickLength = tickLength;
  }
  public boolean takeStep() {
    boolean stepped = false;
    // The test is strictly greater. With threshold 10, an accumulator of 10 gives no step, while
    // 25 gives one step and leaves 15.
    if(accumulator > threshold) {
      accumulator-= threshold;
      stepped = true;
    }
    return stepped;
  }
  public void pause() {
    paused = true;
  }
  public void setIncrement(int increment) {
    this.increment = increment;
  }
  public void resume() {
    paused = false;
  }
}
