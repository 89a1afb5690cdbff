/*
 * Draws an image along a chain of cubic Bézier segments. Each Draw call advances the curve
 * parameter t by 0.01 while GameScreen.isUpdate is set, evaluates the curve with GetPoint and
 * draws the image at the point cut to whole pixels. Once t reaches 1, the next segment is built
 * from the LevelScreen.position entries at count, count+1 and count+2, then t resets and count
 * grows by 2. After the segment that starts at entry 18, no new segment is built and nothing more
 * is drawn.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import screen.GameScreen;
import screen.LevelScreen;

public class Moveonpath {
	float t = 0;

	/**
	 * Index of the first LevelScreen.position entry loaded once the constructor's segment ends.
	 */
	int count = 2;

	Vector2 start;

	Vector2 control1;
	Vector2 control2;
	Vector2 end;

	public Moveonpath(Vector2 start, Vector2 control1, Vector2 control2,
			Vector2 end) {
		super();
		this.start = start;

		this.control1 = control1;
		this.control2 = control2;
		this.end = end;
	}

	public void Draw(SpriteBatch batch, TextureRegion image) {

		if (t < 1) {

			if (GameScreen.isUpdate) {
				// Takes about 100 updated frames per segment; while isUpdate is false, the image
				// is redrawn at the same point.
				t += 0.01f;
			}
			Vector2 PlotPoint = GetPoint(t, start, control1, control2, end);
			batch.draw(image, (int) PlotPoint.x, (int) PlotPoint.y);

		} else if (t < 30 && count <= 18) {
			// Nothing is drawn on the frame where the segment switches. With count 2 the segment
			// uses entries 2, 3, 3, 4, so the middle entry serves as both control points.
			start = new Vector2(LevelScreen.position.get(count).x, LevelScreen.position.get(count).y);

			control1 = new Vector2(LevelScreen.position.get(count + 1).x, LevelScreen.position.get(count + 1).y);

			control2 = new Vector2(LevelScreen.position.get(count + 1).x, LevelScreen.position.get(count + 1).y);
			end = new Vector2(LevelScreen.position.get(count + 2).x, LevelScreen.position.get(count + 2).y);

			t = 0;
			count = count + 2;

		}
	}

	private Vector2 GetPoint(float t, Vector2 start, Vector2 control1,
			Vector2 control2, Vector2 end) {
		// This is the calculation a*t^3 + b*t^2 + c*t + d:
		float cx = 3 * (control1.x - start.x);
		float cy = 3 * (control1.y - start.y);

		float bx = 3 * (control2.x - control1.x) - cx;
		float by = 3 * (control2.y - control1.y) - cy;

		float ax = end.x - start.x - cx - bx;
		float ay = end.y - start.y - cy - by;

		float Cube = t * t * t;
		float Square = t * t;

		float resX = (ax * Cube) + (bx * Square) + (cx * t) + start.x;
		float resY = (ay * Cube) + (by * Square) + (cy * t) + start.y;

		return new Vector2(resX, resY);
	}
}
