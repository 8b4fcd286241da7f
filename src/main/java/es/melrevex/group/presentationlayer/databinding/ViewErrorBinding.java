/*
 * Binds the view_error layout, a NestedScrollView holding a retry button, a header image, a
 * description text and a title text, and exposes each as a typed field. inflate creates the tree
 * and passes it to bind. bind checks the four views in a fixed order and builds the instance only
 * once all are found, so every field of a returned binding is non-null.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ViewErrorBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;

    @NonNull public final Button viewErrorBtnRetry;

    @NonNull public final ImageView viewErrorImgHeader;

    @NonNull public final TextView viewErrorLabelDescription;

    @NonNull public final TextView viewErrorLableTitle;

    private ViewErrorBinding(@NonNull NestedScrollView rootView,
            @NonNull Button viewErrorBtnRetry, @NonNull ImageView viewErrorImgHeader,
            @NonNull TextView viewErrorLabelDescription, @NonNull TextView viewErrorLableTitle) {
        this.rootView = rootView;
        this.viewErrorBtnRetry = viewErrorBtnRetry;
        this.viewErrorImgHeader = viewErrorImgHeader;
        this.viewErrorLabelDescription = viewErrorLabelDescription;
        this.viewErrorLableTitle = viewErrorLableTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, which bind requires; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.view_error, parent, false);
        // parent must not be null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewErrorBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            // Lookups run in this order: retry button, header image, description, title. If
            // several are missing, only the earliest is reported. For example, a tree lacking both
            // the image and the title fails naming "viewErrorImgHeader", and the title is never
            // looked up.
            id = R.id.view_error__btn__retry;
            Button viewErrorBtnRetry = rootView.findViewById(id);
            if (viewErrorBtnRetry == null) {
                missingId = "viewErrorBtnRetry";
                break missingId;
            }

            id = R.id.view_error__img__header;
            ImageView viewErrorImgHeader = rootView.findViewById(id);
            if (viewErrorImgHeader == null) {
                missingId = "viewErrorImgHeader";
                break missingId;
            }

            id = R.id.view_error__label__description;
            TextView viewErrorLabelDescription = rootView.findViewById(id);
            if (viewErrorLabelDescription == null) {
                missingId = "viewErrorLabelDescription";
                break missingId;
            }

            id = R.id.view_error__lable__title;
            TextView viewErrorLableTitle = rootView.findViewById(id);
            if (viewErrorLableTitle == null) {
                missingId = "viewErrorLableTitle";
                break missingId;
            }

            // The cast needs a NestedScrollView root; any other root throws ClassCastException
            // after all four lookups have passed.
            return new ViewErrorBinding((NestedScrollView) rootView, viewErrorBtnRetry,
                    viewErrorImgHeader, viewErrorLabelDescription, viewErrorLableTitle);
        }
        // The message ends with the first missing field's name, not its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
