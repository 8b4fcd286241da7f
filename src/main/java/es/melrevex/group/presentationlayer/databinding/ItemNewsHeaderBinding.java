/*
 * Binds the item_news_header layout, a LinearLayout root holding one title text view. The inflate
 * overloads build the tree and call bind. Because only one view is needed, bind checks it directly
 * and throws a NullPointerException naming it if absent.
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

public final class ItemNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNewsHeaderLabelTitle;

  private ItemNewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNewsHeaderLabelTitle) {
    this.rootView = rootView;
    this.itemNewsHeaderLabelTitle = itemNewsHeaderLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind receives the
    // header root.
    View root = inflater.inflate(R.layout.item_news_header, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.item_news_header__label__title;
    TextView itemNewsHeaderLabelTitle = rootView.findViewById(id);
    if (itemNewsHeaderLabelTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "itemNewsHeaderLabelTitle"));
    }

    // The cast expects the root to be a LinearLayout; another root type throws ClassCastException.
    return new ItemNewsHeaderBinding((LinearLayout) rootView, itemNewsHeaderLabelTitle);
  }
}
