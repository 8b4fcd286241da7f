/*
 * Binds the item_news_footer_1 layout, a ConstraintLayout holding an image, a type icon, a
 * position label and a title. Both inflate overloads inflate that layout and pass the root to
 * bind. bind can also be used directly on a view inflated elsewhere. bind resolves the four IDs in
 * a fixed order. The first one not found stops it with a NullPointerException naming that field,
 * so every field of a returned object is set.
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

public final class ItemNewsFooter1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemFooterImg;

  @NonNull
  public final ImageView itemFooterImgType;

  /**
   * Position label, resolved under item_footer__label__position, is a separate text view from the
   * title below it.
   */
  @NonNull
  public final AppCompatTextView itemFooterLabelPosition;

  @NonNull
  public final AppCompatTextView itemFooterLabelTitle;

  private ItemNewsFooter1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFooterImg, @NonNull ImageView itemFooterImgType,
      @NonNull AppCompatTextView itemFooterLabelPosition,
      @NonNull AppCompatTextView itemFooterLabelTitle) {
    this.rootView = rootView;
    this.itemFooterImg = itemFooterImg;
    this.itemFooterImgType = itemFooterImgType;
    this.itemFooterLabelPosition = itemFooterLabelPosition;
    this.itemFooterLabelTitle = itemFooterLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFooter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFooter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params; attachment is done explicitly afterwards so
    // bind gets the footer root, not the parent.
    View root = inflater.inflate(R.layout.item_news_footer_1, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFooter1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run image, type icon, position, then title; each failure records its name and breaks
    // to the throw, so with the position label missing the message ends in
    // itemFooterLabelPosition.
    missingId: {
      id = R.id.item_footer__img;
      ImageView itemFooterImg = rootView.findViewById(id);
      if (itemFooterImg == null) {
        missingId = "itemFooterImg";
        break missingId;
      }

      id = R.id.item_footer__img__type;
      ImageView itemFooterImgType = rootView.findViewById(id);
      if (itemFooterImgType == null) {
        missingId = "itemFooterImgType";
        break missingId;
      }

      id = R.id.item_footer__label__position;
      AppCompatTextView itemFooterLabelPosition = rootView.findViewById(id);
      if (itemFooterLabelPosition == null) {
        missingId = "itemFooterLabelPosition";
        break missingId;
      }

      id = R.id.item_footer__label__title;
      AppCompatTextView itemFooterLabelTitle = rootView.findViewById(id);
      if (itemFooterLabelTitle == null) {
        missingId = "itemFooterLabelTitle";
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemNewsFooter1Binding((ConstraintLayout) rootView, itemFooterImg,
          itemFooterImgType, itemFooterLabelPosition, itemFooterLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
