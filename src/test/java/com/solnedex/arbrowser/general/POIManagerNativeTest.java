/*
 * Calls two private POIManager methods by reflection, which requires building a POIManager first.
 * It then checks a handful of other AR-browser pieces directly: the pause and resume handoff of
 * GLSurfaceArView, the pixel text sizes of two labels under xhdpi, TwitterManager's logging and
 * threading when no token can be obtained, and an unrotated resource image. Every case runs on SDK
 * 35.
 */
package com.solnedex.arbrowser.general;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import geoq.com.geoqsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Loading POIManager loads libEADBrowser (java.library.path); its two JNI functions answer. The
 * other cases build parts of the AR view directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class POIManagerNativeTest {

	@Test
	public void nativeLibraryLoadsAndComputes() throws Exception {
		POIManager poiManager = new POIManager(RuntimeEnvironment.getApplication());

		// The parameter types must match the private declaration exactly, or getDeclaredMethod
		// throws NoSuchMethodException.
		Method coords = POIManager.class.getDeclaredMethod("calcUserCoordsAndVarsInSpace", double.class,
				double.class, double.class, double.class, String.class, String.class, String.class);
		coords.setAccessible(true);
		// one degree of longitude east along the equator: bearing 90, about 111.2 km, X east
		double[] solution = (double[]) coords.invoke(poiManager, 0.0, 0.0, 0.0, 1.0, null, null, null);
		// Each of the four values may differ from the expected one by at most 0.001.
		assertArrayEquals(new double[] {90.0, 111.195, 1.0, 0.0}, solution, 0.001);

		Method radar = POIManager.class.getDeclaredMethod("calcPoiRadarPosition", double.class,
				double.class, double.class, double.class, double.class, double.class);
		radar.setAccessible(true);
		// the farthest POI sits on the rim of a 100 px radar
		float[] position = (float[]) radar.invoke(poiManager, 2.0, 0.5, 100.0, 2.0, 0.0, 1.0);
		assertArrayEquals(new float[] {0f, 100f}, position, 0.001f);
	}

	@Test
	public void pausedRendererWaitsUntilResumed() {
		Context context = RuntimeEnvironment.getApplication();
		GLSurfaceArView view = new GLSurfaceArView(context, new SensorDataManager(context, false), null, null, null, null, false);
		// The test passes only if pauseArRenderer returns. A background thread keeps calling
		// resumeArRenderer until it is interrupted, so a pause that waits for a resume is able to
		// finish.
		Thread resuming = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				view.resumeArRenderer();
			}
		});
		resuming.start();
		view.pauseArRenderer();
		// Interrupting ends the loop at its next check; the thread is not joined.
		resuming.interrupt();
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void labelTextSizeIsScaledOnce() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PopupLabelManager manager = new PopupLabelManager(new FrameLayout(context), context, null, new Handler(), 0, false);
		// The field is private, so it is read by reflection. A delta of 0 catches a size converted
		// from sp twice, which at density 2 would give 40 instead of 20.
		Field title = PopupLabelManager.class.getDeclaredField("LabelTitlePort");
		title.setAccessible(true);
		// the 10 sp default title at density 2
		assertEquals(20f, ((TextView) title.get(manager)).getTextSize(), 0f);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void audioDialogLabelTextSizeIsScaledOnce() throws Exception {
		AudioStreamingPlayerDialog dialog = new AudioStreamingPlayerDialog(RuntimeEnvironment.getApplication(), "http://localhost/a.mp3", 0, new Handler(), false);
		// As with the label, a size scaled twice would give 12 × 2 × 2 = 48 instead of 24.
		Field label = AudioStreamingPlayerDialog.class.getDeclaredField("loadingTitlePortrait");
		label.setAccessible(true);
		// the 12 sp phone portrait label at density 2
		assertEquals(24f, ((TextView) label.get(dialog)).getTextSize(), 0f);
	}

	@Test
	public void failedTwitterAccessTokenExchangeIsLogged() {
		TwitterManager twitter = new TwitterManager(RuntimeEnvironment.getApplication());
		twitter.setTwitterAppCredentials("key", "secret", "arbrowser", "twitter");
		// no request token was asked in this process, so the exchange cannot be made
		twitter.processAuthorizationCallback(new Intent(Intent.ACTION_VIEW, Uri.parse("arbrowser://twitter?oauth_verifier=v")));

		// The failed exchange must leave at least one entry under the "AR lab" tag.
		assertTrue(ShadowLog.getLogsForTag("AR lab").size() > 0);
	}

	@Test
	public void twitterRequestTokenIsNotAskedOnTheMainThread() throws Exception {
		List<Thread> askingThreads = new CopyOnWriteArrayList<>();
		ProxySelector system = ProxySelector.getDefault();
		// The replacement selector is installed for the whole process. Every connection that
		// consults it records the calling thread and then fails, so no network is reached. The
		// original selector is restored in finally.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				askingThreads.add(Thread.currentThread());
				throw new IllegalStateException("no network here");
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			TwitterManager twitter = new TwitterManager(RuntimeEnvironment.getApplication());
			twitter.setTwitterAppCredentials("key", "secret", "arbrowser", "twitter");
			// no token is saved, so the request token is asked; the failure is logged when it is done
			twitter.startTwitterPost("hello");
			// This waits at most 500 × 10 ms, about 5 s, for the failure to be logged. After that,
			// the thread checks below run either way.
			for (int i = 0; i < 500 && ShadowLog.getLogsForTag("AR lab").isEmpty(); i++) {
				Thread.sleep(10);
			}
		} finally {
			ProxySelector.setDefault(system);
		}
		assertFalse(askingThreads.isEmpty());
		// At least one connection attempt must have happened, and none of them on the main
		// looper's thread.
		assertFalse(askingThreads.contains(Looper.getMainLooper().getThread()));
	}

	@Test
	public void unrotatedResourceImageIsNotRecycled() {
		// Angle 0 asks for the image unrotated, and its bitmap must still be usable afterwards.
		BitmapDrawable image = (BitmapDrawable) UtilitiesFunctions.getRotatedImageFromID(RuntimeEnvironment.getApplication(), R.drawable.ic_logo, 0);
		assertFalse(image.getBitmap().isRecycled());
	}
}
