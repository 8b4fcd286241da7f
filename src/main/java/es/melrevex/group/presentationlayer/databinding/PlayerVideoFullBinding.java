/*
 * Wraps the player_video_full layout so callers reach its FrameLayout root and its one PlayerView
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind is the only caller of the private constructor, so every instance holds two
 * non-null references fixed at creation.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import es.melrevex.group.presentationlayer.R;

public final class PlayerVideoFullBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final PlayerView playerVideoFullPvView;

    private PlayerVideoFullBinding(@NonNull FrameLayout rootView,
            @NonNull PlayerView playerVideoFullPvView) {
        this.rootView = rootView;
        this.playerVideoFullPvView = playerVideoFullPvView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container and skips attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerVideoFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // needs. The parent is used only to build layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.player_video_full, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerVideoFullBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.player_video_full__pv__view;
            PlayerView playerVideoFullPvView = rootView.findViewById(id);
            if (playerVideoFullPvView == null) {
                missingId = "playerVideoFullPvView";
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException instead of returning a binding.
            return new PlayerVideoFullBinding((FrameLayout) rootView, playerVideoFullPvView);
        }
        // Only reached through break. For example, a tree without the player id fails with a
        // message ending in "playerVideoFullPvView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
