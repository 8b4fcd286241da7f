/*
 * Binds the views of the outbrain_sfeed_single_item layout, whose root is a LinearLayout, to typed
 * final fields. Both inflate overloads inflate that layout and pass the root to bind. bind checks
 * eleven required children in field order and throws on the first missing one; only when all are
 * present does it call the private constructor. The resulting instance holds only these view
 * references.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.outbrain.OBSDK.Viewability.OBCardView;

import es.melrevex.group.presentationlayer.R;

/**
 * Each field is final and non-null because the constructor is private and bind calls it only after
 * all lookups have passed.
 */
public final class OutbrainSfeedSingleItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that type; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a missing cv view is reported before any other.
   */
  @NonNull
  public final OBCardView cv;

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

  /**
   * Also a LinearLayout, like the root; findViewById matches the root itself too, so this field is
   * the root whenever the root carries this id.
   */
  @NonNull
  public final LinearLayout obSfSingleItem;

  @NonNull
  public final View obShadowView;

  /**
   * Typed as ConstraintLayout here, while the horizontal item binding types a field of the same
   * name as FrameLayout; each matches the class its own lookup asks for.
   */
  @NonNull
  public final ConstraintLayout outbrainImageWrapperLayout;

  @NonNull
  public final ImageView outbrainRecDisclosureImageView;

  @NonNull
  public final ImageView outbrainRecLogoImageView;

  /**
   * Private; it only assigns the references that bind has already checked.
   */
  private OutbrainSfeedSingleItemBinding(@NonNull LinearLayout rootView, @NonNull OBCardView cv,
      @NonNull TextView obPaidLabel, @NonNull ImageView obRecImage,
      @NonNull RelativeLayout obRecImageLayout, @NonNull TextView obRecSource,
      @NonNull TextView obRecTitle, @NonNull LinearLayout obSfSingleItem,
      @NonNull View obShadowView, @NonNull ConstraintLayout outbrainImageWrapperLayout,
      @NonNull ImageView outbrainRecDisclosureImageView,
      @NonNull ImageView outbrainRecLogoImageView) {
    this.rootView = rootView;
    this.cv = cv;
    this.obPaidLabel = obPaidLabel;
    this.obRecImage = obRecImage;
    this.obRecImageLayout = obRecImageLayout;
    this.obRecSource = obRecSource;
    this.obRecTitle = obRecTitle;
    this.obSfSingleItem = obSfSingleItem;
    this.obShadowView = obShadowView;
    this.outbrainImageWrapperLayout = outbrainImageWrapperLayout;
    this.outbrainRecDisclosureImageView = outbrainRecDisclosureImageView;
    this.outbrainRecLogoImageView = outbrainRecLogoImageView;
  }

  /**
   * Returns the LinearLayout given to bind, typed so callers can use LinearLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the inflated root gets no layout params
   * from a parent.
   */
  @NonNull
  public static OutbrainSfeedSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; it is added to parent afterwards only if
   * attachToParent is true, and a null parent then fails at addView.
   */
  @NonNull
  public static OutbrainSfeedSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outbrain_sfeed_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all eleven lookups succeed. Casting rootView to LinearLayout comes
   * last and throws a ClassCastException for any other root type.
   */
  @NonNull
  public static OutbrainSfeedSingleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Breaking out carries the name set just before the failed lookup; e.g. if ob_rec_title is
    // missing, the five lookups before it succeeded and missingId is obRecTitle.
    missingId: {
      missingId = "cv";
      OBCardView cv = rootView.findViewById(R.id.cv);
      if (cv == null) {
        break missingId;
      }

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

      missingId = "obSfSingleItem";
      LinearLayout obSfSingleItem = rootView.findViewById(R.id.ob_sf_single_item);
      if (obSfSingleItem == null) {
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

      // Reached only once every lookup has returned non-null.
      return new OutbrainSfeedSingleItemBinding((LinearLayout) rootView, cv, obPaidLabel,
          obRecImage, obRecImageLayout, obRecSource, obRecTitle, obSfSingleItem, obShadowView,
          outbrainImageWrapperLayout, outbrainRecDisclosureImageView, outbrainRecLogoImageView);
    }
    // Reached only through a break; the message ends with a field name such as obRecTitle, not the
    // resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
