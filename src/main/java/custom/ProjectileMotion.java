/*
 * Moves a spinning texture along a ballistic arc in whole-pixel steps. The constructor picks a
 * random angle and turns it into a start velocity. Each Update adds rotationSpeed to the rotation,
 * adds the velocity to the position and raises the y velocity by 1.5. After 200 updates the object
 * removes itself from GameScreen.listOfProjectileStone.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import screen.GameScreen;

public class ProjectileMotion  {

	private float Scale_x;
	private float Scale_y;
	private float velocity_x;
	private float velocity_y;
	float angle;
	private float theta1;
	float time;
	private int power = -20;

	int vel;

	float x;
	float y;
	public float currX;
	public float currY;
	int counter = 0;
	TextureRegion tex;
	float rotationSpeed,rotation;

	Vector2 position;
	public ProjectileMotion(TextureRegion i_Tex, float initialX,
			float initialY, int vel, float i_rotationSpeed) {

		this.tex = i_Tex;
		this.vel = vel;
		this.x = initialX;
		this.y = initialY;

		this.valuesformation((int) initialX, (int) initialY);
		this.rotationSpeed = i_rotationSpeed;
		position = new Vector2(initialX, initialY);
	}

	public void Update() {
		rotation += rotationSpeed;
		this.projectile_loop();

	}

	public void valuesformation(int x, int y) {
		currX = x;
		currY = y;
		angle = GameScreen.ran.nextInt(180); // for generating angles
												// between
												// 0 and 179

		theta1 = (float) ((angle * Math.PI) / 180);
		Scale_x = (float) Math.cos(theta1);
		Scale_y = (float) Math.sin(theta1);

		// power is negative. At angle 90 the velocity is (0, -20), so y rises by 20 on the first
		// step, and the 1.5 added each step turns it back after 14 steps. Angle 0 moves x left;
		// angle 179 moves it right.
		velocity_x = Scale_x * power;
		velocity_y = Scale_y * power;

	}

	public void projectile_loop() {
		counter++;
		position.x = (int) (currX + velocity_x);
		position.y = (int) (currY - velocity_y);
		currX = position.x;
		currY = position.y;
		velocity_y = (float) (velocity_y + 1.5);
		// counter counts projectile_loop calls, so the object lives exactly 200 updates.
		if (counter >= 200)
			GameScreen.listOfProjectileStone.remove(this);
	}

	public void Draw(SpriteBatch batch) {
		// Drawn as a square of side matblockheight, rotated about its centre.
		batch.draw(tex, position.x, position.y, 
				GameScreen.matblockheight /2f, GameScreen.matblockheight /2f, GameScreen.matblockheight, GameScreen.matblockheight,
				1f, 1f, rotation);
	}

}
