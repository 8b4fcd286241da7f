/*
 * Binds the fragment_dialog_broadcasts layout and exposes a FrameLayout container and a background
 * view. Inflation always goes through bind, which checks both children under the root
 * ConstraintLayout before the private constructor stores them.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentDialogBroadcastsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, so a caller can place child views inside it directly.
   */
  @NonNull
  public final FrameLayout fragmentDialogBroadcastsContainerListBroadcast;

  @NonNull
  public final View fragmentDialogBroadcastsViewBg;

  private FragmentDialogBroadcastsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentDialogBroadcastsContainerListBroadcast,
      @NonNull View fragmentDialogBroadcastsViewBg) {
    this.rootView = rootView;
    this.fragmentDialogBroadcastsContainerListBroadcast = fragmentDialogBroadcastsContainerListBroadcast;
    this.fragmentDialogBroadcastsViewBg = fragmentDialogBroadcastsViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBroadcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only when attachToParent is true; a
   * null parent with that flag set throws at addView.
   */
  @NonNull
  public static FragmentDialogBroadcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_broadcasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the list container before the background view, so with both missing the error names
   * only fragmentDialogBroadcastsContainerListBroadcast. A root that is not a ConstraintLayout
   * fails the cast instead.
   */
  @NonNull
  public static FragmentDialogBroadcastsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_dialog_broadcasts__container__list_broadcast;
      FrameLayout fragmentDialogBroadcastsContainerListBroadcast = rootView.findViewById(id);
      if (fragmentDialogBroadcastsContainerListBroadcast == null) {
        missingId = "fragmentDialogBroadcastsContainerListBroadcast";
        break missingId;
      }

      id = R.id.fragment_dialog_broadcasts__view__bg;
      View fragmentDialogBroadcastsViewBg = rootView.findViewById(id);
      if (fragmentDialogBroadcastsViewBg == null) {
        missingId = "fragmentDialogBroadcastsViewBg";
        break missingId;
      }

      return new FragmentDialogBroadcastsBinding((ConstraintLayout) rootView,
          fragmentDialogBroadcastsContainerListBroadcast, fragmentDialogBroadcastsViewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
