/*
 * Names two recycler row kinds, HEADER and ALERTS, and carries no other data.
 */
package es.melrevex.group.presentationlayer.feature.results

enum class SelectedTeamAlertsRecyclerType {HEADER, ALERTS }
