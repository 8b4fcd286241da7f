/*
 * Exposes the views of the fragment_live_container layout: the LinearLayout root plus a
 * FrameLayout and a LinearLayout found by id. inflate turns the layout resource into a view tree
 * and always finishes in bind. bind resolves both children in a fixed order and stops at the first
 * missing one.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentLiveContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLiveContainerInfo;

  @NonNull
  public final LinearLayout fragmentLiveContainerRoot;

  private FragmentLiveContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLiveContainerInfo,
      @NonNull LinearLayout fragmentLiveContainerRoot) {
    this.rootView = rootView;
    this.fragmentLiveContainerInfo = fragmentLiveContainerInfo;
    this.fragmentLiveContainerRoot = fragmentLiveContainerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate: with no parent, the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_container, parent, false);
    // addView runs after inflation, so the tree is attached once, by this call; attaching needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveContainerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "fragmentLiveContainerInfo";
      FrameLayout fragmentLiveContainerInfo = rootView.findViewById(R.id.fragment_live__container__info);
      if (fragmentLiveContainerInfo == null) {
        break missingId;
      }

      // Reached only when the info container was found. If this lookup fails, the message reads
      // "Missing required view with ID: fragmentLiveContainerRoot".
      missingId = "fragmentLiveContainerRoot";
      LinearLayout fragmentLiveContainerRoot = rootView.findViewById(R.id.fragment_live__container__root);
      if (fragmentLiveContainerRoot == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout.
      return new FragmentLiveContainerBinding((LinearLayout) rootView, fragmentLiveContainerInfo,
          fragmentLiveContainerRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
