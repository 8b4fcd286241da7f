/*
 * Gives typed access to the views of the item_bishops_category layout: a CardView root holding
 * three labels and a RecyclerView. Both inflate methods inflate the layout detached, optionally
 * add it to the given parent, and then pass the root to bind. bind resolves the four children in
 * the order the fields are declared and stops at the first id it cannot find. The binding only
 * locates the views; it sets no text, adapter or listeners on them.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemBishopsCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemBishopsCategoryLabelCollapse;

  @NonNull
  public final TextView itemBishopsCategoryLabelExpand;

  @NonNull
  public final TextView itemBishopsCategoryLabelName;

  @NonNull
  public final RecyclerView itemBishopsCategoryListBishops;

  private ItemBishopsCategoryBinding(@NonNull CardView rootView,
      @NonNull TextView itemBishopsCategoryLabelCollapse,
      @NonNull TextView itemBishopsCategoryLabelExpand,
      @NonNull TextView itemBishopsCategoryLabelName,
      @NonNull RecyclerView itemBishopsCategoryListBishops) {
    this.rootView = rootView;
    this.itemBishopsCategoryLabelCollapse = itemBishopsCategoryLabelCollapse;
    this.itemBishopsCategoryLabelExpand = itemBishopsCategoryLabelExpand;
    this.itemBishopsCategoryLabelName = itemBishopsCategoryLabelName;
    this.itemBishopsCategoryListBishops = itemBishopsCategoryListBishops;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBishopsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as passing a null parent and false, so the result is a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBishopsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false prevents attaching here. Attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bishops_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBishopsCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "itemBishopsCategoryLabelCollapse";
      TextView itemBishopsCategoryLabelCollapse = (TextView) rootView.findViewById(R.id.item_bishops_category__label__collapse);
      if (itemBishopsCategoryLabelCollapse == null) {
        break missingId;
      }

      missingId = "itemBishopsCategoryLabelExpand";
      TextView itemBishopsCategoryLabelExpand = (TextView) rootView.findViewById(R.id.item_bishops_category__label__expand);
      if (itemBishopsCategoryLabelExpand == null) {
        break missingId;
      }

      missingId = "itemBishopsCategoryLabelName";
      TextView itemBishopsCategoryLabelName = (TextView) rootView.findViewById(R.id.item_bishops_category__label__name);
      if (itemBishopsCategoryLabelName == null) {
        break missingId;
      }

      missingId = "itemBishopsCategoryListBishops";
      // The RecyclerView is only located here; bind gives it no adapter or layout manager, so
      // callers must set those before it shows rows.
      RecyclerView itemBishopsCategoryListBishops = (RecyclerView) rootView.findViewById(R.id.item_bishops_category__list__bishops);
      if (itemBishopsCategoryListBishops == null) {
        break missingId;
      }

      // Reaching this point means all four lookups returned views. The root is then cast to
      // CardView, and a different root type fails with a ClassCastException.
      return new ItemBishopsCategoryBinding((CardView) rootView, itemBishopsCategoryLabelCollapse,
          itemBishopsCategoryLabelExpand, itemBishopsCategoryLabelName,
          itemBishopsCategoryListBishops);
    }
    // Example: if the collapse label is found but the expand label is not, missingId still holds
    // the second name, so the message reads "Missing required view with ID:
    // itemBishopsCategoryLabelExpand".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
