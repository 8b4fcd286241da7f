/*
 * Binds the item_programming_live layout, looking up the same twelve item_programming ids and view
 * classes as the header binding, but inflating a different layout file. The inflate overloads
 * create the tree and pass its top view to bind. bind checks each child in turn and builds the
 * holder only once all of them are found. Callers then use the typed fields to fill in the row and
 * getRoot to place it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Immutable holder whose fields are assigned once in the private constructor; instances come only
 * from bind or inflate.
 */
public final class ItemProgrammingLiveBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemProgrammingContainerItem;

  @NonNull
  public final LinearLayout itemProgrammingContainerLive;

  @NonNull
  public final FrameLayout itemProgrammingContainerPlay;

  @NonNull
  public final ImageView itemProgrammingImgAuthor;

  @NonNull
  public final FrameLayout itemProgrammingImgBackground;

  @NonNull
  public final FrameLayout itemProgrammingImgBorder;

  @NonNull
  public final ImageView itemProgrammingImgPlay;

  @NonNull
  public final TextView itemProgrammingLabelInfo;

  @NonNull
  public final TextView itemProgrammingLabelStarttime;

  @NonNull
  public final TextView itemProgrammingLabelSubtitle;

  @NonNull
  public final TextView itemProgrammingLabelTitle;

  @NonNull
  public final ProgressBar itemProgrammingPbPlay;

  /**
   * Private so that no instance can exist with a view that bind has not checked.
   */
  private ItemProgrammingLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemProgrammingContainerItem,
      @NonNull LinearLayout itemProgrammingContainerLive,
      @NonNull FrameLayout itemProgrammingContainerPlay, @NonNull ImageView itemProgrammingImgAuthor,
      @NonNull FrameLayout itemProgrammingImgBackground,
      @NonNull FrameLayout itemProgrammingImgBorder, @NonNull ImageView itemProgrammingImgPlay,
      @NonNull TextView itemProgrammingLabelInfo, @NonNull TextView itemProgrammingLabelStarttime,
      @NonNull TextView itemProgrammingLabelSubtitle, @NonNull TextView itemProgrammingLabelTitle,
      @NonNull ProgressBar itemProgrammingPbPlay) {
    this.rootView = rootView;
    this.itemProgrammingContainerItem = itemProgrammingContainerItem;
    this.itemProgrammingContainerLive = itemProgrammingContainerLive;
    this.itemProgrammingContainerPlay = itemProgrammingContainerPlay;
    this.itemProgrammingImgAuthor = itemProgrammingImgAuthor;
    this.itemProgrammingImgBackground = itemProgrammingImgBackground;
    this.itemProgrammingImgBorder = itemProgrammingImgBorder;
    this.itemProgrammingImgPlay = itemProgrammingImgPlay;
    this.itemProgrammingLabelInfo = itemProgrammingLabelInfo;
    this.itemProgrammingLabelStarttime = itemProgrammingLabelStarttime;
    this.itemProgrammingLabelSubtitle = itemProgrammingLabelSubtitle;
    this.itemProgrammingLabelTitle = itemProgrammingLabelTitle;
    this.itemProgrammingPbPlay = itemProgrammingPbPlay;
  }

  /**
   * Returns ConstraintLayout instead of the plain View declared by ViewBinding, which saves
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemProgrammingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called without a check.
   */
  @NonNull
  public static ItemProgrammingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated top view. Passing the parent still lets the root's layout params be
    // built for it.
    View root = inflater.inflate(R.layout.item_programming_live, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing child still leaves it attached to parent
      // when the exception escapes.
      parent.addView(root);
    }
    // Shares bind's checks, so a layout missing any required id fails the same way whether
    // inflated here or bound later.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, because the constructor call casts it;
   * findViewById looks at rootView and all its descendants.
   */
  @NonNull
  public static ItemProgrammingLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so the first missing view is reported.
    int id;
    String missingName;
    // The labeled block lets each failed lookup jump straight to the throw after it, with id and
    // missingName still describing that lookup.
    missingId: {
      id = R.id.item_programming__container__item;
      missingName = "itemProgrammingContainerItem";
      // A view with this id but another class causes a ClassCastException on assignment, not a
      // null.
      ConstraintLayout itemProgrammingContainerItem = rootView.findViewById(id);
      if (itemProgrammingContainerItem == null) {
        break missingId;
      }

      id = R.id.item_programming__container__live;
      missingName = "itemProgrammingContainerLive";
      LinearLayout itemProgrammingContainerLive = rootView.findViewById(id);
      if (itemProgrammingContainerLive == null) {
        break missingId;
      }

      id = R.id.item_programming__container__play;
      missingName = "itemProgrammingContainerPlay";
      FrameLayout itemProgrammingContainerPlay = rootView.findViewById(id);
      if (itemProgrammingContainerPlay == null) {
        break missingId;
      }

      id = R.id.item_programming__img__author;
      missingName = "itemProgrammingImgAuthor";
      ImageView itemProgrammingImgAuthor = rootView.findViewById(id);
      if (itemProgrammingImgAuthor == null) {
        break missingId;
      }

      id = R.id.item_programming__img__background;
      missingName = "itemProgrammingImgBackground";
      FrameLayout itemProgrammingImgBackground = rootView.findViewById(id);
      if (itemProgrammingImgBackground == null) {
        break missingId;
      }

      id = R.id.item_programming__img__border;
      missingName = "itemProgrammingImgBorder";
      FrameLayout itemProgrammingImgBorder = rootView.findViewById(id);
      if (itemProgrammingImgBorder == null) {
        break missingId;
      }

      id = R.id.item_programming__img__play;
      missingName = "itemProgrammingImgPlay";
      ImageView itemProgrammingImgPlay = rootView.findViewById(id);
      if (itemProgrammingImgPlay == null) {
        break missingId;
      }

      id = R.id.item_programming__label__info;
      missingName = "itemProgrammingLabelInfo";
      TextView itemProgrammingLabelInfo = rootView.findViewById(id);
      if (itemProgrammingLabelInfo == null) {
        break missingId;
      }

      id = R.id.item_programming__label__starttime;
      missingName = "itemProgrammingLabelStarttime";
      TextView itemProgrammingLabelStarttime = rootView.findViewById(id);
      if (itemProgrammingLabelStarttime == null) {
        break missingId;
      }

      id = R.id.item_programming__label__subtitle;
      missingName = "itemProgrammingLabelSubtitle";
      TextView itemProgrammingLabelSubtitle = rootView.findViewById(id);
      if (itemProgrammingLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.item_programming__label__title;
      missingName = "itemProgrammingLabelTitle";
      TextView itemProgrammingLabelTitle = rootView.findViewById(id);
      if (itemProgrammingLabelTitle == null) {
        break missingId;
      }

      id = R.id.item_programming__pb__play;
      missingName = "itemProgrammingPbPlay";
      ProgressBar itemProgrammingPbPlay = rootView.findViewById(id);
      if (itemProgrammingPbPlay == null) {
        break missingId;
      }

      // Only reached when none of the twelve lookups broke out of the block.
      return new ItemProgrammingLiveBinding((ConstraintLayout) rootView,
          itemProgrammingContainerItem, itemProgrammingContainerLive, itemProgrammingContainerPlay,
          itemProgrammingImgAuthor, itemProgrammingImgBackground, itemProgrammingImgBorder,
          itemProgrammingImgPlay, itemProgrammingLabelInfo, itemProgrammingLabelStarttime,
          itemProgrammingLabelSubtitle, itemProgrammingLabelTitle, itemProgrammingPbPlay);
    }
    // Only reachable through break. If, say, the title label is missing, the message ends with
    // "itemProgrammingLabelTitle", the field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
