/*
 * Binds the footer layout of a news detail item to typed references. inflate loads the layout
 * resource and passes its root to bind, which looks up each required child by ID, wraps the
 * included ranking header in its own binding, and passes everything to the private constructor. If
 * any child is absent, bind throws a NullPointerException naming that field, so a caller gets
 * either a complete binding or none.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import es.melrevex.group.presentationlayer.R;
import es.melrevex.group.presentationlayer.feature.player.view.adapter.CustomViewPager;

public final class ItemDetailNewsFooterBinding implements ViewBinding {
    /**
     * The exact view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding returned by ViewHeaderRankingBinding.bind for the found view, not the raw
     * view.
     */
    @NonNull
    public final ViewHeaderRankingBinding fragmentHomeLabelTheMost;

    @NonNull
    public final TabLayout fragmentHomeTabsTheMost;

    @NonNull
    public final CustomViewPager fragmentHomeVpTheMost;

    @NonNull
    public final RecyclerView outbrainMainListView;

    private ItemDetailNewsFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewHeaderRankingBinding fragmentHomeLabelTheMost,
            @NonNull TabLayout fragmentHomeTabsTheMost, @NonNull CustomViewPager fragmentHomeVpTheMost,
            @NonNull RecyclerView outbrainMainListView) {
        this.rootView = rootView;
        this.fragmentHomeLabelTheMost = fragmentHomeLabelTheMost;
        this.fragmentHomeTabsTheMost = fragmentHomeTabsTheMost;
        this.fragmentHomeVpTheMost = fragmentHomeVpTheMost;
        this.outbrainMainListView = outbrainMainListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailNewsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailNewsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the layout root, because
        // inflating with true would return the parent instead. Passing parent still gives the root
        // layout params from it, and the attach is done by hand below.
        View root = inflater.inflate(R.layout.item_detail_news_footer, parent, false);
        if (attachToParent) {
            // This line needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailNewsFooterBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup first writes its field name into missingId, so a break leaves the name of
        // the first view not found.
        missingId: {
            missingId = "fragmentHomeLabelTheMost";
            View fragmentHomeLabelTheMost = rootView.findViewById(R.id.fragment_home__label__the_most);
            if (fragmentHomeLabelTheMost == null) {
                break missingId;
            }
            ViewHeaderRankingBinding binding_fragmentHomeLabelTheMost = ViewHeaderRankingBinding.bind(fragmentHomeLabelTheMost);

            missingId = "fragmentHomeTabsTheMost";
            TabLayout fragmentHomeTabsTheMost = rootView.findViewById(R.id.fragment_home_tabs__the_most);
            if (fragmentHomeTabsTheMost == null) {
                break missingId;
            }

            missingId = "fragmentHomeVpTheMost";
            CustomViewPager fragmentHomeVpTheMost = rootView.findViewById(R.id.fragment_home__vp__the_most);
            if (fragmentHomeVpTheMost == null) {
                break missingId;
            }

            missingId = "outbrainMainListView";
            RecyclerView outbrainMainListView = rootView.findViewById(R.id.outbrain_main_list_view);
            if (outbrainMainListView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemDetailNewsFooterBinding((ConstraintLayout) rootView,
                    binding_fragmentHomeLabelTheMost, fragmentHomeTabsTheMost, fragmentHomeVpTheMost,
                    outbrainMainListView);
        }
        // If the tabs view is absent, the message is "Missing required view with ID:
        // fragmentHomeTabsTheMost", which gives the field name rather than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
