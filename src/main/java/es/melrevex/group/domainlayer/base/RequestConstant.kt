/*
 * Top-level string constants, each a distinct key naming one kind of request.
 */
package es.melrevex.group.domainlayer.base

const val REQUEST_MENU = "request_menu"
const val REQUEST_BROADCAST = "request_broadcast"
const val REQUEST_PROGRAMMING = "request_programming"
const val REQUEST_CHRONICLES = "request_chronicles"
const val REQUEST_STATIONS = "request_stations"
const val REQUEST_LIVE_INFO = "request_live_info"
const val REQUEST_COMPETITIONS = "request_competitions"
/**
 * Unlike the keys above, this and the next three end in an underscore, so a value appended to them
 * stays separated.
 */
const val REQUEST_SEASONS = "request_seasons_for_competition_"
const val REQUEST_CURRENT_ROUND = "request_current_round_for_season_"
const val REQUEST_ROUNDS = "request_rounds_for_season_"
const val REQUEST_GOALS = "request_goals_for_round_"
