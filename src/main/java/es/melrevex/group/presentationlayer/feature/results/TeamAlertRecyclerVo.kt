/*
 * Holds a team row with id, nameShow, value and an integer alertCount, as an
 * ItemMyTeamAlertsViewType.Item1.
 */
package es.melrevex.group.presentationlayer.feature.results

import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemMyTeamAlertsViewType

data class TeamAlertRecyclerVo(val id: String, val nameShow: String, val value: String, val alertCount: Int) : ItemMyTeamAlertsViewType.Item1()
