/*
 * Binds the chronicles layout. inflate creates the fragment_chronicles tree, and bind finds six
 * required views under its ConstraintLayout root. Three of them are containers wrapped in nested
 * binding objects: the round and year containers share the ViewHeaderNavigatorBinding type, and
 * the no-info container gets a ViewNoInfoBinding. Because each nested binding is built from a
 * different container view, the two header instances stay distinct although they are of one class.
 * Any missing view stops binding with a NullPointerException naming its field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentChroniclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentChroniclesBtnLeague;

  /**
   * Same binding type as fragmentChroniclesContainerYear; the two are told apart only by the
   * container ID each was bound from.
   */
  @NonNull
  public final ViewHeaderNavigatorBinding fragmentChroniclesContainerRound;

  @NonNull
  public final ViewHeaderNavigatorBinding fragmentChroniclesContainerYear;

  @NonNull
  public final ProgressBar fragmentChroniclesPbLoading;

  @NonNull
  public final RecyclerView fragmentChroniclesRvContent;

  /**
   * A nested binding, not a view, so the no-info view's own children are reached through this
   * object.
   */
  @NonNull
  public final ViewNoInfoBinding fragmentChroniclesViewNoInfo;

  /**
   * Receives nested bindings already built in bind, so this class never wraps views itself.
   */
  private FragmentChroniclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentChroniclesBtnLeague,
      @NonNull ViewHeaderNavigatorBinding fragmentChroniclesContainerRound,
      @NonNull ViewHeaderNavigatorBinding fragmentChroniclesContainerYear,
      @NonNull ProgressBar fragmentChroniclesPbLoading,
      @NonNull RecyclerView fragmentChroniclesRvContent,
      @NonNull ViewNoInfoBinding fragmentChroniclesViewNoInfo) {
    this.rootView = rootView;
    this.fragmentChroniclesBtnLeague = fragmentChroniclesBtnLeague;
    this.fragmentChroniclesContainerRound = fragmentChroniclesContainerRound;
    this.fragmentChroniclesContainerYear = fragmentChroniclesContainerYear;
    this.fragmentChroniclesPbLoading = fragmentChroniclesPbLoading;
    this.fragmentChroniclesRvContent = fragmentChroniclesRvContent;
    this.fragmentChroniclesViewNoInfo = fragmentChroniclesViewNoInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChroniclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChroniclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's top view for the cast in bind. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chronicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChroniclesBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported when it is missing
    String name;
    // Any null lookup jumps past construction to the throw. Lookups run in field order, so the
    // first missing ID decides the reported name.
    missingId: {
      id = R.id.fragment_chronicles__btn__league;
      name = "fragmentChroniclesBtnLeague";
      Button fragmentChroniclesBtnLeague = rootView.findViewById(id);
      if (fragmentChroniclesBtnLeague == null) {
        break missingId;
      }

      id = R.id.fragment_chronicles__container__round;
      name = "fragmentChroniclesContainerRound";
      // Fetched as a plain View and handed to the nested bind only after the null check, so that
      // bind never gets null.
      View fragmentChroniclesContainerRound = rootView.findViewById(id);
      if (fragmentChroniclesContainerRound == null) {
        break missingId;
      }
      // Wrapped immediately, before the remaining lookups. If a later lookup fails, this nested
      // binding is simply dropped.
      ViewHeaderNavigatorBinding binding_fragmentChroniclesContainerRound = ViewHeaderNavigatorBinding.bind(fragmentChroniclesContainerRound);

      id = R.id.fragment_chronicles__container__year;
      name = "fragmentChroniclesContainerYear";
      View fragmentChroniclesContainerYear = rootView.findViewById(id);
      if (fragmentChroniclesContainerYear == null) {
        break missingId;
      }
      // A second, independent nested binding of the same class, built from the year container.
      ViewHeaderNavigatorBinding binding_fragmentChroniclesContainerYear = ViewHeaderNavigatorBinding.bind(fragmentChroniclesContainerYear);

      id = R.id.fragment_chronicles__pb__loading;
      name = "fragmentChroniclesPbLoading";
      ProgressBar fragmentChroniclesPbLoading = rootView.findViewById(id);
      if (fragmentChroniclesPbLoading == null) {
        break missingId;
      }

      id = R.id.fragment_chronicles__rv__content;
      name = "fragmentChroniclesRvContent";
      RecyclerView fragmentChroniclesRvContent = rootView.findViewById(id);
      if (fragmentChroniclesRvContent == null) {
        break missingId;
      }

      id = R.id.fragment_chronicles__view__no_info;
      name = "fragmentChroniclesViewNoInfo";
      View fragmentChroniclesViewNoInfo = rootView.findViewById(id);
      if (fragmentChroniclesViewNoInfo == null) {
        break missingId;
      }
      // The last step before construction, so it runs only after all five earlier lookups
      // succeeded.
      ViewNoInfoBinding binding_fragmentChroniclesViewNoInfo = ViewNoInfoBinding.bind(fragmentChroniclesViewNoInfo);

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentChroniclesBinding((ConstraintLayout) rootView, fragmentChroniclesBtnLeague,
          binding_fragmentChroniclesContainerRound, binding_fragmentChroniclesContainerYear,
          fragmentChroniclesPbLoading, fragmentChroniclesRvContent,
          binding_fragmentChroniclesViewNoInfo);
    }
    // Only reached through a break, so name holds the field of the missing view, e.g.
    // "fragmentChroniclesRvContent" when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
