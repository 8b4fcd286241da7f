package es.melrevex.group.presentationlayer.feature.player.view.ui

/**
 * Definiciones de nombres de canales
 */
const val DIRECTO1 = "Directo 1"
const val DIRECTO2 = "Directo 2"

/**
 * Valor de delay nulo.
 */
const val NO_DELAY = 0L
