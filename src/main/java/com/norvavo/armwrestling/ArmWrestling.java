/*
 * Game entry class: the framework asks it for the first screen and gets a new MainMenuScreen bound
 * to this game; the one-letter overrides are empty.
 */
package com.norvavo.armwrestling;

import game.framework.Screen;
import game.framework.impl.AndroidGame;
import com.google.ads.a_2;
import com.google.ads.e_2;

public class ArmWrestling extends AndroidGame {

	@Override
	public Screen getStartScreen() {
		return new MainMenuScreen(this);
	}
//Ads 
	@Override
	public void d(a_2 ad) {
	}
	@Override
	public void a(a_2 ad, e_2 error) {
	}
	@Override
	public void b(a_2 ad) {
	}
	@Override
	public void a(a_2 ad) {
	}
	@Override
	public void c(a_2 ad) {
	}
	
	
	}
