/*
 * Runs the pause panel: drawbutton slides it in from the left each frame until centred, and
 * backtouch records a press on home or resume and starts a slide-out. Once the panel has left on
 * the right, drawbutton acts on the recorded point, either returning to the home page with a level
 * reset or resuming play. State is static and reset by the constructor.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

import custom.ScaleAnimation;

public class BackPress {
	static boolean isHomeBtnPressed = false;
	static boolean isResumeBtnPressed = false;
	/**
	 * The touch that started the slide-out, tested against the button rectangles only after the
	 * panel has left.
	 */
	static int px = 0;
	static int py = 0;
	static final int dwidth = 442;
	/**
	 * x of the panel's right edge, since it draws at startx - dwidth; 0 keeps it fully off the
	 * left side.
	 */
	public static float startx=0;
	static boolean move;
	private ScaleAnimation buttonAnimation;
	private ScaleAnimation panelAnimation;

	BackPress(){
		isHomeBtnPressed = false;
		isResumeBtnPressed = false;
		px = 0;
		py = 0 ;
		startx=0;
		move=false;
		buttonAnimation = new ScaleAnimation(0.001f, 0.001f, 0.9f, 0.9f);
		panelAnimation = new ScaleAnimation(0.0002f, 0.0001f, 0.9f, 0.9f);
	
	}
	public void drawbutton(SpriteBatch batch){
		buttonAnimation.update();
		panelAnimation.update();
		// slide the panel in until it is centred
		if(startx<=(GameScreen.screenW/2+dwidth/2)){
			// Clamps the last step so startx lands exactly on the centred value; with screenW 480
			// that is 240 + 221 = 461.
			if(((GameScreen.screenW/2+dwidth/2)-startx>GameScreen.xspeed))
				startx+=GameScreen.xspeed;
			else
				startx = (GameScreen.screenW/2+dwidth/2);
		}

		if(move){
			// Slide-out ends when fewer than xspeed units remain before the panel clears the right
			// edge; only then are the press flags cleared and the touch acted on.
			if((GameScreen.screenW+dwidth)-startx>GameScreen.xspeed){
				startx+=GameScreen.xspeed;
			}
			else{
				if(isHomeBtnPressed)
					isHomeBtnPressed=false;
				else if(isResumeBtnPressed)
					isResumeBtnPressed=false;

				if(new Rectangle(65, 378-108, 100, 100).contains(px, py)){
					startx=0;
					move=false;
					GameScreen.islevelCompleted=false;
					GameScreen.resetGameLevel=true;
					GameScreen.backbuttonpress=false;
					GameScreen.isPlayingMode=false;
					GameScreen.ishomepage=true;
					GameScreen.canDetectTouch=true;
					GameScreen.isUpdate=true;
					if(Menu_Screen.Music)
						GameScreen.gsbgm.stop();
				}
				//------------------------------------------------------------
				else if(new Rectangle(310,378-108, 100, 100).contains(px, py)){
					move = false;
					startx=0;
					GameScreen.backbuttonpress=false;
					GameScreen.isTimeGap=true;
					GameScreen.isUpdate=true;
					GameScreen.canDetectTouch=true;
				}
			}
		}
		// Buttons are drawn relative to startx, but their hit rectangles stay at fixed screen
		// positions.
		batch.draw(Assets.paused,startx-dwidth,GameScreen.getMidPoint(dwidth, 378).y, 221,189,dwidth,378,panelAnimation.getScaleX(), panelAnimation.getScaleY(), 0);
		// Home button
		batch.draw(Assets.homes, 45+(startx-dwidth), 378-108, 50,50,100,100,buttonAnimation.getScaleX(), buttonAnimation.getScaleY(), 0);
		// Resume button
		batch.draw(Assets.retry, 290+(startx-dwidth), 378-108, 50,50,100,100,buttonAnimation.getScaleX(), buttonAnimation.getScaleY(),0);
	}
	/**
	 * Touches are ignored while the panel is sliding out. A click plays only when
	 * Menu_Screen.SoundOff is false. Always reports the touch as consumed.
	 */
	public boolean backtouch(int x_dn, int y_dn) {
		if(!move){
			px = x_dn;
			py = y_dn;
			if(new Rectangle(65, 378-108, 100, 100).contains(px, py)){
				if(!Menu_Screen.SoundOff){
					Assets.click.stop();
					Assets.click.play();
				}
				isHomeBtnPressed = true;
			}
			else if(new Rectangle(310,378-108, 100, 100).contains(px, py)){
				if(!Menu_Screen.SoundOff){
					Assets.click.stop();
					Assets.click.play();
				}
				isResumeBtnPressed = true;
			}

			if(isHomeBtnPressed){
				move=true;
			}
			else if(isResumeBtnPressed){
				move=true;
			}
		}
		return true;
	}

}
