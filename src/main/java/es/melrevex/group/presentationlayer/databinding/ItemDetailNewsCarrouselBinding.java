/*
 * Gives typed access to the item_detail_news_carrousel layout: a ConstraintLayout root holding two
 * images and a title label. Both inflate methods inflate the layout detached, attach it to the
 * parent only on request, and then call bind. bind resolves the media image, the title image and
 * the title label in that order and builds the instance only when all three are present. Because
 * the two images share a type, each is told apart only by its own id, so the order of lookups
 * decides which field name a failure reports.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsCarrouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDetailNewsCarrouselImgMedia;

  @NonNull
  public final ImageView itemDetailNewsCarrouselImgTitle;

  @NonNull
  public final TextView itemDetailNewsCarrouselLabelTitle;

  private ItemDetailNewsCarrouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDetailNewsCarrouselImgMedia,
      @NonNull ImageView itemDetailNewsCarrouselImgTitle,
      @NonNull TextView itemDetailNewsCarrouselLabelTitle) {
    this.rootView = rootView;
    this.itemDetailNewsCarrouselImgMedia = itemDetailNewsCarrouselImgMedia;
    this.itemDetailNewsCarrouselImgTitle = itemDetailNewsCarrouselImgTitle;
    this.itemDetailNewsCarrouselLabelTitle = itemDetailNewsCarrouselLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. The branch below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_news_carrousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsCarrouselBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "itemDetailNewsCarrouselImgMedia";
      ImageView itemDetailNewsCarrouselImgMedia = (ImageView) rootView.findViewById(R.id.item_detail_news_carrousel__img__media);
      if (itemDetailNewsCarrouselImgMedia == null) {
        break missingId;
      }

      missingId = "itemDetailNewsCarrouselImgTitle";
      // Example: if the media image is found but this one is not, the break leaves missingId as
      // "itemDetailNewsCarrouselImgTitle", and that name ends the exception message.
      ImageView itemDetailNewsCarrouselImgTitle = (ImageView) rootView.findViewById(R.id.item_detail_news_carrousel__img__title);
      if (itemDetailNewsCarrouselImgTitle == null) {
        break missingId;
      }

      missingId = "itemDetailNewsCarrouselLabelTitle";
      TextView itemDetailNewsCarrouselLabelTitle = (TextView) rootView.findViewById(R.id.item_detail_news_carrousel__label__title);
      if (itemDetailNewsCarrouselLabelTitle == null) {
        break missingId;
      }

      // All three views are present at this point. The cast requires a ConstraintLayout root and
      // otherwise throws a ClassCastException.
      return new ItemDetailNewsCarrouselBinding((ConstraintLayout) rootView,
          itemDetailNewsCarrouselImgMedia, itemDetailNewsCarrouselImgTitle,
          itemDetailNewsCarrouselLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
