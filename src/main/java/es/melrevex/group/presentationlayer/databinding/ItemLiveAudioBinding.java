/*
 * Gives typed access to the item_live_audio layout: a ConstraintLayout root with a listen Button,
 * an image, and subtitle and title labels. inflate builds the tree, optionally attaches it to a
 * parent, and passes the item root to bind. bind finds the four children in field order and builds
 * the instance only when none is missing.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemLiveAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a Button, so the layout's view with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button itemLiveNowBtnListen;

  @NonNull
  public final ImageView itemLiveNowImgLive;

  @NonNull
  public final TextView itemLiveNowLabelSubtitle;

  @NonNull
  public final TextView itemLiveNowLabelTitle;

  private ItemLiveAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemLiveNowBtnListen, @NonNull ImageView itemLiveNowImgLive,
      @NonNull TextView itemLiveNowLabelSubtitle, @NonNull TextView itemLiveNowLabelTitle) {
    this.rootView = rootView;
    this.itemLiveNowBtnListen = itemLiveNowBtnListen;
    this.itemLiveNowImgLive = itemLiveNowImgLive;
    this.itemLiveNowLabelSubtitle = itemLiveNowLabelSubtitle;
    this.itemLiveNowLabelTitle = itemLiveNowLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the return value as the item root; the addView below
    // attaches it when asked. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_live_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the block is left.
    int id;
    String missingId;
    missingId: {
      // The button is checked first; when several views are missing, only the first one found
      // missing in this order is reported.
      id = R.id.item_live_now__btn__listen;
      Button itemLiveNowBtnListen = rootView.findViewById(id);
      if (itemLiveNowBtnListen == null) {
        missingId = "itemLiveNowBtnListen";
        break missingId;
      }

      id = R.id.item_live_now__img__live;
      ImageView itemLiveNowImgLive = rootView.findViewById(id);
      if (itemLiveNowImgLive == null) {
        missingId = "itemLiveNowImgLive";
        break missingId;
      }

      id = R.id.item_live_now__label__subtitle;
      TextView itemLiveNowLabelSubtitle = rootView.findViewById(id);
      if (itemLiveNowLabelSubtitle == null) {
        missingId = "itemLiveNowLabelSubtitle";
        break missingId;
      }

      id = R.id.item_live_now__label__title;
      TextView itemLiveNowLabelTitle = rootView.findViewById(id);
      if (itemLiveNowLabelTitle == null) {
        missingId = "itemLiveNowLabelTitle";
        break missingId;
      }

      // Even with all four children found, a root other than a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemLiveAudioBinding((ConstraintLayout) rootView, itemLiveNowBtnListen,
          itemLiveNowImgLive, itemLiveNowLabelSubtitle, itemLiveNowLabelTitle);
    }
    // Only a break reaches this point. If the second lookup fails, the message is "Missing
    // required view with ID: itemLiveNowImgLive".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
