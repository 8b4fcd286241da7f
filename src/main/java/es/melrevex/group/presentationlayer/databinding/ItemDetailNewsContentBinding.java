/*
 * Gives typed access to the item_detail_news_content layout, whose root is a WebView. The inflate
 * methods inflate it detached, attach it only when asked, and call bind. bind then searches the
 * root for a WebView with the content id and throws if none is found.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsContentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView itemDetailNewsContentContainerContent;

  private ItemDetailNewsContentBinding(@NonNull WebView rootView,
      @NonNull WebView itemDetailNewsContentContainerContent) {
    this.rootView = rootView;
    this.itemDetailNewsContentContainerContent = itemDetailNewsContentContainerContent;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form means no parent and no attach, so the WebView root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsContentBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the view it is called on. So if the root WebView itself has
    // the content id, the lookup returns the root and both fields refer to the same WebView.
    String missingId;
    missingId: {
      missingId = "itemDetailNewsContentContainerContent";
      WebView itemDetailNewsContentContainerContent = (WebView) rootView.findViewById(R.id.item_detail_news_content__container__content);
      if (itemDetailNewsContentContainerContent == null) {
        break missingId;
      }

      return new ItemDetailNewsContentBinding((WebView) rootView, itemDetailNewsContentContainerContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
