/*
 * Binds the fragment_detail_media layout's two frame containers, two dividers, two images and four
 * labels to typed public fields. Calls flow from either inflate overload into bind, which resolves
 * all ten children against the root before the private constructor stores them. A constructed
 * binding therefore never has a null field. Callers read the fields to fill the views and use
 * getRoot to place the whole ConstraintLayout.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentDetailMediaBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, kept under its ConstraintLayout type; getRoot hands
   * it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The gradient and play containers are typed FrameLayout, so a caller can add or swap child
   * views inside them without a cast.
   */
  @NonNull
  public final FrameLayout fragmentDetailMediaContainerGradient;

  @NonNull
  public final FrameLayout fragmentDetailMediaContainerPlay;

  /**
   * The dividers are held as plain View, so only View methods, such as visibility changes, are
   * available without a cast.
   */
  @NonNull
  public final View fragmentDetailMediaDividerAuthor;

  @NonNull
  public final View fragmentDetailMediaDividerFooter;

  @NonNull
  public final ImageView fragmentDetailMediaImgContent;

  @NonNull
  public final ImageView fragmentDetailMediaImgType;

  @NonNull
  public final TextView fragmentDetailMediaLabelAuthor;

  @NonNull
  public final TextView fragmentDetailMediaLabelFooter;

  @NonNull
  public final TextView fragmentDetailMediaLabelSource;

  @NonNull
  public final TextView fragmentDetailMediaLabelTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentDetailMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentDetailMediaContainerGradient,
      @NonNull FrameLayout fragmentDetailMediaContainerPlay,
      @NonNull View fragmentDetailMediaDividerAuthor,
      @NonNull View fragmentDetailMediaDividerFooter,
      @NonNull ImageView fragmentDetailMediaImgContent,
      @NonNull ImageView fragmentDetailMediaImgType,
      @NonNull TextView fragmentDetailMediaLabelAuthor,
      @NonNull TextView fragmentDetailMediaLabelFooter,
      @NonNull TextView fragmentDetailMediaLabelSource,
      @NonNull TextView fragmentDetailMediaLabelTitle) {
    this.rootView = rootView;
    this.fragmentDetailMediaContainerGradient = fragmentDetailMediaContainerGradient;
    this.fragmentDetailMediaContainerPlay = fragmentDetailMediaContainerPlay;
    this.fragmentDetailMediaDividerAuthor = fragmentDetailMediaDividerAuthor;
    this.fragmentDetailMediaDividerFooter = fragmentDetailMediaDividerFooter;
    this.fragmentDetailMediaImgContent = fragmentDetailMediaImgContent;
    this.fragmentDetailMediaImgType = fragmentDetailMediaImgType;
    this.fragmentDetailMediaLabelAuthor = fragmentDetailMediaLabelAuthor;
    this.fragmentDetailMediaLabelFooter = fragmentDetailMediaLabelFooter;
    this.fragmentDetailMediaLabelSource = fragmentDetailMediaLabelSource;
    this.fragmentDetailMediaLabelTitle = fragmentDetailMediaLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view to parent by hand only when asked. A parent, when
   * given, still shapes the root's layout params. Setting attachToParent with a null parent throws
   * at addView.
   */
  @NonNull
  public static FragmentDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten lookups in the same order as the fields. A failure at the title label, for example,
   * means the nine earlier views were found, and the message names only
   * fragmentDetailMediaLabelTitle.
   */
  @NonNull
  public static FragmentDetailMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_detail_media__container__gradient;
      FrameLayout fragmentDetailMediaContainerGradient = rootView.findViewById(id);
      if (fragmentDetailMediaContainerGradient == null) {
        missingId = "fragmentDetailMediaContainerGradient";
        break missingId;
      }

      id = R.id.fragment_detail_media__container__play;
      FrameLayout fragmentDetailMediaContainerPlay = rootView.findViewById(id);
      if (fragmentDetailMediaContainerPlay == null) {
        missingId = "fragmentDetailMediaContainerPlay";
        break missingId;
      }

      id = R.id.fragment_detail_media__divider__author;
      View fragmentDetailMediaDividerAuthor = rootView.findViewById(id);
      if (fragmentDetailMediaDividerAuthor == null) {
        missingId = "fragmentDetailMediaDividerAuthor";
        break missingId;
      }

      id = R.id.fragment_detail_media__divider__footer;
      View fragmentDetailMediaDividerFooter = rootView.findViewById(id);
      if (fragmentDetailMediaDividerFooter == null) {
        missingId = "fragmentDetailMediaDividerFooter";
        break missingId;
      }

      id = R.id.fragment_detail_media__img__content;
      ImageView fragmentDetailMediaImgContent = rootView.findViewById(id);
      if (fragmentDetailMediaImgContent == null) {
        missingId = "fragmentDetailMediaImgContent";
        break missingId;
      }

      id = R.id.fragment_detail_media__img__type;
      ImageView fragmentDetailMediaImgType = rootView.findViewById(id);
      if (fragmentDetailMediaImgType == null) {
        missingId = "fragmentDetailMediaImgType";
        break missingId;
      }

      id = R.id.fragment_detail_media__label__author;
      TextView fragmentDetailMediaLabelAuthor = rootView.findViewById(id);
      if (fragmentDetailMediaLabelAuthor == null) {
        missingId = "fragmentDetailMediaLabelAuthor";
        break missingId;
      }

      id = R.id.fragment_detail_media__label__footer;
      TextView fragmentDetailMediaLabelFooter = rootView.findViewById(id);
      if (fragmentDetailMediaLabelFooter == null) {
        missingId = "fragmentDetailMediaLabelFooter";
        break missingId;
      }

      id = R.id.fragment_detail_media__label__source;
      TextView fragmentDetailMediaLabelSource = rootView.findViewById(id);
      if (fragmentDetailMediaLabelSource == null) {
        missingId = "fragmentDetailMediaLabelSource";
        break missingId;
      }

      id = R.id.fragment_detail_media__label__title;
      TextView fragmentDetailMediaLabelTitle = rootView.findViewById(id);
      if (fragmentDetailMediaLabelTitle == null) {
        missingId = "fragmentDetailMediaLabelTitle";
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentDetailMediaBinding((ConstraintLayout) rootView,
          fragmentDetailMediaContainerGradient, fragmentDetailMediaContainerPlay,
          fragmentDetailMediaDividerAuthor, fragmentDetailMediaDividerFooter,
          fragmentDetailMediaImgContent, fragmentDetailMediaImgType, fragmentDetailMediaLabelAuthor,
          fragmentDetailMediaLabelFooter, fragmentDetailMediaLabelSource,
          fragmentDetailMediaLabelTitle);
    }
    // Reached only through a break, and each break sets missingId just before it, so the
    // concatenated name is always present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
