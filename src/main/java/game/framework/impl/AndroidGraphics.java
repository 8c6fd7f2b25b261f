/*
 * Loads asset images as scaled bitmaps and draws them through a Canvas wrapped around the frame
 * buffer. Every draw lands in that bitmap, which GameView later shows whole.
 */
package game.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Texture;

/**
 * Draws into the frame buffer, a bitmap the size of the screen.
 */
public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Canvas canvas;

	AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Texture loadTexture(String fileName, PixelFormat format, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB565 decodes to RGB_565, and ARGB4444 is asked for as ARGB_8888.
		options.inPreferredConfig =
				format == PixelFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null for data it cannot decode; that case becomes an exception
			// naming the file.
			if (bitmap == null) {
				throw new RuntimeException("Couldn't decode texture '" + fileName + "'");
			}
			return new AndroidTexture(Bitmap.createScaledBitmap(bitmap, width, height, true));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	@Override
	public void clear(int color) {
		// Red, green and blue come from bits 16–23, 8–15 and 0–7, and the top byte is ignored. For
		// example, 0x336699 gives 0x33, 0x66 and 0x99.
		canvas.drawRGB((color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff);
	}

	@Override
	public void drawImage(Texture texture, int x, int y) {
		canvas.drawBitmap(((AndroidTexture) texture).bitmap, x, y, null);
	}

	@Override
	public void drawImageAt(Texture texture, double x, double y) {
		canvas.drawBitmap(((AndroidTexture) texture).bitmap, (float) x, (float) y, null);
	}
}
