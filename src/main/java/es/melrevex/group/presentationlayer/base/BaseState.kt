package es.melrevex.group.presentationlayer.base

/**
 * Base of the states a screen renders; each screen's sealed state class extends it.
 */
abstract class BaseState
