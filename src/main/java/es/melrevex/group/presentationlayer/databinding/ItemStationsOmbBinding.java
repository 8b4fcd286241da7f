/*
 * Keeps references to the views of the item_stations_omb layout: a LinearLayout root, an inner
 * background LinearLayout, a check image and a title label. inflate creates the tree from the
 * resource and passes its root to bind. bind finds the three child views by ID in order and builds
 * the binding only when all of them exist. Callers then reach the views through the public fields
 * and the root through getRoot.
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

public final class ItemStationsOmbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemStationsBackground;

  @NonNull
  public final ImageView itemStationsCheck;

  @NonNull
  public final TextView itemStationsLabelTitle;

  private ItemStationsOmbBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStationsBackground, @NonNull ImageView itemStationsCheck,
      @NonNull TextView itemStationsLabelTitle) {
    this.rootView = rootView;
    this.itemStationsBackground = itemStationsBackground;
    this.itemStationsCheck = itemStationsCheck;
    this.itemStationsLabelTitle = itemStationsLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationsOmbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationsOmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the addView below, so
    // the root itself is what bind receives. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_stations_omb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationsOmbBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "itemStationsBackground";
      LinearLayout itemStationsBackground = rootView.findViewById(R.id.item_stations__background);
      if (itemStationsBackground == null) {
        break missingId;
      }

      missingId = "itemStationsCheck";
      ImageView itemStationsCheck = rootView.findViewById(R.id.item_stations__check);
      if (itemStationsCheck == null) {
        break missingId;
      }

      missingId = "itemStationsLabelTitle";
      // This is the same ID that ItemStationsBinding reads for its title label, so both layouts
      // are looked up under one ID name.
      TextView itemStationsLabelTitle = rootView.findViewById(R.id.item_stations__label__title);
      if (itemStationsLabelTitle == null) {
        break missingId;
      }

      return new ItemStationsOmbBinding((LinearLayout) rootView, itemStationsBackground,
          itemStationsCheck, itemStationsLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
