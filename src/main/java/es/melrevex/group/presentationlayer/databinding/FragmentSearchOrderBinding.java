/*
 * Wraps the fragment_search_order layout in an object whose public fields give direct, typed
 * access to its labels, images, containers, apply button and one plain View. Control runs from an
 * inflate overload into bind, which searches the root for eleven IDs in a fixed order and, only if
 * all are present, builds the binding through the private constructor. The root must be a
 * ConstraintLayout, and the fields stay tied to that one view tree for the object's life. Nothing
 * here caches or reuses bindings: each inflate or bind call produces a new object.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * Implements ViewBinding so the root can be handed to code that only knows the interface.
 */
public final class FragmentSearchOrderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that class before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentSearchLabelOrderBy;

  @NonNull
  public final Button fragmentSearchOrderBtnApply;

  @NonNull
  public final FrameLayout fragmentSearchOrderContainerClose;

  @NonNull
  public final LinearLayout fragmentSearchOrderContainerMoreRecent;

  @NonNull
  public final LinearLayout fragmentSearchOrderContainerPopularity;

  @NonNull
  public final ImageView fragmentSearchOrderImgClose;

  @NonNull
  public final ImageView fragmentSearchOrderImgMoreRecent;

  @NonNull
  public final ImageView fragmentSearchOrderImgPopularity;

  @NonNull
  public final TextView fragmentSearchOrderLabelMoreRecent;

  @NonNull
  public final TextView fragmentSearchOrderLabelPopularity;

  /**
   * Held only as a View, so callers get the base type and must cast themselves if they need more.
   */
  @NonNull
  public final View view4;

  private FragmentSearchOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentSearchLabelOrderBy, @NonNull Button fragmentSearchOrderBtnApply,
      @NonNull FrameLayout fragmentSearchOrderContainerClose,
      @NonNull LinearLayout fragmentSearchOrderContainerMoreRecent,
      @NonNull LinearLayout fragmentSearchOrderContainerPopularity,
      @NonNull ImageView fragmentSearchOrderImgClose,
      @NonNull ImageView fragmentSearchOrderImgMoreRecent,
      @NonNull ImageView fragmentSearchOrderImgPopularity,
      @NonNull TextView fragmentSearchOrderLabelMoreRecent,
      @NonNull TextView fragmentSearchOrderLabelPopularity, @NonNull View view4) {
    this.rootView = rootView;
    this.fragmentSearchLabelOrderBy = fragmentSearchLabelOrderBy;
    this.fragmentSearchOrderBtnApply = fragmentSearchOrderBtnApply;
    this.fragmentSearchOrderContainerClose = fragmentSearchOrderContainerClose;
    this.fragmentSearchOrderContainerMoreRecent = fragmentSearchOrderContainerMoreRecent;
    this.fragmentSearchOrderContainerPopularity = fragmentSearchOrderContainerPopularity;
    this.fragmentSearchOrderImgClose = fragmentSearchOrderImgClose;
    this.fragmentSearchOrderImgMoreRecent = fragmentSearchOrderImgMoreRecent;
    this.fragmentSearchOrderImgPopularity = fragmentSearchOrderImgPopularity;
    this.fragmentSearchOrderLabelMoreRecent = fragmentSearchOrderLabelMoreRecent;
    this.fragmentSearchOrderLabelPopularity = fragmentSearchOrderLabelPopularity;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was cast in bind, never a copy or a child.
    return rootView;
  }

  /**
   * Shorthand for inflating detached: no parent and no attaching, leaving placement to the caller.
   */
  @NonNull
  public static FragmentSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; the parent is passed
    // only so the root gets layout parameters matching that container.
    View root = inflater.inflate(R.layout.fragment_search_order, parent, false);
    // Attaching is a separate step after inflation, and with a true flag the parent must be
    // non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing any required ID fails here exactly
    // as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOrderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingName;
    // The labeled block acts as an early exit: any null lookup breaks to the throw below, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.fragment_search__label__order_by;
      missingName = "fragmentSearchLabelOrderBy";
      TextView fragmentSearchLabelOrderBy = rootView.findViewById(id);
      if (fragmentSearchLabelOrderBy == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__btn__apply;
      missingName = "fragmentSearchOrderBtnApply";
      Button fragmentSearchOrderBtnApply = rootView.findViewById(id);
      if (fragmentSearchOrderBtnApply == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__container__close;
      missingName = "fragmentSearchOrderContainerClose";
      FrameLayout fragmentSearchOrderContainerClose = rootView.findViewById(id);
      if (fragmentSearchOrderContainerClose == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__container__more_recent;
      missingName = "fragmentSearchOrderContainerMoreRecent";
      LinearLayout fragmentSearchOrderContainerMoreRecent = rootView.findViewById(id);
      if (fragmentSearchOrderContainerMoreRecent == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__container__popularity;
      missingName = "fragmentSearchOrderContainerPopularity";
      LinearLayout fragmentSearchOrderContainerPopularity = rootView.findViewById(id);
      if (fragmentSearchOrderContainerPopularity == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__img__close;
      missingName = "fragmentSearchOrderImgClose";
      ImageView fragmentSearchOrderImgClose = rootView.findViewById(id);
      if (fragmentSearchOrderImgClose == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__img__more_recent;
      missingName = "fragmentSearchOrderImgMoreRecent";
      ImageView fragmentSearchOrderImgMoreRecent = rootView.findViewById(id);
      if (fragmentSearchOrderImgMoreRecent == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__img__popularity;
      missingName = "fragmentSearchOrderImgPopularity";
      ImageView fragmentSearchOrderImgPopularity = rootView.findViewById(id);
      if (fragmentSearchOrderImgPopularity == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__label__more_recent;
      missingName = "fragmentSearchOrderLabelMoreRecent";
      TextView fragmentSearchOrderLabelMoreRecent = rootView.findViewById(id);
      if (fragmentSearchOrderLabelMoreRecent == null) {
        break missingId;
      }

      id = R.id.fragment_search_order__label__popularity;
      missingName = "fragmentSearchOrderLabelPopularity";
      TextView fragmentSearchOrderLabelPopularity = rootView.findViewById(id);
      if (fragmentSearchOrderLabelPopularity == null) {
        break missingId;
      }

      // As the last lookup, this is reached only if the ten before it succeeded; a null here
      // yields the message "Missing required view with ID: view4".
      id = R.id.view4;
      missingName = "view4";
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only with all eleven views found; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException instead.
      return new FragmentSearchOrderBinding((ConstraintLayout) rootView, fragmentSearchLabelOrderBy,
          fragmentSearchOrderBtnApply, fragmentSearchOrderContainerClose,
          fragmentSearchOrderContainerMoreRecent, fragmentSearchOrderContainerPopularity,
          fragmentSearchOrderImgClose, fragmentSearchOrderImgMoreRecent,
          fragmentSearchOrderImgPopularity, fragmentSearchOrderLabelMoreRecent,
          fragmentSearchOrderLabelPopularity, view4);
    }
    // Only a break gets here; the message uses the field name in missingName rather than the
    // resource ID stored in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
