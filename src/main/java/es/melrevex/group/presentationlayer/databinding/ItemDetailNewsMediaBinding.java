/*
 * Wraps the item_detail_news_media layout by inflating it, or taking an already inflated root, and
 * holding ten of its child views in final fields so callers can reach each one without searching
 * the tree again. Both inflate overloads end in bind, and bind is the only path that builds an
 * instance because the constructor is private. bind looks the views up one by one in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names it. An
 * instance therefore exists only when every view was found.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemDetailNewsMediaBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to this type, so that
   * view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentDetailMediaContainerPlay;

  @NonNull
  public final View fragmentDetailMediaDividerAuthor;

  @NonNull
  public final View fragmentDetailMediaDividerFooter;

  @NonNull
  public final ImageView fragmentDetailMediaImgContent;

  @NonNull
  public final ImageView fragmentDetailMediaImgType;

  @NonNull
  public final TextView fragmentDetailMediaLabelAuthor;

  @NonNull
  public final TextView fragmentDetailMediaLabelFooter;

  @NonNull
  public final TextView fragmentDetailMediaLabelSource;

  @NonNull
  public final TextView fragmentDetailMediaLabelTitle;

  @NonNull
  public final View fragmentDetailViewImg;

  /**
   * Private so that instances come only from bind, after each view passed here has been checked
   * against null.
   */
  private ItemDetailNewsMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentDetailMediaContainerPlay,
      @NonNull View fragmentDetailMediaDividerAuthor,
      @NonNull View fragmentDetailMediaDividerFooter,
      @NonNull ImageView fragmentDetailMediaImgContent,
      @NonNull ImageView fragmentDetailMediaImgType,
      @NonNull TextView fragmentDetailMediaLabelAuthor,
      @NonNull TextView fragmentDetailMediaLabelFooter,
      @NonNull TextView fragmentDetailMediaLabelSource,
      @NonNull TextView fragmentDetailMediaLabelTitle, @NonNull View fragmentDetailViewImg) {
    this.rootView = rootView;
    this.fragmentDetailMediaContainerPlay = fragmentDetailMediaContainerPlay;
    this.fragmentDetailMediaDividerAuthor = fragmentDetailMediaDividerAuthor;
    this.fragmentDetailMediaDividerFooter = fragmentDetailMediaDividerFooter;
    this.fragmentDetailMediaImgContent = fragmentDetailMediaImgContent;
    this.fragmentDetailMediaImgType = fragmentDetailMediaImgType;
    this.fragmentDetailMediaLabelAuthor = fragmentDetailMediaLabelAuthor;
    this.fragmentDetailMediaLabelFooter = fragmentDetailMediaLabelFooter;
    this.fragmentDetailMediaLabelSource = fragmentDetailMediaLabelSource;
    this.fragmentDetailMediaLabelTitle = fragmentDetailMediaLabelTitle;
    this.fragmentDetailViewImg = fragmentDetailViewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root from a container, so the
   * root's own layout attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static ItemDetailNewsMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailNewsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout params for the
    // root; adding the root is left to the step below, which runs only when requested. A true
    // attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_detail_news_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailNewsMediaBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // A break leaves this labelled block, skips the return inside it and reaches the throw below.
    // A full pass returns from inside the block, so the throw runs only after a lookup came back
    // null.
    missingView: {
      // missingId is reassigned before each lookup, so on a break it holds the name of the view
      // that was just not found.
      missingId = "fragmentDetailMediaContainerPlay";
      FrameLayout fragmentDetailMediaContainerPlay = rootView.findViewById(R.id.fragment_detail_media__container__play);
      if (fragmentDetailMediaContainerPlay == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaDividerAuthor";
      View fragmentDetailMediaDividerAuthor = rootView.findViewById(R.id.fragment_detail_media__divider__author);
      if (fragmentDetailMediaDividerAuthor == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaDividerFooter";
      View fragmentDetailMediaDividerFooter = rootView.findViewById(R.id.fragment_detail_media__divider__footer);
      if (fragmentDetailMediaDividerFooter == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaImgContent";
      ImageView fragmentDetailMediaImgContent = rootView.findViewById(R.id.fragment_detail_media__img__content);
      if (fragmentDetailMediaImgContent == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaImgType";
      ImageView fragmentDetailMediaImgType = rootView.findViewById(R.id.fragment_detail_media__img__type);
      if (fragmentDetailMediaImgType == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaLabelAuthor";
      TextView fragmentDetailMediaLabelAuthor = rootView.findViewById(R.id.fragment_detail_media__label__author);
      if (fragmentDetailMediaLabelAuthor == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaLabelFooter";
      TextView fragmentDetailMediaLabelFooter = rootView.findViewById(R.id.fragment_detail_media__label__footer);
      if (fragmentDetailMediaLabelFooter == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaLabelSource";
      TextView fragmentDetailMediaLabelSource = rootView.findViewById(R.id.fragment_detail_media__label__source);
      if (fragmentDetailMediaLabelSource == null) {
        break missingView;
      }

      missingId = "fragmentDetailMediaLabelTitle";
      TextView fragmentDetailMediaLabelTitle = rootView.findViewById(R.id.fragment_detail_media__label__title);
      if (fragmentDetailMediaLabelTitle == null) {
        break missingView;
      }

      missingId = "fragmentDetailViewImg";
      View fragmentDetailViewImg = rootView.findViewById(R.id.fragment_detail__view__img);
      if (fragmentDetailViewImg == null) {
        break missingView;
      }

      // The cast runs only after all ten lookups succeed; a root of another view type would throw
      // ClassCastException here instead.
      return new ItemDetailNewsMediaBinding((ConstraintLayout) rootView,
          fragmentDetailMediaContainerPlay, fragmentDetailMediaDividerAuthor,
          fragmentDetailMediaDividerFooter, fragmentDetailMediaImgContent,
          fragmentDetailMediaImgType, fragmentDetailMediaLabelAuthor,
          fragmentDetailMediaLabelFooter, fragmentDetailMediaLabelSource,
          fragmentDetailMediaLabelTitle, fragmentDetailViewImg);
    }
    // For example, if the author divider is absent, the second check breaks and the message reads
    // "Missing required view with ID: fragmentDetailMediaDividerAuthor". The message uses the
    // field name, not the resource ID, and no view after that one in the order is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
