/* Stand-in for App Inventor's Label. */
package com.google.appinventor.components.runtime;

public class Label implements Component {
	private String text;

	public Label(Form container) {
	}

	public String Text() {
		return text;
	}

	public void Text(String text) {
		this.text = text;
	}

	/**
	 * Ignored, unlike App Inventor's Label.
	 */
	public void FontSize(float size) {
	}
}
