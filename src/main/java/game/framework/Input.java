/*
 * Gives the screens the touches buffered since the last flush.
 */
package game.framework;

import java.util.List;

public interface Input {

	/** The touches received since the last flushEvents, oldest first. */
	List<TouchEvent> getTouchEvents();

	/** Drops the touches received so far. */
	void flushEvents();
}
