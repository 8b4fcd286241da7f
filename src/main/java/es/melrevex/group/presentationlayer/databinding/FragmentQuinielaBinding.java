/*
 * Holds typed references to the views of R.layout.fragment_quiniela, so callers reach them as
 * fields instead of repeated ID lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind can also be called on a tree that already exists. bind looks up seventeen
 * child views by ID in field order and builds the object through the private constructor only when
 * every one is found. All references are final and set once, so the object must be rebound if the
 * tree is replaced. The root must be a LinearLayout, because bind casts it to one.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot
 * without knowing this layout's fields.
 */
public final class FragmentQuinielaBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first three labels are typed AppCompatTextView, unlike the numbered labels below. The
   * generic findViewById result is cast to this type on assignment in bind, so a view of another
   * class under this ID fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView fragmentQuinielaLabelBets;

  @NonNull
  public final AppCompatTextView fragmentQuinielaLabelJackpot;

  @NonNull
  public final AppCompatTextView fragmentQuinielaLabelRevenue;

  /**
   * The six rewards labels and the six winners labels each have their own layout ID. Adding a
   * seventh row therefore means a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextView fragmentQuinielaLabelRewards1;

  @NonNull
  public final TextView fragmentQuinielaLabelRewards2;

  @NonNull
  public final TextView fragmentQuinielaLabelRewards3;

  @NonNull
  public final TextView fragmentQuinielaLabelRewards4;

  @NonNull
  public final TextView fragmentQuinielaLabelRewards5;

  @NonNull
  public final TextView fragmentQuinielaLabelRewards6;

  @NonNull
  public final TextView fragmentQuinielaLabelWinners1;

  @NonNull
  public final TextView fragmentQuinielaLabelWinners2;

  @NonNull
  public final TextView fragmentQuinielaLabelWinners3;

  @NonNull
  public final TextView fragmentQuinielaLabelWinners4;

  @NonNull
  public final TextView fragmentQuinielaLabelWinners5;

  @NonNull
  public final TextView fragmentQuinielaLabelWinners6;

  /**
   * The ProgressBar and the RecyclerView are the last two lookups in bind, so a missing one is
   * only reported once all the labels have been found.
   */
  @NonNull
  public final ProgressBar fragmentQuinielaPbLoading;

  @NonNull
  public final RecyclerView fragmentQuinielaRvContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references and does no checks.
   */
  private FragmentQuinielaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView fragmentQuinielaLabelBets,
      @NonNull AppCompatTextView fragmentQuinielaLabelJackpot,
      @NonNull AppCompatTextView fragmentQuinielaLabelRevenue,
      @NonNull TextView fragmentQuinielaLabelRewards1,
      @NonNull TextView fragmentQuinielaLabelRewards2,
      @NonNull TextView fragmentQuinielaLabelRewards3,
      @NonNull TextView fragmentQuinielaLabelRewards4,
      @NonNull TextView fragmentQuinielaLabelRewards5,
      @NonNull TextView fragmentQuinielaLabelRewards6,
      @NonNull TextView fragmentQuinielaLabelWinners1,
      @NonNull TextView fragmentQuinielaLabelWinners2,
      @NonNull TextView fragmentQuinielaLabelWinners3,
      @NonNull TextView fragmentQuinielaLabelWinners4,
      @NonNull TextView fragmentQuinielaLabelWinners5,
      @NonNull TextView fragmentQuinielaLabelWinners6,
      @NonNull ProgressBar fragmentQuinielaPbLoading,
      @NonNull RecyclerView fragmentQuinielaRvContent) {
    this.rootView = rootView;
    this.fragmentQuinielaLabelBets = fragmentQuinielaLabelBets;
    this.fragmentQuinielaLabelJackpot = fragmentQuinielaLabelJackpot;
    this.fragmentQuinielaLabelRevenue = fragmentQuinielaLabelRevenue;
    this.fragmentQuinielaLabelRewards1 = fragmentQuinielaLabelRewards1;
    this.fragmentQuinielaLabelRewards2 = fragmentQuinielaLabelRewards2;
    this.fragmentQuinielaLabelRewards3 = fragmentQuinielaLabelRewards3;
    this.fragmentQuinielaLabelRewards4 = fragmentQuinielaLabelRewards4;
    this.fragmentQuinielaLabelRewards5 = fragmentQuinielaLabelRewards5;
    this.fragmentQuinielaLabelRewards6 = fragmentQuinielaLabelRewards6;
    this.fragmentQuinielaLabelWinners1 = fragmentQuinielaLabelWinners1;
    this.fragmentQuinielaLabelWinners2 = fragmentQuinielaLabelWinners2;
    this.fragmentQuinielaLabelWinners3 = fragmentQuinielaLabelWinners3;
    this.fragmentQuinielaLabelWinners4 = fragmentQuinielaLabelWinners4;
    this.fragmentQuinielaLabelWinners5 = fragmentQuinielaLabelWinners5;
    this.fragmentQuinielaLabelWinners6 = fragmentQuinielaLabelWinners6;
    this.fragmentQuinielaPbLoading = fragmentQuinielaPbLoading;
    this.fragmentQuinielaRvContent = fragmentQuinielaRvContent;
  }

  /**
   * Returns the exact view that bind received, not a copy or a re-inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the XML root are not resolved
   * against any container. Use the three-argument overload when the eventual parent is known.
   */
  @NonNull
  public static FragmentQuinielaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuinielaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. Asking
    // LayoutInflater to attach would make it return the parent instead of the layout's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_quiniela, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, including one inflated elsewhere. The
   * lookups run in field order, and the first null result ends the search.
   */
  @NonNull
  public static FragmentQuinielaBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    // Set before each lookup, so that when the block is left early it names the view whose lookup
    // failed.
    String missingName;
    // In this labeled block, break jumps past the return straight to the throw, so reaching the
    // throw always means some lookup returned null. For example, if the jackpot label is absent,
    // missingName holds fragmentQuinielaLabelJackpot when the break runs, and that name appears in
    // the message.
    missingId: {
      id = R.id.fragment_quiniela__label__bets;
      missingName = "fragmentQuinielaLabelBets";
      // findViewById searches rootView and its descendants, and returns null when no view has this
      // ID.
      AppCompatTextView fragmentQuinielaLabelBets = rootView.findViewById(id);
      if (fragmentQuinielaLabelBets == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__jackpot;
      missingName = "fragmentQuinielaLabelJackpot";
      AppCompatTextView fragmentQuinielaLabelJackpot = rootView.findViewById(id);
      if (fragmentQuinielaLabelJackpot == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__revenue;
      missingName = "fragmentQuinielaLabelRevenue";
      AppCompatTextView fragmentQuinielaLabelRevenue = rootView.findViewById(id);
      if (fragmentQuinielaLabelRevenue == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__rewards_1;
      missingName = "fragmentQuinielaLabelRewards1";
      TextView fragmentQuinielaLabelRewards1 = rootView.findViewById(id);
      if (fragmentQuinielaLabelRewards1 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__rewards_2;
      missingName = "fragmentQuinielaLabelRewards2";
      TextView fragmentQuinielaLabelRewards2 = rootView.findViewById(id);
      if (fragmentQuinielaLabelRewards2 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__rewards_3;
      missingName = "fragmentQuinielaLabelRewards3";
      TextView fragmentQuinielaLabelRewards3 = rootView.findViewById(id);
      if (fragmentQuinielaLabelRewards3 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__rewards_4;
      missingName = "fragmentQuinielaLabelRewards4";
      TextView fragmentQuinielaLabelRewards4 = rootView.findViewById(id);
      if (fragmentQuinielaLabelRewards4 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__rewards_5;
      missingName = "fragmentQuinielaLabelRewards5";
      TextView fragmentQuinielaLabelRewards5 = rootView.findViewById(id);
      if (fragmentQuinielaLabelRewards5 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__rewards_6;
      missingName = "fragmentQuinielaLabelRewards6";
      TextView fragmentQuinielaLabelRewards6 = rootView.findViewById(id);
      if (fragmentQuinielaLabelRewards6 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__winners_1;
      missingName = "fragmentQuinielaLabelWinners1";
      TextView fragmentQuinielaLabelWinners1 = rootView.findViewById(id);
      if (fragmentQuinielaLabelWinners1 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__winners_2;
      missingName = "fragmentQuinielaLabelWinners2";
      TextView fragmentQuinielaLabelWinners2 = rootView.findViewById(id);
      if (fragmentQuinielaLabelWinners2 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__winners_3;
      missingName = "fragmentQuinielaLabelWinners3";
      TextView fragmentQuinielaLabelWinners3 = rootView.findViewById(id);
      if (fragmentQuinielaLabelWinners3 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__winners_4;
      missingName = "fragmentQuinielaLabelWinners4";
      TextView fragmentQuinielaLabelWinners4 = rootView.findViewById(id);
      if (fragmentQuinielaLabelWinners4 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__winners_5;
      missingName = "fragmentQuinielaLabelWinners5";
      TextView fragmentQuinielaLabelWinners5 = rootView.findViewById(id);
      if (fragmentQuinielaLabelWinners5 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__label__winners_6;
      missingName = "fragmentQuinielaLabelWinners6";
      TextView fragmentQuinielaLabelWinners6 = rootView.findViewById(id);
      if (fragmentQuinielaLabelWinners6 == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__pb__loading;
      missingName = "fragmentQuinielaPbLoading";
      ProgressBar fragmentQuinielaPbLoading = rootView.findViewById(id);
      if (fragmentQuinielaPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_quiniela__rv__content;
      missingName = "fragmentQuinielaRvContent";
      RecyclerView fragmentQuinielaRvContent = rootView.findViewById(id);
      if (fragmentQuinielaRvContent == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException at this point, not the missing-view exception.
      return new FragmentQuinielaBinding((LinearLayout) rootView, fragmentQuinielaLabelBets,
          fragmentQuinielaLabelJackpot, fragmentQuinielaLabelRevenue, fragmentQuinielaLabelRewards1,
          fragmentQuinielaLabelRewards2, fragmentQuinielaLabelRewards3, fragmentQuinielaLabelRewards4,
          fragmentQuinielaLabelRewards5, fragmentQuinielaLabelRewards6, fragmentQuinielaLabelWinners1,
          fragmentQuinielaLabelWinners2, fragmentQuinielaLabelWinners3, fragmentQuinielaLabelWinners4,
          fragmentQuinielaLabelWinners5, fragmentQuinielaLabelWinners6, fragmentQuinielaPbLoading,
          fragmentQuinielaRvContent);
    }
    // Reports the binding field name, not the resource name. A missing list gives "Missing
    // required view with ID: fragmentQuinielaRvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
