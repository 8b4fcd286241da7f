/*
 * Binds the header_home_view layout. The binding holds a button, three image views and two text
 * labels, plus an inner ConstraintLayout whose field is named linearLayout. inflate creates the
 * tree under a root ConstraintLayout, can attach it to a parent, and passes the root to bind. bind
 * resolves the seven children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class HeaderHomeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform Button, so callers get only Button methods here, not AppCompat ones.
   */
  @NonNull
  public final Button appCompatButton;

  @NonNull
  public final AppCompatImageView headerHomeImgBg;

  @NonNull
  public final AppCompatImageView headerHomeImgLogo;

  @NonNull
  public final AppCompatImageView headerHomeImgSong;

  @NonNull
  public final AppCompatTextView headerHomeLabelAuthorSong;

  @NonNull
  public final AppCompatTextView headerHomeLabelTitleSong;

  /**
   * Despite its name, this field is a ConstraintLayout, both here and in the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Only bind calls this, after confirming each of the seven views exists.
   */
  private HeaderHomeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appCompatButton, @NonNull AppCompatImageView headerHomeImgBg,
      @NonNull AppCompatImageView headerHomeImgLogo, @NonNull AppCompatImageView headerHomeImgSong,
      @NonNull AppCompatTextView headerHomeLabelAuthorSong,
      @NonNull AppCompatTextView headerHomeLabelTitleSong,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.headerHomeImgBg = headerHomeImgBg;
    this.headerHomeImgLogo = headerHomeImgLogo;
    this.headerHomeImgSong = headerHomeImgSong;
    this.headerHomeLabelAuthorSong = headerHomeLabelAuthorSong;
    this.headerHomeLabelTitleSong = headerHomeLabelTitleSong;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from nowhere, and the caller must add the
    // view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than the parent, which is what
    // bind expects. The parent, when given, still sizes the root's layout params.
    View root = inflater.inflate(R.layout.header_home_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeViewBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the view looked up last, reported if it is missing.
    String missingId;
    // A break from any check exits this block and reaches the throw. Returning from inside the
    // block is possible only when no lookup failed.
    missingId: {
      missingId = "appCompatButton";
      Button appCompatButton = rootView.findViewById(R.id.appCompatButton);
      if (appCompatButton == null) {
        break missingId;
      }

      missingId = "headerHomeImgBg";
      AppCompatImageView headerHomeImgBg = rootView.findViewById(R.id.header_home__img__bg);
      if (headerHomeImgBg == null) {
        break missingId;
      }

      missingId = "headerHomeImgLogo";
      AppCompatImageView headerHomeImgLogo = rootView.findViewById(R.id.header_home__img__logo);
      if (headerHomeImgLogo == null) {
        break missingId;
      }

      missingId = "headerHomeImgSong";
      AppCompatImageView headerHomeImgSong = rootView.findViewById(R.id.header_home__img__song);
      if (headerHomeImgSong == null) {
        break missingId;
      }

      missingId = "headerHomeLabelAuthorSong";
      AppCompatTextView headerHomeLabelAuthorSong = rootView.findViewById(R.id.header_home__label__author_song);
      if (headerHomeLabelAuthorSong == null) {
        break missingId;
      }

      missingId = "headerHomeLabelTitleSong";
      AppCompatTextView headerHomeLabelTitleSong = rootView.findViewById(R.id.header_home__label__title_song);
      if (headerHomeLabelTitleSong == null) {
        break missingId;
      }

      missingId = "linearLayout";
      ConstraintLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root fails with a
      // ClassCastException instead.
      return new HeaderHomeViewBinding((ConstraintLayout) rootView, appCompatButton, headerHomeImgBg,
          headerHomeImgLogo, headerHomeImgSong, headerHomeLabelAuthorSong, headerHomeLabelTitleSong,
          linearLayout);
    }
    // Because the button is checked first, a layout missing both the button and the logo reports
    // only "appCompatButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
