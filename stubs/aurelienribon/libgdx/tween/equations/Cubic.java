// Stand-in for the old aurelienribon.libgdx.tween library, which no registry serves.
package aurelienribon.libgdx.tween.equations;

import aurelienribon.libgdx.tween.TweenEquation;

public class Cubic {
	public static final TweenEquation INOUT = new TweenEquation() {
		public float compute(float t) {
			return t < 0.5f ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
		}
	};
}
