/*
 * Holds one station's display data as an immutable value; extending ItemStationsViewType.Item1
 * lets it act as an Item1 entry among the stations view types.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.stations.view.adapter.viewtype.ItemStationsViewType

/**
 * Only show has no default, so every caller must pass it explicitly; all other fields fall back to
 * null.
 */
data class StationItemVo(
    val id: Int? = null,
    val lastModifiedDate: String? = null,
    val publicationDate: String? = null,
    val contentUrl: String? = null,
    val contentApiUrl: String? = null,
    val type: String? = null,
    val address: String? = null,
    val frequency: String? = null,
    val manager: String? = null,
    val name: String? = null,
    val show: Boolean,
    val streamings: List<StationStreamVo>? = null,
    val province: ProvinceVo? = null,
    val contentContactUrl: String? = null,
    val contentHomeUrl: String? = null
) : ItemStationsViewType.Item1()
