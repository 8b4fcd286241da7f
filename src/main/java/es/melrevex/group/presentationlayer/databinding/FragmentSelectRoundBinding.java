/*
 * Gives typed access to the six child views of the fragment_select_round layout: an apply button,
 * a container with its image, a title, a RecyclerView and one plain View. Inflation goes through
 * one of two inflate overloads and ends in bind, which can also wrap an already inflated root.
 * bind checks the IDs in order and either returns a fully populated, immutable binding or throws a
 * NullPointerException naming the first view not found.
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

/**
 * Implements ViewBinding so the root is reachable through the interface's getRoot.
 */
public final class FragmentSelectRoundBinding implements ViewBinding {
  /**
   * Always a ConstraintLayout, since bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentSelectRoundBtnApply;

  @NonNull
  public final FrameLayout fragmentSelectRoundContainerLessInfo;

  @NonNull
  public final ImageView fragmentSelectRoundImgLessInfo;

  @NonNull
  public final TextView fragmentSelectRoundLabelTitle;

  @NonNull
  public final RecyclerView fragmentSelectRoundRvRounds;

  @NonNull
  public final View view3;

  /**
   * Private and called only from bind, once every view has been found.
   */
  private FragmentSelectRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentSelectRoundBtnApply,
      @NonNull FrameLayout fragmentSelectRoundContainerLessInfo,
      @NonNull ImageView fragmentSelectRoundImgLessInfo,
      @NonNull TextView fragmentSelectRoundLabelTitle,
      @NonNull RecyclerView fragmentSelectRoundRvRounds, @NonNull View view3) {
    this.rootView = rootView;
    this.fragmentSelectRoundBtnApply = fragmentSelectRoundBtnApply;
    this.fragmentSelectRoundContainerLessInfo = fragmentSelectRoundContainerLessInfo;
    this.fragmentSelectRoundImgLessInfo = fragmentSelectRoundImgLessInfo;
    this.fragmentSelectRoundLabelTitle = fragmentSelectRoundLabelTitle;
    this.fragmentSelectRoundRvRounds = fragmentSelectRoundRvRounds;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent, so the caller decides where the root goes.
   */
  @NonNull
  public static FragmentSelectRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only guides which
    // layout parameters it receives.
    View root = inflater.inflate(R.layout.fragment_select_round, parent, false);
    // A true flag requires a non-null parent, since the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRoundBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingName;
    // The first null lookup breaks out of this block, skipping the rest and landing on the throw;
    // for example, a missing title stops binding after three successful lookups and reports
    // "fragmentSelectRoundLabelTitle".
    missingId: {
      id = R.id.fragment_select_round__btn__apply;
      missingName = "fragmentSelectRoundBtnApply";
      Button fragmentSelectRoundBtnApply = rootView.findViewById(id);
      if (fragmentSelectRoundBtnApply == null) {
        break missingId;
      }

      id = R.id.fragment_select_round__container__less_info;
      missingName = "fragmentSelectRoundContainerLessInfo";
      FrameLayout fragmentSelectRoundContainerLessInfo = rootView.findViewById(id);
      if (fragmentSelectRoundContainerLessInfo == null) {
        break missingId;
      }

      id = R.id.fragment_select_round__img__less_info;
      missingName = "fragmentSelectRoundImgLessInfo";
      ImageView fragmentSelectRoundImgLessInfo = rootView.findViewById(id);
      if (fragmentSelectRoundImgLessInfo == null) {
        break missingId;
      }

      id = R.id.fragment_select_round__label__title;
      missingName = "fragmentSelectRoundLabelTitle";
      TextView fragmentSelectRoundLabelTitle = rootView.findViewById(id);
      if (fragmentSelectRoundLabelTitle == null) {
        break missingId;
      }

      id = R.id.fragment_select_round__rv__rounds;
      missingName = "fragmentSelectRoundRvRounds";
      RecyclerView fragmentSelectRoundRvRounds = rootView.findViewById(id);
      if (fragmentSelectRoundRvRounds == null) {
        break missingId;
      }

      id = R.id.view3;
      missingName = "view3";
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Runs only when all six views are present; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentSelectRoundBinding((ConstraintLayout) rootView, fragmentSelectRoundBtnApply,
          fragmentSelectRoundContainerLessInfo, fragmentSelectRoundImgLessInfo,
          fragmentSelectRoundLabelTitle, fragmentSelectRoundRvRounds, view3);
    }
    // Reached only through a break, with missingName naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
