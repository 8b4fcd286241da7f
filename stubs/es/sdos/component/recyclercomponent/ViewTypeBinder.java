// Replacement for es.sdos.component.recyclercomponent (not served): Java base of BaseViewTypeHolder declaring onBind, so Kotlin holders may type the callback as (A) -> Unit or (A) -> Unit?.
package es.sdos.component.recyclercomponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row holder that binds one item and reports the row's actions through the callback it is given.
 */
public abstract class ViewTypeBinder<I, A> extends RecyclerView.ViewHolder {

    public ViewTypeBinder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows {@code item} in this row; actions of the row go to {@code callback}.
     */
    public abstract void onBind(I item, Function1<A, Unit> callback);
}
