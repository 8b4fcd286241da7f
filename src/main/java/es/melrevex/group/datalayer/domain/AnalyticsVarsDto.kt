/*
 * Plain data holder of nineteen nullable strings, with value equality, copy and toString generated
 * by the data class.
 */
package es.melrevex.group.datalayer.domain

/**
 * Any field may be null, so callers must handle missing values.
 */
data class AnalyticsVarsDto(
    val gc_ad: String?,
    val gc_au: String?,
    val gc_et: String?,
    val gc_fm: String?,
    val gc_fp: String?,
    val gc_fr: String?,
    val gc_fu: String?,
    val gc_id: String?,
    val gc_im: String?,
    val gc_pl: String?,
    val gc_s1: String?,
    val gc_s2: String?,
    val gc_s3: String?,
    val gc_s4: String?,
    val gc_se: String?,
    val gc_tc: String?,
    val gc_tn: String?,
    val gc_ur: String?,
    val gc_vi: String?
)
