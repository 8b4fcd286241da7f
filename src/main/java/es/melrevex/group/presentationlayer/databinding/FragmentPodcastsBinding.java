/*
 * Inflates the podcasts layout and binds its ConstraintLayout root, an inner content layout, a
 * loading progress bar and a RecyclerView of blocks. Both inflate overloads pass the inflated root
 * to bind. bind checks the three child views in order and throws a NullPointerException naming the
 * first absent one, so a constructed binding always has all fields set.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentPodcastsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, its name matches its resource id, R.id.content, so a failed lookup
   * reports the bare name "content".
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar fragmentPodcastsPbLoading;

  @NonNull
  public final RecyclerView fragmentPodcastsRvBlocks;

  private FragmentPodcastsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ProgressBar fragmentPodcastsPbLoading,
      @NonNull RecyclerView fragmentPodcastsRvBlocks) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentPodcastsPbLoading = fragmentPodcastsPbLoading;
    this.fragmentPodcastsRvBlocks = fragmentPodcastsRvBlocks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Facilita a obtenção da view do layout
   */
  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Facilita a obtenção da view do layout e a anexação ao parent
   */
  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own top view. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_podcasts, parent, false);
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
  public static FragmentPodcastsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the view being looked up when a break occurs. For
    // example, if the blocks list is absent, the first two checks pass and the error reads
    // "Missing required view with ID: fragmentPodcastsRvBlocks".
    missingId: {
      missingId = "content";
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "fragmentPodcastsPbLoading";
      ProgressBar fragmentPodcastsPbLoading = rootView.findViewById(R.id.fragment_podcasts__pb__loading);
      if (fragmentPodcastsPbLoading == null) {
        break missingId;
      }

      missingId = "fragmentPodcastsRvBlocks";
      RecyclerView fragmentPodcastsRvBlocks = rootView.findViewById(R.id.fragment_podcasts__rv__blocks);
      if (fragmentPodcastsRvBlocks == null) {
        break missingId;
      }

      return new FragmentPodcastsBinding((ConstraintLayout) rootView, content,
          fragmentPodcastsPbLoading, fragmentPodcastsRvBlocks);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
