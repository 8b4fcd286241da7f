/*
 * Binds the item_ad_native_media layout, a FrameLayout root holding one CopeAdBannerView. inflate
 * creates the tree, can attach it to a parent and passes the root to bind. bind throws if that
 * single view is absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView;

public final class ItemAdNativeMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CopeAdBannerView itemAdNativeMediaView;

  private ItemAdNativeMediaBinding(@NonNull FrameLayout rootView,
      @NonNull CopeAdBannerView itemAdNativeMediaView) {
    this.rootView = rootView;
    this.itemAdNativeMediaView = itemAdNativeMediaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdNativeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdNativeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the FrameLayout root and not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_ad_native_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdNativeMediaBinding bind(@NonNull View rootView) {
    // The name of the one required view, used in the exception message if the lookup fails.
    String missingId;
    missingId: {
      missingId = "itemAdNativeMediaView";
      CopeAdBannerView itemAdNativeMediaView = rootView.findViewById(R.id.item_ad_native_media__view);
      if (itemAdNativeMediaView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemAdNativeMediaBinding((FrameLayout) rootView, itemAdNativeMediaView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
