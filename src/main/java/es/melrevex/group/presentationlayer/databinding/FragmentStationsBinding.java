/*
 * Binds the fragment_stations layout, which has a FrameLayout root, to an object holding its
 * loading ProgressBar and its content RecyclerView. Either inflate overload creates the tree and
 * passes it to bind, which finds both children and fails with a NullPointerException that names
 * the first absent one.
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

public final class FragmentStationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentStationsPbLoading;

  @NonNull
  public final RecyclerView fragmentStationsRvContent;

  private FragmentStationsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentStationsPbLoading,
      @NonNull RecyclerView fragmentStationsRvContent) {
    this.rootView = rootView;
    this.fragmentStationsPbLoading = fragmentStationsPbLoading;
    this.fragmentStationsRvContent = fragmentStationsRvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree detached from any parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stations, parent, false);
    // When attachToParent is true, the root is added to parent before bind checks its children, so
    // a failed bind leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_stations__pb__loading;
      missingId = "fragmentStationsPbLoading";
      ProgressBar fragmentStationsPbLoading = rootView.findViewById(id);
      if (fragmentStationsPbLoading == null) {
        break missingId;
      }

      // Example: with the progress bar present but no view carrying this id, missingId becomes
      // fragmentStationsRvContent and the message reads "Missing required view with ID:
      // fragmentStationsRvContent".
      id = R.id.fragment_stations__rv__content;
      missingId = "fragmentStationsRvContent";
      RecyclerView fragmentStationsRvContent = rootView.findViewById(id);
      if (fragmentStationsRvContent == null) {
        break missingId;
      }

      return new FragmentStationsBinding((FrameLayout) rootView, fragmentStationsPbLoading,
          fragmentStationsRvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
