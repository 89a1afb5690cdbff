/*
 * Flies a collected item along a cubic Bézier path and applies its reward on arrival. Draw runs in
 * three phases. First the item is held and drawn at the curve start until the shared Delay
 * releases it. Then it flies while t grows by 0.02 per frame. Once t reaches 1 it arrives and
 * applies the reward. index picks what is drawn and rewarded: 1 to 5 gems, 8 coins, 9 sunflower,
 * 17 butterfly. Items with any other index remove themselves during the hold. Finished items
 * remove themselves from GameScreen.listOfMovingTreasure.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;
import screen.Menu_Screen;

public class TreasureMove {

	float t = 0;

	Vector2 start;

	Vector2 control1;
	Vector2 control2;
	Vector2 end;
	int index;
	int flycount;
	public int row;

	public int col;
	boolean canMove;

	private int indexforcoin;
	private FrameIncrement frameIncrement;

	/**
	 * Delay is shared by every instance, so holds interleave. When two items wait in the same
	 * frame, the first raises Delay to 1, and the second is released and resets it to 0.
	 */
	static int Delay;

	public TreasureMove(Vector2 start, Vector2 control1, Vector2 control2,
			Vector2 end, int index, int flycount, int row, int col) {
		super();
		this.start = start;
		this.control1 = control1;
		this.control2 = control2;
		this.end = end;
		this.index = index;
		this.flycount = flycount;
		this.row = row;
		this.col = col;
		this.canMove = false;

		indexforcoin = 0;
		frameIncrement = new FrameIncrement(1);

	}

	public void Draw(SpriteBatch batch) {

		if (!canMove) {
			Vector2 PlotPoint = GetPoint(t, start, control1, control2, end);

			if (index >= 1 && index <= 5) {

				batch.draw(GameScreen.gettextureregion(
						Assets.gemarray[GameScreen.gemsIndex[index - 1]], 0,
						(int) GameScreen.matblockheight), PlotPoint.x,
						PlotPoint.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2,
						GameScreen.matblockheight, GameScreen.matblockheight,
						1, 1, t * 20);

			} else if (index == 8) {

				// During the hold the coin cycles through frames 1 to 8 and then 0, one frame per
				// draw.
				if (indexforcoin < 8)
					indexforcoin++;
				else
					indexforcoin = 0;

				// In the hold the coin is drawn at a fixed 55 size with a 1.5-pixel offset; in
				// flight it uses frame 0 at block size.
				batch.draw(GameScreen.gettextureregion(Assets.coins,
						indexforcoin, (int) GameScreen.matblockheight),
						(1.5f + (int) (PlotPoint.x)),
						(1.5f + (int) (PlotPoint.y)), 55f, 55f);

			}

			else if (index == 9) {
				batch.draw(GameScreen.gettextureregion(Assets.sunflower, 2,
						(int) GameScreen.matblockheight), PlotPoint.x,
						PlotPoint.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2,
						GameScreen.matblockheight, GameScreen.matblockheight,
						1, 1, t * 20);

			}

			else if (index == 17) {
				batch.draw(GameScreen.gettextureregion(Assets.butterfly[1],
						frameIncrement.getframeindex(6), 100), PlotPoint.x,
						PlotPoint.y, 50f, 50f, 100, 100, 1, 1, t * 20);

			}

			else {
				GameScreen.listOfMovingTreasure.remove(this);

			}

			if (Delay < 1) {
				Delay++;

			} else {
				Delay = 0;
				canMove = true;

			}
		} else if (t < 1) {

			if (!GameScreen.numberJump) {
				// Reaching 1 takes 50 frames without numberJump; while numberJump is set, the item
				// stays in place.
				t += 0.02f;
			}
			Vector2 PlotPoint = GetPoint(t, start, control1, control2, end);

			if (index >= 1 && index <= 5) {

				batch.draw(GameScreen.gettextureregion(
						Assets.gemarray[GameScreen.gemsIndex[index - 1]], 0,
						(int) GameScreen.matblockheight), PlotPoint.x,
						PlotPoint.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2,
						GameScreen.matblockheight, GameScreen.matblockheight,
						1, 1, t * 20);

			}
			// Coin to be drawn
			else if (index == 8) {

				batch.draw(GameScreen.gettextureregion(Assets.coins, 0,
						(int) GameScreen.matblockheight), (int) PlotPoint.x,
						(int) PlotPoint.y, GameScreen.matblockheight,
						GameScreen.matblockheight);

			}
			// sunflower to be drawn
			else if (index == 9) {
				batch.draw(GameScreen.gettextureregion(Assets.sunflower, 2,
						(int) GameScreen.matblockheight), PlotPoint.x,
						PlotPoint.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2,
						GameScreen.matblockheight, GameScreen.matblockheight,
						1, 1, t * 20);

			}

			else if (index == 17) {
				batch.draw(GameScreen.gettextureregion(Assets.butterfly[1],
						frameIncrement.getframeindex(6), 100), PlotPoint.x,
						PlotPoint.y, 50f, 50f, 100, 100, 1, 1, t * 20);

			}

			else {

				// Integer division rounds the index down to tens, so index 47 is drawn as 40.
				Assets.headerfont20.draw(batch, (index / 10) * 10 + "",
						PlotPoint.x, PlotPoint.y);
			}

		}
		// Normal Flyer
		else if ((index >= 1 && index <= 5) || (index == 9) || (index == 17)) {

			// flycount is added to this item's fruit counter and, below, multiplies stepSize in
			// the score gain.
			GameScreen.levelFruite[GameScreen.getindexofgemforlevelfruite(index)] += flycount;

			// The tick and sound fire once per slot: the first arrival that meets noOfFruite sets
			// tickSprite, and later arrivals skip this block.
			if (GameScreen.levelFruite[GameScreen
					.getindexofgemforlevelfruite(index)] >= GameScreen.noOfFruite[GameScreen
					.getindexofgemforlevelfruite(index)]
					&& GameScreen.tickSprite[GameScreen
							.getindexofgemforlevelfruite(index)] != true
					&& GameScreen.tickSprite[GameScreen
							.getindexofgemforlevelfruite(index)] != true) {
				GameScreen.tickSprite[GameScreen
						.getindexofgemforlevelfruite(index)] = true;
				if (Menu_Screen.SoundOff == false) {
					Assets.theasure.stop();
					Assets.theasure.play();
				}
			}

			GameScreen.levelScore += (GameScreen.stepSize * flycount);
			// The score is raised before InterSectWithBar, so a star passed by this gain spawns
			// right away.
			ProgressBar.InterSectWithBar(GameScreen.levelScore);

			GameScreen.listOfMovingTreasure.remove(this);
		}
		// Coin reached its target
		else if (index == 8) {

			// A coin counts 5 after the level is completed and 1 otherwise.
			if (GameScreen.islevelCompleted) {

				GameScreen.levelcoin += 5;

			} else
				GameScreen.levelcoin++;

			// Power i is active while levelcoin is at least 100+100i. For example, 250 coins turns
			// on powers 0 and 1 and turns off powers 2 to 4. The swap sound plays only when a
			// power switches on.
			for (int i = 0; i < 5; i++) {

				if (GameScreen.levelcoin >= (100 + 100 * i)) {
					if (GameScreen.isPowerActive[i] == false) {
						GameScreen.isPowerActive[i] = true;
						if (Menu_Screen.SoundOff == false) {
							Assets.swapcrop.stop();

							Assets.swapcrop.play();
						}
					}

				} else {
					GameScreen.isPowerActive[i] = false;
				}

			}

			if (Menu_Screen.SoundOff == false) {
				Assets.popcoin.stop();

				Assets.popcoin.play();
			}

			// The coin is removed from both lists, because it may also be tracked in
			// levelcompletecoin.
			GameScreen.levelcompletecoin.remove(this);
			GameScreen.listOfMovingTreasure.remove(this);

			return;

		}

	}

	/**
	 * Same curve evaluation as in the draw phases: it returns start at t=0 and end at t=1.
	 */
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
