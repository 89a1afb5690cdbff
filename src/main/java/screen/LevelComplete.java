/*
 * Runs the level-complete dialog: onlevelcompleted slides it in and draws scores, stars and coins.
 * Once onTouchDown has recorded a press, it slides the dialog out and then acts on it. Both the
 * menu and next branches keep the best stars and high score for the level, add coins, save through
 * NewFarm and reset the dialog; menu returns home while next loads the following level. Stars
 * appear one by one through the static j and counter1, driven by startotal and star once the
 * dialog is centred.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.me.mygdxgame.NewFarm;

import controller.Assets;

public class LevelComplete {

	static boolean move;
	static int x_up, y_up ;
	public static float startx=0;
	static final int dialogwidth = 361;	
	public static int leftGap; 
	public static boolean up;
	public static int starNumber = 1;
	public static boolean[]StarShowTime=new boolean[3];
	static float counter1=GameScreen.screenW/7+GameScreen.screenW/7/2,counter2,counter3,counterplay;
	static float counterplat2;
	public static boolean isScreenSet=false;
	static int StarCounter;
	private int reward;
	
	public LevelComplete(){
		
	}
	public void onlevelcompleted(SpriteBatch batch) {
		// slide the dialog in until it is centred
		if(startx<=(GameScreen.screenW/2+dialogwidth/2)){
			// Steps by xspeed and clamps the last step; only on arrival does isScreenSet turn on,
			// which starts the star animation and coin drawing. leftGap grows while sliding and is
			// zeroed on arrival.
			if(((GameScreen.screenW/2+dialogwidth/2)-startx>GameScreen.xspeed)){
				startx+=GameScreen.xspeed;
				leftGap+=GameScreen.xspeed;
				GameScreen.isTouchEnable=true;
			}
			else{
				startx = (GameScreen.screenW/2+dialogwidth/2);
				leftGap=0;
				GameScreen.isTouchEnable=true;
				isScreenSet=true;
			}
		}

		if(move){
			// Slide-out goes 20 units past the dialog width before the touch recorded by
			// onTouchDown is acted on.
			if((GameScreen.screenW+dialogwidth+20)-startx>GameScreen.xspeed){
				startx+=GameScreen.xspeed;
			}
			else{
				if(GameScreen.isMenuBtnPressed)
					GameScreen.isMenuBtnPressed=false;
				else if(GameScreen.isNextBtnPressed)
					GameScreen.isNextBtnPressed=false;
	//-----------------------------------------------Menu Button
				if(new Rectangle(95,170+40, 100, 100).contains(x_up, y_up)){
					// Unlocks a new level only when the finished level is the newest one and not the
					// last. Stars
					// and high score are kept only if better. levelno is read as levelno-1 here,
					// so it must be at least 1.
					move=false;startx=0;
					if(GameScreen.levelno == (NewFarm.gameLevel+1) && GameScreen.levelno < NewFarm.TotalLevel){
						NewFarm.gameLevel = NewFarm.gameLevel+1;
					}if(NewFarm.starArray[GameScreen.levelno-1]<GameScreen.countStar)
						NewFarm.starArray[GameScreen.levelno-1] = GameScreen.countStar;

					if(NewFarm.highscoreArray[GameScreen.levelno-1]<(int)(GameScreen.levelScore*100))
						NewFarm.highscoreArray[GameScreen.levelno-1] = (int)(GameScreen.levelScore*100);

					GameScreen.levelcoin+=reward;
					NewFarm.saveState();
					NewFarm.getState();
					

					// levelno is incremented only after every array lookup that uses levelno-1, and
					// stays within the levels, since the dialog still draws this frame.
					GameScreen.levelno = Math.min(GameScreen.levelno + 1, NewFarm.TotalLevel);
					GameScreen.isPlayingMode = false;
					GameScreen.resetGameLevel=true;
					GameScreen.ishomepage=true;
					GameScreen.islevelCompleted=false;
					GameScreen.isLevelCompleteScreen=false;
					GameScreen.canDetectTouch=true;
					
					x_up=0;
					y_up=0;
					// Resetting j and isScreenSet makes the next dialog replay the stars from
					// none.
					j=0;
					isScreenSet=false;
					if(Menu_Screen.Music)
					GameScreen.gsbgm.stop();
					
					
				}
	//------------------------------------------------------Next Button	
				else if(new Rectangle(280,170+40, 100, 100).contains(x_up, y_up)){
					startx=0;
					move=false;
					if(!Menu_Screen.SoundOff){
						Assets.click.stop();
						Assets.click.play();
					}
					// Same progress saving as the menu branch, then levelno advances by one and
					// GameScreen loads the next level.
					if(GameScreen.levelno == (NewFarm.gameLevel+1) && GameScreen.levelno < NewFarm.TotalLevel){
						NewFarm.gameLevel = NewFarm.gameLevel+1;
					}if(NewFarm.starArray[GameScreen.levelno-1]<GameScreen.countStar)
						NewFarm.starArray[GameScreen.levelno-1] = GameScreen.countStar;

					if(NewFarm.highscoreArray[GameScreen.levelno-1]<(int)(GameScreen.levelScore*100))
						NewFarm.highscoreArray[GameScreen.levelno-1] = (int)(GameScreen.levelScore*100);

					GameScreen.levelcoin+=reward;
					NewFarm.saveState();
					NewFarm.getState();
					
					
					GameScreen.levelno++;
					GameScreen.isLevelCompleteScreen=false;
					GameScreen.islevelCompleted=false;
					GameScreen.nextLevel();
					GameScreen.resetGameLevel=true;
					
					x_up=0;
					y_up=0;
					j=0;
					isScreenSet=false;
				}
			}
		}
		batch.draw(Assets.matback, -57, 0,57 +(GameScreen.screenW+57),  64+GameScreen.screenH);
		batch.draw(Assets.alert1, startx-dialogwidth, 170, dialogwidth,487);

		// Menu Button
		batch.draw(Assets.homes,(startx-dialogwidth)+95-59 ,170+40, 100, 100);
		// Next Button
		batch.draw(Assets.next,(startx-dialogwidth)+280 -59,170+40, 100, 100);

		//----------------------------Score Text------------------------------
		Assets.coinfont.draw(batch, "Score:" , (startx-dialogwidth)+80-30, 390);
		// Shown as levelScore times 100 truncated to int, the same value compared with the stored
		// high score.
		Assets.coinfont.draw(batch, (int)(GameScreen.levelScore*100)+"", (startx-dialogwidth)+80-30, 360);
		
		//----------------------------High Score Text
		Assets.coinfont.draw(batch, "High Score:" , (startx-dialogwidth)+215-30, 390);
		// Indexed by levelno-1, so levelno must be at least 1 whenever the dialog draws.
		Assets.coinfont.draw(batch, NewFarm.highscoreArray[(GameScreen.levelno-1)] + "", (startx-dialogwidth)+220-30, 360);
		
		startotal(batch);
		if(isScreenSet){
		for(int i = 0; i< GameScreen.levelcompletecoin.size(); i++)
			GameScreen.levelcompletecoin.get(i).Draw(batch);
		}
	}
	public static int j=0;
	/**
	 * Draws three empty slots 100 units apart, the middle one 20 units higher, then j filled stars
	 * over them; while j is below countStar, star counts toward the next.
	 */
	private void startotal(SpriteBatch batch)
	{
		//----------------------star counter
		if(isScreenSet){
		// empty star slots
		for(int k=0;k<=2;k++){
			if(k==1)
			batch.draw(Assets.star[1], (startx-dialogwidth)+80+(k*100) -54 ,440);
			else
				batch.draw(Assets.star[1], (startx-dialogwidth)+80+(k*100) -54 ,420);
		}
			
		if(j<GameScreen.countStar){
			star(batch,j);
		}
		
		for(int k=0;k<j;k++){
			if(k==1)
			batch.draw(Assets.star[0], (startx-dialogwidth)+80+(k*100) -54 ,440);
			else
				batch.draw(Assets.star[0], (startx-dialogwidth)+80+(k*100) -54 ,420);
		}
		}
	}
	
	/**
	 * counter1 drops by 5 per call while positive; once it is zero or less, j grows by one and
	 * counter1 reloads to screenW/7 plus half that. Stars therefore fill one at a time until j
	 * reaches countStar. While j is still below countStar, the star at j is drawn filled too.
	 */
	private void star(SpriteBatch batch, int i)
	{
		if(isScreenSet){
		if(counter1>0)
			counter1-=5;
		else {
			j++;
			counter1=GameScreen.screenW/7+GameScreen.screenW/7/2;
		}
			
			if(j<GameScreen.countStar){
				if(j==1)
						batch.draw(Assets.star[0], (startx-dialogwidth)+80+(j*100) -54 ,440);
				else
				batch.draw(Assets.star[0], (startx-dialogwidth)+80+(j*100) -54 ,420);
			}
		}
	}
	
	
	/**
	 * Ignored during the slide-out. Records the touch for onlevelcompleted and, on a hit, sets the
	 * matching GameScreen press flag and starts the slide-out; the menu rectangle is tested first.
	 */
	public void onTouchDown(int x_dn, int y_dn) {
		if(!move){
			x_up = x_dn;
			y_up = y_dn;
			if(new Rectangle(95,170+40, 100, 100).contains(x_dn, y_dn)){
				GameScreen.isMenuBtnPressed=true;
				if(!Menu_Screen.SoundOff){
					Assets.click.stop();
					Assets.click.play();
				}
			}
			else if(new Rectangle(280,170+40, 100, 100).contains(x_dn, y_dn)){
				GameScreen.isNextBtnPressed=true;
				if(!Menu_Screen.SoundOff){
					Assets.click.stop();
					Assets.click.play();
				}
			}

			if(GameScreen.isMenuBtnPressed){
				move=true;
			}
			else if(GameScreen.isNextBtnPressed){
				move=true;
			}
		}
		
	}

}
