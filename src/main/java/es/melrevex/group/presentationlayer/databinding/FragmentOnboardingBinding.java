package es.melrevex.group.presentationlayer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * The `FragmentOnboardingBinding` class is a view binding class for the `fragment_onboarding.xml` layout resource.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Root of fragment_onboarding; bind casts the passed view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentOnboardingContainerContent;

  /**
   * Private so instances come only from bind once the content container has been found.
   */
  private FragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentOnboardingContainerContent) {
    this.rootView = rootView;
    this.fragmentOnboardingContainerContent = fragmentOnboardingContainerContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Facilita a obtenção da view do layout
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Facilita a obtenção da view do layout e a anexação ao parent
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; attachment is optional
    // and done below.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Liga a view do framework à um layout específico que inflamos manualmente.
   */
  @SuppressLint("NonConstantResourceId")
  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    String missingId;
    // There is a single required view here, so the only failure this block reports is the missing
    // content container.
    missingId: {
      missingId = "fragmentOnboardingContainerContent";
      FrameLayout fragmentOnboardingContainerContent = rootView.findViewById(R.id.fragment_onboarding__container__content);
      if (fragmentOnboardingContainerContent == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((FrameLayout) rootView,
          fragmentOnboardingContainerContent);
    }
    // Reached only when the content container is not found under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }}
