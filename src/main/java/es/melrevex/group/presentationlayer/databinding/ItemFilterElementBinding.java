/*
 * Binds the item_filter_element layout, whose root is a LinearLayout that holds a second
 * LinearLayout, an image and a label. The inflate overloads pass the new root to bind. bind looks
 * the three views up in order and returns a binding that holds them, or throws for the first one
 * it cannot find.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemFilterElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept separately from rootView, which has the same type; this one is found by its own ID, while
   * rootView is whatever view was passed to bind.
   */
  @NonNull
  public final LinearLayout itemFilterContainer;

  @NonNull
  public final AppCompatImageView itemFilterImgSelected;

  @NonNull
  public final AppCompatTextView itemFilterLabelName;

  private ItemFilterElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFilterContainer,
      @NonNull AppCompatImageView itemFilterImgSelected,
      @NonNull AppCompatTextView itemFilterLabelName) {
    this.rootView = rootView;
    this.itemFilterContainer = itemFilterContainer;
    this.itemFilterImgSelected = itemFilterImgSelected;
    this.itemFilterLabelName = itemFilterLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no effect until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attachment is done below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterElementBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // A failed lookup breaks to the throw; the block otherwise ends by returning, so the throw
    // runs only after a null result.
    missingView: {
      missingId = "itemFilterContainer";
      LinearLayout itemFilterContainer = rootView.findViewById(R.id.item_filter__container);
      if (itemFilterContainer == null) {
        break missingView;
      }

      missingId = "itemFilterImgSelected";
      AppCompatImageView itemFilterImgSelected = rootView.findViewById(R.id.item_filter__img__selected);
      if (itemFilterImgSelected == null) {
        break missingView;
      }

      missingId = "itemFilterLabelName";
      AppCompatTextView itemFilterLabelName = rootView.findViewById(R.id.item_filter__label__name);
      if (itemFilterLabelName == null) {
        break missingView;
      }

      // The root is cast to LinearLayout, so passing another view type to bind throws
      // ClassCastException here.
      return new ItemFilterElementBinding((LinearLayout) rootView, itemFilterContainer,
          itemFilterImgSelected, itemFilterLabelName);
    }
    // For example, if only the name label is missing, the first two checks pass and the message
    // ends with "itemFilterLabelName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
