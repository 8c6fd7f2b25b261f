/*
 * The pixel formats a texture can be asked for.
 */
package game.framework;

public enum PixelFormat {
	ARGB4444, RGB565
}
