/*
 * Gives typed access to the views of the fragment_extended_info_media layout: a container with an
 * image, four text labels, a progress bar and an inner ConstraintLayout. Callers either inflate
 * the layout, which routes through bind, or call bind on a view tree they already hold. bind
 * resolves all eight children by id in a fixed order and builds the holder only when every one is
 * found; otherwise it throws and names the first missing one. The holder keeps the root privately
 * and exposes it through getRoot, and because every field is final a binding never changes after
 * construction.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentExtendedInfoMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentExtendedInfoMediaContainerLessInfo;

  /**
   * Found through findViewById, which also checks the view it is called on, so this may be the
   * same object as rootView if the root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout fragmentExtendedInfoMediaContainerRoot;

  @NonNull
  public final ImageView fragmentExtendedInfoMediaImgLessInfo;

  @NonNull
  public final TextView fragmentExtendedInfoMediaLabelBody;

  @NonNull
  public final TextView fragmentExtendedInfoMediaLabelDate;

  @NonNull
  public final TextView fragmentExtendedInfoMediaLabelProgram;

  @NonNull
  public final TextView fragmentExtendedInfoMediaLabelTitle;

  @NonNull
  public final ProgressBar fragmentExtendedInfoMediaPb;

  /**
   * Private, so every instance comes from bind, which has already checked that all eight arguments
   * are non-null.
   */
  private FragmentExtendedInfoMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentExtendedInfoMediaContainerLessInfo,
      @NonNull ConstraintLayout fragmentExtendedInfoMediaContainerRoot,
      @NonNull ImageView fragmentExtendedInfoMediaImgLessInfo,
      @NonNull TextView fragmentExtendedInfoMediaLabelBody,
      @NonNull TextView fragmentExtendedInfoMediaLabelDate,
      @NonNull TextView fragmentExtendedInfoMediaLabelProgram,
      @NonNull TextView fragmentExtendedInfoMediaLabelTitle,
      @NonNull ProgressBar fragmentExtendedInfoMediaPb) {
    this.rootView = rootView;
    this.fragmentExtendedInfoMediaContainerLessInfo = fragmentExtendedInfoMediaContainerLessInfo;
    this.fragmentExtendedInfoMediaContainerRoot = fragmentExtendedInfoMediaContainerRoot;
    this.fragmentExtendedInfoMediaImgLessInfo = fragmentExtendedInfoMediaImgLessInfo;
    this.fragmentExtendedInfoMediaLabelBody = fragmentExtendedInfoMediaLabelBody;
    this.fragmentExtendedInfoMediaLabelDate = fragmentExtendedInfoMediaLabelDate;
    this.fragmentExtendedInfoMediaLabelProgram = fragmentExtendedInfoMediaLabelProgram;
    this.fragmentExtendedInfoMediaLabelTitle = fragmentExtendedInfoMediaLabelTitle;
    this.fragmentExtendedInfoMediaPb = fragmentExtendedInfoMediaPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendedInfoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendedInfoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that parent only shapes the layout params;
    // attaching happens in the branch below, which calls addView on parent and therefore needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_extended_info_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendedInfoMediaBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null. For example, if the date label is
    // absent, the container, image and body checks pass, missingId becomes
    // fragmentExtendedInfoMediaLabelDate, and the remaining three lookups are skipped.
    missingId: {
      FrameLayout fragmentExtendedInfoMediaContainerLessInfo = rootView.findViewById(R.id.fragment_extended_info_media__container__less_info);
      if (fragmentExtendedInfoMediaContainerLessInfo == null) {
        missingId = "fragmentExtendedInfoMediaContainerLessInfo";
        break missingId;
      }
      ConstraintLayout fragmentExtendedInfoMediaContainerRoot = rootView.findViewById(R.id.fragment_extended_info_media__container__root);
      if (fragmentExtendedInfoMediaContainerRoot == null) {
        missingId = "fragmentExtendedInfoMediaContainerRoot";
        break missingId;
      }
      ImageView fragmentExtendedInfoMediaImgLessInfo = rootView.findViewById(R.id.fragment_extended_info_media__img__less_info);
      if (fragmentExtendedInfoMediaImgLessInfo == null) {
        missingId = "fragmentExtendedInfoMediaImgLessInfo";
        break missingId;
      }
      TextView fragmentExtendedInfoMediaLabelBody = rootView.findViewById(R.id.fragment_extended_info_media__label__body);
      if (fragmentExtendedInfoMediaLabelBody == null) {
        missingId = "fragmentExtendedInfoMediaLabelBody";
        break missingId;
      }
      TextView fragmentExtendedInfoMediaLabelDate = rootView.findViewById(R.id.fragment_extended_info_media__label__date);
      if (fragmentExtendedInfoMediaLabelDate == null) {
        missingId = "fragmentExtendedInfoMediaLabelDate";
        break missingId;
      }
      TextView fragmentExtendedInfoMediaLabelProgram = rootView.findViewById(R.id.fragment_extended_info_media__label__program);
      if (fragmentExtendedInfoMediaLabelProgram == null) {
        missingId = "fragmentExtendedInfoMediaLabelProgram";
        break missingId;
      }
      TextView fragmentExtendedInfoMediaLabelTitle = rootView.findViewById(R.id.fragment_extended_info_media__label__title);
      if (fragmentExtendedInfoMediaLabelTitle == null) {
        missingId = "fragmentExtendedInfoMediaLabelTitle";
        break missingId;
      }
      ProgressBar fragmentExtendedInfoMediaPb = rootView.findViewById(R.id.fragment_extended_info_media__pb);
      if (fragmentExtendedInfoMediaPb == null) {
        missingId = "fragmentExtendedInfoMediaPb";
        break missingId;
      }
      // Four consecutive parameters share the TextView type, so the arguments must follow the
      // constructor order exactly; swapping two labels would still compile and bind the wrong
      // widget.
      return new FragmentExtendedInfoMediaBinding((ConstraintLayout) rootView,
          fragmentExtendedInfoMediaContainerLessInfo, fragmentExtendedInfoMediaContainerRoot,
          fragmentExtendedInfoMediaImgLessInfo, fragmentExtendedInfoMediaLabelBody,
          fragmentExtendedInfoMediaLabelDate, fragmentExtendedInfoMediaLabelProgram,
          fragmentExtendedInfoMediaLabelTitle, fragmentExtendedInfoMediaPb);
    }
    // The message carries the Java field name rather than the resource id name, for example
    // fragmentExtendedInfoMediaPb for the progress bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
