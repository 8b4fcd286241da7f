package es.melrevex.group.presentationlayer.feature.menu.view.ui

/**
 * File-private log tag; it has the same text as MenuFragment.TAG.
 */
private const val TAG = "MenuFragment"
