/*
 * An image loaded for drawing, with its size in pixels.
 */
package game.framework;

public interface Texture {

	int getWidth();

	int getHeight();
}
