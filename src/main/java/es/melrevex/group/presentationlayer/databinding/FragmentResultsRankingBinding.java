/*
 * Holds typed references for R.layout.fragment_results_ranking, whose root is a ConstraintLayout,
 * to two LinearLayout containers, a ProgressBar and two RecyclerViews. The inflate overloads
 * create the layout and hand its root to bind. bind looks up the five children in field order and
 * constructs the object only when all are found. The first missing child aborts with an exception
 * naming its field. getRoot returns the ConstraintLayout type, so callers get that class without a
 * cast.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentResultsRankingBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere in this package, this root is a ConstraintLayout, and
   * bind's cast expects exactly that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two container IDs use the fragment_results__ prefix, not fragment_results_ranking__. bind
   * looks them up under exactly those resource names, so renaming them in the layout requires
   * matching changes here.
   */
  @NonNull
  public final LinearLayout fragmentResultsContainerContent;

  @NonNull
  public final LinearLayout fragmentResultsContainerNoRanking;

  @NonNull
  public final ProgressBar fragmentResultsRankingPbLoading;

  /**
   * There are two separate RecyclerViews with distinct IDs. Each needs its own adapter, since
   * nothing in this class links them.
   */
  @NonNull
  public final RecyclerView fragmentResultsRankingRvCaption;

  @NonNull
  public final RecyclerView fragmentResultsRankingRvContent;

  /**
   * Private, so every instance comes from bind with all five children checked for null.
   */
  private FragmentResultsRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentResultsContainerContent,
      @NonNull LinearLayout fragmentResultsContainerNoRanking,
      @NonNull ProgressBar fragmentResultsRankingPbLoading,
      @NonNull RecyclerView fragmentResultsRankingRvCaption,
      @NonNull RecyclerView fragmentResultsRankingRvContent) {
    this.rootView = rootView;
    this.fragmentResultsContainerContent = fragmentResultsContainerContent;
    this.fragmentResultsContainerNoRanking = fragmentResultsContainerNoRanking;
    this.fragmentResultsRankingPbLoading = fragmentResultsRankingPbLoading;
    this.fragmentResultsRankingRvCaption = fragmentResultsRankingRvCaption;
    this.fragmentResultsRankingRvContent = fragmentResultsRankingRvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind gets the layout's own root instead of
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_results_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    // Each break jumps past the return to the throw. For example, if the caption list is absent,
    // missingName holds fragmentResultsRankingRvCaption at that point.
    missingId: {
      id = R.id.fragment_results__container__content;
      missingName = "fragmentResultsContainerContent";
      LinearLayout fragmentResultsContainerContent = rootView.findViewById(id);
      if (fragmentResultsContainerContent == null) {
        break missingId;
      }

      id = R.id.fragment_results__container__no_ranking;
      missingName = "fragmentResultsContainerNoRanking";
      LinearLayout fragmentResultsContainerNoRanking = rootView.findViewById(id);
      if (fragmentResultsContainerNoRanking == null) {
        break missingId;
      }

      id = R.id.fragment_results_ranking__pb__loading;
      missingName = "fragmentResultsRankingPbLoading";
      ProgressBar fragmentResultsRankingPbLoading = rootView.findViewById(id);
      if (fragmentResultsRankingPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_results_ranking__rv__caption;
      missingName = "fragmentResultsRankingRvCaption";
      RecyclerView fragmentResultsRankingRvCaption = rootView.findViewById(id);
      if (fragmentResultsRankingRvCaption == null) {
        break missingId;
      }

      id = R.id.fragment_results_ranking__rv__content;
      missingName = "fragmentResultsRankingRvContent";
      RecyclerView fragmentResultsRankingRvContent = rootView.findViewById(id);
      if (fragmentResultsRankingRvContent == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root of another class throws
      // ClassCastException here.
      return new FragmentResultsRankingBinding((ConstraintLayout) rootView,
          fragmentResultsContainerContent, fragmentResultsContainerNoRanking,
          fragmentResultsRankingPbLoading, fragmentResultsRankingRvCaption,
          fragmentResultsRankingRvContent);
    }
    // Reports the field name rather than the resource ID name, which differs in form, for example
    // fragmentResultsContainerNoRanking rather than fragment_results__container__no_ranking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
