/*
 * Shows a translucent full-screen dialog that streams one audio URL through a MediaPlayer, with
 * play/pause, stop and close buttons, a status label and a spinner. The constructor picks one of
 * three hand-built layouts (portrait for tablets and portrait phones, or one of two rotated
 * landscape panels), wires the buttons, and then starts asynchronous preparation. Once preparation
 * finishes, onPrepared starts playback; onClick pauses, resumes, stops or tears down, and
 * onCompletion and onError reset the UI or release the player. The isPreparing and isStopPressed
 * flags and the nullable mediaPlayer field are shared state that every callback reads. Closing
 * sends an empty message 0 to the handler the caller supplied.
 */
package com.solnedex.arbrowser.general;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * The class is its own click, prepared, error and completion listener, so all callbacks run
 * against this one object and share its fields.
 */
class AudioStreamingPlayerDialog extends Dialog implements
		View.OnClickListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

	/**
	 * These codes are compared with the constructor's Orientation argument. On a phone, a content
	 * view is built only for these three values.
	 */
	private static final int MODE_PORTRAIT = 0;
	private static final int MODE_LANDSCAPE_LEFT = 1;
	private static final int MODE_LANDSCAPE_RIGHT = 2;

	/**
	 * This value is fixed for the dialog's lifetime. It decides the icon rotation (90, -90 or
	 * none) and which title view gets updated.
	 */
	private int currentOrientation;
	private String audioURL;
	/**
	 * This context serves for display metrics, the image loads and the error Toast.
	 */
	Context mContext;
	/**
	 * Set to null by onError and by the close path. The play and stop branches check for null, so
	 * after either of these they do nothing.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Kept so that a play click after stop can hand the same URI to the player again.
	 */
	private Uri myUri;
	private Button playAndPauseButton;
	private Button stopButton;
	private Button closeButton;
	/**
	 * These are decoded once in the constructor. Each icon swap wraps them in a new BitmapDrawable
	 * or asks UtilitiesFunctions for a rotated copy.
	 */
	private Bitmap playButtonImage;
	private Bitmap pauseButtonImage;
	private Bitmap stopButtonImage;
	private Drawable closeButtonImage;
	/**
	 * Only one of these two is ever built: the portrait label for tablets or MODE_PORTRAIT, the
	 * landscape one otherwise. The other stays null, which is why every UI update repeats the same
	 * tablet/orientation branch.
	 */
	private VerticalTextView loadingTitleLandscape;
	private TextView loadingTitlePortrait;
	private ProgressBar roundBar;
	/**
	 * Set by the stop button. The next play click then takes the re-prepare path instead of
	 * calling start().
	 */
	private boolean isStopPressed = false;
	/**
	 * True from each prepareAsync call until onPrepared. While it is set, a play click does not
	 * call start().
	 */
	private boolean isPreparing = false;
	private Drawable portaritBGimage;
	private Drawable landscapeBGimage;
	private Handler ResumeBotomLabelHandler;
	/**
	 * When true, orientation is ignored for layout: tablets always get the portrait panel with the
	 * larger sizes.
	 */
	private boolean isTablet = false;

	public AudioStreamingPlayerDialog(Context context, String url,
			int Orientation, Handler ResumeBotomLabel, boolean IsTablet) {
		// The translucent, title-less theme lets the background artwork float over the caller's
		// screen.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		audioURL = url;
		currentOrientation = Orientation;
		ResumeBotomLabelHandler = ResumeBotomLabel;
		isTablet = IsTablet;
		// Android requires window features to be requested before any content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// The images are decoded before the layouts are built, because the init methods assign
		// them as backgrounds straight away.
		playButtonImage = UtilitiesFunctions.getImageBitmapFromRawFolder(
				mContext, "images/play_button.png");
		pauseButtonImage = UtilitiesFunctions.getImageBitmapFromRawFolder(
				mContext, "images/pause_button.png");
		stopButtonImage = UtilitiesFunctions.getImageBitmapFromRawFolder(
				mContext, "images/stop_button.png");
		closeButtonImage = UtilitiesFunctions.getImageDrawableFromRawFolder(
				mContext, "images/close_button_icon.png");
		portaritBGimage = UtilitiesFunctions.getImageDrawableFromRawFolder(
				mContext, "images/audio_portrait_bg.png");
		landscapeBGimage = UtilitiesFunctions.getImageDrawableFromRawFolder(
				mContext, "images/audio_landscape_bg.png");
		// Sizes are in dp, with height first and width second. For example, the tablet panel is
		// 450 wide by 260 high and sits 150 dp from the top; the phone portrait panel is 250 by
		// 160.
		if (isTablet) {
			setContentView(initPortraitView(260, 450, 150, 40, 80, 30, 40, 8, 8,
					50, 40, 23));
		} else {
			if (currentOrientation == MODE_PORTRAIT) {
				setContentView(initPortraitView(160, 250, 150, 35, 45, 15, 28,
						5, 5, 35, 25, 12));
			} else if (currentOrientation == MODE_LANDSCAPE_LEFT) {
				// Height and width are swapped relative to portrait (250 high, 160 wide), so the
				// rotated panel is tall and narrow. Here 50 is the right margin from the screen
				// edge.
				setContentView(initLandscapeLeftView(250, 160, 50, 35, 45, 15,
						28, 5, 5, 35, 25, 12));
			} else if (currentOrientation == MODE_LANDSCAPE_RIGHT) {
				// This mirrors the left layout, with 50 used as a left margin instead.
				setContentView(initLandscapeRightView(259, 160, 50, 35, 45, 15,
						28, 5, 5, 35, 25, 12));
			}
		}
		// This order matters. initPlayerButtons needs the button and label fields that the init
		// method just assigned, and it hides the label and spinner. loadAudio must come after it,
		// because it shows them again for the loading state.
		initPlayerButtons();
		loadAudio();
	}

	/**
	 * Dispatches by identity on the three buttons. The play/pause branch keys on isPlaying(),
	 * which is false while paused, stopped, preparing or completed.
	 */
	@Override
	public void onClick(View v) {
		// mediaPlayer is null after onError or close. Play clicks are then ignored, but the close
		// branch below still works.
		if (v == playAndPauseButton && mediaPlayer != null) {
			if (!mediaPlayer.isPlaying()) {
				// The landscape icons use the same rotation as the layout that first drew them:
				// +90 for left, -90 for right.
				if (isTablet) {
					playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
							pauseButtonImage));
					loadingTitlePortrait.setVisibility(View.VISIBLE);
					loadingTitlePortrait.setText("Playing...");
				} else {
					if (currentOrientation == MODE_PORTRAIT) {
						playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
								pauseButtonImage));
						loadingTitlePortrait.setVisibility(View.VISIBLE);
						loadingTitlePortrait.setText("Playing...");
					} else if (currentOrientation == MODE_LANDSCAPE_LEFT) {
						playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
								mContext, pauseButtonImage, 90));
						loadingTitleLandscape.setVisibility(View.VISIBLE);
						loadingTitleLandscape.setText("Playing..");
					} else if (currentOrientation == MODE_LANDSCAPE_RIGHT) {
						playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
								mContext, pauseButtonImage, -90));
						loadingTitleLandscape.setVisibility(View.VISIBLE);
						loadingTitleLandscape.setText("Playing...");
					}
				}
				// After stop() the player has to be prepared again before it can start. The source
				// call is attempted with its exceptions swallowed, and prepareAsync runs either
				// way; onPrepared then starts playback.
				if (isStopPressed) {
					try {
						mediaPlayer.setDataSource(mContext, myUri);
					} catch (IllegalArgumentException e1) {
					} catch (SecurityException e1) {
					} catch (IllegalStateException e1) {
					} catch (IOException e1) {
					}
					// This overwrites the "Playing..." label set just above, so the user sees a
					// loading state until onPrepared.
					if (isTablet) {
						loadingTitlePortrait.setVisibility(View.VISIBLE);
						loadingTitlePortrait.setText("Loading..");
					} else {
						if (currentOrientation == MODE_PORTRAIT) {
							loadingTitlePortrait.setVisibility(View.VISIBLE);
							loadingTitlePortrait.setText("Loading..");
						} else {
							loadingTitleLandscape.setVisibility(View.VISIBLE);
							loadingTitleLandscape.setText("Loading..");
						}
					}
					roundBar.setVisibility(View.VISIBLE);
					// The flag is cleared straight after the prepare request. A second play click
					// before onPrepared is held back by isPreparing.
					mediaPlayer.prepareAsync();
					isPreparing = true;
					isStopPressed = false;
				} else {
					// While a preparation is pending, the click only swaps the icon and label,
					// because onPrepared calls start() itself. After onCompletion both flags are
					// false, so this start() plays the track again from the beginning.
					if (!isPreparing) {
						mediaPlayer.start();
					}
				}
			} else {
				// The player keeps its position on pause, so the next click's start() resumes from
				// there.
				if (isTablet) {
					loadingTitlePortrait.setVisibility(View.VISIBLE);
					loadingTitlePortrait.setText("Paused!");
					playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
							playButtonImage));
				} else {
					if (currentOrientation == MODE_PORTRAIT) {
						loadingTitlePortrait.setVisibility(View.VISIBLE);
						loadingTitlePortrait.setText("Paused!");
						playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
								playButtonImage));
					} else if (currentOrientation == MODE_LANDSCAPE_LEFT) {
						loadingTitleLandscape.setVisibility(View.VISIBLE);
						loadingTitleLandscape.setText("Paused!");
						playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
								mContext, playButtonImage, 90));
					} else if (currentOrientation == MODE_LANDSCAPE_RIGHT) {
						loadingTitleLandscape.setVisibility(View.VISIBLE);
						loadingTitleLandscape.setText("Paused!");
						playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
								mContext, playButtonImage, -90));
					}
				}
				mediaPlayer.pause();
			}
		} else if (v == stopButton && mediaPlayer != null) {
			// Stop acts only while audio is actually playing. A click while paused, preparing or
			// completed changes nothing.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				// This tells the next play click to re-prepare instead of calling start() on a
				// stopped player.
				isStopPressed = true;
				// The label is hidden and the icon goes back to play, matching the look after
				// onCompletion.
				if (isTablet) {
					loadingTitlePortrait.setVisibility(View.INVISIBLE);
					playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
							playButtonImage));
				} else {
					if (currentOrientation == MODE_PORTRAIT) {
						loadingTitlePortrait.setVisibility(View.INVISIBLE);
						playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
								playButtonImage));
					} else if (currentOrientation == MODE_LANDSCAPE_LEFT) {
						loadingTitleLandscape.setVisibility(View.INVISIBLE);
						playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
								mContext, playButtonImage, 90));
					} else if (currentOrientation == MODE_LANDSCAPE_RIGHT) {
						loadingTitleLandscape.setVisibility(View.INVISIBLE);
						playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
								mContext, playButtonImage, -90));
					}
				}
			}
		} else if (v == closeButton) {
			// The stop, reset and release calls are skipped when an earlier error already released
			// and cleared the player.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.reset();
				// Release frees the native player. Nulling the field makes later clicks, and a
				// second back press, skip the player entirely.
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// The caller is notified with what = 0 before the dialog is dismissed. The handler
			// passed to the constructor is used here unchecked.
			ResumeBotomLabelHandler.sendEmptyMessage(0);
			dismiss();
		}
	}

	/**
	 * The back key goes through the close path, so the player is released and the handler notified
	 * exactly as with the close button.
	 */
	@Override
	public void onBackPressed() {
		onClick(closeButton);
	}

	/**
	 * Creates and configures the player and starts preparation, then switches the UI to its
	 * loading state. If any step throws, the rest is skipped and only a log entry is written, so
	 * the label stays hidden and the spinner gone.
	 */
	private void loadAudio() {
		try {
			myUri = Uri.parse(audioURL);
			mediaPlayer = new MediaPlayer();
			// STREAM_MUSIC ties playback to the media volume stream.
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); 
			mediaPlayer.setDataSource(mContext, myUri); 
			// The listeners are registered before prepareAsync, so neither the prepared nor the
			// error callback can fire before this object is listening.
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.prepareAsync();
			isPreparing = true;
			// The pause icon appears at once because playback begins on its own when preparation
			// completes.
			if (isTablet) {
				playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
						pauseButtonImage));
				loadingTitlePortrait.setVisibility(View.VISIBLE);
				loadingTitlePortrait.setText("Loading...");
			} else {
				if (currentOrientation == MODE_PORTRAIT) {
					playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
							pauseButtonImage));
					loadingTitlePortrait.setVisibility(View.VISIBLE);
					loadingTitlePortrait.setText("Loading...");
				} else if (currentOrientation == MODE_LANDSCAPE_LEFT) {
					playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
							mContext, pauseButtonImage, 90));
					loadingTitleLandscape.setVisibility(View.VISIBLE);
					loadingTitleLandscape.setText("Loading...");
				} else if (currentOrientation == MODE_LANDSCAPE_RIGHT) {
					playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
							mContext, pauseButtonImage, -90));
					loadingTitleLandscape.setVisibility(View.VISIBLE);
					loadingTitleLandscape.setText("Loading...");
				}
			}
			roundBar.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			Log.e("SampleApp", "Failed to invoke audio", e);
		}
	}
	
	/**
	 * Runs after both the first load and every re-prepare after stop, so each successful
	 * preparation begins playback without another click.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		isPreparing = false;
		mediaPlayer.start();
		if (isTablet) {
			loadingTitlePortrait.setVisibility(View.VISIBLE);
			loadingTitlePortrait.setText("Playing...");
		} else {
			if (currentOrientation == MODE_PORTRAIT) {
				loadingTitlePortrait.setVisibility(View.VISIBLE);
				loadingTitlePortrait.setText("Playing...");
			} else {
				loadingTitleLandscape.setVisibility(View.VISIBLE);
				loadingTitleLandscape.setText("Playing...");
			}
		}
		// GONE, rather than INVISIBLE, frees the spinner's space in the label row. The label
		// elsewhere uses INVISIBLE, so it keeps its slot.
		roundBar.setVisibility(View.GONE);
	}

	/**
	 * Restores the idle look. The player stays in its completed state and isStopPressed is
	 * untouched, so the next play click calls start() and replays the track from the start.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (isTablet) {
			loadingTitlePortrait.setVisibility(View.INVISIBLE);
			playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
					playButtonImage));
		} else {
			if (currentOrientation == MODE_PORTRAIT) {
				loadingTitlePortrait.setVisibility(View.INVISIBLE);
				playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
						playButtonImage));
			} else if (currentOrientation== MODE_LANDSCAPE_LEFT) {
				loadingTitleLandscape.setVisibility(View.INVISIBLE);
				playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
						mContext, playButtonImage, 90));
			} else if (currentOrientation== MODE_LANDSCAPE_RIGHT) {
				loadingTitleLandscape.setVisibility(View.INVISIBLE);
				playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(
						mContext, playButtonImage, -90));
			}
		}
		roundBar.setVisibility(View.GONE);
	}

	/**
	 * stop() sits in a try block because calling it on a player in an error state throws
	 * IllegalStateException; ignoring that lets reset and release still run.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		try {
			mediaPlayer.stop();
		} catch (IllegalStateException e) {
		}
		mediaPlayer.reset();
		mediaPlayer.release();
		// With the field null, play and stop clicks are ignored from now on, and only close or
		// back does anything.
		mediaPlayer = null;
		Toast.makeText(mContext, "Unable to play file !", Toast.LENGTH_SHORT)
				.show();
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion.
		return true;
	}

	/**
	 * Builds a full-screen LinearLayout holding a fixed-size RelativeLayout panel. The panel
	 * contains a horizontal row with play and stop, a close button at its top right, and a
	 * label-and-spinner row below the buttons. It assigns the button, portrait label and roundBar
	 * fields as a side effect. All sizes are converted from dp, so 450 dp at density 2.0 gives a
	 * 900 px wide panel.
	 */
	private LinearLayout initPortraitView(int contentViewHeight,
			int contentViewWidth, int contentViewTopMargin,
			int playerButtonsLayoutTopMargin, int playPauseButtonSize,
			int playPauseButtonRightMargin, int stopCloseButtonSize,
			int stopCloseButtonTopMargin, int closeButtonRightMargin,
			int labelAndProgressLayoutTopMargin, int progressSize, int labelSize) {
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		RelativeLayout portraitView = new RelativeLayout(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams((int) dpiToPixels(contentViewWidth),
						(int) dpiToPixels(contentViewHeight)));
		// The outer gravity centers only horizontally, so this top margin sets how far down the
		// screen the panel sits.
		layoutParams.setMargins(0, (int) (dpiToPixels(contentViewTopMargin)), 0,
				0);
		portraitView.setLayoutParams(layoutParams);
		portraitView.setBackgroundDrawable(portaritBGimage);
		linearLayout.addView(portraitView);
		LinearLayout playerButtonsLayout = new LinearLayout(mContext);
		playerButtonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		playerButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams playerButtonsLayoutParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		playerButtonsLayoutParams
				.addRule(RelativeLayout.CENTER_HORIZONTAL);
		playerButtonsLayoutParams.setMargins(0,
				(int) dpiToPixels(playerButtonsLayoutTopMargin), 0, 0);
		playerButtonsLayout.setLayoutParams(playerButtonsLayoutParams);
		// An id is needed so that the BELOW rule further down can point at this row;
		// RelativeLayout resolves its rules by view id.
		playerButtonsLayout.setId(1);
		portraitView.addView(playerButtonsLayout);
		playAndPauseButton = new Button(mContext);
		playAndPauseButton.setBackgroundDrawable(new BitmapDrawable(
				playButtonImage));
		LinearLayout.LayoutParams playPauseButtonParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(playPauseButtonSize),
						(int) dpiToPixels(playPauseButtonSize)));
		// This right margin is the gap between play and stop in the row.
		playPauseButtonParams.setMargins(0, 0,
				(int) dpiToPixels(playPauseButtonRightMargin), 0);
		playAndPauseButton.setLayoutParams(playPauseButtonParams);
		playerButtonsLayout.addView(playAndPauseButton);
		stopButton = new Button(mContext);
		stopButton.setBackgroundDrawable(new BitmapDrawable(stopButtonImage));
		// Stop is sized with playPauseButtonSize. stopCloseButtonSize affects only the close
		// button.
		LinearLayout.LayoutParams stopButtonParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(playPauseButtonSize),
						(int) dpiToPixels(playPauseButtonSize)));
		stopButton.setLayoutParams(stopButtonParams);
		playerButtonsLayout.addView(stopButton);
		closeButton = new Button(mContext);
		closeButton.setBackgroundDrawable(closeButtonImage);
		RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(stopCloseButtonSize),
						(int) dpiToPixels(stopCloseButtonSize)));
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeButtonParams.setMargins(0,
				(int) dpiToPixels(stopCloseButtonTopMargin),
				(int) dpiToPixels(closeButtonRightMargin), 0);
		closeButton.setLayoutParams(closeButtonParams);
		portraitView.addView(closeButton);
		LinearLayout labelAndProgressLayout = new LinearLayout(mContext);
		labelAndProgressLayout.setGravity(Gravity.CENTER);
		labelAndProgressLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams labelAndProgressLayoutParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		labelAndProgressLayoutParams
				.addRule(RelativeLayout.CENTER_HORIZONTAL);
		labelAndProgressLayoutParams.setMargins(0,
				(int) dpiToPixels(labelAndProgressLayoutTopMargin), 0, 0);
		// BELOW puts the label and spinner under the button row, while the top margin adds the
		// extra gap.
		labelAndProgressLayoutParams.addRule(RelativeLayout.BELOW,
				playerButtonsLayout.getId());
		labelAndProgressLayout.setLayoutParams(labelAndProgressLayoutParams);
		loadingTitlePortrait = new TextView(mContext);
		RelativeLayout.LayoutParams loadingTitleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingTitlePortrait.setLayoutParams(loadingTitleParams);
		loadingTitlePortrait.setText("Loading..");
		loadingTitlePortrait.setTextColor(Color.WHITE);
		// The size is converted to pixels here and applied as COMPLEX_UNIT_PX, so it is scaled
		// only once. For example, 12 sp at a scaled density of 2.0 gives 24 px.
		loadingTitlePortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(labelSize));
		labelAndProgressLayout.addView(loadingTitlePortrait);
		// The spinner is added after the label, so it sits to the label's right in the horizontal
		// row.
		roundBar = new ProgressBar(mContext);
		roundBar.setIndeterminate(true);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
				(int) dpiToPixels(progressSize),
				(int) dpiToPixels(progressSize));
		roundBar.setLayoutParams(progressParams);
		labelAndProgressLayout.addView(roundBar);
		portraitView.addView(labelAndProgressLayout);
		return linearLayout;
	}

	/**
	 * Builds the panel for MODE_LANDSCAPE_LEFT, vertically centered against the right screen edge.
	 * The buttons stack in a column at the panel's right, the label-and-spinner column sits to
	 * their left, and close is at the bottom right. The play icon is rotated by 90 degrees. As in
	 * portrait, height comes first, so the phone call gives a panel 160 wide by 250 high.
	 */
	private LinearLayout initLandscapeLeftView(int contentViewHeight,
			int contentViewWidth, int contentViewRightMargin,
			int playerButtonsLayoutRightMargin, int playPauseButtonSize,
			int playPauseButtonBottomMargin, int stopCloseButtonSize,
			int closeButtonRightMargin, int closeButtonBottomMargin,
			int labelAndProgressLayoutRightMargin, int progressSize,
			int labelSize) {
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		RelativeLayout landscapeView = new RelativeLayout(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams((int) dpiToPixels(contentViewWidth),
						(int) dpiToPixels(contentViewHeight)));
		// With 50 dp on phones, this is the gap between the panel and the right screen edge.
		layoutParams.setMargins(0, 0,
				(int) dpiToPixels(contentViewRightMargin), 0);
		landscapeView.setLayoutParams(layoutParams);
		landscapeView.setBackgroundDrawable(landscapeBGimage);
		linearLayout.addView(landscapeView);
		LinearLayout playerButtonsLayout = new LinearLayout(mContext);
		playerButtonsLayout.setGravity(Gravity.CENTER_VERTICAL);
		playerButtonsLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams playerButtonsLayoutParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		playerButtonsLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		playerButtonsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		playerButtonsLayoutParams.setMargins(0, 0,
				(int) dpiToPixels(playerButtonsLayoutRightMargin), 0);
		playerButtonsLayout.setLayoutParams(playerButtonsLayoutParams);
		// This id is referenced by the LEFT_OF rule for the label column.
		playerButtonsLayout.setId(2);
		landscapeView.addView(playerButtonsLayout);
		playAndPauseButton = new Button(mContext);
		LinearLayout.LayoutParams playPauseButtonParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(playPauseButtonSize),
						(int) dpiToPixels(playPauseButtonSize)));
		// The bottom margin on play is the gap above stop in the column.
		playPauseButtonParams.setMargins(0, 0, 0,
				(int) dpiToPixels(playPauseButtonBottomMargin));
		playAndPauseButton.setLayoutParams(playPauseButtonParams);
		playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions
				.getRotatedImageFromBitmap(mContext, playButtonImage, 90));
		playerButtonsLayout.addView(playAndPauseButton);
		stopButton = new Button(mContext);
		LinearLayout.LayoutParams stopButtonParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(playPauseButtonSize),
						(int) dpiToPixels(playPauseButtonSize)));
		stopButton.setLayoutParams(stopButtonParams);
		// The stop icon is used unrotated, unlike play.
		stopButton.setBackgroundDrawable(new BitmapDrawable(stopButtonImage));
		playerButtonsLayout.addView(stopButton);
		closeButton = new Button(mContext);
		closeButton.setBackgroundDrawable(closeButtonImage);
		RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(stopCloseButtonSize),
						(int) dpiToPixels(stopCloseButtonSize)));
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		closeButtonParams.setMargins(0, 0,
				(int) dpiToPixels(closeButtonRightMargin),
				(int) dpiToPixels(closeButtonBottomMargin));
		closeButton.setLayoutParams(closeButtonParams);
		landscapeView.addView(closeButton);
		LinearLayout labelAndProgressLayout = new LinearLayout(mContext);
		labelAndProgressLayout.setGravity(Gravity.CENTER);
		labelAndProgressLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams labelAndProgressLayoutParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		labelAndProgressLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		labelAndProgressLayoutParams.setMargins(0, 0,
				(int) dpiToPixels(labelAndProgressLayoutRightMargin), 0);
		// LEFT_OF places the label and spinner column just left of the button column, offset by
		// the right margin.
		labelAndProgressLayoutParams.addRule(RelativeLayout.LEFT_OF,
				playerButtonsLayout.getId());
		labelAndProgressLayout.setLayoutParams(labelAndProgressLayoutParams);
		// The two landscape layouts pass opposite boolean values to VerticalTextView here.
		loadingTitleLandscape = new VerticalTextView(mContext, true);
		RelativeLayout.LayoutParams loadingTitleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingTitleLandscape.setLayoutParams(loadingTitleParams);
		loadingTitleLandscape.setText("Loading..");
		loadingTitleLandscape.setTextColor(Color.WHITE);
		loadingTitleLandscape.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(labelSize));
		labelAndProgressLayout.addView(loadingTitleLandscape);
		roundBar = new ProgressBar(mContext);
		roundBar.setIndeterminate(true);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
				(int) dpiToPixels(progressSize),
				(int) dpiToPixels(progressSize));
		roundBar.setLayoutParams(progressParams);
		labelAndProgressLayout.addView(roundBar);
		landscapeView.addView(labelAndProgressLayout);
		return linearLayout;
	}

	/**
	 * Mirrors the left layout for MODE_LANDSCAPE_RIGHT. The panel sits against the left screen
	 * edge, the button column is at its left, the label column is to the right of the buttons, and
	 * close is at the top left. The play icon is rotated by -90 degrees.
	 */
	private LinearLayout initLandscapeRightView(int contentViewHeight,
			int contentViewWidth, int contentViewLeftMargin,
			int playerButtonsLayoutLeftMargin, int playPauseButtonSize,
			int playPauseButtonTopMargin, int stopCloseButtonSize,
			int closeButtonLeftMargin, int closeButtonTopMargin,
			int labelAndProgressLayoutLeftMargin, int progressSize,
			int labelSize) {
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		RelativeLayout landscapeView = new RelativeLayout(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams((int) dpiToPixels(contentViewWidth),
						(int) dpiToPixels(contentViewHeight)));
		layoutParams.setMargins((int) dpiToPixels(contentViewLeftMargin), 0, 0,
				0);
		landscapeView.setLayoutParams(layoutParams);
		landscapeView.setBackgroundDrawable(landscapeBGimage);
		linearLayout.addView(landscapeView);
		LinearLayout playerButtonsLayout = new LinearLayout(mContext);
		playerButtonsLayout.setGravity(Gravity.CENTER_VERTICAL);
		playerButtonsLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams playerButtonsLayoutParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		playerButtonsLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		playerButtonsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		playerButtonsLayoutParams.setMargins(
				(int) dpiToPixels(playerButtonsLayoutLeftMargin), 0, 0, 0);
		playerButtonsLayout.setLayoutParams(playerButtonsLayoutParams);
		// This id is referenced by the RIGHT_OF rule for the label column.
		playerButtonsLayout.setId(3);
		landscapeView.addView(playerButtonsLayout);
		playAndPauseButton = new Button(mContext);
		playAndPauseButton.setBackgroundDrawable(UtilitiesFunctions
				.getRotatedImageFromBitmap(mContext, playButtonImage, -90));
		LinearLayout.LayoutParams playPauseButtonParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(playPauseButtonSize),
						(int) dpiToPixels(playPauseButtonSize)));
		playPauseButtonParams.setMargins(0,
				(int) dpiToPixels(playPauseButtonTopMargin), 0, 0);
		playAndPauseButton.setLayoutParams(playPauseButtonParams);
		stopButton = new Button(mContext);
		stopButton.setBackgroundDrawable(new BitmapDrawable(stopButtonImage));
		LinearLayout.LayoutParams stopButtonParams = new LinearLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(playPauseButtonSize),
						(int) dpiToPixels(playPauseButtonSize)));
		stopButton.setLayoutParams(stopButtonParams);
		// Stop is added before play, so here stop is on top and play is below it, separated by
		// play's top margin; the left layout stacks them the other way round.
		playerButtonsLayout.addView(stopButton);
		playerButtonsLayout.addView(playAndPauseButton);
		closeButton = new Button(mContext);
		closeButton.setBackgroundDrawable(closeButtonImage);
		RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(
						(int) dpiToPixels(stopCloseButtonSize),
						(int) dpiToPixels(stopCloseButtonSize)));
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeButtonParams.setMargins(
				(int) dpiToPixels(closeButtonLeftMargin),
				(int) dpiToPixels(closeButtonTopMargin), 0, 0);
		closeButton.setLayoutParams(closeButtonParams);
		landscapeView.addView(closeButton);
		LinearLayout labelAndProgressLayout = new LinearLayout(mContext);
		labelAndProgressLayout.setGravity(Gravity.CENTER_VERTICAL);
		labelAndProgressLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams labelAndProgressLayoutParams = new RelativeLayout.LayoutParams(
				new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		labelAndProgressLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		labelAndProgressLayoutParams.setMargins(
				(int) dpiToPixels(labelAndProgressLayoutLeftMargin), 0, 0, 0);
		// RIGHT_OF places the label and spinner just right of the button column.
		labelAndProgressLayoutParams.addRule(RelativeLayout.RIGHT_OF,
				playerButtonsLayout.getId());
		labelAndProgressLayout.setLayoutParams(labelAndProgressLayoutParams);
		loadingTitleLandscape = new VerticalTextView(mContext, false);
		RelativeLayout.LayoutParams loadingTitleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// This fixed 4 dp right margin on the label is not taken from the parameters, unlike every
		// other size in this method.
		loadingTitleParams.setMargins(0, 0, (int) dpiToPixels(4), 0);
		loadingTitleLandscape.setLayoutParams(loadingTitleParams);
		loadingTitleLandscape.setText("Loading..");
		loadingTitleLandscape.setTextColor(Color.WHITE);
		loadingTitleLandscape.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(labelSize));
		labelAndProgressLayout.addView(loadingTitleLandscape);
		roundBar = new ProgressBar(mContext);
		roundBar.setIndeterminate(true);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
				(int) dpiToPixels(progressSize),
				(int) dpiToPixels(progressSize));
		roundBar.setLayoutParams(progressParams);
		labelAndProgressLayout.addView(roundBar);
		landscapeView.addView(labelAndProgressLayout);
		return linearLayout;
	}

	/**
	 * Must run after one of the init methods has assigned the buttons, label and spinner. It hides
	 * the label and spinner, leaving the visible state to loadAudio and the callbacks.
	 */
	private void initPlayerButtons() {
		playAndPauseButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		// This is the same branch the constructor used, so it touches only the title view that was
		// actually built.
		if (isTablet) {
			loadingTitlePortrait.setVisibility(View.INVISIBLE);
		} else {
			if (currentOrientation == MODE_PORTRAIT) {
				loadingTitlePortrait.setVisibility(View.INVISIBLE);
			} else {
				loadingTitleLandscape.setVisibility(View.INVISIBLE);
			}
		}
		roundBar.setVisibility(View.GONE);
	}

	/**
	 * Converts dp to pixels with the display density and rounds to a whole pixel, returned as a
	 * float that callers cast to int. For example, 45 dp at density 1.5 gives 67.5, which rounds
	 * to 68.
	 */
	private float dpiToPixels(float pxsInDpi) {
		return Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, pxsInDpi, mContext.getResources()
						.getDisplayMetrics()));
	}

	/**
	 * Same conversion for sp, which uses the scaled density and so follows the user's font-size
	 * setting. For example, 12 sp at a scaled density of 3.0 gives 36 px.
	 */
	private float SpToPixels(float PxsInSp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				PxsInSp, mContext.getResources().getDisplayMetrics()));
	}
}
