/*
 * Binds the views of the outbrain_sfeed_horizontal_item layout, whose root is an OBCardView, to
 * typed final fields. The inflate overloads inflate that layout and hand its root to bind. bind
 * looks up ten required children in field order, throws on the first one that is missing, and
 * otherwise builds the instance through the private constructor. Instances keep only these view
 * references and share no other state.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.outbrain.OBSDK.Viewability.OBCardView;

import es.melrevex.group.presentationlayer.R;

/**
 * All fields are non-null because bind is the only caller of the constructor and checks each
 * lookup before calling it.
 */
public final class OutbrainSfeedHorizontalItemBinding implements ViewBinding {
  /**
   * Typed as OBCardView because bind casts the root it receives to that type; it is reached only
   * through getRoot.
   */
  @NonNull
  private final OBCardView rootView;

  @NonNull
  public final ImageView obHorizontalItemImage;

  @NonNull
  public final RelativeLayout obHorizontalItemLayout;

  @NonNull
  public final TextView obHorizontalItemTitle;

  @NonNull
  public final TextView obPaidLabel;

  @NonNull
  public final TextView obRecSource;

  /**
   * Looked up by its own id; findViewById also matches the root itself, so this field refers to
   * the root when the root carries that id.
   */
  @NonNull
  public final OBCardView obSfHorizontalItem;

  /**
   * Held as a plain View because the lookup asks for no narrower type.
   */
  @NonNull
  public final View obShadowView;

  @NonNull
  public final FrameLayout outbrainImageWrapperLayout;

  @NonNull
  public final ImageView outbrainRecDisclosureImageView;

  @NonNull
  public final ImageView outbrainRecLogoImageView;

  /**
   * Private, so only bind creates instances; it stores the arguments without checking them.
   */
  private OutbrainSfeedHorizontalItemBinding(@NonNull OBCardView rootView,
      @NonNull ImageView obHorizontalItemImage,
      @NonNull RelativeLayout obHorizontalItemLayout, @NonNull TextView obHorizontalItemTitle,
      @NonNull TextView obPaidLabel, @NonNull TextView obRecSource,
      @NonNull OBCardView obSfHorizontalItem, @NonNull View obShadowView,
      @NonNull FrameLayout outbrainImageWrapperLayout,
      @NonNull ImageView outbrainRecDisclosureImageView,
      @NonNull ImageView outbrainRecLogoImageView) {
    this.rootView = rootView;
    this.obHorizontalItemImage = obHorizontalItemImage;
    this.obHorizontalItemLayout = obHorizontalItemLayout;
    this.obHorizontalItemTitle = obHorizontalItemTitle;
    this.obPaidLabel = obPaidLabel;
    this.obRecSource = obRecSource;
    this.obSfHorizontalItem = obSfHorizontalItem;
    this.obShadowView = obShadowView;
    this.outbrainImageWrapperLayout = outbrainImageWrapperLayout;
    this.outbrainRecDisclosureImageView = outbrainRecDisclosureImageView;
    this.outbrainRecLogoImageView = outbrainRecLogoImageView;
  }

  @Override
  @NonNull
  public OBCardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so no layout params
   * come from a parent.
   */
  @NonNull
  public static OutbrainSfeedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true; passing true
   * with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static OutbrainSfeedHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outbrain_sfeed_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all ten lookups succeed. The cast to OBCardView comes last and
   * throws a ClassCastException for any other root type.
   */
  @NonNull
  public static OutbrainSfeedHorizontalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // A missing view breaks out of this block with missingId set to its field name. For example,
    // with ob_paid_label absent, the first three lookups have already succeeded and missingId is
    // obPaidLabel.
    missingId: {
      missingId = "obHorizontalItemImage";
      ImageView obHorizontalItemImage = rootView.findViewById(R.id.ob_horizontal_item_image);
      if (obHorizontalItemImage == null) {
        break missingId;
      }

      missingId = "obHorizontalItemLayout";
      RelativeLayout obHorizontalItemLayout = rootView.findViewById(R.id.ob_horizontal_item_layout);
      if (obHorizontalItemLayout == null) {
        break missingId;
      }

      missingId = "obHorizontalItemTitle";
      TextView obHorizontalItemTitle = rootView.findViewById(R.id.ob_horizontal_item_title);
      if (obHorizontalItemTitle == null) {
        break missingId;
      }

      missingId = "obPaidLabel";
      TextView obPaidLabel = rootView.findViewById(R.id.ob_paid_label);
      if (obPaidLabel == null) {
        break missingId;
      }

      missingId = "obRecSource";
      TextView obRecSource = rootView.findViewById(R.id.ob_rec_source);
      if (obRecSource == null) {
        break missingId;
      }

      missingId = "obSfHorizontalItem";
      OBCardView obSfHorizontalItem = rootView.findViewById(R.id.ob_sf_horizontal_item);
      if (obSfHorizontalItem == null) {
        break missingId;
      }

      missingId = "obShadowView";
      View obShadowView = rootView.findViewById(R.id.ob_shadow_view);
      if (obShadowView == null) {
        break missingId;
      }

      missingId = "outbrainImageWrapperLayout";
      FrameLayout outbrainImageWrapperLayout = rootView.findViewById(R.id.outbrain_image_wrapper_layout);
      if (outbrainImageWrapperLayout == null) {
        break missingId;
      }

      missingId = "outbrainRecDisclosureImageView";
      ImageView outbrainRecDisclosureImageView = rootView.findViewById(R.id.outbrain_rec_disclosure_image_view);
      if (outbrainRecDisclosureImageView == null) {
        break missingId;
      }

      missingId = "outbrainRecLogoImageView";
      ImageView outbrainRecLogoImageView = rootView.findViewById(R.id.outbrain_rec_logo_image_view);
      if (outbrainRecLogoImageView == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so the constructor never receives a
      // null view.
      return new OutbrainSfeedHorizontalItemBinding((OBCardView) rootView, obHorizontalItemImage,
          obHorizontalItemLayout, obHorizontalItemTitle, obPaidLabel, obRecSource,
          obSfHorizontalItem, obShadowView, outbrainImageWrapperLayout,
          outbrainRecDisclosureImageView, outbrainRecLogoImageView);
    }
    // The message names the field of the first view not found, not the resource id, even though it
    // says ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
