/*
 * Binds the bishop details layout to typed fields. inflate builds the fragment_bishop_details tree
 * and bind finds eight required views by ID in a fixed order, then passes them with the
 * CoordinatorLayout root to the private constructor. One of them, the resume container, is not
 * kept as a raw View; it is wrapped in its own HeaderBishopDetailsViewBinding, and callers reach
 * the header's children through that nested object. A missing view aborts binding with a
 * NullPointerException naming it. Otherwise every field is non-null and fixed for the instance's
 * lifetime.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import es.melrevex.group.presentationlayer.R;

public final class FragmentBishopDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout fragmentBishopDetailsAppbar;

  @NonNull
  public final CollapsingToolbarLayout fragmentBishopDetailsCollapsingToolbar;

  /**
   * Holds a nested binding object rather than a view. It is built in bind from the view found
   * under the resume container ID, so the header's own children are not fields of this class.
   */
  @NonNull
  public final HeaderBishopDetailsViewBinding fragmentBishopDetailsContainerResume;

  @NonNull
  public final TextView fragmentBishopDetailsLabelBio;

  @NonNull
  public final ProgressBar fragmentBishopDetailsPbLoading;

  @NonNull
  public final Toolbar fragmentBishopDetailsToolbar;

  @NonNull
  public final ImageView fragmentBishopDetailsToolbarBack;

  @NonNull
  public final AppCompatTextView fragmentBishopDetailsToolbarTitle;

  /**
   * Takes the already-built nested header binding, so the wrapping happens exactly once, inside
   * bind.
   */
  private FragmentBishopDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fragmentBishopDetailsAppbar,
      @NonNull CollapsingToolbarLayout fragmentBishopDetailsCollapsingToolbar,
      @NonNull HeaderBishopDetailsViewBinding fragmentBishopDetailsContainerResume,
      @NonNull TextView fragmentBishopDetailsLabelBio,
      @NonNull ProgressBar fragmentBishopDetailsPbLoading, @NonNull Toolbar fragmentBishopDetailsToolbar,
      @NonNull ImageView fragmentBishopDetailsToolbarBack,
      @NonNull AppCompatTextView fragmentBishopDetailsToolbarTitle) {
    this.rootView = rootView;
    this.fragmentBishopDetailsAppbar = fragmentBishopDetailsAppbar;
    this.fragmentBishopDetailsCollapsingToolbar = fragmentBishopDetailsCollapsingToolbar;
    this.fragmentBishopDetailsContainerResume = fragmentBishopDetailsContainerResume;
    this.fragmentBishopDetailsLabelBio = fragmentBishopDetailsLabelBio;
    this.fragmentBishopDetailsPbLoading = fragmentBishopDetailsPbLoading;
    this.fragmentBishopDetailsToolbar = fragmentBishopDetailsToolbar;
    this.fragmentBishopDetailsToolbarBack = fragmentBishopDetailsToolbarBack;
    this.fragmentBishopDetailsToolbarTitle = fragmentBishopDetailsToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBishopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The result is detached, and the caller must add getRoot to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBishopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the layout's top view, which bind later casts to
    // CoordinatorLayout. Attaching happens afterwards and needs a non-null parent; otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bishop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBishopDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported when it is missing
    String name;
    // Each lookup that returns null breaks out of this block to the throw at its end, so
    // construction is reached only after all eight views were found.
    missingId: {
      id = R.id.fragment_bishop_details__appbar;
      name = "fragmentBishopDetailsAppbar";
      AppBarLayout fragmentBishopDetailsAppbar = rootView.findViewById(id);
      if (fragmentBishopDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_bishop_details__collapsing_toolbar;
      name = "fragmentBishopDetailsCollapsingToolbar";
      CollapsingToolbarLayout fragmentBishopDetailsCollapsingToolbar = rootView.findViewById(id);
      if (fragmentBishopDetailsCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_bishop_details__container__resume;
      name = "fragmentBishopDetailsContainerResume";
      // Looked up as a plain View because its concrete type matters only to the nested binding
      // class, not to this one.
      View fragmentBishopDetailsContainerResume = rootView.findViewById(id);
      if (fragmentBishopDetailsContainerResume == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Lookups after this
      // point still run, and if one fails, this nested binding is discarded along with the rest.
      HeaderBishopDetailsViewBinding binding_fragmentBishopDetailsContainerResume = HeaderBishopDetailsViewBinding.bind(fragmentBishopDetailsContainerResume);

      id = R.id.fragment_bishop_details__label__bio;
      name = "fragmentBishopDetailsLabelBio";
      TextView fragmentBishopDetailsLabelBio = rootView.findViewById(id);
      if (fragmentBishopDetailsLabelBio == null) {
        break missingId;
      }

      id = R.id.fragment_bishop_details__pb__loading;
      name = "fragmentBishopDetailsPbLoading";
      ProgressBar fragmentBishopDetailsPbLoading = rootView.findViewById(id);
      if (fragmentBishopDetailsPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_bishop_details__toolbar;
      name = "fragmentBishopDetailsToolbar";
      Toolbar fragmentBishopDetailsToolbar = rootView.findViewById(id);
      if (fragmentBishopDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_bishop_details__toolbar__back;
      name = "fragmentBishopDetailsToolbarBack";
      ImageView fragmentBishopDetailsToolbarBack = rootView.findViewById(id);
      if (fragmentBishopDetailsToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_bishop_details__toolbar__title;
      name = "fragmentBishopDetailsToolbarTitle";
      AppCompatTextView fragmentBishopDetailsToolbarTitle = rootView.findViewById(id);
      if (fragmentBishopDetailsToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout,
      // even when all children were found.
      return new FragmentBishopDetailsBinding((CoordinatorLayout) rootView, fragmentBishopDetailsAppbar,
          fragmentBishopDetailsCollapsingToolbar, binding_fragmentBishopDetailsContainerResume,
          fragmentBishopDetailsLabelBio, fragmentBishopDetailsPbLoading, fragmentBishopDetailsToolbar,
          fragmentBishopDetailsToolbarBack, fragmentBishopDetailsToolbarTitle);
    }
    // Reached only by a break; name then holds the field of the first missing view, e.g.
    // "fragmentBishopDetailsLabelBio" when only the bio label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
