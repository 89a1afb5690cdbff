/*
 * Drives the Splash activity, whose worker thread fills progressBar1 through posts to the main
 * looper and then hides it. untilDone alternates short sleeps with looper idles until the bar is
 * hidden. One test then expects MainActivity to be started and the splash to be finishing. The
 * other presses back, picks Yes in the dialog, and expects the splash to finish with nothing
 * started. The static progress count is reset before each test.
 */
package com.belrara.FarmEpicStoryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Each start of the app is a new process, where the count begins at 0. */
	@Before
	public void newProcess() {
		// Robolectric runs every test in one JVM, so a count left by the previous test would carry
		// over into this one.
		ReflectionHelpers.setStaticField(Splash.class, "progress", 0);
	}

	/** Runs the main looper until the worker thread's last post has hidden the bar. */
	private static void untilDone(ProgressBar bar) throws InterruptedException {
		// 400 rounds of 25 ms cap the wait at about ten seconds. The loop ends as soon as the bar
		// is no longer VISIBLE.
		for (int i = 0; i < 400 && bar.getVisibility() == View.VISIBLE; i++) {
			// The sleep lets the worker thread post its updates, and idle() then applies them on
			// the main looper.
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void fillsTheBarThenOpensTheGame() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		ProgressBar bar = splash.findViewById(R.id.progressBar1);
		untilDone(bar);
		assertEquals(100, bar.getProgress());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, splash.isFinishing());
	}

	@Test
	public void yesInTheBackDialogExitsWithoutTheGame() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The positive button is the Yes answer of the back dialog opened by the key press.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		untilDone((ProgressBar) splash.findViewById(R.id.progressBar1));
		assertEquals(true, splash.isFinishing());
		// A null here means no activity was started, so the game never opened.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
