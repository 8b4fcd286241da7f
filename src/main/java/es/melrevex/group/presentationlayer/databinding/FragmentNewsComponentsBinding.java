/*
 * Binds the fragment_news_components layout, a FrameLayout root holding a content FrameLayout and
 * a loading ProgressBar. Callers inflate through the static methods, which route the root to bind.
 * Bind resolves both views in order and returns the finished binding, or throws naming the first
 * missing one.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentNewsComponentsBinding implements ViewBinding {
    /**
     * Both the root and the content container are FrameLayouts; getRoot returns this one, while
     * fragmentNewsComponentsContainerContent is the one found by ID.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentNewsComponentsContainerContent;

    @NonNull
    public final ProgressBar fragmentNewsComponentsPbLoading;

    private FragmentNewsComponentsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentNewsComponentsContainerContent,
            @NonNull ProgressBar fragmentNewsComponentsPbLoading) {
        this.rootView = rootView;
        this.fragmentNewsComponentsContainerContent = fragmentNewsComponentsContainerContent;
        this.fragmentNewsComponentsPbLoading = fragmentNewsComponentsPbLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; the result is attached afterwards if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_components, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsComponentsBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "fragmentNewsComponentsContainerContent";
            FrameLayout fragmentNewsComponentsContainerContent = rootView.findViewById(R.id.fragment_news_components__container__content);
            if (fragmentNewsComponentsContainerContent == null) {
                break missingId;
            }

            missingId = "fragmentNewsComponentsPbLoading";
            ProgressBar fragmentNewsComponentsPbLoading = rootView.findViewById(R.id.fragment_news_components__pb__loading);
            if (fragmentNewsComponentsPbLoading == null) {
                break missingId;
            }

            // The cast needs the layout's top-level view to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new FragmentNewsComponentsBinding((FrameLayout) rootView, fragmentNewsComponentsContainerContent,
                    fragmentNewsComponentsPbLoading);
        }
        // With the container missing, the message names "fragmentNewsComponentsContainerContent"
        // and the progress bar is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
