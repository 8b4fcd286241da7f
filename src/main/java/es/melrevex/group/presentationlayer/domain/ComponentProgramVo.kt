/*
 * Immutable component value whose properties may all be null.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Equality and copy span all eight properties, items included.
 */
data class ComponentProgramVo(
        val id: Int?,
        val lastModifiedDate: String?,
        val publicationDate: String?,
        val name: String?,
        val endDivider: Boolean?,
        val titleDivider: Boolean?,
        val items: List<ItemProgramVo>?,
        val type: TypeVo?
)
