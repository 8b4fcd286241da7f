/*
 * Holds one bulletin as an immutable value; every field is nullable, so readers must handle absent
 * data.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Being a data class, equals, hashCode and copy cover all fourteen constructor fields.
 */
data class BoletinBo(
    val id: Int?,

    val lastModifiedDate: String?,

    val publicationDate: String?,

    val type: String?,

    val title: String?,

    val lead: String?,

    val footer: String?,

    val thumb: List<AssetMediaBo>?,

    /**
     * Información multimedia (listado de audios principales del boletín)
     */
    val media: List<AssetMediaBo>?,

    val theme: ThemeBo?,

    val audiotype: List<ThemeBo>?,

    val contentUrl: String?,

    val contentRssUrl: String?,

    val contentApiUrl: String?
)
