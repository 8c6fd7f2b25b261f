/*
 * Lists what screens need from the running game: drawing, touch input, assets, screen switching,
 * music, the stored best round, and ads spaced by a screen-change count.
 */
package game.framework;

/**
 * What the screens ask of the game that runs them.
 */
public interface Game {

	Graphics getGraphics();

	Input getInput();

	FileIO getFileIO();

	void setScreen(Screen screen);

	/** Restarts the frame clock, so the time spent loading is not handed on as deltaTime. */
	void finishLoading();

	boolean isPaused();

	/** Starts the looping menu music once; a later call while it plays does nothing. */
	void playMusic();

	void openRateLink();

	/** The best round reached, kept between runs; 1 until a round is saved. */
	int getBestRound();

	void saveBestRound(int round);

	/**
	 * A counter the screens read and write to space out ads; the game only stores it.
	 */
	int getScreenChangeCount();

	void setScreenChangeCount(int count);

	boolean isAdReady();

	void showAd();

	/** The platform's own back action. */
	void goBack();
}
