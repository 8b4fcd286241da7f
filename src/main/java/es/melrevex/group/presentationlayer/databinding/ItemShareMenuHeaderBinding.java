/*
 * Holds direct references to the views of the item_share_menu_header layout: a CardView root with
 * a type image and title, subtitle and duration labels. inflate creates the tree from that
 * resource, optionally adds it to a parent, and passes the root to bind. bind can also be called
 * alone on a tree inflated elsewhere. It resolves the four views in a fixed order and builds the
 * binding only when all are found, so every public field is non-null for the life of the binding.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemShareMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemShareMenuHeaderImgType;

  @NonNull
  public final AppCompatTextView itemShareMenuHeaderLabelDuration;

  @NonNull
  public final AppCompatTextView itemShareMenuHeaderLabelSubtitle;

  @NonNull
  public final AppCompatTextView itemShareMenuHeaderLabelTitle;

  private ItemShareMenuHeaderBinding(@NonNull CardView rootView,
      @NonNull ImageView itemShareMenuHeaderImgType,
      @NonNull AppCompatTextView itemShareMenuHeaderLabelDuration,
      @NonNull AppCompatTextView itemShareMenuHeaderLabelSubtitle,
      @NonNull AppCompatTextView itemShareMenuHeaderLabelTitle) {
    this.rootView = rootView;
    this.itemShareMenuHeaderImgType = itemShareMenuHeaderImgType;
    this.itemShareMenuHeaderLabelDuration = itemShareMenuHeaderLabelDuration;
    this.itemShareMenuHeaderLabelSubtitle = itemShareMenuHeaderLabelSubtitle;
    this.itemShareMenuHeaderLabelTitle = itemShareMenuHeaderLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent, while the call still returns the root itself. The manual addView then attaches it. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_share_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMenuHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      // Lookups run in field order. If both the duration and title labels are absent, the
      // exception names itemShareMenuHeaderLabelDuration, because it is checked first.
      missingId = "itemShareMenuHeaderImgType";
      ImageView itemShareMenuHeaderImgType = rootView.findViewById(R.id.item_share_menu_header__img__type);
      if (itemShareMenuHeaderImgType == null) {
        break missingId;
      }

      missingId = "itemShareMenuHeaderLabelDuration";
      AppCompatTextView itemShareMenuHeaderLabelDuration = rootView.findViewById(R.id.item_share_menu_header__label__duration);
      if (itemShareMenuHeaderLabelDuration == null) {
        break missingId;
      }

      missingId = "itemShareMenuHeaderLabelSubtitle";
      AppCompatTextView itemShareMenuHeaderLabelSubtitle = rootView.findViewById(R.id.item_share_menu_header__label__subtitle);
      if (itemShareMenuHeaderLabelSubtitle == null) {
        break missingId;
      }

      missingId = "itemShareMenuHeaderLabelTitle";
      AppCompatTextView itemShareMenuHeaderLabelTitle = rootView.findViewById(R.id.item_share_menu_header__label__title);
      if (itemShareMenuHeaderLabelTitle == null) {
        break missingId;
      }

      return new ItemShareMenuHeaderBinding((CardView) rootView, itemShareMenuHeaderImgType,
          itemShareMenuHeaderLabelDuration, itemShareMenuHeaderLabelSubtitle,
          itemShareMenuHeaderLabelTitle);
    }
    // Reached only through a break, for example with the message "Missing required view with ID:
    // itemShareMenuHeaderLabelSubtitle". The message carries the field name, not the resource ID
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
