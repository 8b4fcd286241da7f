/*
 * Binds the fragment_news layout, whose top-level view is a SwipeRefreshLayout, to typed fields: a
 * content ConstraintLayout, a loading FrameLayout, a ProgressBar, a RecyclerView and a nested
 * SwipeRefreshLayout. Inflation passes through bind, which resolves the five views in a fixed
 * order and builds the binding only when all of them are present. Most fields and IDs use a
 * fragmentHome prefix rather than the layout's name.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentNewsBinding implements ViewBinding {
    /**
     * Typed as SwipeRefreshLayout, so getRoot returns the pull-to-refresh container itself rather
     * than a plain View.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout fragmentHomeContainerLoading;

    @NonNull
    public final ProgressBar fragmentHomePbLoading;

    @NonNull
    public final RecyclerView fragmentHomeRvBlocks;

    /**
     * findViewById also matches the view it is called on, so this field may be the root object
     * itself if the root carries this ID.
     */
    @NonNull
    public final SwipeRefreshLayout fragmentHomeSwipeContent;

    /**
     * Private; only bind constructs it, after every lookup returned a non-null view, which is what
     * the NonNull annotations on the fields rely on.
     */
    private FragmentNewsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ConstraintLayout content,
            @NonNull FrameLayout fragmentHomeContainerLoading, @NonNull ProgressBar fragmentHomePbLoading,
            @NonNull RecyclerView fragmentHomeRvBlocks,
            @NonNull SwipeRefreshLayout fragmentHomeSwipeContent) {
        this.rootView = rootView;
        this.content = content;
        this.fragmentHomeContainerLoading = fragmentHomeContainerLoading;
        this.fragmentHomePbLoading = fragmentHomePbLoading;
        this.fragmentHomeRvBlocks = fragmentHomeRvBlocks;
        this.fragmentHomeSwipeContent = fragmentHomeSwipeContent;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params here; attaching happens afterwards when requested,
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "content";
            ConstraintLayout content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "fragmentHomeContainerLoading";
            FrameLayout fragmentHomeContainerLoading = rootView.findViewById(R.id.fragment_home__container__loading);
            if (fragmentHomeContainerLoading == null) {
                break missingId;
            }

            missingId = "fragmentHomePbLoading";
            ProgressBar fragmentHomePbLoading = rootView.findViewById(R.id.fragment_home__pb__loading);
            if (fragmentHomePbLoading == null) {
                break missingId;
            }

            missingId = "fragmentHomeRvBlocks";
            RecyclerView fragmentHomeRvBlocks = rootView.findViewById(R.id.fragment_home__rv__blocks);
            if (fragmentHomeRvBlocks == null) {
                break missingId;
            }

            missingId = "fragmentHomeSwipeContent";
            SwipeRefreshLayout fragmentHomeSwipeContent = rootView.findViewById(R.id.fragment_home__swipe__content);
            if (fragmentHomeSwipeContent == null) {
                break missingId;
            }

            // Casting the root requires fragment_news to have a SwipeRefreshLayout as its top
            // element; any other type throws ClassCastException.
            return new FragmentNewsBinding((SwipeRefreshLayout) rootView, content, fragmentHomeContainerLoading,
                    fragmentHomePbLoading, fragmentHomeRvBlocks, fragmentHomeSwipeContent);
        }
        // Example: with the RecyclerView missing, the first three lookups pass and the message
        // names "fragmentHomeRvBlocks".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
