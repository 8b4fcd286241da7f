package es.melrevex.group.presentationlayer.feature.results.view.ui

/**
 * This is compared as a string against LeagueItemVo.id to choose the league shown first.
 */
internal const val DEFAULT_LEAGUE_ID = "1"
