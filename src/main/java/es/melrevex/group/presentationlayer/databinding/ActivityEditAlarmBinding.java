/*
 * Binds the edit-alarm layout to typed fields. The inflate overloads load
 * R.layout.activity_edit_alarm and pass the resulting root to bind. bind looks up eight required
 * child views by resource ID and hands them, with the root cast to ConstraintLayout, to the
 * private constructor. Every field is final and set once there, so a binding either holds all
 * eight views or is never created, because bind throws instead. Callers reach the views through
 * the public fields and the root through getRoot.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import dev.carrion.wheelpicker.WheelPicker;

import es.melrevex.group.presentationlayer.R;

public final class ActivityEditAlarmBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot; it is the same object all child
   * views were searched from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityEditAlarmButtonAccept;

  @NonNull
  public final Button activityEditAlarmButtonCancel;

  @NonNull
  public final ConstraintLayout activityEditAlarmContainerRv;

  @NonNull
  public final AppCompatTextView activityEditAlarmLbTitle;

  @NonNull
  public final Toolbar activityEditAlarmToolbarComponent;

  /**
   * The hours and minutes pickers are separate WheelPicker instances found under different IDs;
   * nothing in this class links their values.
   */
  @NonNull
  public final WheelPicker activityEditAlarmWheelPickerHours;

  @NonNull
  public final WheelPicker activityEditAlarmWheelPickerMinutes;

  @NonNull
  public final Guideline viewTimerWheelsGuideMid;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it, and every
   * argument has already passed a null check there.
   */
  private ActivityEditAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityEditAlarmButtonAccept, @NonNull Button activityEditAlarmButtonCancel,
      @NonNull ConstraintLayout activityEditAlarmContainerRv,
      @NonNull AppCompatTextView activityEditAlarmLbTitle,
      @NonNull Toolbar activityEditAlarmToolbarComponent,
      @NonNull WheelPicker activityEditAlarmWheelPickerHours,
      @NonNull WheelPicker activityEditAlarmWheelPickerMinutes,
      @NonNull Guideline viewTimerWheelsGuideMid) {
    this.rootView = rootView;
    this.activityEditAlarmButtonAccept = activityEditAlarmButtonAccept;
    this.activityEditAlarmButtonCancel = activityEditAlarmButtonCancel;
    this.activityEditAlarmContainerRv = activityEditAlarmContainerRv;
    this.activityEditAlarmLbTitle = activityEditAlarmLbTitle;
    this.activityEditAlarmToolbarComponent = activityEditAlarmToolbarComponent;
    this.activityEditAlarmWheelPickerHours = activityEditAlarmWheelPickerHours;
    this.activityEditAlarmWheelPickerMinutes = activityEditAlarmWheelPickerMinutes;
    this.viewTimerWheelsGuideMid = viewTimerWheelsGuideMid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With false, LayoutInflater
    // returns the inflated layout root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_edit_alarm, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so attachToParent true requires a non-null
      // parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.activity_edit_alarm__button_accept;
      missingId = "activityEditAlarmButtonAccept";
      // findViewById searches rootView and all its descendants. The assignment casts the result,
      // so a view with this ID but a different type throws ClassCastException instead of reaching
      // the null check.
      Button activityEditAlarmButtonAccept = rootView.findViewById(id);
      if (activityEditAlarmButtonAccept == null) {
        break missingId;
      }

      id = R.id.activity_edit_alarm__button_cancel;
      missingId = "activityEditAlarmButtonCancel";
      Button activityEditAlarmButtonCancel = rootView.findViewById(id);
      if (activityEditAlarmButtonCancel == null) {
        break missingId;
      }

      id = R.id.activity_edit_alarm__container__rv;
      missingId = "activityEditAlarmContainerRv";
      ConstraintLayout activityEditAlarmContainerRv = rootView.findViewById(id);
      if (activityEditAlarmContainerRv == null) {
        break missingId;
      }

      id = R.id.activity_edit_alarm__lb__title;
      missingId = "activityEditAlarmLbTitle";
      AppCompatTextView activityEditAlarmLbTitle = rootView.findViewById(id);
      if (activityEditAlarmLbTitle == null) {
        break missingId;
      }

      id = R.id.activity_edit_alarm__toolbar__component;
      missingId = "activityEditAlarmToolbarComponent";
      Toolbar activityEditAlarmToolbarComponent = rootView.findViewById(id);
      if (activityEditAlarmToolbarComponent == null) {
        break missingId;
      }

      id = R.id.activity_edit_alarm__wheel_picker__hours;
      missingId = "activityEditAlarmWheelPickerHours";
      WheelPicker activityEditAlarmWheelPickerHours = rootView.findViewById(id);
      if (activityEditAlarmWheelPickerHours == null) {
        break missingId;
      }

      id = R.id.activity_edit_alarm__wheel_picker__minutes;
      missingId = "activityEditAlarmWheelPickerMinutes";
      WheelPicker activityEditAlarmWheelPickerMinutes = rootView.findViewById(id);
      if (activityEditAlarmWheelPickerMinutes == null) {
        break missingId;
      }

      id = R.id.view_timer_wheels__guide__mid;
      missingId = "viewTimerWheelsGuideMid";
      Guideline viewTimerWheelsGuideMid = rootView.findViewById(id);
      if (viewTimerWheelsGuideMid == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException,
      // but only after all eight lookups succeed.
      return new ActivityEditAlarmBinding((ConstraintLayout) rootView,
          activityEditAlarmButtonAccept, activityEditAlarmButtonCancel,
          activityEditAlarmContainerRv, activityEditAlarmLbTitle,
          activityEditAlarmToolbarComponent, activityEditAlarmWheelPickerHours,
          activityEditAlarmWheelPickerMinutes, viewTimerWheelsGuideMid);
    }
    // Reached only through a break, with missingId naming the first failed lookup in check order.
    // For example, with both the cancel button and the title absent, the message ends in
    // activityEditAlarmButtonCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
