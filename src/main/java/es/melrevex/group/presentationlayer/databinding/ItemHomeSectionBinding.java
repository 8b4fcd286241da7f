/*
 * Gives typed access to the item_home_section layout: a ConstraintLayout root holding one title
 * TextView. Callers obtain an instance through inflate, which passes the new tree to bind, or
 * through bind on an existing tree.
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

public final class ItemHomeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHomeLabelTitle;

  private ItemHomeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHomeLabelTitle) {
    this.rootView = rootView;
    this.itemHomeLabelTitle = itemHomeLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so root stays the section view; a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. A failed lookup throws at once, naming
    // itemHomeLabelTitle.
    int id = R.id.item_home__label__title;
    TextView itemHomeLabelTitle = rootView.findViewById(id);
    if (itemHomeLabelTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("itemHomeLabelTitle"));
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ItemHomeSectionBinding((ConstraintLayout) rootView, itemHomeLabelTitle);
  }
}
