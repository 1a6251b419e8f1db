/* Stand-in for App Inventor's ImageSprite, with the engine's step in MoveTo. */
package com.google.appinventor.components.runtime;

public class ImageSprite implements Component {
	private final Canvas canvas;
	private double x, y;
	private int width, height;

	public ImageSprite(Canvas container) {
		canvas = container;
		container.sprites.add(this);
	}

	public double X() {
		return x;
	}

	public void X(double x) {
		this.x = x;
	}

	public double Y() {
		return y;
	}

	public void Y(double y) {
		this.y = y;
	}

	public void Width(int width) {
		this.width = width;
	}

	public void Height(int height) {
		this.height = height;
	}

	public void Picture(String path) {
	}

	/** Moves; past a canvas edge raises EdgeReached, else CollidedWith for each sprite overlapped. */
	public void MoveTo(double x, double y) {
		this.x = x;
		this.y = y;
		// Gives only 1, 3, -1 or -3; App Inventor also reports corners as 2, 4, -2 and -4.
		int edge = y < 0 ? 1 : x + width > canvas.width ? 3 : y + height > canvas.height ? -1 : x < 0 ? -3 : 0;
		if (edge != 0) {
			EventDispatcher.dispatchEvent(this, "EdgeReached", edge);
			return;
		}
		for (ImageSprite o : canvas.sprites)
			if (o != this && this.x < o.x + o.width && o.x < this.x + width && this.y < o.y + o.height && o.y < this.y + height)
				EventDispatcher.dispatchEvent(this, "CollidedWith", o);
	}

	public void Flung(float x, float y, float speed, float heading, float xvel, float yvel) {
		EventDispatcher.dispatchEvent(this, "Flung", x, y, speed, heading, xvel, yvel);
	}
}
