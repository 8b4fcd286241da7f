/*
 * Shows a full-screen translucent dialog that streams a video from a URL into a VideoView, with
 * play/pause, stop and close buttons, a seek bar, a time label and a loading row, all built in
 * code. The constructor loads the button images, builds a phone or tablet layout that fills the
 * view fields, wires the listeners and starts playback at once. Once the player is prepared, the
 * seek bar range becomes the duration in milliseconds, and a background thread copies the playback
 * position into the seek bar while isVideoRunning is true. Dragging the bar sets isInSeekMode and
 * suspends that thread, so progress changes turn into seeks. Closing dismisses the dialog and, if
 * a handler was given, sends it empty message 0.
 */
package com.solnedex.arbrowser.general;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

/**
 * Acts as its own listener for clicks, seek bar changes and the prepared, error and completion
 * events of the player, so every UI change happens in the handlers below.
 */
class VideoStreamingPlayerTopDialog extends Dialog implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {
		/**
		 * May be null; only the close button uses it, to tell the caller that the dialog is gone.
		 */
		protected Handler arInitHandler;
		protected Bitmap playButtonImage;
		protected Bitmap pauseButtonImage;
		protected Bitmap stopButtonImage;
		protected Drawable closeButtonImage;
		protected Context mContext;
		protected String videoUrl;
		protected String durationTime;
		protected MediaController mediaController;
		protected VideoView videView;
		protected Uri myUri;
		protected TextView timeView;
		protected Button play;
		protected Button stop;
		protected SeekBar videoSeekBar;
		protected TextView loadingTitlePortrait;
		protected Button closeButton;
		protected ProgressBar roundBar;
		protected Thread thread;
		/**
		 * Shared between the UI thread and the updater thread, hence volatile; setting it to false
		 * ends the updater loop, and startUpdatingTread sets it back to true.
		 */
		volatile boolean isVideoRunning = true;
		/**
		 * True only while the user is dragging the seek bar; it stops the updater from writing
		 * progress and makes onProgressChanged seek.
		 */
		volatile boolean isInSeekMode = false;
		/**
		 * Marks that stopPlayback was called, so the next tap on play must load the URI again
		 * instead of resuming.
		 */
		protected boolean isStopPressed = false;
		protected int orientationMode;
		
		
		/**
		 * Builds the whole UI, then starts streaming url right away; isTablet picks the larger
		 * layout, and orientation is only stored.
		 */
		public VideoStreamingPlayerTopDialog(Context context, String url, Handler initHandler, int orientation, boolean isTablet) {
			super(context, android.R.style.Theme_Translucent_NoTitleBar);
			mContext = context;
			videoUrl = url;
			arInitHandler = initHandler;
			orientationMode = orientation;
			
			// The back key cannot dismiss the dialog, so the close button is the only way out and
			// the only path that notifies arInitHandler.
			this.setCancelable(false);
			// Must run before setContentView, because Android rejects window feature requests
			// after content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			// Loaded before any layout is built, because both layout builders use these images as
			// button backgrounds.
			playButtonImage = UtilitiesFunctions.getImageBitmapFromRawFolder(mContext, "images/play_button.png");
			pauseButtonImage = UtilitiesFunctions.getImageBitmapFromRawFolder(mContext, "images/pause_button.png");
			stopButtonImage = UtilitiesFunctions.getImageBitmapFromRawFolder(mContext, "images/stop_button.png");
			closeButtonImage = UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/close_button_icon.png");
			
			// Both builders assign the same fields (videView, play, stop, closeButton,
			// videoSeekBar, timeView, loadingTitlePortrait, roundBar), and every call below
			// depends on them being set.
			if(isTablet)
				this.setContentView(initTabPortretView());
			else
				this.setContentView(initPortretView());

				// Can only run after a layout builder has created the buttons and the seek bar.
				initButtonsViews();

			// Kept in myUri so that the play button can reload the same stream after a stop.
			myUri = Uri.parse(videoUrl);

			videView.setVideoURI(myUri);
			videView.requestFocus();
			videView.setZOrderMediaOverlay(true);
			videView.setOnPreparedListener(this);
			videView.setOnCompletionListener(this);
			videView.setOnErrorListener(this);
			// Playback starts before preparation finishes; the spinner and "Loading.." text stay
			// visible until onPrepared hides them.
			videView.start();
			// Shows the pause image because the video is already set to play.
			play.setBackgroundDrawable(new BitmapDrawable(pauseButtonImage));
		}
		
		/**
		 * Routes all three buttons to onClick and the seek bar to the tracking callbacks of this
		 * dialog.
		 */
		private void initButtonsViews() {
			closeButton.setOnClickListener(this);
			play.setOnClickListener(this);
			stop.setOnClickListener(this);
			videoSeekBar.setOnSeekBarChangeListener(this);

		}

		@Override
		public void onClick(View v) {
			// Buttons are told apart by identity against the fields the layout builder set.
			if (v == closeButton) {
				// Ends the updater loop before dismissing, so the thread does not keep polling a
				// view that is gone.
				isVideoRunning = false;
				this.dismiss();
				// Signals the caller with message code 0 and no payload; a null handler just skips
				// the signal.
				if(arInitHandler != null)
					arInitHandler.sendEmptyMessage(0);				
			}else if (v == play){
				// After a stop the player has been released, so the URI is set again and the
				// loading row shown until onPrepared starts the updater once more.
				if (isStopPressed) {
					videView.setVideoURI(myUri);
					videView.requestFocus();
					videView.setZOrderMediaOverlay(true);
					roundBar.setVisibility(View.VISIBLE);
					loadingTitlePortrait.setVisibility(View.VISIBLE);
					loadingTitlePortrait.setText("Loading..");
					videView.start();
					isStopPressed = false;
					play.setBackgroundDrawable(new BitmapDrawable(pauseButtonImage));
					isVideoRunning = true;
				} else {
					// Toggle between resume and pause, chosen by whether the view reports that it
					// is playing.
					if (videView.isPlaying() == false) {
						videView.start();
						roundBar.setVisibility(View.GONE);
						loadingTitlePortrait.setVisibility(View.VISIBLE);
						loadingTitlePortrait.setText("Playing...");
						play.setBackgroundDrawable(new BitmapDrawable(pauseButtonImage));
						// The earlier pause set isVideoRunning to false and ended the old loop, so
						// resuming needs a fresh updater thread.
						startUpdatingTread();
					}else {
						if (videView.isPlaying()) {
						       videView.canPause();
						}
						// Pause branch: the icon flips to play and clearing isVideoRunning lets
						// the updater thread exit.
						play.setBackgroundDrawable(new BitmapDrawable(playButtonImage));
						videView.pause();
						roundBar.setVisibility(View.GONE);
						loadingTitlePortrait.setVisibility(View.VISIBLE);
						loadingTitlePortrait.setText("Paused!");
						isVideoRunning = false;
					}
				}
			}else if (v == stop){
				videView.isPlaying();
				try {
					// The flag is cleared first so the updater stops reading the position of a
					// player that is being released.
					isVideoRunning = false;
					// Exceptions raised while stopping are swallowed, and the code after the try
					// still resets the icon and the stop state.
					videView.stopPlayback();
					roundBar.setVisibility(View.GONE);
					loadingTitlePortrait.setVisibility(View.INVISIBLE);
				} catch (Exception e) {}
				play.setBackgroundDrawable(new BitmapDrawable(playButtonImage));
				// Read by the next tap on play, which then reloads the stream instead of resuming
				// it.
				isStopPressed = true;
				// Hidden until onPrepared shows it again after a reload.
				videoSeekBar.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
				// Progress units are milliseconds, matching getCurrentPosition and seekTo; for
				// example a 125000 ms video gives a max of 125000 and a label of "0:00/2:05".
				videoSeekBar.setMax(videView.getDuration()); // Set the maximum range of the seek bar
				// Cached so that onProgressChanged can append it on every update without asking
				// the player again.
				durationTime = getConvertedTimeString(videView.getDuration());
				videoSeekBar.setVisibility(View.VISIBLE);
				timeView.setText("0:00/" + durationTime);
				roundBar.setVisibility(View.GONE);
				loadingTitlePortrait.setVisibility(View.VISIBLE);
				loadingTitlePortrait.setText("Playing...");
				// Prepared is the point where the position becomes meaningful, so the seek bar
				// updater starts here, both at first load and after a reload.
				startUpdatingTread();
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			Toast.makeText(mContext, "Unable To load Vieo !", Toast.LENGTH_SHORT).show();
			// Returning false reports the error as not handled by this listener, so it only adds
			// the toast to the platform's own error handling.
			return false;
		}

		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			play.setBackgroundDrawable(new BitmapDrawable(playButtonImage));
			// Ends the updater loop; a later tap on play takes the resume branch and starts a new
			// one.
			isVideoRunning = false;
			roundBar.setVisibility(View.GONE);
			loadingTitlePortrait.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			// Fires both for user drags and for the updater's setProgress; only during a drag does
			// the progress become a seek target in milliseconds.
			if (isInSeekMode) {
				videView.seekTo(progress);
			}
			// Reaching the end of the bar shows the play image again, in the same way as
			// onCompletion.
			if (progress == seekBar.getMax()) {

				play.setBackgroundDrawable(new BitmapDrawable(playButtonImage));
			}

			// The label uses the player's actual position, not the progress value, for example
			// "1:07/2:05".
			timeView.setText(getConvertedTimeString(videView.getCurrentPosition()) + "/" + durationTime);

		}
	
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			try {
				// The flag is set before suspending so that the updater stops writing progress
				// even if suspend fails.
				isInSeekMode = true;
				// If no updater thread has been started yet, thread is null and the exception is
				// caught and ignored.
				thread.suspend();
			} catch (Exception e) {

			}

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			try {
				isInSeekMode = false;
				// Lets the updater resume writing progress after the drag; the seek itself already
				// happened in onProgressChanged.
				thread.resume();
			} catch (Exception e) {

			}

		}
		
		/**
		 * Each call replaces thread with a new thread; an earlier loop ends only when
		 * isVideoRunning turns false.
		 */
		private void startUpdatingTread() {
			isVideoRunning = true;
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					// Keeps the seek bar in step with the playback position
					while (isVideoRunning) {
						try {
							// Skips writing while the user drags, so the thumb is not pulled back
							// under the finger.
							if (!isInSeekMode)
								videoSeekBar.setProgress(videView.getCurrentPosition());
						} catch (Exception e) {}
					}
				}
			});
			thread.start();
		}

		
		/**
		 * Formats milliseconds as minutes and zero-padded seconds: 125000 gives 125 s, so minutes
		 * 2 and seconds 5, shown as "2:05".
		 */
		public String getConvertedTimeString(int milliseconds) {
			int seconds = 0;
			int minutes = 0;
			try {
				// Integer division truncates before Math.round runs, so 1999 ms gives 1 second and
				// shows as "0:01".
				seconds = Math.round(milliseconds / 1000);
				minutes = seconds / 60;
				seconds = seconds % 60;

			} catch (Exception e) {}

			// Only seconds are padded; minutes have no upper limit, so 3725000 ms shows as
			// "62:05".
			if (seconds < 10) {
				return minutes + ":0" + seconds;
			} else {
				return minutes + ":" + seconds;
			}
		}

		/**
		 * Phone layout: a vertical chain built with RelativeLayout BELOW rules, going from video
		 * to time label, seek bar, button row and loading row, with close pinned at the top right.
		 */
		private RelativeLayout initPortretView() {
		 
		    RelativeLayout mainLayout = new RelativeLayout(mContext);
		    RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		    mainLayout.setLayoutParams(mainLayoutParams);
		    mainLayout.setBackgroundColor(Color.parseColor("#1e1d1d"));
		    
		    videView = new VideoView(mContext);
		    // Full width minus the 20 dp side margins, at a fixed height of 230 dp.
		    RelativeLayout.LayoutParams videViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)dpiToPixels(230));
		    videViewParams.setMargins((int)dpiToPixels(20), (int)dpiToPixels(55), (int)dpiToPixels(20), 0);
		    videView.setLayoutParams(videViewParams);
		    videView.setDrawingCacheBackgroundColor(Color.parseColor("#181818"));
		    videView.setDrawingCacheEnabled(true);
		    // The ids 1 to 5 only need to be unique within this layout, because the BELOW rules
		    // refer to siblings by id.
		    videView.setId(1);
		    mainLayout.addView(videView);
		    
		    timeView = new TextView(mContext);
		    RelativeLayout.LayoutParams timeViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		    timeViewParams.setMargins(0, (int)dpiToPixels(8), 0, 0);
		    // Puts the time label under the video; each later view chains under the one before it.
		    timeViewParams.addRule(RelativeLayout.BELOW, videView.getId());
		    timeViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    timeView.setLayoutParams(timeViewParams);
		    timeView.setText("");
		    timeView.setTextColor(Color.WHITE);
		    // The size is already converted to pixels, so it is passed as a pixel unit to avoid
		    // scaling it twice.
		    timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(11));
		    timeView.setId(2);
		    mainLayout.addView(timeView);
		 
		    videoSeekBar = new SeekBar(mContext);
		    RelativeLayout.LayoutParams videoSeekBarParams = new RelativeLayout.LayoutParams((int)dpiToPixels(230), ViewGroup.LayoutParams.WRAP_CONTENT);
		    videoSeekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    videoSeekBarParams.setMargins(0,(int)dpiToPixels(8),0,0);
		    videoSeekBarParams.addRule(RelativeLayout.BELOW, timeView.getId());
		    videoSeekBar.setLayoutParams(videoSeekBarParams);
		    videoSeekBar.setId(3);
		    mainLayout.addView(videoSeekBar);
		    
		    LinearLayout linearLayout = new LinearLayout(mContext);
		    linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		    RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		    linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    linearLayoutParams.addRule(RelativeLayout.BELOW, videoSeekBar.getId());
		    linearLayoutParams.setMargins(0, (int)dpiToPixels(15), 0, 0);
		    linearLayout.setLayoutParams(linearLayoutParams);
		    linearLayout.setId(4);
		    mainLayout.addView(linearLayout);
		 
		    // Starts with the play image, which the constructor replaces with pause once playback
		    // starts.
		    play = new Button(mContext);
		    play.setBackgroundDrawable(new BitmapDrawable(playButtonImage));
		    LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams((int)dpiToPixels(45), (int)dpiToPixels(45)));
		    playParams.setMargins(0, 0, (int)dpiToPixels(15), 0);
		    play.setLayoutParams(playParams);
		    linearLayout.addView(play);
		  
		    stop = new Button(mContext);
		    stop.setBackgroundDrawable(new BitmapDrawable(stopButtonImage));
		    LinearLayout.LayoutParams stopParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams((int)dpiToPixels(45), (int)dpiToPixels(45)));
		    stop.setLayoutParams(stopParams);
		    linearLayout.addView(stop);
		    
		    // Sits in the RelativeLayout itself rather than the button row, so it stays at the top
		    // right corner.
		    closeButton = new Button(mContext);
		    closeButton.setBackgroundDrawable(closeButtonImage);
		    RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams((int)dpiToPixels(28), (int)dpiToPixels(28)));
		    closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		    closeButtonParams.setMargins(0, (int)dpiToPixels(9), (int)dpiToPixels(9), 0);
		    
		    closeButton.setLayoutParams(closeButtonParams);
		    mainLayout.addView(closeButton);	
		    
		    // Holds the status text and the spinner side by side; the handlers toggle their
		    // visibility and text.
		    LinearLayout loadingLinearLayout = new LinearLayout(mContext);
		    loadingLinearLayout.setGravity(Gravity.CENTER);
		    loadingLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		    RelativeLayout.LayoutParams loadingLinearLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		    loadingLinearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    loadingLinearLayoutParams.setMargins(0, (int)dpiToPixels(20), 0, 0);
		    loadingLinearLayoutParams.addRule(RelativeLayout.BELOW, linearLayout.getId());
		    loadingLinearLayout.setLayoutParams(loadingLinearLayoutParams);
		    loadingLinearLayout.setId(5);
		    
		    loadingTitlePortrait = new TextView(mContext);
		    RelativeLayout.LayoutParams loadingTitlePortraitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		    loadingTitlePortrait.setLayoutParams(loadingTitlePortraitParams);
		    loadingTitlePortrait.setText("Loading..");
		    loadingTitlePortrait.setTextColor(Color.WHITE);
		    loadingTitlePortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(12));
		    loadingLinearLayout.addView(loadingTitlePortrait);
			
		    roundBar = new ProgressBar(mContext);
		    roundBar.setIndeterminate(true);
		    RelativeLayout.LayoutParams roundBarParams = new RelativeLayout.LayoutParams((int)dpiToPixels(25), (int)dpiToPixels(25));
		    roundBar.setLayoutParams(roundBarParams);
		    loadingLinearLayout.addView(roundBar);
		    
		  	// Added last, after its children, so it is placed under the button row by id 4.
		  	mainLayout.addView(loadingLinearLayout);


			 return mainLayout;
		}


	/**
	 * Tablet layout: the same view tree and fields as the phone layout, but with a centered 600 by
	 * 500 dp video and larger buttons and text; changes to one builder usually need matching
	 * changes in the other.
	 */
	private RelativeLayout initTabPortretView() {

		RelativeLayout mainLayout = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(mainLayoutParams);
		mainLayout.setBackgroundColor(Color.parseColor("#1e1d1d"));

		videView = new VideoView(mContext);
		// Fixed size and centered horizontally, unlike the full-width phone video.
		RelativeLayout.LayoutParams videViewParams = new RelativeLayout.LayoutParams((int)dpiToPixels(600), (int)dpiToPixels(500));
		videViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		videViewParams.setMargins(0, (int)dpiToPixels(30), 0, 0);
		videView.setLayoutParams(videViewParams);
		videView.setDrawingCacheBackgroundColor(Color.parseColor("#181818"));
		videView.setDrawingCacheEnabled(true);
		videView.setId(1);
		mainLayout.addView(videView);

		timeView = new TextView(mContext);
		RelativeLayout.LayoutParams timeViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		timeViewParams.setMargins(0, (int)dpiToPixels(8), 0, 0);
		timeViewParams.addRule(RelativeLayout.BELOW, videView.getId());
		timeViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		timeView.setLayoutParams(timeViewParams);
		timeView.setText("");
		timeView.setTextColor(Color.WHITE);
		timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(16));
		timeView.setId(2);
		mainLayout.addView(timeView);

		videoSeekBar = new SeekBar(mContext);
		RelativeLayout.LayoutParams videoSeekBarParams = new RelativeLayout.LayoutParams((int)dpiToPixels(300), ViewGroup.LayoutParams.WRAP_CONTENT);
		videoSeekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		videoSeekBarParams.setMargins(0,(int)dpiToPixels(10),0,0);
		videoSeekBarParams.addRule(RelativeLayout.BELOW, timeView.getId());
		videoSeekBar.setLayoutParams(videoSeekBarParams);
		videoSeekBar.setId(3);
		mainLayout.addView(videoSeekBar);

		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		linearLayoutParams.addRule(RelativeLayout.BELOW, videoSeekBar.getId());
		linearLayoutParams.setMargins(0, (int)dpiToPixels(15), 0, 0);
		linearLayout.setLayoutParams(linearLayoutParams);
		linearLayout.setId(4);
		mainLayout.addView(linearLayout);

		play = new Button(mContext);
		play.setBackgroundDrawable(new BitmapDrawable(playButtonImage));
		LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams((int)dpiToPixels(75), (int)dpiToPixels(75)));
		playParams.setMargins(0, 0, (int)dpiToPixels(30), 0);
		play.setLayoutParams(playParams);
		linearLayout.addView(play);

		stop = new Button(mContext);
		stop.setBackgroundDrawable(new BitmapDrawable(stopButtonImage));
		LinearLayout.LayoutParams stopParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams((int)dpiToPixels(75), (int)dpiToPixels(75)));
		stop.setLayoutParams(stopParams);
		linearLayout.addView(stop);

		closeButton = new Button(mContext);
		closeButton.setBackgroundDrawable(closeButtonImage);
		RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams((int)dpiToPixels(40), (int)dpiToPixels(40)));
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeButtonParams.setMargins(0, (int)dpiToPixels(9), (int)dpiToPixels(9), 0);

		closeButton.setLayoutParams(closeButtonParams);
		mainLayout.addView(closeButton);

		LinearLayout loadingLinearLayout = new LinearLayout(mContext);
		loadingLinearLayout.setGravity(Gravity.CENTER);
		loadingLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams loadingLinearLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		loadingLinearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		loadingLinearLayoutParams.setMargins(0, (int)dpiToPixels(20), 0, 0);
		loadingLinearLayoutParams.addRule(RelativeLayout.BELOW, linearLayout.getId());
		loadingLinearLayout.setLayoutParams(loadingLinearLayoutParams);
		loadingLinearLayout.setId(5);

		loadingTitlePortrait = new TextView(mContext);
		RelativeLayout.LayoutParams loadingTitlePortraitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		loadingTitlePortrait.setLayoutParams(loadingTitlePortraitParams);
		loadingTitlePortrait.setText("Loading..");
		loadingTitlePortrait.setTextColor(Color.WHITE);
		loadingTitlePortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(19));
		loadingLinearLayout.addView(loadingTitlePortrait);

		roundBar = new ProgressBar(mContext);
		roundBar.setIndeterminate(true);
		RelativeLayout.LayoutParams roundBarParams = new RelativeLayout.LayoutParams((int)dpiToPixels(35), (int)dpiToPixels(35));
		roundBar.setLayoutParams(roundBarParams);
		loadingLinearLayout.addView(roundBar);

		mainLayout.addView(loadingLinearLayout);


		return mainLayout;
	}

	/**
	 * Converts dp to pixels with the display density and rounds to a whole pixel; on a density of
	 * 2.0, 230 dp gives 460 px, and callers cast the result to int.
	 */
	private float dpiToPixels(float dpi) {
		return (Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, mContext.getResources().getDisplayMetrics())));
	}
	
	/**
	 * Same as dpiToPixels but with the scaled density, so text also follows the user's font size
	 * setting.
	 */
	private float SpToPixels(float sp) {
		return (Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mContext.getResources().getDisplayMetrics())));
	}

}
