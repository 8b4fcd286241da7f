/*
 * Binds the splash layout, whose root must be a FrameLayout, to its one required child,
 * activitySplashFlContent. inflate loads the layout and defers to bind, which throws if that child
 * is absent.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activitySplashFlContent;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activitySplashFlContent) {
    this.rootView = rootView;
    this.activitySplashFlContent = activitySplashFlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With a single required view, a direct null check replaces the labelled-block pattern; the
    // exception message still names the field.
    FrameLayout activitySplashFlContent = rootView.findViewById(R.id.activity_splash__fl__content);
    if (activitySplashFlContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("activitySplashFlContent"));
    }

    // The cast requires the root itself to be a FrameLayout, separate from the FrameLayout child
    // found above.
    return new ActivitySplashBinding((FrameLayout) rootView, activitySplashFlContent);
  }
}
