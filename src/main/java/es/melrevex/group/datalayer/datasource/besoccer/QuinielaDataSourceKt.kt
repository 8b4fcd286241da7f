@file:JvmName("QuinielaDataSourceKt")

package es.melrevex.group.datalayer.datasource.besoccer

/**
 * Same text as MATCHES_ROUND.
 */
const val QUINIELA_ROUND = "round"
