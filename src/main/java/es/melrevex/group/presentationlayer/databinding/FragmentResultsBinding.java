/*
 * Holds typed references to a Button, a ProgressBar, a TabLayout and a ViewPager inside
 * R.layout.fragment_results. The inflate overloads create the layout and pass its root to bind.
 * bind finds the four views in field order and constructs the object only when none is missing;
 * otherwise it throws, naming the first absent one. The root must be a LinearLayout.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.melrevex.group.presentationlayer.R;

public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentResultsBtnLeague;

  @NonNull
  public final ProgressBar fragmentResultsPbLoading;

  @NonNull
  public final TabLayout fragmentResultsTablayout;

  @NonNull
  public final ViewPager fragmentResultsViewpager;

  /**
   * Private, so every instance comes from bind with four views already checked for null.
   */
  private FragmentResultsBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentResultsBtnLeague, @NonNull ProgressBar fragmentResultsPbLoading,
      @NonNull TabLayout fragmentResultsTablayout, @NonNull ViewPager fragmentResultsViewpager) {
    this.rootView = rootView;
    this.fragmentResultsBtnLeague = fragmentResultsBtnLeague;
    this.fragmentResultsPbLoading = fragmentResultsPbLoading;
    this.fragmentResultsTablayout = fragmentResultsTablayout;
    this.fragmentResultsViewpager = fragmentResultsViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so the view passed to bind is the layout's
    // own root even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    // Leaving the block by break skips construction. For example, if no TabLayout is found,
    // missingName is fragmentResultsTablayout and the throw reports that name.
    missingId: {
      id = R.id.fragment_results__btn__league;
      missingName = "fragmentResultsBtnLeague";
      Button fragmentResultsBtnLeague = rootView.findViewById(id);
      if (fragmentResultsBtnLeague == null) {
        break missingId;
      }

      id = R.id.fragment_results__pb__loading;
      missingName = "fragmentResultsPbLoading";
      ProgressBar fragmentResultsPbLoading = rootView.findViewById(id);
      if (fragmentResultsPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_results__tablayout;
      missingName = "fragmentResultsTablayout";
      TabLayout fragmentResultsTablayout = rootView.findViewById(id);
      if (fragmentResultsTablayout == null) {
        break missingId;
      }

      id = R.id.fragment_results__viewpager;
      missingName = "fragmentResultsViewpager";
      ViewPager fragmentResultsViewpager = rootView.findViewById(id);
      if (fragmentResultsViewpager == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed, so a root of another class fails here with
      // ClassCastException.
      return new FragmentResultsBinding((LinearLayout) rootView, fragmentResultsBtnLeague,
          fragmentResultsPbLoading, fragmentResultsTablayout, fragmentResultsViewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
