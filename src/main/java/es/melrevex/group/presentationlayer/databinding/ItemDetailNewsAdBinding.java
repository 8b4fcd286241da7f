/*
 * Gives typed access to the item_detail_news_ad layout: a FrameLayout root holding one
 * CopeAdBannerView. The inflate methods inflate the layout detached, optionally add it to the
 * parent, and defer to bind, which finds that single view by id or throws naming it.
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

public final class ItemDetailNewsAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CopeAdBannerView itemDetailNewsAdViewBanner;

  private ItemDetailNewsAdBinding(@NonNull FrameLayout rootView,
      @NonNull CopeAdBannerView itemDetailNewsAdViewBanner) {
    this.rootView = rootView;
    this.itemDetailNewsAdViewBanner = itemDetailNewsAdViewBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching happens in the branch below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_news_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsAdBinding bind(@NonNull View rootView) {
    // A single lookup means the error message can only name itemDetailNewsAdViewBanner.
    String missingId;
    missingId: {
      missingId = "itemDetailNewsAdViewBanner";
      // The cast ties the id to the CopeAdBannerView type. A view of another type with this id
      // throws a ClassCastException instead of reaching the null check.
      CopeAdBannerView itemDetailNewsAdViewBanner = (CopeAdBannerView) rootView.findViewById(R.id.item_detail_news_ad__view__banner);
      if (itemDetailNewsAdViewBanner == null) {
        break missingId;
      }

      return new ItemDetailNewsAdBinding((FrameLayout) rootView, itemDetailNewsAdViewBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
