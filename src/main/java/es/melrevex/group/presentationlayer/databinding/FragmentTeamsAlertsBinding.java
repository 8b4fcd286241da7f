/*
 * Binds the fragment_teams_alerts layout, which has a LinearLayout root, to an object holding its
 * one RecyclerView. bind resolves that view by id and throws a NullPointerException naming
 * fragmentTeamsAlertsRvContent if it is absent; the inflate overloads create the tree first and
 * then delegate to bind.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentTeamsAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentTeamsAlertsRvContent;

  /**
   * Private, so an instance always comes from bind with a RecyclerView already located.
   */
  private FragmentTeamsAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentTeamsAlertsRvContent) {
    this.rootView = rootView;
    this.fragmentTeamsAlertsRvContent = fragmentTeamsAlertsRvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teams_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_teams_alerts__rv__content;
      missingId = "fragmentTeamsAlertsRvContent";
      // findViewById also checks rootView itself, so the lookup succeeds if the root carries this
      // id; the result must be a RecyclerView, or the assignment throws ClassCastException.
      RecyclerView fragmentTeamsAlertsRvContent = rootView.findViewById(id);
      if (fragmentTeamsAlertsRvContent == null) {
        break missingId;
      }

      return new FragmentTeamsAlertsBinding((LinearLayout) rootView, fragmentTeamsAlertsRvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
