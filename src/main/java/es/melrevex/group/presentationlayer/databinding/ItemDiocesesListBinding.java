/*
 * Binds the item_dioceses_list layout, whose root is a CardView holding three text views and a
 * RecyclerView. The inflate overloads create the layout and pass its root to bind. bind checks the
 * four children in order and returns a binding that holds them in final fields, or throws for the
 * first one it cannot find. getRoot returns the CardView itself, so callers get the card type
 * without a cast.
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

public final class ItemDiocesesListBinding implements ViewBinding {
  /**
   * Unlike most item bindings, the root here is a CardView; bind casts its argument to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemDiocesesCategoryLabelCollapse;

  @NonNull
  public final TextView itemDiocesesCategoryLabelExpand;

  @NonNull
  public final TextView itemDiocesesCategoryLabelName;

  @NonNull
  public final RecyclerView itemDiocesesCategoryListDioceses;

  private ItemDiocesesListBinding(@NonNull CardView rootView,
      @NonNull TextView itemDiocesesCategoryLabelCollapse,
      @NonNull TextView itemDiocesesCategoryLabelExpand,
      @NonNull TextView itemDiocesesCategoryLabelName,
      @NonNull RecyclerView itemDiocesesCategoryListDioceses) {
    this.rootView = rootView;
    this.itemDiocesesCategoryLabelCollapse = itemDiocesesCategoryLabelCollapse;
    this.itemDiocesesCategoryLabelExpand = itemDiocesesCategoryLabelExpand;
    this.itemDiocesesCategoryLabelName = itemDiocesesCategoryLabelName;
    this.itemDiocesesCategoryListDioceses = itemDiocesesCategoryListDioceses;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiocesesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiocesesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the root is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dioceses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiocesesListBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // Any null lookup breaks to the throw after this block; a full pass returns from inside it.
    missingView: {
      // The collapse label is checked first, so a layout missing several views reports the
      // collapse label before the others.
      missingId = "itemDiocesesCategoryLabelCollapse";
      TextView itemDiocesesCategoryLabelCollapse = rootView.findViewById(R.id.item_dioceses_category__label__collapse);
      if (itemDiocesesCategoryLabelCollapse == null) {
        break missingView;
      }

      missingId = "itemDiocesesCategoryLabelExpand";
      TextView itemDiocesesCategoryLabelExpand = rootView.findViewById(R.id.item_dioceses_category__label__expand);
      if (itemDiocesesCategoryLabelExpand == null) {
        break missingView;
      }

      missingId = "itemDiocesesCategoryLabelName";
      TextView itemDiocesesCategoryLabelName = rootView.findViewById(R.id.item_dioceses_category__label__name);
      if (itemDiocesesCategoryLabelName == null) {
        break missingView;
      }

      missingId = "itemDiocesesCategoryListDioceses";
      RecyclerView itemDiocesesCategoryListDioceses = rootView.findViewById(R.id.item_dioceses_category__list__dioceses);
      if (itemDiocesesCategoryListDioceses == null) {
        break missingView;
      }

      // All four views were found by this point; a root that is not a CardView throws
      // ClassCastException on the cast.
      return new ItemDiocesesListBinding((CardView) rootView, itemDiocesesCategoryLabelCollapse,
          itemDiocesesCategoryLabelExpand, itemDiocesesCategoryLabelName,
          itemDiocesesCategoryListDioceses);
    }
    // For example, if only the dioceses list is absent, the three labels pass and the message ends
    // with "itemDiocesesCategoryListDioceses".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
