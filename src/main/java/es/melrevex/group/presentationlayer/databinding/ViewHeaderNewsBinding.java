/*
 * Binds the view_header_news layout, exposing its ConstraintLayout root, a ConstraintLayout under
 * the container id and a title TextView. inflate creates the tree and hands it to bind. bind
 * returns a complete instance or throws on the first missing view, so callers never see a partly
 * filled binding.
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

public final class ViewHeaderNewsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout viewHeaderContainer;

    @NonNull public final TextView viewHeaderLabelTitle;

    private ViewHeaderNewsBinding(@NonNull ConstraintLayout rootView,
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
    public static ViewHeaderNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the layout root as the return value, so bind searches this layout and not
        // parent.
        View root = inflater.inflate(R.layout.view_header_news, parent, false);
        // parent must be non-null when attaching, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderNewsBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            // ViewHeaderRankingBinding reads the same two ids, but each lookup searches only under
            // rootView, so the layouts do not clash. If the root itself carries the container id,
            // both ConstraintLayout fields are the root.
            id = R.id.view_header__container;
            ConstraintLayout viewHeaderContainer = rootView.findViewById(id);
            if (viewHeaderContainer == null) {
                missingId = "viewHeaderContainer";
                break missingId;
            }

            // Checked after the container, so a tree missing both views reports
            // "viewHeaderContainer".
            id = R.id.view_header__label__title;
            TextView viewHeaderLabelTitle = rootView.findViewById(id);
            if (viewHeaderLabelTitle == null) {
                missingId = "viewHeaderLabelTitle";
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ViewHeaderNewsBinding((ConstraintLayout) rootView, viewHeaderContainer,
                    viewHeaderLabelTitle);
        }
        // Reached only via break, with missingId naming the first absent field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
