/*
 * Turns touches on the game view, which arrive on the UI thread, into TouchEvents in a buffer.
 * Every access locks the buffer, because the loop thread copies and clears it each frame.
 */
package game.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import game.framework.Input;
import game.framework.TouchEvent;

/**
 * Keeps the touches on the game view until the game loop flushes them.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	private final List<TouchEvent> buffer = new ArrayList<TouchEvent>();

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int type;
		// Down and pointer-down become TOUCH_DOWN and move becomes TOUCH_DRAGGED. Every other
		// action, including up and cancel, becomes TOUCH_UP.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchEvent.TOUCH_DRAGGED;
			break;
		default:
			type = TouchEvent.TOUCH_UP;
		}
		// Only the pointer at the action index is recorded. For moves that index is 0, so only the
		// first pointer's drag is seen.
		int index = event.getActionIndex();
		TouchEvent touch = new TouchEvent();
		touch.type = type;
		touch.x = (int) event.getX(index);
		touch.y = (int) event.getY(index);
		synchronized (buffer) {
			buffer.add(touch);
		}
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		synchronized (buffer) {
			return new ArrayList<TouchEvent>(buffer);
		}
	}

	@Override
	public void flushEvents() {
		synchronized (buffer) {
			buffer.clear();
		}
	}
}
