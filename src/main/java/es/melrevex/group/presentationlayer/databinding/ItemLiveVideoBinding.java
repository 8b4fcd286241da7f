/*
 * Binds the item_live_video layout: a see button, a video image and three labels, kept as final
 * fields beside the ConstraintLayout root. Callers inflate through either overload or wrap an
 * existing view with bind. Every path reaches bind, which resolves the five children in a fixed
 * order and refuses to build the object if any one is missing. Once built, the object holds only
 * references, so reading a field is cheap and never searches the tree again.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class ItemLiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemLiveNowBtnSee;

  @NonNull
  public final ImageView itemLiveNowImgVideoLive;

  @NonNull
  public final TextView itemLiveNowLabelVideo;

  @NonNull
  public final TextView itemLiveNowLabelVideoDescription;

  /**
   * Declared as a TextView, so the view with this ID in the layout must be a TextView or a
   * subclass, or the lookup's assignment fails with a ClassCastException.
   */
  @NonNull
  public final TextView itemLiveNowTreceLogo;

  private ItemLiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemLiveNowBtnSee, @NonNull ImageView itemLiveNowImgVideoLive,
      @NonNull TextView itemLiveNowLabelVideo, @NonNull TextView itemLiveNowLabelVideoDescription,
      @NonNull TextView itemLiveNowTreceLogo) {
    this.rootView = rootView;
    this.itemLiveNowBtnSee = itemLiveNowBtnSee;
    this.itemLiveNowImgVideoLive = itemLiveNowImgVideoLive;
    this.itemLiveNowLabelVideo = itemLiveNowLabelVideo;
    this.itemLiveNowLabelVideoDescription = itemLiveNowLabelVideoDescription;
    this.itemLiveNowTreceLogo = itemLiveNowTreceLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned detached and
   * without parent-derived layout params.
   */
  @NonNull
  public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type shape the root's layout
    // params, while attachment, if requested, happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveVideoBinding bind(@NonNull View rootView) {
    // id and missingField are overwritten before every lookup, so when a lookup returns null they
    // still describe that lookup. If the description label is the one absent, the button, image
    // and video label are found first and the message ends in itemLiveNowLabelVideoDescription.
    int id;
    String missingField;
    missingId: {
      id = R.id.item_live_now__btn__see;
      missingField = "itemLiveNowBtnSee";
      Button itemLiveNowBtnSee = rootView.findViewById(id);
      if (itemLiveNowBtnSee == null) {
        break missingId;
      }

      id = R.id.item_live_now__img__video_live;
      missingField = "itemLiveNowImgVideoLive";
      ImageView itemLiveNowImgVideoLive = rootView.findViewById(id);
      if (itemLiveNowImgVideoLive == null) {
        break missingId;
      }

      id = R.id.item_live_now__label__video;
      missingField = "itemLiveNowLabelVideo";
      TextView itemLiveNowLabelVideo = rootView.findViewById(id);
      if (itemLiveNowLabelVideo == null) {
        break missingId;
      }

      id = R.id.item_live_now__label__video_description;
      missingField = "itemLiveNowLabelVideoDescription";
      TextView itemLiveNowLabelVideoDescription = rootView.findViewById(id);
      if (itemLiveNowLabelVideoDescription == null) {
        break missingId;
      }

      id = R.id.item_live_now__trece_logo;
      missingField = "itemLiveNowTreceLogo";
      TextView itemLiveNowTreceLogo = rootView.findViewById(id);
      if (itemLiveNowTreceLogo == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new ItemLiveVideoBinding((ConstraintLayout) rootView, itemLiveNowBtnSee,
          itemLiveNowImgVideoLive, itemLiveNowLabelVideo, itemLiveNowLabelVideoDescription,
          itemLiveNowTreceLogo);
    }
    // The message uses the field name, not the numeric id; id only drives the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
