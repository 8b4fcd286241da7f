/*
 * Binds the item_match layout, whose root is a LinearLayout, to eleven typed child references: a
 * container, two team images, date and team labels, and two groups, one with a scoreboard result
 * label and one with an hour label and a notify label. bind checks all eleven in the order they
 * are declared and creates the binding only when every one is present, so a layout missing any of
 * them fails at bind time instead of when a field is first used. Both inflate overloads route
 * through bind, so every path gives the same guarantees.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own ID from rootView; findViewById also matches the view it is called on, so this
   * resolves to rootView itself if the root carries this ID.
   */
  @NonNull
  public final LinearLayout itemMatchContainer;

  @NonNull
  public final AppCompatImageView itemMatchImgTeam1;

  @NonNull
  public final AppCompatImageView itemMatchImgTeam2;

  @NonNull
  public final AppCompatTextView itemMatchLabelDate;

  @NonNull
  public final AppCompatTextView itemMatchLabelTeam1;

  @NonNull
  public final AppCompatTextView itemMatchLabelTeam2;

  /**
   * Both the scoreboard group and the upcoming group below are required, so the layout must
   * contain both of them, whichever one a caller later shows or fills.
   */
  @NonNull
  public final LinearLayout itemMatchLlScoreboard;

  @NonNull
  public final AppCompatTextView itemMatchLlScoreboardResult;

  @NonNull
  public final LinearLayout itemMatchLlUpcoming;

  @NonNull
  public final AppCompatTextView itemMatchLlUpcomingHour;

  @NonNull
  public final AppCompatTextView itemMatchLlUpcomingNotify;

  private ItemMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMatchContainer, @NonNull AppCompatImageView itemMatchImgTeam1,
      @NonNull AppCompatImageView itemMatchImgTeam2, @NonNull AppCompatTextView itemMatchLabelDate,
      @NonNull AppCompatTextView itemMatchLabelTeam1,
      @NonNull AppCompatTextView itemMatchLabelTeam2,
      @NonNull LinearLayout itemMatchLlScoreboard,
      @NonNull AppCompatTextView itemMatchLlScoreboardResult,
      @NonNull LinearLayout itemMatchLlUpcoming,
      @NonNull AppCompatTextView itemMatchLlUpcomingHour,
      @NonNull AppCompatTextView itemMatchLlUpcomingNotify) {
    this.rootView = rootView;
    this.itemMatchContainer = itemMatchContainer;
    this.itemMatchImgTeam1 = itemMatchImgTeam1;
    this.itemMatchImgTeam2 = itemMatchImgTeam2;
    this.itemMatchLabelDate = itemMatchLabelDate;
    this.itemMatchLabelTeam1 = itemMatchLabelTeam1;
    this.itemMatchLabelTeam2 = itemMatchLabelTeam2;
    this.itemMatchLlScoreboard = itemMatchLlScoreboard;
    this.itemMatchLlScoreboardResult = itemMatchLlScoreboardResult;
    this.itemMatchLlUpcoming = itemMatchLlUpcoming;
    this.itemMatchLlUpcomingHour = itemMatchLlUpcomingHour;
    this.itemMatchLlUpcomingNotify = itemMatchLlUpcomingNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so the root is created without container layout params and is
   * never attached.
   */
  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the explicit addView so
    // the same path serves both attachToParent values, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    // The eleven lookups run in a fixed order and the first null one jumps straight to the throw,
    // so only the first missing view is reported even if several are absent. If the date label is
    // missing, the container and both team images are found first and the message ends in
    // itemMatchLabelDate; the two team labels are then never searched.
    int id;
    String missingField;
    missingId: {
      id = R.id.item_match__container;
      missingField = "itemMatchContainer";
      LinearLayout itemMatchContainer = rootView.findViewById(id);
      if (itemMatchContainer == null) {
        break missingId;
      }

      id = R.id.item_match__img__team1;
      missingField = "itemMatchImgTeam1";
      AppCompatImageView itemMatchImgTeam1 = rootView.findViewById(id);
      if (itemMatchImgTeam1 == null) {
        break missingId;
      }

      id = R.id.item_match__img__team2;
      missingField = "itemMatchImgTeam2";
      AppCompatImageView itemMatchImgTeam2 = rootView.findViewById(id);
      if (itemMatchImgTeam2 == null) {
        break missingId;
      }

      id = R.id.item_match__label__date;
      missingField = "itemMatchLabelDate";
      AppCompatTextView itemMatchLabelDate = rootView.findViewById(id);
      if (itemMatchLabelDate == null) {
        break missingId;
      }

      id = R.id.item_match__label__team1;
      missingField = "itemMatchLabelTeam1";
      AppCompatTextView itemMatchLabelTeam1 = rootView.findViewById(id);
      if (itemMatchLabelTeam1 == null) {
        break missingId;
      }

      id = R.id.item_match__label__team2;
      missingField = "itemMatchLabelTeam2";
      AppCompatTextView itemMatchLabelTeam2 = rootView.findViewById(id);
      if (itemMatchLabelTeam2 == null) {
        break missingId;
      }

      id = R.id.item_match__ll__scoreboard;
      missingField = "itemMatchLlScoreboard";
      LinearLayout itemMatchLlScoreboard = rootView.findViewById(id);
      if (itemMatchLlScoreboard == null) {
        break missingId;
      }

      // The result label is looked up from rootView, not from the scoreboard group, so it only has
      // to exist somewhere in the tree under rootView.
      id = R.id.item_match__ll__scoreboard_result;
      missingField = "itemMatchLlScoreboardResult";
      AppCompatTextView itemMatchLlScoreboardResult = rootView.findViewById(id);
      if (itemMatchLlScoreboardResult == null) {
        break missingId;
      }

      id = R.id.item_match__ll__upcoming;
      missingField = "itemMatchLlUpcoming";
      LinearLayout itemMatchLlUpcoming = rootView.findViewById(id);
      if (itemMatchLlUpcoming == null) {
        break missingId;
      }

      id = R.id.item_match__ll__upcoming_hour;
      missingField = "itemMatchLlUpcomingHour";
      AppCompatTextView itemMatchLlUpcomingHour = rootView.findViewById(id);
      if (itemMatchLlUpcomingHour == null) {
        break missingId;
      }

      // Last check; passing it means all eleven references are non-null, which the constructor's
      // @NonNull parameters rely on.
      id = R.id.item_match__ll__upcoming_notify;
      missingField = "itemMatchLlUpcomingNotify";
      AppCompatTextView itemMatchLlUpcomingNotify = rootView.findViewById(id);
      if (itemMatchLlUpcomingNotify == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's top element to be a LinearLayout;
      // another type fails here with a ClassCastException.
      return new ItemMatchBinding((LinearLayout) rootView, itemMatchContainer, itemMatchImgTeam1,
          itemMatchImgTeam2, itemMatchLabelDate, itemMatchLabelTeam1, itemMatchLabelTeam2,
          itemMatchLlScoreboard, itemMatchLlScoreboardResult, itemMatchLlUpcoming,
          itemMatchLlUpcomingHour, itemMatchLlUpcomingNotify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
