/*
 * Binds the item_quiniela layout, whose top view is a LinearLayout, to one LinearLayout and six
 * TextView fields for a row of two team names, their win marks, a no-win mark and a position. The
 * inflate methods create the tree and delegate to bind. bind checks each id in order and throws on
 * the first one that is not found. getRoot returns the top view for the caller to place.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * All seven view fields plus the root are final and set only by the private constructor.
 */
public final class ItemQuinielaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemQuiniela;

  @NonNull
  public final TextView itemQuinielaLabelNoWin;

  @NonNull
  public final TextView itemQuinielaLabelPosition;

  @NonNull
  public final TextView itemQuinielaLabelTeam1Name;

  @NonNull
  public final TextView itemQuinielaLabelTeam1Win;

  @NonNull
  public final TextView itemQuinielaLabelTeam2Name;

  @NonNull
  public final TextView itemQuinielaLabelTeam2Win;

  /**
   * Private so that every instance is created by bind after its null checks.
   */
  private ItemQuinielaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemQuiniela,
      @NonNull TextView itemQuinielaLabelNoWin, @NonNull TextView itemQuinielaLabelPosition,
      @NonNull TextView itemQuinielaLabelTeam1Name, @NonNull TextView itemQuinielaLabelTeam1Win,
      @NonNull TextView itemQuinielaLabelTeam2Name, @NonNull TextView itemQuinielaLabelTeam2Win) {
    this.rootView = rootView;
    this.itemQuiniela = itemQuiniela;
    this.itemQuinielaLabelNoWin = itemQuinielaLabelNoWin;
    this.itemQuinielaLabelPosition = itemQuinielaLabelPosition;
    this.itemQuinielaLabelTeam1Name = itemQuinielaLabelTeam1Name;
    this.itemQuinielaLabelTeam1Win = itemQuinielaLabelTeam1Win;
    this.itemQuinielaLabelTeam2Name = itemQuinielaLabelTeam2Name;
    this.itemQuinielaLabelTeam2Win = itemQuinielaLabelTeam2Win;
  }

  /**
   * Declared as LinearLayout, matching the cast in bind, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuinielaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent to true only with a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static ItemQuinielaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout's top view and not the parent; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_quiniela, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child is reported by bind after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemQuinielaBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name first, so the first missing view is reported.
    int id;
    String missingName;
    missingId: {
      // findViewById also tests rootView itself, so this id matches whether it sits on the root or
      // on a nested LinearLayout.
      id = R.id.item_quiniela;
      missingName = "itemQuiniela";
      LinearLayout itemQuiniela = rootView.findViewById(id);
      if (itemQuiniela == null) {
        break missingId;
      }

      id = R.id.item_quiniela__label__no_win;
      missingName = "itemQuinielaLabelNoWin";
      TextView itemQuinielaLabelNoWin = rootView.findViewById(id);
      if (itemQuinielaLabelNoWin == null) {
        break missingId;
      }

      id = R.id.item_quiniela__label__position;
      missingName = "itemQuinielaLabelPosition";
      TextView itemQuinielaLabelPosition = rootView.findViewById(id);
      if (itemQuinielaLabelPosition == null) {
        break missingId;
      }

      id = R.id.item_quiniela__label__team1_name;
      missingName = "itemQuinielaLabelTeam1Name";
      TextView itemQuinielaLabelTeam1Name = rootView.findViewById(id);
      if (itemQuinielaLabelTeam1Name == null) {
        break missingId;
      }

      id = R.id.item_quiniela__label__team1_win;
      missingName = "itemQuinielaLabelTeam1Win";
      TextView itemQuinielaLabelTeam1Win = rootView.findViewById(id);
      if (itemQuinielaLabelTeam1Win == null) {
        break missingId;
      }

      id = R.id.item_quiniela__label__team2_name;
      missingName = "itemQuinielaLabelTeam2Name";
      TextView itemQuinielaLabelTeam2Name = rootView.findViewById(id);
      if (itemQuinielaLabelTeam2Name == null) {
        break missingId;
      }

      id = R.id.item_quiniela__label__team2_win;
      missingName = "itemQuinielaLabelTeam2Win";
      TextView itemQuinielaLabelTeam2Win = rootView.findViewById(id);
      if (itemQuinielaLabelTeam2Win == null) {
        break missingId;
      }

      // Every argument here is non-null, because any null lookup would have broken out of the
      // block first.
      return new ItemQuinielaBinding((LinearLayout) rootView, itemQuiniela, itemQuinielaLabelNoWin,
          itemQuinielaLabelPosition, itemQuinielaLabelTeam1Name, itemQuinielaLabelTeam1Win,
          itemQuinielaLabelTeam2Name, itemQuinielaLabelTeam2Win);
    }
    // Only reachable through break. For a missing second-team name the message reads "Missing
    // required view with ID: itemQuinielaLabelTeam2Name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
