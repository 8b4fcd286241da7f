/*
 * Wraps the fragment_highlights layout, giving typed access to its LinearLayout root and one
 * RecyclerView. Either inflate builds the tree and passes it to bind, or a caller hands bind a
 * tree it already has. bind looks up the child and throws a NullPointerException naming it when it
 * is absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentHighlightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentHighlightsRvContent;

  private FragmentHighlightsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentHighlightsRvContent) {
    this.rootView = rootView;
    this.fragmentHighlightsRvContent = fragmentHighlightsRvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build layout params for the root. Attaching
    // happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "fragmentHighlightsRvContent";
      RecyclerView fragmentHighlightsRvContent = rootView.findViewById(R.id.fragment_highlights__rv__content);
      if (fragmentHighlightsRvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentHighlightsBinding((LinearLayout) rootView, fragmentHighlightsRvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
