/*
 * Binds the fragment_audios layout, a LinearLayout root holding one required RecyclerView, so
 * callers can reach the list without a lookup of their own. inflate creates the view tree and
 * passes its root to bind, which finds rvAudios by ID and throws if it is missing.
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

/**
 * ViewBinding layout fragment_audios
 */
public final class FragmentAudiosBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAudios;

    private FragmentAudiosBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAudios) {
        this.rootView = rootView;
        this.rvAudios = rvAudios;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudiosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudiosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is forced off here and done by addView below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_audios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudiosBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.rvAudios;
            RecyclerView rvAudios = rootView.findViewById(id);
            if (rvAudios == null) {
                missingId = "rvAudios";
                break missingId;
            }

            // The single lookup succeeded, so the binding is built; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentAudiosBinding((LinearLayout) rootView, rvAudios);
        }
        // Reached only when rvAudios is absent, giving the message "Missing required view with ID:
        // rvAudios".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
