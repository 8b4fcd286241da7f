// Replacement for es.sdos.component.recyclercomponent (not served): the row holder that BaseViewTypeAdapter creates and binds.
package es.sdos.component.recyclercomponent

import android.view.View

/**
 * Holder of one row of a [BaseViewTypeAdapter]: subclasses implement `onBind(item, callback)` to
 * fill [itemView] and send their [ActionView]s to the callback.
 */
abstract class BaseViewTypeHolder<I, A>(itemView: View) : ViewTypeBinder<I, A>(itemView)
