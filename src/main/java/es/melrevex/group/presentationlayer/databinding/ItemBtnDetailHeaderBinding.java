/*
 * Gives typed access to the item_btn_detail_header layout: a ConstraintLayout root holding a
 * single label. The inflate methods inflate the layout detached, add it to the parent only on
 * request, and then defer to bind, which finds the label by id or throws naming the field.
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

public final class ItemBtnDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetailHeaderLabelProgram;

  private ItemBtnDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetailHeaderLabelProgram) {
    this.rootView = rootView;
    this.itemDetailHeaderLabelProgram = itemDetailHeaderLabelProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from the parent but does not attach the root, so
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_btn_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnDetailHeaderBinding bind(@NonNull View rootView) {
    // With only one lookup, the label's field name is the only name the exception can report.
    String missingId;
    missingId: {
      missingId = "itemDetailHeaderLabelProgram";
      TextView itemDetailHeaderLabelProgram = (TextView) rootView.findViewById(R.id.item_detail_header__label__program);
      if (itemDetailHeaderLabelProgram == null) {
        break missingId;
      }

      return new ItemBtnDetailHeaderBinding((ConstraintLayout) rootView,
          itemDetailHeaderLabelProgram);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
