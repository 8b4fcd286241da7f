/*
 * Binds the item_stations layout: a LinearLayout root holding two inner LinearLayout containers
 * and four text labels for title, tune, address and manager. inflate turns the resource into a
 * view tree and hands its root to bind, and bind also works on a tree inflated by other code. bind
 * searches the root and its descendants for each of the six IDs in turn. It returns a binding only
 * when every one is found, so callers can use the public fields without null checks. A missing
 * view ends the call with a NullPointerException carrying that field's name.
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

public final class ItemStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemStationsContainerAddress;

  @NonNull
  public final LinearLayout itemStationsContainerManager;

  @NonNull
  public final TextView itemStationsLabelAddress;

  @NonNull
  public final TextView itemStationsLabelManager;

  @NonNull
  public final TextView itemStationsLabelTitle;

  @NonNull
  public final TextView itemStationsLabelTune;

  private ItemStationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStationsContainerAddress,
      @NonNull LinearLayout itemStationsContainerManager, @NonNull TextView itemStationsLabelAddress,
      @NonNull TextView itemStationsLabelManager, @NonNull TextView itemStationsLabelTitle,
      @NonNull TextView itemStationsLabelTune) {
    this.rootView = rootView;
    this.itemStationsContainerAddress = itemStationsContainerAddress;
    this.itemStationsContainerManager = itemStationsContainerManager;
    this.itemStationsLabelAddress = itemStationsLabelAddress;
    this.itemStationsLabelManager = itemStationsLabelManager;
    this.itemStationsLabelTitle = itemStationsLabelTitle;
    this.itemStationsLabelTune = itemStationsLabelTune;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied. The three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the inflated root rather than the parent, which is
    // what bind needs. attachToParent then decides separately whether addView is called, and it
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "itemStationsContainerAddress";
      // findViewById returns its result through an unchecked generic cast. A different widget type
      // at this ID therefore throws ClassCastException on this line rather than giving null.
      LinearLayout itemStationsContainerAddress = rootView.findViewById(R.id.item_stations__container__address);
      if (itemStationsContainerAddress == null) {
        break missingId;
      }

      missingId = "itemStationsContainerManager";
      LinearLayout itemStationsContainerManager = rootView.findViewById(R.id.item_stations__container__manager);
      if (itemStationsContainerManager == null) {
        break missingId;
      }

      missingId = "itemStationsLabelAddress";
      TextView itemStationsLabelAddress = rootView.findViewById(R.id.item_stations__label__address);
      if (itemStationsLabelAddress == null) {
        break missingId;
      }

      missingId = "itemStationsLabelManager";
      TextView itemStationsLabelManager = rootView.findViewById(R.id.item_stations__label__manager);
      if (itemStationsLabelManager == null) {
        break missingId;
      }

      missingId = "itemStationsLabelTitle";
      TextView itemStationsLabelTitle = rootView.findViewById(R.id.item_stations__label__title);
      if (itemStationsLabelTitle == null) {
        break missingId;
      }

      missingId = "itemStationsLabelTune";
      TextView itemStationsLabelTune = rootView.findViewById(R.id.item_stations__label__tune);
      if (itemStationsLabelTune == null) {
        break missingId;
      }

      return new ItemStationsBinding((LinearLayout) rootView, itemStationsContainerAddress,
          itemStationsContainerManager, itemStationsLabelAddress, itemStationsLabelManager,
          itemStationsLabelTitle, itemStationsLabelTune);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
