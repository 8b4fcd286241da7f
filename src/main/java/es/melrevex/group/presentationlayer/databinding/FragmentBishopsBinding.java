/*
 * Gives typed access to the bishops list layout. inflate creates the fragment_bishops tree with a
 * ConstraintLayout root, and bind locates five required views before constructing the instance: a
 * list, a loading indicator and a radio group with two buttons. Lookups run in a fixed order, and
 * the first that returns null ends binding with an exception naming that field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentBishopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentBishopsListItems;

  @NonNull
  public final ProgressBar fragmentBishopsPbLoading;

  /**
   * The two buttons are looked up from the root independently of the group, so bind does not check
   * that they actually sit inside fragmentBishopsRadioItems.
   */
  @NonNull
  public final RadioButton fragmentBishopsRadioCurrent;

  @NonNull
  public final RadioButton fragmentBishopsRadioEmeritus;

  @NonNull
  public final RadioGroup fragmentBishopsRadioItems;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentBishopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentBishopsListItems, @NonNull ProgressBar fragmentBishopsPbLoading,
      @NonNull RadioButton fragmentBishopsRadioCurrent,
      @NonNull RadioButton fragmentBishopsRadioEmeritus, @NonNull RadioGroup fragmentBishopsRadioItems
      ) {
    this.rootView = rootView;
    this.fragmentBishopsListItems = fragmentBishopsListItems;
    this.fragmentBishopsPbLoading = fragmentBishopsPbLoading;
    this.fragmentBishopsRadioCurrent = fragmentBishopsRadioCurrent;
    this.fragmentBishopsRadioEmeritus = fragmentBishopsRadioEmeritus;
    this.fragmentBishopsRadioItems = fragmentBishopsRadioItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBishopsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBishopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view for bind's cast. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bishops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBishopsBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported when it is missing
    String name;
    // A null lookup breaks out of this block. For example, if fragment_bishops__radio__emeritus is
    // absent, the first three lookups succeed and the thrown message names
    // fragmentBishopsRadioEmeritus.
    missingId: {
      id = R.id.fragment_bishops__list__items;
      name = "fragmentBishopsListItems";
      RecyclerView fragmentBishopsListItems = rootView.findViewById(id);
      if (fragmentBishopsListItems == null) {
        break missingId;
      }

      id = R.id.fragment_bishops__pb__loading;
      name = "fragmentBishopsPbLoading";
      ProgressBar fragmentBishopsPbLoading = rootView.findViewById(id);
      if (fragmentBishopsPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_bishops__radio__current;
      name = "fragmentBishopsRadioCurrent";
      RadioButton fragmentBishopsRadioCurrent = rootView.findViewById(id);
      if (fragmentBishopsRadioCurrent == null) {
        break missingId;
      }

      id = R.id.fragment_bishops__radio__emeritus;
      name = "fragmentBishopsRadioEmeritus";
      RadioButton fragmentBishopsRadioEmeritus = rootView.findViewById(id);
      if (fragmentBishopsRadioEmeritus == null) {
        break missingId;
      }

      id = R.id.fragment_bishops__radio__items;
      name = "fragmentBishopsRadioItems";
      RadioGroup fragmentBishopsRadioItems = rootView.findViewById(id);
      if (fragmentBishopsRadioItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentBishopsBinding((ConstraintLayout) rootView, fragmentBishopsListItems,
          fragmentBishopsPbLoading, fragmentBishopsRadioCurrent, fragmentBishopsRadioEmeritus,
          fragmentBishopsRadioItems);
    }
    // name was set just before the failing lookup, so it always identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
