// Stand-in for the old aurelienribon.libgdx.tween library, which no registry serves.
package aurelienribon.libgdx.tween;

public interface TweenEquation {
	/** Eases t, from 0 to 1. */
	float compute(float t);
}
