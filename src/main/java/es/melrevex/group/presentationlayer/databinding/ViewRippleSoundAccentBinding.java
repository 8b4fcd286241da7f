/*
 * Binds the view_ripple_sound_accent layout, whose root is a RippleBackground, and exposes the
 * child under the centerImage id as a plain View. inflate builds the tree and hands it to bind.
 * bind returns a complete instance or throws.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skyfishjy.library.RippleBackground;

import es.melrevex.group.presentationlayer.R;

public final class ViewRippleSoundAccentBinding implements ViewBinding {
    @NonNull private final RippleBackground rootView;

    @NonNull public final View centerImage;

    private ViewRippleSoundAccentBinding(@NonNull RippleBackground rootView,
            @NonNull View centerImage) {
        this.rootView = rootView;
        this.centerImage = centerImage;
    }

    @Override
    @NonNull
    public RippleBackground getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRippleSoundAccentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRippleSoundAccentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False returns the RippleBackground root itself, which bind casts below; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.view_ripple_sound_accent, parent, false);
        // parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRippleSoundAccentBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.centerImage;
            // Typed as View, so any widget class passes; only a missing id fails.
            View centerImage = rootView.findViewById(id);
            if (centerImage == null) {
                missingId = "centerImage";
                break missingId;
            }

            // Throws ClassCastException unless the root is a RippleBackground.
            return new ViewRippleSoundAccentBinding((RippleBackground) rootView, centerImage);
        }
        // For a tree without the child, the message ends in "centerImage".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
