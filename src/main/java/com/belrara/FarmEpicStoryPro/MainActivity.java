/*
 * Hosts the libGDX game NewFarm in a full-screen, keep-screen-on RelativeLayout and adds an ad
 * view to the same layout. It also links static flags owned by other classes to platform events. A
 * call-state listener stops Assets.bgm when a call rings or goes off-hook, and restarts it after
 * the call if Menu_Screen.Music is set and the activity is resumed. A Timer thread copies changes
 * of Menu_Screen.isAdVisible to the ad service. The listener is registered in onCreate and
 * onResume and removed in onPause and onDestroy, and onDestroy also cancels the timer and stops
 * the ad service.
 */
package com.belrara.FarmEpicStoryPro;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.me.mygdxgame.NewFarm;
import com.vimap.adservice.VimapAdService;

import controller.Assets;
import controller.Defaultdata;

import java.util.Timer;
import java.util.TimerTask;

import screen.Menu_Screen;

public class MainActivity extends AndroidApplication {

	/**
	 * Built with the activity, attached to the layout in onCreate, and stopped in onDestroy.
	 */
	VimapAdService adService = new VimapAdService();	

	private TelephonyManager mgr;
	/**
	 * Set only by onResume and onPause; the call listener reads it before restarting music.
	 */
	private boolean isResumed;
	Display display;
	
	private PhoneStateListener mPhoneStateListener;
	static ImageView adView;
	
	static Context ctx;
	private Timer timer;
	
	/**
	 * Timer start delay and repeat interval, both in milliseconds.
	 */
	private long delay = 500, period =500;
	/**
	 * Last visibility sent to the ad service; only the timer task reads or writes it after
	 * onCreate.
	 */
	private boolean adVisible;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		ctx = this;
	
		
		// Only these two cid values set the URLs, each built from this app's package name; any
		// other cid leaves Defaultdata's URLs unchanged.
		if(Defaultdata.cid==10003)
		{
			Defaultdata.defaultUrl = "https://play.google.com/store/apps/developer?id=Game+City";
			Defaultdata.RateUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
		}
		else if(Defaultdata.cid == 10007)
		{
			Defaultdata.defaultUrl = "sam://search?pub:{belrara}";
			Defaultdata.RateUrl = "sam://details?id=" + getApplicationContext().getPackageName();
		}
		RelativeLayout layout = new RelativeLayout(this);

		// Android requires window features to be requested before setContentView, which comes
		// below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		                WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().clearFlags(
		                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		
		
		
		// initializeForView returns the game's view without making it the content view, so it can
		// share the layout with the ad view.
		View gameView = initializeForView(new NewFarm(), cfg);
		layout.addView(gameView);

		setContentView(layout);
		
		// pid_game is parsed with Integer.parseInt, so a non-numeric value throws
		// NumberFormatException and onCreate fails here.
		adService.addView(ctx, layout, false, true, Defaultdata.cid,
				Integer.parseInt(Defaultdata.pid_game), true);
		adService.isBottomAdVisible(false);
		
        mPhoneStateListener = new PhoneStateListener() 
        {
            // Records that a ring was seen, so IDLE restarts music only after a ringing call; an
            // outgoing call reaches OFFHOOK without setting it, so its end restarts nothing.
            protected boolean mWasPlayingWhenCalled = false;
            @Override
            public void onCallStateChanged(int state, String incomingNumber) 
            {

                if (state == TelephonyManager.CALL_STATE_RINGING) 
                {
                 if(Menu_Screen.Music)
                 {
                	 Assets.bgm.stop();
                 }
                   // Set even when music is off; the IDLE branch checks Menu_Screen.Music again
                   // before playing.
                   mWasPlayingWhenCalled = true;
                }
                else if (state == TelephonyManager.CALL_STATE_IDLE) 
                	{
                 if(mWasPlayingWhenCalled) 
                 {
                     // isResumed is false between onPause and onResume, so a call that ends while the
                     // app is in the background does not restart the track.
                     if(Menu_Screen.Music && isResumed==true) 
                     {
                  	 Assets.bgm.play();
                     }
                       mWasPlayingWhenCalled = false;
                 }
                }
                else if (state == TelephonyManager.CALL_STATE_OFFHOOK) 
                {
                 if(Menu_Screen.Music) {
                	 Assets.bgm.stop();
                 }
                }
                super.onCallStateChanged(state, incomingNumber);
            }

        };
        
        
        mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        mgr.listen(mPhoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        {timer=new Timer();
        // Polls every 500 ms after a 500 ms delay and pushes only changes. adVisible starts false,
        // matching the hidden ad set above, so nothing is sent until the menu sets the flag true.
        if(timer!=null)
        	timer.scheduleAtFixedRate(new TimerTask() {
				
				// Keeps the bottom ad's visibility in sync with the menu screen's flag
				@Override
				public void run() {
					if(Menu_Screen.isAdVisible != adVisible){
						adVisible = Menu_Screen.isAdVisible;
						// Called on the Timer's own thread, not the UI thread.
						adService.isBottomAdVisible(adVisible);
						System.out.println(adVisible);
					}
				}
			}, delay, period);
        }
	}

	@Override
	public void onStart() 
	{
		super.onStart();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		// Registers the listener again, because onPause removed it.
		mgr.listen(mPhoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
		isResumed = true;
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		
		mgr.listen(mPhoneStateListener,PhoneStateListener.LISTEN_NONE);
		isResumed = false;
		
		
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling first stops the poll from calling the ad service after StopAdService.
		timer.cancel();
		adService.StopAdService();
		mgr.listen(mPhoneStateListener,PhoneStateListener.LISTEN_NONE);
		
	}
}
