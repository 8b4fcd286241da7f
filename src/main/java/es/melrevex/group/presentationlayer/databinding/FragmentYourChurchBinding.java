/*
 * Binds the fragment_your_church layout, which has a ConstraintLayout root, to an object holding
 * two TabItem views, a TabLayout and a ViewPager. inflate builds the tree from the layout resource
 * and hands it to bind. bind finds the four children in the order the fields are declared and
 * either returns a fully populated instance or throws a NullPointerException naming the first
 * missing one. Nothing is kept between calls, so each bind on a new tree yields a new instance.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import es.melrevex.group.presentationlayer.R;

public final class FragmentYourChurchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two TabItem fields are resolved with findViewById like the other children, so bind
   * succeeds only if views with these ids exist in the tree it is given.
   */
  @NonNull
  public final TabItem fragmentYourChurchTabBishops;

  @NonNull
  public final TabItem fragmentYourChurchTabDiocese;

  @NonNull
  public final TabLayout fragmentYourChurchTabLayoutItems;

  @NonNull
  public final ViewPager fragmentYourChurchViewpager;

  private FragmentYourChurchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabItem fragmentYourChurchTabBishops,
      @NonNull TabItem fragmentYourChurchTabDiocese,
      @NonNull TabLayout fragmentYourChurchTabLayoutItems,
      @NonNull ViewPager fragmentYourChurchViewpager) {
    this.rootView = rootView;
    this.fragmentYourChurchTabBishops = fragmentYourChurchTabBishops;
    this.fragmentYourChurchTabDiocese = fragmentYourChurchTabDiocese;
    this.fragmentYourChurchTabLayoutItems = fragmentYourChurchTabLayoutItems;
    this.fragmentYourChurchViewpager = fragmentYourChurchViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourChurchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourChurchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params; attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_your_church, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourChurchBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_your_church__tab__bishops;
      missingId = "fragmentYourChurchTabBishops";
      TabItem fragmentYourChurchTabBishops = rootView.findViewById(id);
      if (fragmentYourChurchTabBishops == null) {
        break missingId;
      }

      id = R.id.fragment_your_church__tab__diocese;
      missingId = "fragmentYourChurchTabDiocese";
      TabItem fragmentYourChurchTabDiocese = rootView.findViewById(id);
      if (fragmentYourChurchTabDiocese == null) {
        break missingId;
      }

      // Example: if both TabItem ids are found but this one is not, the message is "Missing
      // required view with ID: fragmentYourChurchTabLayoutItems" and the ViewPager is never
      // searched.
      id = R.id.fragment_your_church__tabLayout__items;
      missingId = "fragmentYourChurchTabLayoutItems";
      TabLayout fragmentYourChurchTabLayoutItems = rootView.findViewById(id);
      if (fragmentYourChurchTabLayoutItems == null) {
        break missingId;
      }

      id = R.id.fragment_your_church__viewpager;
      missingId = "fragmentYourChurchViewpager";
      ViewPager fragmentYourChurchViewpager = rootView.findViewById(id);
      if (fragmentYourChurchViewpager == null) {
        break missingId;
      }

      return new FragmentYourChurchBinding((ConstraintLayout) rootView,
          fragmentYourChurchTabBishops, fragmentYourChurchTabDiocese,
          fragmentYourChurchTabLayoutItems, fragmentYourChurchViewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
