/*
 * Wraps the item_playlist layout so callers reach its CardView root and six child views through
 * final fields instead of repeated lookups. Both inflate overloads end in bind. bind finds every
 * child by ID and only then builds the instance through the private constructor, so a returned
 * binding never holds a null field. A missing child stops bind with a NullPointerException that
 * names it. A root or child of the wrong view type fails with a ClassCastException.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemPlaylistImgShare;

  @NonNull
  public final AppCompatImageView itemPlaylistImgType;

  @NonNull
  public final AppCompatTextView itemPlaylistLabelDuration;

  @NonNull
  public final AppCompatTextView itemPlaylistLabelSubtitle;

  /**
   * Declared as a plain TextView, unlike the other labels, so the view under this ID only needs to
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView itemPlaylistLabelTime;

  @NonNull
  public final AppCompatTextView itemPlaylistLabelTitle;

  private ItemPlaylistBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemPlaylistImgShare,
      @NonNull AppCompatImageView itemPlaylistImgType,
      @NonNull AppCompatTextView itemPlaylistLabelDuration,
      @NonNull AppCompatTextView itemPlaylistLabelSubtitle, @NonNull TextView itemPlaylistLabelTime,
      @NonNull AppCompatTextView itemPlaylistLabelTitle) {
    this.rootView = rootView;
    this.itemPlaylistImgShare = itemPlaylistImgShare;
    this.itemPlaylistImgType = itemPlaylistImgType;
    this.itemPlaylistLabelDuration = itemPlaylistLabelDuration;
    this.itemPlaylistLabelSubtitle = itemPlaylistLabelSubtitle;
    this.itemPlaylistLabelTime = itemPlaylistLabelTime;
    this.itemPlaylistLabelTitle = itemPlaylistLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent says. The parent here only supplies
    // layout params, and the call returns the inflated root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    String name;
    missingId: {
      id = R.id.item_playlist__img__share;
      name = "itemPlaylistImgShare";
      // findViewById searches rootView and its descendants and returns null when no view has this
      // ID. The assignment throws ClassCastException if the found view is not an
      // AppCompatImageView.
      AppCompatImageView itemPlaylistImgShare = rootView.findViewById(id);
      if (itemPlaylistImgShare == null) {
        break missingId;
      }

      id = R.id.item_playlist__img__type;
      name = "itemPlaylistImgType";
      AppCompatImageView itemPlaylistImgType = rootView.findViewById(id);
      if (itemPlaylistImgType == null) {
        break missingId;
      }

      id = R.id.item_playlist__label__duration;
      name = "itemPlaylistLabelDuration";
      AppCompatTextView itemPlaylistLabelDuration = rootView.findViewById(id);
      if (itemPlaylistLabelDuration == null) {
        break missingId;
      }

      id = R.id.item_playlist__label__subtitle;
      name = "itemPlaylistLabelSubtitle";
      AppCompatTextView itemPlaylistLabelSubtitle = rootView.findViewById(id);
      if (itemPlaylistLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.item_playlist__label__time;
      name = "itemPlaylistLabelTime";
      TextView itemPlaylistLabelTime = rootView.findViewById(id);
      if (itemPlaylistLabelTime == null) {
        break missingId;
      }

      id = R.id.item_playlist__label__title;
      name = "itemPlaylistLabelTitle";
      AppCompatTextView itemPlaylistLabelTitle = rootView.findViewById(id);
      if (itemPlaylistLabelTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemPlaylistBinding((CardView) rootView, itemPlaylistImgShare, itemPlaylistImgType,
          itemPlaylistLabelDuration, itemPlaylistLabelSubtitle, itemPlaylistLabelTime,
          itemPlaylistLabelTitle);
    }
    // Reached only through a break, so name holds the last lookup tried. For example, if the
    // duration label is missing, the message ends in itemPlaylistLabelDuration, even when later
    // labels are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
