/*
 * Binds the fragment_dioceses layout and exposes a SearchView, a search button, a search title, a
 * search container, a provinces label, a loading bar and a RecyclerView. Both inflate overloads
 * end in bind, which resolves all seven children under the ConstraintLayout root and passes them
 * to the private constructor, so the binding's fields are never null. Callers use getRoot to place
 * the screen and the fields to wire the search and the list.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentDiocesesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The framework android.widget.SearchView, so listeners and query methods come from that class
   * and not from an AppCompat variant.
   */
  @NonNull
  public final SearchView fragmentDiocesesInputSearch;

  @NonNull
  public final ProgressBar fragmentDiocesesPbLoading;

  @NonNull
  public final TextView fragmentDiocesesProvinces;

  @NonNull
  public final RecyclerView fragmentDiocesesRecycler;

  @NonNull
  public final Button fragmentDiocesesSearchButton;

  /**
   * A second ConstraintLayout, separate from rootView: getRoot returns what bind cast from its
   * argument, while this field comes from an id lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentDiocesesSearchContainer;

  @NonNull
  public final TextView fragmentDiocesesSearhTitle;

  private FragmentDiocesesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView fragmentDiocesesInputSearch,
      @NonNull ProgressBar fragmentDiocesesPbLoading, @NonNull TextView fragmentDiocesesProvinces,
      @NonNull RecyclerView fragmentDiocesesRecycler, @NonNull Button fragmentDiocesesSearchButton,
      @NonNull ConstraintLayout fragmentDiocesesSearchContainer,
      @NonNull TextView fragmentDiocesesSearhTitle) {
    this.rootView = rootView;
    this.fragmentDiocesesInputSearch = fragmentDiocesesInputSearch;
    this.fragmentDiocesesPbLoading = fragmentDiocesesPbLoading;
    this.fragmentDiocesesProvinces = fragmentDiocesesProvinces;
    this.fragmentDiocesesRecycler = fragmentDiocesesRecycler;
    this.fragmentDiocesesSearchButton = fragmentDiocesesSearchButton;
    this.fragmentDiocesesSearchContainer = fragmentDiocesesSearchContainer;
    this.fragmentDiocesesSearhTitle = fragmentDiocesesSearhTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiocesesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to parent only when attachToParent is true; that flag with
   * a null parent throws at addView, and a given parent still shapes the layout params.
   */
  @NonNull
  public static FragmentDiocesesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dioceses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first miss. With the recycler and the title both
   * missing, the message names fragmentDiocesesRecycler, because the recycler is checked fourth
   * and the title seventh.
   */
  @NonNull
  public static FragmentDiocesesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_dioceses_input_search;
      SearchView fragmentDiocesesInputSearch = rootView.findViewById(id);
      if (fragmentDiocesesInputSearch == null) {
        missingId = "fragmentDiocesesInputSearch";
        break missingId;
      }

      id = R.id.fragment_dioceses__pb__loading;
      ProgressBar fragmentDiocesesPbLoading = rootView.findViewById(id);
      if (fragmentDiocesesPbLoading == null) {
        missingId = "fragmentDiocesesPbLoading";
        break missingId;
      }

      id = R.id.fragment_dioceses_provinces;
      TextView fragmentDiocesesProvinces = rootView.findViewById(id);
      if (fragmentDiocesesProvinces == null) {
        missingId = "fragmentDiocesesProvinces";
        break missingId;
      }

      id = R.id.fragment_dioceses__recycler;
      RecyclerView fragmentDiocesesRecycler = rootView.findViewById(id);
      if (fragmentDiocesesRecycler == null) {
        missingId = "fragmentDiocesesRecycler";
        break missingId;
      }

      id = R.id.fragment_dioceses_search_button;
      Button fragmentDiocesesSearchButton = rootView.findViewById(id);
      if (fragmentDiocesesSearchButton == null) {
        missingId = "fragmentDiocesesSearchButton";
        break missingId;
      }

      id = R.id.fragment_dioceses_search_container;
      ConstraintLayout fragmentDiocesesSearchContainer = rootView.findViewById(id);
      if (fragmentDiocesesSearchContainer == null) {
        missingId = "fragmentDiocesesSearchContainer";
        break missingId;
      }

      id = R.id.fragment_dioceses_searh_title;
      TextView fragmentDiocesesSearhTitle = rootView.findViewById(id);
      if (fragmentDiocesesSearhTitle == null) {
        missingId = "fragmentDiocesesSearhTitle";
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentDiocesesBinding((ConstraintLayout) rootView, fragmentDiocesesInputSearch,
          fragmentDiocesesPbLoading, fragmentDiocesesProvinces, fragmentDiocesesRecycler,
          fragmentDiocesesSearchButton, fragmentDiocesesSearchContainer, fragmentDiocesesSearhTitle);
    }
    // Reached only through a break that has just set missingId, so the field name is always
    // present in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
