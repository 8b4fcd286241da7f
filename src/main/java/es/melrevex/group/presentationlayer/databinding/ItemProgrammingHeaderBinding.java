/*
 * Wraps the item_programming_header layout so callers reach its twelve child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its top view to bind. bind finds every child by id in a fixed order, and only when all
 * twelve are found does it call the private constructor. getRoot then hands back that same top
 * view for adding to a screen or list row.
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
 * Every field is final and set once by the private constructor, so an instance can only be
 * obtained through bind or one of the inflate methods.
 */
public final class ItemProgrammingHeaderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot.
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
   * Private so that every instance has passed bind's null checks first; the arguments arrive in
   * the same order bind looks the views up.
   */
  private ItemProgrammingHeaderBinding(@NonNull ConstraintLayout rootView,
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
   * Narrows the return type from View to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * parent.
   */
  @NonNull
  public static ItemProgrammingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemProgrammingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this step. With true, LayoutInflater would return the parent
    // rather than the layout's own top view, and bind needs the top view. The parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.item_programming_header, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a required child is missing the view is already in
      // parent when the exception is thrown.
      parent.addView(root);
    }
    // Routing through bind means inflating and binding an existing view share one set of checks.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById. rootView must be a ConstraintLayout,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemProgrammingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so the first missing view is reported.
    int id;
    String missingName;
    // Any failed lookup breaks out of this labeled block to the throw below. Control never falls
    // off its end, because the block's last statement returns.
    missingId: {
      id = R.id.item_programming__container__item;
      missingName = "itemProgrammingContainerItem";
      // findViewById returns null when no view has the id. A view that has the id but is not a
      // ConstraintLayout throws ClassCastException at this assignment instead.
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

      // Reached only after all twelve lookups succeed, so every constructor argument is non-null;
      // the cast of rootView is the last step that can fail.
      return new ItemProgrammingHeaderBinding((ConstraintLayout) rootView,
          itemProgrammingContainerItem, itemProgrammingContainerLive, itemProgrammingContainerPlay,
          itemProgrammingImgAuthor, itemProgrammingImgBackground, itemProgrammingImgBorder,
          itemProgrammingImgPlay, itemProgrammingLabelInfo, itemProgrammingLabelStarttime,
          itemProgrammingLabelSubtitle, itemProgrammingLabelTitle, itemProgrammingPbPlay);
    }
    // Reached only through a break. The message carries the binding field name, for example
    // "Missing required view with ID: itemProgrammingPbPlay" when only the progress bar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
