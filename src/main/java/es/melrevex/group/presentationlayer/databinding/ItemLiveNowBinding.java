/*
 * Wraps the item_live_now layout so callers get its listen button, live image and title and
 * subtitle labels as typed final fields instead of searching the view tree each time. Both inflate
 * overloads end in bind, which finds each child by ID once, checks it, and hands all of them to
 * the private constructor. The first view that cannot be found stops binding with an exception
 * that names that view's field.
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

public final class ItemLiveNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemLiveNowBtnListen;

  @NonNull
  public final ImageView itemLiveNowImgLive;

  @NonNull
  public final TextView itemLiveNowLabelSubtitle;

  @NonNull
  public final TextView itemLiveNowLabelTitle;

  private ItemLiveNowBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates without a container, so the root gets no layout params from a parent; because
   * attachToParent is false here, the null parent is never dereferenced.
   */
  @NonNull
  public static ItemLiveNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params; the explicit addView
    // below does the attaching, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNowBinding bind(@NonNull View rootView) {
    // Each step stores the field name before searching, and a null result breaks out of the
    // labeled block to the throw, so missingField names the first absent view. For example, if the
    // subtitle label is absent, the title is never searched and the message ends in
    // itemLiveNowLabelSubtitle.
    int id;
    String missingField;
    missingId: {
      id = R.id.item_live_now__btn__listen;
      missingField = "itemLiveNowBtnListen";
      Button itemLiveNowBtnListen = rootView.findViewById(id);
      if (itemLiveNowBtnListen == null) {
        break missingId;
      }

      id = R.id.item_live_now__img__live;
      missingField = "itemLiveNowImgLive";
      ImageView itemLiveNowImgLive = rootView.findViewById(id);
      if (itemLiveNowImgLive == null) {
        break missingId;
      }

      id = R.id.item_live_now__label__subtitle;
      missingField = "itemLiveNowLabelSubtitle";
      TextView itemLiveNowLabelSubtitle = rootView.findViewById(id);
      if (itemLiveNowLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.item_live_now__label__title;
      missingField = "itemLiveNowLabelTitle";
      TextView itemLiveNowLabelTitle = rootView.findViewById(id);
      if (itemLiveNowLabelTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemLiveNowBinding((ConstraintLayout) rootView, itemLiveNowBtnListen,
          itemLiveNowImgLive, itemLiveNowLabelSubtitle, itemLiveNowLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
