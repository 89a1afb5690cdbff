/*
 * Shrinks an awarded star by 10 scale units per Movement call. At zero it sets canBeNull and
 * either advances the summary page's star count or clears GameScreen.movingStar. It then plays the
 * award sound, unless sound is off or a summary page is shown outside the level-complete screen.
 */
package custom;

import controller.Assets;

import screen.GameScreen;
import screen.LevelComplete;
import screen.Menu_Screen;

public class Star {
	public Vector2 current;
	public float scaling;
	public boolean canBeNull;

	public Star(Vector2 inInitial, float scale) {
		this.current = inInitial;

		this.scaling = scale;
	}

	public void Movement() {
		// From scale 100, ten calls reach 0 and the eleventh call runs the finishing branch.
		if (this.scaling > 0)

			this.scaling -= 10;
		else {
			this.scaling = 0;
			this.canBeNull = true;

			if (GameScreen.isGameSummaryPage) {

				LevelComplete.starNumber++;
				LevelComplete.StarShowTime[LevelComplete.starNumber - 2] = true;

			} else
				GameScreen.movingStar = null;

			if((GameScreen.isGameSummaryPage)
					&& !GameScreen.isLevelCompleteScreen){}
			else
			{
			// Star award sound
			if (Menu_Screen.SoundOff == false) {
				Assets.staraward.stop();
				Assets.staraward.play();
			}}

		}

	}

}
