// Replacement for androidx.viewbinding (not served by the registries here): the interface the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout; {@link #getRoot()} gives the layout's outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
