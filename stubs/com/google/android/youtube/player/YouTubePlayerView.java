// Stand-in for the YouTube Android Player API (not served by any registry): a view that plays nothing and shows the cued video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String videoId = null;

	public YouTubePlayerView(Context context) {
		this(context, null);
	}

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		paint.setColor(Color.WHITE);
		paint.setTextSize(40);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * The player is handed to the listener on the view's thread, as the real view does once its
	 * service is bound; the key is not checked.
	 */
	public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				// This always succeeds, so onInitializationFailure is never called.
				listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawText(videoId == null ? "YouTube" : "YouTube: " + videoId, getWidth() / 2f, getHeight() / 2f, paint);
	}

	/**
	 * Nothing is played, so the listeners get no events.
	 */
	private class Player implements YouTubePlayer {

		@Override
		public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
		}

		@Override
		public void setPlaybackEventListener(PlaybackEventListener listener) {
		}

		@Override
		public void cueVideo(String id) {
			videoId = id;
			invalidate();
		}
	}
}
