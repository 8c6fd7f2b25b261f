/*
 * The activity behind every screen. onCreate measures the display into GameConfig, then builds the
 * frame buffer, graphics, input, sound and ad objects, the start screen, and the GameView whose
 * thread runs the frames. onResume and onPause start and stop that thread and the music. setScreen
 * swaps screens in the middle of a frame. The best round is kept in shared preferences, while the
 * screen-change count and ad state are held here for the screens.
 */
package game.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.AdListener;
import com.google.ads.a_2;
import com.norvavo.armwrestling.GameConfig;

import java.io.IOException;

import game.framework.FileIO;
import game.framework.Game;
import game.framework.Graphics;
import game.framework.Input;
import game.framework.Screen;

/**
 * The activity that runs a game: a full-screen view whose loop runs the current screen.
 */
public abstract class AndroidGame extends Activity implements Game, AdListener {
	private static final String PREFERENCES = "game";
	private static final String BEST_ROUND = "bestRound";

	private Bitmap frameBuffer;
	private GameView renderView;
	private Graphics graphics;
	private AndroidInput input;
	private FileIO fileIO;
	private SoundPool soundPool;
	private MediaPlayer music;
	private a_2 ad;
	/**
	 * Volatile because setScreen writes it on the loop thread, and the lifecycle callbacks read it
	 * on the main thread.
	 */
	private volatile Screen screen;
	/**
	 * True from creation until the first onResume.
	 */
	private volatile boolean paused = true;
	private int screenChangeCount = 0;

	public abstract Screen getStartScreen();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Screens read the size in their static initialisers, so it is set before any is made.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		GameConfig.screenWidth = metrics.widthPixels;
		GameConfig.screenHeight = metrics.heightPixels;
		GameConfig.scaleX = 1;
		GameConfig.scaleY = 1;

		// The loop draws into this bitmap while holding a lock on it, and copyFrame takes the same
		// lock.
		frameBuffer = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels,
				Bitmap.Config.RGB_565);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		input = new AndroidInput();
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		fileIO = new AndroidFileIO(getAssets(), soundPool);
		ad = new a_2();
		ad.loadAd();

		// Created after GameConfig is set. Its loop does not start until onResume.
		screen = getStartScreen();
		renderView = new GameView(this, frameBuffer);
		renderView.setOnTouchListener(input);
		setContentView(renderView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		screen.resume();
		renderView.resume();
		if (music != null) {
			music.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		// renderView.pause joins the loop thread before screen.pause, so the screen is not updated
		// while it pauses.
		renderView.pause();
		screen.pause();
		if (music != null) {
			music.pause();
		}
		// The screen is disposed and the players released only when the activity is finishing, not
		// on an ordinary pause.
		if (isFinishing()) {
			screen.dispose();
			if (music != null) {
				music.release();
				music = null;
			}
			soundPool.release();
		}
	}

	@Override
	public void onBackPressed() {
		screen.onBackPressed();
	}

	@Override
	public void goBack() {
		super.onBackPressed();
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public void setScreen(Screen newScreen) {
		// When a screen calls this from its update, it runs on the loop thread inside the
		// frame-buffer lock. The new screen gets one update with deltaTime 0 straight away.
		// Because the loop calls getCurrentScreen again for present, that same frame already
		// presents the new screen.
		Screen old = screen;
		old.pause();
		old.dispose();
		screen = newScreen;
		newScreen.resume();
		newScreen.update(0);
	}

	@Override
	public void finishLoading() {
		renderView.restartClock();
	}

	@Override
	public boolean isPaused() {
		return paused;
	}

	/** Whether the game loop's thread runs. */
	public boolean isLoopRunning() {
		return renderView.isRunning();
	}

	/** A copy of the last whole frame. */
	public Bitmap copyFrame() {
		// Holding the lock the loop holds during update and present means the copy never captures
		// a half-drawn frame.
		synchronized (frameBuffer) {
			return frameBuffer.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	@Override
	public void playMusic() {
		// The player is created only on the first call. Later calls just start it if it is not
		// playing, so one looping player serves the whole run.
		if (music == null) {
			try (AssetFileDescriptor descriptor = getAssets().openFd("sounds/music.ogg")) {
				music = new MediaPlayer();
				music.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
						descriptor.getLength());
				music.setLooping(true);
				music.prepare();
			} catch (IOException e) {
				throw new RuntimeException("Couldn't load music", e);
			}
		}
		if (!music.isPlaying()) {
			music.start();
		}
	}

	/** The menu music's player, made by the first playMusic. */
	public MediaPlayer getMusic() {
		return music;
	}

	@Override
	public void openRateLink() {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName())));
	}

	@Override
	public int getBestRound() {
		return getSharedPreferences(PREFERENCES, MODE_PRIVATE).getInt(BEST_ROUND, 1);
	}

	@Override
	public void saveBestRound(int round) {
		// commit writes synchronously before this returns.
		getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putInt(BEST_ROUND, round).commit();
	}

	@Override
	public int getScreenChangeCount() {
		return screenChangeCount;
	}

	@Override
	public void setScreenChangeCount(int count) {
		screenChangeCount = count;
	}

	@Override
	public boolean isAdReady() {
		return ad.isReady();
	}

	@Override
	public void showAd() {
		// Loads again right after showing, so a later isAdReady can report on the next ad.
		ad.show();
		ad.loadAd();
	}
}
