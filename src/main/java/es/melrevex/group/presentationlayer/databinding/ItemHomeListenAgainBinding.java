/*
 * Gives typed access to the item_home_listen_again layout: a CardView root with two images and
 * three AppCompatTextView labels. inflate builds the tree, optionally attaches it, and passes it
 * to bind. bind resolves each child in order and fails on the first one that is missing, so a
 * returned instance always has all five fields set.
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

public final class ItemHomeListenAgainBinding implements ViewBinding {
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

  private ItemHomeListenAgainBinding(@NonNull CardView rootView, @NonNull ImageView itemHomeImg,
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
  public static ItemHomeListenAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListenAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout name sets this class apart from ItemHomePodcastBinding. Both look up the
    // same item_home ids, so each layout must define all five.
    View root = inflater.inflate(R.layout.item_home_listen_again, parent, false);
    // Attaching here rather than in inflate keeps root as the item view; a true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListenAgainBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the block is left.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the root and its descendants, so the id may sit at any depth under
      // the card.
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

      // The cast fails with ClassCastException if the layout's root is not a CardView.
      return new ItemHomeListenAgainBinding((CardView) rootView, itemHomeImg, itemHomeImgType,
          itemHomeLabelInfo, itemHomeLabelSubtitle, itemHomeLabelTitle);
    }
    // Names the field, not the resource id, for example "Missing required view with ID:
    // itemHomeLabelInfo" when the third lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
