/*
 * Draws the level score bar and three star markers, and turns a marker into a moving Star once the
 * bar grows past it. The constructor sets the static layout fields that InterSectWithBar reads, so
 * a ProgressBar must be built before that static method runs.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

import screen.GameScreen;

public class ProgressBar {

	int progressbarwidth;
	int progressbarheight;

	static int startposition;
	static int stargap;
	TextureRegion image;
	static int bottomoffset;

	static int starstartposition;

	public ProgressBar() {
		image = Assets.progressbar;
		progressbarwidth = 228;
		progressbarheight = 13;

		startposition = 134;
		bottomoffset = 711;
		stargap = 40;
		starstartposition = 267;

	}

	public void drawprogressbar(SpriteBatch batch) {

		// The bar is levelScore pixels wide, capped at 228.
		if (GameScreen.levelScore < progressbarwidth)
			batch.draw(Assets.progressbar, startposition, bottomoffset,
					GameScreen.levelScore, progressbarheight);

		else if (GameScreen.levelScore >= progressbarwidth)
			batch.draw(Assets.progressbar, startposition, bottomoffset,
					progressbarwidth, progressbarheight);

		for (int i = 0; i < 3; i++) {

			batch.draw(Assets.star[GameScreen.starImage[i]],
					(starstartposition + stargap * i), bottomoffset,
					progressbarheight + 2, progressbarheight + 2);
		}

	}

	public static void InterSectWithBar(float levelscore) {
		for (int i = 0; i < 3; i++) {

			// Star i sits at x 267+40i and the bar starts at 134, so stars 0, 1 and 2 are passed
			// at scores 133, 173 and 213. Setting the marker to 0 stops it from spawning a second
			// Star.
			if ((startposition + levelscore) >= (starstartposition + stargap
					* i) && GameScreen.starImage[i] == 1) {
				GameScreen.movingStar = new Star(new Vector2(starstartposition
						+ stargap * i, bottomoffset), 100);

				GameScreen.starImage[i] = 0;
			}
		}
	}
}
