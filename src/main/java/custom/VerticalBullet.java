/*
 * Moves a leaf projectile along one axis toward a target point, draws it turned to its heading,
 * and resolves its hits against gems on the shared GameScreen board. Each frame the caller runs
 * Shooting, which steps the position through NewMovement. A bullet that has arrived is then
 * removed from one of GameScreen's two bullet lists; otherwise it is tested against every gem in
 * gemsToBeDeleted and each hit goes to HitGem. HitGem rewrites shared static board state: gem
 * flags and colour, virtualMatrix or gemsTypeMatrix, and the moving-treasure list.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

import screen.GameScreen;

public class VerticalBullet {
	/**
	 * Raised when the bullet snaps onto its target on its axis; Shooting then removes the bullet
	 * instead of testing for hits.
	 */
	boolean canDelete;
	/**
	 * delay counts 0 to 5 and index cycles 5 to 9, so Update advances index once every sixth call,
	 * and an advance from 9 wraps back to 5.
	 */
	int delay = 0;
	int index = 5;
	/**
	 * Heading code: 0 and 1 move along y, 2 and 3 along x; any other value neither moves, draws,
	 * nor ever sets canDelete.
	 */
	public int direction;
	Vector2 current = new Vector2(0, 0), finals = new Vector2(0, 0),diff = new Vector2(0, 0);
	int rowIndex, colIndex;
	float speed;
	public boolean horizontalShoot, verticalShoot;
	/**
	 * Built per bullet and used only for the FruitesToCollect check in HitGem.
	 */
	GameScreen instance = new GameScreen();
	
	/**
	 * The vectors are kept as given, so each move writes into the caller's current object.
	 */
	public VerticalBullet(Vector2 current, Vector2 finals, int rowIndex, int colIndex, float speed,int direction) {
		this.current = current;
		this.finals = finals;
		this.rowIndex = rowIndex;
		this.colIndex = colIndex;
		this.speed = speed;
		this.direction = direction;
	}

	public void Update() {
		if (delay < 5)
			delay++;
		else {
			delay = 0;
			if (index < 9)
				index++;
			else
				index = 5;
		}
	}

	/**
	 * The step comes from diff, which ReturnDiff fills from current and finals, then is normalized
	 * and scaled by speed; only the axis chosen by direction moves. When the gap left on that axis
	 * is no larger than the step, the position snaps onto the target instead of overshooting. With
	 * a step of 10 on x and 4 units left, 4 > 10 fails, so x becomes finals.x.
	 */
	public void NewMovement() {
		diff.ReturnDiff(current, finals);
		diff.Normalize();
		diff.x *= speed;
		diff.y *= speed;
		if(direction==3 || direction==2)
		{
		if (Math.abs(finals.x - current.x) > Math.abs(diff.x))
			current.x += diff.x;
		else {
			current.x = finals.x;
			canDelete = true;
		}
		}
		if(direction==0||direction==1)
		{
		if (Math.abs(finals.y - current.y) > Math.abs(diff.y))
			current.y += diff.y;
		else {
			current.y = finals.y;
			canDelete = true;
		}
		}
	}

	public void Draw(SpriteBatch batch) {
			// rotate the leaf sprite to face the direction of travel
			if (direction==0)
				batch.draw(Assets.leafbullet, current.x, current.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2, GameScreen.matblockheight, GameScreen.matblockheight, 1, 1, 180);
			else if (direction==1)
				batch.draw(Assets.leafbullet, current.x, current.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2, GameScreen.matblockheight, GameScreen.matblockheight, 1, 1, 0);
			else if (direction==2)
				batch.draw(Assets.leafbullet, current.x, current.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2, GameScreen.matblockheight, GameScreen.matblockheight, 1, 1, 270);
			else if (direction==3)
				batch.draw(Assets.leafbullet, current.x, current.y, GameScreen.matblockheight / 2,
						GameScreen.matblockheight / 2, GameScreen.matblockheight, GameScreen.matblockheight, 1, 1,90);	
	}

	/**
	 * Moves first, so the arrival check sees this frame's position; isHorizontal picks the
	 * GameScreen list an arrived bullet is removed from.
	 */
	public void Shooting(boolean verticalShoot,boolean horizontalShoot,boolean isHorizontal) {
		NewMovement();
		if (canDelete)
		{
		if(isHorizontal)	
		GameScreen.HorizontalBullet.remove(this);
		else
			GameScreen.VerticalBulletobject.remove(this);
		}
		else {
			// A gem is hit only if three things hold: a matblockheight square at its
			// currentPosition, truncated to int, contains the bullet's current point; it shares
			// the bullet's row or column; and it is neither marked for deletion nor animating.
			// HitGem always sets canDelete, so each gem is struck at most once, though one pass
			// may strike several.
			for(int j=0;j<GameScreen.gemsToBeDeleted.size();j++){
				if(new Rectangle((int)GameScreen.gemsToBeDeleted.get(j).currentPosition.x, (int)GameScreen.gemsToBeDeleted.get(j).currentPosition.y, (int) GameScreen.matblockheight, (int) GameScreen.matblockheight).contains(current.x,current.y)){
			if (rowIndex==GameScreen.gemsToBeDeleted.get(j).rowIndex && !GameScreen.gemsToBeDeleted.get(j).canDelete && !GameScreen.gemsToBeDeleted.get(j).canAnimate) {
				HitGem(j);
			} else if (colIndex==GameScreen.gemsToBeDeleted.get(j).colIndex && !GameScreen.gemsToBeDeleted.get(j).canDelete && !GameScreen.gemsToBeDeleted.get(j).canAnimate) {
				HitGem(j);
			}
				}
			}
		}
	}

	/**
	 * With canFinalTry set and a collectable colour, a TreasureMove is queued. Its path runs from
	 * the gem's cell left-bottom point, through the points one and two cells back on both row and
	 * column, to an end point at y 760; a non-collectable gem is only marked. With canFinalTry
	 * clear, the gem type advances by 2 modulo 10, so 3 becomes 5 and 9 becomes 1.
	 */
	private void HitGem(int j) {
		if (GameScreen.canFinalTry) {
			if (instance.FruitesToCollect(GameScreen.gemsToBeDeleted.get(j).Color)) {
				GameScreen.listOfMovingTreasure
				.add(new TreasureMove(new Vector2(
						GameScreen
						.getLeftBottom(
								GameScreen.gemsToBeDeleted.get(j).rowIndex,
								GameScreen.gemsToBeDeleted.get(j).colIndex).x,
								GameScreen
								.getLeftBottom(
										GameScreen.gemsToBeDeleted.get(j).rowIndex,
										GameScreen.gemsToBeDeleted.get(j).colIndex).y 
								),
								new Vector2(
										GameScreen.getLeftBottom(
												GameScreen.gemsToBeDeleted.get(j).rowIndex - 1,
												GameScreen.gemsToBeDeleted.get(j).colIndex-1)
												.x,
												GameScreen.getLeftBottom(
														GameScreen.gemsToBeDeleted.get(j).rowIndex - 1,
														GameScreen.gemsToBeDeleted.get(j).colIndex-1)
														.y 
										),
										new Vector2(
												GameScreen.getLeftBottom(
														GameScreen.gemsToBeDeleted.get(j).rowIndex - 2,
														GameScreen.gemsToBeDeleted.get(j).colIndex-2)
														.x,
														GameScreen.getLeftBottom(
																GameScreen.gemsToBeDeleted.get(j).rowIndex - 2,
																GameScreen.gemsToBeDeleted.get(j).colIndex-2)
																.y 
												),
												new Vector2(
														GameScreen
														.getLeftFinalPosition(GameScreen.virtualMatrix[GameScreen.gemsToBeDeleted
														                                               .get(j).rowIndex][GameScreen.gemsToBeDeleted
														                                                                 .get(j).colIndex]) 
														                                                                 - (int) (GameScreen.matblockheight - (int) (GameScreen.screenW * 0.07291)),
														                                                                 760),
														                                                                 GameScreen.virtualMatrix[GameScreen.gemsToBeDeleted
														                                                                                          .get(j).rowIndex][GameScreen.gemsToBeDeleted
														                                                                                                            .get(j).colIndex],
														                                                                                                            GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted
														                                                                                                                                     .get(j).rowIndex][GameScreen.gemsToBeDeleted
														                                                                                                                                                       .get(j).colIndex] + 1,
														                                                                                                            GameScreen.gemsToBeDeleted.get(j).rowIndex,
														                                                                                                            GameScreen.gemsToBeDeleted.get(j).colIndex));
																
					// Overwritten only after the TreasureMove constructor has read the old
					// virtualMatrix value, so this order must stay.
					GameScreen.virtualMatrix[GameScreen.gemsToBeDeleted
								             .get(j).rowIndex][GameScreen.gemsToBeDeleted
								                            .get(j).colIndex] = 98;
						GameScreen.gemsToBeDeleted.get(j).Color = 98;
								GameScreen.gemsToBeDeleted.get(j).canDelete = true;
			} else {
				GameScreen.gemsToBeDeleted.get(j).canDelete = true;
			}
		} else {
						GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted
						                      .get(j).rowIndex][GameScreen.gemsToBeDeleted
						                                     .get(j).colIndex] = (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted
						                                                                                .get(j).rowIndex][GameScreen.gemsToBeDeleted
						                                                                                                  .get(j).colIndex] + 2)%10;
						GameScreen.gemsToBeDeleted.get(j).Color = 98;
						GameScreen.gemsToBeDeleted.get(j).canDelete = true;
		}
	}

	/**
	 * Linear scan for a bullet with both the given row and column; an empty list gives false.
	 */
	public boolean InHorizontalList(int row, int col) {
		for(int i=0;i<GameScreen.HorizontalBullet.size();i++){
			if(GameScreen.HorizontalBullet.get(i).rowIndex==row && GameScreen.HorizontalBullet.get(i).colIndex==col)
				return true;
		}
		return false;
	}

	/**
	 * Same scan over GameScreen.VerticalBulletobject.
	 */
	public boolean InVerticalList(int row, int col) {
		for(int i=0;i<GameScreen.VerticalBulletobject.size();i++){
			if(GameScreen.VerticalBulletobject.get(i).rowIndex==row && GameScreen.VerticalBulletobject.get(i).colIndex==col)
				return true;
		}
		return false;
	}

}
