/*
 * Animates and draws the level-failed dialog and handles its home and retry buttons. Each frame,
 * onlevelFailed slides the dialog in by GameScreen.xspeed until startx reaches half the screen
 * width plus 180. A press caught by onTouchDown stores the touch point and sets move. The dialog
 * then slides out to the screen width plus 381, and the stored point decides which GameScreen
 * flags are reset. The static fields carry this state between frames.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

public class LevelFailed {
	/**
	 * Right edge of the dialog, since drawing places it at startx minus LevelComplete.dialogwidth;
	 * either button sets it back to 0.
	 */
	public static float startx=0;
	/**
	 * Set by a button press; it blocks further touches and drives the slide-out.
	 */
	static boolean move=false;
	static int x_up,y_up;
	
	public void onlevelFailed(SpriteBatch batch){
		
		if(startx<=((GameScreen.screenW/2.0F)+180))
		{
			// Steps while more than one step remains, otherwise snaps to the target, e.g. 420 for
			// a 480-wide screen.
			if (((GameScreen.screenW/2.0F)+180) - startx > GameScreen.xspeed)
			{
				startx += GameScreen.xspeed;
				
				LevelComplete.leftGap = (int) (LevelComplete.leftGap + GameScreen.xspeed);
				GameScreen.isTouchEnable =true;
				
			}
			else {
				startx =(GameScreen.screenW/2.0F)+180;
				
				LevelComplete.leftGap = 0;
				
				GameScreen.isTouchEnable =true;
				
			}
		}
		if(move)
		{
			if ((GameScreen.screenW +381) - startx > GameScreen.xspeed)
			{
				startx += GameScreen.xspeed;
				
			}
			else 
			{
				if(GameScreen.isMenuBtnPressed){
					GameScreen.isMenuBtnPressed = false;
				}else if(GameScreen.isRetryBtnPressed){
					GameScreen.isRetryBtnPressed = false;
				}
				
				// The stored point is tested only after the slide-out ends; home returns to the
				// home page and stops the music if music is on.
				if(new Rectangle(95,210,100,100).contains(x_up, y_up)){
					
					move=false;
					startx = 0;
					GameScreen.islevelCompleted=false;
					GameScreen.isLevelFailedScreen=false;
					GameScreen.isLevelFailed=false;
					GameScreen.resetGameLevel=true;
					GameScreen.isPlayingMode=false;
					GameScreen.ishomepage=true;
					
					GameScreen.canDetectTouch = true;
					
					x_up=0;
					y_up=0;
					
					if(Menu_Screen.Music==true)
					{
						GameScreen.gsbgm.stop();
					}
				}
				else if(new Rectangle(280,210,100,100).contains(x_up, y_up))
				{
					//retry
					startx = 0;
					// Retry requests a level reset but leaves playing mode unchanged.
					move=false;
					GameScreen.isLevelFailedScreen=false;
					GameScreen.isLevelFailed=false;
					GameScreen.resetGameLevel=true;
					GameScreen.canDetectTouch = true;
					
					x_up=0;
					y_up=0;
				}
				
				
				
			}
			
		}
		
		batch.draw(Assets.matback, -57, 0, 57+(GameScreen.screenW+57), 64+GameScreen.screenH);
		batch.draw(Assets.alert0, startx-LevelComplete.dialogwidth, 170, LevelComplete.dialogwidth, 487);
		
		batch.draw(Assets.homes,startx-LevelComplete.dialogwidth+95-59,210,100,100);
		batch.draw(Assets.retry,startx-LevelComplete.dialogwidth+280-59,210,100,100);
		
		Assets.coinfont.draw(batch, "1. Achieve 100 % Growth", startx-LevelComplete.dialogwidth+30, 520);
		
		// A check mark is drawn when levelScore is at least 100, otherwise a cross.
		if(GameScreen.levelScore>=100){
			batch.draw(Assets.right, 320+(startx-LevelComplete.dialogwidth) ,495 ,20 ,20 );
		}else {
			batch.draw(Assets.cross, 320+(startx-LevelComplete.dialogwidth) ,495 ,20 ,20 );
		}
		
		Assets.coinfont.draw(batch, "2. Collect Required", startx - LevelComplete.dialogwidth + 30, 480);
		Assets.coinfont.draw(batch, "Resources", startx - LevelComplete.dialogwidth + 60, 450);
		batch.draw(Assets.goal[1], startx - LevelComplete.dialogwidth + 46, 355- 20);
		
				GameScreen.drawgemstocollected(batch, (int) (startx - LevelComplete.dialogwidth + getlgap(GameScreen.gemsToBeCollected.size())),
						true, true);
		
	
	}
	/**
	 * Sizes 1 to 4 give -49, -39, -29 and -19, rising by 10 per gem; 5 and any other size give 0.
	 */
	private static int getlgap(int size)
	{
		int gap = 0;
		switch (size) {
		case 1:
			gap = -24 - 25;
			break;
		case 2:
			gap = -14 - 25;
			break;
		case 3:
			gap = -4 - 25;
			break;
		case 4:
			gap = 6 - 25;
			break;
		case 5:
			
			break;
		}
		return gap;
	}
	
	public void onTouchDown(int x_dn,int y_dn){
		// Ignoring touches while moving keeps a second press from changing the stored point.
		if(!move){
			x_up=x_dn;
			y_up=y_dn;
			
			if(new Rectangle(95,210,100,100).contains(x_dn,y_dn))
			{
				GameScreen.isMenuBtnPressed=true;
				if (Menu_Screen.SoundOff == false)
				{
					Assets.click.stop();
					Assets.click.play();
				}
			}
			else if(new Rectangle(280,210,100,100).contains(x_dn, y_dn))
			{
				GameScreen.isRetryBtnPressed=true;
				if(Menu_Screen.SoundOff == false)
				{
					Assets.click.stop();
					Assets.click.play();
				}
			}
			
			// Either pressed flag starts the slide-out.
			if(GameScreen.isMenuBtnPressed){
				move=true;
				
			}
			else if(GameScreen.isRetryBtnPressed){
				move=true;
				
			}
		}
	}

}
