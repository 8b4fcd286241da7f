/*
 * Binds the header_program_details_view layout. It holds a foreground container, five numbered
 * images, a header image, three text labels, an icon ConstraintLayout and a Space, all under a
 * root ConstraintLayout. inflate produces the tree and can attach it, then passes the root to
 * bind. bind finds the twelve children in a fixed order and constructs the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing view, so
 * callers can read every field without null checks.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class HeaderProgramDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentDetailProgramContainerForeground;

  @NonNull
  public final ImageView fragmentDetailProgramImg1;

  @NonNull
  public final ImageView fragmentDetailProgramImg2;

  @NonNull
  public final ImageView fragmentDetailProgramImg3;

  @NonNull
  public final ImageView fragmentDetailProgramImg4;

  @NonNull
  public final ImageView fragmentDetailProgramImg5;

  @NonNull
  public final ImageView fragmentDetailProgramImgHeader;

  @NonNull
  public final AppCompatTextView fragmentDetailProgramLabelHost;

  @NonNull
  public final AppCompatTextView fragmentDetailProgramLabelHours;

  @NonNull
  public final AppCompatTextView fragmentDetailProgramLabelTitle;

  @NonNull
  public final ConstraintLayout fragmentDetailProgramLayoutIcons;

  @NonNull
  public final Space space;

  /**
   * Only bind calls this, once all twelve lookups have returned views; the arguments go straight
   * into final fields.
   */
  private HeaderProgramDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentDetailProgramContainerForeground,
      @NonNull ImageView fragmentDetailProgramImg1, @NonNull ImageView fragmentDetailProgramImg2,
      @NonNull ImageView fragmentDetailProgramImg3, @NonNull ImageView fragmentDetailProgramImg4,
      @NonNull ImageView fragmentDetailProgramImg5, @NonNull ImageView fragmentDetailProgramImgHeader,
      @NonNull AppCompatTextView fragmentDetailProgramLabelHost,
      @NonNull AppCompatTextView fragmentDetailProgramLabelHours,
      @NonNull AppCompatTextView fragmentDetailProgramLabelTitle,
      @NonNull ConstraintLayout fragmentDetailProgramLayoutIcons, @NonNull Space space) {
    this.rootView = rootView;
    this.fragmentDetailProgramContainerForeground = fragmentDetailProgramContainerForeground;
    this.fragmentDetailProgramImg1 = fragmentDetailProgramImg1;
    this.fragmentDetailProgramImg2 = fragmentDetailProgramImg2;
    this.fragmentDetailProgramImg3 = fragmentDetailProgramImg3;
    this.fragmentDetailProgramImg4 = fragmentDetailProgramImg4;
    this.fragmentDetailProgramImg5 = fragmentDetailProgramImg5;
    this.fragmentDetailProgramImgHeader = fragmentDetailProgramImgHeader;
    this.fragmentDetailProgramLabelHost = fragmentDetailProgramLabelHost;
    this.fragmentDetailProgramLabelHours = fragmentDetailProgramLabelHours;
    this.fragmentDetailProgramLabelTitle = fragmentDetailProgramLabelTitle;
    this.fragmentDetailProgramLayoutIcons = fragmentDetailProgramLayoutIcons;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view given to bind, not the inner foreground container.
    return rootView;
  }

  @NonNull
  public static HeaderProgramDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderProgramDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach it returns the parent, and
    // bind would then search and cast that parent instead of the layout root. The parent is still
    // passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.header_program_details_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderProgramDetailsViewBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the view looked up last, reported if it is missing.
    String missingId;
    // Each failed check breaks out of this labelled block to the throw below. The constructor call
    // at its end runs only when nothing broke out.
    missingId: {
      missingId = "fragmentDetailProgramContainerForeground";
      // findViewById looks at rootView and all its descendants, so the view may sit at any depth
      // in the layout.
      ConstraintLayout fragmentDetailProgramContainerForeground = rootView.findViewById(R.id.fragment_detail_program__container__foreground);
      if (fragmentDetailProgramContainerForeground == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramImg1";
      ImageView fragmentDetailProgramImg1 = rootView.findViewById(R.id.fragment_detail_program__img__1);
      if (fragmentDetailProgramImg1 == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramImg2";
      ImageView fragmentDetailProgramImg2 = rootView.findViewById(R.id.fragment_detail_program__img__2);
      if (fragmentDetailProgramImg2 == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramImg3";
      ImageView fragmentDetailProgramImg3 = rootView.findViewById(R.id.fragment_detail_program__img__3);
      if (fragmentDetailProgramImg3 == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramImg4";
      ImageView fragmentDetailProgramImg4 = rootView.findViewById(R.id.fragment_detail_program__img__4);
      if (fragmentDetailProgramImg4 == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramImg5";
      // The five numbered images are checked in ascending order, so the lowest missing number is
      // the one reported.
      ImageView fragmentDetailProgramImg5 = rootView.findViewById(R.id.fragment_detail_program__img__5);
      if (fragmentDetailProgramImg5 == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramImgHeader";
      ImageView fragmentDetailProgramImgHeader = rootView.findViewById(R.id.fragment_detail_program__img__header);
      if (fragmentDetailProgramImgHeader == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramLabelHost";
      AppCompatTextView fragmentDetailProgramLabelHost = rootView.findViewById(R.id.fragment_detail_program__label__host);
      if (fragmentDetailProgramLabelHost == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramLabelHours";
      AppCompatTextView fragmentDetailProgramLabelHours = rootView.findViewById(R.id.fragment_detail_program__label__hours);
      if (fragmentDetailProgramLabelHours == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramLabelTitle";
      AppCompatTextView fragmentDetailProgramLabelTitle = rootView.findViewById(R.id.fragment_detail_program__label__title);
      if (fragmentDetailProgramLabelTitle == null) {
        break missingId;
      }

      missingId = "fragmentDetailProgramLayoutIcons";
      ConstraintLayout fragmentDetailProgramLayoutIcons = rootView.findViewById(R.id.fragment_detail_program__layout__icons);
      if (fragmentDetailProgramLayoutIcons == null) {
        break missingId;
      }

      missingId = "space";
      // This looks up the plain ID space. If the layout held more than one view with that ID,
      // findViewById would return the first one it finds.
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. The cast requires the layout root to be a
      // ConstraintLayout; any other type throws a ClassCastException here.
      return new HeaderProgramDetailsViewBinding((ConstraintLayout) rootView,
          fragmentDetailProgramContainerForeground, fragmentDetailProgramImg1,
          fragmentDetailProgramImg2, fragmentDetailProgramImg3, fragmentDetailProgramImg4,
          fragmentDetailProgramImg5, fragmentDetailProgramImgHeader, fragmentDetailProgramLabelHost,
          fragmentDetailProgramLabelHours, fragmentDetailProgramLabelTitle,
          fragmentDetailProgramLayoutIcons, space);
    }
    // If the layout lacked both the hours label and the icon layout, the hours label is checked
    // first, giving "Missing required view with ID: fragmentDetailProgramLabelHours".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
