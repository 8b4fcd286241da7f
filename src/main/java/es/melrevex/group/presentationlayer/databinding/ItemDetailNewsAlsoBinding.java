/*
 * Gives typed access to the item_detail_news_also layout: a ConstraintLayout root holding a
 * content label and a decoration view. Both inflate methods inflate the layout without attaching
 * it, attach it only when the flag is set, and then call bind. bind looks up the label first and
 * the decoration second, returning an instance only when both exist. Otherwise it throws naming
 * the first one that is missing.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsAlsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetailNewsAlsoLabelContent;

  @NonNull
  public final View itemDetailNewsAlsoViewDecoration;

  private ItemDetailNewsAlsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetailNewsAlsoLabelContent,
      @NonNull View itemDetailNewsAlsoViewDecoration) {
    this.rootView = rootView;
    this.itemDetailNewsAlsoLabelContent = itemDetailNewsAlsoLabelContent;
    this.itemDetailNewsAlsoViewDecoration = itemDetailNewsAlsoViewDecoration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsAlsoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and false, giving a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsAlsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_detail_news_also, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsAlsoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "itemDetailNewsAlsoLabelContent";
      TextView itemDetailNewsAlsoLabelContent = (TextView) rootView.findViewById(R.id.item_detail_news_also__label__content);
      if (itemDetailNewsAlsoLabelContent == null) {
        break missingId;
      }

      missingId = "itemDetailNewsAlsoViewDecoration";
      // No cast is applied here, so any view type with this id is accepted, and only its absence
      // stops the binding.
      View itemDetailNewsAlsoViewDecoration = rootView.findViewById(R.id.item_detail_news_also__view__decoration);
      if (itemDetailNewsAlsoViewDecoration == null) {
        break missingId;
      }

      // Reaching this point requires both lookups to succeed. The root must also be a
      // ConstraintLayout, or the cast throws a ClassCastException.
      return new ItemDetailNewsAlsoBinding((ConstraintLayout) rootView,
          itemDetailNewsAlsoLabelContent, itemDetailNewsAlsoViewDecoration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
