/*
 * Wraps the fragment_filter_leagues layout in a holder with typed, final references to an apply
 * button, a close container and its image, an order-by label, a RecyclerView and a plain view
 * named view4. inflate creates the tree and delegates to bind; bind looks each child up by id,
 * stops at the first missing one and throws, and otherwise pairs the six children with the root.
 * The holder is built once and exposes its root only through getRoot.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentFilterLeaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentFilterLeaguesBtnApply;

  @NonNull
  public final FrameLayout fragmentFilterLeaguesContainerClose;

  @NonNull
  public final ImageView fragmentFilterLeaguesImgClose;

  @NonNull
  public final TextView fragmentFilterLeaguesLabelOrderBy;

  @NonNull
  public final RecyclerView fragmentFilterLeaguesRvContent;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind after all six lookups returned non-null views.
   */
  private FragmentFilterLeaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentFilterLeaguesBtnApply,
      @NonNull FrameLayout fragmentFilterLeaguesContainerClose,
      @NonNull ImageView fragmentFilterLeaguesImgClose,
      @NonNull TextView fragmentFilterLeaguesLabelOrderBy,
      @NonNull RecyclerView fragmentFilterLeaguesRvContent, @NonNull View view4) {
    this.rootView = rootView;
    this.fragmentFilterLeaguesBtnApply = fragmentFilterLeaguesBtnApply;
    this.fragmentFilterLeaguesContainerClose = fragmentFilterLeaguesContainerClose;
    this.fragmentFilterLeaguesImgClose = fragmentFilterLeaguesImgClose;
    this.fragmentFilterLeaguesLabelOrderBy = fragmentFilterLeaguesLabelOrderBy;
    this.fragmentFilterLeaguesRvContent = fragmentFilterLeaguesRvContent;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFilterLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so with attachToParent true the parent must be
    // non-null, and the root becomes parent's last child.
    View root = inflater.inflate(R.layout.fragment_filter_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterLeaguesBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookup order decides which name is reported when several views are missing: with both
    // the button and the RecyclerView absent, only fragmentFilterLeaguesBtnApply is named.
    missingId: {
      Button fragmentFilterLeaguesBtnApply = rootView.findViewById(R.id.fragment_filter_leagues__btn__apply);
      if (fragmentFilterLeaguesBtnApply == null) {
        missingId = "fragmentFilterLeaguesBtnApply";
        break missingId;
      }
      FrameLayout fragmentFilterLeaguesContainerClose = rootView.findViewById(R.id.fragment_filter_leagues__container__close);
      if (fragmentFilterLeaguesContainerClose == null) {
        missingId = "fragmentFilterLeaguesContainerClose";
        break missingId;
      }
      ImageView fragmentFilterLeaguesImgClose = rootView.findViewById(R.id.fragment_filter_leagues__img__close);
      if (fragmentFilterLeaguesImgClose == null) {
        missingId = "fragmentFilterLeaguesImgClose";
        break missingId;
      }
      TextView fragmentFilterLeaguesLabelOrderBy = rootView.findViewById(R.id.fragment_filter_leagues__label__order_by);
      if (fragmentFilterLeaguesLabelOrderBy == null) {
        missingId = "fragmentFilterLeaguesLabelOrderBy";
        break missingId;
      }
      RecyclerView fragmentFilterLeaguesRvContent = rootView.findViewById(R.id.fragment_filter_leagues__rv__content);
      if (fragmentFilterLeaguesRvContent == null) {
        missingId = "fragmentFilterLeaguesRvContent";
        break missingId;
      }
      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        missingId = "view4";
        break missingId;
      }
      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new FragmentFilterLeaguesBinding((ConstraintLayout) rootView,
          fragmentFilterLeaguesBtnApply, fragmentFilterLeaguesContainerClose,
          fragmentFilterLeaguesImgClose, fragmentFilterLeaguesLabelOrderBy,
          fragmentFilterLeaguesRvContent, view4);
    }
    // Reached only through a break, so missingId is always assigned; the message names the Java
    // field, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
