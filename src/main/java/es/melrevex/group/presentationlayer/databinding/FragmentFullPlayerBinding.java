/*
 * Holds typed references to the views of the fragment_full_player layout: a seek bar, several
 * clickable containers, six images, eight AppCompat labels and one plain label, a progress bar, a
 * Space, two plain views and a nested binding for the ripple subtree. inflate produces the tree
 * and passes it to bind, which performs twenty-eight id lookups in the order the fields are
 * declared and stops at the first missing one with a NullPointerException naming it. The ripple
 * subtree is handed to ViewRippleSoundBinding.bind and stored as that binding object, so its views
 * are reached through playerViewRipple rather than through fields here. Every field is final, so a
 * binding never changes once built.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentFullPlayerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the only view returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentFullPlayerContainerGradient;

  @NonNull
  public final AppCompatSeekBar fragmentFullPlayerSeekbarProgress;

  @NonNull
  public final LinearLayout playerBtnShare;

  @NonNull
  public final LinearLayout playerBtnStreamingVideo;

  @NonNull
  public final ConstraintLayout playerBtnTempContainer;

  @NonNull
  public final LinearLayout playerContainerBottomBtn;

  @NonNull
  public final FrameLayout playerContainerPlay;

  /**
   * Looked up by id with findViewById, which also checks the view it is called on, so this equals
   * rootView only if the root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout playerContainerRoot;

  @NonNull
  public final ImageView playerImgCover;

  @NonNull
  public final ImageView playerImgGroup;

  @NonNull
  public final ImageView playerImgHidePlayer;

  @NonNull
  public final ImageView playerImgPlayPause;

  @NonNull
  public final ImageView playerImgShare;

  @NonNull
  public final ImageView playerImgTemp;

  @NonNull
  public final AppCompatTextView playerLabelInfo;

  @NonNull
  public final AppCompatTextView playerLabelPreTitle;

  @NonNull
  public final AppCompatTextView playerLabelSubTitle;

  @NonNull
  public final AppCompatTextView playerLabelSubTitleSong;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView labels; findViewById's generic result is
   * cast to the declared type, so each field type must match, or be a supertype of, the widget the
   * layout places under that id.
   */
  @NonNull
  public final TextView playerLabelTemp;

  @NonNull
  public final AppCompatTextView playerLabelTimeEnd;

  @NonNull
  public final AppCompatTextView playerLabelTimeInit;

  @NonNull
  public final AppCompatTextView playerLabelTitle;

  @NonNull
  public final AppCompatTextView playerLabelTitleSong;

  @NonNull
  public final ProgressBar playerPbPreparingSong;

  @NonNull
  public final Space playerSpaceTemp;

  /**
   * Holds the binding object returned by ViewRippleSoundBinding.bind for the view found at
   * R.id.player__view__ripple, not that raw view itself.
   */
  @NonNull
  public final ViewRippleSoundBinding playerViewRipple;

  /**
   * Plain View type, so any widget under this id is accepted.
   */
  @NonNull
  public final View playerViewTempDot;

  @NonNull
  public final View view2;

  /**
   * Private, so every instance comes from bind, which guarantees that all twenty-eight arguments
   * are non-null before calling it.
   */
  private FragmentFullPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentFullPlayerContainerGradient,
      @NonNull AppCompatSeekBar fragmentFullPlayerSeekbarProgress,
      @NonNull LinearLayout playerBtnShare, @NonNull LinearLayout playerBtnStreamingVideo,
      @NonNull ConstraintLayout playerBtnTempContainer,
      @NonNull LinearLayout playerContainerBottomBtn, @NonNull FrameLayout playerContainerPlay,
      @NonNull ConstraintLayout playerContainerRoot, @NonNull ImageView playerImgCover,
      @NonNull ImageView playerImgGroup, @NonNull ImageView playerImgHidePlayer,
      @NonNull ImageView playerImgPlayPause, @NonNull ImageView playerImgShare,
      @NonNull ImageView playerImgTemp, @NonNull AppCompatTextView playerLabelInfo,
      @NonNull AppCompatTextView playerLabelPreTitle, @NonNull AppCompatTextView playerLabelSubTitle,
      @NonNull AppCompatTextView playerLabelSubTitleSong, @NonNull TextView playerLabelTemp,
      @NonNull AppCompatTextView playerLabelTimeEnd, @NonNull AppCompatTextView playerLabelTimeInit,
      @NonNull AppCompatTextView playerLabelTitle, @NonNull AppCompatTextView playerLabelTitleSong,
      @NonNull ProgressBar playerPbPreparingSong, @NonNull Space playerSpaceTemp,
      @NonNull ViewRippleSoundBinding playerViewRipple, @NonNull View playerViewTempDot,
      @NonNull View view2) {
    this.rootView = rootView;
    this.fragmentFullPlayerContainerGradient = fragmentFullPlayerContainerGradient;
    this.fragmentFullPlayerSeekbarProgress = fragmentFullPlayerSeekbarProgress;
    this.playerBtnShare = playerBtnShare;
    this.playerBtnStreamingVideo = playerBtnStreamingVideo;
    this.playerBtnTempContainer = playerBtnTempContainer;
    this.playerContainerBottomBtn = playerContainerBottomBtn;
    this.playerContainerPlay = playerContainerPlay;
    this.playerContainerRoot = playerContainerRoot;
    this.playerImgCover = playerImgCover;
    this.playerImgGroup = playerImgGroup;
    this.playerImgHidePlayer = playerImgHidePlayer;
    this.playerImgPlayPause = playerImgPlayPause;
    this.playerImgShare = playerImgShare;
    this.playerImgTemp = playerImgTemp;
    this.playerLabelInfo = playerLabelInfo;
    this.playerLabelPreTitle = playerLabelPreTitle;
    this.playerLabelSubTitle = playerLabelSubTitle;
    this.playerLabelSubTitleSong = playerLabelSubTitleSong;
    this.playerLabelTemp = playerLabelTemp;
    this.playerLabelTimeEnd = playerLabelTimeEnd;
    this.playerLabelTimeInit = playerLabelTimeInit;
    this.playerLabelTitle = playerLabelTitle;
    this.playerLabelTitleSong = playerLabelTitleSong;
    this.playerPbPreparingSong = playerPbPreparingSong;
    this.playerSpaceTemp = playerSpaceTemp;
    this.playerViewRipple = playerViewRipple;
    this.playerViewTempDot = playerViewTempDot;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that parent only supplies layout params; the optional
    // attach below calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_full_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullPlayerBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup stores its field name and breaks out of this labeled block; the return at
    // its end is the only normal exit, so the throw below runs only after a break. Because checks
    // run in field order, the first missing view wins: if both the seek bar and view2 are absent,
    // only fragmentFullPlayerSeekbarProgress is reported.
    missingId: {
      FrameLayout fragmentFullPlayerContainerGradient = rootView.findViewById(R.id.fragment_full_player__container__gradient);
      if (fragmentFullPlayerContainerGradient == null) {
        missingId = "fragmentFullPlayerContainerGradient";
        break missingId;
      }
      AppCompatSeekBar fragmentFullPlayerSeekbarProgress = rootView.findViewById(R.id.fragment_full_player__seekbar__progress);
      if (fragmentFullPlayerSeekbarProgress == null) {
        missingId = "fragmentFullPlayerSeekbarProgress";
        break missingId;
      }
      LinearLayout playerBtnShare = rootView.findViewById(R.id.player__btn__share);
      if (playerBtnShare == null) {
        missingId = "playerBtnShare";
        break missingId;
      }
      LinearLayout playerBtnStreamingVideo = rootView.findViewById(R.id.player__btn__streaming_video);
      if (playerBtnStreamingVideo == null) {
        missingId = "playerBtnStreamingVideo";
        break missingId;
      }
      ConstraintLayout playerBtnTempContainer = rootView.findViewById(R.id.player__btn__temp_container);
      if (playerBtnTempContainer == null) {
        missingId = "playerBtnTempContainer";
        break missingId;
      }
      LinearLayout playerContainerBottomBtn = rootView.findViewById(R.id.player__container__bottom_btn);
      if (playerContainerBottomBtn == null) {
        missingId = "playerContainerBottomBtn";
        break missingId;
      }
      FrameLayout playerContainerPlay = rootView.findViewById(R.id.player__container_play);
      if (playerContainerPlay == null) {
        missingId = "playerContainerPlay";
        break missingId;
      }
      ConstraintLayout playerContainerRoot = rootView.findViewById(R.id.player__container__root);
      if (playerContainerRoot == null) {
        missingId = "playerContainerRoot";
        break missingId;
      }
      ImageView playerImgCover = rootView.findViewById(R.id.player__img__cover);
      if (playerImgCover == null) {
        missingId = "playerImgCover";
        break missingId;
      }
      ImageView playerImgGroup = rootView.findViewById(R.id.player__img__group);
      if (playerImgGroup == null) {
        missingId = "playerImgGroup";
        break missingId;
      }
      ImageView playerImgHidePlayer = rootView.findViewById(R.id.player__img__hide_player);
      if (playerImgHidePlayer == null) {
        missingId = "playerImgHidePlayer";
        break missingId;
      }
      ImageView playerImgPlayPause = rootView.findViewById(R.id.player__img__play_pause);
      if (playerImgPlayPause == null) {
        missingId = "playerImgPlayPause";
        break missingId;
      }
      ImageView playerImgShare = rootView.findViewById(R.id.player__img__share);
      if (playerImgShare == null) {
        missingId = "playerImgShare";
        break missingId;
      }
      ImageView playerImgTemp = rootView.findViewById(R.id.player__img__temp);
      if (playerImgTemp == null) {
        missingId = "playerImgTemp";
        break missingId;
      }
      AppCompatTextView playerLabelInfo = rootView.findViewById(R.id.player__label__info);
      if (playerLabelInfo == null) {
        missingId = "playerLabelInfo";
        break missingId;
      }
      AppCompatTextView playerLabelPreTitle = rootView.findViewById(R.id.player__label__pre_title);
      if (playerLabelPreTitle == null) {
        missingId = "playerLabelPreTitle";
        break missingId;
      }
      AppCompatTextView playerLabelSubTitle = rootView.findViewById(R.id.player__label__sub_title);
      if (playerLabelSubTitle == null) {
        missingId = "playerLabelSubTitle";
        break missingId;
      }
      AppCompatTextView playerLabelSubTitleSong = rootView.findViewById(R.id.player__label__sub_title_song);
      if (playerLabelSubTitleSong == null) {
        missingId = "playerLabelSubTitleSong";
        break missingId;
      }
      TextView playerLabelTemp = rootView.findViewById(R.id.player__label__temp);
      if (playerLabelTemp == null) {
        missingId = "playerLabelTemp";
        break missingId;
      }
      AppCompatTextView playerLabelTimeEnd = rootView.findViewById(R.id.player__label__time_end);
      if (playerLabelTimeEnd == null) {
        missingId = "playerLabelTimeEnd";
        break missingId;
      }
      AppCompatTextView playerLabelTimeInit = rootView.findViewById(R.id.player__label__time_init);
      if (playerLabelTimeInit == null) {
        missingId = "playerLabelTimeInit";
        break missingId;
      }
      AppCompatTextView playerLabelTitle = rootView.findViewById(R.id.player__label__title);
      if (playerLabelTitle == null) {
        missingId = "playerLabelTitle";
        break missingId;
      }
      AppCompatTextView playerLabelTitleSong = rootView.findViewById(R.id.player__label__title_song);
      if (playerLabelTitleSong == null) {
        missingId = "playerLabelTitleSong";
        break missingId;
      }
      ProgressBar playerPbPreparingSong = rootView.findViewById(R.id.player__pb__preparing_song);
      if (playerPbPreparingSong == null) {
        missingId = "playerPbPreparingSong";
        break missingId;
      }
      Space playerSpaceTemp = rootView.findViewById(R.id.player__space__temp);
      if (playerSpaceTemp == null) {
        missingId = "playerSpaceTemp";
        break missingId;
      }
      // The name recorded on failure is playerViewRipple, the field name, not
      // playerViewRippleRoot, the local that holds the raw view.
      View playerViewRippleRoot = rootView.findViewById(R.id.player__view__ripple);
      if (playerViewRippleRoot == null) {
        missingId = "playerViewRipple";
        break missingId;
      }
      // This call runs before the temp-dot and view2 lookups, so any exception it raises leaves
      // bind directly, without going through missingId and before those two checks run.
      ViewRippleSoundBinding playerViewRipple = ViewRippleSoundBinding.bind(playerViewRippleRoot);
      View playerViewTempDot = rootView.findViewById(R.id.player__view__temp_dot);
      if (playerViewTempDot == null) {
        missingId = "playerViewTempDot";
        break missingId;
      }
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        missingId = "view2";
        break missingId;
      }
      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the six consecutive ImageView parameters, so a swap would compile and silently
      // bind the wrong widget. The cast then requires the bound root to be a ConstraintLayout,
      // otherwise it throws ClassCastException after all lookups have succeeded.
      return new FragmentFullPlayerBinding((ConstraintLayout) rootView,
          fragmentFullPlayerContainerGradient, fragmentFullPlayerSeekbarProgress, playerBtnShare,
          playerBtnStreamingVideo, playerBtnTempContainer, playerContainerBottomBtn,
          playerContainerPlay, playerContainerRoot, playerImgCover, playerImgGroup,
          playerImgHidePlayer, playerImgPlayPause, playerImgShare, playerImgTemp, playerLabelInfo,
          playerLabelPreTitle, playerLabelSubTitle, playerLabelSubTitleSong, playerLabelTemp,
          playerLabelTimeEnd, playerLabelTimeInit, playerLabelTitle, playerLabelTitleSong,
          playerPbPreparingSong, playerSpaceTemp, playerViewRipple, playerViewTempDot, view2);
    }
    // missingId is always assigned on this path, and the message names the Java field, for example
    // playerViewRipple when the ripple view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
