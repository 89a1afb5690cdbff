/*
 * Builds a TweenStudio session when a StudioDemo is constructed, through the instance initializer.
 * The tween target and the editor's studio object both have callbacks that do nothing. The
 * sequence chains seven Cubic in-out tweens on attribute types 2, 3 and 5. The editor gives the
 * studio the object's name, a mapping from screen input to world units and no input processor.
 */
package custom;

import aurelienribon.libgdx.tween.Tween;
import aurelienribon.libgdx.tween.TweenSequence;
import aurelienribon.libgdx.tween.Tweenable;
import aurelienribon.libgdx.tween.equations.Cubic;
import aurelienribon.tweenstudio.TweenStudio;
import aurelienribon.tweenstudio.TweenStudioEditor;
import aurelienribon.tweenstudio.elements.TweenStudioObject;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.Map;

/**
 * An example demonstrating the use of TweenStudio, along with a custom handler.
 */


public class StudioDemo {

	/**
	 * The screen width maps onto this many world units; the screen height in world units follows
	 * from the aspect ratio.
	 */
	protected static final int SCREEN_WIDTH_METERS = 480;

	TweenStudio studio;

	private Tweenable logoSpriteTween1 = new Tweenable() {
		public void tweenUpdated(int i, float[] fs) {}
		public int getTweenedAttributeCount(int i) {return 0;}
		public void getTweenValues(int i, float[] fs) {}};

	{
		studio = createStudio();
	}

	private TweenStudio createStudio() {
		return new TweenStudio(TweenSequence.set(
			Tween.to(logoSpriteTween1, 2, Cubic.INOUT,		500, -1.0625f,		3.5625f	).delay(0),
			Tween.to(logoSpriteTween1, 3, Cubic.INOUT,		500, 0.3f,		    0.3f	).delay(-400),
			Tween.to(logoSpriteTween1, 2, Cubic.INOUT,		800, -0.96875f,		-5.96875f	).delay(0),
			Tween.to(logoSpriteTween1, 3, Cubic.INOUT,		800, 1f,		    1f	    ).delay(-600),
			Tween.to(logoSpriteTween1, 2, Cubic.INOUT,		500, -1f,		    -1f	    ).delay(0),
			Tween.to(logoSpriteTween1, 3, Cubic.INOUT,		500, 3.53125f,		3.40625f).delay(-300),
			Tween.to(logoSpriteTween1, 5, Cubic.INOUT,		500, 0.203125f	        ).delay(-500)
		), new TweenStudioEditor() {
			private OrthographicCamera camera = new OrthographicCamera();

			private TweenStudioObject logoSpriteTween1 = new TweenStudioObject() {
				public void tweenUpdated(int i, float[] fs) {}
				public void getTweenValues(int i, float[] fs) {}
				public void getChangeFromUiMouseDown(int i, com.badlogic.gdx.math.Vector2 mouseDownPos, com.badlogic.gdx.math.Vector2 mousePos, float[] fs) {}
			};

			protected com.badlogic.gdx.math.Vector2 getPositionFromInput(com.badlogic.gdx.math.Vector2 inputPos) {
                // Input y grows downward from the top edge, so it is flipped to grow upward like
                // camera coordinates.
                inputPos.y = Gdx.graphics.getHeight() - inputPos.y;
                float metersPerPixel = (float) SCREEN_WIDTH_METERS / Gdx.graphics.getWidth();
                // The passed vector is changed in place and returned, so the caller's input is
                // overwritten.
                inputPos.scl(camera.zoom * metersPerPixel);

                float screenHeightMeters = (float) SCREEN_WIDTH_METERS * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
                inputPos.x += camera.position.x - ((SCREEN_WIDTH_METERS/2f) * camera.zoom);
                // Example: on an 800x480 screen, metersPerPixel is 0.6 and the screen is 288 units
                // high. Pixel (400, 240) scales to (240, 144), and the offsets subtract half the
                // view, so the screen centre maps to the camera position at zoom 1.
                inputPos.y += camera.position.y - ((screenHeightMeters/2f) * camera.zoom);

                return inputPos;
            }
            // Gives the studio the name under which the editor's object is listed.
            protected void getFieldNames(Map<TweenStudioObject, String> map) {map.put(logoSpriteTween1, "logoSpriteTween1");}
			protected InputProcessor getCurrentInputProcessor() {
				return null;
			}
		});
	}
}
