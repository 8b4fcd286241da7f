/*
 * Wraps the item_share_menu layout. inflate builds the view tree from that resource and hands its
 * root to bind. bind looks up the icon image and the title text by ID and keeps them, with the
 * root, in final fields. Callers either inflate a fresh tree or bind one that already exists, then
 * read the public fields and getRoot. A failed lookup stops bind with a NullPointerException
 * naming the field, so a binding never holds a null view.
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

public final class ItemShareMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemShareMenuImgIcon;

  @NonNull
  public final AppCompatTextView itemShareMenuLabelTitle;

  private ItemShareMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemShareMenuImgIcon,
      @NonNull AppCompatTextView itemShareMenuLabelTitle) {
    this.rootView = rootView;
    this.itemShareMenuImgIcon = itemShareMenuImgIcon;
    this.itemShareMenuLabelTitle = itemShareMenuLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it.
    // Attaching is done by hand so that the inflated root, not the parent, comes back. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "itemShareMenuImgIcon";
      AppCompatImageView itemShareMenuImgIcon = rootView.findViewById(R.id.item_share_menu__img__icon);
      if (itemShareMenuImgIcon == null) {
        break missingId;
      }

      missingId = "itemShareMenuLabelTitle";
      AppCompatTextView itemShareMenuLabelTitle = rootView.findViewById(R.id.item_share_menu__label__title);
      if (itemShareMenuLabelTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemShareMenuBinding((LinearLayout) rootView, itemShareMenuImgIcon,
          itemShareMenuLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
