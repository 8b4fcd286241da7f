/*
 * Gives typed access to the item_goals_sung layout: a ConstraintLayout root with one media-type
 * image and one goal label. inflate builds the tree and hands it to bind. bind can also be used
 * alone on an existing tree, and it checks both children before any instance exists.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemGoalsSungBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGoalsSungImgMediaType;

  @NonNull
  public final TextView itemGoalsSungLabelGoal;

  private ItemGoalsSungBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGoalsSungImgMediaType, @NonNull TextView itemGoalsSungLabelGoal) {
    this.rootView = rootView;
    this.itemGoalsSungImgMediaType = itemGoalsSungImgMediaType;
    this.itemGoalsSungLabelGoal = itemGoalsSungLabelGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalsSungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalsSungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goals_sung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalsSungBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the block is left.
    int id;
    String missingId;
    missingId: {
      // The image is checked before the label, so if both are absent the message names only
      // itemGoalsSungImgMediaType.
      id = R.id.item_goals_sung__img__media_type;
      ImageView itemGoalsSungImgMediaType = rootView.findViewById(id);
      if (itemGoalsSungImgMediaType == null) {
        missingId = "itemGoalsSungImgMediaType";
        break missingId;
      }

      id = R.id.item_goals_sung__label__goal;
      TextView itemGoalsSungLabelGoal = rootView.findViewById(id);
      if (itemGoalsSungLabelGoal == null) {
        missingId = "itemGoalsSungLabelGoal";
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // both children were found.
      return new ItemGoalsSungBinding((ConstraintLayout) rootView, itemGoalsSungImgMediaType,
          itemGoalsSungLabelGoal);
    }
    // Holds the field name of the first missing view, for example "Missing required view with ID:
    // itemGoalsSungLabelGoal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
