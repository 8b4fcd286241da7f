/*
 * Holds an optional position and title as a filter list item of type Item1.
 */
package es.melrevex.group.presentationlayer.feature.results

import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemLeagueFilterViewType

data class LegendItemVo(
    val pos: Int?,
    val title: String?) : ItemLeagueFilterViewType.Item1()
