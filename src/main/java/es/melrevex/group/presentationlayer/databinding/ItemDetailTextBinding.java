/*
 * Binds the item_detail_text layout, which has a single AppCompatTextView under a ConstraintLayout
 * root. inflate passes the new root to bind. With only one lookup, bind throws directly when the
 * view is absent instead of using a labelled block, and otherwise returns a binding that holds the
 * view.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDetailLabelDescription;

  private ItemDetailTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDetailLabelDescription) {
    this.rootView = rootView;
    this.itemDetailLabelDescription = itemDetailLabelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container provides layout params for the root
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in addView when the flag is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTextBinding bind(@NonNull View rootView) {
    int id = R.id.item_detail__label__description;
    AppCompatTextView itemDetailLabelDescription = rootView.findViewById(id);
    if (itemDetailLabelDescription == null) {
      // The message names the field, itemDetailLabelDescription, rather than the resource ID it
      // was looked up by.
      throw new NullPointerException("Missing required view with ID: ".concat("itemDetailLabelDescription"));
    }
    // The cast throws ClassCastException unless the root given to bind is a ConstraintLayout.
    return new ItemDetailTextBinding((ConstraintLayout) rootView, itemDetailLabelDescription);
  }
}
