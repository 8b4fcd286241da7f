/*
 * Binds the item_program_details_audios_header layout, whose LinearLayout root holds a single
 * required TextView. Callers inflate or bind once and then use the field and getRoot() directly.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemProgramDetailsAudiosHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProgramDetailsHeaderLabelHeader;

  private ItemProgramDetailsAudiosHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProgramDetailsHeaderLabelHeader) {
    this.rootView = rootView;
    this.itemProgramDetailsHeaderLabelHeader = itemProgramDetailsHeaderLabelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDetailsAudiosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDetailsAudiosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root. Attaching, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_program_details_audios_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDetailsAudiosHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, the exception names it.
    int id;
    String name;
    missingId: {
      id = R.id.item_program_details_header__label__header;
      name = "itemProgramDetailsHeaderLabelHeader";
      TextView itemProgramDetailsHeaderLabelHeader = rootView.findViewById(id);
      if (itemProgramDetailsHeaderLabelHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProgramDetailsAudiosHeaderBinding((LinearLayout) rootView,
          itemProgramDetailsHeaderLabelHeader);
    }
    // The only break leads here, so on failure name is always itemProgramDetailsHeaderLabelHeader.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
