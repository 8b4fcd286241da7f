/*
 * Connects the author detail layout to typed view references. The two-argument inflate builds the
 * fragment_author_detail tree and hands its root to bind, which looks up eight required child
 * views by ID and passes them, with the CoordinatorLayout root, to the private constructor.
 * Callers use inflate, or call bind on a root they already hold. Either way they get a fully
 * filled instance or an exception. The fields are final, so they keep the views found at binding
 * time, and getRoot returns the top view for the hosting screen to display.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public final class FragmentAuthorDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentAuthorDetailsPbLoading;

  @NonNull
  public final Toolbar fragmentAuthorDetailsToolbar;

  @NonNull
  public final ImageView fragmentAuthorDetailsToolbarBack;

  @NonNull
  public final AppCompatTextView fragmentAuthorDetailsToolbarTitle;

  @NonNull
  public final CollapsingToolbarLayout fragmentDetailAuthorCollapsingToolbar;

  @NonNull
  public final AppBarLayout fragmentDetailsAuthorAppbar;

  @NonNull
  public final TabLayout fragmentDetailsAuthorTabsSections;

  @NonNull
  public final ViewPager fragmentDetailsAuthorVpSections;

  /**
   * Private, so instances come only from bind, where every argument has already passed its null
   * check.
   */
  private FragmentAuthorDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentAuthorDetailsPbLoading,
      @NonNull Toolbar fragmentAuthorDetailsToolbar,
      @NonNull ImageView fragmentAuthorDetailsToolbarBack,
      @NonNull AppCompatTextView fragmentAuthorDetailsToolbarTitle,
      @NonNull CollapsingToolbarLayout fragmentDetailAuthorCollapsingToolbar,
      @NonNull AppBarLayout fragmentDetailsAuthorAppbar,
      @NonNull TabLayout fragmentDetailsAuthorTabsSections,
      @NonNull ViewPager fragmentDetailsAuthorVpSections) {
    this.rootView = rootView;
    this.fragmentAuthorDetailsPbLoading = fragmentAuthorDetailsPbLoading;
    this.fragmentAuthorDetailsToolbar = fragmentAuthorDetailsToolbar;
    this.fragmentAuthorDetailsToolbarBack = fragmentAuthorDetailsToolbarBack;
    this.fragmentAuthorDetailsToolbarTitle = fragmentAuthorDetailsToolbarTitle;
    this.fragmentDetailAuthorCollapsingToolbar = fragmentDetailAuthorCollapsingToolbar;
    this.fragmentDetailsAuthorAppbar = fragmentDetailsAuthorAppbar;
    this.fragmentDetailsAuthorTabsSections = fragmentDetailsAuthorTabsSections;
    this.fragmentDetailsAuthorVpSections = fragmentDetailsAuthorVpSections;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach set to false, so root is the layout's own top view rather than
    // the parent, which bind needs for its CoordinatorLayout cast. Attaching is done separately
    // afterwards; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported when it is missing
    String name;
    // The labeled block is an early exit. Any failed lookup breaks straight to the throw below,
    // skipping construction, so no instance is ever built with a null field.
    missingId: {
      // name is set before each lookup so that on a break it still names the view that failed. For
      // example, a layout lacking the back button passes the first two checks and ends with
      // "Missing required view with ID: fragmentAuthorDetailsToolbarBack".
      id = R.id.fragment_author_details__pb__loading;
      name = "fragmentAuthorDetailsPbLoading";
      FrameLayout fragmentAuthorDetailsPbLoading = rootView.findViewById(id);
      if (fragmentAuthorDetailsPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_author_details__toolbar;
      name = "fragmentAuthorDetailsToolbar";
      Toolbar fragmentAuthorDetailsToolbar = rootView.findViewById(id);
      if (fragmentAuthorDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_author_details__toolbar__back;
      name = "fragmentAuthorDetailsToolbarBack";
      ImageView fragmentAuthorDetailsToolbarBack = rootView.findViewById(id);
      if (fragmentAuthorDetailsToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_author_details__toolbar__title;
      name = "fragmentAuthorDetailsToolbarTitle";
      AppCompatTextView fragmentAuthorDetailsToolbarTitle = rootView.findViewById(id);
      if (fragmentAuthorDetailsToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_detail_author__collapsing_toolbar;
      name = "fragmentDetailAuthorCollapsingToolbar";
      CollapsingToolbarLayout fragmentDetailAuthorCollapsingToolbar = rootView.findViewById(id);
      if (fragmentDetailAuthorCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_details_author__appbar;
      name = "fragmentDetailsAuthorAppbar";
      AppBarLayout fragmentDetailsAuthorAppbar = rootView.findViewById(id);
      if (fragmentDetailsAuthorAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_details_author__tabs__sections;
      name = "fragmentDetailsAuthorTabsSections";
      TabLayout fragmentDetailsAuthorTabsSections = rootView.findViewById(id);
      if (fragmentDetailsAuthorTabsSections == null) {
        break missingId;
      }

      id = R.id.fragment_details_author__vp__sections;
      name = "fragmentDetailsAuthorVpSections";
      ViewPager fragmentDetailsAuthorVpSections = rootView.findViewById(id);
      if (fragmentDetailsAuthorVpSections == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast still throws ClassCastException if
      // the given root is not a CoordinatorLayout, even though every child was found.
      return new FragmentAuthorDetailBinding((CoordinatorLayout) rootView,
          fragmentAuthorDetailsPbLoading, fragmentAuthorDetailsToolbar,
          fragmentAuthorDetailsToolbarBack, fragmentAuthorDetailsToolbarTitle,
          fragmentDetailAuthorCollapsingToolbar, fragmentDetailsAuthorAppbar,
          fragmentDetailsAuthorTabsSections, fragmentDetailsAuthorVpSections);
    }
    // Only reached through a break, so name always holds the field name of the first missing view;
    // the message reports that name, not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
