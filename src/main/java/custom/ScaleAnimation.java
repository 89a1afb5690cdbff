package custom;

/**
 * Pulses two scales: each update moves them by their steps to and fro between their start values
 * and 1.
 */
public class ScaleAnimation {

	private float stepX, stepY, startX, startY;
	private float scaleX, scaleY;
	private boolean growX = true, growY = true;

	public ScaleAnimation(float stepX, float stepY, float startX, float startY) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.startX = startX;
		this.startY = startY;
		scaleX = startX;
		scaleY = startY;
	}

	public void update() {
		scaleX += growX ? stepX : -stepX;
		if (scaleX >= 1 || scaleX <= startX)
			growX = !growX;
		scaleY += growY ? stepY : -stepY;
		if (scaleY >= 1 || scaleY <= startY)
			growY = !growY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}
}
