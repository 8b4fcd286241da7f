/*
 * Binds the header_bishop_details_view layout: a foreground container, a header image and two text
 * labels, all children of a root ConstraintLayout. Both inflate methods end in bind, which looks
 * up the four views in order. bind throws a NullPointerException naming the first one it cannot
 * find, so callers get either a fully filled binding or an exception.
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

public final class HeaderBishopDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentBishopDetailsContainerForeground;

  @NonNull
  public final ImageView fragmentBishopDetailsImgHeader;

  @NonNull
  public final AppCompatTextView fragmentBishopDetailsLabelName;

  @NonNull
  public final AppCompatTextView fragmentBishopDetailsLabelPosition;

  /**
   * Called only from bind once all four lookups succeed, so each field holds a non-null view.
   */
  private HeaderBishopDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentBishopDetailsContainerForeground,
      @NonNull ImageView fragmentBishopDetailsImgHeader,
      @NonNull AppCompatTextView fragmentBishopDetailsLabelName,
      @NonNull AppCompatTextView fragmentBishopDetailsLabelPosition) {
    this.rootView = rootView;
    this.fragmentBishopDetailsContainerForeground = fragmentBishopDetailsContainerForeground;
    this.fragmentBishopDetailsImgHeader = fragmentBishopDetailsImgHeader;
    this.fragmentBishopDetailsLabelName = fragmentBishopDetailsLabelName;
    this.fragmentBishopDetailsLabelPosition = fragmentBishopDetailsLabelPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBishopDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBishopDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that it returns the layout's own root, which bind
    // needs; asking it to attach would make it return the parent instead. Passing the parent still
    // gives the root matching layout params.
    View root = inflater.inflate(R.layout.header_bishop_details_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBishopDetailsViewBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the view looked up last, reported if it is missing.
    String missingId;
    // A break from any null check lands on the throw after this block. The constructor call inside
    // the block is reached only if nothing breaks out.
    missingId: {
      missingId = "fragmentBishopDetailsContainerForeground";
      ConstraintLayout fragmentBishopDetailsContainerForeground = rootView.findViewById(R.id.fragment_bishop_details__container__foreground);
      if (fragmentBishopDetailsContainerForeground == null) {
        break missingId;
      }

      missingId = "fragmentBishopDetailsImgHeader";
      ImageView fragmentBishopDetailsImgHeader = rootView.findViewById(R.id.fragment_bishop_details__img__header);
      if (fragmentBishopDetailsImgHeader == null) {
        break missingId;
      }

      missingId = "fragmentBishopDetailsLabelName";
      AppCompatTextView fragmentBishopDetailsLabelName = rootView.findViewById(R.id.fragment_bishop_details__label__name);
      if (fragmentBishopDetailsLabelName == null) {
        break missingId;
      }

      missingId = "fragmentBishopDetailsLabelPosition";
      AppCompatTextView fragmentBishopDetailsLabelPosition = rootView.findViewById(R.id.fragment_bishop_details__label__position);
      if (fragmentBishopDetailsLabelPosition == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new HeaderBishopDetailsViewBinding((ConstraintLayout) rootView,
          fragmentBishopDetailsContainerForeground, fragmentBishopDetailsImgHeader,
          fragmentBishopDetailsLabelName, fragmentBishopDetailsLabelPosition);
    }
    // If the name label and the position label were both missing, the name label is checked first,
    // so only "fragmentBishopDetailsLabelName" is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
