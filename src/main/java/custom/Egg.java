/*
 * Moves an egg sprite toward a target by a fixed 10 units per eggUpdate call, and removes it from
 * GameScreen.eggList on arrival. Only the egg whose removal empties that list triggers an effect,
 * using its own color code and cell. Code 6 sends five stone projectiles, sets the cell to 7 and
 * cracks neighbouring obstacles. Code 7 does the same with projectiles and neighbours, launches a
 * treasure toward the header and sets the cell to 98. Codes 11 to 15 only set the cell to 98.
 * eggDraw picks a matching sprite for each of these code ranges.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;

public class Egg {

    public Vector2 currentPosition = new Vector2(0, 0), finalPosition = new Vector2(0, 0), diff = new Vector2(0, 0);
    public int color, row, col;
    public int speed = 10;
    private FrameIncrement frameIncrement;

	public Egg(Vector2 currentPosition, Vector2 finalPosition, int color, int row, int col){
        this.currentPosition = currentPosition;
        this.finalPosition = finalPosition;
        this.color = color;
        this.row = row;
        this.col = col;
        frameIncrement = new FrameIncrement(30);
    }

    public void eggUpdate() {
        // The arrival test runs before any move, so the effect fires on the call after the egg
        // lands.
        if (Vector2.isTargetReached(currentPosition, finalPosition)) {
            GameScreen.eggList.remove(this);
            if (GameScreen.eggList.size() == 0) {
                if (color == 6) {
                    for(int i= 0; i < 5; i++)
                        GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.base[0], GameScreen.getLeftBottom(row, col).x, GameScreen.getLeftBottom(row, col).y, Gems.ran.nextInt(21) + 30, Gems.ran.nextInt(11) + 5));
                    GameScreen.virtualMatrix[row][col] = 7;
                    Gems.CheckForIceAndStone(row,col);
                }
                else if(color == 7) {
                    for(int i= 0; i < 5; i++)
                        GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.base[0], GameScreen.getLeftBottom(row, col).x, GameScreen.getLeftBottom(row, col).y, Gems.ran.nextInt(21) + 30, Gems.ran.nextInt(11) + 5));
                    GameScreen.listOfMovingTreasure.add(new TreasureMove(GameScreen.getLeftBottom(row, col), GameScreen.getLeftBottom(row - 1,col - 1), GameScreen.getLeftBottom(row - 2,col - 2), new Vector2(GameScreen.getLeftFinalPosition(17) - (int) (GameScreen.matblockheight - (int) (GameScreen.screenW * 0.07291)), 760), 17, 1, row, col));
                    // Here neighbours are cracked before the cell becomes 98, while for code 6 the
                    // cell is set to 7 first.
                    Gems.CheckForIceAndStone(row,col);
                    GameScreen.virtualMatrix[row][col] = 98;
                }
                else if(color >= 11 && color <= 15) {
                    GameScreen.virtualMatrix[row][col] = 98;
                }
            }
        }
        else {
            diff.ReturnDiff(currentPosition, finalPosition);
            diff.Normalize();
            // The step length is fixed at 10 units per call regardless of distance.
            diff.x *= 10;
            diff.y *= 10;

            if (Math.abs(finalPosition.x - currentPosition.x) > Math.abs(diff.x)) {
                currentPosition.x += diff.x;
            } else {
                currentPosition.x = finalPosition.x;
            }


            if (Math.abs(finalPosition.y - currentPosition.y) > Math.abs(diff.y)) {
                currentPosition.y += diff.y;
            } else {
                currentPosition.y = finalPosition.y;
            }
        }

    }

    public void eggDraw(SpriteBatch batch){
        if (color == 6){
            batch.draw(Assets.symbol[4], (int) currentPosition.x, (int) currentPosition.y, (int) GameScreen.matblockheight, (int) GameScreen.matblockheight);
        }
        else if(color == 7) {
            // The butterfly cycles 7 frames, moving on every 30 draw calls.
            batch.draw(GameScreen.gettextureregion(Assets.butterfly[0], frameIncrement.getframeindex(7), (int) GameScreen.matblockheight), (int) currentPosition.x, (int) currentPosition.y, (int) GameScreen.matblockheight, (int) GameScreen.matblockheight);
        }
        else if(color >= 11 && color <= 15) {
            // color % 10 - 1 maps codes 11 to 15 onto gemsIndex slots 0 to 4; for example, 13 uses
            // gemsIndex[2].
            batch.draw(GameScreen.gettextureregion(Assets.angrygemarray[GameScreen.gemsIndex[color % 10 - 1]], 0, (int) GameScreen.matblockheight), currentPosition.x, currentPosition.y);
        }
    }
}
