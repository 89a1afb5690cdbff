/*
 * Shows a splash layout with a progress bar that fills over about five seconds, then starts
 * MainActivity and finishes. A background thread advances the count through doSomeWork, one step
 * per 50 ms, and posts each value to the UI thread through handler. At 100 it posts a final step
 * that starts MainActivity unless the user confirmed exit in the back-key dialog. Because progress
 * is static and never reset, a later Splash in the same process gets 101 on its first step and
 * goes straight to the completion step.
 */
package com.belrara.FarmEpicStoryPro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class Splash extends Activity 
{
	private ProgressBar progressBar;
	/**
	 * Written by the worker thread and read inside posted runnables, which show the value current
	 * when they run, not when they were posted.
	 */
	private int progressStatus = 0;
	private Handler handler = new Handler();
	private static int progress = 0;
	/**
	 * Set by the dialog's Yes button; the completion step checks it on the UI thread.
	 */
	public boolean isClosed;

	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		                WindowManager.LayoutParams.FLAG_FULLSCREEN,
		
		                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash);
		
		isClosed = false;
		
		
		  progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		  // Bounds are saved before the drawable is replaced and reapplied to it afterward, so the
		  // new drawable keeps the same area.
		  Rect bounds = progressBar.getProgressDrawable().getBounds();
		  progressBar.setProgressDrawable(getResources().getDrawable( R.layout.progress));
		  progressBar.getProgressDrawable().setBounds(bounds);

	      new Thread(new Runnable() 
	      {
	      public void run() 
	      {
	         // From a fresh progress of 0: 100 steps at 50 ms each, about 5 seconds.
	         while (progressStatus < 100) 
	         {
	            progressStatus = doSomeWork();
	            handler.post(new Runnable() 
	            {
	               public void run() 
	               {
		              progressBar.setProgress(progressStatus);
		            }
	          });
		     }
	      handler.post(new Runnable() 
		  {
		    public void run() 
		    {
			   //Do the stuff to do on completion
		    	if(isClosed == false){
			  Intent on = new Intent(Splash.this, MainActivity.class);
			  startActivity(on);
		    	}
		      progressBar.setVisibility(View.INVISIBLE);
		      finish();
		    }
		  });
		}
		
	
		private int doSomeWork() 
		{
		  try 
		  {
		                      
			  Thread.sleep(50);
		  } 
		  catch (InterruptedException e) 
		  {
			  // interruption only shortens the delay
		  }
		  // Pre-increment returns the new value: the first call gives 1 and the hundredth gives
		  // 100, which ends the loop.
		  return ++progress;
		  }
		}).start();
	}
	
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {

    	// Requiring repeat count 0 means a held back key opens one dialog, not one per repeat.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
    	{
    		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
    		alertbox.setMessage("Do you want to Exit? ");
    		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
    		{
	    		public void onClick(DialogInterface dialog, int which) 
	    		{
	    			isClosed = true;
	    			progressStatus = 100;
	    			
	    			// The worker thread keeps running after this; its completion step sees
	    			// isClosed and skips MainActivity.
	    			finish();

	    		}
    		});
    		alertbox.setNeutralButton("No",new DialogInterface.OnClickListener() 
    		{
	    		public void onClick(DialogInterface dialog, int which) 
	    		{

	    		}
	        });

    		alertbox.show();
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
	
}
