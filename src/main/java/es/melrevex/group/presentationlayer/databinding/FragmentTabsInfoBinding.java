/*
 * Binds the fragment_tabs_info layout, which has a ConstraintLayout root, to an object holding a
 * ProgressBar, a TabLayout and a ViewPager. bind searches for them in that order and reports only
 * the first missing one, so a layout lacking both the tab layout and the pager is reported as
 * missing fragmentTabsTabContainer. The inflate overloads only build the tree before delegating to
 * bind.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.melrevex.group.presentationlayer.R;

public final class FragmentTabsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentTabsPbLoading;

  @NonNull
  public final TabLayout fragmentTabsTabContainer;

  @NonNull
  public final ViewPager fragmentTabsVpContent;

  /**
   * Only bind calls this, after every lookup returned a view, so none of the public fields is ever
   * null.
   */
  private FragmentTabsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentTabsPbLoading, @NonNull TabLayout fragmentTabsTabContainer,
      @NonNull ViewPager fragmentTabsVpContent) {
    this.rootView = rootView;
    this.fragmentTabsPbLoading = fragmentTabsPbLoading;
    this.fragmentTabsTabContainer = fragmentTabsTabContainer;
    this.fragmentTabsVpContent = fragmentTabsVpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root receives layout params
    // from parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tabs_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_tabs__pb__loading;
      missingId = "fragmentTabsPbLoading";
      ProgressBar fragmentTabsPbLoading = rootView.findViewById(id);
      if (fragmentTabsPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_tabs__tab__container;
      missingId = "fragmentTabsTabContainer";
      TabLayout fragmentTabsTabContainer = rootView.findViewById(id);
      if (fragmentTabsTabContainer == null) {
        break missingId;
      }

      id = R.id.fragment_tabs__vp__content;
      missingId = "fragmentTabsVpContent";
      ViewPager fragmentTabsVpContent = rootView.findViewById(id);
      if (fragmentTabsVpContent == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentTabsInfoBinding((ConstraintLayout) rootView, fragmentTabsPbLoading,
          fragmentTabsTabContainer, fragmentTabsVpContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
