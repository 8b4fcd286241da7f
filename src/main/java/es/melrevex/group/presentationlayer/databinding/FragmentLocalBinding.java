/*
 * Wraps the fragment_local layout, whose FrameLayout root holds one FrameLayout child looked up by
 * id. inflate produces the tree and bind checks the child. When the child is absent, bind throws a
 * NullPointerException that names the field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLocalContainerTabs;

  private FragmentLocalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLocalContainerTabs) {
    this.rootView = rootView;
    this.fragmentLocalContainerTabs = fragmentLocalContainerTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create layout params. addView below does the
    // attaching, so a true attachToParent needs a parent.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "fragmentLocalContainerTabs";
      FrameLayout fragmentLocalContainerTabs = rootView.findViewById(R.id.fragment_local__container__tabs);
      if (fragmentLocalContainerTabs == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentLocalBinding((FrameLayout) rootView, fragmentLocalContainerTabs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
