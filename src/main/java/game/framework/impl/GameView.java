/*
 * Runs the frame loop on its own thread between resume and pause. Each pass measures deltaTime,
 * updates and presents the current screen under the frame-buffer lock, then scales the buffer onto
 * the surface. restartClock keeps loading time out of the next deltaTime.
 */
package game.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game loop: its thread updates and presents the current screen into the frame buffer, then
 * shows the frame buffer on the surface, frame after frame.
 */
public class GameView extends SurfaceView implements Runnable {
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final Rect screenRect = new Rect();
	private Thread loop;
	private volatile boolean running;
	private volatile long frameStart;

	GameView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	void resume() {
		// running is set before the thread starts so its first check passes, and restartClock
		// keeps the paused time out of the first deltaTime.
		running = true;
		restartClock();
		loop = new Thread(this, "game loop");
		loop.start();
	}

	void restartClock() {
		frameStart = System.nanoTime();
	}

	boolean isRunning() {
		return loop != null && loop.isAlive();
	}

	@Override
	public void run() {
		SurfaceHolder holder = getHolder();
		while (running) {
			long now = System.nanoTime();
			// For example, 16,000,000 ns since the last frame gives 0.016 seconds.
			float deltaTime = (now - frameStart) / 1000000000.0f;
			frameStart = now;
			synchronized (frameBuffer) {
				game.getCurrentScreen().update(deltaTime);
				game.getCurrentScreen().present(deltaTime);
			}
			Surface surface = holder.getSurface();
			Canvas canvas = surface != null && surface.isValid() ? holder.lockCanvas() : null;
			if (canvas != null) {
				canvas.getClipBounds(screenRect);
				// With a null source rectangle the whole buffer is scaled into the canvas's clip
				// bounds.
				canvas.drawBitmap(frameBuffer, null, screenRect, null);
				holder.unlockCanvasAndPost(canvas);
			} else {
				// Nothing shows the frame, so nothing paces the loop: keep about 60 frames a second.
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
					// An interrupt during the sleep ends the loop thread.
					return;
				}
			}
		}
	}

	void pause() {
		running = false;
		// Retries until join completes, so when pause returns the thread has stopped and isRunning
		// reports false.
		while (loop != null) {
			try {
				loop.join();
				loop = null;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}
}
