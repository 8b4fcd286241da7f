/*
 * A full-screen activity that plays a YouTube video named in the push extras. If no video source
 * is given, it opens the target link with ACTION_VIEW and closes. onCreate adds advertising
 * parameters to resource targets, then runs ShowYoutubeVideo to get the video URL. For sources
 * containing "1.0/resource", that URL is fetched as text from the server. onPostExecute takes the
 * text after the last slash as the video id and initializes the player view with this activity as
 * listener. onInitializationSuccess then cues that id.
 */
package com.pelmerex;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.ErrorReason;
import com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;

import geoq.com.geoqsdk.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener
{

	private Handler mHandler;

	private String id_video;

	private String apikey;
	
	private Intent myIntent = null;

	/**
	 * Inside the inner AsyncTask, this refers to the task, so the activity is kept here to pass as
	 * the initialization listener.
	 */
	private YoutubePlayerActivity instance = null;

	// DECLARING ObjectS
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	MediaPlayer mediaPlayer;
	String urlTarget;

	// FLAGS
	boolean pausing = false;

	// VALUES
	int finishTime = 5;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		instance = this;
		
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_youtube);
		
		myIntent = getIntent();
		
		String gSourceVideo = myIntent.getStringExtra("gSourceVideo");

		urlTarget = myIntent.getStringExtra("gTarget");

		if (urlTarget != null && urlTarget.indexOf("/resource/") != -1){
			
			String adId = GeoQSDK.getInstance().getAdvertisingID();
			urlTarget += "?isAdvertising=true&adId="+adId;
		}
		
		// Without a video source but with a target, the target is opened externally and this
		// activity closes at once.
		if((gSourceVideo == null || gSourceVideo.equals("")) &&
				(urlTarget != null && !urlTarget.equals(""))) {//direct link trigger case
			Uri uri = Uri.parse(urlTarget);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			finish();
			return;
		}
		
		if (gSourceVideo == null || gSourceVideo.equals("")) {
			finish();
			return;
		}
		// The second parameter tells doInBackground whether the source must be resolved over the
		// network or already is the video URL.
		if (gSourceVideo.contains("1.0/resource")){
			
			new ShowYoutubeVideo().execute(gSourceVideo, "geoq-resource");

			
		} else
		{
			new ShowYoutubeVideo().execute(gSourceVideo, "direct");
		}
	}

	// Inner class to show the YOUTUBE VIDEO
	public class ShowYoutubeVideo extends AsyncTask<String, Void, String>
	{
		private String urlfinal = null;

		@Override
		protected String doInBackground(String... params)
		{

			// Check the url, wether it is direct or resource or not.
			final String sourceTyp = params[1];

			if (sourceTyp.equals("geoq-resource"))
			{
				BufferedReader in = null;
				String url = "";

				try
				{
					// The server is asked for the link as plain text. All lines are joined with no
					// separator, so a URL split across lines comes back whole.
					URL geoqUrl = new URL(params[0] + "?linkAsText=true");

					in = new BufferedReader(new InputStreamReader(geoqUrl.openStream()));

					String inputLine;

					while ((inputLine = in.readLine()) != null)
					{
						url += inputLine;
					}

				} catch (Exception e)
				{
					// keep whatever was read so far
				} finally
				{
					if (in != null)
					{
						try
						{
							in.close();
						} catch (IOException e)
						{

						}
					}
				}

				// If the read fails, urlfinal holds whatever was read before the failure, possibly
				// the empty string.
				urlfinal = url;
			}

			else
			{
				urlfinal = params[0];
			}

			return urlfinal;
		}

		/*-------------------------------------------------
		 * The idea is the name of uri will vary as long as
		 * the id of the videoId which is the part that we
		 * are concerned with.
		 * */

		@Override
		protected void onPostExecute(String result)
		{
			try {
				String uri = result;

				// Get the Id of the uri, to playback the video
				id_video = uri.substring(uri.lastIndexOf("/") + 1);

				apikey = myIntent.getStringExtra("youtube-apikey");

				YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_player);

				// Initialization is asynchronous. Its outcome arrives in onInitializationSuccess
				// or onInitializationFailure below.
				youTubeView.initialize(apikey, instance);

				Button buttonClose = (Button) findViewById(R.id.buttonClose);
				getWindow().setFormat(PixelFormat.UNKNOWN);
			}
			catch(Exception ex){
			}
		}
	}

	@Override
	public void onInitializationFailure(Provider provider, YouTubeInitializationResult error)
	{
		// The activity stays open after a failure; only the toast reports it.
		Toast.makeText(this, "Failured to Initialize!", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored)
	{
		player.setPlayerStateChangeListener(playerStateChangeListener);
		player.setPlaybackEventListener(playbackEventListener);

		/** Start buffering **/
		if (!wasRestored)
		{
			// cueVideo loads the video without starting playback. When wasRestored is true, the
			// player has brought back its earlier state, so the video is not cued again.
			player.cueVideo(id_video);
		}
	}

	private PlaybackEventListener playbackEventListener = new PlaybackEventListener()
	{

		@Override
		public void onBuffering(boolean arg0)
		{
		}

		@Override
		public void onPaused()
		{

		}

		@Override
		public void onPlaying()
		{
		}

		@Override
		public void onSeekTo(int arg0)
		{
		}

		@Override
		public void onStopped()
		{
		}
	};

	private PlayerStateChangeListener playerStateChangeListener = new PlayerStateChangeListener()
	{

		@Override
		public void onAdStarted()
		{
		}

		@Override
		public void onError(ErrorReason arg0)
		{
		}

		@Override
		public void onLoaded(String arg0)
		{
		}

		@Override
		public void onLoading()
		{
		}

		@Override
		public void onVideoEnded()
		{
		}

		@Override
		public void onVideoStarted()
		{
		}
	};

	/**
	 * Its public signature with a View parameter fits a layout android:onClick handler.
	 */
	public void cancelActivity(View view)
	{
		finish();
	}

}
