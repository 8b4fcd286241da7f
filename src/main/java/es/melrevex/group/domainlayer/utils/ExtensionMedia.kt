/*
 * Picks the highest-quality image from a media list by reading each item's preset text as a
 * quality tag, preferring high, then medium, then low.
 */
package es.melrevex.group.domainlayer.utils

import es.melrevex.group.domainlayer.domain.MediaBo

/**
 * Tags are tested in this order and the first contained one wins, so "P_THUMB_P_HIGH" maps to
 * P_THUMB; null or unmatched text gives UNKNOWN.
 */
private fun getImagePreset(preset: String?): Presset {
    preset?.let {
        return when {
            it.contains("P_THUMB") -> Presset.P_THUMB
            it.contains("P_LOW") -> Presset.P_LOW
            it.contains("P_MEDIUM") -> Presset.P_MEDIUM
            it.contains("P_HIGH") -> Presset.P_HIGH
            else -> Presset.UNKNOWN
        }
    }
    return Presset.UNKNOWN
}

private fun findBestPreset(listMedia: List<MediaBo>?, preset: Presset): MediaBo? {
    // Takes the first item in list order with that tag.
    return listMedia?.firstOrNull { getImagePreset(it.preset) == preset }
}

/**
 * Thumbnails and UNKNOWN items are never chosen, so a list holding only those returns null, as
 * does an empty list.
 */
fun List<MediaBo>.getBestMedia(): MediaBo? {
    if (!this.isNullOrEmpty()) {
        var media = findBestPreset(this, Presset.P_HIGH)
        media ?: kotlin.run {
            media = findBestPreset(this, Presset.P_MEDIUM)
            media ?: kotlin.run {
                media = findBestPreset(this, Presset.P_LOW)
            }
        }
        return media
    }
    return null
}
