/*
 * Binds the fragment_timer layout, whose root is a ConstraintLayout, to an object with typed
 * references to eight children: a Button, a nested ConstraintLayout, a FrameLayout, a Guideline,
 * an ImageView and three TextView labels. Callers reach it through an inflate overload, which
 * builds the tree and optionally attaches it, or through bind on an existing tree. bind looks up
 * the children in field order and aborts at the first absent id, naming it in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentTimerBtnStartTimer;

  /**
   * This nested ConstraintLayout is a separate object from rootView; bind finds it by id, not by
   * casting the root.
   */
  @NonNull
  public final ConstraintLayout fragmentTimerContainerTimeLeft;

  @NonNull
  public final FrameLayout fragmentTimerContainerTimerViews;

  /**
   * Guideline is a View subclass from the constraintlayout library, so it is looked up and held
   * like any other child.
   */
  @NonNull
  public final Guideline fragmentTimerGuideMid;

  @NonNull
  public final ImageView fragmentTimerImgDialogClose;

  @NonNull
  public final TextView fragmentTimerLabelMinutes;

  @NonNull
  public final TextView fragmentTimerLabelSeconds;

  @NonNull
  public final TextView fragmentTimerLabelTitle;

  private FragmentTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentTimerBtnStartTimer,
      @NonNull ConstraintLayout fragmentTimerContainerTimeLeft,
      @NonNull FrameLayout fragmentTimerContainerTimerViews,
      @NonNull Guideline fragmentTimerGuideMid, @NonNull ImageView fragmentTimerImgDialogClose,
      @NonNull TextView fragmentTimerLabelMinutes, @NonNull TextView fragmentTimerLabelSeconds,
      @NonNull TextView fragmentTimerLabelTitle) {
    this.rootView = rootView;
    this.fragmentTimerBtnStartTimer = fragmentTimerBtnStartTimer;
    this.fragmentTimerContainerTimeLeft = fragmentTimerContainerTimeLeft;
    this.fragmentTimerContainerTimerViews = fragmentTimerContainerTimerViews;
    this.fragmentTimerGuideMid = fragmentTimerGuideMid;
    this.fragmentTimerImgDialogClose = fragmentTimerImgDialogClose;
    this.fragmentTimerLabelMinutes = fragmentTimerLabelMinutes;
    this.fragmentTimerLabelSeconds = fragmentTimerLabelSeconds;
    this.fragmentTimerLabelTitle = fragmentTimerLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params are not
   * resolved against a container, and the caller attaches getRoot() later.
   */
  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment is done by addView so
    // that it happens before bind, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_timer__btn__start_timer;
      missingId = "fragmentTimerBtnStartTimer";
      Button fragmentTimerBtnStartTimer = rootView.findViewById(id);
      if (fragmentTimerBtnStartTimer == null) {
        break missingId;
      }

      id = R.id.fragment_timer__container__time_left;
      missingId = "fragmentTimerContainerTimeLeft";
      ConstraintLayout fragmentTimerContainerTimeLeft = rootView.findViewById(id);
      if (fragmentTimerContainerTimeLeft == null) {
        break missingId;
      }

      id = R.id.fragment_timer__container__timer_views;
      missingId = "fragmentTimerContainerTimerViews";
      FrameLayout fragmentTimerContainerTimerViews = rootView.findViewById(id);
      if (fragmentTimerContainerTimerViews == null) {
        break missingId;
      }

      // Example: if the button and both containers are found but this id is absent, the break
      // leaves missingId as fragmentTimerGuideMid and the next four lookups are skipped.
      id = R.id.fragment_timer__guide__mid;
      missingId = "fragmentTimerGuideMid";
      Guideline fragmentTimerGuideMid = rootView.findViewById(id);
      if (fragmentTimerGuideMid == null) {
        break missingId;
      }

      id = R.id.fragment_timer__img__dialog_close;
      missingId = "fragmentTimerImgDialogClose";
      ImageView fragmentTimerImgDialogClose = rootView.findViewById(id);
      if (fragmentTimerImgDialogClose == null) {
        break missingId;
      }

      id = R.id.fragment_timer__label__minutes;
      missingId = "fragmentTimerLabelMinutes";
      TextView fragmentTimerLabelMinutes = rootView.findViewById(id);
      if (fragmentTimerLabelMinutes == null) {
        break missingId;
      }

      id = R.id.fragment_timer__label__seconds;
      missingId = "fragmentTimerLabelSeconds";
      TextView fragmentTimerLabelSeconds = rootView.findViewById(id);
      if (fragmentTimerLabelSeconds == null) {
        break missingId;
      }

      id = R.id.fragment_timer__label__title;
      missingId = "fragmentTimerLabelTitle";
      TextView fragmentTimerLabelTitle = rootView.findViewById(id);
      if (fragmentTimerLabelTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast can still throw
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentTimerBinding((ConstraintLayout) rootView, fragmentTimerBtnStartTimer,
          fragmentTimerContainerTimeLeft, fragmentTimerContainerTimerViews, fragmentTimerGuideMid,
          fragmentTimerImgDialogClose, fragmentTimerLabelMinutes, fragmentTimerLabelSeconds,
          fragmentTimerLabelTitle);
    }
    // The message carries the field name held in missingId, not the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
