/*
 * Plays a frame sequence in one board cell. When it ends, it either writes the cell's code into
 * GameScreen.virtualMatrix or starts an endless bounce, depending on GameScreen flags. Update
 * advances Index once every maxDelay+1 calls. Once Index reaches numberOfIndex, the jump phase
 * moves field y up and down. Draw reads Index and y on each call to scale the sprite and lift its
 * leaf and number overlays. Update's outcome depends on the shared GameScreen.isFruitAnimation
 * value at the moment the sequence ends.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

import screen.GameScreen;

public class Animation
{
    public TextureRegion texture;
    public int delay;
    public int numberOfIndex, Index;
    public int row, col, setIndex;
    int maxDelay;
    boolean isSingle;
    public boolean candelete;
    /**
     * counter paces the rising half of the bounce and counter1 the falling half; internalcounter
     * is the call count beneath both.
     */
    private int counter, counter1;
    boolean isJump;
    /**
     * Bounce height in pixels: Draw grows the sprite by 2*y and lifts the overlays by y.
     */
    public int y = 0;
    public boolean isDown = false;
    private FrameIncrement frameincrement;
    private int indexForleaf;
    private int internalcounter;

    public Animation(int row, int col, TextureRegion inTexture, int setIndex, int numberOfIndex, int startIndex, int MaxDelay, boolean isSingle)
    {
        this.texture = inTexture;
        this.numberOfIndex = numberOfIndex;
        this.row = row;
        this.col = col;
        this.setIndex = setIndex;
        this.maxDelay = MaxDelay;
        this.Index = startIndex;
        this.isSingle = isSingle;
        // Set codes 6 and 7 ignore the given frame count: with numberOfIndex forced to 0, the
        // sequence ends after the first delay for any startIndex of 0 or more.
        if (setIndex == 6 || setIndex == 7)
            this.numberOfIndex = 0;
        candelete = false;
        counter = 0;
        counter1 = 0;
        frameincrement = new FrameIncrement(50);
    }

    public void Draw(SpriteBatch batch)
    {
        // The leaf overlay cycles through 10 frames and moves on every 50 Draw calls, so one loop
        // takes 500 calls.
        indexForleaf = frameincrement.getframeindex(10);
        // The sprite is a square of side 2*y+45 centred on the cell: at y=3 it is 51 wide and its
        // left edge sits 51/2=25 units left of the cell centre.
        batch.draw(GameScreen.gettextureregion(texture, Index, (int) GameScreen.matblockheight),
                GameScreen.getLeftBottom(row, col).x + (int) GameScreen.matblockheight / 2 - (2 * y + 45) / 2,
                GameScreen.getLeftBottom(row, col).y + (int) GameScreen.matblockheight / 2 - (2 * y + 45) / 2,
                2 * y + 45, 2 * y + 45);

        // Overlays appear only when the cell's gemsTypeMatrix entry is positive; that value minus
        // one picks the number sprite, so type 1 shows numarray[0].
        if(GameScreen.gemsTypeMatrix[row][col] > 0)
        {
            batch.draw(GameScreen.gettextureregion(Assets.leafsprite,indexForleaf,64),GameScreen.getLeftBottom(row, col).x -5.0f,
                    GameScreen.getLeftBottom(row, col).y + y - 5.0f,30,30);
            TextureRegion region = Assets.numarray[GameScreen.gemsTypeMatrix[row][col] - 1];
            float x = GameScreen.getLeftBottom(row, col).x;
            // This local y shadows the bounce field, which is read as this.y below.
            float y = GameScreen.getLeftBottom(row, col).y;
            batch.draw(region, x, y + this.y, 20, 20);
        }
    }

    public void Update()
    {
        if (!isJump)
        {
            // Index advances once per maxDelay+1 calls: with maxDelay 3 it moves on every fourth
            // call.
            if (delay < maxDelay)
            {
                delay++;
            }
            else
            {
                delay = 0;
                if (Index < numberOfIndex)
                {
                    Index++;
                }
                else
                {
                    if (isSingle)
                        GameScreen.fruiteAnimation = null;
                    else
                    {
                        // Codes ending in 9, and any ending while isFruitAnimation is false, go to
                        // the board write instead. Index stays at numberOfIndex there, so that
                        // write repeats every maxDelay+1 calls.
                        if (GameScreen.isFruitAnimation && setIndex % 10 != 9)
                        {
                            if (setIndex == 8 || setIndex == 6 || setIndex==7 || (setIndex >= 11 && setIndex <= 15))
                            {
                                isJump = true;
                            }
                            else
                            {
                                // In this branch setIndex indexes gemsIndex at setIndex-1, so it
                                // must be at least 1 and within that array's length.
                                if(GameScreen.gemsIndex[setIndex - 1] >= 6 && GameScreen.gemsIndex[setIndex - 1] <= 8)
                                    this.texture = Assets.gemarray[GameScreen.gemsIndex[setIndex - 1]];
                                isJump = true;
                                Index = 0;
                            }
                        }
                        else
                        {
                            GameScreen.virtualMatrix[this.row][this.col] = this.setIndex;
                        }
                    }
                }
            }
        }
        else
        {
            if (isDown == false)
            {
                // Rising phase: the limit is 0.6% of screen height, truncated, e.g. 4 when screenH
                // is 800. counter steps on every second call and y on every fourth counter step,
                // so y rises about one pixel per eight calls.
                if (y < (int) (GameScreen.screenH * 0.006))
                {
                    internalcounter++;
                    if (internalcounter % 2 == 0)
                    {
                        counter++;
                        if (counter % 4 == 0)
                        {
                            y += 1;
                            if (counter == 3)
                            {
                                counter = 0;
                                internalcounter =0;
                            }
                        }
                    }
                }
                else
                {
                    // Clamping to the exact limit keeps the peak fixed before the direction flips.
                    y = (int) (GameScreen.screenH * 0.006);
                    isDown = true;
                }
            }
            else
            {
                // Falling phase: with screenH 800 the subtracted term truncates to 0, so y drops
                // while it is above 0. counter1 steps every fourth call and y every second
                // counter1 step.
                if (y - (int) (GameScreen.screenH * 0.001) > 0)
                {
                    internalcounter++;
                    if (internalcounter % 4 == 0)
                    {
						counter1++;
                        if (counter1%2==0)
                        {
                            y -= 1;
                            if (counter1 == 3)
                            {
                                counter1 = 0;
                                internalcounter = 0;
                            }
                        }
                    }
                }
                else
                {
                    // Clearing isDown starts the next rise; isJump stays set, so the bounce
                    // repeats for as long as Update is called.
                    y = 0;
                    isDown = false;
                }
            }
        }
    }
}
