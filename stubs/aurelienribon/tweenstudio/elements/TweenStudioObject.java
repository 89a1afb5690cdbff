// Stand-in for the old aurelienribon.tweenstudio editor, which no registry serves.
package aurelienribon.tweenstudio.elements;

import com.badlogic.gdx.math.Vector2;

public abstract class TweenStudioObject {
	public abstract void tweenUpdated(int tweenType, float[] newValues);

	public abstract void getTweenValues(int tweenType, float[] returnValues);

	public abstract void getChangeFromUiMouseDown(int tweenType, Vector2 mouseDownPos, Vector2 mousePos, float[] returnValues);
}
