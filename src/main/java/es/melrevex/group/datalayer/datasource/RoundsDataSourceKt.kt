@file:JvmName("RoundsDataSourceKt")

package es.melrevex.group.datalayer.datasource

/**
 * ROUND is not read by RoundsDataSource, which uses only SEASON.
 */
const val ROUND = "round"
const val SEASON = "season"
