/*
 * Binds the view_ripple_sound layout to a typed holder with its RippleBackground root and the
 * centerImage child. It reads the same centerImage id as ViewRippleSoundAccentBinding but searches
 * only its own tree. inflate builds that tree and passes it to bind, the sole caller of the
 * private constructor.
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

public final class ViewRippleSoundBinding implements ViewBinding {
    @NonNull private final RippleBackground rootView;

    @NonNull public final View centerImage;

    private ViewRippleSoundBinding(@NonNull RippleBackground rootView,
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
    public static ViewRippleSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRippleSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets this layout's root rather than parent.
        View root = inflater.inflate(R.layout.view_ripple_sound, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRippleSoundBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.centerImage;
            // Any View type is accepted; the binding fails only when the id is absent.
            View centerImage = rootView.findViewById(id);
            if (centerImage == null) {
                missingId = "centerImage";
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a RippleBackground.
            return new ViewRippleSoundBinding((RippleBackground) rootView, centerImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
