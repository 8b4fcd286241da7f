package es.melrevex.group.domainlayer.domain

/**
 * MenuOption Business Object
 */
data class MenuoptionBo (
    val id: Int?,
    val lastModifiedDate: String?,
    val links: List<OptionBo?>?,
    val linksta: List<OptionBo?>?,
    val linkstb: List<OptionBo?>?,
    val linkstc: List<OptionBo?>?,
    val option: OptionBo?,
    val publicationDate: String?,
    val submenuoptions: List<MenuoptionBo?>?,
    val txtlinksta: String?,
    val type: TypeBo?
)
