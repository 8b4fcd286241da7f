/*
 * Gives typed access to the fragment_menu layout: a ConstraintLayout root holding a FrameLayout
 * search container, an AppCompatEditText search input, a ProgressBar and a RecyclerView. inflate
 * turns the resource into a view tree and always delegates to bind. bind finds the four children
 * by id in that order, and the first missing one aborts with a NullPointerException carrying its
 * field name. Only after all four lookups succeed is the private constructor called, so no
 * instance has a null field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentMenuContainerSearch;

  /**
   * Typed as AppCompatEditText, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText fragmentMenuInputSearch;

  @NonNull
  public final ProgressBar fragmentMenuPbLoading;

  @NonNull
  public final RecyclerView fragmentMenuRvItemsMenu;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentMenuContainerSearch,
      @NonNull AppCompatEditText fragmentMenuInputSearch, @NonNull ProgressBar fragmentMenuPbLoading,
      @NonNull RecyclerView fragmentMenuRvItemsMenu) {
    this.rootView = rootView;
    this.fragmentMenuContainerSearch = fragmentMenuContainerSearch;
    this.fragmentMenuInputSearch = fragmentMenuInputSearch;
    this.fragmentMenuPbLoading = fragmentMenuPbLoading;
    this.fragmentMenuRvItemsMenu = fragmentMenuRvItemsMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. addView below attaches when asked and needs a
    // non-null parent for that.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "fragmentMenuContainerSearch";
      FrameLayout fragmentMenuContainerSearch = rootView.findViewById(R.id.fragment_menu__container__search);
      if (fragmentMenuContainerSearch == null) {
        break missingId;
      }

      missingId = "fragmentMenuInputSearch";
      AppCompatEditText fragmentMenuInputSearch = rootView.findViewById(R.id.fragment_menu__input__search);
      if (fragmentMenuInputSearch == null) {
        break missingId;
      }

      missingId = "fragmentMenuPbLoading";
      ProgressBar fragmentMenuPbLoading = rootView.findViewById(R.id.fragment_menu__pb__loading);
      if (fragmentMenuPbLoading == null) {
        break missingId;
      }

      // Checked last, so when both this view and an earlier one are absent, the message names the
      // earlier one, for example "fragmentMenuContainerSearch".
      missingId = "fragmentMenuRvItemsMenu";
      RecyclerView fragmentMenuRvItemsMenu = rootView.findViewById(R.id.fragment_menu__rv__items_menu);
      if (fragmentMenuRvItemsMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, fragmentMenuContainerSearch,
          fragmentMenuInputSearch, fragmentMenuPbLoading, fragmentMenuRvItemsMenu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
