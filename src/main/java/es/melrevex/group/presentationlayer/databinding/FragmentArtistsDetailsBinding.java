/*
 * Binds the fragment_artists_details layout, rooted in a CoordinatorLayout, to ten typed views: an
 * app bar, a collapsing toolbar, an artist image, a title label, a loading container, a tab
 * layout, a toolbar with a back image and a toolbar title, and a view pager. The inflate overloads
 * create the tree and delegate to bind, which resolves each ID and throws on the first one
 * missing. The class only stores references. It does not link the tabs to the pager, set any text
 * or configure the toolbar, so that setup falls to whoever holds the binding.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import es.melrevex.group.presentationlayer.R;

/**
 * ViewBinding layout fragment_artists_details
 */
public final class FragmentArtistsDetailsBinding implements ViewBinding {

    /**
     * bind casts its argument to CoordinatorLayout, so a layout with any other root type throws
     * ClassCastException after all the child lookups have succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout fragmentArtistsDetailsAppbar;

    /**
     * AppBarLayout, CollapsingToolbarLayout and TabLayout come from the Material Components
     * library. The layout must declare these classes, or subclasses of them, under their IDs for
     * the typed assignments in bind to succeed.
     */
    @NonNull
    public final CollapsingToolbarLayout fragmentArtistsDetailsCollapsingToolbar;

    @NonNull
    public final ImageView fragmentArtistsDetailsImgArtist;

    /**
     * fragmentArtistsDetailsLabelTitle and fragmentArtistsDetailsToolbarTitle are separate views
     * with separate IDs; a caller that wants the same text in both must set each one.
     */
    @NonNull
    public final TextView fragmentArtistsDetailsLabelTitle;

    /**
     * Typed as FrameLayout, so only FrameLayout and View methods apply to it without a cast.
     */
    @NonNull
    public final FrameLayout fragmentArtistsDetailsPbLoading;

    @NonNull
    public final TabLayout fragmentArtistsDetailsTabsSections;

    /**
     * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar; a layout using the
     * framework class under this ID fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar fragmentArtistsDetailsToolbar;

    @NonNull
    public final ImageView fragmentArtistsDetailsToolbarBack;

    @NonNull
    public final AppCompatTextView fragmentArtistsDetailsToolbarTitle;

    /**
     * The androidx.viewpager ViewPager; this class sets no adapter on it.
     */
    @NonNull
    public final ViewPager fragmentArtistsDetailsVpSections;

    private FragmentArtistsDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout fragmentArtistsDetailsAppbar,
            @NonNull CollapsingToolbarLayout fragmentArtistsDetailsCollapsingToolbar,
            @NonNull ImageView fragmentArtistsDetailsImgArtist, @NonNull TextView fragmentArtistsDetailsLabelTitle,
            @NonNull FrameLayout fragmentArtistsDetailsPbLoading, @NonNull TabLayout fragmentArtistsDetailsTabsSections,
            @NonNull Toolbar fragmentArtistsDetailsToolbar, @NonNull ImageView fragmentArtistsDetailsToolbarBack,
            @NonNull AppCompatTextView fragmentArtistsDetailsToolbarTitle,
            @NonNull ViewPager fragmentArtistsDetailsVpSections) {
        this.rootView = rootView;
        this.fragmentArtistsDetailsAppbar = fragmentArtistsDetailsAppbar;
        this.fragmentArtistsDetailsCollapsingToolbar = fragmentArtistsDetailsCollapsingToolbar;
        this.fragmentArtistsDetailsImgArtist = fragmentArtistsDetailsImgArtist;
        this.fragmentArtistsDetailsLabelTitle = fragmentArtistsDetailsLabelTitle;
        this.fragmentArtistsDetailsPbLoading = fragmentArtistsDetailsPbLoading;
        this.fragmentArtistsDetailsTabsSections = fragmentArtistsDetailsTabsSections;
        this.fragmentArtistsDetailsToolbar = fragmentArtistsDetailsToolbar;
        this.fragmentArtistsDetailsToolbarBack = fragmentArtistsDetailsToolbarBack;
        this.fragmentArtistsDetailsToolbarTitle = fragmentArtistsDetailsToolbarTitle;
        this.fragmentArtistsDetailsVpSections = fragmentArtistsDetailsVpSections;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArtistsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; use the
        // three-argument overload when the view will be placed inside one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtistsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, with attaching
        // forced off; addView below does the attaching. If attachToParent is true, parent must not
        // be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_artists_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArtistsDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId:
        {
            // Each findViewById searches rootView and its descendants and returns null rather than
            // throwing when the ID is absent; the first null ends the labeled block.
            id = R.id.fragment_artists_details__appbar;
            AppBarLayout fragmentArtistsDetailsAppbar = rootView.findViewById(id);
            if (fragmentArtistsDetailsAppbar == null) {
                missingId = "fragmentArtistsDetailsAppbar";
                break missingId;
            }

            id = R.id.fragment_artists_details__collapsing_toolbar;
            CollapsingToolbarLayout fragmentArtistsDetailsCollapsingToolbar = rootView.findViewById(id);
            if (fragmentArtistsDetailsCollapsingToolbar == null) {
                missingId = "fragmentArtistsDetailsCollapsingToolbar";
                break missingId;
            }

            id = R.id.fragment_artists_details__img__artist;
            ImageView fragmentArtistsDetailsImgArtist = rootView.findViewById(id);
            if (fragmentArtistsDetailsImgArtist == null) {
                missingId = "fragmentArtistsDetailsImgArtist";
                break missingId;
            }

            id = R.id.fragment_artists_details__label__title;
            TextView fragmentArtistsDetailsLabelTitle = rootView.findViewById(id);
            if (fragmentArtistsDetailsLabelTitle == null) {
                missingId = "fragmentArtistsDetailsLabelTitle";
                break missingId;
            }

            id = R.id.fragment_artists_details__pb__loading;
            FrameLayout fragmentArtistsDetailsPbLoading = rootView.findViewById(id);
            if (fragmentArtistsDetailsPbLoading == null) {
                missingId = "fragmentArtistsDetailsPbLoading";
                break missingId;
            }

            id = R.id.fragment_artists_details__tabs__sections;
            TabLayout fragmentArtistsDetailsTabsSections = rootView.findViewById(id);
            if (fragmentArtistsDetailsTabsSections == null) {
                missingId = "fragmentArtistsDetailsTabsSections";
                break missingId;
            }

            id = R.id.fragment_artists_details__toolbar;
            Toolbar fragmentArtistsDetailsToolbar = rootView.findViewById(id);
            if (fragmentArtistsDetailsToolbar == null) {
                missingId = "fragmentArtistsDetailsToolbar";
                break missingId;
            }

            id = R.id.fragment_artists_details__toolbar__back;
            ImageView fragmentArtistsDetailsToolbarBack = rootView.findViewById(id);
            if (fragmentArtistsDetailsToolbarBack == null) {
                missingId = "fragmentArtistsDetailsToolbarBack";
                break missingId;
            }

            id = R.id.fragment_artists_details__toolbar__title;
            AppCompatTextView fragmentArtistsDetailsToolbarTitle = rootView.findViewById(id);
            if (fragmentArtistsDetailsToolbarTitle == null) {
                missingId = "fragmentArtistsDetailsToolbarTitle";
                break missingId;
            }

            id = R.id.fragment_artists_details__vp__sections;
            ViewPager fragmentArtistsDetailsVpSections = rootView.findViewById(id);
            if (fragmentArtistsDetailsVpSections == null) {
                missingId = "fragmentArtistsDetailsVpSections";
                break missingId;
            }

            // Reached only after all ten lookups succeed; the constructor arguments follow the
            // same order as the lookups and fields.
            return new FragmentArtistsDetailsBinding((CoordinatorLayout) rootView, fragmentArtistsDetailsAppbar,
                    fragmentArtistsDetailsCollapsingToolbar, fragmentArtistsDetailsImgArtist,
                    fragmentArtistsDetailsLabelTitle, fragmentArtistsDetailsPbLoading, fragmentArtistsDetailsTabsSections,
                    fragmentArtistsDetailsToolbar, fragmentArtistsDetailsToolbarBack, fragmentArtistsDetailsToolbarTitle,
                    fragmentArtistsDetailsVpSections);
        }
        // The message names the Java field: for example, an absent
        // fragment_artists_details__vp__sections gives "Missing required view with ID:
        // fragmentArtistsDetailsVpSections".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
