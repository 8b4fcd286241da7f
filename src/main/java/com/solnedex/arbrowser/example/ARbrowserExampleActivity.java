package com.solnedex.arbrowser.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.solnedex.arbrowser.general.ARbrowserView;

/**
 * Example host of the AR browser: creates an ARbrowserView, adds it to its layout and resumes and
 * pauses it with the activity. The API key comes from the setting "arbrowser.api.key" (a system
 * property); none is shipped, so the view stays empty and logs that the key is invalid.
 */
public class ARbrowserExampleActivity extends Activity {

	public static final String API_KEY_SETTING = "arbrowser.api.key";

	private ARbrowserView arView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout layout = new LinearLayout(this);
		setContentView(layout);

		// The key comes from a system property and is empty when that property is not set.
		arView = new ARbrowserView(this, ARbrowserView.UI_ORIENTATION_ALL,
				System.getProperty(API_KEY_SETTING, ""), ARbrowserView.SCREEN_ORIENTATION_PORTRAIT,
				false, true);
		// The view put on screen is the one that getARviewInstance() returns, not arView itself.
		layout.addView(arView.getARviewInstance());
	}

	@Override
	protected void onResume() {
		super.onResume();
		arView.ResumeArView();
	}

	@Override
	protected void onPause() {
		// The view is paused before super.onPause(), which mirrors onResume, where it is resumed
		// after super.
		arView.PauseArView();
		super.onPause();
	}
}
