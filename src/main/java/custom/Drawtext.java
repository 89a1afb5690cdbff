/*
 * Draws the level coin count horizontally centred on x=45 at y=100. It also draws a "Moves" label
 * and the move count at fixed positions, all in the same header font.
 */
package custom;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import screen.GameScreen;

public class Drawtext
{
    private GlyphLayout glyphLayout = new GlyphLayout();
    private float layoutwidth;

    public void drawlevelandmovetext (SpriteBatch batch)
    {
        // The measured width centres the number: a 30-wide string starts at 45-15=30.
        glyphLayout.setText(Assets.headerfont26, GameScreen.levelcoin + "");
        layoutwidth = glyphLayout.width;
        Assets.headerfont26.draw(batch, GameScreen.levelcoin + "", 45 - layoutwidth / 2, 100);

        Assets.headerfont26.draw(batch, "Moves", 20, 780);
        Assets.headerfont26.draw(batch, GameScreen.moves + "", 40, 750);
    }
}
