/*
 * Groups a weekly programming schedule by weekday, with each day's ProgramVo list nullable
 * alongside metadata and analytics variables. Unlike ProgramVo, this class is not Parcelable.
 */
package es.melrevex.group.presentationlayer.domain

data class ProgramingVo(
    val id: Int?,
    val name: String?,
    val publicationDate: String?,
    val type: String?,
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsVo?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val description: String?,
    val lastModifiedDate: String?,
    val monday: List<ProgramVo>?,
    val tuesday: List<ProgramVo>?,
    val wednesday: List<ProgramVo>?,
    val thursday: List<ProgramVo>?,
    val friday: List<ProgramVo>?,
    val saturday: List<ProgramVo>?,
    val sunday: List<ProgramVo>?
)
