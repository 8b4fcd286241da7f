/*
 * Provides typed references to the fragment_match_details layout: a ConstraintLayout root with a
 * ProgressBar and a WebView. inflate creates the view tree and always passes it to bind. bind
 * looks up the ProgressBar first and the WebView second, stopping with a NullPointerException at
 * the first one missing.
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

public final class FragmentMatchDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentMatchDetailsPbLoading;

  @NonNull
  public final WebView fragmentMatchDetailsWbContent;

  private FragmentMatchDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentMatchDetailsPbLoading,
      @NonNull WebView fragmentMatchDetailsWbContent) {
    this.rootView = rootView;
    this.fragmentMatchDetailsPbLoading = fragmentMatchDetailsPbLoading;
    this.fragmentMatchDetailsWbContent = fragmentMatchDetailsWbContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields layout params without attaching. Attaching happens through addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "fragmentMatchDetailsPbLoading";
      ProgressBar fragmentMatchDetailsPbLoading = rootView.findViewById(R.id.fragment_match_details__pb__loading);
      if (fragmentMatchDetailsPbLoading == null) {
        break missingId;
      }

      // Reached only when the progress bar exists. A missing web view gives "Missing required view
      // with ID: fragmentMatchDetailsWbContent".
      missingId = "fragmentMatchDetailsWbContent";
      WebView fragmentMatchDetailsWbContent = rootView.findViewById(R.id.fragment_match_details__wb_content);
      if (fragmentMatchDetailsWbContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentMatchDetailsBinding((ConstraintLayout) rootView,
          fragmentMatchDetailsPbLoading, fragmentMatchDetailsWbContent);
    }
    // The thrown message joins the fixed prefix with whichever field name was set last before the
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
