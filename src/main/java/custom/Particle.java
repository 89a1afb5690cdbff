package custom;

/**
 * A point moved by the menu's tweens through ParticleAccessor.
 */
public class Particle {

	private float x;
	private float y;

	public Particle(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
