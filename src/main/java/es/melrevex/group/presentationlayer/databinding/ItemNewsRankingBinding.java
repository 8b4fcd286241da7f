/*
 * Binds the item_news_ranking layout, a LinearLayout root holding a header section, a TabLayout
 * and a CustomViewPager. The inflate overloads build the tree and defer to bind. bind resolves the
 * header first and wraps it in its own ViewHeaderNewsBinding. It then resolves the tabs and the
 * pager, stopping at the first missing view with a NullPointerException naming that field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import es.melrevex.group.presentationlayer.R;
import es.melrevex.group.presentationlayer.feature.player.view.adapter.CustomViewPager;

public final class ItemNewsRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header section; callers reach the header's own views through this
   * object.
   */
  @NonNull
  public final ViewHeaderNewsBinding fragmentHomeLabelTheMost;

  @NonNull
  public final TabLayout fragmentHomeTabsTheMost;

  @NonNull
  public final CustomViewPager fragmentHomeVpTheMost;

  private ItemNewsRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHeaderNewsBinding fragmentHomeLabelTheMost,
      @NonNull TabLayout fragmentHomeTabsTheMost,
      @NonNull CustomViewPager fragmentHomeVpTheMost) {
    this.rootView = rootView;
    this.fragmentHomeLabelTheMost = fragmentHomeLabelTheMost;
    this.fragmentHomeTabsTheMost = fragmentHomeTabsTheMost;
    this.fragmentHomeVpTheMost = fragmentHomeVpTheMost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is attached by hand below so bind gets the
    // ranking root.
    View root = inflater.inflate(R.layout.item_news_ranking, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRankingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_home__label__the_most;
      // Fetched as a plain View because it is passed whole to the header's own bind rather than
      // stored as a widget.
      View fragmentHomeLabelTheMost = rootView.findViewById(id);
      if (fragmentHomeLabelTheMost == null) {
        missingId = "fragmentHomeLabelTheMost";
        break missingId;
      }
      // The nested bind runs before the tabs and pager are checked, so a failure inside the header
      // surfaces first and is not caught here.
      ViewHeaderNewsBinding bindfragmentHomeLabelTheMost = ViewHeaderNewsBinding.bind(fragmentHomeLabelTheMost);

      // This ID is spelled with a single underscore after fragment_home, unlike its neighbours,
      // and must match the layout exactly.
      id = R.id.fragment_home_tabs__the_most;
      TabLayout fragmentHomeTabsTheMost = rootView.findViewById(id);
      if (fragmentHomeTabsTheMost == null) {
        missingId = "fragmentHomeTabsTheMost";
        break missingId;
      }

      id = R.id.fragment_home__vp__the_most;
      CustomViewPager fragmentHomeVpTheMost = rootView.findViewById(id);
      if (fragmentHomeVpTheMost == null) {
        missingId = "fragmentHomeVpTheMost";
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemNewsRankingBinding((LinearLayout) rootView, bindfragmentHomeLabelTheMost,
          fragmentHomeTabsTheMost, fragmentHomeVpTheMost);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
