/*
 * Binds the fragment_live_more_streamings layout. Its ConstraintLayout root holds a count
 * container, an inner ConstraintLayout, a close image, a count label, a ripple view and a
 * RecyclerView. inflate builds the tree and delegates to bind, which resolves each child by id in
 * order and throws a NullPointerException naming the first missing field. The ripple is exposed as
 * a ViewRippleSoundBinding, built from its raw view partway through the lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentLiveMoreStreamingsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemLiveNowContainerLiveCount;

  @NonNull
  public final ConstraintLayout itemLiveNowContainerRoot;

  @NonNull
  public final ImageView itemLiveNowImgClose;

  @NonNull
  public final TextView itemLiveNowLabelLiveCount;

  /**
   * Holds the nested binding for the ripple view rather than the view.
   */
  @NonNull
  public final ViewRippleSoundBinding itemLiveNowRipple;

  @NonNull
  public final RecyclerView itemLiveNowRvContent;

  private FragmentLiveMoreStreamingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemLiveNowContainerLiveCount,
      @NonNull ConstraintLayout itemLiveNowContainerRoot,
      @NonNull ImageView itemLiveNowImgClose, @NonNull TextView itemLiveNowLabelLiveCount,
      @NonNull ViewRippleSoundBinding itemLiveNowRipple,
      @NonNull RecyclerView itemLiveNowRvContent) {
    this.rootView = rootView;
    this.itemLiveNowContainerLiveCount = itemLiveNowContainerLiveCount;
    this.itemLiveNowContainerRoot = itemLiveNowContainerRoot;
    this.itemLiveNowImgClose = itemLiveNowImgClose;
    this.itemLiveNowLabelLiveCount = itemLiveNowLabelLiveCount;
    this.itemLiveNowRipple = itemLiveNowRipple;
    this.itemLiveNowRvContent = itemLiveNowRvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMoreStreamingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, leaving the caller to add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMoreStreamingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_live_more_streamings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMoreStreamingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "itemLiveNowContainerLiveCount";
      LinearLayout itemLiveNowContainerLiveCount = rootView.findViewById(R.id.item_live_now__container__live_count);
      if (itemLiveNowContainerLiveCount == null) {
        break missingId;
      }

      missingId = "itemLiveNowContainerRoot";
      ConstraintLayout itemLiveNowContainerRoot = rootView.findViewById(R.id.item_live_now__container__root);
      if (itemLiveNowContainerRoot == null) {
        break missingId;
      }

      missingId = "itemLiveNowImgClose";
      ImageView itemLiveNowImgClose = rootView.findViewById(R.id.item_live_now__img__close);
      if (itemLiveNowImgClose == null) {
        break missingId;
      }

      missingId = "itemLiveNowLabelLiveCount";
      TextView itemLiveNowLabelLiveCount = rootView.findViewById(R.id.item_live_now__label__live_count);
      if (itemLiveNowLabelLiveCount == null) {
        break missingId;
      }

      missingId = "itemLiveNowRipple";
      View itemLiveNowRipple = rootView.findViewById(R.id.item_live_now__ripple);
      if (itemLiveNowRipple == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, so it executes even when that later
      // lookup fails and bind ends in the missing-view exception.
      ViewRippleSoundBinding binding_itemLiveNowRipple = ViewRippleSoundBinding.bind(itemLiveNowRipple);

      // If this lookup fails, the error message reads "Missing required view with ID:
      // itemLiveNowRvContent".
      missingId = "itemLiveNowRvContent";
      RecyclerView itemLiveNowRvContent = rootView.findViewById(R.id.item_live_now__rv__content);
      if (itemLiveNowRvContent == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentLiveMoreStreamingsBinding((ConstraintLayout) rootView,
          itemLiveNowContainerLiveCount, itemLiveNowContainerRoot, itemLiveNowImgClose,
          itemLiveNowLabelLiveCount, binding_itemLiveNowRipple, itemLiveNowRvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
