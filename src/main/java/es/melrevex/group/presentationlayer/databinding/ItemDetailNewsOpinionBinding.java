/*
 * Binds the item_detail_news_opinion layout, which has an author image and two text views under a
 * ConstraintLayout root. inflate creates the layout and hands it to bind. bind looks up the three
 * children in a fixed order and either returns a binding that holds them or throws for the first
 * one it cannot find.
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

public final class ItemDetailNewsOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDetailNewsOpinionImgAuthor;

  @NonNull
  public final TextView itemDetailNewsOpinionLabelAuthor;

  @NonNull
  public final TextView itemDetailNewsOpinionLabelContent;

  /**
   * Only bind calls this, and it does so once all three views are known to be non-null.
   */
  private ItemDetailNewsOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDetailNewsOpinionImgAuthor,
      @NonNull TextView itemDetailNewsOpinionLabelAuthor,
      @NonNull TextView itemDetailNewsOpinionLabelContent) {
    this.rootView = rootView;
    this.itemDetailNewsOpinionImgAuthor = itemDetailNewsOpinionImgAuthor;
    this.itemDetailNewsOpinionLabelAuthor = itemDetailNewsOpinionLabelAuthor;
    this.itemDetailNewsOpinionLabelContent = itemDetailNewsOpinionLabelContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no layout params from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from that parent. The addView below attaches the root only when asked, and that call
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_detail_news_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsOpinionBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // A null lookup breaks out of this block to the throw; otherwise the block ends in a return,
    // so the throw is never reached after a successful pass.
    missingView: {
      missingId = "itemDetailNewsOpinionImgAuthor";
      ImageView itemDetailNewsOpinionImgAuthor = rootView.findViewById(R.id.item_detail_news_opinion__img__author);
      if (itemDetailNewsOpinionImgAuthor == null) {
        break missingView;
      }

      missingId = "itemDetailNewsOpinionLabelAuthor";
      TextView itemDetailNewsOpinionLabelAuthor = rootView.findViewById(R.id.item_detail_news_opinion__label__author);
      if (itemDetailNewsOpinionLabelAuthor == null) {
        break missingView;
      }

      missingId = "itemDetailNewsOpinionLabelContent";
      TextView itemDetailNewsOpinionLabelContent = rootView.findViewById(R.id.item_detail_news_opinion__label__content);
      if (itemDetailNewsOpinionLabelContent == null) {
        break missingView;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDetailNewsOpinionBinding((ConstraintLayout) rootView,
          itemDetailNewsOpinionImgAuthor, itemDetailNewsOpinionLabelAuthor,
          itemDetailNewsOpinionLabelContent);
    }
    // For example, a layout lacking the content label passes the first two checks and then fails
    // here with "Missing required view with ID: itemDetailNewsOpinionLabelContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
