/*
 * libGDX entry point that loads saved progress into static fields, creates the SpriteBatch shared
 * with screens, and shows LoadScreen. getState and saveState use the same preferences file and
 * keys: reached level, stars and high scores per level for TotalLevel levels, the coin count kept
 * in GameScreen.levelcoin, and the music and sound flags in Menu_Screen. Stars, scores and coins
 * are stored as strings and parsed back with Integer.parseInt.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import screen.GameScreen;
import screen.LoadScreen;
import screen.Menu_Screen;

public class NewFarm extends Game 
{
    /**
     * Created in create; public so screens given this game can draw with it.
     */
    public SpriteBatch batch;
    
    public static int gameLevel=0,TotalLevel=100;
    /**
     * Sized from TotalLevel when the class loads; a later change to TotalLevel does not resize
     * these arrays.
     */
    public static int starArray[]=new int[TotalLevel];
    public static int highscoreArray[]=new int[TotalLevel];
    
    @Override
    public void create() 
    {            
    	// Runs before any screen is set, so LoadScreen and later screens see restored values.
    	getState();
    	
           batch = new SpriteBatch();
           
           setScreen(new LoadScreen(this));
    }
    public static void getState()
    {
          Preferences preferences = Gdx.app.getPreferences("NewFarm");
          
         // A missing key leaves the field unchanged, so on first run gameLevel and every array
         // slot stay 0.
         if(preferences.contains("GameLevel"))
         {
                 gameLevel = preferences.getInteger("GameLevel");
         }
         for(int i=0;i<TotalLevel;i++)
         {
         if(preferences.contains("sa"+i))
         {
                    // Keys join a prefix and the index, e.g. level 3 uses "sa3"; a non-numeric
                    // stored string makes parseInt throw NumberFormatException.
                    String star = preferences.getString("sa"+i,null);                      
                    starArray[i]=Integer.parseInt(star);
         }
         }
         for(int i=0;i<TotalLevel;i++)
         {
      	 if(preferences.contains("hs"+i))
         {
         	           String highscore = preferences.getString("hs"+i,null);      
         	          highscoreArray[i]=Integer.parseInt(highscore);
         }
         }
      
      	 if(preferences.contains("lc"))
         {
         	           String levelcoin = preferences.getString("lc",null);                      
         	           GameScreen.levelcoin=Integer.parseInt(levelcoin);
         }
         
         if(preferences.contains("music")) 
         { 
    	         Menu_Screen.Music = preferences.getBoolean("music"); 
         } 
         if(preferences.contains("sound")) 
         { 
    	         Menu_Screen.SoundOff=preferences.getBoolean("sound"); 
         } 
    }
    
    public static void saveState() 
    { 
         Preferences preferences=Gdx.app.getPreferences("NewFarm");
         preferences.putInteger("GameLevel",gameLevel);
         
         // Writes every slot, zeros included, so each later getState finds all keys.
         for(int i=0;i<TotalLevel;i++)
         preferences.putString("sa"+i,String.valueOf(starArray[i]));
      
         for(int i=0;i<TotalLevel;i++)
      	 preferences.putString("hs"+i,String.valueOf(highscoreArray[i]));
      
         preferences.putString("lc",String.valueOf(GameScreen.levelcoin));
         
         preferences.putBoolean("music",Menu_Screen.Music); 
         preferences.putBoolean("sound", Menu_Screen.SoundOff);
         
         // libGDX preferences reach storage only on flush; without it the puts above may be lost.
         preferences.flush(); 
    }
}
