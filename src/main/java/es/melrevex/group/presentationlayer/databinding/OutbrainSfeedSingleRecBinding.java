/*
 * Binds the views of the outbrain_sfeed_single_rec layout, whose root is an OBCardView, to typed
 * final fields. The inflate overloads inflate that layout and give its root to bind. bind resolves
 * ten required children in field order, throws at the first that is not found, and otherwise
 * constructs the instance. Instances hold only these references.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.outbrain.OBSDK.Viewability.OBCardView;

import es.melrevex.group.presentationlayer.R;

/**
 * Fields are non-null because the private constructor is reached only after bind has checked every
 * lookup.
 */
public final class OutbrainSfeedSingleRecBinding implements ViewBinding {
  /**
   * Typed as OBCardView because bind casts the root to that type; it is read through getRoot.
   */
  @NonNull
  private final OBCardView rootView;

  @NonNull
  public final TextView obPaidLabel;

  @NonNull
  public final ImageView obRecImage;

  @NonNull
  public final RelativeLayout obRecImageLayout;

  @NonNull
  public final TextView obRecSource;

  @NonNull
  public final TextView obRecTitle;

  @NonNull
  public final View obShadowView;

  @NonNull
  public final ConstraintLayout outbrainImageWrapperLayout;

  /**
   * Also an OBCardView, like the root; since findViewById matches the root itself, this field is
   * the root whenever the root carries this id.
   */
  @NonNull
  public final OBCardView outbrainItemWrapper;

  @NonNull
  public final ImageView outbrainRecDisclosureImageView;

  @NonNull
  public final ImageView outbrainRecLogoImageView;

  /**
   * Private; it stores the already-checked references and performs no checks of its own.
   */
  private OutbrainSfeedSingleRecBinding(@NonNull OBCardView rootView, @NonNull TextView obPaidLabel,
      @NonNull ImageView obRecImage, @NonNull RelativeLayout obRecImageLayout,
      @NonNull TextView obRecSource, @NonNull TextView obRecTitle, @NonNull View obShadowView,
      @NonNull ConstraintLayout outbrainImageWrapperLayout,
      @NonNull OBCardView outbrainItemWrapper, @NonNull ImageView outbrainRecDisclosureImageView,
      @NonNull ImageView outbrainRecLogoImageView) {
    this.rootView = rootView;
    this.obPaidLabel = obPaidLabel;
    this.obRecImage = obRecImage;
    this.obRecImageLayout = obRecImageLayout;
    this.obRecSource = obRecSource;
    this.obRecTitle = obRecTitle;
    this.obShadowView = obShadowView;
    this.outbrainImageWrapperLayout = outbrainImageWrapperLayout;
    this.outbrainItemWrapper = outbrainItemWrapper;
    this.outbrainRecDisclosureImageView = outbrainRecDisclosureImageView;
    this.outbrainRecLogoImageView = outbrainRecLogoImageView;
  }

  /**
   * Returns the same OBCardView that was passed to bind, so callers need no cast.
   */
  @Override
  @NonNull
  public OBCardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no parent-derived layout params until a
   * caller adds it somewhere.
   */
  @NonNull
  public static OutbrainSfeedSingleRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true; true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static OutbrainSfeedSingleRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outbrain_sfeed_single_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all ten lookups succeed. The cast to OBCardView comes after them and
   * throws a ClassCastException for any other root type.
   */
  @NonNull
  public static OutbrainSfeedSingleRecBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Each failed check breaks here holding that lookup's field name; e.g. with
    // outbrain_item_wrapper missing, the seven earlier lookups passed and missingId is
    // outbrainItemWrapper.
    missingId: {
      missingId = "obPaidLabel";
      TextView obPaidLabel = rootView.findViewById(R.id.ob_paid_label);
      if (obPaidLabel == null) {
        break missingId;
      }

      missingId = "obRecImage";
      ImageView obRecImage = rootView.findViewById(R.id.ob_rec_image);
      if (obRecImage == null) {
        break missingId;
      }

      missingId = "obRecImageLayout";
      RelativeLayout obRecImageLayout = rootView.findViewById(R.id.ob_rec_image_layout);
      if (obRecImageLayout == null) {
        break missingId;
      }

      missingId = "obRecSource";
      TextView obRecSource = rootView.findViewById(R.id.ob_rec_source);
      if (obRecSource == null) {
        break missingId;
      }

      missingId = "obRecTitle";
      TextView obRecTitle = rootView.findViewById(R.id.ob_rec_title);
      if (obRecTitle == null) {
        break missingId;
      }

      missingId = "obShadowView";
      View obShadowView = rootView.findViewById(R.id.ob_shadow_view);
      if (obShadowView == null) {
        break missingId;
      }

      missingId = "outbrainImageWrapperLayout";
      ConstraintLayout outbrainImageWrapperLayout = rootView.findViewById(R.id.outbrain_image_wrapper_layout);
      if (outbrainImageWrapperLayout == null) {
        break missingId;
      }

      missingId = "outbrainItemWrapper";
      OBCardView outbrainItemWrapper = rootView.findViewById(R.id.outbrain_item_wrapper);
      if (outbrainItemWrapper == null) {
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

      // Reached only when no lookup returned null.
      return new OutbrainSfeedSingleRecBinding((OBCardView) rootView, obPaidLabel, obRecImage,
          obRecImageLayout, obRecSource, obRecTitle, obShadowView, outbrainImageWrapperLayout,
          outbrainItemWrapper, outbrainRecDisclosureImageView, outbrainRecLogoImageView);
    }
    // The message reports the field name of the first missing view, not its resource id, despite
    // saying ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
