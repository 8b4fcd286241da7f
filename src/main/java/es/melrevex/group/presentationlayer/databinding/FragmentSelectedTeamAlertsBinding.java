/*
 * Gives typed access to the fragment_selected_team_alerts layout's loading container and its
 * RecyclerView. Either inflate overload creates the view tree and passes its ConstraintLayout root
 * to bind, which finds both children by ID. bind returns a binding only when both exist and
 * otherwise throws a NullPointerException naming the missing one.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Implements ViewBinding so the root can be reached through getRoot.
 */
public final class FragmentSelectedTeamAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentSelectedTeamAlertsContainerLoading;

  @NonNull
  public final RecyclerView fragmentSelectedTeamAlertsRvAlerts;

  /**
   * Private, so every instance comes from bind with both views already verified non-null.
   */
  private FragmentSelectedTeamAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentSelectedTeamAlertsContainerLoading,
      @NonNull RecyclerView fragmentSelectedTeamAlertsRvAlerts) {
    this.rootView = rootView;
    this.fragmentSelectedTeamAlertsContainerLoading = fragmentSelectedTeamAlertsContainerLoading;
    this.fragmentSelectedTeamAlertsRvAlerts = fragmentSelectedTeamAlertsRvAlerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedTeamAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedTeamAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done below, and with a true flag the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_selected_team_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedTeamAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingName;
    // The first missing view breaks out of this block; if the loading container is absent, the
    // RecyclerView lookup never runs and the message names the container.
    missingId: {
      id = R.id.fragment_selected_team_alerts__container__loading;
      missingName = "fragmentSelectedTeamAlertsContainerLoading";
      FrameLayout fragmentSelectedTeamAlertsContainerLoading = rootView.findViewById(id);
      if (fragmentSelectedTeamAlertsContainerLoading == null) {
        break missingId;
      }

      id = R.id.fragment_selected_team_alerts__rv__alerts;
      missingName = "fragmentSelectedTeamAlertsRvAlerts";
      RecyclerView fragmentSelectedTeamAlertsRvAlerts = rootView.findViewById(id);
      if (fragmentSelectedTeamAlertsRvAlerts == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentSelectedTeamAlertsBinding((ConstraintLayout) rootView,
          fragmentSelectedTeamAlertsContainerLoading, fragmentSelectedTeamAlertsRvAlerts);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
