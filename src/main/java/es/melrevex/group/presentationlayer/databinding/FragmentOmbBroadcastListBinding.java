/*
 * Binds the broadcast list layout to typed references: an active button, a search container with
 * its input field and close icon, a progress bar and a RecyclerView. Either inflate overload
 * inflates the resource without attaching it, optionally adds it to the parent by hand, and then
 * hands the root to bind. bind checks the six views in a fixed order and builds the binding only
 * when all of them are present, so callers can use every public field without null checks. The
 * root of the tree given to bind must be a ConstraintLayout.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentOmbBroadcastListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type. It holds the ConstraintLayout that bind cast from
   * the view it was given, not a copy of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentBroadcastBtnActive;

  @NonNull
  public final FrameLayout fragmentBroadcastContainerSearch;

  @NonNull
  public final ImageView fragmentBroadcastImgClose;

  @NonNull
  public final AppCompatEditText fragmentBroadcastInputSearch;

  @NonNull
  public final ProgressBar fragmentBroadcastPbLoading;

  @NonNull
  public final RecyclerView fragmentBroadcastRv;

  /**
   * Private, so it is reached only from bind, and only after all six lookups have returned
   * non-null views, which is what backs the NonNull annotations on the public fields.
   */
  private FragmentOmbBroadcastListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentBroadcastBtnActive,
      @NonNull FrameLayout fragmentBroadcastContainerSearch,
      @NonNull ImageView fragmentBroadcastImgClose,
      @NonNull AppCompatEditText fragmentBroadcastInputSearch,
      @NonNull ProgressBar fragmentBroadcastPbLoading, @NonNull RecyclerView fragmentBroadcastRv) {
    this.rootView = rootView;
    this.fragmentBroadcastBtnActive = fragmentBroadcastBtnActive;
    this.fragmentBroadcastContainerSearch = fragmentBroadcastContainerSearch;
    this.fragmentBroadcastImgClose = fragmentBroadcastImgClose;
    this.fragmentBroadcastInputSearch = fragmentBroadcastInputSearch;
    this.fragmentBroadcastPbLoading = fragmentBroadcastPbLoading;
    this.fragmentBroadcastRv = fragmentBroadcastRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Facilita a obtenção da view do layout
   */
  @NonNull
  public static FragmentOmbBroadcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Facilita a obtenção da view do layout e a anexação ao parent
   */
  @NonNull
  public static FragmentOmbBroadcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that root is the layout's own top view, which
    // bind needs for its cast. Passing true for attachToParent with a null parent throws when
    // addView is reached.
    View root = inflater.inflate(R.layout.fragment_omb_broadcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Liga a view do framework à um layout específico que inflamos manualmente.
   */
  @SuppressLint("NonConstantResourceId")
  @NonNull
  public static FragmentOmbBroadcastListBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block acts as a single exit for failure. Each lookup first records its field
    // name in missingId, and any null result breaks to the throw below. The order of the checks
    // decides which name is reported: with both the image and the progress bar absent, only
    // "fragmentBroadcastImgClose" appears.
    missingId: {
      missingId = "fragmentBroadcastBtnActive";
      Button fragmentBroadcastBtnActive = rootView.findViewById(R.id.fragment_broadcast__btn__active);
      if (fragmentBroadcastBtnActive == null) {
        break missingId;
      }

      missingId = "fragmentBroadcastContainerSearch";
      FrameLayout fragmentBroadcastContainerSearch = rootView.findViewById(R.id.fragment_broadcast__container__search);
      if (fragmentBroadcastContainerSearch == null) {
        break missingId;
      }

      missingId = "fragmentBroadcastImgClose";
      ImageView fragmentBroadcastImgClose = rootView.findViewById(R.id.fragment_broadcast__img__close);
      if (fragmentBroadcastImgClose == null) {
        break missingId;
      }

      missingId = "fragmentBroadcastInputSearch";
      AppCompatEditText fragmentBroadcastInputSearch = rootView.findViewById(R.id.fragment_broadcast__input__search);
      if (fragmentBroadcastInputSearch == null) {
        break missingId;
      }

      missingId = "fragmentBroadcastPbLoading";
      ProgressBar fragmentBroadcastPbLoading = rootView.findViewById(R.id.fragment_broadcast__pb__loading);
      if (fragmentBroadcastPbLoading == null) {
        break missingId;
      }

      missingId = "fragmentBroadcastRv";
      RecyclerView fragmentBroadcastRv = rootView.findViewById(R.id.fragment_broadcast__rv);
      if (fragmentBroadcastRv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root view given to bind is not a ConstraintLayout.
      return new FragmentOmbBroadcastListBinding((ConstraintLayout) rootView,
          fragmentBroadcastBtnActive, fragmentBroadcastContainerSearch, fragmentBroadcastImgClose,
          fragmentBroadcastInputSearch, fragmentBroadcastPbLoading, fragmentBroadcastRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
