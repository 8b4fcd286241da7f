/*
 * Binds the item_news_3 layout, whose root is a ConstraintLayout with an image, a type icon and a
 * title. The inflate overloads inflate that layout and hand the root to bind. bind resolves the
 * same three ID names, in the same order, as the item_news_2 binding. The first absent view ends
 * binding with a NullPointerException carrying its field name, so no partially filled object is
 * ever returned.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemNews3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemHomeImg;

  @NonNull
  public final ImageView itemHomeImgType;

  @NonNull
  public final AppCompatTextView itemHomeLabelTitle;

  private ItemNews3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemHomeImg,
      @NonNull ImageView itemHomeImgType, @NonNull AppCompatTextView itemHomeLabelTitle) {
    this.rootView = rootView;
    this.itemHomeImg = itemHomeImg;
    this.itemHomeImgType = itemHomeImgType;
    this.itemHomeLabelTitle = itemHomeLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNews3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNews3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the item is attached separately below, so bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_news_3, parent, false);
    // With attachToParent true the parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNews3Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup that fails stores its name in missingId and breaks to the throw after the block;
    // the return runs only when all three views exist.
    missingId: {
      id = R.id.item_home__img;
      ImageView itemHomeImg = rootView.findViewById(id);
      if (itemHomeImg == null) {
        missingId = "itemHomeImg";
        break missingId;
      }

      id = R.id.item_home__img__type;
      ImageView itemHomeImgType = rootView.findViewById(id);
      if (itemHomeImgType == null) {
        missingId = "itemHomeImgType";
        break missingId;
      }

      id = R.id.item_home__label__title;
      AppCompatTextView itemHomeLabelTitle = rootView.findViewById(id);
      if (itemHomeLabelTitle == null) {
        missingId = "itemHomeLabelTitle";
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; any other type throws ClassCastException.
      return new ItemNews3Binding((ConstraintLayout) rootView, itemHomeImg, itemHomeImgType,
          itemHomeLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
