// Stand-in for the old aurelienribon.libgdx.tween library, which no registry serves: a tween of
// a target's values to the given ones over a duration in milliseconds, after a delay.
package aurelienribon.libgdx.tween;

public class Tween {
	final Tweenable target;
	final int tweenType;
	final TweenEquation equation;
	final int duration;
	final float[] targetValues;
	int delay;

	private Tween(Tweenable target, int tweenType, TweenEquation equation, int duration, float[] targetValues) {
		this.target = target;
		this.tweenType = tweenType;
		this.equation = equation;
		this.duration = duration;
		this.targetValues = targetValues;
	}

	public static Tween to(Tweenable target, int tweenType, TweenEquation equation, int duration, float... targetValues) {
		return new Tween(target, tweenType, equation, duration, targetValues);
	}

	public Tween delay(int millis) {
		delay = millis;
		return this;
	}
}
