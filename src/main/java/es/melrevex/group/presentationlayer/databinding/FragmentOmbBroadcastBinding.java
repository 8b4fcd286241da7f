/*
 * Inflates the broadcast screen layout and keeps typed references to its root, a container frame
 * and a label. Both inflate overloads end in bind, the only caller of the private constructor, so
 * an instance exists only when every required view was found. Code that already holds an inflated
 * tree calls bind directly, and that tree's root must be a LinearLayout.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * The `FragmentOmbBroadcastBinding` class is a view binding class for the `fragment_omb_broadcast.xml` layout resource.
 */
public final class FragmentOmbBroadcastBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it, so a root of any other type fails there
   * with ClassCastException before an instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentOmbBroadcastContainerListBroadcast;

  @NonNull
  public final TextView fragmentOmbBroadcastLabelBroadcasts;

  private FragmentOmbBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentOmbBroadcastContainerListBroadcast,
      @NonNull TextView fragmentOmbBroadcastLabelBroadcasts) {
    this.rootView = rootView;
    this.fragmentOmbBroadcastContainerListBroadcast = fragmentOmbBroadcastContainerListBroadcast;
    this.fragmentOmbBroadcastLabelBroadcasts = fragmentOmbBroadcastLabelBroadcasts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Facilita a obtenção da view do layout
   */
  @NonNull
  public static FragmentOmbBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Facilita a obtenção da view do layout e a anexação ao parent
   */
  @NonNull
  public static FragmentOmbBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent only supply layout parameters, so bind always
    // receives the layout's own root and not the parent. When attachToParent is true, parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_omb_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Liga a view do framework à um layout específico que inflamos manualmente.
   */
  @SuppressLint("NonConstantResourceId")
  @NonNull
  public static FragmentOmbBroadcastBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores its field name in missingId before the lookup, and a null result breaks to
    // the throw. For example, if the container is found but the label is not, the message reads
    // "Missing required view with ID: fragmentOmbBroadcastLabelBroadcasts".
    missingId: {
      missingId = "fragmentOmbBroadcastContainerListBroadcast";
      FrameLayout fragmentOmbBroadcastContainerListBroadcast = rootView.findViewById(R.id.fragment_omb_broadcast__container__list_broadcast);
      if (fragmentOmbBroadcastContainerListBroadcast == null) {
        break missingId;
      }

      missingId = "fragmentOmbBroadcastLabelBroadcasts";
      TextView fragmentOmbBroadcastLabelBroadcasts = rootView.findViewById(R.id.fragment_omb_broadcast__label__broadcasts);
      if (fragmentOmbBroadcastLabelBroadcasts == null) {
        break missingId;
      }

      return new FragmentOmbBroadcastBinding((LinearLayout) rootView,
          fragmentOmbBroadcastContainerListBroadcast, fragmentOmbBroadcastLabelBroadcasts);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
