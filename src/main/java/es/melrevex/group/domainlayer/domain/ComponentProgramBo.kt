/*
 * Program component model; all eight properties accept null but have no defaults, so each must be
 * passed.
 */
package es.melrevex.group.domainlayer.domain

data class ComponentProgramBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val name: String?,
    val endDivider: Boolean?,
    val titleDivider: Boolean?,
    val items: List<ItemProgramBo>?,
    val type: TypeBo?
)
