/*
 * Gives typed access to the item_league_caption layout: a LinearLayout root with a name label and
 * a FrameLayout colour holder. inflate creates the tree and forwards it to bind. bind checks the
 * label and then the frame, and constructs an instance only if both are present.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemLeagueCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemCaptionLabelName;

  /**
   * Typed as a FrameLayout, so the layout must declare this id on a FrameLayout or a subclass of
   * it for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout itemCaptionLayoutColor;

  private ItemLeagueCaptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemCaptionLabelName, @NonNull FrameLayout itemCaptionLayoutColor) {
    this.rootView = rootView;
    this.itemCaptionLabelName = itemCaptionLabelName;
    this.itemCaptionLayoutColor = itemCaptionLayoutColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView so the inflater
    // returns the caption root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_league_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueCaptionBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the block is left.
    int id;
    String missingId;
    missingId: {
      // If both children are absent, only itemCaptionLabelName appears in the message, because it
      // is checked first.
      id = R.id.item_caption__label__name;
      AppCompatTextView itemCaptionLabelName = rootView.findViewById(id);
      if (itemCaptionLabelName == null) {
        missingId = "itemCaptionLabelName";
        break missingId;
      }

      id = R.id.item_caption__layout__color;
      FrameLayout itemCaptionLayoutColor = rootView.findViewById(id);
      if (itemCaptionLayoutColor == null) {
        missingId = "itemCaptionLayoutColor";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLeagueCaptionBinding((LinearLayout) rootView, itemCaptionLabelName,
          itemCaptionLayoutColor);
    }
    // For example, a layout without the colour frame yields "Missing required view with ID:
    // itemCaptionLayoutColor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
