/*
 * Loads the game's fonts, texture regions, sounds and music through a shared libGDX AssetManager
 * and publishes them as public static fields. Loading happens in two steps: loadAll only queues
 * the texture atlases and audio files, and getAll later pulls each queued asset out of the
 * manager, fills the fields and sets linear filtering on every texture page. The constructor must
 * run first because it stores the manager that every queue and get call uses. getAll also builds
 * the bitmap fonts directly from TrueType files, outside the manager.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Assets {
	/**
	 * Set only by the constructor and shared by all static methods, so creating an Assets must
	 * come before loadAll or getAll, or each manager call fails on a null reference.
	 */
	private static AssetManager manager;
	
	/**
	 * Allocated with seven slots in get_Load_Level_images, not here.
	 */
	public static TextureRegion[] map;
	public static TextureRegion lock, 

	alert0, alert1, next, ls,
	goalalert,
	right, cross, progressbar, ministar, box, resetgame, matback,
	tracter, shovel

	;
	public static TextureRegion cr, cs, co, hmb, ns,
	trans;
	
	
	/**
	 * These arrays are created once at class load. No method shown here fills them, so their slots
	 * stay null.
	 */
	public static TextureRegion[] sella= new TextureRegion[2];
	public static TextureRegion[] selra= new TextureRegion[2];
	public static TextureRegion[] leveldir1= new TextureRegion[2];
	public static TextureRegion[] starBitmap= new TextureRegion[2];
	public static TextureRegion[] droparray= new TextureRegion[4];
	/**
	 * Allocated inside the get methods, so they stay null until getAll has run.
	 */
	public static TextureRegion[] sound, home, text, t, letterAFrames, letterFFrames;
	
	public static TextureRegion menubar, menubar1,
	aboutbg, back;
	public static TextureRegion play, playbutton;
	public static TextureRegion[] homebg;
	public static TextureRegion selector, selr1;
	/**
	 * The manager owns these atlases. The fields only hold references so that regions can be
	 * looked up by name.
	 */
	public static TextureAtlas menuAtlas,levelpage,gameatlas;
	
	public static BitmapFont headerfont26,bigfont,headerfont20,coinfont,aboutfont;
	
	public Assets(AssetManager assetManager) {
		manager = assetManager;
	}
	/**
	 * Only queues work. The assets can be used after the manager has finished loading and getAll
	 * has copied them into the fields.
	 */
	public static void loadAll() {
		releaseResources();
		Loadgamepagefont();
		Load_menu_images();
		Load_Level_images();
		Farm_Load_game_images();
		loadSound();
	}
	/**
	 * AssetManager.get throws if an asset is not yet loaded, so this must run only after the
	 * manager has finished loading everything loadAll queued. The order of the calls does not
	 * matter, because each reads a different atlas or file set.
	 */
	public static void getAll(){
		get_loadgamepagefont();
		get_Load_menu_images();
		get_Load_Level_images();
		get_Farm_Load_game_images();
		get_loadSound();
	}
	/**
	 * Builds five fonts from two TrueType files, using one generator per file. Each generator is
	 * disposed once its fonts are generated, and the fonts stay usable afterwards.
	 */
	private static void get_loadgamepagefont() {
	
	
	FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/ttf/BRLNSDB.TTF"));
	FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
	FreeTypeFontGenerator.FreeTypeFontParameter parameter3 = new FreeTypeFontGenerator.FreeTypeFontParameter();

	parameter.size = 26;
	parameter.borderWidth=1;
	parameter.borderColor=Color.BLACK;
	parameter.minFilter = Texture.TextureFilter.Linear;
	parameter.magFilter = Texture.TextureFilter.Linear;
	headerfont26 = generator.generateFont(parameter);
	 
	// Despite its field name, headerfont20 is generated at size 22 with a one-pixel black border.
	parameter3.size = 22;
	parameter3.borderWidth=1;
	parameter3.borderColor=Color.BLACK;
	parameter3.minFilter = Texture.TextureFilter.Linear;
	parameter3.magFilter = Texture.TextureFilter.Linear;
	headerfont20 = generator.generateFont(parameter3);
	
	
	
	// Reuses the first parameter object, so coinfont keeps size 26 but has no outline. Its color
	// is then set to black.
	parameter.borderWidth=0;
	parameter.minFilter = Texture.TextureFilter.Linear;
	parameter.magFilter = Texture.TextureFilter.Linear;
	coinfont = generator.generateFont(parameter);
	coinfont.setColor(Color.BLACK);
	generator.dispose();


	FreeTypeFontGenerator generator1;
	generator1 = new FreeTypeFontGenerator(Gdx.files.internal("data/ttf/FORTE.TTF"));
	FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	parameter1.size =26;
	parameter1.minFilter = Texture.TextureFilter.Linear;
	parameter1.magFilter = Texture.TextureFilter.Linear;
	 aboutfont = generator1.generateFont(parameter1);
	 aboutfont.setColor(Color.BLACK);
	
	
	
	// bigfont shares the second file's generator. It is size 70 with a two-pixel black border and
	// a black shadow offset by 2 pixels on each axis.
	FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
	parameter2.size = 70;
	parameter2.shadowColor=Color.BLACK;
	parameter2.shadowOffsetX=2;
	parameter2.shadowOffsetY=2;
	parameter2.borderWidth=2;
	parameter2.borderColor=Color.BLACK;
	parameter2.minFilter = Texture.TextureFilter.Linear;
	parameter2.magFilter = Texture.TextureFilter.Linear;
	bigfont = generator1.generateFont(parameter2);

	// Disposed only after both aboutfont and bigfont are generated from it.
	generator1.dispose();
	}

	

private static void loadSound() {
	
    // Each name becomes a path under data/sounds with an .ogg extension, so "click" queues
    // data/sounds/click.ogg. The same names must be passed to managerget in get_loadSound, or the
    // lookup throws.
    managerload("bluejump");
    managerload("bombexplode");
    managerload("click");
    managerload("crackegg");
    managerload("cropdie");
    managerload("cropfly");
    managerload("cropgrumpy");
    managerload("flowergrow");
    managerload("game_win");
    managerload("gameover");
    managerload("gemsrearrange");
    managerload("icebreak");
    managerload("matchtl");
    managerload("movesbonus");
    managerload("popcoin");
    managerload("shovelp");
    managerload("specialgem");
    managerload("staraward");
    managerload("swapcrop");
    managerload("theasure");
    managerload("tractor");
    
    // Queued as Music rather than Sound, so it is played from the file instead of being held whole
    // in memory.
    managerloadmusic("bgm");
    
   
}

/**
 * Builds the same path as managerget, so loading and lookup agree on the key.
 */
private static void managerload(String name) {
	manager.load("data/sounds/"+name+".ogg", Sound.class);
}
private static Sound managerget(String name) {
	return manager.get("data/sounds/"+name+".ogg", Sound.class);
}

private static void managerloadmusic(String name) {
	manager.load("data/sounds/"+name+".ogg", Music.class);
}
private static Music managergetmusic(String name) {
	return manager.get("data/sounds/"+name+".ogg", Music.class);
}
/**
 * Fills the Sound fields and bgm from the manager, using the keys queued in loadSound.
 */
private static void get_loadSound() {
	bluejump = managerget("bluejump");
	bombexplode = managerget("bombexplode");
	click = managerget("click");
	crackegg = managerget("crackegg");
	cropdie = managerget("cropdie");
	cropfly = managerget("cropfly");
	cropgrumpy = managerget("cropgrumpy");
	flowergrow = managerget("flowergrow");
	game_win = managerget("game_win");
	gameover = managerget("gameover");
	gemsrearrange = managerget("gemsrearrange");
	icebreak = managerget("icebreak");
	matchtl = managerget("matchtl");
	movesbonus = managerget("movesbonus");
	popcoin = managerget("popcoin");
	shovelp = managerget("shovelp");
	specialgem = managerget("specialgem");
	staraward = managerget("staraward");
	swapcrop = managerget("swapcrop");
	theasure = managerget("theasure");
	tractor = managerget("tractor");
	
	bgm = managergetmusic("bgm");
	
	
}
	static int io = 0;

	/**
	 * Looks up the game screen regions by name, or by name plus index, and sets linear filtering
	 * on each one. TextureAtlas.findRegion returns null for a missing name, and Filter would then
	 * throw a NullPointerException.
	 */
	private static void get_Farm_Load_game_images() {
		gameatlas = manager.get("data/farmgame/gamepage.pack", TextureAtlas.class);
		
		// The bound is gemarray.length (9). It also indexes angrygemarray and numarray, which have
		// 9 slots as well, so indices 0 to 8 are used for all three.
		for(int i=0;i<gemarray.length;i++){
			gemarray[i]=gameatlas.findRegion("gem", i);
			Filter( gemarray[i]);
			angrygemarray[i]=gameatlas.findRegion("angrygem", i);
			Filter( angrygemarray[i]);
			numarray[i]=gameatlas.findRegion("num", i);
			Filter( numarray[i]);
		}
		goalalert = gameatlas.findRegion("goalalert");
		Filter( goalalert);
		powerglow = gameatlas.findRegion("powerglow");
		Filter( powerglow);
		tikbox = gameatlas.findRegion("tikbox");
		Filter( tikbox);
		shovel=gameatlas.findRegion("shovel");
		Filter(shovel);
		cr=gameatlas.findRegion("cr");
		Filter(cr);
		cs=gameatlas.findRegion("cs");
		Filter(cs);
		alert0=gameatlas.findRegion("alert",0);
		Filter(alert0);
		alert1=gameatlas.findRegion("alert",1);
		Filter(alert1);
		grass=gameatlas.findRegion("grass");
		Filter(grass);
		hmb=gameatlas.findRegion("hmb");
		Filter(hmb);
		sunflower=gameatlas.findRegion("sunflower");
		Filter(sunflower);
		tracter=gameatlas.findRegion("tracter");
		Filter(tracter);
		coins=gameatlas.findRegion("coins");
		Filter(coins);
		leafsprite=gameatlas.findRegion("leafsprite");
		Filter(leafsprite);
		ice1=gameatlas.findRegion("ice1");
		Filter(ice1);
		background=gameatlas.findRegion("background");
		Filter(background);
		header=gameatlas.findRegion("header");
		Filter(header);
		header1=gameatlas.findRegion("header1");
		Filter(header1);
		leafbullet=gameatlas.findRegion("leafbullet");
		Filter(leafbullet);
		co=gameatlas.findRegion("co");
		Filter(co);
		
		// outlineArray has two slots, so regions "upo" with indices 0 and 1 are loaded.
		for(int i=0;i<outlineArray.length;i++){
			outlineArray[i]=gameatlas.findRegion("upo",i);
			Filter(outlineArray[i]);
		}
		// Five power icons are loaded, each with a gray variant from "gpow" at the same index.
		symbol=new TextureRegion[5];
		graysymbol=new TextureRegion[5];
		for(int i=0;i<symbol.length;i++){
			symbol[i]=gameatlas.findRegion("pow",i);
			Filter(symbol[i]);
			graysymbol[i]=gameatlas.findRegion("gpow",i);
			Filter(graysymbol[i]);
		}
		
		
		
		// The loop below uses glow.length (2) as its bound for all ten arrays. That only works
		// because every array here is created with two slots.
		glow=new TextureRegion[2];
		star=new TextureRegion[2];
		chamak=new TextureRegion[2];
		goal=new TextureRegion[2];
		butterfly=new TextureRegion[2];
		base=new TextureRegion[2];
		tire=new TextureRegion[2];
		character=new TextureRegion[2];
		bucket=new TextureRegion[2];
		matchs=new TextureRegion[2];
		for(int i=0;i<glow.length;i++){
			glow[i]=gameatlas.findRegion("glow",i);
			Filter(glow[i]);
			
			star[i]=gameatlas.findRegion("star",i);
			Filter(star[i]);

			chamak[i]=gameatlas.findRegion("chamak",i);
			Filter(chamak[i]);

			goal[i]=gameatlas.findRegion("goal",i);
			Filter(goal[i]);


			// base uses the region named "b", and character uses "ch".
			base[i]=gameatlas.findRegion("b",i);
			Filter(base[i]);


			butterfly[i]=gameatlas.findRegion("butterfly",i);
			Filter(butterfly[i]);


			tire[i]=gameatlas.findRegion("tire",i);
			Filter(tire[i]);

			character[i]=gameatlas.findRegion("ch",i);
			Filter(character[i]);

			bucket[i]=gameatlas.findRegion("bucket",i);
			Filter(bucket[i]);
			matchs[i]=gameatlas.findRegion("matchs",i);
			Filter(matchs[i]);

		}
			// Replaces the t array on every getAll with eight frames, indices 0 to 7.
			t=new TextureRegion[8];
		for(int i=0;i<t.length;i++){
			t[i]=gameatlas.findRegion("t",i);
			Filter(t[i]);
		}
		// The region name is "sulgumf", not the field name.
		Sulgum=new TextureRegion[2];
		for(int i=0;i<Sulgum.length;i++){
			Sulgum[i]=gameatlas.findRegion("sulgumf",i);
			Filter(Sulgum[i]);
		}
		
			
		sulgumleaf=new TextureRegion[2];
		for(int i=0;i<sulgumleaf.length;i++){
			sulgumleaf[i]=gameatlas.findRegion("sulgumleaf",i);
			Filter(sulgumleaf[i]);
		}
		iceburst=gameatlas.findRegion("iceburst");

		Filter(iceburst);
		progressbar=gameatlas.findRegion("progressbar");

		Filter(progressbar);
		ministar=gameatlas.findRegion("ministar");

		Filter(ministar);
		matback=gameatlas.findRegion("matback");

		Filter(matback);
		right=gameatlas.findRegion("right");

		Filter(right);
		cross=gameatlas.findRegion("cross");

		Filter(cross);
		paused=gameatlas.findRegion("paused");

		Filter(paused);
		homes=gameatlas.findRegion("home");

		Filter(homes);
		next=gameatlas.findRegion("next");

		Filter(next);
		retry=gameatlas.findRegion("retry");

		Filter(retry);
		sprite=gameatlas.findRegion("sprite");

		Filter(sprite);
	}

	/**
	 * Loads seven map regions whose atlas indices start at 1, so map[0] is "map" index 1 and
	 * map[6] is index 7.
	 */
	private static void get_Load_Level_images() {
		levelpage = manager.get("data/level/levelpage.pack", TextureAtlas.class);
		map = new TextureRegion[7];
		for(int i=0;i<map.length;i++){
			map[i]=levelpage.findRegion("map",i+1);
			Filter(map[i]);
		}
		  Think=levelpage.findRegion("think");
		  Filter(Think);
		  ls=levelpage.findRegion("ls");
		  Filter(ls);
		  lock=levelpage.findRegion("lock");
		  Filter(lock);
		  // The unlock field is read from the region named "lock1".
		  unlock=levelpage.findRegion("lock1");
		  Filter(unlock);		
		  ns=levelpage.findRegion("ns");
		  Filter(ns);		

	}

		/**
		 * Reads the menu regions. Some are filtered through Filter and others by calling setFilter
		 * directly, which has the same effect.
		 */
		private static void get_Load_menu_images() {
			int i;
			menuAtlas = manager.get("data/menu/menu_images.pack", TextureAtlas.class);
			
			
			homebg = new TextureRegion[2];
			for (i = 0; i < homebg.length; i++) {
				homebg[i] = menuAtlas.findRegion("homebg", i);
				Filter(homebg[i]);
			}
			
			rays=menuAtlas.findRegion("rays");
			Filter(rays);
			
			aboutbg=menuAtlas.findRegion("aboutbg");
			aboutbg.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			play=menuAtlas.findRegion("play");
			play.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			trans=menuAtlas.findRegion("trans");
			trans.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			// Allocated here but filled only at the end of this method, after the other menu
			// regions.
			sound=new TextureRegion[2];
			home = new TextureRegion[4];
			for (i = 0; i < home.length; i++) {
				home[i] = menuAtlas.findRegion("home", i);
				Filter( home[i]);
			}
			letterAFrames = new TextureRegion[5];
			for (i = 0; i < letterAFrames.length; i++) {
				letterAFrames[i] = menuAtlas.findRegion("a", i);
				Filter( letterAFrames[i]);
			}
			
			letterFFrames = new TextureRegion[5];
			for (i = 0; i < letterFFrames.length; i++) {
				letterFFrames[i] = menuAtlas.findRegion("f", i);
				Filter( letterFFrames[i]);
			}
		
			text=new TextureRegion[2];
			// The bound is a literal 2, which matches the size text was just given.
			for(i=0;i<2;i++){
				text[i]=menuAtlas.findRegion("text", i);
				Filter( text[i]);
			}
			
			resetgame=menuAtlas.findRegion("resetgame");
			resetgame.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			
			// Both sound icon states come from region "sound", indices 0 and 1.
			sound[0]=menuAtlas.findRegion("sound",0);
			sound[0].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			
			sound[1]=menuAtlas.findRegion("sound",1);
			sound[1].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		 

		}
		/**
		 * Only drops the atlas references. It does not unload or dispose anything in the manager,
		 * and the region fields keep pointing at the old regions until getAll reassigns them.
		 */
		private static void releaseResources() {

			menuAtlas=null;
			levelpage=null;
			gameatlas=null;
		}
	/**
	 * These three methods only queue atlases. The paths must match the ones passed to manager.get
	 * in the get methods.
	 */
	private static void Load_menu_images() {
		manager.load("data/menu/menu_images.pack", TextureAtlas.class);
	}
	private static void Load_Level_images(){
		manager.load("data/level/levelpage.pack", TextureAtlas.class);
	}
	private static void Farm_Load_game_images(){
		manager.load("data/farmgame/gamepage.pack", TextureAtlas.class);
	}
	
private static void Loadgamepagefont() {
		
		
		
	}
	/**
	 * Sets both minification and magnification filters on the texture behind the region. Because
	 * regions share atlas pages, this changes the filter for the whole page.
	 */
	private static void Filter( TextureRegion region) {
		region.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
	}





/**
 * Each Sound field is assigned in get_loadSound from the file of the same name under data/sounds.
 */
public static Sound crackegg;
public static Sound bluejump;
public static Sound bombexplode;
public static Sound cropdie;
public static Sound cropfly;
public static Sound cropgrumpy;
public static Sound flowergrow;
public static Sound game_win;
public static Sound gameover;
public static Sound gemsrearrange;
public static Sound icebreak;
public static Sound matchtl;
public static Sound movesbonus;
public static Sound popcoin;
public static Sound shovelp;
public static Sound specialgem;
public static Sound staraward;
public static Sound swapcrop;
public static Sound theasure;
public static Sound tractor;
public static Sound click;
public static TextureRegion headerup;
public static TextureRegion[] cornerArray=new TextureRegion[4];
/**
 * Its length of 9 sets the loop bound used to fill angrygemarray and numarray as well.
 */
public static TextureRegion[] gemarray=new TextureRegion[9];
public static TextureRegion bgr;
public static TextureRegion[] angrygemarray=new TextureRegion[9];
public static TextureRegion dog;
public static TextureRegion headbox;
public static TextureRegion[] numarray=new TextureRegion[9];
public static TextureRegion powerglow;
public static TextureRegion powersel;
/**
 * Its length of 2 decides how many "upo" regions are loaded.
 */
public static TextureRegion[] outlineArray=new TextureRegion[2];
public static TextureRegion coins;
public static TextureRegion cointextback;
public static TextureRegion corner;
public static TextureRegion rays;
public static TextureRegion grass;
public static TextureRegion dottedline;
public static TextureRegion eggburst;
public static TextureRegion sunflower;
public static TextureRegion leafsprite;
public static TextureRegion homedialog;
public static TextureRegion homedialog1;
public static TextureRegion[] symbol;
public static TextureRegion[] leafArray=new TextureRegion[4];
public static TextureRegion background;
public static TextureRegion[] glow;
public static TextureRegion header;
public static TextureRegion[] star;
public static TextureRegion[] chamak;
public static TextureRegion iceburst;
public static TextureRegion[] goal;
public static TextureRegion addimagebottom;
public static TextureRegion leafbullet;
public static TextureRegion[] butterfly;
public static TextureRegion[] graysymbol;
public static TextureRegion localAd;
public static TextureRegion ice1;
public static TextureRegion[] base;
public static TextureRegion[] tire;
public static TextureRegion[] character;
public static TextureRegion[] bucket;
public static TextureRegion header1;
public static TextureRegion[] Sulgum;
public static TextureRegion[] sulgumleaf;
public static TextureRegion localAd1;
public static TextureRegion paused;
public static TextureRegion homes;
public static TextureRegion retry;
public static TextureRegion Think;
public static TextureRegion unlock;
public static TextureRegion lockbg;
public static TextureRegion sprite;
public static TextureRegion loadback;
public static TextureRegion level_completed;
public static TextureRegion levellock;
public static TextureRegion unlock_level;
public static TextureRegion[] matchs;
public static TextureRegion levelcomplete;
public static TextureRegion tikbox;
public static TextureRegion gamebanner;
public static TextureRegion gamebg;
public static TextureRegion levelpagedown;
public static TextureRegion levelpageup;
public static TextureRegion soundon;

/**
 * Assigned from the manager as Music in get_loadSound.
 */
public static Music bgm;






}
