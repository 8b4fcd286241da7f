@file:JvmName("MatchesDataSourceKt")

package es.melrevex.group.datalayer.datasource.besoccer

/**
 * Keys of the params map that MatchesDataSource reads.
 */
const val MATCHES_LEAGUE = "league"
const val MATCHES_ROUND = "round"
const val MATCHES_GROUP = "group"
