package org.prirorel.app;

import android.os.Bundle;

import app.install.work.PlaybackTask;
import org.libsdl.app.SDLActivity;
import kotlinx.coroutines.Dispatchers;

/**
 * Activity that hosts the native player through SDL; it registers itself with PriroRelManager for
 * as long as it is alive.
 */
public class PriroRelPlayerActivity extends SDLActivity {

	@Override
	public final String[] getLibraries() {
		// SDLActivity loads these libraries by name, so this must match the bundled prirorel
		// shared library.
		return new String[]{
			"prirorel"
		};
	}

	@Override
	public final void finish() {
		super.finish();
		// Runs after super.finish() so leaving the player fades instead of using the default
		// transition.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Back button: stops the running table via JNI, then finishes the activity.
	 */
	@Override
	public final void onBackPressed() {
		// Stop the native table before finishing so the player is not left running behind a
		// closing activity.
		NativeBridge.jni.PriroRelStop();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Global reference to this activity; onDestroy sets it back to null.
		PriroRelManager.activity = this;
		x6.v_2.q(x6.v_2.a(Dispatchers.getIO()), null, new PlaybackTask(2), 3);
	}

	@Override
	public void onDestroy() {
		PriroRelManager.activity = null;
		super.onDestroy();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			SDLActivity.setWindowStyle(true);
		}
	}
}
