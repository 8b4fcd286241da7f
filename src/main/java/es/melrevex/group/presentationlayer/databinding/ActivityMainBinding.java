/*
 * Binds the main activity layout to typed fields: twelve required child views plus the root, which
 * must be a ConstraintLayout. Inflation always goes through bind, which checks the views in a
 * fixed order and throws on the first one absent. The private constructor stores each found view
 * in a final public field, so a successfully returned binding never holds a null view. The two
 * custom view types, MiniPlayerView and CopeAdBannerView, are only located and type-checked here;
 * their behaviour lives in their own classes.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.melrevex.group.presentationlayer.R;
import es.melrevex.group.presentationlayer.feature.player.MiniPlayerView;
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; all twelve lookups in bind start
   * from this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView activityMainBnvNavigation;

  /**
   * activityMainClContentContainer and activityMainContainerContent are distinct views under
   * distinct IDs, a ConstraintLayout and a FrameLayout; this class only holds both and does not
   * relate them.
   */
  @NonNull
  public final ConstraintLayout activityMainClContentContainer;

  @NonNull
  public final LinearLayout activityMainContainerBroadcasts;

  @NonNull
  public final FrameLayout activityMainContainerContent;

  @NonNull
  public final ImageView activityMainImgAdsClose;

  @NonNull
  public final ImageView activityMainImgBack;

  @NonNull
  public final ImageView activityMainImgIcon;

  @NonNull
  public final TextView activityMainLabelBroadcasts;

  @NonNull
  public final AppCompatTextView activityMainLbTitle;

  /**
   * Holds whatever view carries the activity_main__mp__player ID; bind accepts it only if that
   * view is a MiniPlayerView.
   */
  @NonNull
  public final MiniPlayerView activityMainMpPlayer;

  @NonNull
  public final Toolbar activityMainToolbarComponent;

  /**
   * Same rule for the banner: the view under activity_main__view__ads_banner must be a
   * CopeAdBannerView or bind fails on the cast.
   */
  @NonNull
  public final CopeAdBannerView activityMainViewAdsBanner;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView activityMainBnvNavigation,
      @NonNull ConstraintLayout activityMainClContentContainer,
      @NonNull LinearLayout activityMainContainerBroadcasts,
      @NonNull FrameLayout activityMainContainerContent, @NonNull ImageView activityMainImgAdsClose,
      @NonNull ImageView activityMainImgBack, @NonNull ImageView activityMainImgIcon,
      @NonNull TextView activityMainLabelBroadcasts,
      @NonNull AppCompatTextView activityMainLbTitle, @NonNull MiniPlayerView activityMainMpPlayer,
      @NonNull Toolbar activityMainToolbarComponent,
      @NonNull CopeAdBannerView activityMainViewAdsBanner) {
    this.rootView = rootView;
    this.activityMainBnvNavigation = activityMainBnvNavigation;
    this.activityMainClContentContainer = activityMainClContentContainer;
    this.activityMainContainerBroadcasts = activityMainContainerBroadcasts;
    this.activityMainContainerContent = activityMainContainerContent;
    this.activityMainImgAdsClose = activityMainImgAdsClose;
    this.activityMainImgBack = activityMainImgBack;
    this.activityMainImgIcon = activityMainImgIcon;
    this.activityMainLabelBroadcasts = activityMainLabelBroadcasts;
    this.activityMainLbTitle = activityMainLbTitle;
    this.activityMainMpPlayer = activityMainMpPlayer;
    this.activityMainToolbarComponent = activityMainToolbarComponent;
    this.activityMainViewAdsBanner = activityMainViewAdsBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root with no container layout params; the caller adds
    // getRoot to a hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.activity_main__bnv__navigation;
      missingId = "activityMainBnvNavigation";
      // The typed local forces a cast on the found view, so an ID pointing at a view of a
      // different class throws ClassCastException here, not the missing-view exception.
      BottomNavigationView activityMainBnvNavigation = rootView.findViewById(id);
      if (activityMainBnvNavigation == null) {
        break missingId;
      }

      id = R.id.activity_main__cl__content_container;
      missingId = "activityMainClContentContainer";
      ConstraintLayout activityMainClContentContainer = rootView.findViewById(id);
      if (activityMainClContentContainer == null) {
        break missingId;
      }

      id = R.id.activity_main__container__broadcasts;
      missingId = "activityMainContainerBroadcasts";
      LinearLayout activityMainContainerBroadcasts = rootView.findViewById(id);
      if (activityMainContainerBroadcasts == null) {
        break missingId;
      }

      id = R.id.activity_main__container__content;
      missingId = "activityMainContainerContent";
      FrameLayout activityMainContainerContent = rootView.findViewById(id);
      if (activityMainContainerContent == null) {
        break missingId;
      }

      id = R.id.activity_main__img__ads_close;
      missingId = "activityMainImgAdsClose";
      ImageView activityMainImgAdsClose = rootView.findViewById(id);
      if (activityMainImgAdsClose == null) {
        break missingId;
      }

      id = R.id.activity_main__img__back;
      missingId = "activityMainImgBack";
      ImageView activityMainImgBack = rootView.findViewById(id);
      if (activityMainImgBack == null) {
        break missingId;
      }

      id = R.id.activity_main__img__icon;
      missingId = "activityMainImgIcon";
      ImageView activityMainImgIcon = rootView.findViewById(id);
      if (activityMainImgIcon == null) {
        break missingId;
      }

      id = R.id.activity_main__label__broadcasts;
      missingId = "activityMainLabelBroadcasts";
      TextView activityMainLabelBroadcasts = rootView.findViewById(id);
      if (activityMainLabelBroadcasts == null) {
        break missingId;
      }

      id = R.id.activity_main__lb__title;
      missingId = "activityMainLbTitle";
      AppCompatTextView activityMainLbTitle = rootView.findViewById(id);
      if (activityMainLbTitle == null) {
        break missingId;
      }

      id = R.id.activity_main__mp__player;
      missingId = "activityMainMpPlayer";
      // Custom view types are checked the same way as framework ones: a view at this ID that is
      // not a MiniPlayerView fails on this assignment's cast.
      MiniPlayerView activityMainMpPlayer = rootView.findViewById(id);
      if (activityMainMpPlayer == null) {
        break missingId;
      }

      id = R.id.activity_main__toolbar__component;
      missingId = "activityMainToolbarComponent";
      Toolbar activityMainToolbarComponent = rootView.findViewById(id);
      if (activityMainToolbarComponent == null) {
        break missingId;
      }

      id = R.id.activity_main__view__ads_banner;
      missingId = "activityMainViewAdsBanner";
      CopeAdBannerView activityMainViewAdsBanner = rootView.findViewById(id);
      if (activityMainViewAdsBanner == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so it is evaluated only after every child
      // view was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, activityMainBnvNavigation,
          activityMainClContentContainer, activityMainContainerBroadcasts,
          activityMainContainerContent, activityMainImgAdsClose, activityMainImgBack,
          activityMainImgIcon, activityMainLabelBroadcasts, activityMainLbTitle,
          activityMainMpPlayer, activityMainToolbarComponent, activityMainViewAdsBanner);
    }
    // missingId names the first absent view in check order. Because the ads banner is checked
    // last, a layout missing only that view yields "Missing required view with ID:
    // activityMainViewAdsBanner".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
