/*
 * Binds the item_selected_team_alerts layout, a ConstraintLayout holding a TextView label and an
 * android.widget.Switch. The inflate methods create the tree and hand its top view to bind. bind
 * finds the label first and then the switch, and throws on whichever is missing first. Callers set
 * the text and read or toggle the switch through the two final fields, and place the row with
 * getRoot.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Both view fields and the root are final and assigned once in the private constructor.
 */
public final class ItemSelectedTeamAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSelectedTeamAlertsLabelAlert;

  @NonNull
  public final Switch itemSelectedTeamAlertsSwitchAlert;

  /**
   * Private so that instances only exist after bind has found both views.
   */
  private ItemSelectedTeamAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSelectedTeamAlertsLabelAlert,
      @NonNull Switch itemSelectedTeamAlertsSwitchAlert) {
    this.rootView = rootView;
    this.itemSelectedTeamAlertsLabelAlert = itemSelectedTeamAlertsLabelAlert;
    this.itemSelectedTeamAlertsSwitchAlert = itemSelectedTeamAlertsSwitchAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTeamAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemSelectedTeamAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's top view. The parent is only used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_selected_team_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast when constructing the binding throws
   * ClassCastException.
   */
  @NonNull
  public static ItemSelectedTeamAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so the first missing view is reported.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_selected_team_alerts__label__alert;
      missingName = "itemSelectedTeamAlertsLabelAlert";
      TextView itemSelectedTeamAlertsLabelAlert = rootView.findViewById(id);
      if (itemSelectedTeamAlertsLabelAlert == null) {
        break missingId;
      }

      id = R.id.item_selected_team_alerts__switch__alert;
      missingName = "itemSelectedTeamAlertsSwitchAlert";
      // A view with this id that is not a Switch throws ClassCastException here rather than being
      // reported as missing.
      Switch itemSelectedTeamAlertsSwitchAlert = rootView.findViewById(id);
      if (itemSelectedTeamAlertsSwitchAlert == null) {
        break missingId;
      }

      return new ItemSelectedTeamAlertsBinding((ConstraintLayout) rootView,
          itemSelectedTeamAlertsLabelAlert, itemSelectedTeamAlertsSwitchAlert);
    }
    // Only reached through a break. If the label is present but the switch is not, the message
    // ends with "itemSelectedTeamAlertsSwitchAlert".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
