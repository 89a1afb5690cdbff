/*
 * Shows the exit dialog over a dimmed screen and routes touches to its buttons: yes ends the app,
 * rate opens Defaultdata.RateUrl, no closes the dialog, and the banner opens a store listing. The
 * first three clear Menu_Screen.exitscreen.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;
import controller.Defaultdata;

public class Dialogexit{
int px,py;
public Dialogexit() {
	
}
public void dialog_Canvas(SpriteBatch batch)
{	
	batch.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, GameScreen.screenW, GameScreen.screenH);
	batch.draw(Assets.menuAtlas.findRegion("exit"), 30, GameScreen.screenH-655, 420, 500);
	batch.draw(Assets.menuAtlas.findRegion("gamebanner"), 30+35, GameScreen.screenH-540, 350, 260);
	
	batch.draw(Assets.menuAtlas.findRegion("yes"), 65, GameScreen.screenH-625, 114, 69);
	batch.draw(Assets.menuAtlas.findRegion("rate"), 182, GameScreen.screenH-625, 114, 69);
	batch.draw(Assets.menuAtlas.findRegion("no"), 301, GameScreen.screenH-625, 114, 69);
}
public void onTouchEvent(int mx, int my)
{
	
	buttonclick(mx,my);
}
/**
 * Hit areas are measured down from screenH like the drawn buttons and are tested in order, so the
 * banner area is reached only when no button matched.
 */
private void buttonclick(float x , float y){
	//---------------exit panel buttons: yes, rate, no & banner
	if(new Rectangle(65, GameScreen.screenH-630, 110, 51).contains(x, y)){
		if(!Menu_Screen.SoundOff){
			Assets.click.stop();
			Assets.click.play();
		}
		Menu_Screen.exitscreen = false;
		// System.exit(0) follows so the JVM stops at once rather than waiting for the app loop.
		Gdx.app.exit();
		System.exit(0);
	}
	else if(new Rectangle(182,GameScreen.screenH-630, 110, 51).contains(x, y)){
		if(!Menu_Screen.SoundOff){
			Assets.click.stop();
			Assets.click.play();
		}
		Menu_Screen.exitscreen = false;	
		Gdx.net.openURI(Defaultdata.RateUrl);
	}
	else if(new Rectangle(301,GameScreen.screenH-630, 115, 51).contains(x, y)){
		if(!Menu_Screen.SoundOff){
			Assets.click.stop();
			Assets.click.play();
		}
		Menu_Screen.exitscreen = false;
	}
	else if(new Rectangle(65, GameScreen.screenH-570, 350, 260).contains(x, y)){
		Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.bannergame");
	}
}
}
