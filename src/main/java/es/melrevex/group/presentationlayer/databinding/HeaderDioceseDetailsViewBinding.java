/*
 * Binds the header_diocese_details_view layout: a foreground container, a header image and a name
 * label under a root ConstraintLayout. inflate creates and optionally attaches the tree, then
 * delegates to bind. bind checks the three views in order and throws on the first one it cannot
 * find.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class HeaderDioceseDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentDioceseDetailsContainerForeground;

  @NonNull
  public final ImageView fragmentDioceseDetailsImgHeader;

  @NonNull
  public final AppCompatTextView fragmentDioceseDetailsLabelName;

  /**
   * Reached only through bind after all three views were found, so none of the fields is null.
   */
  private HeaderDioceseDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentDioceseDetailsContainerForeground,
      @NonNull ImageView fragmentDioceseDetailsImgHeader,
      @NonNull AppCompatTextView fragmentDioceseDetailsLabelName) {
    this.rootView = rootView;
    this.fragmentDioceseDetailsContainerForeground = fragmentDioceseDetailsContainerForeground;
    this.fragmentDioceseDetailsImgHeader = fragmentDioceseDetailsImgHeader;
    this.fragmentDioceseDetailsLabelName = fragmentDioceseDetailsLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDioceseDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDioceseDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, because an inflater told to
    // attach returns the parent and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.header_diocese_details_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDioceseDetailsViewBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the view looked up last, reported if it is missing.
    String missingId;
    // Each lookup sets the reported name first and then breaks on null, which jumps straight to
    // the throw after this block.
    missingId: {
      missingId = "fragmentDioceseDetailsContainerForeground";
      ConstraintLayout fragmentDioceseDetailsContainerForeground = rootView.findViewById(R.id.fragment_diocese_details__container__foreground);
      if (fragmentDioceseDetailsContainerForeground == null) {
        break missingId;
      }

      missingId = "fragmentDioceseDetailsImgHeader";
      ImageView fragmentDioceseDetailsImgHeader = rootView.findViewById(R.id.fragment_diocese_details__img__header);
      if (fragmentDioceseDetailsImgHeader == null) {
        break missingId;
      }

      missingId = "fragmentDioceseDetailsLabelName";
      AppCompatTextView fragmentDioceseDetailsLabelName = rootView.findViewById(R.id.fragment_diocese_details__label__name);
      if (fragmentDioceseDetailsLabelName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HeaderDioceseDetailsViewBinding((ConstraintLayout) rootView,
          fragmentDioceseDetailsContainerForeground, fragmentDioceseDetailsImgHeader,
          fragmentDioceseDetailsLabelName);
    }
    // For example, a layout without the header image reports "Missing required view with ID:
    // fragmentDioceseDetailsImgHeader" and is never checked for the name label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
