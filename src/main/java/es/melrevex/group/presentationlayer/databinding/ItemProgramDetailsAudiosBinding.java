/*
 * Binds the item_program_details_audios layout: a CardView root plus five children, among them a
 * nested CardView, two ImageViews and two AppCompatTextViews. inflate builds the view tree and
 * hands it to bind. bind resolves each child by ID and constructs the binding only once all are
 * found, so its public fields are never null.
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

public final class ItemProgramDetailsAudiosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Kept apart from the root. findViewById also tests the view it is called on, so this would be
   * the same object as getRoot() if the root itself had the ID cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemHomeImgShare;

  @NonNull
  public final ImageView itemHomeImgType;

  @NonNull
  public final AppCompatTextView itemHomeLabelInfo;

  @NonNull
  public final AppCompatTextView itemHomeLabelTitle;

  private ItemProgramDetailsAudiosBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView itemHomeImgShare, @NonNull ImageView itemHomeImgType,
      @NonNull AppCompatTextView itemHomeLabelInfo, @NonNull AppCompatTextView itemHomeLabelTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemHomeImgShare = itemHomeImgShare;
    this.itemHomeImgType = itemHomeImgType;
    this.itemHomeLabelInfo = itemHomeLabelInfo;
    this.itemHomeLabelTitle = itemHomeLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDetailsAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDetailsAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root, not the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_program_details_audios, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDetailsAudiosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    String name;
    missingId: {
      id = R.id.cardView;
      name = "cardView";
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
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
      ImageView itemHomeImgType = rootView.findViewById(id);
      if (itemHomeImgType == null) {
        break missingId;
      }

      id = R.id.item_home__label__info;
      name = "itemHomeLabelInfo";
      AppCompatTextView itemHomeLabelInfo = rootView.findViewById(id);
      if (itemHomeLabelInfo == null) {
        break missingId;
      }

      id = R.id.item_home__label__title;
      name = "itemHomeLabelTitle";
      AppCompatTextView itemHomeLabelTitle = rootView.findViewById(id);
      if (itemHomeLabelTitle == null) {
        break missingId;
      }

      // Runs after every child check passes; a root that is not a CardView fails this cast with
      // ClassCastException.
      return new ItemProgramDetailsAudiosBinding((CardView) rootView, cardView, itemHomeImgShare,
          itemHomeImgType, itemHomeLabelInfo, itemHomeLabelTitle);
    }
    // name is the field of the first lookup that returned null, for example itemHomeImgType when
    // that image is absent but the two before it exist.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
