// Stand-in for SDL's Java glue (org.libsdl.app.SDLActivity): an Activity that loads no native library.
package org.libsdl.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class SDLActivity extends Activity {
	/** The activity SDL is running in, as the real glue keeps it. */
	protected static SDLActivity mSingleton;
	/** Library names the activity would load; nothing is loaded. */
	public static final List<String> requestedLibraries = new ArrayList<>();
	/** Key codes sent to the engine, as {down, code} pairs. */
	public static final List<int[]> keyEvents = new ArrayList<>();
	public static boolean fullscreen;

	protected String[] getLibraries() {
		return new String[] {"SDL3", "main"};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSingleton = this;
		requestedLibraries.clear();
		for (String name : getLibraries()) {
			requestedLibraries.add(name);
		}
	}

	@Override
	protected void onDestroy() {
		if (mSingleton == this) {
			mSingleton = null;
		}
		super.onDestroy();
	}

	/** Full screen (true) hides the system bars and keeps the screen on. */
	public static void setWindowStyle(boolean fullscreen) {
		SDLActivity.fullscreen = fullscreen;
		SDLActivity activity = mSingleton;
		if (activity != null && fullscreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else if (activity != null) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	public static void onNativeKeyDown(int keycode) {
		synchronized (keyEvents) {
			keyEvents.add(new int[] {1, keycode});
		}
	}

	public static void onNativeKeyUp(int keycode) {
		synchronized (keyEvents) {
			keyEvents.add(new int[] {0, keycode});
		}
	}
}
