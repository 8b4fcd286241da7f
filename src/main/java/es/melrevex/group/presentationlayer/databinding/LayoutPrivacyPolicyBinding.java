/*
 * Binds the layout_privacy_policy resource, a ConstraintLayout tree with an accept button, a
 * content container, an image, three text labels and two plain views. inflate builds the tree from
 * the resource and passes its root to bind, and bind can also take a tree inflated elsewhere. bind
 * resolves all eight child views by ID in a fixed order and creates the binding only when each
 * lookup succeeds, so every public field is non-null. The first lookup that fails ends bind with a
 * NullPointerException naming that field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class LayoutPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activitySplashPrivacyBtnAccept;

  @NonNull
  public final ConstraintLayout activitySplashPrivacyContainerContent;

  @NonNull
  public final ImageView activitySplashPrivacyImageGroup;

  @NonNull
  public final TextView activitySplashPrivacyLabelPolicy;

  @NonNull
  public final TextView activitySplashPrivacyLabelText1;

  @NonNull
  public final TextView activitySplashPrivacyLabelText2;

  @NonNull
  public final View activitySplashPrivacyViewGradient;

  @NonNull
  public final View activitySplashPrivacyViewGroupBottomSpace;

  private LayoutPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activitySplashPrivacyBtnAccept,
      @NonNull ConstraintLayout activitySplashPrivacyContainerContent,
      @NonNull ImageView activitySplashPrivacyImageGroup,
      @NonNull TextView activitySplashPrivacyLabelPolicy,
      @NonNull TextView activitySplashPrivacyLabelText1,
      @NonNull TextView activitySplashPrivacyLabelText2,
      @NonNull View activitySplashPrivacyViewGradient,
      @NonNull View activitySplashPrivacyViewGroupBottomSpace) {
    this.rootView = rootView;
    this.activitySplashPrivacyBtnAccept = activitySplashPrivacyBtnAccept;
    this.activitySplashPrivacyContainerContent = activitySplashPrivacyContainerContent;
    this.activitySplashPrivacyImageGroup = activitySplashPrivacyImageGroup;
    this.activitySplashPrivacyLabelPolicy = activitySplashPrivacyLabelPolicy;
    this.activitySplashPrivacyLabelText1 = activitySplashPrivacyLabelText1;
    this.activitySplashPrivacyLabelText2 = activitySplashPrivacyLabelText2;
    this.activitySplashPrivacyViewGradient = activitySplashPrivacyViewGradient;
    this.activitySplashPrivacyViewGroupBottomSpace = activitySplashPrivacyViewGroupBottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container. The three-argument
    // overload supplies one when the tree will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that it returns the root rather than parent. The
    // addView below attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      // Every ID read here begins with activity_splash_privacy__ while the layout is
      // layout_privacy_policy. bind depends only on the IDs, so the layout file must define these
      // exact IDs for binding to succeed.
      missingId = "activitySplashPrivacyBtnAccept";
      Button activitySplashPrivacyBtnAccept = rootView.findViewById(R.id.activity_splash_privacy__btn__accept);
      if (activitySplashPrivacyBtnAccept == null) {
        break missingId;
      }

      missingId = "activitySplashPrivacyContainerContent";
      ConstraintLayout activitySplashPrivacyContainerContent = rootView.findViewById(R.id.activity_splash_privacy__container__content);
      if (activitySplashPrivacyContainerContent == null) {
        break missingId;
      }

      missingId = "activitySplashPrivacyImageGroup";
      ImageView activitySplashPrivacyImageGroup = rootView.findViewById(R.id.activity_splash_privacy__image__group);
      if (activitySplashPrivacyImageGroup == null) {
        break missingId;
      }

      missingId = "activitySplashPrivacyLabelPolicy";
      TextView activitySplashPrivacyLabelPolicy = rootView.findViewById(R.id.activity_splash_privacy__label__policy);
      if (activitySplashPrivacyLabelPolicy == null) {
        break missingId;
      }

      missingId = "activitySplashPrivacyLabelText1";
      TextView activitySplashPrivacyLabelText1 = rootView.findViewById(R.id.activity_splash_privacy__label__text1);
      if (activitySplashPrivacyLabelText1 == null) {
        break missingId;
      }

      missingId = "activitySplashPrivacyLabelText2";
      TextView activitySplashPrivacyLabelText2 = rootView.findViewById(R.id.activity_splash_privacy__label__text2);
      if (activitySplashPrivacyLabelText2 == null) {
        break missingId;
      }

      missingId = "activitySplashPrivacyViewGradient";
      // The gradient and bottom-space entries are typed only as View, so any widget type at those
      // IDs is accepted without a cast failure.
      View activitySplashPrivacyViewGradient = rootView.findViewById(R.id.activity_splash_privacy__view__gradient);
      if (activitySplashPrivacyViewGradient == null) {
        break missingId;
      }

      missingId = "activitySplashPrivacyViewGroupBottomSpace";
      View activitySplashPrivacyViewGroupBottomSpace = rootView.findViewById(R.id.activity_splash_privacy__view__group_bottom_space);
      if (activitySplashPrivacyViewGroupBottomSpace == null) {
        break missingId;
      }

      // The root cast needs the top element of layout_privacy_policy to be a ConstraintLayout.
      // Otherwise ClassCastException is thrown here, after all eight lookups have succeeded.
      return new LayoutPrivacyPolicyBinding((ConstraintLayout) rootView,
          activitySplashPrivacyBtnAccept, activitySplashPrivacyContainerContent,
          activitySplashPrivacyImageGroup, activitySplashPrivacyLabelPolicy,
          activitySplashPrivacyLabelText1, activitySplashPrivacyLabelText2,
          activitySplashPrivacyViewGradient, activitySplashPrivacyViewGroupBottomSpace);
    }
    // Example: a layout lacking both text labels yields "Missing required view with ID:
    // activitySplashPrivacyLabelText1". text1 is checked before text2, and the break leaves at the
    // first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
