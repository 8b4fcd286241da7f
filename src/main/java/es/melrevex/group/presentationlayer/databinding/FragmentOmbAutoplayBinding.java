/*
 * Binds the fragment_omb_autoplay layout to typed fields: a ConstraintLayout root holding two
 * nested ConstraintLayouts, a text view, a button, an image, a Switch and a Toolbar. Both inflate
 * overloads produce a root view and pass it to bind. Bind resolves the seven IDs in a fixed order
 * and hands them to the private constructor, or throws naming the first one absent. Instances
 * expose references only and keep no state beyond them.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentOmbAutoplayBinding implements ViewBinding {
    /**
     * getRoot returns this ConstraintLayout; fragmentAutoplayContent is a separate field found by
     * ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound by the ID appCompatTextView, which follows neither the fragment_autoplay naming nor
     * the layout name.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final Button fragmentAutoplayBtnActive;

    @NonNull
    public final ConstraintLayout fragmentAutoplayContent;

    @NonNull
    public final ConstraintLayout fragmentAutoplayContentAlert;

    @NonNull
    public final AppCompatImageView fragmentAutoplayImgGrill;

    /**
     * Typed as the framework android.widget.Switch, not an AppCompat or Material switch, so casts
     * or listeners elsewhere must match that class.
     */
    @NonNull
    public final Switch fragmentAutoplaySwitchEnableAutoplay;

    /**
     * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar; passing it to APIs that
     * expect the framework class will not compile.
     */
    @NonNull
    public final Toolbar fragmentAutoplayToolbarComponent;

    /**
     * Private; built only in bind, after each of the seven lookups returned a view.
     */
    private FragmentOmbAutoplayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView appCompatTextView, @NonNull Button fragmentAutoplayBtnActive,
            @NonNull ConstraintLayout fragmentAutoplayContent,
            @NonNull ConstraintLayout fragmentAutoplayContentAlert,
            @NonNull AppCompatImageView fragmentAutoplayImgGrill,
            @NonNull Switch fragmentAutoplaySwitchEnableAutoplay, @NonNull Toolbar fragmentAutoplayToolbarComponent) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.fragmentAutoplayBtnActive = fragmentAutoplayBtnActive;
        this.fragmentAutoplayContent = fragmentAutoplayContent;
        this.fragmentAutoplayContentAlert = fragmentAutoplayContentAlert;
        this.fragmentAutoplayImgGrill = fragmentAutoplayImgGrill;
        this.fragmentAutoplaySwitchEnableAutoplay = fragmentAutoplaySwitchEnableAutoplay;
        this.fragmentAutoplayToolbarComponent = fragmentAutoplayToolbarComponent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOmbAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOmbAutoplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params here; the check below decides whether to attach,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_omb_autoplay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOmbAutoplayBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "appCompatTextView";
            AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);
            if (appCompatTextView == null) {
                break missingId;
            }

            missingId = "fragmentAutoplayBtnActive";
            Button fragmentAutoplayBtnActive = rootView.findViewById(R.id.fragment_autoplay__btn__active);
            if (fragmentAutoplayBtnActive == null) {
                break missingId;
            }

            missingId = "fragmentAutoplayContent";
            ConstraintLayout fragmentAutoplayContent = rootView.findViewById(R.id.fragment_autoplay__content);
            if (fragmentAutoplayContent == null) {
                break missingId;
            }

            missingId = "fragmentAutoplayContentAlert";
            ConstraintLayout fragmentAutoplayContentAlert = rootView.findViewById(R.id.fragment_autoplay__content__alert);
            if (fragmentAutoplayContentAlert == null) {
                break missingId;
            }

            missingId = "fragmentAutoplayImgGrill";
            AppCompatImageView fragmentAutoplayImgGrill = rootView.findViewById(R.id.fragment_autoplay__img__grill);
            if (fragmentAutoplayImgGrill == null) {
                break missingId;
            }

            missingId = "fragmentAutoplaySwitchEnableAutoplay";
            Switch fragmentAutoplaySwitchEnableAutoplay = rootView.findViewById(R.id.fragment_autoplay__switch__enable_autoplay);
            if (fragmentAutoplaySwitchEnableAutoplay == null) {
                break missingId;
            }

            missingId = "fragmentAutoplayToolbarComponent";
            Toolbar fragmentAutoplayToolbarComponent = rootView.findViewById(R.id.fragment_autoplay__toolbar__component);
            if (fragmentAutoplayToolbarComponent == null) {
                break missingId;
            }

            // Casting the root needs a ConstraintLayout at the top of the layout; any other root
            // type throws ClassCastException here.
            return new FragmentOmbAutoplayBinding((ConstraintLayout) rootView, appCompatTextView,
                    fragmentAutoplayBtnActive, fragmentAutoplayContent, fragmentAutoplayContentAlert,
                    fragmentAutoplayImgGrill, fragmentAutoplaySwitchEnableAutoplay, fragmentAutoplayToolbarComponent);
        }
        // Example: a layout without the switch passes five lookups, leaves missingId as
        // "fragmentAutoplaySwitchEnableAutoplay", and never searches for the toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
