/*
 * Binds the view_menu_social layout, a LinearLayout root holding one RecyclerView, and exposes
 * that RecyclerView as a typed field. inflate builds the tree and passes it to bind. bind returns
 * a populated instance or throws, so the field is never null.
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

public final class ViewMenuSocialBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RecyclerView viewMenuSocialRvContent;

    private ViewMenuSocialBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView viewMenuSocialRvContent) {
        this.rootView = rootView;
        this.viewMenuSocialRvContent = viewMenuSocialRvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMenuSocialBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMenuSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the LinearLayout root; attaching is a separate step.
        View root = inflater.inflate(R.layout.view_menu_social, parent, false);
        // Needs a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMenuSocialBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.view_menu_social__rv__content;
            // The generic lookup is assigned to a RecyclerView, so a view of another class under
            // this id throws ClassCastException instead of returning null.
            RecyclerView viewMenuSocialRvContent = rootView.findViewById(id);
            if (viewMenuSocialRvContent == null) {
                missingId = "viewMenuSocialRvContent";
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException.
            return new ViewMenuSocialBinding((LinearLayout) rootView, viewMenuSocialRvContent);
        }
        // The message ends with "viewMenuSocialRvContent" when the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
