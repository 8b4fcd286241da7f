/*
 * Binds the view_news_goals layout, a ConstraintLayout root with a RecyclerView, a title TextView
 * and a divider, and exposes all three as typed fields. inflate creates the tree and delegates to
 * bind. bind checks the three ids in order and constructs the binding only when every one
 * resolves, so each field is non-null and fixed to that tree.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ViewNewsGoalsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final RecyclerView viewNewsGoalRvLocal;

    @NonNull public final TextView viewNewsGoalsLabelTitle;

    @NonNull public final View viewNewsGoalsViewDividerTitle;

    private ViewNewsGoalsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView viewNewsGoalRvLocal, @NonNull TextView viewNewsGoalsLabelTitle,
            @NonNull View viewNewsGoalsViewDividerTitle) {
        this.rootView = rootView;
        this.viewNewsGoalRvLocal = viewNewsGoalRvLocal;
        this.viewNewsGoalsLabelTitle = viewNewsGoalsLabelTitle;
        this.viewNewsGoalsViewDividerTitle = viewNewsGoalsViewDividerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNewsGoalsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNewsGoalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.view_news_goals, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewsGoalsBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            // Checks run in this order: list, title, divider. If the list and the divider are both
            // missing, the message names "viewNewsGoalRvLocal" and the divider is never looked up.
            id = R.id.view_news_goal__rv__local;
            RecyclerView viewNewsGoalRvLocal = rootView.findViewById(id);
            if (viewNewsGoalRvLocal == null) {
                missingId = "viewNewsGoalRvLocal";
                break missingId;
            }

            id = R.id.view_news_goals__label__title;
            TextView viewNewsGoalsLabelTitle = rootView.findViewById(id);
            if (viewNewsGoalsLabelTitle == null) {
                missingId = "viewNewsGoalsLabelTitle";
                break missingId;
            }

            id = R.id.view_news_goals__view__divider_title;
            // Typed as a plain View, so any widget under the divider id passes; only its absence
            // fails.
            View viewNewsGoalsViewDividerTitle = rootView.findViewById(id);
            if (viewNewsGoalsViewDividerTitle == null) {
                missingId = "viewNewsGoalsViewDividerTitle";
                break missingId;
            }

            // Requires a ConstraintLayout root or throws ClassCastException.
            return new ViewNewsGoalsBinding((ConstraintLayout) rootView, viewNewsGoalRvLocal,
                    viewNewsGoalsLabelTitle, viewNewsGoalsViewDividerTitle);
        }
        // The message ends with the name of the first missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
