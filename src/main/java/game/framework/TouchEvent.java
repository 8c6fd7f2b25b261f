/*
 * One touch: its kind, as one of the three constants, and its position in pixels.
 */
package game.framework;

public class TouchEvent {
	public static final int TOUCH_DOWN = 0;
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DRAGGED = 2;

	public int type;
	public int x, y;
}
