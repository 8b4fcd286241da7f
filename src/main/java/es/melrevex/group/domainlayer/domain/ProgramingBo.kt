/*
 * Immutable programming-page model that extends PageBo and overrides its id and type. It adds page
 * metadata and one nullable list of ProgramBo entries for each weekday, Monday through Sunday.
 */
package es.melrevex.group.domainlayer.domain

data class ProgramingBo(
    override val id: Int?,
    val name: String?,
    val publicationDate: String?,
    override val type: String?,
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsBo?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val description: String?,
    val lastModifiedDate: String?,
    val monday: List<ProgramBo>?,
    val tuesday: List<ProgramBo>?,
    val wednesday: List<ProgramBo>?,
    val thursday: List<ProgramBo>?,
    val friday: List<ProgramBo>?,
    val saturday: List<ProgramBo>?,
    val sunday: List<ProgramBo>?
) : PageBo()
