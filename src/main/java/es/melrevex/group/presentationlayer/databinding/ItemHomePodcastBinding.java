/*
 * Gives typed access to the item_home_podcast layout: a CardView root, a main image, a type image,
 * and info, subtitle and title labels. Callers reach bind either through inflate or directly on an
 * existing view tree, and bind returns an instance only when all five children are found.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemHomePodcastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemHomeImg;

  @NonNull
  public final ImageView itemHomeImgType;

  @NonNull
  public final AppCompatTextView itemHomeLabelInfo;

  @NonNull
  public final AppCompatTextView itemHomeLabelSubtitle;

  @NonNull
  public final AppCompatTextView itemHomeLabelTitle;

  private ItemHomePodcastBinding(@NonNull CardView rootView, @NonNull ImageView itemHomeImg,
      @NonNull ImageView itemHomeImgType, @NonNull AppCompatTextView itemHomeLabelInfo,
      @NonNull AppCompatTextView itemHomeLabelSubtitle,
      @NonNull AppCompatTextView itemHomeLabelTitle) {
    this.rootView = rootView;
    this.itemHomeImg = itemHomeImg;
    this.itemHomeImgType = itemHomeImgType;
    this.itemHomeLabelInfo = itemHomeLabelInfo;
    this.itemHomeLabelSubtitle = itemHomeLabelSubtitle;
    this.itemHomeLabelTitle = itemHomeLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The id set matches ItemHomeListenAgainBinding; only the layout differs, so a change to
    // either layout's ids affects the lookups here.
    View root = inflater.inflate(R.layout.item_home_podcast, parent, false);
    // A parent is required when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePodcastBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the block is left.
    int id;
    String missingId;
    missingId: {
      // Children are checked image first, then labels in field order; only the first one missing
      // is reported.
      id = R.id.item_home__img;
      ImageView itemHomeImg = rootView.findViewById(id);
      if (itemHomeImg == null) {
        missingId = "itemHomeImg";
        break missingId;
      }

      id = R.id.item_home__img__type;
      ImageView itemHomeImgType = rootView.findViewById(id);
      if (itemHomeImgType == null) {
        missingId = "itemHomeImgType";
        break missingId;
      }

      id = R.id.item_home__label__info;
      AppCompatTextView itemHomeLabelInfo = rootView.findViewById(id);
      if (itemHomeLabelInfo == null) {
        missingId = "itemHomeLabelInfo";
        break missingId;
      }

      id = R.id.item_home__label__subtitle;
      AppCompatTextView itemHomeLabelSubtitle = rootView.findViewById(id);
      if (itemHomeLabelSubtitle == null) {
        missingId = "itemHomeLabelSubtitle";
        break missingId;
      }

      id = R.id.item_home__label__title;
      AppCompatTextView itemHomeLabelTitle = rootView.findViewById(id);
      if (itemHomeLabelTitle == null) {
        missingId = "itemHomeLabelTitle";
        break missingId;
      }

      // The root view is cast to CardView; a layout with a different root type throws
      // ClassCastException here.
      return new ItemHomePodcastBinding((CardView) rootView, itemHomeImg, itemHomeImgType,
          itemHomeLabelInfo, itemHomeLabelSubtitle, itemHomeLabelTitle);
    }
    // For example, a layout without the subtitle label yields "Missing required view with ID:
    // itemHomeLabelSubtitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
