/*
 * Gives typed access to the item_teams_alerts layout, a LinearLayout root with a single team-name
 * label. inflate builds the view tree from the resource and hands the root to bind. bind looks the
 * label up and returns the binding, or throws a NullPointerException naming
 * itemTeamsAlertsLabelTeamName when the label is absent.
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

public final class ItemTeamsAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTeamsAlertsLabelTeamName;

  private ItemTeamsAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTeamsAlertsLabelTeamName) {
    this.rootView = rootView;
    this.itemTeamsAlertsLabelTeamName = itemTeamsAlertsLabelTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps the return value as the inflated
    // root, while passing parent still gives it matching layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teams_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsAlertsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "itemTeamsAlertsLabelTeamName";
      TextView itemTeamsAlertsLabelTeamName = rootView.findViewById(R.id.item_teams_alerts__label__team_name);
      if (itemTeamsAlertsLabelTeamName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemTeamsAlertsBinding((LinearLayout) rootView, itemTeamsAlertsLabelTeamName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
