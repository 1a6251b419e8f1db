/* Stand-in for App Inventor's Button. */
package com.google.appinventor.components.runtime;

public class Button implements Component {

	public Button(Form container) {
	}

	/**
	 * Drops the text; App Inventor's Button shows it.
	 */
	public void Text(String text) {
	}

	public void FontSize(float size) {
	}

	public void Click() {
		EventDispatcher.dispatchEvent(this, "Click");
	}
}
