package com.solnedex.arbrowser.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The example host starts with the key setting unset; the licence check refuses it, so the AR
 * view stays empty and nothing behind the check runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ARbrowserExampleActivityTest {

	@Test
	public void invalidKeyLeavesTheViewEmpty() {
		ActivityController<ARbrowserExampleActivity> controller =
				Robolectric.buildActivity(ARbrowserExampleActivity.class).setup();
		ARbrowserExampleActivity activity = controller.get();

		ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
		// The first child of the content is the host layout, and its first child is the AR view,
		// so this depends on the example's layout order.
		ViewGroup arView = (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		// resumed, yet no camera, radar or GL view was added
		assertEquals(0, arView.getChildCount());
		// the orientation is set only past the check
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
		// The refusal is visible only in the log, under the tag ARbrowserView.
		assertTrue(ShadowLog.getLogsForTag("ARbrowserView").stream()
				.anyMatch(log -> log.msg.equals("APP KEY INVALID!")));

		// Pausing after a refused check still leaves the view empty.
		controller.pause();
		assertEquals(0, arView.getChildCount());
	}
}
