/* Stand-in for App Inventor's Form, the screen, as a plain class. */
package com.google.appinventor.components.runtime;

public abstract class Form implements Component {
	private static Form activeForm;

	public static Form getActiveForm() {
		return activeForm;
	}

	public void onCreate() {
		activeForm = this;
		$define();
		EventDispatcher.dispatchEvent(this, "Initialize");
	}

	public abstract void $define();

	public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

	/**
	 * No-ops here; App Inventor's Form applies these to the screen.
	 */
	public void Title(String title) {
	}

	public void BackgroundColor(int argb) {
	}

	public void ScreenOrientation(String orientation) {
	}
}
