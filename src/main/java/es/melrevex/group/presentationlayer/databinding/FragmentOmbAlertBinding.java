/*
 * Binds the fragment_omb_alert layout to seven typed fields under a ConstraintLayout root: two
 * ConstraintLayout containers, a Button, a Guideline, an ImageView and two TextViews. Inflation
 * goes through bind, which resolves each ID in declaration order and only then calls the private
 * constructor. A binding therefore either has every view or is never created. The object holds
 * references only; showing, hiding or filling the views is left to the caller. Apart from the
 * outer content container, the IDs use the omb_alert prefix rather than the layout name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentOmbAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout fragmentOmbAlertContent;

    @NonNull
    public final Button ombAlertBtnActive;

    @NonNull
    public final ConstraintLayout ombAlertContentAlert;

    /**
     * Guideline is a ConstraintLayout helper that is not drawn; it still must exist under its ID,
     * or bind fails.
     */
    @NonNull
    public final Guideline ombAlertGuideline;

    @NonNull
    public final ImageView ombAlertImgGrill;

    @NonNull
    public final TextView ombAlertLabelNoAlert;

    @NonNull
    public final TextView ombAlertLabelTitle;

    /**
     * Private; bind supplies the arguments only after every lookup returned non-null, which the
     * NonNull field annotations rely on.
     */
    private FragmentOmbAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragmentOmbAlertContent, @NonNull Button ombAlertBtnActive,
            @NonNull ConstraintLayout ombAlertContentAlert, @NonNull Guideline ombAlertGuideline,
            @NonNull ImageView ombAlertImgGrill, @NonNull TextView ombAlertLabelNoAlert,
            @NonNull TextView ombAlertLabelTitle) {
        this.rootView = rootView;
        this.fragmentOmbAlertContent = fragmentOmbAlertContent;
        this.ombAlertBtnActive = ombAlertBtnActive;
        this.ombAlertContentAlert = ombAlertContentAlert;
        this.ombAlertGuideline = ombAlertGuideline;
        this.ombAlertImgGrill = ombAlertImgGrill;
        this.ombAlertLabelNoAlert = ombAlertLabelNoAlert;
        this.ombAlertLabelTitle = ombAlertLabelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOmbAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOmbAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; attachment
        // happens next if requested.
        View root = inflater.inflate(R.layout.fragment_omb_alert, parent, false);
        // An attachToParent of true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOmbAlertBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "fragmentOmbAlertContent";
            ConstraintLayout fragmentOmbAlertContent = rootView.findViewById(R.id.fragment_omb_alert__content);
            if (fragmentOmbAlertContent == null) {
                break missingId;
            }

            missingId = "ombAlertBtnActive";
            Button ombAlertBtnActive = rootView.findViewById(R.id.omb_alert__btn__active);
            if (ombAlertBtnActive == null) {
                break missingId;
            }

            missingId = "ombAlertContentAlert";
            ConstraintLayout ombAlertContentAlert = rootView.findViewById(R.id.omb_alert__content__alert);
            if (ombAlertContentAlert == null) {
                break missingId;
            }

            missingId = "ombAlertGuideline";
            Guideline ombAlertGuideline = rootView.findViewById(R.id.omb_alert__guideline);
            if (ombAlertGuideline == null) {
                break missingId;
            }

            missingId = "ombAlertImgGrill";
            ImageView ombAlertImgGrill = rootView.findViewById(R.id.omb_alert__img__grill);
            if (ombAlertImgGrill == null) {
                break missingId;
            }

            missingId = "ombAlertLabelNoAlert";
            TextView ombAlertLabelNoAlert = rootView.findViewById(R.id.omb_alert__label__no_alert);
            if (ombAlertLabelNoAlert == null) {
                break missingId;
            }

            missingId = "ombAlertLabelTitle";
            TextView ombAlertLabelTitle = rootView.findViewById(R.id.omb_alert__label__title);
            if (ombAlertLabelTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a ConstraintLayout; otherwise
            // it throws ClassCastException, even though all seven lookups passed.
            return new FragmentOmbAlertBinding((ConstraintLayout) rootView, fragmentOmbAlertContent, ombAlertBtnActive,
                    ombAlertContentAlert, ombAlertGuideline, ombAlertImgGrill, ombAlertLabelNoAlert,
                    ombAlertLabelTitle);
        }
        // Example: if the guideline is missing, three lookups pass, missingId is
        // "ombAlertGuideline", and the image and labels are never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
