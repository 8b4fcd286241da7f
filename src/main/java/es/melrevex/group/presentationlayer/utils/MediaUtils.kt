/*
 * Maps media type and image preset strings to enums and uses preset ranking to pick which image of
 * a set to show. Presset's companion also holds playback helpers: a check for live audio types and
 * a share action that builds a plain-text intent whose link depends on the audio type. Preset
 * parsing feeds both getBestMedia overloads, which rank differently. One searches by fixed
 * priority, and the other sorts by enum order.
 */
package es.melrevex.group.presentationlayer.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AssetMediaVo
import es.melrevex.group.presentationlayer.domain.MediaVo

class MediaUtils {

    enum class Type {
        IMAGE,
        VIDEO,
        AUDIO,
        PODCAST,
        NEWS,
        DIOCESES,
        UNKNOWN;

        companion object {
            /**
             * Only exact, case-sensitive matches count; null or any other string gives UNKNOWN.
             */
            fun getMediaType(type: String?) = when (type) {
                "image" -> IMAGE
                "video" -> VIDEO
                "audio" -> AUDIO
                "podcast" -> PODCAST
                "news" -> NEWS
                "diocese" -> DIOCESES
                else -> UNKNOWN
            }
        }
    }

    /**
     * Declaration order is the ranking the AssetMediaVo getBestMedia uses, best first, so
     * reordering the entries changes which image is picked.
     */
    enum class Presset {
        P_HIGH,
        P_MEDIUM,
        P_LOW,
        P_THUMB,
        UNKNOWN;

        companion object {
            /**
             * The order of these substring tests decides ties: "P_THUMB_P_HIGH" contains both
             * names and yields P_THUMB.
             */
            fun getImagePreset(preset: String?) = when {
                preset == null -> UNKNOWN
                preset.contains("P_THUMB") -> P_THUMB
                preset.contains("P_LOW") -> P_LOW
                preset.contains("P_MEDIUM") -> P_MEDIUM
                preset.contains("P_HIGH") -> P_HIGH
                else -> UNKNOWN
            }

            /**
             * Returns the first item, in list order, whose preset parses to the requested value,
             * or null.
             */
            private fun findBestPreset(listMedia: List<MediaVo>?, preset: Presset): MediaVo? {
                listMedia?.forEach {
                    if (getImagePreset(it.preset) == preset) {
                        return it
                    }
                }
                return null
            }

            /**
             * Tries P_HIGH, then P_MEDIUM, then P_LOW, and falls back to the first item.
             * Thumbnails are never searched for, so [P_THUMB, P_LOW] gives the P_LOW item. Null or
             * empty gives null.
             */
            fun getBestMedia(listMedia: List<MediaVo>?): MediaVo? {
                return if (listMedia.isNullOrEmpty()) {
                    null
                } else {
                    var media = findBestPreset(listMedia = listMedia, preset = P_HIGH)
                    if (media == null) {
                        media = findBestPreset(listMedia = listMedia, preset = P_MEDIUM)
                        if (media == null) {
                            media = findBestPreset(listMedia = listMedia, preset = P_LOW)
                            if (media == null) {
                                media = listMedia.first()
                            }
                        }
                    }
                    media
                }
            }

            fun getBestMedia(listMedia: List<AssetMediaVo>?): AssetMediaVo? {
                // Sorts by enum order, so P_HIGH comes before P_THUMB and null or unknown uids go
                // last. The sort is stable, so equal presets keep their list order. A null or
                // empty list gives null.
                return listMedia?.sortedBy { getImagePreset(it.preset?.uid) }?.firstOrNull()
            }

            fun isPlayerOnLive(audioType: AudioType?): Boolean {
                // Only Streaming and VideoStreaming count as live; null gives false.
                return audioType == AudioType.Streaming || audioType == AudioType.VideoStreaming
            }

            fun shareContent(title: String?, audioType: AudioType?, context: Context, urlToShare: String? = null) {
                val cope = "https://www.radio-station.example"
                try {
                    // A null or relative path gets cope prefixed, so "/news/1" becomes cope
                    // followed by "/news/1". An address that already starts with cope is used as
                    // is.
                    val newUrlToShare = if (urlToShare == null || !urlToShare.startsWith(cope))
                        "$cope$urlToShare"
                    else
                        urlToShare

                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        when {
                            // Live streams share cope itself rather than the item link. Video uses
                            // the watching text with the item link, and every other type uses the
                            // listening text.
                            audioType == AudioType.Streaming -> context.getString(R.string.im_listening_to, title, cope)
                            audioType == AudioType.VideoStreaming -> context.getString(R.string.im_watching_to, title, cope)
                            audioType == AudioType.Video -> context.getString(R.string.im_watching_to, title, newUrlToShare)
                            else -> context.getString(R.string.im_listening_to, title, newUrlToShare)
                        }
                    )

                    share.type = "text/plain"
                    context.startActivity(share)

                } catch (e: ActivityNotFoundException) {
                    // Only a missing share target is caught and logged; other exceptions from
                    // startActivity propagate.
                    Log.i("cannot share content", e.message ?: "")
                }
            }
        }
    }
}
