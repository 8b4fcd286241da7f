/*
 * Binds the fragment_more_programs layout, a FrameLayout root with a ProgressBar and a
 * RecyclerView. inflate builds the tree and hands it to bind. bind looks up the progress bar, then
 * the list, and throws a NullPointerException naming the first missing field.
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

public final class FragmentMoreProgramsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentMoreProgramsPbLoading;

  @NonNull
  public final RecyclerView fragmentMoreProgramsRvContent;

  private FragmentMoreProgramsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentMoreProgramsPbLoading,
      @NonNull RecyclerView fragmentMoreProgramsRvContent) {
    this.rootView = rootView;
    this.fragmentMoreProgramsPbLoading = fragmentMoreProgramsPbLoading;
    this.fragmentMoreProgramsRvContent = fragmentMoreProgramsRvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater with false creates layout params only. The addView call
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreProgramsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "fragmentMoreProgramsPbLoading";
      ProgressBar fragmentMoreProgramsPbLoading = rootView.findViewById(R.id.fragment_more_programs__pb__loading);
      if (fragmentMoreProgramsPbLoading == null) {
        break missingId;
      }

      // A missing list yields "Missing required view with ID: fragmentMoreProgramsRvContent".
      missingId = "fragmentMoreProgramsRvContent";
      RecyclerView fragmentMoreProgramsRvContent = rootView.findViewById(R.id.fragment_more_programs__rv__content);
      if (fragmentMoreProgramsRvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMoreProgramsBinding((FrameLayout) rootView, fragmentMoreProgramsPbLoading,
          fragmentMoreProgramsRvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
