/*
 * Gives typed access to the item_highlight layout: a CardView root, a constraint Guideline, three
 * images and three text labels. inflate creates the tree and passes it to bind. bind looks up all
 * seven children in a fixed order and builds the instance only when each one is present, so every
 * public field is non-null. Callers can reach the guideline as well as the visible views, for
 * example to change its position at run time.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemHighlightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Guideline is a View subclass, so findViewById can return it like any other child.
   */
  @NonNull
  public final Guideline itemHighlightGuidelineImgContent;

  @NonNull
  public final ImageView itemHighlightImgContent;

  @NonNull
  public final ImageView itemHighlightImgMedia;

  @NonNull
  public final ImageView itemHighlightImgMore;

  @NonNull
  public final TextView itemHighlightLabelSubtitle;

  @NonNull
  public final TextView itemHighlightLabelTime;

  @NonNull
  public final TextView itemHighlightLabelTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already checked.
   */
  private ItemHighlightBinding(@NonNull CardView rootView,
      @NonNull Guideline itemHighlightGuidelineImgContent,
      @NonNull ImageView itemHighlightImgContent, @NonNull ImageView itemHighlightImgMedia,
      @NonNull ImageView itemHighlightImgMore, @NonNull TextView itemHighlightLabelSubtitle,
      @NonNull TextView itemHighlightLabelTime, @NonNull TextView itemHighlightLabelTitle) {
    this.rootView = rootView;
    this.itemHighlightGuidelineImgContent = itemHighlightGuidelineImgContent;
    this.itemHighlightImgContent = itemHighlightImgContent;
    this.itemHighlightImgMedia = itemHighlightImgMedia;
    this.itemHighlightImgMore = itemHighlightImgMore;
    this.itemHighlightLabelSubtitle = itemHighlightLabelSubtitle;
    this.itemHighlightLabelTime = itemHighlightLabelTime;
    this.itemHighlightLabelTitle = itemHighlightLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, which bind needs; the parent, if
    // given, only supplies layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the block is left.
    int id;
    String missingId;
    missingId: {
      // The guideline is checked first, so a layout missing both it and a label reports only
      // itemHighlightGuidelineImgContent.
      id = R.id.item_highlight__guideline__img_content;
      Guideline itemHighlightGuidelineImgContent = rootView.findViewById(id);
      if (itemHighlightGuidelineImgContent == null) {
        missingId = "itemHighlightGuidelineImgContent";
        break missingId;
      }

      id = R.id.item_highlight__img__content;
      ImageView itemHighlightImgContent = rootView.findViewById(id);
      if (itemHighlightImgContent == null) {
        missingId = "itemHighlightImgContent";
        break missingId;
      }

      id = R.id.item_highlight__img__media;
      ImageView itemHighlightImgMedia = rootView.findViewById(id);
      if (itemHighlightImgMedia == null) {
        missingId = "itemHighlightImgMedia";
        break missingId;
      }

      id = R.id.item_highlight__img__more;
      ImageView itemHighlightImgMore = rootView.findViewById(id);
      if (itemHighlightImgMore == null) {
        missingId = "itemHighlightImgMore";
        break missingId;
      }

      id = R.id.item_highlight__label__subtitle;
      TextView itemHighlightLabelSubtitle = rootView.findViewById(id);
      if (itemHighlightLabelSubtitle == null) {
        missingId = "itemHighlightLabelSubtitle";
        break missingId;
      }

      id = R.id.item_highlight__label__time;
      TextView itemHighlightLabelTime = rootView.findViewById(id);
      if (itemHighlightLabelTime == null) {
        missingId = "itemHighlightLabelTime";
        break missingId;
      }

      id = R.id.item_highlight__label__title;
      TextView itemHighlightLabelTitle = rootView.findViewById(id);
      if (itemHighlightLabelTitle == null) {
        missingId = "itemHighlightLabelTitle";
        break missingId;
      }

      // All seven lookups passed, but the root must still be a CardView, or the cast throws
      // ClassCastException.
      return new ItemHighlightBinding((CardView) rootView, itemHighlightGuidelineImgContent,
          itemHighlightImgContent, itemHighlightImgMedia, itemHighlightImgMore,
          itemHighlightLabelSubtitle, itemHighlightLabelTime, itemHighlightLabelTitle);
    }
    // Only a break reaches this point. If the sixth lookup fails, the message reads "Missing
    // required view with ID: itemHighlightLabelTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
