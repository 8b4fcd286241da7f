/*
 * Binds the item_goals_filter layout, an ImageView and a TextView under a LinearLayout root.
 * inflate creates the layout and passes it to bind. bind looks both views up in order and either
 * returns a binding that holds them in final fields or throws naming the first one that is absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemGoalsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGoalsFilterImgSelected;

  @NonNull
  public final TextView itemGoalsFilterLabelTitle;

  private ItemGoalsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGoalsFilterImgSelected,
      @NonNull TextView itemGoalsFilterLabelTitle) {
    this.rootView = rootView;
    this.itemGoalsFilterImgSelected = itemGoalsFilterImgSelected;
    this.itemGoalsFilterLabelTitle = itemGoalsFilterLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is attached below only when
    // the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goals_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalsFilterBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // Leaving by break skips the return and reaches the throw, which therefore signals that a
    // lookup failed.
    missingView: {
      missingId = "itemGoalsFilterImgSelected";
      ImageView itemGoalsFilterImgSelected = rootView.findViewById(R.id.item_goals_filter__img__selected);
      if (itemGoalsFilterImgSelected == null) {
        break missingView;
      }

      missingId = "itemGoalsFilterLabelTitle";
      TextView itemGoalsFilterLabelTitle = rootView.findViewById(R.id.item_goals_filter__label__title);
      if (itemGoalsFilterLabelTitle == null) {
        break missingView;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGoalsFilterBinding((LinearLayout) rootView, itemGoalsFilterImgSelected,
          itemGoalsFilterLabelTitle);
    }
    // For example, if the title label is absent, the image check passes and the message ends with
    // "itemGoalsFilterLabelTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
