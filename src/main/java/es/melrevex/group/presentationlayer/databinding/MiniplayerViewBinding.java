/*
 * Binds the views of the miniplayer_view layout to typed final fields, so callers can reach them
 * without looking them up themselves. Both inflate overloads inflate that layout and pass its root
 * to bind. bind finds every required child by id, stops at the first one it cannot find, and only
 * then builds an instance through the private constructor. An instance holds nothing but these
 * view references. The ripple child is exposed as its own ViewRippleSoundBinding rather than as a
 * plain View.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Every public field is final and non-null, because bind is the only code path that builds an
 * instance and it throws before the constructor if any lookup returned null.
 */
public final class MiniplayerViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout miniPlayerContainerDelay;

  @NonNull
  public final FrameLayout miniPlayerContainerPlay;

  @NonNull
  public final ConstraintLayout miniPlayerContainerRoot;

  @NonNull
  public final LinearLayout miniPlayerContainerSong;

  @NonNull
  public final ImageView miniPlayerImgCover;

  @NonNull
  public final ImageView miniPlayerImgDelay;

  @NonNull
  public final ImageView miniPlayerImgPlayPause;

  @NonNull
  public final ImageView miniPlayerImgSong;

  @NonNull
  public final TextView miniPlayerLabelSong;

  @NonNull
  public final AppCompatTextView miniPlayerLabelSubTitle;

  @NonNull
  public final AppCompatTextView miniPlayerLabelTitle;

  @NonNull
  public final ProgressBar miniPlayerPbPreparingSong;

  @NonNull
  public final AppCompatSeekBar miniPlayerSeekbar;

  /**
   * Holds the nested binding that bind built from the view found at mini_player__view__ripple, so
   * that view's children are reached through this object and not through a raw View.
   */
  @NonNull
  public final ViewRippleSoundBinding miniPlayerViewRipple;

  @NonNull
  public final LinearLayout playerContainerBackRadio;

  @NonNull
  public final ImageView playerImgBackRadio;

  @NonNull
  public final TextView playerLabelBackRadio;

  /**
   * Private, so instances only come from bind; it stores the references it is given and checks
   * nothing itself.
   */
  private MiniplayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout miniPlayerContainerDelay, @NonNull FrameLayout miniPlayerContainerPlay,
      @NonNull ConstraintLayout miniPlayerContainerRoot,
      @NonNull LinearLayout miniPlayerContainerSong, @NonNull ImageView miniPlayerImgCover,
      @NonNull ImageView miniPlayerImgDelay, @NonNull ImageView miniPlayerImgPlayPause,
      @NonNull ImageView miniPlayerImgSong, @NonNull TextView miniPlayerLabelSong,
      @NonNull AppCompatTextView miniPlayerLabelSubTitle,
      @NonNull AppCompatTextView miniPlayerLabelTitle,
      @NonNull ProgressBar miniPlayerPbPreparingSong, @NonNull AppCompatSeekBar miniPlayerSeekbar,
      @NonNull ViewRippleSoundBinding miniPlayerViewRipple,
      @NonNull LinearLayout playerContainerBackRadio, @NonNull ImageView playerImgBackRadio,
      @NonNull TextView playerLabelBackRadio) {
    this.rootView = rootView;
    this.miniPlayerContainerDelay = miniPlayerContainerDelay;
    this.miniPlayerContainerPlay = miniPlayerContainerPlay;
    this.miniPlayerContainerRoot = miniPlayerContainerRoot;
    this.miniPlayerContainerSong = miniPlayerContainerSong;
    this.miniPlayerImgCover = miniPlayerImgCover;
    this.miniPlayerImgDelay = miniPlayerImgDelay;
    this.miniPlayerImgPlayPause = miniPlayerImgPlayPause;
    this.miniPlayerImgSong = miniPlayerImgSong;
    this.miniPlayerLabelSong = miniPlayerLabelSong;
    this.miniPlayerLabelSubTitle = miniPlayerLabelSubTitle;
    this.miniPlayerLabelTitle = miniPlayerLabelTitle;
    this.miniPlayerPbPreparingSong = miniPlayerPbPreparingSong;
    this.miniPlayerSeekbar = miniPlayerSeekbar;
    this.miniPlayerViewRipple = miniPlayerViewRipple;
    this.playerContainerBackRadio = playerContainerBackRadio;
    this.playerImgBackRadio = playerImgBackRadio;
    this.playerLabelBackRadio = playerLabelBackRadio;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, with a narrowed return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflater has no parent to build layout params
   * from; whoever adds the returned root to a container supplies them.
   */
  @NonNull
  public static MiniplayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself afterwards, so the binding's
   * root is the inflated layout root in both cases. When a parent is given but attachToParent is
   * false, the inflater still uses that parent to create layout params. Passing attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static MiniplayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.miniplayer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and returns a binding only if all
   * of them are found. findViewById also matches rootView itself. If rootView is not a
   * ConstraintLayout, the final cast throws a ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static MiniplayerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Every failed check breaks out of this labeled block to the throw below, and missingId
    // already holds the name set just before that lookup. For example, if mini_player__img__cover
    // is absent, the first four lookups succeed and missingId is miniPlayerImgCover at the break.
    missingId: {
      missingId = "miniPlayerContainerDelay";
      FrameLayout miniPlayerContainerDelay = rootView.findViewById(R.id.mini_player__container__delay);
      if (miniPlayerContainerDelay == null) {
        break missingId;
      }

      missingId = "miniPlayerContainerPlay";
      FrameLayout miniPlayerContainerPlay = rootView.findViewById(R.id.mini_player__container_play);
      if (miniPlayerContainerPlay == null) {
        break missingId;
      }

      missingId = "miniPlayerContainerRoot";
      ConstraintLayout miniPlayerContainerRoot = rootView.findViewById(R.id.mini_player__container__root);
      if (miniPlayerContainerRoot == null) {
        break missingId;
      }

      missingId = "miniPlayerContainerSong";
      LinearLayout miniPlayerContainerSong = rootView.findViewById(R.id.mini_player__container__song);
      if (miniPlayerContainerSong == null) {
        break missingId;
      }

      missingId = "miniPlayerImgCover";
      ImageView miniPlayerImgCover = rootView.findViewById(R.id.mini_player__img__cover);
      if (miniPlayerImgCover == null) {
        break missingId;
      }

      missingId = "miniPlayerImgDelay";
      ImageView miniPlayerImgDelay = rootView.findViewById(R.id.mini_player__img__delay);
      if (miniPlayerImgDelay == null) {
        break missingId;
      }

      missingId = "miniPlayerImgPlayPause";
      ImageView miniPlayerImgPlayPause = rootView.findViewById(R.id.mini_player__img__play_pause);
      if (miniPlayerImgPlayPause == null) {
        break missingId;
      }

      missingId = "miniPlayerImgSong";
      ImageView miniPlayerImgSong = rootView.findViewById(R.id.mini_player__img__song);
      if (miniPlayerImgSong == null) {
        break missingId;
      }

      missingId = "miniPlayerLabelSong";
      TextView miniPlayerLabelSong = rootView.findViewById(R.id.mini_player__label__song);
      if (miniPlayerLabelSong == null) {
        break missingId;
      }

      missingId = "miniPlayerLabelSubTitle";
      AppCompatTextView miniPlayerLabelSubTitle = rootView.findViewById(R.id.mini_player__label__sub_title);
      if (miniPlayerLabelSubTitle == null) {
        break missingId;
      }

      missingId = "miniPlayerLabelTitle";
      AppCompatTextView miniPlayerLabelTitle = rootView.findViewById(R.id.mini_player__label__title);
      if (miniPlayerLabelTitle == null) {
        break missingId;
      }

      missingId = "miniPlayerPbPreparingSong";
      ProgressBar miniPlayerPbPreparingSong = rootView.findViewById(R.id.mini_player__pb__preparing_song);
      if (miniPlayerPbPreparingSong == null) {
        break missingId;
      }

      missingId = "miniPlayerSeekbar";
      AppCompatSeekBar miniPlayerSeekbar = rootView.findViewById(R.id.mini_player__seekbar);
      if (miniPlayerSeekbar == null) {
        break missingId;
      }

      // The ripple child is fetched as a plain View because only its null check happens here; its
      // own children are resolved by the nested bind on the next line.
      missingId = "miniPlayerViewRipple";
      View miniPlayerViewRipple = rootView.findViewById(R.id.mini_player__view__ripple);
      if (miniPlayerViewRipple == null) {
        break missingId;
      }
      // Runs before the back-radio lookups, so any exception the nested bind throws surfaces
      // before those three views are checked.
      ViewRippleSoundBinding binding_miniPlayerViewRipple = ViewRippleSoundBinding.bind(miniPlayerViewRipple);

      // These three lookups use player__ ids rather than mini_player__ ones, yet they are required
      // in exactly the same way as the others.
      missingId = "playerContainerBackRadio";
      LinearLayout playerContainerBackRadio = rootView.findViewById(R.id.player__container__back_radio);
      if (playerContainerBackRadio == null) {
        break missingId;
      }

      missingId = "playerImgBackRadio";
      ImageView playerImgBackRadio = rootView.findViewById(R.id.player__img__back_radio);
      if (playerImgBackRadio == null) {
        break missingId;
      }

      missingId = "playerLabelBackRadio";
      TextView playerLabelBackRadio = rootView.findViewById(R.id.player__label__back_radio);
      if (playerLabelBackRadio == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the rootView cast happens here, as the
      // last step.
      return new MiniplayerViewBinding((ConstraintLayout) rootView, miniPlayerContainerDelay,
          miniPlayerContainerPlay, miniPlayerContainerRoot, miniPlayerContainerSong,
          miniPlayerImgCover, miniPlayerImgDelay, miniPlayerImgPlayPause, miniPlayerImgSong,
          miniPlayerLabelSong, miniPlayerLabelSubTitle, miniPlayerLabelTitle,
          miniPlayerPbPreparingSong, miniPlayerSeekbar, binding_miniPlayerViewRipple,
          playerContainerBackRadio, playerImgBackRadio, playerLabelBackRadio);
    }
    // Reached only through a break. Despite the wording, the message carries the field name of the
    // first missing view, not its resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
