/*
 * Binds the full player layout to typed fields: fifteen required views found by ID plus a nested
 * binding for the ripple include, with the root cast to ConstraintLayout. inflate loads
 * R.layout.activity_temp_full_player and defers to bind. bind checks each ID in a fixed order and
 * stops at the first missing view with a NullPointerException naming its field. For the ripple
 * view it builds a ViewRippleSoundBinding from the found view instead of storing the view. The
 * private constructor stores everything in final fields, so a returned binding holds every view.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView;

public final class ActivityTempFullPlayerBinding implements ViewBinding {
  /**
   * Root passed to bind and exposed by getRoot; it is the starting point of every lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityTempFullPlayerContainerDelay;

  @NonNull
  public final ImageView activityTempFullPlayerImgDelay;

  @NonNull
  public final ImageView activityTempFullPlayerImgMenuNotifications;

  @NonNull
  public final CopeAdBannerView playerAdsBannerBottom;

  @NonNull
  public final Button playerBtnDetailProgram;

  @NonNull
  public final Button playerBtnPodcast;

  @NonNull
  public final Button playerBtnPodcastExtra;

  @NonNull
  public final FrameLayout playerContainerPlay;

  /**
   * Found by ID like the other views and held apart from the private rootView; bind never compares
   * the two.
   */
  @NonNull
  public final ConstraintLayout playerContainerRoot;

  @NonNull
  public final ImageView playerImgCover;

  @NonNull
  public final ImageView playerImgPlayPause;

  @NonNull
  public final AppCompatTextView playerLabelPreTitle;

  @NonNull
  public final AppCompatTextView playerLabelTitleSong;

  @NonNull
  public final ProgressBar playerPbPreparingSong;

  /**
   * Holds a ViewRippleSoundBinding rather than a view, so that layout's children are reached
   * through this nested binding's own fields.
   */
  @NonNull
  public final ViewRippleSoundBinding playerViewRipple;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Private, reached only from bind after every lookup and the nested bind have succeeded.
   */
  private ActivityTempFullPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityTempFullPlayerContainerDelay,
      @NonNull ImageView activityTempFullPlayerImgDelay,
      @NonNull ImageView activityTempFullPlayerImgMenuNotifications,
      @NonNull CopeAdBannerView playerAdsBannerBottom, @NonNull Button playerBtnDetailProgram,
      @NonNull Button playerBtnPodcast, @NonNull Button playerBtnPodcastExtra,
      @NonNull FrameLayout playerContainerPlay, @NonNull ConstraintLayout playerContainerRoot,
      @NonNull ImageView playerImgCover, @NonNull ImageView playerImgPlayPause,
      @NonNull AppCompatTextView playerLabelPreTitle, @NonNull AppCompatTextView playerLabelTitleSong,
      @NonNull ProgressBar playerPbPreparingSong, @NonNull ViewRippleSoundBinding playerViewRipple,
      @NonNull View view) {
    this.rootView = rootView;
    this.activityTempFullPlayerContainerDelay = activityTempFullPlayerContainerDelay;
    this.activityTempFullPlayerImgDelay = activityTempFullPlayerImgDelay;
    this.activityTempFullPlayerImgMenuNotifications = activityTempFullPlayerImgMenuNotifications;
    this.playerAdsBannerBottom = playerAdsBannerBottom;
    this.playerBtnDetailProgram = playerBtnDetailProgram;
    this.playerBtnPodcast = playerBtnPodcast;
    this.playerBtnPodcastExtra = playerBtnPodcastExtra;
    this.playerContainerPlay = playerContainerPlay;
    this.playerContainerRoot = playerContainerRoot;
    this.playerImgCover = playerImgCover;
    this.playerImgPlayPause = playerImgPlayPause;
    this.playerLabelPreTitle = playerLabelPreTitle;
    this.playerLabelTitleSong = playerLabelTitleSong;
    this.playerPbPreparingSong = playerPbPreparingSong;
    this.playerViewRipple = playerViewRipple;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempFullPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; a given
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_temp_full_player, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempFullPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.activity_temp_full_player__container__delay;
      missingId = "activityTempFullPlayerContainerDelay";
      // Assigning to a typed local casts the found view, so a view of another class under this ID
      // throws ClassCastException before the null check.
      LinearLayout activityTempFullPlayerContainerDelay = rootView.findViewById(id);
      if (activityTempFullPlayerContainerDelay == null) {
        break missingId;
      }

      id = R.id.activity_temp_full_player__img__delay;
      missingId = "activityTempFullPlayerImgDelay";
      ImageView activityTempFullPlayerImgDelay = rootView.findViewById(id);
      if (activityTempFullPlayerImgDelay == null) {
        break missingId;
      }

      id = R.id.activity_temp_full_player__img__menu_notifications;
      missingId = "activityTempFullPlayerImgMenuNotifications";
      ImageView activityTempFullPlayerImgMenuNotifications = rootView.findViewById(id);
      if (activityTempFullPlayerImgMenuNotifications == null) {
        break missingId;
      }

      id = R.id.player__ads__banner_bottom;
      missingId = "playerAdsBannerBottom";
      CopeAdBannerView playerAdsBannerBottom = rootView.findViewById(id);
      if (playerAdsBannerBottom == null) {
        break missingId;
      }

      id = R.id.player__btn__detail_program;
      missingId = "playerBtnDetailProgram";
      Button playerBtnDetailProgram = rootView.findViewById(id);
      if (playerBtnDetailProgram == null) {
        break missingId;
      }

      id = R.id.player__btn__podcast;
      missingId = "playerBtnPodcast";
      Button playerBtnPodcast = rootView.findViewById(id);
      if (playerBtnPodcast == null) {
        break missingId;
      }

      id = R.id.player__btn__podcast_extra;
      missingId = "playerBtnPodcastExtra";
      Button playerBtnPodcastExtra = rootView.findViewById(id);
      if (playerBtnPodcastExtra == null) {
        break missingId;
      }

      id = R.id.player__container_play;
      missingId = "playerContainerPlay";
      FrameLayout playerContainerPlay = rootView.findViewById(id);
      if (playerContainerPlay == null) {
        break missingId;
      }

      id = R.id.player__container__root;
      missingId = "playerContainerRoot";
      ConstraintLayout playerContainerRoot = rootView.findViewById(id);
      if (playerContainerRoot == null) {
        break missingId;
      }

      id = R.id.player__img__cover;
      missingId = "playerImgCover";
      ImageView playerImgCover = rootView.findViewById(id);
      if (playerImgCover == null) {
        break missingId;
      }

      id = R.id.player__img__play_pause;
      missingId = "playerImgPlayPause";
      ImageView playerImgPlayPause = rootView.findViewById(id);
      if (playerImgPlayPause == null) {
        break missingId;
      }

      id = R.id.player__label__pre_title;
      missingId = "playerLabelPreTitle";
      AppCompatTextView playerLabelPreTitle = rootView.findViewById(id);
      if (playerLabelPreTitle == null) {
        break missingId;
      }

      id = R.id.player__label__title_song;
      missingId = "playerLabelTitleSong";
      AppCompatTextView playerLabelTitleSong = rootView.findViewById(id);
      if (playerLabelTitleSong == null) {
        break missingId;
      }

      id = R.id.player__pb__preparing_song;
      missingId = "playerPbPreparingSong";
      ProgressBar playerPbPreparingSong = rootView.findViewById(id);
      if (playerPbPreparingSong == null) {
        break missingId;
      }

      id = R.id.player__view__ripple;
      missingId = "playerViewRipple";
      // Fetched as a plain View because only its nested binding is kept, not the view itself.
      View playerViewRipple = rootView.findViewById(id);
      if (playerViewRipple == null) {
        break missingId;
      }
      // The nested bind runs before the lookup of view below, so any exception it throws
      // propagates before that lookup. The local binding, not playerViewRipple, is what the
      // constructor receives.
      ViewRippleSoundBinding binding_playerViewRipple = ViewRippleSoundBinding.bind(playerViewRipple);

      id = R.id.view;
      missingId = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView happens only once every lookup has passed.
      return new ActivityTempFullPlayerBinding((ConstraintLayout) rootView,
          activityTempFullPlayerContainerDelay, activityTempFullPlayerImgDelay,
          activityTempFullPlayerImgMenuNotifications, playerAdsBannerBottom, playerBtnDetailProgram,
          playerBtnPodcast, playerBtnPodcastExtra, playerContainerPlay, playerContainerRoot,
          playerImgCover, playerImgPlayPause, playerLabelPreTitle, playerLabelTitleSong,
          playerPbPreparingSong, binding_playerViewRipple, view);
    }
    // missingId holds the first failed lookup in check order. For example, if only the cover image
    // and R.id.view are missing, the message ends in playerImgCover, because the cover is checked
    // earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
