// Stand-in for the old aurelienribon.libgdx.tween library, which no registry serves.
package aurelienribon.libgdx.tween;

public interface Tweenable {
	int getTweenedAttributeCount(int tweenType);

	void getTweenValues(int tweenType, float[] returnValues);

	void tweenUpdated(int tweenType, float[] newValues);
}
