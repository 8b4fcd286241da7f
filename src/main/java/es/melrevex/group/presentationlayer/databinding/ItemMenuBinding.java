/*
 * Binds the item_menu layout: an icon, a more image, a title label, a divider typed only as View,
 * and a ConstraintLayout found by a mini_player ID, all under a ConstraintLayout root. Both
 * inflate overloads and direct callers reach bind, which resolves the five children in a fixed
 * order and throws on the first one it cannot find. The constructor is private, so bind is the
 * only place a binding can be created, and it creates one only after every lookup has succeeded.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemMenuImgIcon;

  @NonNull
  public final ImageView itemMenuImgMore;

  @NonNull
  public final AppCompatTextView itemMenuLabelTitle;

  /**
   * Kept as a plain View, so any view type in the layout satisfies this field, and callers can use
   * only View methods on it without casting.
   */
  @NonNull
  public final View itemMenuViewDividerMore;

  /**
   * Its ID uses a mini_player prefix instead of the item_menu prefix of the others, yet bind
   * treats it as just as required.
   */
  @NonNull
  public final ConstraintLayout miniPlayerContainerRoot;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemMenuImgIcon, @NonNull ImageView itemMenuImgMore,
      @NonNull AppCompatTextView itemMenuLabelTitle, @NonNull View itemMenuViewDividerMore,
      @NonNull ConstraintLayout miniPlayerContainerRoot) {
    this.rootView = rootView;
    this.itemMenuImgIcon = itemMenuImgIcon;
    this.itemMenuImgMore = itemMenuImgMore;
    this.itemMenuLabelTitle = itemMenuLabelTitle;
    this.itemMenuViewDividerMore = itemMenuViewDividerMore;
    this.miniPlayerContainerRoot = miniPlayerContainerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches parent.addView and fails, so a container must
   * be passed whenever attaching is requested.
   */
  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // missingField is set before each search and a null result breaks to the throw, so the message
    // names the first view that is absent. If the divider is missing, the icon, more image and
    // title are found and the message ends in itemMenuViewDividerMore.
    int id;
    String missingField;
    missingId: {
      id = R.id.item_menu__img__icon;
      missingField = "itemMenuImgIcon";
      AppCompatImageView itemMenuImgIcon = rootView.findViewById(id);
      if (itemMenuImgIcon == null) {
        break missingId;
      }

      id = R.id.item_menu__img__more;
      missingField = "itemMenuImgMore";
      ImageView itemMenuImgMore = rootView.findViewById(id);
      if (itemMenuImgMore == null) {
        break missingId;
      }

      id = R.id.item_menu__label__title;
      missingField = "itemMenuLabelTitle";
      AppCompatTextView itemMenuLabelTitle = rootView.findViewById(id);
      if (itemMenuLabelTitle == null) {
        break missingId;
      }

      id = R.id.item_menu__view__divider_more;
      missingField = "itemMenuViewDividerMore";
      View itemMenuViewDividerMore = rootView.findViewById(id);
      if (itemMenuViewDividerMore == null) {
        break missingId;
      }

      id = R.id.mini_player__container__root;
      missingField = "miniPlayerContainerRoot";
      ConstraintLayout miniPlayerContainerRoot = rootView.findViewById(id);
      if (miniPlayerContainerRoot == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, separate from
      // the nested ConstraintLayout found by ID above.
      return new ItemMenuBinding((ConstraintLayout) rootView, itemMenuImgIcon, itemMenuImgMore,
          itemMenuLabelTitle, itemMenuViewDividerMore, miniPlayerContainerRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
