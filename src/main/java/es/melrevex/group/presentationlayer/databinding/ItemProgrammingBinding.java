/*
 * Binds the item_programming layout: a ConstraintLayout root with twelve required children, namely
 * three containers, four views under img IDs, four text labels and a ProgressBar. Both inflate
 * overloads end in bind. bind looks up the twelve IDs in the order the fields are declared and
 * constructs the binding only after every one resolves. Callers then read the final public fields,
 * which keep pointing at the same view objects for the life of the binding.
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

public final class ItemProgrammingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Differs from the root only if the root does not itself have this ID, because findViewById
   * tests the calling view first.
   */
  @NonNull
  public final ConstraintLayout itemProgrammingContainerItem;

  @NonNull
  public final LinearLayout itemProgrammingContainerLive;

  @NonNull
  public final FrameLayout itemProgrammingContainerPlay;

  @NonNull
  public final ImageView itemProgrammingImgAuthor;

  /**
   * Declared as FrameLayout, so the view under this ID must be a FrameLayout or a subclass of it;
   * the same holds for itemProgrammingImgBorder.
   */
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

  /**
   * Typed as ProgressBar; any other view type under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar itemProgrammingPbPlay;

  /**
   * Private, with bind as its only caller. bind passes thirteen views, all checked for null, in
   * the declared field order.
   */
  private ItemProgrammingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemProgrammingContainerItem,
      @NonNull LinearLayout itemProgrammingContainerLive,
      @NonNull FrameLayout itemProgrammingContainerPlay,
      @NonNull ImageView itemProgrammingImgAuthor,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new ConstraintLayout root, which bind
    // casts. If it were true, the call would return parent, and the cast in bind would act on the
    // wrong view.
    View root = inflater.inflate(R.layout.item_programming, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    String name;
    missingId: {
      id = R.id.item_programming__container__item;
      name = "itemProgrammingContainerItem";
      // findViewById returns null for an absent ID, which leads to the break. A view of another
      // type under the ID throws ClassCastException on this assignment instead.
      ConstraintLayout itemProgrammingContainerItem = rootView.findViewById(id);
      if (itemProgrammingContainerItem == null) {
        break missingId;
      }

      id = R.id.item_programming__container__live;
      name = "itemProgrammingContainerLive";
      LinearLayout itemProgrammingContainerLive = rootView.findViewById(id);
      if (itemProgrammingContainerLive == null) {
        break missingId;
      }

      id = R.id.item_programming__container__play;
      name = "itemProgrammingContainerPlay";
      FrameLayout itemProgrammingContainerPlay = rootView.findViewById(id);
      if (itemProgrammingContainerPlay == null) {
        break missingId;
      }

      id = R.id.item_programming__img__author;
      name = "itemProgrammingImgAuthor";
      ImageView itemProgrammingImgAuthor = rootView.findViewById(id);
      if (itemProgrammingImgAuthor == null) {
        break missingId;
      }

      id = R.id.item_programming__img__background;
      name = "itemProgrammingImgBackground";
      // The view under item_programming__img__background must be a FrameLayout; an ImageView there
      // fails this assignment with ClassCastException.
      FrameLayout itemProgrammingImgBackground = rootView.findViewById(id);
      if (itemProgrammingImgBackground == null) {
        break missingId;
      }

      id = R.id.item_programming__img__border;
      name = "itemProgrammingImgBorder";
      FrameLayout itemProgrammingImgBorder = rootView.findViewById(id);
      if (itemProgrammingImgBorder == null) {
        break missingId;
      }

      id = R.id.item_programming__img__play;
      name = "itemProgrammingImgPlay";
      ImageView itemProgrammingImgPlay = rootView.findViewById(id);
      if (itemProgrammingImgPlay == null) {
        break missingId;
      }

      id = R.id.item_programming__label__info;
      name = "itemProgrammingLabelInfo";
      TextView itemProgrammingLabelInfo = rootView.findViewById(id);
      if (itemProgrammingLabelInfo == null) {
        break missingId;
      }

      id = R.id.item_programming__label__starttime;
      name = "itemProgrammingLabelStarttime";
      TextView itemProgrammingLabelStarttime = rootView.findViewById(id);
      if (itemProgrammingLabelStarttime == null) {
        break missingId;
      }

      id = R.id.item_programming__label__subtitle;
      name = "itemProgrammingLabelSubtitle";
      TextView itemProgrammingLabelSubtitle = rootView.findViewById(id);
      if (itemProgrammingLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.item_programming__label__title;
      name = "itemProgrammingLabelTitle";
      TextView itemProgrammingLabelTitle = rootView.findViewById(id);
      if (itemProgrammingLabelTitle == null) {
        break missingId;
      }

      id = R.id.item_programming__pb__play;
      name = "itemProgrammingPbPlay";
      // Last of the twelve checks, so a missing ProgressBar is reported only when every earlier
      // child was found.
      ProgressBar itemProgrammingPbPlay = rootView.findViewById(id);
      if (itemProgrammingPbPlay == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share a type, so swapping
      // two TextViews or two FrameLayouts would still compile yet bind the wrong views.
      return new ItemProgrammingBinding((ConstraintLayout) rootView, itemProgrammingContainerItem,
          itemProgrammingContainerLive, itemProgrammingContainerPlay, itemProgrammingImgAuthor,
          itemProgrammingImgBackground, itemProgrammingImgBorder, itemProgrammingImgPlay,
          itemProgrammingLabelInfo, itemProgrammingLabelStarttime, itemProgrammingLabelSubtitle,
          itemProgrammingLabelTitle, itemProgrammingPbPlay);
    }
    // name reflects the first absent child in lookup order. For example, with both the author
    // image and the title missing, the message ends in itemProgrammingImgAuthor, since the author
    // image is checked fourth and the title eleventh.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
