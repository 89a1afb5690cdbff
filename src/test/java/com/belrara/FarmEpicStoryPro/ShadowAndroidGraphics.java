package com.belrara.FarmEpicStoryPro;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host has no EGL: the GL check passes, and destroy does what the GL thread's last frame
 * would, since no GL thread draws here.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@RealObject
	AndroidGraphics real;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void destroy() {
		ReflectionHelpers.setField(real, "running", false);
		ReflectionHelpers.setField(real, "destroy", true);
		real.onDrawFrame(null);
	}
}
