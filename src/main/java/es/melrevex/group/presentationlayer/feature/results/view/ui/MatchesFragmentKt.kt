@file:JvmName("MatchesFragmentKt")

package es.melrevex.group.presentationlayer.feature.results.view.ui

/**
 * File-private group identifier kept as a string.
 */
private const val FIRST_GROUP = "1"
