/*
 * Binds the item_menu_social layout's icon image and title label under a ConstraintLayout root.
 * Inflation goes through bind, which looks up both views and throws, naming the field, if either
 * is absent.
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

public final class ItemMenuSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMenuSocialImgIcon;

  @NonNull
  public final TextView itemMenuSocialLabelTitle;

  private ItemMenuSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMenuSocialImgIcon, @NonNull TextView itemMenuSocialLabelTitle) {
    this.rootView = rootView;
    this.itemMenuSocialImgIcon = itemMenuSocialImgIcon;
    this.itemMenuSocialLabelTitle = itemMenuSocialLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and carries no container layout params.
   */
  @NonNull
  public static ItemMenuSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so any attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSocialBinding bind(@NonNull View rootView) {
    // The icon is checked before the title; if both are absent, only itemMenuSocialImgIcon is
    // reported, because the first null breaks out before the second search.
    int id;
    String missingField;
    missingId: {
      id = R.id.item_menu_social__img__icon;
      missingField = "itemMenuSocialImgIcon";
      ImageView itemMenuSocialImgIcon = rootView.findViewById(id);
      if (itemMenuSocialImgIcon == null) {
        break missingId;
      }

      id = R.id.item_menu_social__label__title;
      missingField = "itemMenuSocialLabelTitle";
      TextView itemMenuSocialLabelTitle = rootView.findViewById(id);
      if (itemMenuSocialLabelTitle == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemMenuSocialBinding((ConstraintLayout) rootView, itemMenuSocialImgIcon,
          itemMenuSocialLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
