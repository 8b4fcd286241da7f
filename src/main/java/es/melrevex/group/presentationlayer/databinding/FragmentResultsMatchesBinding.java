/*
 * Holds typed references for R.layout.fragment_results_matches. Two containers are wrapped in
 * their own ViewHeaderNavigatorBinding objects, and a ProgressBar and a RecyclerView are held
 * directly. bind finds each view in field order, calling ViewHeaderNavigatorBinding.bind on each
 * container as soon as it is found. Callers therefore reach a container's inner views through the
 * nested binding rather than through this class. Construction happens only when all four views are
 * found, and the root must be a LinearLayout.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentResultsMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the container's own children are reached through that
   * binding's fields.
   */
  @NonNull
  public final ViewHeaderNavigatorBinding fragmentResultsMatchesContainerPhase;

  @NonNull
  public final ViewHeaderNavigatorBinding fragmentResultsMatchesContainerRound;

  @NonNull
  public final ProgressBar fragmentResultsMatchesPbLoading;

  @NonNull
  public final RecyclerView fragmentResultsMatchesRvContent;

  /**
   * Private, so instances come only from bind, which builds the two nested bindings before calling
   * it.
   */
  private FragmentResultsMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHeaderNavigatorBinding fragmentResultsMatchesContainerPhase,
      @NonNull ViewHeaderNavigatorBinding fragmentResultsMatchesContainerRound,
      @NonNull ProgressBar fragmentResultsMatchesPbLoading,
      @NonNull RecyclerView fragmentResultsMatchesRvContent) {
    this.rootView = rootView;
    this.fragmentResultsMatchesContainerPhase = fragmentResultsMatchesContainerPhase;
    this.fragmentResultsMatchesContainerRound = fragmentResultsMatchesContainerRound;
    this.fragmentResultsMatchesPbLoading = fragmentResultsMatchesPbLoading;
    this.fragmentResultsMatchesRvContent = fragmentResultsMatchesRvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout's root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_results_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      id = R.id.fragment_results_matches__container__phase;
      missingName = "fragmentResultsMatchesContainerPhase";
      // Looked up as a plain View, because only the nested binding needs the container's concrete
      // type.
      View fragmentResultsMatchesContainerPhase = rootView.findViewById(id);
      if (fragmentResultsMatchesContainerPhase == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before the later lookups. If a
      // later view is missing, this nested binding is dropped when the throw leaves the method.
      ViewHeaderNavigatorBinding binding_fragmentResultsMatchesContainerPhase = ViewHeaderNavigatorBinding.bind(fragmentResultsMatchesContainerPhase);

      id = R.id.fragment_results_matches__container__round;
      missingName = "fragmentResultsMatchesContainerRound";
      View fragmentResultsMatchesContainerRound = rootView.findViewById(id);
      if (fragmentResultsMatchesContainerRound == null) {
        break missingId;
      }
      // Same step for the round container. Its nested binding is distinct from the phase one, even
      // though both use the ViewHeaderNavigatorBinding type.
      ViewHeaderNavigatorBinding binding_fragmentResultsMatchesContainerRound = ViewHeaderNavigatorBinding.bind(fragmentResultsMatchesContainerRound);

      id = R.id.fragment_results_matches__pb__loading;
      missingName = "fragmentResultsMatchesPbLoading";
      ProgressBar fragmentResultsMatchesPbLoading = rootView.findViewById(id);
      if (fragmentResultsMatchesPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_results_matches__rv__content;
      missingName = "fragmentResultsMatchesRvContent";
      RecyclerView fragmentResultsMatchesRvContent = rootView.findViewById(id);
      if (fragmentResultsMatchesRvContent == null) {
        break missingId;
      }

      // Receives the nested bindings, not the raw container views. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentResultsMatchesBinding((LinearLayout) rootView,
          binding_fragmentResultsMatchesContainerPhase, binding_fragmentResultsMatchesContainerRound,
          fragmentResultsMatchesPbLoading, fragmentResultsMatchesRvContent);
    }
    // The message carries the field name, for example "Missing required view with ID:
    // fragmentResultsMatchesContainerRound" when the second container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
