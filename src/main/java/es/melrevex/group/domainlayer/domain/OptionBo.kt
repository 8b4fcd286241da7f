/*
 * Describes one option as nullable fields; unlike NewsBo, it extends no page type.
 */
package es.melrevex.group.domainlayer.domain

data class OptionBo(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val icineticType: String?,
    val icon: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?
)
