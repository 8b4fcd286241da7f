/*
 * Binds the item_multimedia layout: a show-more button, a content ConstraintLayout, a section
 * header, a RecyclerView and a background view under a ConstraintLayout root. Unlike a flat
 * lookup, the header view is wrapped in its own ViewHeaderNewsBinding, so this binding holds
 * another binding as a field. bind resolves the five children in order and creates the nested
 * binding as soon as the header view is found, before the remaining lookups.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemMultimediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemMultimediaBtnSowMore;

  @NonNull
  public final ConstraintLayout itemMultimediaContent;

  /**
   * Holds a ViewHeaderNewsBinding rather than a raw view; the header's root view is reached
   * through that binding's own getRoot.
   */
  @NonNull
  public final ViewHeaderNewsBinding itemMultimediaLabelTitleSection;

  @NonNull
  public final RecyclerView itemMultimediaRvMedia;

  @NonNull
  public final View itemMultimediaViewBgRv;

  private ItemMultimediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemMultimediaBtnSowMore, @NonNull ConstraintLayout itemMultimediaContent,
      @NonNull ViewHeaderNewsBinding itemMultimediaLabelTitleSection,
      @NonNull RecyclerView itemMultimediaRvMedia, @NonNull View itemMultimediaViewBgRv) {
    this.rootView = rootView;
    this.itemMultimediaBtnSowMore = itemMultimediaBtnSowMore;
    this.itemMultimediaContent = itemMultimediaContent;
    this.itemMultimediaLabelTitleSection = itemMultimediaLabelTitleSection;
    this.itemMultimediaRvMedia = itemMultimediaRvMedia;
    this.itemMultimediaViewBgRv = itemMultimediaViewBgRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params and attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.item_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultimediaBinding bind(@NonNull View rootView) {
    // Lookups stop at the first null and the throw names that field. If the RecyclerView is
    // missing, the button, content and header are found and the header binding is already built
    // before the message ends in itemMultimediaRvMedia.
    int id;
    String missingField;
    missingId: {
      id = R.id.item_multimedia__btn__sow_more;
      missingField = "itemMultimediaBtnSowMore";
      Button itemMultimediaBtnSowMore = rootView.findViewById(id);
      if (itemMultimediaBtnSowMore == null) {
        break missingId;
      }

      id = R.id.item_multimedia__content;
      missingField = "itemMultimediaContent";
      ConstraintLayout itemMultimediaContent = rootView.findViewById(id);
      if (itemMultimediaContent == null) {
        break missingId;
      }

      // The null check covers only the header's root view; what its children must contain is
      // enforced by ViewHeaderNewsBinding.bind below.
      id = R.id.item_multimedia__label__title_section;
      missingField = "itemMultimediaLabelTitleSection";
      View itemMultimediaLabelTitleSection = rootView.findViewById(id);
      if (itemMultimediaLabelTitleSection == null) {
        break missingId;
      }
      // Called outside the break path, so any exception this nested bind raises leaves this method
      // unchanged, before the RecyclerView and background checks run.
      ViewHeaderNewsBinding binditemMultimediaLabelTitleSection = ViewHeaderNewsBinding.bind(itemMultimediaLabelTitleSection);

      id = R.id.item_multimedia__rv__media;
      missingField = "itemMultimediaRvMedia";
      RecyclerView itemMultimediaRvMedia = rootView.findViewById(id);
      if (itemMultimediaRvMedia == null) {
        break missingId;
      }

      id = R.id.item_multimedia__view__bg_rv;
      missingField = "itemMultimediaViewBgRv";
      View itemMultimediaViewBgRv = rootView.findViewById(id);
      if (itemMultimediaViewBgRv == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw header view; the root cast requires a
      // ConstraintLayout at the layout's top.
      return new ItemMultimediaBinding((ConstraintLayout) rootView, itemMultimediaBtnSowMore,
          itemMultimediaContent, binditemMultimediaLabelTitleSection, itemMultimediaRvMedia,
          itemMultimediaViewBgRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
