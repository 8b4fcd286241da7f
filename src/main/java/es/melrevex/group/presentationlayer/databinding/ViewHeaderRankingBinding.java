/*
 * Binds the view_header_ranking layout to typed fields for its ConstraintLayout root, an inner
 * container and a title TextView. It reads the same two ids as ViewHeaderNewsBinding but from its
 * own layout. inflate builds the tree and passes it to bind, which alone calls the private
 * constructor, so each instance is complete and fixed to one tree.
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

public final class ViewHeaderRankingBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout viewHeaderContainer;

    @NonNull public final TextView viewHeaderLabelTitle;

    private ViewHeaderRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout viewHeaderContainer,
            @NonNull TextView viewHeaderLabelTitle) {
        this.rootView = rootView;
        this.viewHeaderContainer = viewHeaderContainer;
        this.viewHeaderLabelTitle = viewHeaderLabelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding; no parent is consulted.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the ranking layout root itself, which bind needs; parent only
        // shapes layout params.
        View root = inflater.inflate(R.layout.view_header_ranking, parent, false);
        // When true, a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderRankingBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            // findViewById includes the root, so if the root has the container id, both
            // ConstraintLayout fields point to it.
            id = R.id.view_header__container;
            ConstraintLayout viewHeaderContainer = rootView.findViewById(id);
            if (viewHeaderContainer == null) {
                missingId = "viewHeaderContainer";
                break missingId;
            }

            // A missing title is reported only when the container was found first.
            id = R.id.view_header__label__title;
            TextView viewHeaderLabelTitle = rootView.findViewById(id);
            if (viewHeaderLabelTitle == null) {
                missingId = "viewHeaderLabelTitle";
                break missingId;
            }

            // The cast fails with ClassCastException unless the ranking layout root is a
            // ConstraintLayout.
            return new ViewHeaderRankingBinding((ConstraintLayout) rootView, viewHeaderContainer,
                    viewHeaderLabelTitle);
        }
        // For example, a tree without the title fails with a message ending in
        // "viewHeaderLabelTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
