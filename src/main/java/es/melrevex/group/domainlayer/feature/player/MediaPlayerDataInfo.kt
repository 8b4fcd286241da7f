/*
 * Single-method contract for receiving a media item, which may be null, to display.
 */
package es.melrevex.group.domainlayer.feature.player

import es.melrevex.group.domainlayer.domain.MediaXBo

interface MediaPlayerDataInfo {
    fun showMediaInfo(media: MediaXBo?)
}
