/*
 * Gives typed access to the views of the item_artist layout, whose root is a LinearLayout holding
 * one image and one label. Both inflate methods end in bind, and callers may also call bind on a
 * view they already hold. bind looks up the children by id in a fixed order and builds an instance
 * only when every lookup succeeds. Otherwise it throws an exception naming the first field that
 * was not found.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArtistImgArtist;

  @NonNull
  public final TextView itemArtistLabelArtist;

  private ItemArtistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemArtistImgArtist, @NonNull TextView itemArtistLabelArtist) {
    this.rootView = rootView;
    this.itemArtistImgArtist = itemArtistImgArtist;
    this.itemArtistLabelArtist = itemArtistLabelArtist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no layout params come from a parent and the new root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps it detached. Attaching is left to the flag below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "itemArtistImgArtist";
      ImageView itemArtistImgArtist = (ImageView) rootView.findViewById(R.id.item_artist__img__artist);
      if (itemArtistImgArtist == null) {
        break missingId;
      }

      missingId = "itemArtistLabelArtist";
      TextView itemArtistLabelArtist = (TextView) rootView.findViewById(R.id.item_artist__label__artist);
      if (itemArtistLabelArtist == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view exception.
      return new ItemArtistBinding((LinearLayout) rootView, itemArtistImgArtist,
          itemArtistLabelArtist);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
