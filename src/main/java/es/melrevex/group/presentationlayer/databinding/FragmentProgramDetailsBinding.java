/*
 * Binds the program details layout: a CoordinatorLayout root holding an app bar with a collapsing
 * toolbar, a tab strip with a ViewPager for sections, a loading frame, and a toolbar with a back
 * icon and a title. Both inflate overloads inflate the resource unattached, optionally add it to
 * the parent, and then pass the root to bind. bind checks eight child views in a fixed order,
 * throws a NullPointerException naming the first absent one, and otherwise calls the private
 * constructor. Every instance therefore holds eight non-null views, and the root must be a
 * CoordinatorLayout.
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

/**
 * The `FragmentProgramDetailsBinding` class is a view binding class for the `fragment_program_details.xml` layout resource.
 */
public final class FragmentProgramDetailsBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to CoordinatorLayout, and is returned with that type
   * by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout fragmentDetailProgramAppbar;

  /**
   * The field and the resource id share the spelling "collapsiong". Renaming the field changes its
   * callers and the reported name, while renaming the id breaks the lookup in bind.
   */
  @NonNull
  public final CollapsingToolbarLayout fragmentDetailProgramCollapsiongToolbar;

  @NonNull
  public final TabLayout fragmentDetailProgramTabsSections;

  @NonNull
  public final ViewPager fragmentDetailProgramVpSections;

  /**
   * Declared as a FrameLayout, not a ProgressBar. bind assigns the lookup result to this type, so
   * a view of any other type at this id fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentProgramDetailsPbLoading;

  @NonNull
  public final Toolbar fragmentProgramDetailsToolbar;

  @NonNull
  public final ImageView fragmentProgramDetailsToolbarBack;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsToolbarTitle;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private FragmentProgramDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fragmentDetailProgramAppbar,
      @NonNull CollapsingToolbarLayout fragmentDetailProgramCollapsiongToolbar,
      @NonNull TabLayout fragmentDetailProgramTabsSections,
      @NonNull ViewPager fragmentDetailProgramVpSections,
      @NonNull FrameLayout fragmentProgramDetailsPbLoading,
      @NonNull Toolbar fragmentProgramDetailsToolbar,
      @NonNull ImageView fragmentProgramDetailsToolbarBack,
      @NonNull AppCompatTextView fragmentProgramDetailsToolbarTitle) {
    this.rootView = rootView;
    this.fragmentDetailProgramAppbar = fragmentDetailProgramAppbar;
    this.fragmentDetailProgramCollapsiongToolbar = fragmentDetailProgramCollapsiongToolbar;
    this.fragmentDetailProgramTabsSections = fragmentDetailProgramTabsSections;
    this.fragmentDetailProgramVpSections = fragmentDetailProgramVpSections;
    this.fragmentProgramDetailsPbLoading = fragmentProgramDetailsPbLoading;
    this.fragmentProgramDetailsToolbar = fragmentProgramDetailsToolbar;
    this.fragmentProgramDetailsToolbarBack = fragmentProgramDetailsToolbarBack;
    this.fragmentProgramDetailsToolbarTitle = fragmentProgramDetailsToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Facilita a obtenção da view do layout
   */
  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Facilita a obtenção da view do layout e a anexação ao parent
   */
  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters during inflation. The root is added to it by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_program_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree by searching it for each required id in turn. It returns a
   * binding only when all eight views exist.
   */
  @NonNull
  public static FragmentProgramDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block gives a single failure exit. Each step records its field name before the
    // lookup, and a null result breaks to the throw. For example, with the toolbar present but its
    // back icon absent, the error names "fragmentProgramDetailsToolbarBack" and the title lookup
    // never runs.
    missingId: {
      missingId = "fragmentDetailProgramAppbar";
      AppBarLayout fragmentDetailProgramAppbar = rootView.findViewById(R.id.fragment_detail_program__appbar);
      if (fragmentDetailProgramAppbar == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramCollapsiongToolbar";
      CollapsingToolbarLayout fragmentDetailProgramCollapsiongToolbar = rootView.findViewById(R.id.fragment_detail_program__collapsiong_toolbar);
      if (fragmentDetailProgramCollapsiongToolbar == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramTabsSections";
      TabLayout fragmentDetailProgramTabsSections = rootView.findViewById(R.id.fragment_detail_program__tabs__sections);
      if (fragmentDetailProgramTabsSections == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramVpSections";
      ViewPager fragmentDetailProgramVpSections = rootView.findViewById(R.id.fragment_detail_program__vp__sections);
      if (fragmentDetailProgramVpSections == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsPbLoading";
      FrameLayout fragmentProgramDetailsPbLoading = rootView.findViewById(R.id.fragment_program_details__pb__loading);
      if (fragmentProgramDetailsPbLoading == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsToolbar";
      Toolbar fragmentProgramDetailsToolbar = rootView.findViewById(R.id.fragment_program_details__toolbar);
      if (fragmentProgramDetailsToolbar == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsToolbarBack";
      ImageView fragmentProgramDetailsToolbarBack = rootView.findViewById(R.id.fragment_program_details__toolbar__back);
      if (fragmentProgramDetailsToolbarBack == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsToolbarTitle";
      AppCompatTextView fragmentProgramDetailsToolbarTitle = rootView.findViewById(R.id.fragment_program_details__toolbar__title);
      if (fragmentProgramDetailsToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a CoordinatorLayout, even
      // when all eight child views were found.
      return new FragmentProgramDetailsBinding((CoordinatorLayout) rootView,
          fragmentDetailProgramAppbar, fragmentDetailProgramCollapsiongToolbar,
          fragmentDetailProgramTabsSections, fragmentDetailProgramVpSections,
          fragmentProgramDetailsPbLoading, fragmentProgramDetailsToolbar,
          fragmentProgramDetailsToolbarBack, fragmentProgramDetailsToolbarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
