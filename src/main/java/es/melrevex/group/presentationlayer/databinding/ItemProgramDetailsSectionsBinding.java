/*
 * Binds the item_program_details_sections layout: a LinearLayout root that holds a LinearLayout
 * container and a title AppCompatTextView. inflate builds the tree and bind resolves both children
 * by ID. The private constructor stores them in final fields, so they stay fixed for the life of
 * the binding.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemProgramDetailsSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout from the root, unless the root itself carries this ID, because
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout itemProgramDetailsSectionsContainer;

  @NonNull
  public final AppCompatTextView itemProgramDetailsSectionsLabelTitleSection;

  private ItemProgramDetailsSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemProgramDetailsSectionsContainer,
      @NonNull AppCompatTextView itemProgramDetailsSectionsLabelTitleSection) {
    this.rootView = rootView;
    this.itemProgramDetailsSectionsContainer = itemProgramDetailsSectionsContainer;
    this.itemProgramDetailsSectionsLabelTitleSection = itemProgramDetailsSectionsLabelTitleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDetailsSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDetailsSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent argument serves only for layout params. The method
    // adds the view itself when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_program_details_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDetailsSectionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    String name;
    missingId: {
      id = R.id.item_program_details_sections__container;
      name = "itemProgramDetailsSectionsContainer";
      LinearLayout itemProgramDetailsSectionsContainer = rootView.findViewById(id);
      if (itemProgramDetailsSectionsContainer == null) {
        break missingId;
      }

      id = R.id.item_program_details_sections__label__title_section;
      name = "itemProgramDetailsSectionsLabelTitleSection";
      AppCompatTextView itemProgramDetailsSectionsLabelTitleSection = rootView.findViewById(id);
      if (itemProgramDetailsSectionsLabelTitleSection == null) {
        break missingId;
      }

      // Both lookups passed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemProgramDetailsSectionsBinding((LinearLayout) rootView,
          itemProgramDetailsSectionsContainer, itemProgramDetailsSectionsLabelTitleSection);
    }
    // For example, a layout that has the container but lacks the title label yields a message
    // ending in itemProgramDetailsSectionsLabelTitleSection.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
