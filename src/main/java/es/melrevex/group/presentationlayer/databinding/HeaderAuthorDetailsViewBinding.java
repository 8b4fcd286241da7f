/*
 * Binds the header_author_details_view layout to typed fields. inflate builds the view tree and
 * can add it to a parent, then passes the root to bind. bind looks up nine child views by ID and
 * keeps them with the root ConstraintLayout. It stops at the first view it cannot find, so a
 * binding object exists only when every field holds a view.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class HeaderAuthorDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentDetailAuthorContainerForeground;

  @NonNull
  public final ImageView fragmentDetailAuthorImg1;

  @NonNull
  public final ImageView fragmentDetailAuthorImg2;

  @NonNull
  public final ImageView fragmentDetailAuthorImg3;

  @NonNull
  public final ImageView fragmentDetailAuthorImgHeader;

  @NonNull
  public final AppCompatTextView fragmentDetailAuthorLabelHost;

  @NonNull
  public final AppCompatTextView fragmentDetailAuthorLabelTitle;

  @NonNull
  public final ConstraintLayout fragmentDetailAuthorLayoutIcons;

  @NonNull
  public final Space space;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null; the views themselves are stored, not copies.
   */
  private HeaderAuthorDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentDetailAuthorContainerForeground,
      @NonNull ImageView fragmentDetailAuthorImg1, @NonNull ImageView fragmentDetailAuthorImg2,
      @NonNull ImageView fragmentDetailAuthorImg3, @NonNull ImageView fragmentDetailAuthorImgHeader,
      @NonNull AppCompatTextView fragmentDetailAuthorLabelHost,
      @NonNull AppCompatTextView fragmentDetailAuthorLabelTitle,
      @NonNull ConstraintLayout fragmentDetailAuthorLayoutIcons, @NonNull Space space) {
    this.rootView = rootView;
    this.fragmentDetailAuthorContainerForeground = fragmentDetailAuthorContainerForeground;
    this.fragmentDetailAuthorImg1 = fragmentDetailAuthorImg1;
    this.fragmentDetailAuthorImg2 = fragmentDetailAuthorImg2;
    this.fragmentDetailAuthorImg3 = fragmentDetailAuthorImg3;
    this.fragmentDetailAuthorImgHeader = fragmentDetailAuthorImgHeader;
    this.fragmentDetailAuthorLabelHost = fragmentDetailAuthorLabelHost;
    this.fragmentDetailAuthorLabelTitle = fragmentDetailAuthorLabelTitle;
    this.fragmentDetailAuthorLayoutIcons = fragmentDetailAuthorLayoutIcons;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was handed to bind, which is the layout's outer
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static HeaderAuthorDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAuthorDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here because with true LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. The parent
    // is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.header_author_details_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because the add happens here and not
      // inside the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAuthorDetailsViewBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the view looked up last, reported if it is missing.
    String missingId;
    // Every break in this labelled block skips the constructor and falls through to the throw
    // below. Only a complete set of lookups returns from inside the block.
    missingId: {
      missingId = "fragmentDetailAuthorContainerForeground";
      // findViewById searches rootView and its descendants. Null means the layout has no view with
      // this ID.
      ConstraintLayout fragmentDetailAuthorContainerForeground = rootView.findViewById(R.id.fragment_detail_author__container__foreground);
      if (fragmentDetailAuthorContainerForeground == null) {
        break missingId;
      }

      missingId = "fragmentDetailAuthorImg1";
      ImageView fragmentDetailAuthorImg1 = rootView.findViewById(R.id.fragment_detail_author__img__1);
      if (fragmentDetailAuthorImg1 == null) {
        break missingId;
      }

      missingId = "fragmentDetailAuthorImg2";
      ImageView fragmentDetailAuthorImg2 = rootView.findViewById(R.id.fragment_detail_author__img__2);
      if (fragmentDetailAuthorImg2 == null) {
        break missingId;
      }

      missingId = "fragmentDetailAuthorImg3";
      ImageView fragmentDetailAuthorImg3 = rootView.findViewById(R.id.fragment_detail_author__img__3);
      if (fragmentDetailAuthorImg3 == null) {
        break missingId;
      }

      missingId = "fragmentDetailAuthorImgHeader";
      ImageView fragmentDetailAuthorImgHeader = rootView.findViewById(R.id.fragment_detail_author__img__header);
      if (fragmentDetailAuthorImgHeader == null) {
        break missingId;
      }

      missingId = "fragmentDetailAuthorLabelHost";
      AppCompatTextView fragmentDetailAuthorLabelHost = rootView.findViewById(R.id.fragment_detail_author__label__host);
      if (fragmentDetailAuthorLabelHost == null) {
        break missingId;
      }

      missingId = "fragmentDetailAuthorLabelTitle";
      AppCompatTextView fragmentDetailAuthorLabelTitle = rootView.findViewById(R.id.fragment_detail_author__label__title);
      if (fragmentDetailAuthorLabelTitle == null) {
        break missingId;
      }

      missingId = "fragmentDetailAuthorLayoutIcons";
      ConstraintLayout fragmentDetailAuthorLayoutIcons = rootView.findViewById(R.id.fragment_detail_author__layout__icons);
      if (fragmentDetailAuthorLayoutIcons == null) {
        break missingId;
      }

      missingId = "space";
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new HeaderAuthorDetailsViewBinding((ConstraintLayout) rootView,
          fragmentDetailAuthorContainerForeground, fragmentDetailAuthorImg1,
          fragmentDetailAuthorImg2, fragmentDetailAuthorImg3, fragmentDetailAuthorImgHeader,
          fragmentDetailAuthorLabelHost, fragmentDetailAuthorLabelTitle,
          fragmentDetailAuthorLayoutIcons, space);
    }
    // The lookups run in the order written, so the first absent view is the one reported. If only
    // the second image is missing, the message reads "Missing required view with ID:
    // fragmentDetailAuthorImg2", which names the field and not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
