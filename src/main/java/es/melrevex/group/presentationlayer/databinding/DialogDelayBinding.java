/*
 * Binds the delay dialog layout to typed fields: a close image, six text labels and a RecyclerView
 * under a ConstraintLayout root. The inflate overloads load R.layout.dialog_delay and pass the
 * root to bind. bind looks up all eight views in a fixed order and throws on the first missing
 * one. The private constructor then stores them in final public fields, so a returned binding
 * never holds a null view.
 */
package es.melrevex.group.presentationlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.melrevex.group.presentationlayer.R;

public final class DialogDelayBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot and used as the search root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogDelayImgClose;

  @NonNull
  public final TextView dialogDelayLabelCancel;

  @NonNull
  public final TextView dialogDelayLabelDelayDescription;

  @NonNull
  public final TextView dialogDelayLabelRemain;

  @NonNull
  public final TextView dialogDelayLabelSave;

  @NonNull
  public final TextView dialogDelayLabelTimeUnit;

  @NonNull
  public final TextView dialogDelayLabelTitle;

  /**
   * Stored as found: bind sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView dialogDelayRv;

  /**
   * Only bind constructs instances, and it passes views it has already null-checked.
   */
  private DialogDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogDelayImgClose, @NonNull TextView dialogDelayLabelCancel,
      @NonNull TextView dialogDelayLabelDelayDescription, @NonNull TextView dialogDelayLabelRemain,
      @NonNull TextView dialogDelayLabelSave, @NonNull TextView dialogDelayLabelTimeUnit,
      @NonNull TextView dialogDelayLabelTitle, @NonNull RecyclerView dialogDelayRv) {
    this.rootView = rootView;
    this.dialogDelayImgClose = dialogDelayImgClose;
    this.dialogDelayLabelCancel = dialogDelayLabelCancel;
    this.dialogDelayLabelDelayDescription = dialogDelayLabelDelayDescription;
    this.dialogDelayLabelRemain = dialogDelayLabelRemain;
    this.dialogDelayLabelSave = dialogDelayLabelSave;
    this.dialogDelayLabelTimeUnit = dialogDelayLabelTimeUnit;
    this.dialogDelayLabelTitle = dialogDelayLabelTitle;
    this.dialogDelayRv = dialogDelayRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the dialog's own root for bind instead of the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelayBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_delay__img__close;
      missingId = "dialogDelayImgClose";
      // The typed assignment casts the result of findViewById, so a different view class under
      // this ID throws ClassCastException rather than breaking out.
      ImageView dialogDelayImgClose = rootView.findViewById(id);
      if (dialogDelayImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_delay__label__cancel;
      missingId = "dialogDelayLabelCancel";
      TextView dialogDelayLabelCancel = rootView.findViewById(id);
      if (dialogDelayLabelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_delay__label__delay_description;
      missingId = "dialogDelayLabelDelayDescription";
      TextView dialogDelayLabelDelayDescription = rootView.findViewById(id);
      if (dialogDelayLabelDelayDescription == null) {
        break missingId;
      }

      id = R.id.dialog_delay__label__remain;
      missingId = "dialogDelayLabelRemain";
      TextView dialogDelayLabelRemain = rootView.findViewById(id);
      if (dialogDelayLabelRemain == null) {
        break missingId;
      }

      id = R.id.dialog_delay__label__save;
      missingId = "dialogDelayLabelSave";
      TextView dialogDelayLabelSave = rootView.findViewById(id);
      if (dialogDelayLabelSave == null) {
        break missingId;
      }

      id = R.id.dialog_delay__label__time_unit;
      missingId = "dialogDelayLabelTimeUnit";
      TextView dialogDelayLabelTimeUnit = rootView.findViewById(id);
      if (dialogDelayLabelTimeUnit == null) {
        break missingId;
      }

      id = R.id.dialog_delay__label__title;
      missingId = "dialogDelayLabelTitle";
      TextView dialogDelayLabelTitle = rootView.findViewById(id);
      if (dialogDelayLabelTitle == null) {
        break missingId;
      }

      id = R.id.dialog_delay__rv;
      missingId = "dialogDelayRv";
      RecyclerView dialogDelayRv = rootView.findViewById(id);
      if (dialogDelayRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new DialogDelayBinding((ConstraintLayout) rootView, dialogDelayImgClose,
          dialogDelayLabelCancel, dialogDelayLabelDelayDescription, dialogDelayLabelRemain,
          dialogDelayLabelSave, dialogDelayLabelTimeUnit, dialogDelayLabelTitle, dialogDelayRv);
    }
    // The message names the first failed lookup in order. For example, with both the title label
    // and the RecyclerView absent, it reads "Missing required view with ID:
    // dialogDelayLabelTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
