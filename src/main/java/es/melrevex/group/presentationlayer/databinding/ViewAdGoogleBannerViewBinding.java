/*
 * Gives typed access to the view_ad_google_banner_view layout: its ConstraintLayout root and the
 * ConstraintLayout found under the banner id. Callers either inflate a fresh tree, which goes
 * straight to bind, or bind an existing tree. In both cases the fields are set once in the private
 * constructor and never change.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ViewAdGoogleBannerViewBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout viewAdGoogleBanner;

    private ViewAdGoogleBannerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout viewAdGoogleBanner) {
        this.rootView = rootView;
        this.viewAdGoogleBanner = viewAdGoogleBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdGoogleBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the result is detached and has no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdGoogleBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout root rather than parent, so bind
        // searches the right tree; parent only shapes layout params here.
        View root = inflater.inflate(R.layout.view_ad_google_banner_view, parent, false);
        // parent may be null only while attachToParent is false; otherwise addView fails with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdGoogleBannerViewBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.view__ad__google_banner;
            // findViewById also matches the view it is called on, so if the root carries this id,
            // both fields refer to the same layout.
            ConstraintLayout viewAdGoogleBanner = rootView.findViewById(id);
            if (viewAdGoogleBanner == null) {
                missingId = "viewAdGoogleBanner";
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ViewAdGoogleBannerViewBinding((ConstraintLayout) rootView,
                    viewAdGoogleBanner);
        }
        // The message names the field, not the resource id; here it would end in
        // "viewAdGoogleBanner".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
