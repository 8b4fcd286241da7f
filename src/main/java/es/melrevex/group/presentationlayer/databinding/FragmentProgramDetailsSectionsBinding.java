/*
 * Gives typed access to a LinearLayout root and the RecyclerView inside it for the program
 * sections layout. inflate builds the tree and calls bind, which looks up the recycler by id and
 * throws if it is absent, so the field is never null once an instance exists.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * View binding for the {@code fragment_program_details_sections} layout, which lists
 * the sections of a program in a {@link RecyclerView}.
 */
public final class FragmentProgramDetailsSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentProgramDetailsSectionsRecycler;

  private FragmentProgramDetailsSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentProgramDetailsSectionsRecycler) {
    this.rootView = rootView;
    this.fragmentProgramDetailsSectionsRecycler = fragmentProgramDetailsSectionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramDetailsSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramDetailsSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root even when a parent is given.
    // Attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_program_details_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramDetailsSectionsBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // With one required child, the only possible break comes from the recycler lookup, so the
    // error can only name fragmentProgramDetailsSectionsRecycler.
    missingId: {
      missingId = "fragmentProgramDetailsSectionsRecycler";
      RecyclerView fragmentProgramDetailsSectionsRecycler = rootView.findViewById(R.id.fragment_program_details_sections__recycler);
      if (fragmentProgramDetailsSectionsRecycler == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after a successful
      // lookup.
      return new FragmentProgramDetailsSectionsBinding((LinearLayout) rootView,
          fragmentProgramDetailsSectionsRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
