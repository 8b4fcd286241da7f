// Replacement for es.sdos.component.recyclercomponent (not served): a list item that carries the view type its row is built with.
package es.sdos.component.recyclercomponent

/**
 * A row item of a [BaseViewTypeAdapter]; [viewTypeId] is the view type the adapter uses for it
 * unless the adapter overrides [BaseViewTypeAdapter.getIdViewTypeByItem].
 */
abstract class BaseViewTypeItem(viewType: Int) {

    val viewTypeId: Int = viewType
}
