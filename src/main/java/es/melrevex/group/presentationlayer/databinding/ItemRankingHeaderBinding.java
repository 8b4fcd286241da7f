/*
 * Wraps the item_ranking_header layout, which exposes no child views, so the binding only holds
 * and returns its LinearLayout top view. inflate creates the view and optionally adds it to a
 * parent. bind checks for null and casts.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemRankingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRankingHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static ItemRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the returned view is the layout's top view, not the parent.
    View root = inflater.inflate(R.layout.item_ranking_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingHeaderBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds, so without this check a null root would be stored.
    // This check reports it at once under the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRankingHeaderBinding((LinearLayout) rootView);
  }
}
