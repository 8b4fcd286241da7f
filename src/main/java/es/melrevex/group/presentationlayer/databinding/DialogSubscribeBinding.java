/*
 * Holds typed references to the views of the dialog_subscribe layout, so callers can reach its
 * accept button and two text views without looking them up again. Both inflate overloads end in
 * bind, which resolves every child by resource ID and either builds the binding or throws. The
 * constructor is private, so bind is the only way an instance is created. The root view is kept
 * private and returned by getRoot.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

/**
 * ViewBinding layout dialog_subscribe
 */
public final class DialogSubscribeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button dialogSubscribeBtnAccept;

    @NonNull
    public final TextView dialogSubscribeLabelCancel;

    @NonNull
    public final TextView textView;

    private DialogSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull Button dialogSubscribeBtnAccept,
            @NonNull TextView dialogSubscribeLabelCancel, @NonNull TextView textView) {
        this.rootView = rootView;
        this.dialogSubscribeBtnAccept = dialogSubscribeBtnAccept;
        this.dialogSubscribeLabelCancel = dialogSubscribeLabelCancel;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToParent to false lets the inflater build layout
        // params from the parent without adding the view; attaching is done separately below. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubscribeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.dialog_subscribe__btn__accept;
            Button dialogSubscribeBtnAccept = rootView.findViewById(id);
            if (dialogSubscribeBtnAccept == null) {
                missingId = "dialogSubscribeBtnAccept";
                break missingId;
            }

            id = R.id.dialog_subscribe__label__cancel;
            TextView dialogSubscribeLabelCancel = rootView.findViewById(id);
            if (dialogSubscribeLabelCancel == null) {
                missingId = "dialogSubscribeLabelCancel";
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                missingId = "textView";
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; binding a view with
            // any other root type throws ClassCastException.
            return new DialogSubscribeBinding((ConstraintLayout) rootView, dialogSubscribeBtnAccept,
                    dialogSubscribeLabelCancel, textView);
        }
        // The message carries the Java field name, not the resource name: a missing
        // dialog_subscribe__btn__accept yields "Missing required view with ID:
        // dialogSubscribeBtnAccept".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
