package es.melrevex.group.presentationlayer.feature.programming.view.ui

/**
 * Scroll distance used by the day page, in whatever unit its caller applies.
 */
const val SCROLL_OFFSET = 20
