/*
 * Binds the item_timer layout: a ConstraintLayout root, an inner ConstraintLayout container and
 * two labels, one for a time value and one for its unit. inflate creates the tree from the
 * resource, optionally adds it to a parent, and calls bind. bind finds the three views by ID and
 * returns a binding with all of them, or stops with a NullPointerException naming the first
 * missing field. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemTimerContainerItem;

  @NonNull
  public final TextView itemTimerLabelTime;

  @NonNull
  public final TextView itemTimerLabelTimeUnit;

  private ItemTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTimerContainerItem, @NonNull TextView itemTimerLabelTime,
      @NonNull TextView itemTimerLabelTimeUnit) {
    this.rootView = rootView;
    this.itemTimerContainerItem = itemTimerContainerItem;
    this.itemTimerLabelTime = itemTimerLabelTime;
    this.itemTimerLabelTimeUnit = itemTimerLabelTimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root for bind and still applies layout params taken
    // from parent. addView then attaches it only when asked, so a null parent is valid only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.item_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "itemTimerContainerItem";
      ConstraintLayout itemTimerContainerItem = rootView.findViewById(R.id.item_timer__container__item);
      if (itemTimerContainerItem == null) {
        break missingId;
      }

      missingId = "itemTimerLabelTime";
      TextView itemTimerLabelTime = rootView.findViewById(R.id.item_timer__label__time);
      if (itemTimerLabelTime == null) {
        break missingId;
      }

      missingId = "itemTimerLabelTimeUnit";
      TextView itemTimerLabelTimeUnit = rootView.findViewById(R.id.item_timer__label__time_unit);
      if (itemTimerLabelTimeUnit == null) {
        break missingId;
      }

      // The root and the inner container share the ConstraintLayout type but are different views.
      // The root comes from the cast, and the container from its own ID.
      return new ItemTimerBinding((ConstraintLayout) rootView, itemTimerContainerItem,
          itemTimerLabelTime, itemTimerLabelTimeUnit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
