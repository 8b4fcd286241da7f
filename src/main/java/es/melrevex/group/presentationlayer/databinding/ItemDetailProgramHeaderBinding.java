/*
 * Binds the item_detail_program_header layout, which holds a RecyclerView and a title TextView
 * under a ConstraintLayout root. inflate hands the new root to bind, which looks both views up in
 * that order and returns a binding that holds them, or throws naming the first one that is absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailProgramHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailHeaderContainerList;

  @NonNull
  public final TextView detailHeaderLabelTitle;

  private ItemDetailProgramHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailHeaderContainerList,
      @NonNull TextView detailHeaderLabelTitle) {
    this.rootView = rootView;
    this.detailHeaderContainerList = detailHeaderContainerList;
    this.detailHeaderLabelTitle = detailHeaderLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailProgramHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailProgramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root from the parent's layout params.
    // The addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_program_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailProgramHeaderBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // A break jumps past the return to the throw, so that exception is reached only when a lookup
    // returned null.
    missingView: {
      missingId = "detailHeaderContainerList";
      RecyclerView detailHeaderContainerList = rootView.findViewById(R.id.detail_header__container__list);
      if (detailHeaderContainerList == null) {
        break missingView;
      }

      missingId = "detailHeaderLabelTitle";
      TextView detailHeaderLabelTitle = rootView.findViewById(R.id.detail_header__label__title);
      if (detailHeaderLabelTitle == null) {
        break missingView;
      }

      // Runs after both lookups succeed; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemDetailProgramHeaderBinding((ConstraintLayout) rootView,
          detailHeaderContainerList, detailHeaderLabelTitle);
    }
    // For example, when only the title is missing, the list lookup passes and the message ends
    // with "detailHeaderLabelTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
