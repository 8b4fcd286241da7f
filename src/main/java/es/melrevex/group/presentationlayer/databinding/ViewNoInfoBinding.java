/*
 * Binds the view_no_info layout, exposing its ConstraintLayout root, a subtitle TextView, a title
 * image and a title TextView through typed fields. inflate builds the tree and delegates to bind.
 * bind looks up the three children in a fixed order and creates the instance only when all are
 * found, so every field of a returned binding is non-null.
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

public final class ViewNoInfoBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView fragmentMyTeamAlertsLabelNoTeamsSubtitle;

    @NonNull public final ImageView viewNoInfoImgTitle;

    @NonNull public final TextView viewNoInfoLabelTitle;

    private ViewNoInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fragmentMyTeamAlertsLabelNoTeamsSubtitle,
            @NonNull ImageView viewNoInfoImgTitle, @NonNull TextView viewNoInfoLabelTitle) {
        this.rootView = rootView;
        this.fragmentMyTeamAlertsLabelNoTeamsSubtitle = fragmentMyTeamAlertsLabelNoTeamsSubtitle;
        this.viewNoInfoImgTitle = viewNoInfoImgTitle;
        this.viewNoInfoLabelTitle = viewNoInfoLabelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding built without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false returns this layout's root, so bind searches it and not
        // parent.
        View root = inflater.inflate(R.layout.view_no_info, parent, false);
        // A null parent with a true flag throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            // The subtitle id is checked first, then the image, then the title. With the image and
            // the title both missing, the message names "viewNoInfoImgTitle".
            id = R.id.fragment_my_team_alerts__label__no_teams_subtitle;
            TextView fragmentMyTeamAlertsLabelNoTeamsSubtitle = rootView.findViewById(id);
            if (fragmentMyTeamAlertsLabelNoTeamsSubtitle == null) {
                missingId = "fragmentMyTeamAlertsLabelNoTeamsSubtitle";
                break missingId;
            }

            id = R.id.view_no_info__img__title;
            // An ImageView is expected under this id; a view of another class makes the assignment
            // throw ClassCastException.
            ImageView viewNoInfoImgTitle = rootView.findViewById(id);
            if (viewNoInfoImgTitle == null) {
                missingId = "viewNoInfoImgTitle";
                break missingId;
            }

            id = R.id.view_no_info__label__title;
            TextView viewNoInfoLabelTitle = rootView.findViewById(id);
            if (viewNoInfoLabelTitle == null) {
                missingId = "viewNoInfoLabelTitle";
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException.
            return new ViewNoInfoBinding((ConstraintLayout) rootView,
                    fragmentMyTeamAlertsLabelNoTeamsSubtitle, viewNoInfoImgTitle,
                    viewNoInfoLabelTitle);
        }
        // The message names the field, not the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
