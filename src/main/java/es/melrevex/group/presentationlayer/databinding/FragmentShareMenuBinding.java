/*
 * Binds the fragment_share_menu layout, whose root must be a LinearLayout, to an object exposing
 * its single RecyclerView, found by the id fragment_share_menu__rv. Instances come only from bind,
 * called either directly or through an inflate overload that builds the tree first.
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

public final class FragmentShareMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentShareMenuRv;

  private FragmentShareMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentShareMenuRv) {
    this.rootView = rootView;
    this.fragmentShareMenuRv = fragmentShareMenuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_share_menu__rv;
      missingId = "fragmentShareMenuRv";
      RecyclerView fragmentShareMenuRv = rootView.findViewById(id);
      if (fragmentShareMenuRv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException even though the RecyclerView was found.
      return new FragmentShareMenuBinding((LinearLayout) rootView, fragmentShareMenuRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
