/*
 * Wraps the item_my_team_alerts layout so callers reach its alert count and team name text views
 * as typed fields. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves both IDs in order and throws a NullPointerException that names the first one absent.
 * bind can also be called on a view that is already inflated, and the finished object only holds
 * fixed references.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemMyTeamAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMyTeamAlertsLabelAlertCount;

  @NonNull
  public final TextView itemMyTeamAlertsLabelTeamName;

  private ItemMyTeamAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMyTeamAlertsLabelAlertCount,
      @NonNull TextView itemMyTeamAlertsLabelTeamName) {
    this.rootView = rootView;
    this.itemMyTeamAlertsLabelAlertCount = itemMyTeamAlertsLabelAlertCount;
    this.itemMyTeamAlertsLabelTeamName = itemMyTeamAlertsLabelTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTeamAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTeamAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with the parent's layout params;
    // attaching happens below, so the returned root is the item view and not the parent.
    View root = inflater.inflate(R.layout.item_my_team_alerts, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTeamAlertsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks to the single throw after the block, so the
    // return inside it runs only when every view was found.
    missingId: {
      id = R.id.item_my_team_alerts__label__alert_count;
      TextView itemMyTeamAlertsLabelAlertCount = rootView.findViewById(id);
      if (itemMyTeamAlertsLabelAlertCount == null) {
        missingId = "itemMyTeamAlertsLabelAlertCount";
        break missingId;
      }

      id = R.id.item_my_team_alerts__label__team_name;
      TextView itemMyTeamAlertsLabelTeamName = rootView.findViewById(id);
      if (itemMyTeamAlertsLabelTeamName == null) {
        missingId = "itemMyTeamAlertsLabelTeamName";
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException.
      return new ItemMyTeamAlertsBinding((ConstraintLayout) rootView,
          itemMyTeamAlertsLabelAlertCount, itemMyTeamAlertsLabelTeamName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
