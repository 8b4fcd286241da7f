/*
 * Holds one alert row with a key, a title, an enabled flag and a SelectedTeamAlertsRecyclerType,
 * as an ItemSelectedTeamAlertsViewType.Item1.
 */
package es.melrevex.group.presentationlayer.feature.results

import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemSelectedTeamAlertsViewType

data class SelectedTeamAlertsRecyclerVo(
    val key: String,
    val title: String,
    val enabled: Boolean,
    val type: SelectedTeamAlertsRecyclerType) : ItemSelectedTeamAlertsViewType.Item1()
