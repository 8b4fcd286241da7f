/*
 * Defines the HTTP header name for the referring page as a compile-time constant.
 */
package es.melrevex.group.player.constants

const val REFERER = "Referer"
