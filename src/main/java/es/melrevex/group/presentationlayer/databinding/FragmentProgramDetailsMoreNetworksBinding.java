/*
 * Holds direct references to the close button, header, contact and social-network icons and labels
 * of the program networks layout, so callers reach each view without repeated lookups. Instances
 * come only from inflate or bind: inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds each of the seventeen child views by id and passes them, with the
 * root, to the private constructor. If any lookup fails, bind throws instead of returning a partly
 * filled object, so every public field is non-null once an instance exists and stays tied to that
 * one view tree.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * View binding for the {@code fragment_program_details_more_networks} layout, which shows
 * the contact details and social networks of a program.
 */
public final class FragmentProgramDetailsMoreNetworksBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout and stores
   * that same object, which getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child field is found by id under the root in bind and never reassigned, so reading it
   * costs no findViewById call.
   */
  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgClose;

  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgFacebook;

  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgHeader;

  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgInstagram;

  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgMail;

  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgPhone;

  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgTwitter;

  @NonNull
  public final ImageView fragmentProgramDetailsMoreImgWhatsapp;

  /**
   * The nine text views follow the eight image views. Image parameters share one type and label
   * parameters share another, so a swapped pair in bind would still compile but bind the wrong
   * view to a field.
   */
  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelContact;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelEmail;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelFacebook;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelHeader;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelInstagram;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelNetworks;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelPhone;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelTwitter;

  @NonNull
  public final AppCompatTextView fragmentProgramDetailsMoreLabelWhatsapp;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentProgramDetailsMoreNetworksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentProgramDetailsMoreImgClose,
      @NonNull ImageView fragmentProgramDetailsMoreImgFacebook,
      @NonNull ImageView fragmentProgramDetailsMoreImgHeader,
      @NonNull ImageView fragmentProgramDetailsMoreImgInstagram,
      @NonNull ImageView fragmentProgramDetailsMoreImgMail,
      @NonNull ImageView fragmentProgramDetailsMoreImgPhone,
      @NonNull ImageView fragmentProgramDetailsMoreImgTwitter,
      @NonNull ImageView fragmentProgramDetailsMoreImgWhatsapp,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelContact,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelEmail,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelFacebook,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelHeader,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelInstagram,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelNetworks,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelPhone,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelTwitter,
      @NonNull AppCompatTextView fragmentProgramDetailsMoreLabelWhatsapp) {
    this.rootView = rootView;
    this.fragmentProgramDetailsMoreImgClose = fragmentProgramDetailsMoreImgClose;
    this.fragmentProgramDetailsMoreImgFacebook = fragmentProgramDetailsMoreImgFacebook;
    this.fragmentProgramDetailsMoreImgHeader = fragmentProgramDetailsMoreImgHeader;
    this.fragmentProgramDetailsMoreImgInstagram = fragmentProgramDetailsMoreImgInstagram;
    this.fragmentProgramDetailsMoreImgMail = fragmentProgramDetailsMoreImgMail;
    this.fragmentProgramDetailsMoreImgPhone = fragmentProgramDetailsMoreImgPhone;
    this.fragmentProgramDetailsMoreImgTwitter = fragmentProgramDetailsMoreImgTwitter;
    this.fragmentProgramDetailsMoreImgWhatsapp = fragmentProgramDetailsMoreImgWhatsapp;
    this.fragmentProgramDetailsMoreLabelContact = fragmentProgramDetailsMoreLabelContact;
    this.fragmentProgramDetailsMoreLabelEmail = fragmentProgramDetailsMoreLabelEmail;
    this.fragmentProgramDetailsMoreLabelFacebook = fragmentProgramDetailsMoreLabelFacebook;
    this.fragmentProgramDetailsMoreLabelHeader = fragmentProgramDetailsMoreLabelHeader;
    this.fragmentProgramDetailsMoreLabelInstagram = fragmentProgramDetailsMoreLabelInstagram;
    this.fragmentProgramDetailsMoreLabelNetworks = fragmentProgramDetailsMoreLabelNetworks;
    this.fragmentProgramDetailsMoreLabelPhone = fragmentProgramDetailsMoreLabelPhone;
    this.fragmentProgramDetailsMoreLabelTwitter = fragmentProgramDetailsMoreLabelTwitter;
    this.fragmentProgramDetailsMoreLabelWhatsapp = fragmentProgramDetailsMoreLabelWhatsapp;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use its methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static FragmentProgramDetailsMoreNetworksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentProgramDetailsMoreNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind needs that root. Passing the parent still lets the inflater
    // build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_program_details_more_networks, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout root, which is what bind
      // receives.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view tree inflated elsewhere. rootView must be a ConstraintLayout, or the cast at
   * the return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentProgramDetailsMoreNetworksBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // The labeled block gives failures one exit: each null lookup breaks past the return straight
    // to the throw, with missingId still naming the view just looked up.
    missingId: {
      // Each name is set before its lookup, so after a break it names the view that failed.
      // Lookups stop at the first miss: if both the header image and the mail image were absent,
      // only fragmentProgramDetailsMoreImgHeader is reported.
      missingId = "fragmentProgramDetailsMoreImgClose";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The result is cast to ImageView on assignment, so a view of another class under this
      // id throws ClassCastException here.
      ImageView fragmentProgramDetailsMoreImgClose = rootView.findViewById(R.id.fragment_program_details_more__img__close);
      if (fragmentProgramDetailsMoreImgClose == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreImgFacebook";
      ImageView fragmentProgramDetailsMoreImgFacebook = rootView.findViewById(R.id.fragment_program_details_more__img__facebook);
      if (fragmentProgramDetailsMoreImgFacebook == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreImgHeader";
      ImageView fragmentProgramDetailsMoreImgHeader = rootView.findViewById(R.id.fragment_program_details_more__img__header);
      if (fragmentProgramDetailsMoreImgHeader == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreImgInstagram";
      ImageView fragmentProgramDetailsMoreImgInstagram = rootView.findViewById(R.id.fragment_program_details_more__img__instagram);
      if (fragmentProgramDetailsMoreImgInstagram == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreImgMail";
      ImageView fragmentProgramDetailsMoreImgMail = rootView.findViewById(R.id.fragment_program_details_more__img__mail);
      if (fragmentProgramDetailsMoreImgMail == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreImgPhone";
      ImageView fragmentProgramDetailsMoreImgPhone = rootView.findViewById(R.id.fragment_program_details_more__img__phone);
      if (fragmentProgramDetailsMoreImgPhone == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreImgTwitter";
      ImageView fragmentProgramDetailsMoreImgTwitter = rootView.findViewById(R.id.fragment_program_details_more__img__twitter);
      if (fragmentProgramDetailsMoreImgTwitter == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreImgWhatsapp";
      ImageView fragmentProgramDetailsMoreImgWhatsapp = rootView.findViewById(R.id.fragment_program_details_more__img__whatsapp);
      if (fragmentProgramDetailsMoreImgWhatsapp == null) {
        break missingId;
      }

      // The text view lookups start here; a view under these ids must be an AppCompatTextView to
      // fit the field type.
      missingId = "fragmentProgramDetailsMoreLabelContact";
      AppCompatTextView fragmentProgramDetailsMoreLabelContact = rootView.findViewById(R.id.fragment_program_details_more__label__contact);
      if (fragmentProgramDetailsMoreLabelContact == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelEmail";
      AppCompatTextView fragmentProgramDetailsMoreLabelEmail = rootView.findViewById(R.id.fragment_program_details_more__label__email);
      if (fragmentProgramDetailsMoreLabelEmail == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelFacebook";
      AppCompatTextView fragmentProgramDetailsMoreLabelFacebook = rootView.findViewById(R.id.fragment_program_details_more__label__facebook);
      if (fragmentProgramDetailsMoreLabelFacebook == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelHeader";
      AppCompatTextView fragmentProgramDetailsMoreLabelHeader = rootView.findViewById(R.id.fragment_program_details_more__label__header);
      if (fragmentProgramDetailsMoreLabelHeader == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelInstagram";
      AppCompatTextView fragmentProgramDetailsMoreLabelInstagram = rootView.findViewById(R.id.fragment_program_details_more__label__instagram);
      if (fragmentProgramDetailsMoreLabelInstagram == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelNetworks";
      AppCompatTextView fragmentProgramDetailsMoreLabelNetworks = rootView.findViewById(R.id.fragment_program_details_more__label__networks);
      if (fragmentProgramDetailsMoreLabelNetworks == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelPhone";
      AppCompatTextView fragmentProgramDetailsMoreLabelPhone = rootView.findViewById(R.id.fragment_program_details_more__label__phone);
      if (fragmentProgramDetailsMoreLabelPhone == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelTwitter";
      AppCompatTextView fragmentProgramDetailsMoreLabelTwitter = rootView.findViewById(R.id.fragment_program_details_more__label__twitter);
      if (fragmentProgramDetailsMoreLabelTwitter == null) {
        break missingId;
      }

      missingId = "fragmentProgramDetailsMoreLabelWhatsapp";
      AppCompatTextView fragmentProgramDetailsMoreLabelWhatsapp = rootView.findViewById(R.id.fragment_program_details_more__label__whatsapp);
      if (fragmentProgramDetailsMoreLabelWhatsapp == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The arguments must stay in the
      // constructor's parameter order.
      return new FragmentProgramDetailsMoreNetworksBinding((ConstraintLayout) rootView,
          fragmentProgramDetailsMoreImgClose, fragmentProgramDetailsMoreImgFacebook,
          fragmentProgramDetailsMoreImgHeader, fragmentProgramDetailsMoreImgInstagram,
          fragmentProgramDetailsMoreImgMail, fragmentProgramDetailsMoreImgPhone,
          fragmentProgramDetailsMoreImgTwitter, fragmentProgramDetailsMoreImgWhatsapp,
          fragmentProgramDetailsMoreLabelContact, fragmentProgramDetailsMoreLabelEmail,
          fragmentProgramDetailsMoreLabelFacebook, fragmentProgramDetailsMoreLabelHeader,
          fragmentProgramDetailsMoreLabelInstagram, fragmentProgramDetailsMoreLabelNetworks,
          fragmentProgramDetailsMoreLabelPhone, fragmentProgramDetailsMoreLabelTwitter,
          fragmentProgramDetailsMoreLabelWhatsapp);
    }
    // Reached only through a break. The message holds the field name, not the resource id name,
    // for example Missing required view with ID: fragmentProgramDetailsMoreImgClose, and callers
    // catching by type see a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
