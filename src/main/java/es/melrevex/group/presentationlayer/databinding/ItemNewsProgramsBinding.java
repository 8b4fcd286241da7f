/*
 * Binds the item_news_programs layout, a LinearLayout root with a title text view and a
 * RecyclerView for its content. Either inflate overload inflates the layout and hands the root to
 * bind, which also accepts a view inflated elsewhere. bind looks up the title before the list. It
 * throws a NullPointerException naming the first field it cannot find, so a returned object always
 * holds both views.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemNewsProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNewsProgramsLabelTitle;

  @NonNull
  public final RecyclerView itemNewsProgramsRvContent;

  private ItemNewsProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNewsProgramsLabelTitle,
      @NonNull RecyclerView itemNewsProgramsRvContent) {
    this.rootView = rootView;
    this.itemNewsProgramsLabelTitle = itemNewsProgramsLabelTitle;
    this.itemNewsProgramsRvContent = itemNewsProgramsRvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the next step so the
    // item root is what gets bound.
    View root = inflater.inflate(R.layout.item_news_programs, parent, false);
    // With attachToParent true the parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsProgramsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup records its field name and breaks to the throw below; the return is reached
    // only after both views are found.
    missingId: {
      id = R.id.item_news_programs__label__title;
      TextView itemNewsProgramsLabelTitle = rootView.findViewById(id);
      if (itemNewsProgramsLabelTitle == null) {
        missingId = "itemNewsProgramsLabelTitle";
        break missingId;
      }

      id = R.id.item_news_programs__rv__content;
      RecyclerView itemNewsProgramsRvContent = rootView.findViewById(id);
      if (itemNewsProgramsRvContent == null) {
        missingId = "itemNewsProgramsRvContent";
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException for any other
      // root type.
      return new ItemNewsProgramsBinding((LinearLayout) rootView, itemNewsProgramsLabelTitle,
          itemNewsProgramsRvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
