/*
 * Binds the item_detail_news_protagonists layout, a ConstraintLayout that holds a title TextView
 * and a RecyclerView. The inflate overloads create the layout and pass its root to bind. bind
 * finds both children in order, returns a binding that keeps them in final fields, and throws if
 * either is absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsProtagonistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetailNewsProtagonistsLabelTitle;

  @NonNull
  public final RecyclerView itemDetailNewsProtagonistsRecyclerContent;

  private ItemDetailNewsProtagonistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetailNewsProtagonistsLabelTitle,
      @NonNull RecyclerView itemDetailNewsProtagonistsRecyclerContent) {
    this.rootView = rootView;
    this.itemDetailNewsProtagonistsLabelTitle = itemDetailNewsProtagonistsLabelTitle;
    this.itemDetailNewsProtagonistsRecyclerContent = itemDetailNewsProtagonistsRecyclerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsProtagonistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so no parent supplies
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsProtagonistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is attached by the addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_news_protagonists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsProtagonistsBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // Each failed lookup breaks to the throw after this block, while a full pass returns from
    // inside it.
    missingView: {
      // The title is looked up first, so when both views are missing the error names the title.
      missingId = "itemDetailNewsProtagonistsLabelTitle";
      TextView itemDetailNewsProtagonistsLabelTitle = rootView.findViewById(R.id.item_detail_news_protagonists__label__title);
      if (itemDetailNewsProtagonistsLabelTitle == null) {
        break missingView;
      }

      missingId = "itemDetailNewsProtagonistsRecyclerContent";
      RecyclerView itemDetailNewsProtagonistsRecyclerContent = rootView.findViewById(R.id.item_detail_news_protagonists__recycler__content);
      if (itemDetailNewsProtagonistsRecyclerContent == null) {
        break missingView;
      }

      // Casting the root requires that bind was given a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemDetailNewsProtagonistsBinding((ConstraintLayout) rootView,
          itemDetailNewsProtagonistsLabelTitle, itemDetailNewsProtagonistsRecyclerContent);
    }
    // For example, a missing recycler gives "Missing required view with ID:
    // itemDetailNewsProtagonistsRecyclerContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
