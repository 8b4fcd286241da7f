/*
 * Binds the view_header_navigator layout to typed fields: a RelativeLayout root with an inner
 * rounds container, next and previous round images and a current league label. Callers get an
 * instance from inflate or bind; inflate builds the tree and delegates to bind. bind checks the
 * four views in a fixed order and calls the private constructor only when all are present. The
 * references are final, so a binding stays tied to the one tree it was built from.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ViewHeaderNavigatorBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final RelativeLayout viewHeaderNavigatorContainerRounds;

    @NonNull public final AppCompatImageView viewHeaderNavigatorImgNextRound;

    @NonNull public final AppCompatImageView viewHeaderNavigatorImgPreviousRound;

    @NonNull public final AppCompatTextView viewHeaderNavigatorLabelCurrentLeague;

    private ViewHeaderNavigatorBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout viewHeaderNavigatorContainerRounds,
            @NonNull AppCompatImageView viewHeaderNavigatorImgNextRound,
            @NonNull AppCompatImageView viewHeaderNavigatorImgPreviousRound,
            @NonNull AppCompatTextView viewHeaderNavigatorLabelCurrentLeague) {
        this.rootView = rootView;
        this.viewHeaderNavigatorContainerRounds = viewHeaderNavigatorContainerRounds;
        this.viewHeaderNavigatorImgNextRound = viewHeaderNavigatorImgNextRound;
        this.viewHeaderNavigatorImgPreviousRound = viewHeaderNavigatorImgPreviousRound;
        this.viewHeaderNavigatorLabelCurrentLeague = viewHeaderNavigatorLabelCurrentLeague;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderNavigatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not parent; bind
        // searches only under it.
        View root = inflater.inflate(R.layout.view_header_navigator, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderNavigatorBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            // Checks run in this order: rounds container, next image, previous image, league
            // label. If the container and the label are both absent, the thrown message names
            // "viewHeaderNavigatorContainerRounds" and the label is never looked up.
            id = R.id.view_header_navigator__container_rounds;
            // findViewById searches the root as well as its descendants, so if the root
            // RelativeLayout carries this id, the container field is the root itself.
            RelativeLayout viewHeaderNavigatorContainerRounds = rootView.findViewById(id);
            if (viewHeaderNavigatorContainerRounds == null) {
                missingId = "viewHeaderNavigatorContainerRounds";
                break missingId;
            }

            id = R.id.view_header_navigator__img__next_round;
            AppCompatImageView viewHeaderNavigatorImgNextRound = rootView.findViewById(id);
            if (viewHeaderNavigatorImgNextRound == null) {
                missingId = "viewHeaderNavigatorImgNextRound";
                break missingId;
            }

            id = R.id.view_header_navigator__img__previous_round;
            AppCompatImageView viewHeaderNavigatorImgPreviousRound = rootView.findViewById(id);
            if (viewHeaderNavigatorImgPreviousRound == null) {
                missingId = "viewHeaderNavigatorImgPreviousRound";
                break missingId;
            }

            id = R.id.view_header_navigator__label__current_league;
            AppCompatTextView viewHeaderNavigatorLabelCurrentLeague = rootView.findViewById(id);
            if (viewHeaderNavigatorLabelCurrentLeague == null) {
                missingId = "viewHeaderNavigatorLabelCurrentLeague";
                break missingId;
            }

            // Requires a RelativeLayout root; otherwise ClassCastException follows even with all
            // four children found.
            return new ViewHeaderNavigatorBinding((RelativeLayout) rootView,
                    viewHeaderNavigatorContainerRounds, viewHeaderNavigatorImgNextRound,
                    viewHeaderNavigatorImgPreviousRound, viewHeaderNavigatorLabelCurrentLeague);
        }
        // The message carries the field name set just before the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
