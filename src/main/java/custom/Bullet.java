/*
 * Moves a sprite in a straight line from a start point to a target in fixed steps, one step per
 * Movement call. It flags itself for removal on arrival. Draw picks one of two sprites by
 * imgindex.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;

public class Bullet
{
    public Vector2 current = new Vector2(0, 0), finals = new Vector2(0,0), diff = new Vector2(0,0);
    protected float speed;
    public boolean canDelete = false;
    public int rowIndex, colIndex;
    static int delay = 0;
    int imgindex;

    public Bullet(Vector2 inCurrent, Vector2 inFinal, int row, int col, int imgindex)
    {
        this.current = inCurrent;
        this.finals = inFinal;
        this.rowIndex = row;
        this.colIndex = col;
        // Speed is one thirtieth of the start-to-target distance, so arrival takes about 30 calls,
        // e.g. 300 units at 10 per call.
        this.speed = Vector2.getDistance(inCurrent, inFinal) / 30;
        this.imgindex = imgindex;
    }

    public void Draw(SpriteBatch batch)
    {
        if(imgindex == 2)
        {
            batch.draw(Assets.numarray[1], (int) current.x, (int) current.y, 20, 20);
        }
        else
        {
            batch.draw(Assets.gemarray[8], (int) current.x, (int) current.y, GameScreen.matblockheight, GameScreen.matblockheight);
        }
    }
    public void Movement()
    {
        // The step vector is built from current and finals, normalized, then scaled to speed.
        diff.ReturnDiff(current, finals);
        diff.Normalize();
        diff.x *= speed;
        diff.y *= speed;

        // Each axis snaps to its target once the remaining gap is no larger than that axis's step.
        if (Math.abs(finals.x - current.x) > Math.abs(diff.x))
        {
            current.x += diff.x;
        }
        else
        {
            current.x = finals.x;
        }
        if (Math.abs(finals.y - current.y) > Math.abs(diff.y))
        {
            current.y += diff.y;
        }
        else
        {
            current.y = finals.y;
            // Only the y axis snapping sets canDelete, so arrival is judged by y alone.
            canDelete = true;
        }
    }
}
