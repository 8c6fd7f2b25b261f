/*
 * Loads sound assets and returns them as Sound objects.
 */
package game.framework;

public interface FileIO {

	/** Loads a sound from the assets. */
	Sound loadSound(String fileName);
}
