/*
 * Binds the item_program_details_podcast layout, a ConstraintLayout root with three ImageViews and
 * one AppCompatTextView. inflate creates the tree and forwards it to bind. bind checks the four
 * children in field order and calls the private constructor only when all exist, so each field
 * refers to a view from that same tree.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemProgramDetailsPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemHomeImg;

  @NonNull
  public final ImageView itemHomeImgShare;

  @NonNull
  public final ImageView itemHomeImgType;

  @NonNull
  public final AppCompatTextView itemHomeLabelTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemProgramDetailsPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemHomeImg, @NonNull ImageView itemHomeImgShare,
      @NonNull ImageView itemHomeImgType, @NonNull AppCompatTextView itemHomeLabelTitle) {
    this.rootView = rootView;
    this.itemHomeImg = itemHomeImg;
    this.itemHomeImgShare = itemHomeImgShare;
    this.itemHomeImgType = itemHomeImgType;
    this.itemHomeLabelTitle = itemHomeLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDetailsPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDetailsPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind casts; true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.item_program_details_podcast, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDetailsPodcastBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    String name;
    missingId: {
      id = R.id.item_home__img;
      name = "itemHomeImg";
      ImageView itemHomeImg = rootView.findViewById(id);
      if (itemHomeImg == null) {
        break missingId;
      }

      id = R.id.item_home__img__share;
      name = "itemHomeImgShare";
      ImageView itemHomeImgShare = rootView.findViewById(id);
      if (itemHomeImgShare == null) {
        break missingId;
      }

      id = R.id.item_home__img__type;
      name = "itemHomeImgType";
      // The found view must be an ImageView or a subclass of it, or the assignment throws
      // ClassCastException.
      ImageView itemHomeImgType = rootView.findViewById(id);
      if (itemHomeImgType == null) {
        break missingId;
      }

      id = R.id.item_home__label__title;
      name = "itemHomeLabelTitle";
      AppCompatTextView itemHomeLabelTitle = rootView.findViewById(id);
      if (itemHomeLabelTitle == null) {
        break missingId;
      }

      return new ItemProgramDetailsPodcastBinding((ConstraintLayout) rootView, itemHomeImg,
          itemHomeImgShare, itemHomeImgType, itemHomeLabelTitle);
    }
    // name tells which lookup failed; with both itemHomeImg and itemHomeImgType missing it reads
    // itemHomeImg, the one checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
