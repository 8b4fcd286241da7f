/*
 * Inflates the playlist layout and binds its root frame, an empty-state linear layout, a progress
 * bar and a RecyclerView. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then delegate to bind. bind looks up the three child views in order, fails
 * with a NullPointerException naming the first absent one, and otherwise builds the only kind of
 * instance the private constructor allows.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * The `FragmentPlaylistBinding` class is a view binding class for the `fragment_playlist.xml` layout resource.
 */
public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * Holds the top view that bind received, cast to FrameLayout. A root of another type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentPlaylistEmptyLl;

  @NonNull
  public final ProgressBar fragmentPlaylistPb;

  @NonNull
  public final RecyclerView fragmentPlaylistRv;

  private FragmentPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentPlaylistEmptyLl, @NonNull ProgressBar fragmentPlaylistPb,
      @NonNull RecyclerView fragmentPlaylistRv) {
    this.rootView = rootView;
    this.fragmentPlaylistEmptyLl = fragmentPlaylistEmptyLl;
    this.fragmentPlaylistPb = fragmentPlaylistPb;
    this.fragmentPlaylistRv = fragmentPlaylistRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Facilita a obtenção da view do layout
   */
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Facilita a obtenção da view do layout e a anexação ao parent
   */
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here. The manual addView below runs only
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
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
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    String missingId;
    // Every lookup writes its field name to missingId before searching the tree, so a break
    // carries the first absent view's name to the throw. For example, if the progress bar is
    // absent, the lookup stops at the second step and the RecyclerView is never searched.
    missingId: {
      missingId = "fragmentPlaylistEmptyLl";
      LinearLayout fragmentPlaylistEmptyLl = rootView.findViewById(R.id.fragment_playlist__empty__ll);
      if (fragmentPlaylistEmptyLl == null) {
        break missingId;
      }

      missingId = "fragmentPlaylistPb";
      ProgressBar fragmentPlaylistPb = rootView.findViewById(R.id.fragment_playlist__pb);
      if (fragmentPlaylistPb == null) {
        break missingId;
      }

      missingId = "fragmentPlaylistRv";
      RecyclerView fragmentPlaylistRv = rootView.findViewById(R.id.fragment_playlist__rv);
      if (fragmentPlaylistRv == null) {
        break missingId;
      }

      return new FragmentPlaylistBinding((FrameLayout) rootView, fragmentPlaylistEmptyLl,
          fragmentPlaylistPb, fragmentPlaylistRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
