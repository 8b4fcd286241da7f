/*
 * Describes one streaming entry; StationItemVo keeps a list of these in streamings.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Every property defaults to null, so readers must null-check each URL.
 */
data class StationStreamVo(
    val id: Int? = null,
    val lastModifiedDate: String? = null,
    val publicationDate: String? = null,
    val name: String? = null,
    val urlIos: String? = null,
    val urlWeb: String? = null,
    val urlAndroid: String? = null,
    val urlConfig: String? = null,
    val urlStreaming: String? = null,
    val slugId: String? = null,
    val type: TypeVo? = null
)
