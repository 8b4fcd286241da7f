/*
 * Gives typed handles to the twelve views of the fragment_live_info layout under a
 * ConstraintLayout root: a button, three images, five text labels, a Space, a plain View and a
 * nested ripple layout with its own binding object. inflate creates the tree and always delegates
 * to bind. bind looks each view up by id in declaration order and throws a NullPointerException
 * naming the first one absent. The ripple child is wrapped only after its own lookup succeeds, so
 * the result holds a ViewRippleSoundAccentBinding instead of the bare view.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentLiveInfoBtnListen;

  @NonNull
  public final ImageView fragmentLiveInfoImgClose;

  @NonNull
  public final ImageView fragmentLiveInfoImgHost;

  @NonNull
  public final ImageView fragmentLiveInfoImgSong;

  @NonNull
  public final TextView fragmentLiveInfoLabelLive;

  @NonNull
  public final TextView fragmentLiveInfoLabelSongArtist;

  @NonNull
  public final TextView fragmentLiveInfoLabelSongTitle;

  @NonNull
  public final TextView fragmentLiveInfoLabelSubtitle;

  @NonNull
  public final TextView fragmentLiveInfoLabelTitle;

  /**
   * Typed as Space, so it only reserves layout room and draws nothing itself.
   */
  @NonNull
  public final Space fragmentLiveInfoSpaceCurvedBg;

  @NonNull
  public final View fragmentLiveInfoViewGreyBackground;

  /**
   * Holds the object that ViewRippleSoundAccentBinding.bind produced for the ripple view, not the
   * view itself.
   */
  @NonNull
  public final ViewRippleSoundAccentBinding fragmentLiveInfoViewRipple;

  /**
   * Receives only views that bind has already checked, and being private it cannot be reached from
   * outside the class.
   */
  private FragmentLiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentLiveInfoBtnListen, @NonNull ImageView fragmentLiveInfoImgClose,
      @NonNull ImageView fragmentLiveInfoImgHost, @NonNull ImageView fragmentLiveInfoImgSong,
      @NonNull TextView fragmentLiveInfoLabelLive,
      @NonNull TextView fragmentLiveInfoLabelSongArtist,
      @NonNull TextView fragmentLiveInfoLabelSongTitle,
      @NonNull TextView fragmentLiveInfoLabelSubtitle, @NonNull TextView fragmentLiveInfoLabelTitle,
      @NonNull Space fragmentLiveInfoSpaceCurvedBg,
      @NonNull View fragmentLiveInfoViewGreyBackground,
      @NonNull ViewRippleSoundAccentBinding fragmentLiveInfoViewRipple) {
    this.rootView = rootView;
    this.fragmentLiveInfoBtnListen = fragmentLiveInfoBtnListen;
    this.fragmentLiveInfoImgClose = fragmentLiveInfoImgClose;
    this.fragmentLiveInfoImgHost = fragmentLiveInfoImgHost;
    this.fragmentLiveInfoImgSong = fragmentLiveInfoImgSong;
    this.fragmentLiveInfoLabelLive = fragmentLiveInfoLabelLive;
    this.fragmentLiveInfoLabelSongArtist = fragmentLiveInfoLabelSongArtist;
    this.fragmentLiveInfoLabelSongTitle = fragmentLiveInfoLabelSongTitle;
    this.fragmentLiveInfoLabelSubtitle = fragmentLiveInfoLabelSubtitle;
    this.fragmentLiveInfoLabelTitle = fragmentLiveInfoLabelTitle;
    this.fragmentLiveInfoSpaceCurvedBg = fragmentLiveInfoSpaceCurvedBg;
    this.fragmentLiveInfoViewGreyBackground = fragmentLiveInfoViewGreyBackground;
    this.fragmentLiveInfoViewRipple = fragmentLiveInfoViewRipple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the layout attributes on the XML root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to inflate while passing false lets it build suitable layout params
    // without attaching. The explicit addView then attaches, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      // Lookups run in field order, so when several views are absent the message names only the
      // first, for example "fragmentLiveInfoBtnListen" if the button is gone.
      missingId = "fragmentLiveInfoBtnListen";
      Button fragmentLiveInfoBtnListen = rootView.findViewById(R.id.fragment_live_info__btn__listen);
      if (fragmentLiveInfoBtnListen == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoImgClose";
      ImageView fragmentLiveInfoImgClose = rootView.findViewById(R.id.fragment_live_info__img__close);
      if (fragmentLiveInfoImgClose == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoImgHost";
      ImageView fragmentLiveInfoImgHost = rootView.findViewById(R.id.fragment_live_info__img__host);
      if (fragmentLiveInfoImgHost == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoImgSong";
      ImageView fragmentLiveInfoImgSong = rootView.findViewById(R.id.fragment_live_info__img__song);
      if (fragmentLiveInfoImgSong == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoLabelLive";
      TextView fragmentLiveInfoLabelLive = rootView.findViewById(R.id.fragment_live_info__label__live);
      if (fragmentLiveInfoLabelLive == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoLabelSongArtist";
      TextView fragmentLiveInfoLabelSongArtist = rootView.findViewById(R.id.fragment_live_info__label__song_artist);
      if (fragmentLiveInfoLabelSongArtist == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoLabelSongTitle";
      TextView fragmentLiveInfoLabelSongTitle = rootView.findViewById(R.id.fragment_live_info__label__song_title);
      if (fragmentLiveInfoLabelSongTitle == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoLabelSubtitle";
      TextView fragmentLiveInfoLabelSubtitle = rootView.findViewById(R.id.fragment_live_info__label__subtitle);
      if (fragmentLiveInfoLabelSubtitle == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoLabelTitle";
      TextView fragmentLiveInfoLabelTitle = rootView.findViewById(R.id.fragment_live_info__label__title);
      if (fragmentLiveInfoLabelTitle == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoSpaceCurvedBg";
      Space fragmentLiveInfoSpaceCurvedBg = rootView.findViewById(R.id.fragment_live_info__space__curved_bg);
      if (fragmentLiveInfoSpaceCurvedBg == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoViewGreyBackground";
      // Declared as plain View, so any view type carrying this id satisfies the lookup.
      View fragmentLiveInfoViewGreyBackground = rootView.findViewById(R.id.fragment_live_info__view__grey_background);
      if (fragmentLiveInfoViewGreyBackground == null) {
        break missingId;
      }

      missingId = "fragmentLiveInfoViewRipple";
      // Only the raw view is fetched here; it is wrapped below once it is known to be non-null.
      View fragmentLiveInfoViewRipple = rootView.findViewById(R.id.fragment_live_info__view__ripple);
      if (fragmentLiveInfoViewRipple == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null. Any exception inside it
      // propagates from this call before the outer object is built.
      ViewRippleSoundAccentBinding binding_fragmentLiveInfoViewRipple = ViewRippleSoundAccentBinding.bind(fragmentLiveInfoViewRipple);

      // The ConstraintLayout cast requires the layout's root to be that type; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentLiveInfoBinding((ConstraintLayout) rootView, fragmentLiveInfoBtnListen,
          fragmentLiveInfoImgClose, fragmentLiveInfoImgHost, fragmentLiveInfoImgSong,
          fragmentLiveInfoLabelLive, fragmentLiveInfoLabelSongArtist, fragmentLiveInfoLabelSongTitle,
          fragmentLiveInfoLabelSubtitle, fragmentLiveInfoLabelTitle, fragmentLiveInfoSpaceCurvedBg,
          fragmentLiveInfoViewGreyBackground, binding_fragmentLiveInfoViewRipple);
    }
    // Reached only through a break. missingId then holds the field name of the view whose lookup
    // returned null, joined to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
