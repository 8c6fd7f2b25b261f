package com.norvavo.armwrestling;

public class ArmPosition {

	//position offset of arms
	public float position;

	//extra move amount
	public int extra;

	//update steps counted while moving
	public int ticks;

	public boolean finished = false;

	//idle
	public boolean idle = true;

	public int minLimit = -1000;
	public int target = -1000;

	public boolean active = false;

	/**
	 * Start a positon update
	 */
	public void start() {
		active = true;
		ticks = 0;
		finished = true;
		idle = false;
	}

	/**
	 * move the position back toward the target
	 * @param dt elapsed time
	 */
	public void update(float dt) {

		if (position >= target) {
			position -= 50 * dt;
			ticks++;
		}

		if (position < target) {
			position = target;

			idle = true;
		}
	}


	public void pushMedium() {
		idle = false;
		position = (target + 150);
	}

	public void pushStrong() {
		idle = false;
		position = (target + 300);
	}

	public void pushWeak() {
		idle = false;
		position = (target + 70);
	}

}
