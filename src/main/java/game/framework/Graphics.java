/*
 * Loads images scaled to a size and draws them into the frame being built.
 */
package game.framework;

public interface Graphics {

	/** Loads an image from the assets, scaled to width by height. */
	Texture loadTexture(String fileName, PixelFormat format, int width, int height);

	/** Fills the whole frame with an RGB colour. */
	void clear(int color);

	void drawImage(Texture texture, int x, int y);

	/**
	 * Works like drawImage but takes double coordinates, so a position need not be a whole pixel.
	 */
	void drawImageAt(Texture texture, double x, double y);
}
