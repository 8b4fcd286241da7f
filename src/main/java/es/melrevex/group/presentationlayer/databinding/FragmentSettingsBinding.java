/*
 * Wraps the fragment_settings layout in an object that holds a typed reference to each of its
 * fifteen named child views: seven plain View dividers, five TextView labels and three Switch
 * controls. Callers get an instance through either inflate overload, which builds the view tree
 * and hands it to bind, or by calling bind on a tree they already have. bind looks each view up
 * once, so later code reads the public fields instead of searching the hierarchy again.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, narrowed to ConstraintLayout
   * by a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven divider fields are typed as plain View, so bind accepts any view class at those ids;
   * the labels and switches below must be a TextView and a Switch, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final View fragmentSettingsDividerAlarmClock;

  @NonNull
  public final View fragmentSettingsDividerAutoplay;

  @NonNull
  public final View fragmentSettingsDividerGeoposition;

  @NonNull
  public final View fragmentSettingsDividerMobileData;

  @NonNull
  public final View fragmentSettingsDividerNotifications;

  @NonNull
  public final View fragmentSettingsDividerPrivacy;

  @NonNull
  public final View fragmentSettingsDividerTimer;

  @NonNull
  public final TextView fragmentSettingsLabelAlarmClock;

  @NonNull
  public final TextView fragmentSettingsLabelBroadcasts;

  @NonNull
  public final TextView fragmentSettingsLabelMobileData;

  @NonNull
  public final TextView fragmentSettingsLabelPrivacy;

  @NonNull
  public final TextView fragmentSettingsLabelTimer;

  @NonNull
  public final Switch fragmentSettingsSwitchAutoPlay;

  @NonNull
  public final Switch fragmentSettingsSwitchGeoposition;

  @NonNull
  public final Switch fragmentSettingsSwitchNotifications;

  /**
   * Private, so every instance comes from bind after all fifteen lookups returned a view, which
   * keeps every public field non-null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fragmentSettingsDividerAlarmClock,
      @NonNull View fragmentSettingsDividerAutoplay,
      @NonNull View fragmentSettingsDividerGeoposition,
      @NonNull View fragmentSettingsDividerMobileData,
      @NonNull View fragmentSettingsDividerNotifications,
      @NonNull View fragmentSettingsDividerPrivacy,
      @NonNull View fragmentSettingsDividerTimer,
      @NonNull TextView fragmentSettingsLabelAlarmClock,
      @NonNull TextView fragmentSettingsLabelBroadcasts,
      @NonNull TextView fragmentSettingsLabelMobileData,
      @NonNull TextView fragmentSettingsLabelPrivacy,
      @NonNull TextView fragmentSettingsLabelTimer, @NonNull Switch fragmentSettingsSwitchAutoPlay,
      @NonNull Switch fragmentSettingsSwitchGeoposition,
      @NonNull Switch fragmentSettingsSwitchNotifications) {
    this.rootView = rootView;
    this.fragmentSettingsDividerAlarmClock = fragmentSettingsDividerAlarmClock;
    this.fragmentSettingsDividerAutoplay = fragmentSettingsDividerAutoplay;
    this.fragmentSettingsDividerGeoposition = fragmentSettingsDividerGeoposition;
    this.fragmentSettingsDividerMobileData = fragmentSettingsDividerMobileData;
    this.fragmentSettingsDividerNotifications = fragmentSettingsDividerNotifications;
    this.fragmentSettingsDividerPrivacy = fragmentSettingsDividerPrivacy;
    this.fragmentSettingsDividerTimer = fragmentSettingsDividerTimer;
    this.fragmentSettingsLabelAlarmClock = fragmentSettingsLabelAlarmClock;
    this.fragmentSettingsLabelBroadcasts = fragmentSettingsLabelBroadcasts;
    this.fragmentSettingsLabelMobileData = fragmentSettingsLabelMobileData;
    this.fragmentSettingsLabelPrivacy = fragmentSettingsLabelPrivacy;
    this.fragmentSettingsLabelTimer = fragmentSettingsLabelTimer;
    this.fragmentSettingsSwitchAutoPlay = fragmentSettingsSwitchAutoPlay;
    this.fragmentSettingsSwitchGeoposition = fragmentSettingsSwitchGeoposition;
    this.fragmentSettingsSwitchNotifications = fragmentSettingsSwitchNotifications;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and does not attach it, so the caller adds getRoot() to a
   * container later.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below lets the inflater use parent only to create
    // layout params for the root, while attachToParent alone decides attachment; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so if a lookup fails the view is
    // already inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves every child by id inside rootView in field order and stops at the first one that is
   * absent; rootView must itself be a ConstraintLayout, or the cast in the return throws
   * ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    // Both locals are set before each lookup, but only missingId reaches the exception message;
    // the integer id is used just for the search.
    String missingId;
    // The labeled block lets each failed check jump straight past the constructor call to the
    // throw; control never leaves the block normally, because it ends in a return.
    missingId: {
      id = R.id.fragment_settings__divider__alarm_clock;
      missingId = "fragmentSettingsDividerAlarmClock";
      View fragmentSettingsDividerAlarmClock = rootView.findViewById(id);
      if (fragmentSettingsDividerAlarmClock == null) {
        break missingId;
      }

      id = R.id.fragment_settings__divider__autoplay;
      missingId = "fragmentSettingsDividerAutoplay";
      View fragmentSettingsDividerAutoplay = rootView.findViewById(id);
      if (fragmentSettingsDividerAutoplay == null) {
        break missingId;
      }

      id = R.id.fragment_settings__divider__geoposition;
      missingId = "fragmentSettingsDividerGeoposition";
      // Example: if both earlier dividers are found but this one is not, the break leaves
      // missingId as fragmentSettingsDividerGeoposition, bind throws "Missing required view with
      // ID: fragmentSettingsDividerGeoposition", and the remaining twelve views are never
      // searched.
      View fragmentSettingsDividerGeoposition = rootView.findViewById(id);
      if (fragmentSettingsDividerGeoposition == null) {
        break missingId;
      }

      id = R.id.fragment_settings__divider__mobile_data;
      missingId = "fragmentSettingsDividerMobileData";
      View fragmentSettingsDividerMobileData = rootView.findViewById(id);
      if (fragmentSettingsDividerMobileData == null) {
        break missingId;
      }

      id = R.id.fragment_settings__divider__notifications;
      missingId = "fragmentSettingsDividerNotifications";
      View fragmentSettingsDividerNotifications = rootView.findViewById(id);
      if (fragmentSettingsDividerNotifications == null) {
        break missingId;
      }

      id = R.id.fragment_settings__divider__privacy;
      missingId = "fragmentSettingsDividerPrivacy";
      View fragmentSettingsDividerPrivacy = rootView.findViewById(id);
      if (fragmentSettingsDividerPrivacy == null) {
        break missingId;
      }

      id = R.id.fragment_settings__divider__timer;
      missingId = "fragmentSettingsDividerTimer";
      View fragmentSettingsDividerTimer = rootView.findViewById(id);
      if (fragmentSettingsDividerTimer == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__alarm_clock;
      missingId = "fragmentSettingsLabelAlarmClock";
      TextView fragmentSettingsLabelAlarmClock = rootView.findViewById(id);
      if (fragmentSettingsLabelAlarmClock == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__broadcasts;
      missingId = "fragmentSettingsLabelBroadcasts";
      TextView fragmentSettingsLabelBroadcasts = rootView.findViewById(id);
      if (fragmentSettingsLabelBroadcasts == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__mobile_data;
      missingId = "fragmentSettingsLabelMobileData";
      TextView fragmentSettingsLabelMobileData = rootView.findViewById(id);
      if (fragmentSettingsLabelMobileData == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__privacy;
      missingId = "fragmentSettingsLabelPrivacy";
      TextView fragmentSettingsLabelPrivacy = rootView.findViewById(id);
      if (fragmentSettingsLabelPrivacy == null) {
        break missingId;
      }

      id = R.id.fragment_settings__label__timer;
      missingId = "fragmentSettingsLabelTimer";
      TextView fragmentSettingsLabelTimer = rootView.findViewById(id);
      if (fragmentSettingsLabelTimer == null) {
        break missingId;
      }

      id = R.id.fragment_settings__switch__auto_play;
      missingId = "fragmentSettingsSwitchAutoPlay";
      Switch fragmentSettingsSwitchAutoPlay = rootView.findViewById(id);
      if (fragmentSettingsSwitchAutoPlay == null) {
        break missingId;
      }

      id = R.id.fragment_settings__switch__geoposition;
      missingId = "fragmentSettingsSwitchGeoposition";
      Switch fragmentSettingsSwitchGeoposition = rootView.findViewById(id);
      if (fragmentSettingsSwitchGeoposition == null) {
        break missingId;
      }

      id = R.id.fragment_settings__switch__notifications;
      missingId = "fragmentSettingsSwitchNotifications";
      Switch fragmentSettingsSwitchNotifications = rootView.findViewById(id);
      if (fragmentSettingsSwitchNotifications == null) {
        break missingId;
      }

      // All fifteen references are non-null here, which matches the @NonNull contract of the
      // fields.
      return new FragmentSettingsBinding((ConstraintLayout) rootView,
          fragmentSettingsDividerAlarmClock, fragmentSettingsDividerAutoplay,
          fragmentSettingsDividerGeoposition, fragmentSettingsDividerMobileData,
          fragmentSettingsDividerNotifications, fragmentSettingsDividerPrivacy,
          fragmentSettingsDividerTimer, fragmentSettingsLabelAlarmClock,
          fragmentSettingsLabelBroadcasts, fragmentSettingsLabelMobileData,
          fragmentSettingsLabelPrivacy, fragmentSettingsLabelTimer, fragmentSettingsSwitchAutoPlay,
          fragmentSettingsSwitchGeoposition, fragmentSettingsSwitchNotifications);
    }
    // Throwing rather than returning null means callers never receive a partly bound object;
    // concat appends the field name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
