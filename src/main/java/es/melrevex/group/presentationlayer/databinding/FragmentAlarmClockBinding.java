/*
 * Gives typed access to ten child views of the fragment_alarm_clock layout: a content
 * ConstraintLayout, a LinearLayout container, five compat text views, a progress bar, a plain
 * separator view and a switch. Callers get an instance through inflate, which creates the layout
 * and hands its root to bind, or they call bind directly on a view that is already inflated. bind
 * looks up each child by resource ID in field order and builds the binding only when all ten are
 * found; otherwise it throws. Every public field is final, so a binding never changes the views it
 * points to after creation.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * ViewBinding layout fragment_alarm_clock
 */
public final class FragmentAlarmClockBinding implements ViewBinding {

    /**
     * Kept private and separate from content: this is the view handed to bind and returned by
     * getRoot, while content is found by its own ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout fragmentAlarmContainer;

    @NonNull
    public final AppCompatTextView fragmentAlarmLabelEdit;

    @NonNull
    public final AppCompatTextView fragmentAlarmLabelHour;

    @NonNull
    public final AppCompatTextView fragmentAlarmLabelMinutes;

    @NonNull
    public final AppCompatTextView fragmentAlarmLabelSeparator;

    @NonNull
    public final AppCompatTextView fragmentAlarmLabelWakeUp;

    @NonNull
    public final ProgressBar fragmentAlarmPbLoading;

    /**
     * Declared as plain View, so the lookup succeeds whatever widget type the layout uses for this
     * ID; only View methods are available on it without a cast.
     */
    @NonNull
    public final View fragmentAlarmSeparator;

    /**
     * This is the framework android.widget.Switch; if the layout declares, under this ID, a class
     * that is not Switch or a subclass of it, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Switch fragmentAlarmSwitchStatus;

    private FragmentAlarmClockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull LinearLayout fragmentAlarmContainer, @NonNull AppCompatTextView fragmentAlarmLabelEdit,
            @NonNull AppCompatTextView fragmentAlarmLabelHour, @NonNull AppCompatTextView fragmentAlarmLabelMinutes,
            @NonNull AppCompatTextView fragmentAlarmLabelSeparator, @NonNull AppCompatTextView fragmentAlarmLabelWakeUp,
            @NonNull ProgressBar fragmentAlarmPbLoading, @NonNull View fragmentAlarmSeparator,
            @NonNull Switch fragmentAlarmSwitchStatus) {
        this.rootView = rootView;
        this.content = content;
        this.fragmentAlarmContainer = fragmentAlarmContainer;
        this.fragmentAlarmLabelEdit = fragmentAlarmLabelEdit;
        this.fragmentAlarmLabelHour = fragmentAlarmLabelHour;
        this.fragmentAlarmLabelMinutes = fragmentAlarmLabelMinutes;
        this.fragmentAlarmLabelSeparator = fragmentAlarmLabelSeparator;
        this.fragmentAlarmLabelWakeUp = fragmentAlarmLabelWakeUp;
        this.fragmentAlarmPbLoading = fragmentAlarmPbLoading;
        this.fragmentAlarmSeparator = fragmentAlarmSeparator;
        this.fragmentAlarmSwitchStatus = fragmentAlarmSwitchStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; use the
        // three-argument overload when the view will be placed inside one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, with attaching
        // forced off; addView below does the attaching. If attachToParent is true, parent must not
        // be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_alarm_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmClockBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId:
        {
            // Each findViewById searches rootView and its descendants and returns null rather than
            // throwing when the ID is absent; the first null ends the labeled block.
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                missingId = "content";
                break missingId;
            }

            id = R.id.fragment_alarm__container;
            LinearLayout fragmentAlarmContainer = rootView.findViewById(id);
            if (fragmentAlarmContainer == null) {
                missingId = "fragmentAlarmContainer";
                break missingId;
            }

            id = R.id.fragment_alarm__label__edit;
            AppCompatTextView fragmentAlarmLabelEdit = rootView.findViewById(id);
            if (fragmentAlarmLabelEdit == null) {
                missingId = "fragmentAlarmLabelEdit";
                break missingId;
            }

            id = R.id.fragment_alarm__label__hour;
            AppCompatTextView fragmentAlarmLabelHour = rootView.findViewById(id);
            if (fragmentAlarmLabelHour == null) {
                missingId = "fragmentAlarmLabelHour";
                break missingId;
            }

            id = R.id.fragment_alarm__label__minutes;
            AppCompatTextView fragmentAlarmLabelMinutes = rootView.findViewById(id);
            if (fragmentAlarmLabelMinutes == null) {
                missingId = "fragmentAlarmLabelMinutes";
                break missingId;
            }

            id = R.id.fragment_alarm__label__separator;
            AppCompatTextView fragmentAlarmLabelSeparator = rootView.findViewById(id);
            if (fragmentAlarmLabelSeparator == null) {
                missingId = "fragmentAlarmLabelSeparator";
                break missingId;
            }

            id = R.id.fragment_alarm__label__wake_up;
            AppCompatTextView fragmentAlarmLabelWakeUp = rootView.findViewById(id);
            if (fragmentAlarmLabelWakeUp == null) {
                missingId = "fragmentAlarmLabelWakeUp";
                break missingId;
            }

            id = R.id.fragment_alarm__pb__loading;
            ProgressBar fragmentAlarmPbLoading = rootView.findViewById(id);
            if (fragmentAlarmPbLoading == null) {
                missingId = "fragmentAlarmPbLoading";
                break missingId;
            }

            id = R.id.fragment_alarm__separator;
            View fragmentAlarmSeparator = rootView.findViewById(id);
            if (fragmentAlarmSeparator == null) {
                missingId = "fragmentAlarmSeparator";
                break missingId;
            }

            id = R.id.fragment_alarm__switch__status;
            Switch fragmentAlarmSwitchStatus = rootView.findViewById(id);
            if (fragmentAlarmSwitchStatus == null) {
                missingId = "fragmentAlarmSwitchStatus";
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the inflated root is not a ConstraintLayout.
            return new FragmentAlarmClockBinding((ConstraintLayout) rootView, content, fragmentAlarmContainer,
                    fragmentAlarmLabelEdit, fragmentAlarmLabelHour, fragmentAlarmLabelMinutes,
                    fragmentAlarmLabelSeparator, fragmentAlarmLabelWakeUp, fragmentAlarmPbLoading,
                    fragmentAlarmSeparator, fragmentAlarmSwitchStatus);
        }
        // If fragment_alarm__pb__loading is absent but the seven views checked before it were
        // found, the message ends in fragmentAlarmPbLoading, which is the field name, and the two
        // later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
