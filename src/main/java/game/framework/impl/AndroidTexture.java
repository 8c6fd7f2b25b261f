/*
 * Wraps a bitmap as a Texture. The bitmap field is package-private so AndroidGraphics can draw it.
 */
package game.framework.impl;

import android.graphics.Bitmap;

import game.framework.Texture;

public class AndroidTexture implements Texture {
	final Bitmap bitmap;

	AndroidTexture(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
}
