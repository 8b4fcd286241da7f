/*
 * Binds the views of the fragment_my_team_alerts layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads lead to bind, which looks up six required child
 * views on the inflated root and passes them, with the root, to the private constructor. Callers
 * obtain instances only through these static factories. The resulting object holds final
 * references and never queries the hierarchy again, so it reflects the views present when bind
 * ran.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Implements ViewBinding so generic code can fetch the top-level view through getRoot.
 */
public final class FragmentMyTeamAlertsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button fragmentMyTeamAlertsBtnAddTeams;

    @NonNull
    public final ImageView fragmentMyTeamAlertsImgNoTeams;

    @NonNull
    public final TextView fragmentMyTeamAlertsLabelNoTeamsSubtitle;

    @NonNull
    public final TextView fragmentMyTeamAlertsLabelNoTeamsTitle;

    @NonNull
    public final ProgressBar fragmentMyTeamAlertsPbLoading;

    @NonNull
    public final RecyclerView fragmentMyTeamAlertsRvTeams;

    /**
     * Private so every instance comes out of bind after all six views were found; the fields are
     * assigned once and then stay fixed.
     */
    private FragmentMyTeamAlertsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button fragmentMyTeamAlertsBtnAddTeams, @NonNull ImageView fragmentMyTeamAlertsImgNoTeams,
            @NonNull TextView fragmentMyTeamAlertsLabelNoTeamsSubtitle,
            @NonNull TextView fragmentMyTeamAlertsLabelNoTeamsTitle,
            @NonNull ProgressBar fragmentMyTeamAlertsPbLoading,
            @NonNull RecyclerView fragmentMyTeamAlertsRvTeams) {
        this.rootView = rootView;
        this.fragmentMyTeamAlertsBtnAddTeams = fragmentMyTeamAlertsBtnAddTeams;
        this.fragmentMyTeamAlertsImgNoTeams = fragmentMyTeamAlertsImgNoTeams;
        this.fragmentMyTeamAlertsLabelNoTeamsSubtitle = fragmentMyTeamAlertsLabelNoTeamsSubtitle;
        this.fragmentMyTeamAlertsLabelNoTeamsTitle = fragmentMyTeamAlertsLabelNoTeamsTitle;
        this.fragmentMyTeamAlertsPbLoading = fragmentMyTeamAlertsPbLoading;
        this.fragmentMyTeamAlertsRvTeams = fragmentMyTeamAlertsRvTeams;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and is not attached anywhere.
     */
    @NonNull
    public static FragmentMyTeamAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTeamAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent, while the code below decides whether to attach.
        View root = inflater.inflate(R.layout.fragment_my_team_alerts, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTeamAlertsBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing one is reported by its field name.
        String missingId;
        // Each failed lookup breaks out of this labeled block, which skips the return and lands on
        // the throw with missingId still naming that view.
        missingId: {
            missingId = "fragmentMyTeamAlertsBtnAddTeams";
            Button fragmentMyTeamAlertsBtnAddTeams = rootView.findViewById(R.id.fragment_my_team_alerts__btn__add_teams);
            if (fragmentMyTeamAlertsBtnAddTeams == null) {
                break missingId;
            }

            missingId = "fragmentMyTeamAlertsImgNoTeams";
            ImageView fragmentMyTeamAlertsImgNoTeams = rootView.findViewById(R.id.fragment_my_team_alerts__img__no_teams);
            if (fragmentMyTeamAlertsImgNoTeams == null) {
                break missingId;
            }

            missingId = "fragmentMyTeamAlertsLabelNoTeamsSubtitle";
            TextView fragmentMyTeamAlertsLabelNoTeamsSubtitle = rootView.findViewById(R.id.fragment_my_team_alerts__label__no_teams_subtitle);
            if (fragmentMyTeamAlertsLabelNoTeamsSubtitle == null) {
                break missingId;
            }

            missingId = "fragmentMyTeamAlertsLabelNoTeamsTitle";
            TextView fragmentMyTeamAlertsLabelNoTeamsTitle = rootView.findViewById(R.id.fragment_my_team_alerts__label__no_teams_title);
            if (fragmentMyTeamAlertsLabelNoTeamsTitle == null) {
                break missingId;
            }

            missingId = "fragmentMyTeamAlertsPbLoading";
            ProgressBar fragmentMyTeamAlertsPbLoading = rootView.findViewById(R.id.fragment_my_team_alerts__pb__loading);
            if (fragmentMyTeamAlertsPbLoading == null) {
                break missingId;
            }

            missingId = "fragmentMyTeamAlertsRvTeams";
            RecyclerView fragmentMyTeamAlertsRvTeams = rootView.findViewById(R.id.fragment_my_team_alerts__rv__teams);
            if (fragmentMyTeamAlertsRvTeams == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a ConstraintLayout; any other
            // root type fails here with a ClassCastException, even though all lookups passed.
            return new FragmentMyTeamAlertsBinding((ConstraintLayout) rootView, fragmentMyTeamAlertsBtnAddTeams,
                    fragmentMyTeamAlertsImgNoTeams, fragmentMyTeamAlertsLabelNoTeamsSubtitle,
                    fragmentMyTeamAlertsLabelNoTeamsTitle, fragmentMyTeamAlertsPbLoading, fragmentMyTeamAlertsRvTeams);
        }
        // Example: if the loading progress bar is absent, the first four lookups succeed,
        // missingId is "fragmentMyTeamAlertsPbLoading", and the message ends with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
