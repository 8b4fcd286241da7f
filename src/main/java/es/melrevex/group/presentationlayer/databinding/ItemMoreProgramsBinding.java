/*
 * Binds the item_more_programs layout, whose root is a CardView, to a host image and hours,
 * subtitle and title labels. Callers get a binding from either inflate overload or from bind on an
 * existing view; all paths resolve the four children once, in a fixed order. If any child is
 * missing, no binding is made and the exception names that child's field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemMoreProgramsBinding implements ViewBinding {
  /**
   * Typed as CardView, not a generic layout, so getRoot returns a CardView that callers can use
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemMoreProgramsImgHost;

  @NonNull
  public final TextView itemMoreProgramsLabelHours;

  @NonNull
  public final TextView itemMoreProgramsLabelSubtitle;

  @NonNull
  public final TextView itemMoreProgramsLabelTitle;

  private ItemMoreProgramsBinding(@NonNull CardView rootView,
      @NonNull ImageView itemMoreProgramsImgHost, @NonNull TextView itemMoreProgramsLabelHours,
      @NonNull TextView itemMoreProgramsLabelSubtitle, @NonNull TextView itemMoreProgramsLabelTitle) {
    this.rootView = rootView;
    this.itemMoreProgramsImgHost = itemMoreProgramsImgHost;
    this.itemMoreProgramsLabelHours = itemMoreProgramsLabelHours;
    this.itemMoreProgramsLabelSubtitle = itemMoreProgramsLabelSubtitle;
    this.itemMoreProgramsLabelTitle = itemMoreProgramsLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned unattached and
   * without parent-derived layout params.
   */
  @NonNull
  public static ItemMoreProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the parent's type shape the root's layout
    // params, while the view is attached only by the explicit addView when requested.
    View root = inflater.inflate(R.layout.item_more_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreProgramsBinding bind(@NonNull View rootView) {
    // Each step records its field name first, so the throw reports the first view that was not
    // found. If only the hours label is missing, the host image is found, the search stops there,
    // and the message ends in itemMoreProgramsLabelHours.
    int id;
    String missingField;
    missingId: {
      id = R.id.item_more_programs__img__host;
      missingField = "itemMoreProgramsImgHost";
      ImageView itemMoreProgramsImgHost = rootView.findViewById(id);
      if (itemMoreProgramsImgHost == null) {
        break missingId;
      }

      id = R.id.item_more_programs__label__hours;
      missingField = "itemMoreProgramsLabelHours";
      TextView itemMoreProgramsLabelHours = rootView.findViewById(id);
      if (itemMoreProgramsLabelHours == null) {
        break missingId;
      }

      id = R.id.item_more_programs__label__subtitle;
      missingField = "itemMoreProgramsLabelSubtitle";
      TextView itemMoreProgramsLabelSubtitle = rootView.findViewById(id);
      if (itemMoreProgramsLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.item_more_programs__label__title;
      missingField = "itemMoreProgramsLabelTitle";
      TextView itemMoreProgramsLabelTitle = rootView.findViewById(id);
      if (itemMoreProgramsLabelTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast then requires the root
      // element to be a CardView, or a ClassCastException is thrown.
      return new ItemMoreProgramsBinding((CardView) rootView, itemMoreProgramsImgHost,
          itemMoreProgramsLabelHours, itemMoreProgramsLabelSubtitle, itemMoreProgramsLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
