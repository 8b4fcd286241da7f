// Replacement for es.sdos.component.recyclercomponent (not served): base type of the actions a row sends to its adapter's callback.
package es.sdos.component.recyclercomponent

/**
 * Base of every action a [BaseViewTypeHolder] hands to the adapter's callback; each screen extends
 * it with a sealed class of its own actions.
 */
abstract class ActionView
