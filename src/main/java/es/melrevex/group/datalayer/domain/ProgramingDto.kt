/*
 * Carries a weekly schedule: one nullable list of ProgramDto per weekday, plus identifiers, dates
 * kept as raw strings, and nested analytics and metadata objects.
 */
package es.melrevex.group.datalayer.domain

/**
 * Any weekday list may be null, so callers need a fallback before iterating a day.
 */
data class ProgramingDto(
    val id: Int?,
    val adsUID: String?,
    val analyticsVars: AnalyticsVarsDto?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val description: String?,
    val friday: List<ProgramDto>?,
    val lastModifiedDate: String?,
    val metadata: MetadataDto?,
    val monday: List<ProgramDto>?,
    val name: String?,
    val publicationDate: String?,
    val saturday: List<ProgramDto>?,
    val sunday: List<ProgramDto>?,
    val thursday: List<ProgramDto>?,
    val tuesday: List<ProgramDto>?,
    val wednesday: List<ProgramDto>?,
    val type: String?,
)
