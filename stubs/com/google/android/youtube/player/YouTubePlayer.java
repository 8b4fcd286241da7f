// Stand-in for the YouTube Android Player API (not served by any registry): the player and its listeners.
package com.google.android.youtube.player;

/**
 * Declares only three player methods; Provider has no initialize method and ErrorReason has no
 * constants, unlike the YouTube Android Player API.
 */
public interface YouTubePlayer {

	void setPlayerStateChangeListener(PlayerStateChangeListener listener);

	void setPlaybackEventListener(PlaybackEventListener listener);

	void cueVideo(String videoId);

	interface Provider {
	}

	enum ErrorReason {
	}

	interface OnInitializedListener {

		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
	}

	interface PlaybackEventListener {

		void onBuffering(boolean isBuffering);

		void onPaused();

		void onPlaying();

		void onSeekTo(int newPositionMillis);

		void onStopped();
	}

	interface PlayerStateChangeListener {

		void onAdStarted();

		void onError(ErrorReason reason);

		void onLoaded(String videoId);

		void onLoading();

		void onVideoEnded();

		void onVideoStarted();
	}
}
