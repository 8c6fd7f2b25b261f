// Stand-in for the ad SDK's interstitial ad, which is not rebuilt here: it loads at once and
// shows nothing.
package com.google.ads;

public class a_2 {
	private boolean ready;

	public void loadAd() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
	}
}
