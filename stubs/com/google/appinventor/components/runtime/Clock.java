/* Stand-in for App Inventor's Clock. */
package com.google.appinventor.components.runtime;

public class Clock implements Component {
	private int interval = 1000;
	private boolean enabled = true;

	public Clock(Form container) {
	}

	public int TimerInterval() {
		return interval;
	}

	public void TimerInterval(int interval) {
		this.interval = interval;
	}

	public boolean TimerEnabled() {
		return enabled;
	}

	public void TimerEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void TimerAlwaysFires(boolean always) {
	}

	/**
	 * Fires only when called, never every interval as App Inventor's Clock does.
	 */
	public void Timer() {
		if (enabled)
			EventDispatcher.dispatchEvent(this, "Timer");
	}
}
