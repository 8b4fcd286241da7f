/*
 * Binds the item_dioceses_single layout, an ImageView and a TextView under a ConstraintLayout
 * root. inflate creates the layout and passes it to bind. bind finds the two views in order and
 * returns a binding that holds them, or throws naming the first one that is absent.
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

public final class ItemDiocesesSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDioceseSingleImgFile;

  @NonNull
  public final TextView itemDioceseSingleLabelName;

  private ItemDiocesesSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDioceseSingleImgFile,
      @NonNull TextView itemDioceseSingleLabelName) {
    this.rootView = rootView;
    this.itemDioceseSingleImgFile = itemDioceseSingleImgFile;
    this.itemDioceseSingleLabelName = itemDioceseSingleLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiocesesSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiocesesSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is added below only on request, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dioceses_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiocesesSingleBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // A null result breaks to the throw below; reaching the end of the checks returns instead, so
    // the throw marks a failure only.
    missingView: {
      missingId = "itemDioceseSingleImgFile";
      ImageView itemDioceseSingleImgFile = rootView.findViewById(R.id.item_diocese_single__img__file);
      if (itemDioceseSingleImgFile == null) {
        break missingView;
      }

      missingId = "itemDioceseSingleLabelName";
      TextView itemDioceseSingleLabelName = rootView.findViewById(R.id.item_diocese_single__label__name);
      if (itemDioceseSingleLabelName == null) {
        break missingView;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemDiocesesSingleBinding((ConstraintLayout) rootView, itemDioceseSingleImgFile,
          itemDioceseSingleLabelName);
    }
    // For example, if the image view is missing, the label is never looked up and the message ends
    // with "itemDioceseSingleImgFile".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
