/*
 * Binds the item_news_categories layout, a ConstraintLayout root with one image and one title. The
 * inflate overloads create the tree and delegate to bind, which can also wrap an already inflated
 * view. bind looks up the image first and then the title. A missing view ends it with a
 * NullPointerException naming that field.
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

public final class ItemNewsCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemHomeImg;

  @NonNull
  public final AppCompatTextView itemHomeLabelTitle;

  private ItemNewsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemHomeImg, @NonNull AppCompatTextView itemHomeLabelTitle) {
    this.rootView = rootView;
    this.itemHomeImg = itemHomeImg;
    this.itemHomeLabelTitle = itemHomeLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step, so the
    // returned root is the item itself.
    View root = inflater.inflate(R.layout.item_news_categories, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCategoriesBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup sets missingId and breaks to the single throw; if the image is missing, the
    // title is never looked up.
    missingId: {
      id = R.id.item_home__img;
      ImageView itemHomeImg = rootView.findViewById(id);
      if (itemHomeImg == null) {
        missingId = "itemHomeImg";
        break missingId;
      }

      id = R.id.item_home__label__title;
      AppCompatTextView itemHomeLabelTitle = rootView.findViewById(id);
      if (itemHomeLabelTitle == null) {
        missingId = "itemHomeLabelTitle";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ItemNewsCategoriesBinding((ConstraintLayout) rootView, itemHomeImg,
          itemHomeLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
