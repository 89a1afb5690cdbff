/*
 * Starts MainActivity under Robolectric and checks what setup leaves behind and what teardown
 * removes. The first test expects one new timer thread, the two store URLs in Defaultdata and a
 * RelativeLayout holding a TextView banner as its second child. After pause, stop and destroy, it
 * expects the banner gone and the timer thread ended. The second test puts a Mockito mock in
 * Assets.bgm and moves the shadow TelephonyManager's call state, expecting stop() while a call
 * rings and play() once it is idle again. The statics in Defaultdata, Assets and Menu_Screen are
 * set before the activity is built.
 */
package com.belrara.FarmEpicStoryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.audio.Music;

import controller.Assets;
import controller.Defaultdata;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import screen.Menu_Screen;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void hostsTheGameWithStoreLinksAndTheAdBanner() throws InterruptedException {
		Defaultdata.cid = 10003;
		// The thread set is taken before setup, so that only threads started during setup are left
		// after the filter below.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Set<Thread> timers = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		// java.util.Timer names its threads "Timer-N", so this keeps just the new timer threads.
		timers.removeIf(t -> before.contains(t) || !t.getName().startsWith("Timer-"));
		assertEquals(1, timers.size());
		Thread timer = timers.iterator().next();
		MainActivity activity = controller.get();
		assertEquals("https://play.google.com/store/apps/developer?id=Game+City", Defaultdata.defaultUrl);
		assertEquals("https://play.google.com/store/apps/details?id=com.belrara.FarmEpicStoryPro", Defaultdata.RateUrl);
		// The banner sits at index 1, so the layout's child count shows whether it is attached.
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(1) instanceof TextView);
		controller.pause().stop().destroy();
		// Teardown takes the banner out of the layout and leaves one child.
		assertEquals(1, layout.getChildCount());
		// The ad timer's thread ends with the activity.
		timer.join(2000);
		assertFalse(timer.isAlive());
	}

	@Test
	public void aRingingCallStopsTheMusicAndItPlaysAgainAfter() {
		Assets.bgm = mock(Music.class);
		Menu_Screen.Music = true;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		// idle() runs the work posted to the main looper, so any listener callback has run before
		// the verify.
		shadowOf(Looper.getMainLooper()).idle();
		verify(Assets.bgm).stop();
		// While the call rings, the music must not have been started again.
		verify(Assets.bgm, never()).play();
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "5550100");
		shadowOf(Looper.getMainLooper()).idle();
		verify(Assets.bgm).play();
	}
}
