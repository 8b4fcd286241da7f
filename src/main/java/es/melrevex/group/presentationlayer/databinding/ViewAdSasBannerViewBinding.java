/*
 * Binds the view_ad_sas_banner_view layout, whose root is a SASBannerView, and exposes the
 * SASBannerView found under the banner id as a typed field. inflate builds the tree and defers to
 * bind. bind either returns a fully populated instance or throws, so no returned instance has a
 * null field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smartadserver.android.library.ui.SASBannerView;

import es.melrevex.group.presentationlayer.R;

public final class ViewAdSasBannerViewBinding implements ViewBinding {
    @NonNull private final SASBannerView rootView;

    @NonNull public final SASBannerView viewAdSasBanner;

    private ViewAdSasBannerViewBinding(@NonNull SASBannerView rootView,
            @NonNull SASBannerView viewAdSasBanner) {
        this.rootView = rootView;
        this.viewAdSasBanner = viewAdSasBanner;
    }

    @Override
    @NonNull
    public SASBannerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdSasBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdSasBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept false so the inflater returns this layout's root instead of parent; attachment, if
        // wanted, follows as a separate step.
        View root = inflater.inflate(R.layout.view_ad_sas_banner_view, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdSasBannerViewBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.view__ad__sas_banner;
            // If the root itself has this id, findViewById returns the root and both fields hold
            // the same banner.
            SASBannerView viewAdSasBanner = rootView.findViewById(id);
            if (viewAdSasBanner == null) {
                missingId = "viewAdSasBanner";
                break missingId;
            }

            // Throws ClassCastException when the root is not a SASBannerView, even though the
            // lookup above succeeded.
            return new ViewAdSasBannerViewBinding((SASBannerView) rootView, viewAdSasBanner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
