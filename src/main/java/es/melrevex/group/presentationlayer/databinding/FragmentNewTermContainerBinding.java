/*
 * Wraps the fragment_new_term_container layout, exposing its root ConstraintLayout and a single
 * FrameLayout content container. The inflate overloads inflate the layout and hand the root to
 * bind. Bind locates the container and builds the immutable binding, or throws if the container is
 * absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentNewTermContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentNewTermContainerContent;

    private FragmentNewTermContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentNewTermContainerContent) {
        this.rootView = rootView;
        this.fragmentNewTermContainerContent = fragmentNewTermContainerContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewTermContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewTermContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it only supplies layout params here; attaching is handled
        // separately, so the same bind path serves both cases.
        View root = inflater.inflate(R.layout.fragment_new_term_container, parent, false);
        // Setting attachToParent to true with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewTermContainerBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "fragmentNewTermContainerContent";
            FrameLayout fragmentNewTermContainerContent = rootView.findViewById(R.id.fragment_new_term_container__content);
            if (fragmentNewTermContainerContent == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; otherwise this
            // throws ClassCastException.
            return new FragmentNewTermContainerBinding((ConstraintLayout) rootView, fragmentNewTermContainerContent);
        }
        // Reached only through the single break, so missingId here is always
        // "fragmentNewTermContainerContent".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
