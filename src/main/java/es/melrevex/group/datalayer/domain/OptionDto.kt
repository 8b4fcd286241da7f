/*
 * Models an option parsed by Gson, whose links nest child options into a tree; icineticType also
 * reads a JSON key named type.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

data class OptionDto(
    val contentApiUrl: String?,
    val contentUrl: String?,
    @SerializedName("icineticType", alternate = ["type"]) val icineticType: String?,
    val icon: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?,
    val links: List<OptionDto>?
)
