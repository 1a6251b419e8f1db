/* Stand-in for App Inventor's Canvas. */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class Canvas implements Component {
	final List<ImageSprite> sprites = new ArrayList<>();
	int width, height;

	public Canvas(Form container) {
	}

	public void Width(int width) {
		this.width = width;
	}

	public void Height(int height) {
		this.height = height;
	}

	/**
	 * Loads nothing; App Inventor's Canvas shows the image.
	 */
	public void BackgroundImage(String path) {
	}
}
