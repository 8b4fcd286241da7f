/*
 * Gives typed access to the fragment_detail layout's loading bar and description list, so callers
 * do not repeat view lookups. Both inflate overloads end in bind, which finds the two children and
 * passes them with the root to the private constructor. Every instance therefore holds non-null
 * references that never change, and getRoot returns the top-level ConstraintLayout for the caller
 * to show or attach.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentDetailPbLoading;

  @NonNull
  public final RecyclerView fragmentDetailRecyclerDescription;

  private FragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentDetailPbLoading,
      @NonNull RecyclerView fragmentDetailRecyclerDescription) {
    this.rootView = rootView;
    this.fragmentDetailPbLoading = fragmentDetailPbLoading;
    this.fragmentDetailRecyclerDescription = fragmentDetailRecyclerDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, and leaves the returned root for the caller to
   * place.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand only when
   * attachToParent is true. Passing parent still lets the inflater build layout params that suit
   * that parent. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the loading bar first, then the list, and stops at the first one absent: with
   * both missing, the message reads "Missing required view with ID: fragmentDetailPbLoading". The
   * root must itself be a ConstraintLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_detail__pb__loading;
      ProgressBar fragmentDetailPbLoading = rootView.findViewById(id);
      if (fragmentDetailPbLoading == null) {
        missingId = "fragmentDetailPbLoading";
        break missingId;
      }

      id = R.id.fragment_detail__recycler__description;
      RecyclerView fragmentDetailRecyclerDescription = rootView.findViewById(id);
      if (fragmentDetailRecyclerDescription == null) {
        missingId = "fragmentDetailRecyclerDescription";
        break missingId;
      }

      return new FragmentDetailBinding((ConstraintLayout) rootView, fragmentDetailPbLoading,
          fragmentDetailRecyclerDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
