/*
 * Binds the item_news_1 layout, a card with heading, image, type icon, title, description, a
 * results container, a nested goals layout and two related-item lists. The inflate overloads build
 * the tree and defer to bind. bind looks up each ID in a fixed order and stops at the first miss
 * with a NullPointerException naming that field. The goals section is itself wrapped in a
 * ViewNewsGoalsBinding, so callers reach its views through that nested object instead of through
 * this class.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemNews1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for results content, typed as LinearLayout, so the layout must declare that element
   * as a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout itemHomeContainerResults;

  @NonNull
  public final TextView itemHomeHeading;

  @NonNull
  public final ImageView itemHomeImg;

  @NonNull
  public final ImageView itemHomeImgType;

  @NonNull
  public final AppCompatTextView itemHomeLabelDescription;

  @NonNull
  public final AppCompatTextView itemHomeLabelTitle;

  /**
   * Nested binding, not a raw view; it is built in bind from the view found under
   * item_home__layout__goals.
   */
  @NonNull
  public final ViewNewsGoalsBinding itemHomeLayoutGoals;

  /**
   * The two lists are resolved separately, one under the relateds_image ID and one under the
   * relateds_no_image ID, and both must be present even if only one is shown.
   */
  @NonNull
  public final RecyclerView itemHomeRecyclerRelatedsImage;

  @NonNull
  public final RecyclerView itemHomeRecyclerRelatedsNoImage;

  private ItemNews1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemHomeContainerResults, @NonNull TextView itemHomeHeading,
      @NonNull ImageView itemHomeImg, @NonNull ImageView itemHomeImgType,
      @NonNull AppCompatTextView itemHomeLabelDescription,
      @NonNull AppCompatTextView itemHomeLabelTitle, @NonNull ViewNewsGoalsBinding itemHomeLayoutGoals,
      @NonNull RecyclerView itemHomeRecyclerRelatedsImage,
      @NonNull RecyclerView itemHomeRecyclerRelatedsNoImage) {
    this.rootView = rootView;
    this.itemHomeContainerResults = itemHomeContainerResults;
    this.itemHomeHeading = itemHomeHeading;
    this.itemHomeImg = itemHomeImg;
    this.itemHomeImgType = itemHomeImgType;
    this.itemHomeLabelDescription = itemHomeLabelDescription;
    this.itemHomeLabelTitle = itemHomeLabelTitle;
    this.itemHomeLayoutGoals = itemHomeLayoutGoals;
    this.itemHomeRecyclerRelatedsImage = itemHomeRecyclerRelatedsImage;
    this.itemHomeRecyclerRelatedsNoImage = itemHomeRecyclerRelatedsNoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNews1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNews1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so the item
    // root, not the parent, feeds bind.
    View root = inflater.inflate(R.layout.item_news_1, parent, false);
    // With attachToParent true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNews1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every lookup that fails sets missingId and breaks out to the one throw at the end; the
    // return inside the block runs only when all nine lookups succeed.
    missingId: {
      id = R.id.item_home__container__results;
      LinearLayout itemHomeContainerResults = rootView.findViewById(id);
      if (itemHomeContainerResults == null) {
        missingId = "itemHomeContainerResults";
        break missingId;
      }

      id = R.id.item_home__heading;
      TextView itemHomeHeading = rootView.findViewById(id);
      if (itemHomeHeading == null) {
        missingId = "itemHomeHeading";
        break missingId;
      }

      id = R.id.item_home__img;
      ImageView itemHomeImg = rootView.findViewById(id);
      if (itemHomeImg == null) {
        missingId = "itemHomeImg";
        break missingId;
      }

      id = R.id.item_home__img__type;
      ImageView itemHomeImgType = rootView.findViewById(id);
      if (itemHomeImgType == null) {
        missingId = "itemHomeImgType";
        break missingId;
      }

      id = R.id.item_home__label__description;
      AppCompatTextView itemHomeLabelDescription = rootView.findViewById(id);
      if (itemHomeLabelDescription == null) {
        missingId = "itemHomeLabelDescription";
        break missingId;
      }

      id = R.id.item_home__label__title;
      AppCompatTextView itemHomeLabelTitle = rootView.findViewById(id);
      if (itemHomeLabelTitle == null) {
        missingId = "itemHomeLabelTitle";
        break missingId;
      }

      // Looked up as a plain View, because the goals section is handed whole to its own binding
      // instead of being stored as a widget.
      id = R.id.item_home__layout__goals;
      View itemHomeLayoutGoals = rootView.findViewById(id);
      if (itemHomeLayoutGoals == null) {
        missingId = "itemHomeLayoutGoals";
        break missingId;
      }
      // The nested bind runs before the two lists are checked, so any exception it throws surfaces
      // first and is not caught here.
      ViewNewsGoalsBinding binditemHomeLayoutGoals = ViewNewsGoalsBinding.bind(itemHomeLayoutGoals);

      id = R.id.item_home__recycler__relateds_image;
      RecyclerView itemHomeRecyclerRelatedsImage = rootView.findViewById(id);
      if (itemHomeRecyclerRelatedsImage == null) {
        missingId = "itemHomeRecyclerRelatedsImage";
        break missingId;
      }

      id = R.id.item_home__recycler__relateds_no_image;
      RecyclerView itemHomeRecyclerRelatedsNoImage = rootView.findViewById(id);
      if (itemHomeRecyclerRelatedsNoImage == null) {
        missingId = "itemHomeRecyclerRelatedsNoImage";
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemNews1Binding((ConstraintLayout) rootView, itemHomeContainerResults,
          itemHomeHeading, itemHomeImg, itemHomeImgType, itemHomeLabelDescription, itemHomeLabelTitle,
          binditemHomeLayoutGoals, itemHomeRecyclerRelatedsImage, itemHomeRecyclerRelatedsNoImage);
    }
    // For example, if only the heading is absent, the container lookup succeeds, the heading
    // lookup fails, and the message ends in itemHomeHeading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
