/*
 * Hands data messages to a GeoQFirebaseMessagingService built by Robolectric, then reads the
 * intent the application recorded as started to see which activity each gType maps to. It also
 * checks that gTarget travels with that intent. Most tests then build that activity from the
 * intent and inspect its views through Robolectric shadows. One ContentServer serves the whole
 * class, and every source URL is built from its baseUrl. The audio tests register media info with
 * ShadowMediaPlayer before the player activity is built, because audio without registered info
 * cannot be prepared.
 */
package com.pelmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import geoq.com.geoqsdk.R;
import standin.server.ContentServer;

/**
 * A GeoQ push data message handed to the messaging service goes to PushChecker, which opens the
 * activity of its type with the content of the content stand-in, or shows its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushCheckerTest {

	/**
	 * push puts this value under gTarget in every message and reads it back from the started
	 * intent, so every type's activity is checked to receive it.
	 */
	private static final String TARGET = "https://www.example.com/promo";
	private static ContentServer content;

	@BeforeClass
	public static void startContent() throws Exception {
		// The server is started once for the class and every URL comes from baseUrl(), so no test
		// depends on a fixed port.
		content = ContentServer.start(0);
	}

	@AfterClass
	public static void stopContent() {
		content.stop();
	}

	@Test
	public void imageOpensTheImageActivityWithTheImage() throws Exception {
		Intent intent = push("image", "gSourceImagePortrait", content.baseUrl() + "/geoq/portrait.png");
		assertEquals(AndroidImage.class.getName(), intent.getComponent().getClassName());

		AndroidImage activity = Robolectric.buildActivity(AndroidImage.class, intent).setup().get();
		ImageView image = activity.findViewById(R.id.imageView);
		// The image arrives after setup, so this loop polls for up to 10000 ms. Each pass sleeps
		// 50 ms and then runs the main looper's pending tasks, which gives the view a chance to be
		// given its drawable. If the drawable never arrives, the cast below yields null and
		// getBitmap throws.
		long end = System.currentTimeMillis() + 10000;
		while (image.getDrawable() == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	@Test
	public void imageWithoutTargetStaysOpenWhenTapped() {
		// The intent carries a source but no gTarget, so tapping the image has nothing to open.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidImage.class)
				.putExtra("gSourceImagePortrait", content.baseUrl() + "/geoq/portrait.png");
		AndroidImage activity = Robolectric.buildActivity(AndroidImage.class, intent).setup().get();

		activity.findViewById(R.id.imageView).performClick();

		// getNextStartedActivity returns null when the tap started no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void webOpensTheWebActivityOnThePage() {
		Intent intent = push("web", "gSource", content.baseUrl() + "/home");
		assertEquals(AndroidWebView.class.getName(), intent.getComponent().getClassName());

		AndroidWebView activity = Robolectric.buildActivity(AndroidWebView.class, intent).setup().get();
		WebView web = activity.findViewById(R.id.webView);
		// getLastLoadedUrl shows what the web view was told to load; no page is actually fetched
		// from it.
		assertEquals(content.baseUrl() + "/home", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void videoOpensTheVideoPlayerPlayingIt() {
		Intent intent = push("video", "gSourceVideo", content.baseUrl() + "/geoq/video.mp4");
		assertEquals(AndroidVideoPlayer.class.getName(), intent.getComponent().getClassName());

		AndroidVideoPlayer activity = Robolectric.buildActivity(AndroidVideoPlayer.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoview));
		assertEquals(content.baseUrl() + "/geoq/video.mp4", video.getVideoURIString());
		// START is the state ShadowVideoView records once start() has been called on the view.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void videoPlayerWithNoVideoAndNoTargetCloses() {
		// The activity is built without an intent, so it has neither a video source nor a target.
		AndroidVideoPlayer activity = Robolectric.buildActivity(AndroidVideoPlayer.class).setup().get();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void audioOpensTheMediaPlayerPlayingIt() {
		String audio = content.baseUrl() + "/audio/directo.wav";
		Intent intent = push("audio", "gSourceAudio", audio);
		assertEquals(MediaPlayerActivity.class.getName(), intent.getComponent().getClassName());

		// The device's media engine (Robolectric's) is told the length of the stand-in's audio.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		// The test reads the activity's mp field directly to see that playback began.
		assertTrue(activity.mp.isPlaying());
	}

	@Test
	public void audioThatCannotBePreparedClosesThePlayer() {
		// the media engine is told nothing of this audio, so it cannot prepare it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class)
				.putExtra("gSourceAudio", content.baseUrl() + "/audio/missing.wav");
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closingTheMediaPlayerReleasesItsAudio() {
		String audio = content.baseUrl() + "/audio/directo.wav";
		// Registering before the build lets preparation succeed, so this test ends in release
		// rather than on the path where preparation fails.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class)
				.putExtra("gSourceAudio", audio);
		// Driving the activity through pause, stop and destroy must release the player. END is the
		// MediaPlayer state after release().
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().pause().stop().destroy().get();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
	}

	@Test
	public void youtubeVideoOpensTheYoutubeActivity() {
		// The subtype after the colon selects YoutubePlayerActivity instead of AndroidVideoPlayer.
		// Only the intent is checked; the activity itself is not built.
		Intent intent = push("video:youtube", "gSourceVideo", content.baseUrl() + "/geoq/youtube");
		assertEquals(YoutubePlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(content.baseUrl() + "/geoq/youtube", intent.getStringExtra("gSourceVideo"));
	}

	@Test
	public void textShowsAToastOverTheRegisteringActivity() throws Exception {
		LicenceStandIn standIn = new LicenceStandIn();
		try {
			// Fine location permission is granted before registering. The server is stopped in
			// finally, so it does not outlive the test even if registration throws.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
			LicenceStandIn.register(Robolectric.buildActivity(Activity.class).setup().get(), 10000);
		} finally {
			standIn.stop();
		}

		// A text message carries no gTarget and no source. Its gBody is what the toast shows.
		handToService(new RemoteMessage.Builder("geoq@fcm.googleapis.com").addData("gType", "text").addData("gBody", "Hola desde GeoQ").build());

		assertEquals("Hola desde GeoQ", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Hands a data message of the type, with a target and the given source, to the service and
	 * returns the activity it started.
	 */
	private Intent push(String type, String sourceKey, String source) {
		handToService(new RemoteMessage.Builder("geoq@fcm.googleapis.com")
				.addData("gType", type)
				.addData("gTarget", TARGET)
				.addData(sourceKey, source)
				.build());
		// getNextStartedActivity removes the intent it returns, so each push reads the activity
		// started by its own message. It returns null if none was started, and the next line would
		// then throw.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TARGET, intent.getStringExtra("gTarget"));
		return intent;
	}

	private static void handToService(RemoteMessage message) {
		// A new service is built per message, and create() runs onCreate before onMessageReceived
		// is called.
		Robolectric.buildService(GeoQFirebaseMessagingService.class).create().get().onMessageReceived(message);
	}
}
