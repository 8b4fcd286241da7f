/*
 * Binds the calendar layout. inflate builds the fragment_calendar tree, and bind requires a
 * loading ProgressBar and a WebView under a ConstraintLayout root, throwing a NullPointerException
 * naming whichever is missing first.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentCalendarPbLoading;

  /**
   * The binding only locates this WebView; it does not load a page or change any of its settings.
   */
  @NonNull
  public final WebView fragmentCalendarWbContent;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentCalendarPbLoading, @NonNull WebView fragmentCalendarWbContent) {
    this.rootView = rootView;
    this.fragmentCalendarPbLoading = fragmentCalendarPbLoading;
    this.fragmentCalendarWbContent = fragmentCalendarWbContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's top view. Attaching is done separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported when it is missing
    String name;
    // The loading bar is checked first. If both views are missing, the message names
    // fragmentCalendarPbLoading, since the first break wins.
    missingId: {
      id = R.id.fragment_calendar__pb__loading;
      name = "fragmentCalendarPbLoading";
      ProgressBar fragmentCalendarPbLoading = rootView.findViewById(id);
      if (fragmentCalendarPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_calendar__wb_content;
      name = "fragmentCalendarWbContent";
      WebView fragmentCalendarWbContent = rootView.findViewById(id);
      if (fragmentCalendarWbContent == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, fragmentCalendarPbLoading,
          fragmentCalendarWbContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
