/*
 * Binds the item_ranking layout to a typed holder for one standings row: a LinearLayout, a marker
 * view and seven TextViews for position, team name and the figures beside them. inflate builds the
 * tree and passes its top view to bind. bind looks up all nine children in a fixed order and
 * throws on the first one that is not found. Callers then reach the views through the final fields
 * and getRoot.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Instances come only from bind or inflate, and each field is final, so a binding always points at
 * the same views.
 */
public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRanking;

  /**
   * Typed as plain View, so any view class with this id is accepted, unlike the TextView fields
   * below.
   */
  @NonNull
  public final View itemRankingLabelMark;

  @NonNull
  public final TextView itemRankingLabelPe;

  @NonNull
  public final TextView itemRankingLabelPg;

  @NonNull
  public final TextView itemRankingLabelPj;

  @NonNull
  public final TextView itemRankingLabelPosition;

  @NonNull
  public final TextView itemRankingLabelPp;

  @NonNull
  public final TextView itemRankingLabelPts;

  @NonNull
  public final TextView itemRankingLabelTeamName;

  /**
   * Private so that every instance has been checked by bind; the parameter order matches the field
   * order.
   */
  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRanking,
      @NonNull View itemRankingLabelMark, @NonNull TextView itemRankingLabelPe,
      @NonNull TextView itemRankingLabelPg, @NonNull TextView itemRankingLabelPj,
      @NonNull TextView itemRankingLabelPosition, @NonNull TextView itemRankingLabelPp,
      @NonNull TextView itemRankingLabelPts, @NonNull TextView itemRankingLabelTeamName) {
    this.rootView = rootView;
    this.itemRanking = itemRanking;
    this.itemRankingLabelMark = itemRankingLabelMark;
    this.itemRankingLabelPe = itemRankingLabelPe;
    this.itemRankingLabelPg = itemRankingLabelPg;
    this.itemRankingLabelPj = itemRankingLabelPj;
    this.itemRankingLabelPosition = itemRankingLabelPosition;
    this.itemRankingLabelPp = itemRankingLabelPp;
    this.itemRankingLabelPts = itemRankingLabelPts;
    this.itemRankingLabelTeamName = itemRankingLabelTeamName;
  }

  /**
   * Returns the LinearLayout top view that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not turned into parent-specific
   * layout params.
   */
  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the layout's own top view. With true it would return
    // the parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a LinearLayout. All lookups search rootView
   * and its descendants.
   */
  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so the first missing view is reported.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_ranking;
      missingName = "itemRanking";
      LinearLayout itemRanking = rootView.findViewById(id);
      if (itemRanking == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__mark;
      missingName = "itemRankingLabelMark";
      // Because the target type is View, this lookup can only fail by returning null, never by a
      // class mismatch.
      View itemRankingLabelMark = rootView.findViewById(id);
      if (itemRankingLabelMark == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__pe;
      missingName = "itemRankingLabelPe";
      // Any view with this id that is not a TextView throws ClassCastException here instead of
      // reaching the missing-view message.
      TextView itemRankingLabelPe = rootView.findViewById(id);
      if (itemRankingLabelPe == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__pg;
      missingName = "itemRankingLabelPg";
      TextView itemRankingLabelPg = rootView.findViewById(id);
      if (itemRankingLabelPg == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__pj;
      missingName = "itemRankingLabelPj";
      TextView itemRankingLabelPj = rootView.findViewById(id);
      if (itemRankingLabelPj == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__position;
      missingName = "itemRankingLabelPosition";
      TextView itemRankingLabelPosition = rootView.findViewById(id);
      if (itemRankingLabelPosition == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__pp;
      missingName = "itemRankingLabelPp";
      TextView itemRankingLabelPp = rootView.findViewById(id);
      if (itemRankingLabelPp == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__pts;
      missingName = "itemRankingLabelPts";
      TextView itemRankingLabelPts = rootView.findViewById(id);
      if (itemRankingLabelPts == null) {
        break missingId;
      }

      id = R.id.item_ranking__label__team_name;
      missingName = "itemRankingLabelTeamName";
      TextView itemRankingLabelTeamName = rootView.findViewById(id);
      if (itemRankingLabelTeamName == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned a view.
      return new ItemRankingBinding((LinearLayout) rootView, itemRanking, itemRankingLabelMark,
          itemRankingLabelPe, itemRankingLabelPg, itemRankingLabelPj, itemRankingLabelPosition,
          itemRankingLabelPp, itemRankingLabelPts, itemRankingLabelTeamName);
    }
    // The message names the field, for example "Missing required view with ID:
    // itemRankingLabelPts" when the points label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
