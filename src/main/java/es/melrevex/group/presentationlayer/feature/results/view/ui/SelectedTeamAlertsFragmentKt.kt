@file:JvmName("SelectedTeamAlertsFragmentKt")

package es.melrevex.group.presentationlayer.feature.results.view.ui

/**
 * Bundle key for the team id, read both when requesting alerts and when saving them.
 */
const val TEAM_ID = "teamId"
