/*
 * Gives callers typed access to the item_goals_playlist layout: a CardView root and five children,
 * three images and two text labels. Callers either inflate the layout, which builds the view tree
 * and passes it straight to bind, or call bind on a tree that already exists, such as a reused
 * list item view. bind looks up every child before the private constructor runs, so no field of an
 * instance is ever null. A layout that lacks any of these views fails at bind time, not later when
 * a field is used.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemGoalsPlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemGoalsPlaylistImgGoal;

  @NonNull
  public final ImageView itemGoalsPlaylistImgMediaType;

  @NonNull
  public final ImageView itemGoalsPlaylistImgMore;

  @NonNull
  public final TextView itemGoalsPlaylistLabelDuration;

  @NonNull
  public final TextView itemGoalsPlaylistLabelTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private ItemGoalsPlaylistBinding(@NonNull CardView rootView,
      @NonNull ImageView itemGoalsPlaylistImgGoal, @NonNull ImageView itemGoalsPlaylistImgMediaType,
      @NonNull ImageView itemGoalsPlaylistImgMore,
      @NonNull TextView itemGoalsPlaylistLabelDuration,
      @NonNull TextView itemGoalsPlaylistLabelTitle) {
    this.rootView = rootView;
    this.itemGoalsPlaylistImgGoal = itemGoalsPlaylistImgGoal;
    this.itemGoalsPlaylistImgMediaType = itemGoalsPlaylistImgMediaType;
    this.itemGoalsPlaylistImgMore = itemGoalsPlaylistImgMore;
    this.itemGoalsPlaylistLabelDuration = itemGoalsPlaylistLabelDuration;
    this.itemGoalsPlaylistLabelTitle = itemGoalsPlaylistLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root are not turned into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static ItemGoalsPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalsPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so that parent only supplies layout params. If the
    // inflater attached the view, it would return the parent, and bind would then search the wrong
    // root. Attaching happens in the addView below instead.
    View root = inflater.inflate(R.layout.item_goals_playlist, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalsPlaylistBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the block is left.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      id = R.id.item_goals_playlist__img__goal;
      ImageView itemGoalsPlaylistImgGoal = rootView.findViewById(id);
      if (itemGoalsPlaylistImgGoal == null) {
        missingId = "itemGoalsPlaylistImgGoal";
        break missingId;
      }

      id = R.id.item_goals_playlist__img__media_type;
      ImageView itemGoalsPlaylistImgMediaType = rootView.findViewById(id);
      if (itemGoalsPlaylistImgMediaType == null) {
        missingId = "itemGoalsPlaylistImgMediaType";
        break missingId;
      }

      id = R.id.item_goals_playlist__img__more;
      ImageView itemGoalsPlaylistImgMore = rootView.findViewById(id);
      if (itemGoalsPlaylistImgMore == null) {
        missingId = "itemGoalsPlaylistImgMore";
        break missingId;
      }

      id = R.id.item_goals_playlist__label__duration;
      TextView itemGoalsPlaylistLabelDuration = rootView.findViewById(id);
      if (itemGoalsPlaylistLabelDuration == null) {
        missingId = "itemGoalsPlaylistLabelDuration";
        break missingId;
      }

      id = R.id.item_goals_playlist__label__title;
      TextView itemGoalsPlaylistLabelTitle = rootView.findViewById(id);
      if (itemGoalsPlaylistLabelTitle == null) {
        missingId = "itemGoalsPlaylistLabelTitle";
        break missingId;
      }

      // The cast requires the bound root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemGoalsPlaylistBinding((CardView) rootView, itemGoalsPlaylistImgGoal,
          itemGoalsPlaylistImgMediaType, itemGoalsPlaylistImgMore, itemGoalsPlaylistLabelDuration,
          itemGoalsPlaylistLabelTitle);
    }
    // Reached only through a break. For example, if the third lookup fails, the message is
    // "Missing required view with ID: itemGoalsPlaylistImgMore", which holds the field name, not
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
