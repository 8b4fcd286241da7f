/*
 * Holds one content item as Gson maps it from JSON; every field is nullable, so keys missing from
 * the payload leave null.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

/**
 * shortTitle also reads the JSON key titleProgram, and title also reads titleAudio.
 */
data class ItemDto(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val lead: String?,
    val media: MediaContainerDTO?,
    val place: String?,
    val publicationDate: String?,
    @SerializedName(value = "shortTitle", alternate = ["titleProgram"])
    val shortTitle: String?,
    val socials: SocialsDto?,
    val theme: ThemeDto?,
    @SerializedName(value = "title", alternate = ["titleAudio"])
    val title: String?,
    val type: String?,
    val host: String?,
    val hours: String?,
    val image: String?,
    val assetUrl: String?
)
