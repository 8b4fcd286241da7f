/*
 * Carries one component of program items with its dates, divider flags and type.
 */
package es.melrevex.group.datalayer.domain

import com.google.gson.annotations.SerializedName

/**
 * Gson fills items from either the items key or the programs key.
 */
data class ComponentProgramDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val name: String?,
    val endDivider: Boolean?,
    val titleDivider: Boolean?,
    @SerializedName(value = "items", alternate = ["programs"])
    val items: List<ItemProgramDto>?,
    val type: TypeDto?
)
