/*
 * Loads sound files from the assets into the shared SoundPool and wraps each sound id it returns
 * in an AndroidSound.
 */
package game.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

import game.framework.FileIO;
import game.framework.Sound;

public class AndroidFileIO implements FileIO {
	private final AssetManager assets;
	private final SoundPool soundPool;

	AndroidFileIO(AssetManager assets, SoundPool soundPool) {
		this.assets = assets;
		this.soundPool = soundPool;
	}

	@Override
	public Sound loadSound(String fileName) {
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			// The descriptor is closed when the block ends, and an IOException is rethrown as a
			// RuntimeException that names the file.
			return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
