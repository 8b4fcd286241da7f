/*
 * Binds the fragment_news_detail_footer layout, a FrameLayout root with a loading ProgressBar and
 * a RecyclerView. The inflate methods inflate the layout and delegate to bind, which fetches both
 * children in a set order and constructs the binding, throwing when either is missing. The IDs and
 * fields use the fragmentDetailNewsFooter word order, unlike the layout name.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentNewsDetailFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar fragmentDetailNewsFooterPbLoading;

    @NonNull
    public final RecyclerView fragmentDetailNewsFooterRvBlocks;

    /**
     * Private constructor; values come only from bind, so each field is non-null once an instance
     * exists.
     */
    private FragmentNewsDetailFooterBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar fragmentDetailNewsFooterPbLoading,
            @NonNull RecyclerView fragmentDetailNewsFooterRvBlocks) {
        this.rootView = rootView;
        this.fragmentDetailNewsFooterPbLoading = fragmentDetailNewsFooterPbLoading;
        this.fragmentDetailNewsFooterRvBlocks = fragmentDetailNewsFooterRvBlocks;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the optional attach follows and calls addView on
        // parent, so an attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_detail_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsDetailFooterBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "fragmentDetailNewsFooterPbLoading";
            ProgressBar fragmentDetailNewsFooterPbLoading = rootView.findViewById(R.id.fragment_detail_news_footer__pb__loading);
            if (fragmentDetailNewsFooterPbLoading == null) {
                break missingId;
            }

            missingId = "fragmentDetailNewsFooterRvBlocks";
            RecyclerView fragmentDetailNewsFooterRvBlocks = rootView.findViewById(R.id.fragment_detail_news_footer__rv__blocks);
            if (fragmentDetailNewsFooterRvBlocks == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; other types raise
            // ClassCastException.
            return new FragmentNewsDetailFooterBinding((FrameLayout) rootView, fragmentDetailNewsFooterPbLoading,
                    fragmentDetailNewsFooterRvBlocks);
        }
        // Example: if the progress bar ID is absent, the message is "Missing required view with
        // ID: fragmentDetailNewsFooterPbLoading" and the RecyclerView lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
