/*
 * Gives typed access to the item_delay layout: a ConstraintLayout root with a check image and a
 * seconds label. The inflate paths create the root detached, attach it to the parent only when
 * asked, and then call bind. bind finds the image first and the label second. It returns an
 * instance only when both are present and otherwise throws naming the missing field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDelayImgCheck;

  @NonNull
  public final TextView itemDelayLabelSeconds;

  private ItemDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDelayImgCheck, @NonNull TextView itemDelayLabelSeconds) {
    this.rootView = rootView;
    this.itemDelayImgCheck = itemDelayImgCheck;
    this.itemDelayLabelSeconds = itemDelayLabelSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no parent-derived layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while the parent still shapes its layout
    // params. The addView below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelayBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "itemDelayImgCheck";
      ImageView itemDelayImgCheck = (ImageView) rootView.findViewById(R.id.item_delay__img__check);
      if (itemDelayImgCheck == null) {
        break missingId;
      }

      missingId = "itemDelayLabelSeconds";
      TextView itemDelayLabelSeconds = (TextView) rootView.findViewById(R.id.item_delay__label__seconds);
      if (itemDelayLabelSeconds == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, independent of whether the
      // two children were found.
      return new ItemDelayBinding((ConstraintLayout) rootView, itemDelayImgCheck,
          itemDelayLabelSeconds);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
