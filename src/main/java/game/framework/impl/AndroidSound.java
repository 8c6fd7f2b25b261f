/*
 * Plays one SoundPool sound id at the same volume on both channels, at priority 0, with no loop
 * and at normal rate.
 */
package game.framework.impl;

import android.media.SoundPool;

import game.framework.Sound;

public class AndroidSound implements Sound {
	private final SoundPool soundPool;
	private final int soundId;

	AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
