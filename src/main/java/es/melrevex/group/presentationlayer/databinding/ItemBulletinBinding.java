/*
 * Gives typed access to the item_bulletin layout: a CardView root with a time label and a title
 * label. Both inflate methods inflate the layout without attaching it, attach it themselves only
 * when the flag is set, and then call bind. bind looks up the time label first and the title label
 * second, returning an instance only if both exist under the root. If either is missing, the
 * thrown exception names the field that was not found.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemBulletinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemBulletinLabelTime;

  @NonNull
  public final TextView itemBulletinLabelTitle;

  private ItemBulletinBinding(@NonNull CardView rootView,
      @NonNull TextView itemBulletinLabelTime, @NonNull TextView itemBulletinLabelTitle) {
    this.rootView = rootView;
    this.itemBulletinLabelTime = itemBulletinLabelTime;
    this.itemBulletinLabelTitle = itemBulletinLabelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below and
    // dereferences the parent, so the flag must not be true with a null parent.
    View root = inflater.inflate(R.layout.item_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "itemBulletinLabelTime";
      TextView itemBulletinLabelTime = (TextView) rootView.findViewById(R.id.item_bulletin__label__time);
      if (itemBulletinLabelTime == null) {
        break missingId;
      }

      missingId = "itemBulletinLabelTitle";
      TextView itemBulletinLabelTitle = (TextView) rootView.findViewById(R.id.item_bulletin__label__title);
      if (itemBulletinLabelTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type fails here with a
      // ClassCastException even when both labels exist.
      return new ItemBulletinBinding((CardView) rootView, itemBulletinLabelTime,
          itemBulletinLabelTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
