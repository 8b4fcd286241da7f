/*
 * Gives typed, non-null references to the programming layout: a ConstraintLayout root plus a tab
 * container, a loading progress bar, seven day TabItem views, a week TabLayout, a ViewPager and a
 * second ConstraintLayout. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks up all twelve children by id in a fixed order, then either returns a complete
 * binding or throws with the name of the first child not found. The fields are final, so the
 * binding keeps pointing at the tree it was built from.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import es.melrevex.group.presentationlayer.R;

/**
 * View binding for the {@code fragment_programming} layout, which shows the weekly
 * programming in a {@link ViewPager} with one tab per weekday.
 */
public final class FragmentProgrammingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentProgrammingContainerTabs;

  @NonNull
  public final ProgressBar fragmentProgrammingPbLoading;

  /**
   * The day tabs are declared and looked up in alphabetical order of day name, Friday first, not
   * in week order. That order only decides which name an error reports.
   */
  @NonNull
  public final TabItem fragmentProgrammingTabFriday;

  @NonNull
  public final TabItem fragmentProgrammingTabMonday;

  @NonNull
  public final TabItem fragmentProgrammingTabSaturday;

  @NonNull
  public final TabItem fragmentProgrammingTabSunday;

  @NonNull
  public final TabItem fragmentProgrammingTabThursday;

  @NonNull
  public final TabItem fragmentProgrammingTabTuesday;

  @NonNull
  public final TabItem fragmentProgrammingTabWednesday;

  @NonNull
  public final TabLayout fragmentProgrammingTablayoutWeek;

  @NonNull
  public final ViewPager fragmentProgrammingViewpager;

  /**
   * Found by R.id.linearLayout2 and typed ConstraintLayout, so the view under that id must be a
   * ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Private, and seven TabItem parameters in a row share one type. The argument order in bind must
   * match exactly, or tabs would be bound to the wrong fields without a compile error.
   */
  private FragmentProgrammingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentProgrammingContainerTabs,
      @NonNull ProgressBar fragmentProgrammingPbLoading,
      @NonNull TabItem fragmentProgrammingTabFriday, @NonNull TabItem fragmentProgrammingTabMonday,
      @NonNull TabItem fragmentProgrammingTabSaturday,
      @NonNull TabItem fragmentProgrammingTabSunday,
      @NonNull TabItem fragmentProgrammingTabThursday,
      @NonNull TabItem fragmentProgrammingTabTuesday,
      @NonNull TabItem fragmentProgrammingTabWednesday,
      @NonNull TabLayout fragmentProgrammingTablayoutWeek,
      @NonNull ViewPager fragmentProgrammingViewpager, @NonNull ConstraintLayout linearLayout2) {
    this.rootView = rootView;
    this.fragmentProgrammingContainerTabs = fragmentProgrammingContainerTabs;
    this.fragmentProgrammingPbLoading = fragmentProgrammingPbLoading;
    this.fragmentProgrammingTabFriday = fragmentProgrammingTabFriday;
    this.fragmentProgrammingTabMonday = fragmentProgrammingTabMonday;
    this.fragmentProgrammingTabSaturday = fragmentProgrammingTabSaturday;
    this.fragmentProgrammingTabSunday = fragmentProgrammingTabSunday;
    this.fragmentProgrammingTabThursday = fragmentProgrammingTabThursday;
    this.fragmentProgrammingTabTuesday = fragmentProgrammingTabTuesday;
    this.fragmentProgrammingTabWednesday = fragmentProgrammingTabWednesday;
    this.fragmentProgrammingTablayoutWeek = fragmentProgrammingTablayoutWeek;
    this.fragmentProgrammingViewpager = fragmentProgrammingViewpager;
    this.linearLayout2 = linearLayout2;
  }

  /**
   * Narrows the ViewBinding return type so callers get the root as a ConstraintLayout without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, not the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_programming, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgrammingBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // Each failed lookup breaks out of this block to the throw, skipping the return, so no binding
    // with a missing view is ever built.
    missingId: {
      // The name is set before the lookup so that, after a break, missingId names the view that
      // failed. If the progress bar and the viewpager were both absent, only
      // fragmentProgrammingPbLoading is reported, because lookups stop at the first miss.
      missingId = "fragmentProgrammingContainerTabs";
      LinearLayout fragmentProgrammingContainerTabs = rootView.findViewById(R.id.fragment_programming__container__tabs);
      if (fragmentProgrammingContainerTabs == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingPbLoading";
      ProgressBar fragmentProgrammingPbLoading = rootView.findViewById(R.id.fragment_programming__pb__loading);
      if (fragmentProgrammingPbLoading == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTabFriday";
      // findViewById searches the root and its descendants, returning null when nothing has the
      // id; the cast to TabItem happens on assignment.
      TabItem fragmentProgrammingTabFriday = rootView.findViewById(R.id.fragment_programming__tab__friday);
      if (fragmentProgrammingTabFriday == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTabMonday";
      TabItem fragmentProgrammingTabMonday = rootView.findViewById(R.id.fragment_programming__tab__monday);
      if (fragmentProgrammingTabMonday == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTabSaturday";
      TabItem fragmentProgrammingTabSaturday = rootView.findViewById(R.id.fragment_programming__tab__saturday);
      if (fragmentProgrammingTabSaturday == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTabSunday";
      TabItem fragmentProgrammingTabSunday = rootView.findViewById(R.id.fragment_programming__tab__sunday);
      if (fragmentProgrammingTabSunday == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTabThursday";
      TabItem fragmentProgrammingTabThursday = rootView.findViewById(R.id.fragment_programming__tab__thursday);
      if (fragmentProgrammingTabThursday == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTabTuesday";
      TabItem fragmentProgrammingTabTuesday = rootView.findViewById(R.id.fragment_programming__tab__tuesday);
      if (fragmentProgrammingTabTuesday == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTabWednesday";
      TabItem fragmentProgrammingTabWednesday = rootView.findViewById(R.id.fragment_programming__tab__wednesday);
      if (fragmentProgrammingTabWednesday == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingTablayoutWeek";
      TabLayout fragmentProgrammingTablayoutWeek = rootView.findViewById(R.id.fragment_programming__tablayout__week);
      if (fragmentProgrammingTablayoutWeek == null) {
        break missingId;
      }

      missingId = "fragmentProgrammingViewpager";
      ViewPager fragmentProgrammingViewpager = rootView.findViewById(R.id.fragment_programming__viewpager);
      if (fragmentProgrammingViewpager == null) {
        break missingId;
      }

      // Last lookup; passing it means all twelve children were found.
      missingId = "linearLayout2";
      ConstraintLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a ConstraintLayout, or
      // ClassCastException is thrown here.
      return new FragmentProgrammingBinding((ConstraintLayout) rootView,
          fragmentProgrammingContainerTabs, fragmentProgrammingPbLoading,
          fragmentProgrammingTabFriday, fragmentProgrammingTabMonday,
          fragmentProgrammingTabSaturday, fragmentProgrammingTabSunday,
          fragmentProgrammingTabThursday, fragmentProgrammingTabTuesday,
          fragmentProgrammingTabWednesday, fragmentProgrammingTablayoutWeek,
          fragmentProgrammingViewpager, linearLayout2);
    }
    // Reached only through a break; the message carries the field name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
