/*
 * Gives typed access to the views of the item_bishop_single layout: a ConstraintLayout root with
 * one image and two labels. Both inflate methods inflate the layout without attaching it,
 * optionally add it to the parent, and then hand the root to bind. bind finds the three children
 * in declaration order and builds the instance only after all three are found. The fields are
 * final and are set once in the private constructor, so an instance always holds the views found
 * at bind time.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemBishopSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBishopSingleImgPic;

  @NonNull
  public final TextView itemBishopSingleLabelName;

  @NonNull
  public final TextView itemBishopSingleLabelPosition;

  private ItemBishopSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBishopSingleImgPic, @NonNull TextView itemBishopSingleLabelName,
      @NonNull TextView itemBishopSingleLabelPosition) {
    this.rootView = rootView;
    this.itemBishopSingleImgPic = itemBishopSingleImgPic;
    this.itemBishopSingleLabelName = itemBishopSingleLabelName;
    this.itemBishopSingleLabelPosition = itemBishopSingleLabelPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBishopSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent-derived layout params and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBishopSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without
    // attaching it. The manual addView below then attaches it only when asked, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_bishop_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBishopSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "itemBishopSingleImgPic";
      ImageView itemBishopSingleImgPic = (ImageView) rootView.findViewById(R.id.item_bishop_single__img__pic);
      if (itemBishopSingleImgPic == null) {
        break missingId;
      }

      missingId = "itemBishopSingleLabelName";
      TextView itemBishopSingleLabelName = (TextView) rootView.findViewById(R.id.item_bishop_single__label__name);
      if (itemBishopSingleLabelName == null) {
        break missingId;
      }

      missingId = "itemBishopSingleLabelPosition";
      // This is the last lookup, so reaching the constructor means the image and both labels were
      // all found under the root.
      TextView itemBishopSingleLabelPosition = (TextView) rootView.findViewById(R.id.item_bishop_single__label__position);
      if (itemBishopSingleLabelPosition == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // when every child was found.
      return new ItemBishopSingleBinding((ConstraintLayout) rootView, itemBishopSingleImgPic,
          itemBishopSingleLabelName, itemBishopSingleLabelPosition);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
