/*
 * Binds the fragment_diocese_details layout, whose CoordinatorLayout root holds an app bar, a
 * collapsing toolbar, a toolbar, many text views, a loading bar and a nested header. Either
 * inflate overload leads to bind, which finds each child in turn and wraps the header container in
 * its own HeaderDioceseDetailsViewBinding before it calls the private constructor. Callers get one
 * object in which every field is non-null, and they reach the header through the nested binding
 * rather than through a View field.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import es.melrevex.group.presentationlayer.R;

public final class FragmentDioceseDetailsBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout, the type that getRoot returns; bind accepts no other root type
   * because of its cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The app bar, collapsing toolbar and toolbar are held by their concrete Material and AppCompat
   * types, so their own methods can be called without casts.
   */
  @NonNull
  public final AppBarLayout fragmentDioceseDetailsAppbar;

  /**
   * The text fields are plain TextView, except the toolbar title, which is typed
   * AppCompatTextView.
   */
  @NonNull
  public final TextView fragmentDioceseDetailsBishopAuxInfo;

  @NonNull
  public final TextView fragmentDioceseDetailsBishopDiocesantInfo;

  @NonNull
  public final TextView fragmentDioceseDetailsCadInfo;

  @NonNull
  public final TextView fragmentDioceseDetailsCarArz;

  @NonNull
  public final CollapsingToolbarLayout fragmentDioceseDetailsCollapsingToolbar;

  @NonNull
  public final TextView fragmentDioceseDetailsContact;

  @NonNull
  public final TextView fragmentDioceseDetailsContactInfo;

  @NonNull
  public final TextView fragmentDioceseDetailsContactPhone;

  /**
   * Holds a HeaderDioceseDetailsViewBinding that bind built from the container view, not the
   * container view itself.
   */
  @NonNull
  public final HeaderDioceseDetailsViewBinding fragmentDioceseDetailsContainerResume;

  @NonNull
  public final TextView fragmentDioceseDetailsObsAux;

  @NonNull
  public final TextView fragmentDioceseDetailsObsDiocesant;

  @NonNull
  public final ProgressBar fragmentDioceseDetailsPbLoading;

  @NonNull
  public final Toolbar fragmentDioceseDetailsToolbar;

  /**
   * A plain ImageView, so any click handling on the back control must be set by the caller.
   */
  @NonNull
  public final ImageView fragmentDioceseDetailsToolbarBack;

  @NonNull
  public final AppCompatTextView fragmentDioceseDetailsToolbarTitle;

  /**
   * Private, so bind is the only caller: every argument has already passed its null check, and the
   * header arrives already bound.
   */
  private FragmentDioceseDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fragmentDioceseDetailsAppbar,
      @NonNull TextView fragmentDioceseDetailsBishopAuxInfo,
      @NonNull TextView fragmentDioceseDetailsBishopDiocesantInfo,
      @NonNull TextView fragmentDioceseDetailsCadInfo, @NonNull TextView fragmentDioceseDetailsCarArz,
      @NonNull CollapsingToolbarLayout fragmentDioceseDetailsCollapsingToolbar,
      @NonNull TextView fragmentDioceseDetailsContact,
      @NonNull TextView fragmentDioceseDetailsContactInfo,
      @NonNull TextView fragmentDioceseDetailsContactPhone,
      @NonNull HeaderDioceseDetailsViewBinding fragmentDioceseDetailsContainerResume,
      @NonNull TextView fragmentDioceseDetailsObsAux,
      @NonNull TextView fragmentDioceseDetailsObsDiocesant,
      @NonNull ProgressBar fragmentDioceseDetailsPbLoading,
      @NonNull Toolbar fragmentDioceseDetailsToolbar,
      @NonNull ImageView fragmentDioceseDetailsToolbarBack,
      @NonNull AppCompatTextView fragmentDioceseDetailsToolbarTitle) {
    this.rootView = rootView;
    this.fragmentDioceseDetailsAppbar = fragmentDioceseDetailsAppbar;
    this.fragmentDioceseDetailsBishopAuxInfo = fragmentDioceseDetailsBishopAuxInfo;
    this.fragmentDioceseDetailsBishopDiocesantInfo = fragmentDioceseDetailsBishopDiocesantInfo;
    this.fragmentDioceseDetailsCadInfo = fragmentDioceseDetailsCadInfo;
    this.fragmentDioceseDetailsCarArz = fragmentDioceseDetailsCarArz;
    this.fragmentDioceseDetailsCollapsingToolbar = fragmentDioceseDetailsCollapsingToolbar;
    this.fragmentDioceseDetailsContact = fragmentDioceseDetailsContact;
    this.fragmentDioceseDetailsContactInfo = fragmentDioceseDetailsContactInfo;
    this.fragmentDioceseDetailsContactPhone = fragmentDioceseDetailsContactPhone;
    this.fragmentDioceseDetailsContainerResume = fragmentDioceseDetailsContainerResume;
    this.fragmentDioceseDetailsObsAux = fragmentDioceseDetailsObsAux;
    this.fragmentDioceseDetailsObsDiocesant = fragmentDioceseDetailsObsDiocesant;
    this.fragmentDioceseDetailsPbLoading = fragmentDioceseDetailsPbLoading;
    this.fragmentDioceseDetailsToolbar = fragmentDioceseDetailsToolbar;
    this.fragmentDioceseDetailsToolbarBack = fragmentDioceseDetailsToolbarBack;
    this.fragmentDioceseDetailsToolbarTitle = fragmentDioceseDetailsToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that uses no parent and does not attach.
   */
  @NonNull
  public static FragmentDioceseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand only when attachToParent is true. A non-null parent
   * still supplies matching layout params; a null parent with the flag set throws at addView.
   */
  @NonNull
  public static FragmentDioceseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diocese_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in field order and stops at the first miss. If only the back button were
   * absent, the nine lookups before the header, the header binding and four later lookups would
   * succeed, and the error would name fragmentDioceseDetailsToolbarBack.
   */
  @NonNull
  public static FragmentDioceseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_diocese_details__appbar;
      AppBarLayout fragmentDioceseDetailsAppbar = rootView.findViewById(id);
      if (fragmentDioceseDetailsAppbar == null) {
        missingId = "fragmentDioceseDetailsAppbar";
        break missingId;
      }

      id = R.id.fragment_diocese_details__bishop_aux_info;
      TextView fragmentDioceseDetailsBishopAuxInfo = rootView.findViewById(id);
      if (fragmentDioceseDetailsBishopAuxInfo == null) {
        missingId = "fragmentDioceseDetailsBishopAuxInfo";
        break missingId;
      }

      id = R.id.fragment_diocese_details__bishop_diocesant_info;
      TextView fragmentDioceseDetailsBishopDiocesantInfo = rootView.findViewById(id);
      if (fragmentDioceseDetailsBishopDiocesantInfo == null) {
        missingId = "fragmentDioceseDetailsBishopDiocesantInfo";
        break missingId;
      }

      id = R.id.fragment_diocese_details__cad_info;
      TextView fragmentDioceseDetailsCadInfo = rootView.findViewById(id);
      if (fragmentDioceseDetailsCadInfo == null) {
        missingId = "fragmentDioceseDetailsCadInfo";
        break missingId;
      }

      id = R.id.fragment_diocese_details__car_arz;
      TextView fragmentDioceseDetailsCarArz = rootView.findViewById(id);
      if (fragmentDioceseDetailsCarArz == null) {
        missingId = "fragmentDioceseDetailsCarArz";
        break missingId;
      }

      id = R.id.fragment_diocese_details__collapsing_toolbar;
      CollapsingToolbarLayout fragmentDioceseDetailsCollapsingToolbar = rootView.findViewById(id);
      if (fragmentDioceseDetailsCollapsingToolbar == null) {
        missingId = "fragmentDioceseDetailsCollapsingToolbar";
        break missingId;
      }

      id = R.id.fragment_diocese_details__contact;
      TextView fragmentDioceseDetailsContact = rootView.findViewById(id);
      if (fragmentDioceseDetailsContact == null) {
        missingId = "fragmentDioceseDetailsContact";
        break missingId;
      }

      id = R.id.fragment_diocese_details__contact_info;
      TextView fragmentDioceseDetailsContactInfo = rootView.findViewById(id);
      if (fragmentDioceseDetailsContactInfo == null) {
        missingId = "fragmentDioceseDetailsContactInfo";
        break missingId;
      }

      id = R.id.fragment_diocese_details__contact_phone;
      TextView fragmentDioceseDetailsContactPhone = rootView.findViewById(id);
      if (fragmentDioceseDetailsContactPhone == null) {
        missingId = "fragmentDioceseDetailsContactPhone";
        break missingId;
      }

      // The container is found as a plain View and checked for null here, so a missing container
      // produces this binding's own message before the nested bind is tried.
      id = R.id.fragment_diocese_details__container__resume;
      View fragmentDioceseDetailsContainerResume = rootView.findViewById(id);
      if (fragmentDioceseDetailsContainerResume == null) {
        missingId = "fragmentDioceseDetailsContainerResume";
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises surfaces ahead of a missing
      // obs, loading or toolbar view.
      HeaderDioceseDetailsViewBinding binding_fragmentDioceseDetailsContainerResume = HeaderDioceseDetailsViewBinding.bind(fragmentDioceseDetailsContainerResume);

      id = R.id.fragment_diocese_details__obs_aux;
      TextView fragmentDioceseDetailsObsAux = rootView.findViewById(id);
      if (fragmentDioceseDetailsObsAux == null) {
        missingId = "fragmentDioceseDetailsObsAux";
        break missingId;
      }

      id = R.id.fragment_diocese_details__obs_diocesant;
      TextView fragmentDioceseDetailsObsDiocesant = rootView.findViewById(id);
      if (fragmentDioceseDetailsObsDiocesant == null) {
        missingId = "fragmentDioceseDetailsObsDiocesant";
        break missingId;
      }

      id = R.id.fragment_diocese_details__pb__loading;
      ProgressBar fragmentDioceseDetailsPbLoading = rootView.findViewById(id);
      if (fragmentDioceseDetailsPbLoading == null) {
        missingId = "fragmentDioceseDetailsPbLoading";
        break missingId;
      }

      id = R.id.fragment_diocese_details__toolbar;
      Toolbar fragmentDioceseDetailsToolbar = rootView.findViewById(id);
      if (fragmentDioceseDetailsToolbar == null) {
        missingId = "fragmentDioceseDetailsToolbar";
        break missingId;
      }

      id = R.id.fragment_diocese_details__toolbar__back;
      ImageView fragmentDioceseDetailsToolbarBack = rootView.findViewById(id);
      if (fragmentDioceseDetailsToolbarBack == null) {
        missingId = "fragmentDioceseDetailsToolbarBack";
        break missingId;
      }

      id = R.id.fragment_diocese_details__toolbar__title;
      AppCompatTextView fragmentDioceseDetailsToolbarTitle = rootView.findViewById(id);
      if (fragmentDioceseDetailsToolbarTitle == null) {
        missingId = "fragmentDioceseDetailsToolbarTitle";
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, and the nested binding, not the raw container
      // view, fills the container slot.
      return new FragmentDioceseDetailsBinding((CoordinatorLayout) rootView,
          fragmentDioceseDetailsAppbar, fragmentDioceseDetailsBishopAuxInfo,
          fragmentDioceseDetailsBishopDiocesantInfo, fragmentDioceseDetailsCadInfo,
          fragmentDioceseDetailsCarArz, fragmentDioceseDetailsCollapsingToolbar,
          fragmentDioceseDetailsContact, fragmentDioceseDetailsContactInfo,
          fragmentDioceseDetailsContactPhone, binding_fragmentDioceseDetailsContainerResume,
          fragmentDioceseDetailsObsAux, fragmentDioceseDetailsObsDiocesant,
          fragmentDioceseDetailsPbLoading, fragmentDioceseDetailsToolbar,
          fragmentDioceseDetailsToolbarBack, fragmentDioceseDetailsToolbarTitle);
    }
    // Reached only via a break, and each break sets missingId first, so the message always names
    // exactly one field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
