/*
 * Shows a loading screen while an AssetManager loads the game's assets, then switches to the menu.
 * The constructor loads the screen's own textures and queues the game assets through Assets. Each
 * render draws the background, a growing plant animation and one gem for every tenth of progress,
 * then polls the manager once. When the manager reports that loading is done, render fetches the
 * assets into Assets, sets a new Menu_Screen and disposes this screen's textures.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.me.mygdxgame.NewFarm;

import controller.Assets;

import custom.FrameIncrement;

public class LoadScreen implements Screen{
	private Texture[] gems;
	/**
	 * Reused while the three loader images are loaded; after the constructor it refers to the soil
	 * texture.
	 */
	private Texture texture;
	private TextureRegion plants,Soil;
	/**
	 * Current plant frame; render stops advancing it once it reaches 5.
	 */
	int index;
	private TextureRegion homebg;
	
	private OrthographicCamera camera;
	private NewFarm game;
	FrameIncrement frameIncrement;
	private float GemsStartPoint_X;
	private float GemsStartPoint_y;
	
	private AssetManager manager;
	
	public LoadScreen(NewFarm game){
		this.game=game;
		index=0;
		frameIncrement=new FrameIncrement(30);
		LoadGems();
		Menu_Screen.isAdVisible=false;
		 manager=new AssetManager();
		 // Assets is given this manager before Assets.loadAll() is called, and render polls the
		 // same manager for progress.
		 new Assets(manager);
		texture = new Texture("data/Loader/loadingPage.jpg");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		homebg = new TextureRegion(texture);
		
		texture = new Texture("data/Loader/plants.png");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		plants = new TextureRegion(texture);
		
		texture = new Texture("data/Loader/soil.png");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Soil = new TextureRegion(texture);

		Assets.loadAll();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, GameScreen.screenW, GameScreen.screenH);
		
		CalculateStartPoint();
		
	}

	private void CalculateStartPoint() {
		GemsStartPoint_X = 40;
		GemsStartPoint_y = 120;
	}

	private void LoadGems() {
		gems=new Texture[10];
		for(int i=0;i<gems.length;i++){
			gems[i]=new Texture("data/Loader/gems_"+i+".png");
			gems[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		}
	}

	
	@Override
	public void render(float delta) {
	
		Gdx.gl.glClearColor(0,0,0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		
		game.batch.setProjectionMatrix(camera.combined);
		
		game.batch.begin();
		game.batch.draw(homebg, 0, 0, GameScreen.screenW, GameScreen.screenH);
		
		// Once index is 5 or more it is no longer updated, so the plant keeps that frame for the
		// rest of loading.
		if(index<5)
			index=frameIncrement.getframeindex(6);
		
		game.batch.draw(GameScreen.gettextureregion(plants,index,106, 242), (int)GameScreen.getMidPoint(106, 242).x, 260);
		game.batch.draw(Soil, GameScreen.getMidPoint(110, 30).x, 250);
		
		ProgressingGems(game.batch,manager);
		game.batch.end();
		
	        // update() loads part of the queue on each call and returns true only when everything
	        // queued is loaded. The batch has already ended, so switching screens here does not
	        // cut a frame short.
	        if (manager.update()) {
	            Assets.getAll();
	            game.setScreen(new Menu_Screen(game));
	            dispose();
	        }

	}
	
	// Draws one gem per 10% of asset loading progress
	private void ProgressingGems(SpriteBatch sb,AssetManager manager) {
		// Example: at progress 0.35 the test passes for i = 0..3, so four gems appear at x = 40,
		// 80, 120 and 160. Gem 0 shows even at zero progress.
		for(int i=0;i<gems.length;i++){
			if(i*10<=manager.getProgress()*100){
				sb.draw(gems[i], (i*40+GemsStartPoint_X), GemsStartPoint_y, 40, 40);
			}
		}
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		texture.dispose();
		homebg.getTexture().dispose();

		Soil.getTexture().dispose();
		plants.getTexture().dispose();
	
		for(int i=0;i<gems.length;i++)
			gems[i].dispose();
		
	}

}
