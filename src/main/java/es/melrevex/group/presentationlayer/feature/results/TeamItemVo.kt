/*
 * Holds one team as eleven String fields and subclasses ItemRankingViewType.Item1.
 */
package es.melrevex.group.presentationlayer.feature.results

import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemRankingViewType

/**
 * Every field is nullable, so callers must handle null ids, names and shields.
 */
data class TeamItemVo(val id: String?, val idComp: String?, val nameShow: String?, val translate: String?, val groupCode: String?, val basealias: String?, val fullName: String?, val shortName: String?, val alerts: String?, val shield: String?, val shieldBig: String?) : ItemRankingViewType.Item1()
