/*
 * Represents one board gem and drives its removal by color code. Deletion runs first. For plain
 * fruit 1 to 5 it marks the cell 98, cracks neighbouring obstacles and switches on canAnimate. For
 * other codes it sends projectiles or a treasure, or steps the cell's obstacle code down, then
 * drops the gem from GameScreen.gemsToBeDeleted. Once animating, Animate steps Index through seven
 * frames and removes the gem when done, while Draw shrinks the fruit and floats a sparkle from
 * that Index. CheckForIceAndStone and BurstIceStone are static and edit GameScreen.virtualMatrix
 * in place, so order among neighbouring cells matters.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import java.util.Random;

import screen.GameScreen;
import screen.Menu_Screen;

public class Gems {

    /**
     * Shared random source, also used by Egg for projectile arguments.
     */
    static Random ran = new Random();
    /**
     * A separate GameScreen created when the class loads; BurstIceStone uses it to call
     * createDropGem from static code.
     */
    static GameScreen gameScreen = new GameScreen();
    public int Index;
    public int numberOfIndex;
    public Vector2 currentPosition = new Vector2(0, 0), finalPosition = new Vector2(0, 0);
    public int delay = 0;
    float yForText = 0;
    public int Color;
    public int rowIndex;
    public int colIndex;
    public int gemType;
    public boolean canDelete;
    public boolean canGrow;
    public float scaling;
    public boolean canAnimate;
    public boolean canSpecial;

    public Gems(Vector2 inCurrent, int inRowIndex, int inColIndex, int inColor, int inGemType, boolean inCanDelete, boolean inCanshrink, boolean inCanGrow, float inScale, boolean canAnimate, boolean canSpecial) {
        this.currentPosition = inCurrent;
        this.Color = inColor;
        this.rowIndex = inRowIndex;
        this.colIndex = inColIndex;
        this.gemType = inGemType;
        this.canDelete = inCanDelete;
        this.canGrow = inCanGrow;
        this.scaling = inScale;
        this.canAnimate = canAnimate;
        this.canSpecial = canSpecial;
    }

    /**
     * Oscillates scaling between about -0.2 and 0.2 in steps of 0.05, one step per call. The
     * direction flips on the call that finds the bound already passed.
     */
    public void GrowShrink() {
        if (canGrow) {
            if (scaling < 0.2) {
                scaling += 0.05f;
            } else {
                canGrow = false;
            }
        } else {
            if (scaling > -0.2)
                scaling -= 0.05f;
            else {
                canGrow = true;
            }
        }
    }

    /**
     * Index advances on every second call, through 0 to 6, so the animation takes about 14 calls.
     * yForText grows by 1 on every call so the sparkle drifts upward. At the end, Index returns to
     * 0 and the gem leaves gemsToBeDeleted.
     */
    public void Animate() {
        if (delay < 1) {
            delay++;
            yForText += 1;
        } else {
            delay = 0;
            if (Index < 6) {
                Index++;
                yForText += 1;
            } else {
                Index = 0;
                yForText += 1;
                GameScreen.gemsToBeDeleted.remove(this);
            }
        }
    }

    public void Deletion() {
        // Plain fruit stays in gemsToBeDeleted here. Clearing canDelete stops a repeat deletion,
        // and canAnimate hands the gem to Animate, which removes it later.
        if (this.Color >= 1 && this.Color <=5) {
            GameScreen.virtualMatrix[this.rowIndex][this.colIndex] = 98;
            CheckForIceAndStone(this.rowIndex, this.colIndex);
            GameScreen.gemsTypeMatrix[this.rowIndex][this.colIndex] = 0;
            canDelete = false;
            canAnimate = true;
        } else {
            // Codes 30 to 39 keep only their last digit after bursting, e.g. 34 becomes 4; the
            // five projectiles each use a random iceburst frame 0 to 4.
            if (this.Color / 10 == 3) {
                // Sounds play only while Menu_Screen.SoundOff is false. Calling stop first restarts a
                // clip that is already playing.
                if (!Menu_Screen.SoundOff) {
                    Assets.icebreak.stop();
                    Assets.icebreak.play();
                }

                for (int i = 0; i < 5; i++)
                    GameScreen.listOfProjectileStone.add(new ProjectileMotion(GameScreen.gettextureregion(Assets.iceburst, GameScreen.ran.nextInt(5), 50), GameScreen.getLeftBottom(this.rowIndex, this.colIndex).x, GameScreen.getLeftBottom(this.rowIndex, this.colIndex).y, ran.nextInt(21) + 30, ran.nextInt(11) + 5));
                GameScreen.virtualMatrix[this.rowIndex][this.colIndex] = GameScreen.virtualMatrix[this.rowIndex][this.colIndex] % 10;
                GameScreen.gemsToBeDeleted.remove(this);
            } else if(this.Color == 8){
                // The treasure flies to the fixed point (30,105) and the cell is marked 98.
                GameScreen.listOfMovingTreasure.add(new TreasureMove(GameScreen.getLeftBottom(this.rowIndex, this.colIndex), GameScreen.getLeftBottom(this.rowIndex - 1,this.colIndex - 1), GameScreen.getLeftBottom(this.rowIndex - 2,this.colIndex - 2), new Vector2(30,105), 8, 1, this.rowIndex, this.colIndex));
                GameScreen.virtualMatrix[this.rowIndex][this.colIndex] = 98;
                GameScreen.gemsToBeDeleted.remove(this);
            }
            else {
                // These branches test the cell's current code, not Color. The steps are 29 to 19,
                // 9 to 98, 69 to 59 and 59 to 49; 19 and 49 keep their code but still play a
                // sound.
                if (GameScreen.virtualMatrix[this.rowIndex][this.colIndex] == 29) {
                    if (!Menu_Screen.SoundOff) {
                        Assets.flowergrow.stop();
                        Assets.flowergrow.play();
                    }
                    GameScreen.virtualMatrix[this.rowIndex][this.colIndex] = 19;
                    GameScreen.gemsToBeDeleted.remove(this);
                } else if (GameScreen.virtualMatrix[this.rowIndex][this.colIndex] == 19) {
                    if (!Menu_Screen.SoundOff) {
                        Assets.flowergrow.stop();
                        Assets.flowergrow.play();
                    }
                    GameScreen.gemsToBeDeleted.remove(this);
                } else if (GameScreen.virtualMatrix[this.rowIndex][this.colIndex] == 9) {
                    if (!Menu_Screen.SoundOff) {
                        Assets.flowergrow.stop();
                        Assets.flowergrow.play();
                    }
                    GameScreen.virtualMatrix[this.rowIndex][this.colIndex] = 98;
                    GameScreen.gemsToBeDeleted.remove(this);
                } else if (GameScreen.virtualMatrix[this.rowIndex][this.colIndex] == 69) {
                    if (!Menu_Screen.SoundOff) {
                        Assets.bluejump.stop();
                        Assets.bluejump.play();
                    }
                    GameScreen.virtualMatrix[this.rowIndex][this.colIndex] = 59;
                    GameScreen.gemsToBeDeleted.remove(this);
                } else if (GameScreen.virtualMatrix[this.rowIndex][this.colIndex] == 59) {
                    if (!Menu_Screen.SoundOff) {
                        Assets.bluejump.stop();
                        Assets.bluejump.play();
                    }
                    GameScreen.virtualMatrix[this.rowIndex][this.colIndex] = 49;
                    GameScreen.gemsToBeDeleted.remove(this);
                } else if (GameScreen.virtualMatrix[this.rowIndex][this.colIndex] == 49) {
                    if (!Menu_Screen.SoundOff) {
                        Assets.bluejump.stop();
                        Assets.bluejump.play();
                    }
                    GameScreen.gemsToBeDeleted.remove(this);
                }else
                    GameScreen.gemsToBeDeleted.remove(this);
            } 
        }
    }

    /**
     * Checks up to four orthogonal neighbours, skipping any outside the grid. Each neighbour
     * holding one of the six obstacle codes is passed to BurstIceStone once; diagonal cells are
     * untouched.
     */
    public static void CheckForIceAndStone(int row, int col) {
        if (row + 1 < GameScreen.rows) {
            if (GameScreen.virtualMatrix[row + 1][col] == 29 || GameScreen.virtualMatrix[row + 1][col] == 19 || GameScreen.virtualMatrix[row + 1][col] == 9 || GameScreen.virtualMatrix[row + 1][col] == 69 || GameScreen.virtualMatrix[row + 1][col] == 59 || GameScreen.virtualMatrix[row + 1][col] == 49)
                BurstIceStone(row + 1, col);

        }
        if (row - 1 >= 0) {
            if (GameScreen.virtualMatrix[row - 1][col] == 29 || GameScreen.virtualMatrix[row - 1][col] == 19 || GameScreen.virtualMatrix[row - 1][col] == 9 || GameScreen.virtualMatrix[row - 1][col] == 69 || GameScreen.virtualMatrix[row - 1][col] == 59 || GameScreen.virtualMatrix[row - 1][col] == 49)
                BurstIceStone(row - 1, col);
        }
        if (col + 1 < GameScreen.cols) {
            if (GameScreen.virtualMatrix[row][col + 1] == 29 || GameScreen.virtualMatrix[row][col + 1] == 19 || GameScreen.virtualMatrix[row][col + 1] == 9 || GameScreen.virtualMatrix[row][col + 1] == 69 || GameScreen.virtualMatrix[row][col + 1] == 59 || GameScreen.virtualMatrix[row][col + 1] == 49)
                BurstIceStone(row, col + 1);
        }
        if (col - 1 >= 0) {
            if (GameScreen.virtualMatrix[row][col - 1] == 29 || GameScreen.virtualMatrix[row][col - 1] == 19 || GameScreen.virtualMatrix[row][col - 1] == 9 || GameScreen.virtualMatrix[row][col - 1] == 69 || GameScreen.virtualMatrix[row][col - 1] == 59 || GameScreen.virtualMatrix[row][col - 1] == 49)
                BurstIceStone(row, col - 1);
        }
    }

    /**
     * Steps an obstacle cell down one stage. The chain 69, 59, 49 loops back to 69, and each loop
     * resets GameScreen.StackCounter and drops a kind-4 gem at the cell. The chain 29, 19, 9 ends
     * by launching a treasure and marking the cell 98.
     */
    public static void BurstIceStone(int indexRow, int indexCol) {

        if (GameScreen.virtualMatrix[indexRow][indexCol] == 69) {
            if (!Menu_Screen.SoundOff) {
                Assets.bluejump.stop();
                Assets.bluejump.play();
            }
            GameScreen.virtualMatrix[indexRow][indexCol] = 59;
        } else if (GameScreen.virtualMatrix[indexRow][indexCol] == 59) {
            if (!Menu_Screen.SoundOff) {
                Assets.bluejump.stop();
                Assets.bluejump.play();
            }
            GameScreen.virtualMatrix[indexRow][indexCol] = 49;
        } else if (GameScreen.virtualMatrix[indexRow][indexCol] == 49) {
            if (!Menu_Screen.SoundOff) {
                Assets.bluejump.stop();
                Assets.bluejump.play();
            }
            GameScreen.virtualMatrix[indexRow][indexCol] = 69;
            GameScreen.StackCounter = 0;
            gameScreen.createDropGem(4, GameScreen.getLeftBottom(indexRow, indexCol).x, GameScreen.getLeftBottom(indexRow, indexCol).y);
        } else if (GameScreen.virtualMatrix[indexRow][indexCol] == 19) {
            if (!Menu_Screen.SoundOff) {
                Assets.flowergrow.stop();
                Assets.flowergrow.play();
            }
            GameScreen.virtualMatrix[indexRow][indexCol] = 9;
        } else if (GameScreen.virtualMatrix[indexRow][indexCol] == 9) {
            if (!Menu_Screen.SoundOff) {
                Assets.flowergrow.stop();
                Assets.flowergrow.play();
            }
            // The treasure is built before the cell is overwritten, so getLeftFinalPosition still
            // receives 9.
            GameScreen.listOfMovingTreasure.add(new TreasureMove(GameScreen.getLeftBottom(indexRow, indexCol), GameScreen.getLeftBottom(indexRow - 1,indexCol - 1), GameScreen.getLeftBottom(indexRow - 2,indexCol - 2), new Vector2(GameScreen.getLeftFinalPosition(GameScreen.virtualMatrix[indexRow][indexCol]) - (int) (GameScreen.matblockheight - (int) (GameScreen.screenW * 0.07291)), 760), 9, 1, indexRow, indexCol));
            GameScreen.virtualMatrix[indexRow][indexCol] = 98;
        } else {
            // This if has no braces, so it guards only the sound; the minus-10 step applies to any
            // code that reaches this branch, e.g. 29 becomes 19.
            if (GameScreen.virtualMatrix[indexRow][indexCol] == 29)
                if (!Menu_Screen.SoundOff) {
                    Assets.flowergrow.stop();
                    Assets.flowergrow.play();
                }

            GameScreen.virtualMatrix[indexRow][indexCol] = GameScreen.virtualMatrix[indexRow][indexCol] - 10;
        }
    }

    public void Draw(SpriteBatch batch) {
        float size = GameScreen.matblockheight;
        if (canAnimate) {
            if (Color % 10 >= 1) {
                int i = Color % 10;
                // The cleared fruit shrinks away over the seven frames of Animate.
                float shrunk = size * (7 - Index) / 7;
                // The shrunk square stays centred: with size 70 and Index 3 it is 40 wide, offset
                // by 15 on each axis.
                batch.draw(Assets.gemarray[GameScreen.gemsIndex[i - 1]], currentPosition.x + (size - shrunk) / 2, currentPosition.y + (size - shrunk) / 2, shrunk, shrunk);
            }
            if(Color != 98 && Color != 99 && Color != 29 && Color != 19 && Color != 69 && Color != 59){
                // The sparkle alternates between two images on each Index step and rides yForText
                // upward; the listed board codes get no sparkle.
                batch.draw(Assets.chamak[Index % 2], currentPosition.x, currentPosition.y + yForText, size, size);
            }
        } else if (canSpecial && Color != 98 && Color != 99 && Color != 29 && Color != 19 && Color != 69 && Color != 59) {
            // A fruit waiting for a leaf bullet glows and pulses.
            batch.draw(Assets.glow[0], currentPosition.x - size * scaling / 2, currentPosition.y - size * scaling / 2, size * (1 + scaling), size * (1 + scaling));
        }
    }
}
