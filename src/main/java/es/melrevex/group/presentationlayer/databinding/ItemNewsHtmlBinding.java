/*
 * Binds the item_news_html layout, whose root is a WrapContentWebView. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds the content web view by ID, throwing a
 * NullPointerException if it is absent. bind then returns an object holding both the root and that
 * view.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;
import es.melrevex.group.presentationlayer.utils.WrapContentWebView;

public final class ItemNewsHtmlBinding implements ViewBinding {
  @NonNull
  private final WrapContentWebView rootView;

  @NonNull
  public final WrapContentWebView itemNewsHtmlWebviewContent;

  private ItemNewsHtmlBinding(@NonNull WrapContentWebView rootView,
      @NonNull WrapContentWebView itemNewsHtmlWebviewContent) {
    this.rootView = rootView;
    this.itemNewsHtmlWebviewContent = itemNewsHtmlWebviewContent;
  }

  @Override
  @NonNull
  public WrapContentWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the view is attached separately so bind receives
    // the web view root.
    View root = inflater.inflate(R.layout.item_news_html, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHtmlBinding bind(@NonNull View rootView) {
    int id = R.id.item_news_html__webview__content;
    // findViewById also tests the view it is called on, so if the root itself carries this ID, the
    // root and the content field refer to the same web view.
    WrapContentWebView itemNewsHtmlWebviewContent = rootView.findViewById(id);
    if (itemNewsHtmlWebviewContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "itemNewsHtmlWebviewContent"));
    }

    // The cast requires the inflated root to be a WrapContentWebView; any other type throws
    // ClassCastException.
    return new ItemNewsHtmlBinding((WrapContentWebView) rootView, itemNewsHtmlWebviewContent);
  }
}
