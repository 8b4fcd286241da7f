/*
 * Wraps the programming-day layout, whose root is itself a RecyclerView, and exposes it together
 * with the RecyclerView found by id. bind throws if that lookup finds nothing, so both fields are
 * non-null.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * View binding for the {@code fragment_programming_day} layout, a {@link RecyclerView}
 * with the programming of one day.
 */
public final class FragmentProgrammingDayBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fragmentProgrammingDayRv;

  private FragmentProgrammingDayBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fragmentProgrammingDayRv) {
    this.rootView = rootView;
    this.fragmentProgrammingDayRv = fragmentProgrammingDayRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgrammingDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgrammingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_programming_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgrammingDayBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "fragmentProgrammingDayRv";
      // findViewById also matches the view it is called on, so if the root carries this id the
      // lookup returns rootView and both fields refer to the same object.
      RecyclerView fragmentProgrammingDayRv = rootView.findViewById(R.id.fragment_programming_day__rv);
      if (fragmentProgrammingDayRv == null) {
        break missingId;
      }

      // The view given to bind must be a RecyclerView, or this cast throws ClassCastException.
      return new FragmentProgrammingDayBinding((RecyclerView) rootView, fragmentProgrammingDayRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
