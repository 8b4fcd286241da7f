/*
 * Gives typed access to the item_detail_news_artists layout: a ConstraintLayout root holding a
 * LinearLayout container and a RecyclerView. The inflate methods inflate the layout detached, add
 * it to the parent only when asked, and pass the root to bind. bind looks up the container first
 * and the list second, both by id anywhere under the root. It returns an instance only when both
 * are found; the binding sets no adapter or layout manager on the list.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsArtistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentDetailContainerRelatedArtists;

  @NonNull
  public final RecyclerView fragmentDetailRvArtist;

  private ItemDetailNewsArtistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentDetailContainerRelatedArtists,
      @NonNull RecyclerView fragmentDetailRvArtist) {
    this.rootView = rootView;
    this.fragmentDetailContainerRelatedArtists = fragmentDetailContainerRelatedArtists;
    this.fragmentDetailRvArtist = fragmentDetailRvArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params because of false. The separate addView
    // attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_news_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsArtistsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "fragmentDetailContainerRelatedArtists";
      LinearLayout fragmentDetailContainerRelatedArtists = (LinearLayout) rootView.findViewById(R.id.fragment_detail__container__related_artists);
      if (fragmentDetailContainerRelatedArtists == null) {
        break missingId;
      }

      missingId = "fragmentDetailRvArtist";
      // The RecyclerView is only located here; callers must give it an adapter and layout manager
      // before it can show items.
      RecyclerView fragmentDetailRvArtist = (RecyclerView) rootView.findViewById(R.id.fragment_detail__rv__artist);
      if (fragmentDetailRvArtist == null) {
        break missingId;
      }

      // Both children must be found before this point. The root is then cast to ConstraintLayout,
      // and a different root type fails with a ClassCastException.
      return new ItemDetailNewsArtistsBinding((ConstraintLayout) rootView,
          fragmentDetailContainerRelatedArtists, fragmentDetailRvArtist);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
