/*
 * Binds the complete-hours layout. inflate builds the fragment_complete_hours tree under a
 * FrameLayout root, and bind requires a ProgressBar and a RecyclerView, throwing a
 * NullPointerException that names the first one not found.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentCompleteHoursBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentCompleteHoursPb;

  @NonNull
  public final RecyclerView fragmentCompleteHoursRv;

  private FragmentCompleteHoursBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentCompleteHoursPb, @NonNull RecyclerView fragmentCompleteHoursRv) {
    this.rootView = rootView;
    this.fragmentCompleteHoursPb = fragmentCompleteHoursPb;
    this.fragmentCompleteHoursRv = fragmentCompleteHoursRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself; attaching happens below and needs a non-null parent when
    // attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complete_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteHoursBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported when it is missing
    String name;
    // The progress bar is checked before the list, so if both are missing the message names
    // fragmentCompleteHoursPb.
    missingId: {
      id = R.id.fragment_complete_hours__pb;
      name = "fragmentCompleteHoursPb";
      ProgressBar fragmentCompleteHoursPb = rootView.findViewById(id);
      if (fragmentCompleteHoursPb == null) {
        break missingId;
      }

      id = R.id.fragment_complete_hours__rv;
      name = "fragmentCompleteHoursRv";
      RecyclerView fragmentCompleteHoursRv = rootView.findViewById(id);
      if (fragmentCompleteHoursRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentCompleteHoursBinding((FrameLayout) rootView, fragmentCompleteHoursPb,
          fragmentCompleteHoursRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
