/*
 * Runs the main menu: an intro animation of title letters, scaled buttons, and overlay pages for
 * settings, exit, help and about. The constructor starts tweens on Particle objects, and render
 * advances them through a TweenManager. When the first letter particle reaches its target, the
 * static letter frames start rocking and the particle effects queued in show() play. Boolean flags
 * select the active page, and an InputAdapter that render registers on every frame reads and sets
 * those flags on touch, drag and key events. The static flags and the effect list belong to the
 * class, so their values carry over between instances.
 */
package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.me.mygdxgame.NewFarm;

import controller.Assets;
import controller.Defaultdata;

import custom.FourPoint;
import custom.Particle;
import custom.ParticleAccessor;
import custom.ScaleAnimation;
import custom.ToAndFroRotation;
import custom.Vector2;

import java.util.ArrayList;

public class Menu_Screen implements Screen {
private int coun;
private int imgc;
private boolean helpscreen;
private int movey;
private int downy;
/**
 * Debounce for the back key. It is set when back is handled, and it is cleared after about 20 menu
 * frames or on any touch release.
 */
public static boolean bak = false;
public static  boolean exitscreen=false;
private int internalcounter;
private int counter;
/**
 * Burst effects created in show(). menudraw plays them and removes the finished ones, and
 * dispose() disposes the rest.
 */
public static ArrayList<ParticleEffect> bombParticleEffectList = new ArrayList<ParticleEffect>();
public static boolean SoundOff=false;
public static boolean isAdVisible;
public static boolean Music=true;
ScaleAnimation scaleAnimation;
private ParticleEffect chamakonpage;
	
private NewFarm stGame;
private OrthographicCamera camera;
private  SettingPage settingPage;
private int imgcounter;
private ToAndFroRotation toAndFroRotation;

private Dialogexit dialogExit;

private boolean settingscreen;
private boolean aboutscreen;

private TweenManager manager;

private Particle particle[];
private Particle particle1;
private Particle particle2;
/**
 * Vertical scroll offset added to every help row; drags keep it between -5 and 760.
 */
private int InitialGap;

private boolean isBackButtonActive = false;


public Menu_Screen(NewFarm start) {
stGame=start;
  
	Tween.setWaypointsLimit(2);
camera = new OrthographicCamera();
camera.setToOrtho(false, GameScreen.screenW, GameScreen.screenH);

settingPage=new SettingPage();
dialogExit=new Dialogexit();

scaleAnimation=new ScaleAnimation(0.0005f, 0.00033333333f, 0.9f, 0.9f);

toAndFroRotation=new ToAndFroRotation(0, 0, true);

manager=new TweenManager();

Tween.registerAccessor(Particle.class, new ParticleAccessor());

particle=new Particle[Assets.letterAFrames.length];

// Each letter particle starts at (150, 170) and tweens over 1 time unit to the a,b pair of its
// FourPoint. menudraw later compares the particle against that pair to detect arrival.
for(int i=0;i<Assets.letterAFrames.length;i++){
particle[i]=new Particle(150, 170);
Tween.to(particle[i],3,1).target(getFourpoint(i).a,getFourpoint(i).b).start(manager);
}

particle1=new Particle(-290, 661);
// The two text particles bounce in from opposite sides: their first tweened value moves by +300
// and by -300 from the start over 2 time units.
Tween.to(particle1,3,2).targetRelative(300, 0).ease(Bounce.OUT).start(manager);

particle2=new Particle(599, 600);
Tween.to(particle2,3,2).targetRelative(-300, 0).ease(Bounce.OUT).start(manager);
isAdVisible=true;

}

@Override
public void render(float delta) {
	
Gdx.gl.glClearColor(1, 0, 0, 1);
Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
camera.update();

stGame.batch.setProjectionMatrix(camera.combined);
stGame.batch.begin();

if (aboutscreen) {
	drawabout(stGame.batch);
}
else if (helpscreen) {
	drawhelp(stGame.batch);
}

else {
menudraw(stGame.batch,delta);
// counter rises every 10 frames, so once bak is set it clears after 20 menu frames.
if (bak) {

	internalcounter++;
	if (internalcounter % 10 == 0) {
		counter++;

	}
	if (counter >= 2) {
		counter = 0;
		internalcounter = 0;
		bak = false;
	}

}
}
stGame.batch.end();
// Handled after the batch ends. Each press closes the topmost page in the order about, help,
// settings; otherwise it raises the exit dialog.
if(isBackButtonActive&&!bak&&Gdx.input.isKeyPressed(Keys.BACK)){

	bak=true;
	if(aboutscreen){
		aboutscreen=false;
	}
	else if(helpscreen){
		helpscreen=false;
	}
	else if(settingscreen){
		settingscreen=false;
	}else if(!aboutscreen&&!helpscreen&&!settingscreen&&!exitscreen){
		
		exitscreen=true;
	}
	
}



// A new adapter is installed on every frame, and its handlers read the page flags as they are when
// the event arrives.
Gdx.input.setInputProcessor(new InputAdapter(){
@Override
public boolean touchDown (int x, int y, int pointer, int button) {
	if(helpscreen){
	// Touch y is scaled from window pixels to the virtual height and flipped to a bottom-left
	// origin. For example, with a window twice screenH tall, pixel y 200 becomes screenH - 100.
	y=y*GameScreen.screenH/Gdx.graphics.getHeight();
	y=GameScreen.screenH-y;
	downy=y;
	
	
	}
    return super.touchDown(x, y, pointer, button);
}
@Override
public boolean touchDragged(int x, int y, int pointer) {
	if (helpscreen) {

		y = y * GameScreen.screenH / Gdx.graphics.getHeight();
		y = GameScreen.screenH - y;
		movey=y;
		
		// Direction is measured from the touch-down point, not from the last move. Each drag event
		// above that point adds 10 (while the offset is at most 750), and each one below it
		// subtracts 5 (while the offset is at least 0).
		Byte wh = (byte) (movey - downy > 0 ? 0 : 1);// 0 when move up, 1 when down
		switch (wh) {
		
		case 0:
			if (InitialGap <= 750) {
				InitialGap = InitialGap + 10;
			}
			break;
		case 1:
			if (InitialGap >= 0) {
				InitialGap = InitialGap - 5;
			}
			
			break;

		}

	}
	
	return super.touchDragged(x, y, pointer);
}

@Override
public boolean touchUp (int x1, int y1, int pointer, int button) {
	// Any release clears the back debounce. x and y are converted to virtual coordinates the same
	// way as in touchDown.
	bak=false;
	int x=x1*GameScreen.screenW/Gdx.graphics.getWidth();
	int y=GameScreen.screenH-y1*GameScreen.screenH/Gdx.graphics.getHeight();
	if (aboutscreen||helpscreen) {
		
	}

	else {
		if (settingscreen) {

			settingPage.settingtouch(x, y);
		}

		else if (exitscreen) {

			dialogExit.onTouchEvent(x, y);
		}

		else if (!aboutscreen&&!helpscreen&&!settingscreen&&!exitscreen) {
			// This hit box matches the scaled play icon drawn at (210, 380), 86 square.
			if(new Rectangle(210, 380,86, 86).contains(x, y)){
				stGame.setScreen(new LevelScreen(stGame));
			if(Music){
				Assets.bgm.stop();
				}
			// The click plays only when SoundOff is false. Stopping it first restarts the clip if it
			// is already playing.
			if (!SoundOff) {
				Assets.click.stop();
				Assets.click.play();
			}
			}
			else if(new Rectangle(24, 60, 96, 96).contains(x, y)){
				Gdx.net.openURI(Defaultdata.defaultUrl);
                if(!SoundOff){
                	
				Assets.click.stop();
				Assets.click.play();}
			}
			else if (new Rectangle(138, 60, 96, 96).contains(x, y)) {
				settingscreen=true;
                if(!SoundOff){
                	
				Assets.click.stop();
				Assets.click.play();}
			}
			else if(new Rectangle(252, 60, 96, 96).contains(x, y)){
				helpscreen=true;
                if(!SoundOff){
                	
				Assets.click.stop();
				Assets.click.play();}
			}
			else if(new Rectangle(366, 60, 96, 96).contains(x, y)){
				aboutscreen=true;
                if(!SoundOff){
                	
				Assets.click.stop();
				Assets.click.play();}
			}
			
		}

	}

	return super.touchUp(x, y, pointer, button);
}

@Override
public boolean keyDown(int keyCode) {
	
// DEL closes pages in the same order as the back key, but without the debounce.
if (keyCode == Keys.DEL) {
	if(aboutscreen)aboutscreen=false;
	
	else if(helpscreen)helpscreen=false;
	else if(settingscreen)settingscreen=false;
	else {
		exitscreen=true;
	}
}
return super.keyDown(keyCode);
}
	});

}
private void drawsetting(SpriteBatch batch){
	settingPage.settingpageDraw(batch);
}
private void drawexit(SpriteBatch batch){
	dialogExit.dialog_Canvas(batch);
}

private void menudraw(SpriteBatch batch,float delta) {
	
	
	// Advances every tween by the frame time, which moves the letter and text particles.
	manager.update(delta);
	
	batch.draw(Assets.homebg[0], 0, 0);
	// Exact float equality with the tween target marks the end of the intro. Only then are the
	// rocking letters, the rays and the burst effects drawn.
	if(particle[0].getX()==getFourpoint(0).a&&particle[0].getY()==getFourpoint(0).b){
	toAndFroRotation.getrotation();
	
	for(int i=0;i<Assets.letterFFrames.length;i++){
		batch.draw(Assets.letterFFrames[i], getTwopoint(i).x, getTwopoint(i).y, Assets.letterFFrames[i].getRegionWidth()/2, Assets.letterFFrames[i].getRegionHeight()/2, Assets.letterFFrames[i].getRegionWidth(), Assets.letterFFrames[i].getRegionHeight(), 1, 1, toAndFroRotation.getrotation(i));
	}
	batch.draw(Assets.rays, 0, 300);
	
	if(bombParticleEffectList.size()>0){
		
		for(int i=0;i<bombParticleEffectList.size();i++){
			
			// Finished effects are removed from the static list and disposed in the same pass.
			if(!bombParticleEffectList.get(i).isComplete()){
			bombParticleEffectList.get(i).draw(batch);
			bombParticleEffectList.get(i).update(delta);
			
			}else if(bombParticleEffectList.get(i).isComplete()){
			bombParticleEffectList.remove(i).dispose();
				
			}
		}
		
	}
	
	}
	
	
	// Drawn after the first background layer and the intro effects, so it is layered over them.
	batch.draw(Assets.homebg[1], 0, 0);
	
    // The moving letter frames are drawn only while particle[0] differs from its target on both
    // axes.
    if(particle[0].getX()!=getFourpoint(0).a&&particle[0].getY()!=getFourpoint(0).b){
    for(int i=0;i<Assets.letterAFrames.length;i++){
    batch.draw(Assets.letterAFrames[i],particle[i].getX(), particle[i].getY());
    }
    }
	

batch.draw(Assets.play, 210, 380,43,43, 86,86, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), 0);
	
for(int i=0;i<4;i++){
	
	drawImageFromLinearSheet(batch, i, (i*114+24), 60, 96);
}
	
batch.draw(Assets.text[0], particle1.getX(), particle1.getY());
batch.draw(Assets.text[1], particle2.getX(), particle2.getY());
   
if(chamakonpage!=null){
	chamakonpage.draw(batch);
	chamakonpage.update(delta);
}
	
// The settings and exit overlays are drawn last so they sit above the menu.
if (settingscreen) {
	drawsetting(stGame.batch);
}

else if (exitscreen) {
	drawexit(stGame.batch);
}

}
private void drawImageFromLinearSheet(SpriteBatch batch,int powerAniFrame,int left,int top,int size){
	// Called four times per frame, so the shared scale advances four steps per frame. The play
	// button uses the value from before these updates.
	scaleAnimation.update();
	
	batch.draw(Assets.home[powerAniFrame], left, top, Assets.home[powerAniFrame].getRegionWidth()/2, Assets.home[powerAniFrame].getRegionHeight()/2, size, size, scaleAnimation.getScaleX(), scaleAnimation.getScaleY(), 0);
}

private void drawhelp(SpriteBatch batch) {
	float bh, xoffset, yoffset1;
	bh = 58;
	batch.draw(Assets.aboutbg, 0, 0);
	coun++;
	// Every 50 frames the gem frame advances, and imgc stays one ahead for the angry gem. When
	// imgcounter reaches 8 it restarts at a random value from 0 to 4, so gem frames 0–7 and angry
	// frames up to 8 are shown.
	if (coun % 50 == 0) {
		imgcounter++;
		if (imgcounter != 8) {
			imgc = imgcounter + 1;
		}

		if (imgcounter == 8) {
			imgcounter =GameScreen.ran.nextInt(5);
			coun = 0;
		}
	}

	// Rows sit 100 apart, from 600 down to -600, before InitialGap is added. Dragging up raises
	// them to reveal the lower rows.
	drawone(
			batch,
			" Match 3 or more fruits to  9 achieve their target",
			Assets.gemarray[imgcounter], 600,false);

	drawone(
			batch,
			" Look out for angry fruits 9they cancle out any match",
			Assets.angrygemarray[imgc], 500,false);

	drawone(batch, " Ice can be shattered by 9matching fruits inside it.",
			Assets.ice1, 400,false);

	drawone(batch, " Fruits sitting on grass 9are worth 2 more than normal.",
			Assets.grass, 300,false);

	drawone(batch,
			"Match 3 or more bugs to 9make awaked bug.",
			Assets.symbol[4], 200,false);

	drawone(batch,
			" Match 3 or more awaked bugs 9to make a butterfly.",
			GameScreen.gettextureregion(Assets.butterfly[0], 1, (int) bh), 100,false);

	drawone(batch,
			" Make matches next to Turnip 9to grow the Turnip.",GameScreen.gettextureregion(Assets.Sulgum[0],0,(int)bh),0,false);

	drawone(batch,
			" Make matches next to flowers to 9help them grow to several stages. ", GameScreen.gettextureregion(Assets.sunflower,0,(int)bh), -100,false);
	
	drawone(batch, "Shovel Booster removes fruits,9awaked bug and grow turnip.", Assets.symbol[0], -200,true);
	
	drawone(batch, " Tractor Booster clears and collects9an entire row of fruits.", Assets.symbol[1], -300,true);
	
	drawone(batch, " This Booster can be used to give 9+1 bonus to Fruits to collect.", Assets.symbol[2], -400,true);
	
	drawone(batch, " This  removes all Fruits of a 9single type or all grown flowers.", Assets.symbol[3], -500,true);
	
	drawone(batch, " Bug cracker cracks 9all Sleeping bug.", Assets.symbol[4], -600,true);
	
	// Labels 100 to 500 are placed beside the five rows drawn with the coin icon, at the heights
	// that getheight returns.
	for(int i=0;i<5;i++){
		Assets.headerfont20.draw(batch,""+((i+1)*100),5f,InitialGap+getheight(i)-5);
	}
	
	
	
	xoffset = 0;
	yoffset1 = 0;
	// Background strips 115 high are drawn at the top and bottom over the scrolled rows, and the
	// title is drawn on top of them.
	batch.draw(Assets.aboutbg.getTexture(), xoffset, 685,
			Assets.aboutbg.getRegionX(), Assets.aboutbg.getRegionY(), GameScreen.screenW, 115);
	batch.draw(Assets.aboutbg.getTexture(), xoffset, yoffset1, Assets.aboutbg.getRegionX()
			,Assets.aboutbg.getRegionY(), GameScreen.screenW, 115);
	Assets.bigfont.draw(batch, "Help", 150, 760);
}

private int getheight( int i) {
	
	// Maps 0..4 to -200..-600, the heights of the booster rows; any other index gives 0.
	return i==0?-200:i==1?-300:i==2?-400:i==3?-500:i==4?-600:0;
}

// Draws an icon and its text; the text is split into lines at each '9'
private void drawone(SpriteBatch batch, String stringtoDraw,
		TextureRegion tr, int height,boolean ispower) {
	String[] lines1 = stringtoDraw.split("9");

	int bw = 58;
	int bh = 58;

	// The first line sits just above the 58-high icon. h is the font's descent minus its ascent,
	// and each further line is 30 lower. Example: height 600 with InitialGap 0 puts the icon at y
	// 600 and the first line near y 658.
	float yoffset1 = height + bh;
	float h = (Assets.aboutfont.getDescent()) - (Assets.aboutfont.getAscent());
	batch.draw(tr, 10, InitialGap+height, bw, bh);
    // Booster rows get a 30-square coin region over the icon, offset 25 below the row base plus
    // 1.5.
    if(ispower)  batch.draw(GameScreen.gettextureregion(Assets.coins,0,(int)bh), 45+1.5f,InitialGap+(height-50/2)+1.5f,30,30);
	for (int i = 0; i < lines1.length; i++) {
		Assets.aboutfont.draw(batch, lines1[i], 78,
				(float) (InitialGap+yoffset1 + h * 0.15 - (i * 30)));
	}

}



private void drawabout(SpriteBatch batch) {
	
	stGame.batch.draw(Assets.aboutbg, 0, 0);
	Assets.bigfont.draw(batch, "ABOUT", 120,620);
	
	Assets.aboutfont.draw(batch, "Farm Epic Story Pro", 130,500);
	Assets.aboutfont.draw(batch, "Licence Version 1.2", 140,440);
	Assets.aboutfont.draw(batch, "Powered by Sample Works", 120,390);
	Assets.aboutfont.draw(batch, "Email:info@sampleworks.example",15,340);
}


@Override
public void resize(int width, int height) {


}
@Override
public void show() {
	// Queues the burst effects and the background effect, enables back handling, and starts the
	// looping music only when Music is true.
	animationbeforefruit();
	backgroundchamak();
	setBackButtonActive(true);
	if(Music){

	Assets.bgm.setLooping(true);
	Assets.bgm.play();
	}
	 
}

private void backgroundchamak() {
	chamakonpage=new ParticleEffect();
	chamakonpage.load(Gdx.files.internal("data/par/backgroundchamak.p"),Gdx.files.internal("data/par/images"));
	chamakonpage.setPosition(GameScreen.screenW/2, GameScreen.screenH/2);
	chamakonpage.start();
	
}

private void animationbeforefruit() {

	ParticleEffect [] pe=new ParticleEffect[5];
	for(int i=0;i<pe.length;i++){
		pe[i]=new ParticleEffect();
		pe[i].load(Gdx.files.internal("data/par/salut12.p"),Gdx.files.internal("data/par/images"));
		pe[i].setPosition(getTwopoint(i).x+Assets.letterFFrames[i].getRegionWidth()/2,getTwopoint(i).y+Assets.letterFFrames[i].getRegionHeight()/2);
		pe[i].start();
		bombParticleEffectList.add(pe[i]);
	}
	
}


/**
 * Fixed positions of the five letter frames; any other index returns null.
 */
private Vector2 getTwopoint(int i){
	switch (i) {

	case 0:
		return new Vector2(10, 434);
		

	case 1:
		return new Vector2(62,506);

	case 2:
		return new Vector2(199,544);

	case 3:
		return new Vector2(342,506);

	case 4:
		return new Vector2(420,446);
	
	
	}
	return null;
}

/**
 * Only a and b are read in this file, as the targets of the letter tweens.
 */
private FourPoint getFourpoint(int i){
	switch (i) {

	case 0:
		return new FourPoint(-10,345, 167, 176);

	case 1:
		return new FourPoint(30, 380,188, 236);

	case 2:
		return new FourPoint(180, 375, 198, 234);

	case 3:
		return new FourPoint(275, 390,165, 204);

	case 4:
		return new FourPoint(330,320, 192, 244);
	
	}
	return null;
}

private void setBackButtonActive(boolean enabled) {
	// Catching the back key stops the platform from handling it, so render can read Keys.BACK. The
	// catch is turned on whatever value enabled has.
	Gdx.input.setCatchBackKey(true);
	this.isBackButtonActive = enabled;
}
@Override
public void hide() {
	// Disposes the background effect, which show() creates again.
	chamakonpage.dispose();
}
@Override
public void pause() {
	
}
@Override
public void resume() {
	
}
@Override
public void dispose() {
	// Disposes and clears the shared burst list, stops all tweens and disposes the menu music.
	for(ParticleEffect pe : bombParticleEffectList)
		pe.dispose();
	bombParticleEffectList.clear();
	manager.killAll();
	Assets.bgm.dispose();
}
}
