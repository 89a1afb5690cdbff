/*
 * Shows a vertically scrolling level-select map with seven background images stacked end to end, a
 * marker for each entry in position, star ratings, level numbers and a spinning highlight on the
 * current level. render draws everything offset by the shared scroll value y, then advances any
 * fling, checks the back key and installs a fresh input adapter. touchDown records where and when
 * a touch began, touchDragged scrolls in fixed steps, and touchUp either starts a fling from the
 * swipe speed or, for a tap, opens the tapped reachable level in GameScreen. When iseditor is set,
 * taps move the selected marker and the whole list is printed as source lines.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.me.mygdxgame.NewFarm;

import controller.Assets;

import custom.FrameIncrement;
import custom.ScaleAnimation;

import java.util.ArrayList;
import java.util.Date;

public class LevelScreen implements Screen
{
	/**
	 * Number of stacked background images; it also sets the scroll limit, (7-1)*800 = 4800.
	 */
	private int noOfimage=7;
	private NewFarm stGame;
	private OrthographicCamera camera;
	private Music bgm;
	private boolean isBackButtonActive;
	public static final int SCREEN_HEIGHT = 800;
	public static final int SCREEN_WIDTH  = 480;
	private int cur_y,cur_x;
	/**
	 * Scroll offset added to every drawn y; it stays between 0 and -getlimit(). Being static, its
	 * value carries over to later LevelScreen instances.
	 */
	public static float y=0;
	/**
	 * Per-frame fling step: it rises by one each frame while i_vel is set, then falls while d_vel
	 * is set, and y moves 2*acc pixels per frame.
	 */
	private float acc;
	/**
	 * Marker positions in map coordinates; index p is level p+1. Each constructor call replaces
	 * this static list and refills it.
	 */
	public static ArrayList<Vector2> position;
	private int rotation=0;
	private boolean move;
	private Date date;
	/**
	 * start_up drives y downward (toward -getlimit), start_down drives it back toward 0; i_vel and
	 * d_vel mark the accelerate and decelerate phases.
	 */
	public static boolean start_up,start_down,i_vel,d_vel;
	/**
	 * Millisecond timestamps of touch down and touch up, used to measure swipe speed.
	 */
	private long time_down, time_up;
	/**
	 * lx and ly hold the last touch point in virtual coordinates; vel is the peak that acc climbs
	 * to before decelerating.
	 */
	private float lx,ly,vel;
	/**
	 * Index of the marker being edited in editor mode.
	 */
	private int k=0;
	private boolean iseditor=false;
	/**
	 * Armed by touchDown in editor mode so the next non-moving release relocates marker k.
	 */
	private boolean set;
	private ScaleAnimation scaleAnimation;
	private FrameIncrement frameIncrement;
	private int index;
	
	public LevelScreen(final NewFarm stGame)
	{
		this.stGame = stGame;
		bgm = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgm.ogg"));
		camera = new OrthographicCamera();
		camera.setToOrtho(false, SCREEN_WIDTH,SCREEN_HEIGHT);
		position=new ArrayList<Vector2>();
		frameIncrement=new FrameIncrement(30);
		scaleAnimation=new ScaleAnimation(0.0005f, 0.00033333333333333333333333333333333f, 0.9f, 0.9f);
		// Must run after position is created above.
		addPosition();
	}
	
	/**
	 * Appends the level markers in order; y values run up the whole stacked map, which spans 7*800
	 * = 5600 units.
	 */
	private void addPosition()
	{
		position.add(new Vector2(	93f,105f));
		position.add(new Vector2(	172f,96f));
		position.add(new Vector2(	252f,123f));
		position.add(new Vector2(	331f,130f));
		position.add(new Vector2(	386f,185f));
		position.add(new Vector2(	355f,257f));
		position.add(new Vector2(	283f,276.5f));
		position.add(new Vector2(	203f,273f));
		position.add(new Vector2(	131f,292f));
		position.add(new Vector2(	144f,394f));
		position.add(new Vector2(	219f,416f));
		position.add(new Vector2(	377f,598f));
		position.add(new Vector2(	303f,646f));
		position.add(new Vector2(	223f,670f));
		position.add(new Vector2(	143f,737f));
		position.add(new Vector2(	151f,834f));
		position.add(new Vector2(	267f,1069f));
		position.add(new Vector2(	211f,1134f));
		position.add(new Vector2(	136f,1179f));
		position.add(new Vector2(	132f,1273f));
		position.add(new Vector2(	212f,1304f));
		position.add(new Vector2(	229f,1393f));
		position.add(new Vector2(	155f,1434f));
		position.add(new Vector2(	156f,1525f));
		position.add(new Vector2(	220f,1587f));
		position.add(new Vector2(	309f,1643.5f));
		position.add(new Vector2(	331f,1727.5f));
		position.add(new Vector2(	253f,1762.5f));
		position.add(new Vector2(	182f,1817.5f));
		position.add(new Vector2(	225f,1888.5f));
		position.add(new Vector2(	315f,1909.5f));
		position.add(new Vector2(	386f,1965.5f));
		position.add(new Vector2(	357f,2037.5f));
		position.add(new Vector2(	255f,2053f));
		position.add(new Vector2(	154f,2053.5f));
		position.add(new Vector2(	122f,2129.5f));
		position.add(new Vector2(	172f,2186.5f));
		position.add(new Vector2(	253f,2197.5f));
		position.add(new Vector2(	329f,2228.5f));
		position.add(new Vector2(	390f,2298.5f));
		position.add(new Vector2(	379f,2392.5f));
		position.add(new Vector2(	298f,2429f));
		position.add(new Vector2(	212f,2460f));
		position.add(new Vector2(	129f,2499f));
		position.add(new Vector2(	124f,2582f));
		position.add(new Vector2(	182f,2656f));
		position.add(new Vector2(	247f,2717.5f));
		position.add(new Vector2(	279f,2803.5f));
		position.add(new Vector2(	260f,2891.5f));
		position.add(new Vector2(	182f,2936.5f));
		position.add(new Vector2(	114f,2992.5f));
		position.add(new Vector2(	163f,3051.5f));
		position.add(new Vector2(	254f,3113f));
		position.add(new Vector2(	193f,3169f));
		position.add(new Vector2(	138f,3224f));
		position.add(new Vector2(	157f,3311f));
		position.add(new Vector2(	214f,3364f));
		position.add(new Vector2(	285f,3402f));
		position.add(new Vector2(	330f,3462.5f));
		position.add(new Vector2(	311f,3531.5f));
		position.add(new Vector2(	256f,3573.5f));
		position.add(new Vector2(	204f,3635.5f));
		position.add(new Vector2(	264f,3675f));
		position.add(new Vector2(	336f,3709f));
		position.add(new Vector2(	318f,3773f));
		position.add(new Vector2(	243f,3783f));
		position.add(new Vector2(	159f,3794.5f));
		position.add(new Vector2(	173f,3866.5f));
		position.add(new Vector2(	251f,3887f));
		position.add(new Vector2(	324f,3928f));
		position.add(new Vector2(	344f,4003f));
		position.add(new Vector2(	283f,4049f));
		position.add(new Vector2(	208f,4071f));
		position.add(new Vector2(	157f,4122f));
		position.add(new Vector2(	173f,4198f));
		position.add(new Vector2(	236f,4254f));
		position.add(new Vector2(	262f,4328f));
		position.add(new Vector2(	226f,4388f));
		position.add(new Vector2(	157f,4435f));
		position.add(new Vector2(	186f,4502.5f));
		position.add(new Vector2(	231f,4569.5f));
		position.add(new Vector2(	164f,4619f));
		position.add(new Vector2(	180f,4694f));
		position.add(new Vector2(	248f,4736.5f));
		position.add(new Vector2(	297f,4810.5f));
		position.add(new Vector2(	233f,4848.5f));
		position.add(new Vector2(	149f,4859.5f));
		position.add(new Vector2(	128f,4920.5f));
		position.add(new Vector2(	219f,4938.5f));
		position.add(new Vector2(	303f,4972.5f));
		position.add(new Vector2(	288f,5058.5f));
		position.add(new Vector2(	202f,5098.5f));
		position.add(new Vector2(	140f,5135f));
		position.add(new Vector2(	164f,5199f));
		position.add(new Vector2(	225f,5245f));
		position.add(new Vector2(	256f,5319f));
		position.add(new Vector2(	213f,5376f));
		position.add(new Vector2(	148f,5401f));
		position.add(new Vector2(	184f,5454f));
		position.add(new Vector2(	249f,5506f));	
		
	}
	
	/**
	 * Centers rate stars 19 px apart on cur_x: for rate 3, 57/2 = 28 in integer division, so the
	 * stars start at cur_x-28+21. Only the middle one of three is raised 5 px.
	 */
	private void drawStarRating(SpriteBatch sb,float cur_x,float cur_y,int rate)
	{
		int x=(int)(cur_x-(19*(rate))/2);
		for(int i=1;i<=rate;i++)
		{
			if(rate==3 && i==2)
				sb.draw(Assets.ministar, x+21,45+cur_y);
			else
				sb.draw(Assets.ministar, x+21,40+cur_y);
			x+=19;
		}
	}
	
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);
		stGame.batch.begin();
		// Each tile is 800 high, so tile p starts at y+p*800.
		for(int p=0;p<noOfimage;p++)
		stGame.batch.draw(Assets.map[p],0 ,y+p*SCREEN_HEIGHT, SCREEN_WIDTH, SCREEN_HEIGHT);
		
		// Degrees for the spinning highlight, wrapping from 360 back to 0.
		rotation++;
		if(rotation==361)
			rotation=0;
		// The -25 offsets and the 50,50 origin spin the 100x100 image about a point 25 px inside
		// the current marker's corner.
		stGame.batch.draw(Assets.ls,position.get(NewFarm.gameLevel).x-25,y+position.get(NewFarm.gameLevel).y-25, 50, 50,100 ,100 ,1,1,rotation);
		for(int p=0;p<position.size();p++)
		{
			// Levels up to gameLevel get Assets.lock and a number, and those strictly below it
			// also get stars from starArray. Later levels only get Assets.unlock.
			if(p<=NewFarm.gameLevel)
			{
				stGame.batch.draw(Assets.lock,position.get(p).x,y+position.get(p).y, 50, 50);
				
				if(p<NewFarm.gameLevel)
					drawStarRating(stGame.batch, position.get(p).x, y+position.get(p).y, NewFarm.starArray[p]);
				
				// Digits come from a horizontal sheet. For p=41 (level 42), the digits are 42/10 =
				// 4 and 42%10 = 2, drawn 15 px apart; three digits are used from p=99 (level 100).
				if(p<9)
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, ((p+1)),position.get(p).x+5,y+position.get(p).y-10,30,30);
				else if(p>=9 && p<99)
				{
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, ((p+1)/10),position.get(p).x,y+position.get(p).y-10,30,30);
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, ((p+1)%10), position.get(p).x+15, y+position.get(p).y-10, 30, 30);
				}
				else if(p>=99 && p<999)
				{
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, ((p+1)/100),position.get(p).x-10,y+position.get(p).y-10,30,30);
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, (((p+1)%100)/10),position.get(p).x+5,y+position.get(p).y-10,30,30);
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, (((p+1)%100)%10),position.get(p).x+20,y+position.get(p).y-10,30,30);
				}
			}
				else{
					stGame.batch.draw(Assets.unlock,position.get(p).x,y+position.get(p).y, 50, 50);
				}
			
		}
		
		scaleAnimation.update();
		index=frameIncrement.getframeindex(2);
		// The Think frame is picked by frameIncrement and drawn 80x80 just above the current
		// level's marker.
		stGame.batch.draw(GameScreen.gettextureregion(Assets.Think,index, 104, 104), position.get(NewFarm.gameLevel).x,y+position.get(NewFarm.gameLevel).y+35,80,80);
		
		if(iseditor)
			Assets.headerfont20.draw(stGame.batch, ""+k,240, SCREEN_HEIGHT-65);
		stGame.batch.end();
		// Fling: acc climbs by one per frame until it passes vel, then falls, and the fling ends
		// once acc drops below zero. With vel=10, acc goes 1..11 and then back down to -1.
		if(start_up)
		{
			if(i_vel)
				acc++;
			if(d_vel)
				acc--;
			if(acc>vel)
			{
				i_vel=false;
				d_vel=true;
			}
			if(acc<0)
			{
				d_vel=false;
				start_up=false;
				acc=0;
			}
			// The step is 800*|2*acc/800| = 2*|acc| px; once y reaches -getlimit() it is pinned
			// there.
			if(y>-getlimit())
				y-=SCREEN_HEIGHT*Math.abs((acc*2)/SCREEN_HEIGHT);
			else
				y=-getlimit();
		}
		if(start_down)
		{
			if(i_vel)
				acc++;
			if(d_vel)
				acc--;
			if(acc>vel)
			{
				i_vel=false;
				d_vel=true;
			}
			if(acc<0)
			{
				d_vel=false;
				start_down=false;
				acc=0;
			}

			// The test amounts to y<0; otherwise y snaps back to 0.
			if(y+getlimit()<getlimit())
				y+=SCREEN_HEIGHT*Math.abs((acc*2)/SCREEN_HEIGHT);
			else
				y=0;
		}

		// The back key returns to the menu with Menu_Screen.bak set, and dispose releases bgm.
		if(isBackButtonActive)
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
			Menu_Screen.bak=true;
    		stGame.setScreen(new Menu_Screen(stGame));
    		if(Menu_Screen.Music)
				bgm.stop();
    		dispose();
		}

		
		// A new adapter replaces the previous one on every frame, so its handlers always act on
		// this screen's fields.
		Gdx.input.setInputProcessor(new InputAdapter() {
			
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				// Maps device pixels to the 480x800 virtual screen, flipping y so that 0 is at the
				// bottom.
				int xx=screenX*SCREEN_WIDTH/Gdx.graphics.getWidth();
				int yy=SCREEN_HEIGHT-screenY*SCREEN_HEIGHT/Gdx.graphics.getHeight();
				lx=xx;
				ly=yy;
				if(iseditor)
				{
					// Converts the release point to map coordinates (-y+ly) and subtracts 25 to
					// center the 50 px marker.
					if(set && !move)
					{
					set=false;
					position.get(k).x=lx-25;
					position.get(k).y=-y+ly-25;
					}
					for(int cx=0;cx<position.size();cx++)
						System.out.println("position.add(new Vector2("+position.get(cx).x+"f,"+position.get(cx).y+"f));");
					System.out.println("-----------------------------------------------------------------------------------------");
				}
				date=new Date();
				time_up=date.getTime();
				// Speed is 10 * pixels / milliseconds; for example, 200 px in 100 ms gives 20.
				vel=10*Math.abs((ly-cur_y)/(time_up-time_down));

				// A release within 5 px of the start counts as a tap.
				if(ly-cur_y<=5 && ly-cur_y>=-5)
					move=false;
				// At 12.5 or more the touch is a fling, and a vertical travel beyond 24 px picks
				// its direction.
				if(vel>=12.5f)
				{
					move=true;
					if(ly-cur_y<-24)
					{
						start_up=true;
						i_vel=true;
						start_down=false;	
					}	
					if(ly-cur_y>24)
					{
						start_down=true;
						start_up=false;
						i_vel=true;
					}
				}
				// Hit test for a tap: subtracting 25 from both the box and the point cancels out,
				// so this checks (lx, ly-y) against the drawn 50x50 marker at (x, y).
				if(!move)
					for(int p=0;p<position.size();p++)
					{
						Rectangle r=new Rectangle(position.get(p).x-25,position.get(p).y-25,50,50);
						if(r.contains(lx-25, ly-25-y) )
							{
							
							// Only outside editor mode, and only for levels up to gameLevel; the
							// level number passed on is p+1.
							if(!iseditor)
							if(p<=NewFarm.gameLevel)
							{
								GameScreen.levelno=p+1;
								stGame.setScreen(new GameScreen(stGame));
								if(Menu_Screen.Music)
									bgm.stop();
								dispose();
								// The click sound is stopped before playing so that it restarts
								// from the beginning.
								if(!Menu_Screen.SoundOff)
								{
									Assets.click.stop();
									Assets.click.play();
								}
							}
								
							}
					}
				return false;
			}
			
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// Records the touch start and resets the fling speed and the move flag, ready for
				// touchUp's speed and tap checks.
				int yy=SCREEN_HEIGHT-screenY*SCREEN_HEIGHT/Gdx.graphics.getHeight();
				int xx=screenX*SCREEN_WIDTH/Gdx.graphics.getWidth();
				cur_y=yy;
				cur_x=xx;
				
				// Editor controls: a tap near the top-left corner advances k (capped at the last
				// index), one near the top-right corner steps back (floored at 0), and anywhere
				// else arms set.
				if(iseditor)
				{
					Rectangle r=new Rectangle(0, SCREEN_HEIGHT-20, 30, 30);
					if(r.contains(cur_x, cur_y))
					{
						k++;
						if(k>=position.size())
							k=position.size()-1;
					}
					else
					{
						r=new Rectangle(SCREEN_WIDTH-20, SCREEN_HEIGHT-20, 30, 30);
						if(r.contains(cur_x, cur_y))
						{
							k--;
							if(k<=0)
								k=0;
						}
						else
						set=true;
					}
				}
					
				date=new Date();
				acc=0;
				time_down=date.getTime();
				move=false;
				return false;
			}
			
			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				int xx=screenX*SCREEN_WIDTH/Gdx.graphics.getWidth();
				int yy=SCREEN_HEIGHT-screenY*SCREEN_HEIGHT/Gdx.graphics.getHeight();
				lx=xx;
				ly=yy;
				move=true;
				
				// Dragging scrolls 7.5 units per event once the finger is more than 24 px from the
				// start, within the scroll bounds.
				if(ly-cur_y<-24 && y>-getlimit())
					y-=7.5;
				
				if(ly-cur_y>24 && y+getlimit()<getlimit())
					y+=7.5;
					
				return false;
			}
			
			@Override
			public boolean keyDown(int keycode) {
				// Backspace also returns to the menu.
				if(keycode ==(Keys.BACKSPACE))
				{
					stGame.setScreen(new Menu_Screen(stGame));
					if(Menu_Screen.Music)
						bgm.stop();
					dispose();
				}
				return super.keyDown(keycode);
			}
		});
		
	}
	
/**
 * Farthest downward scroll, 800*(7-1) = 4800, at which the top tile fills the screen.
 */
public float getlimit()
{
	return SCREEN_HEIGHT*(noOfimage-1);
}

/**
 * Draws one dwidth-wide cell of a horizontal strip at its natural size; digit 4 at width 30 reads
 * from regionX+120.
 */
private void farm_drawImageFromLinearSheet(SpriteBatch sb,TextureRegion img,
			int power_frame,float x,float y,float dwidth,float dheight){
		sb.draw(img.getTexture(),
			 x,
			 y,
	(int)(img.getRegionX()+((power_frame)*dwidth)),
			img.getRegionY() ,
			(int) dwidth,
			(int) dheight
		
			);
	}
	
	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Enables back-key handling and starts looping music when Menu_Screen.Music is set.
	 */
	@Override
	public void show() {
		setBackButtonActive(true);
		if(Menu_Screen.Music)
		{
			bgm.setLooping(true);
			bgm.play();		
		}
	}
	
	private void setBackButtonActive(boolean b) {
		// Back-key catching is enabled whatever b is.
		Gdx.input.setCatchBackKey(true);
		isBackButtonActive=b;
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose()
	{
		// Called by this screen itself after it switches screens, releasing the music.
		bgm.dispose();
	}
}
