/*
 * Combines status and info callbacks and adds seek-bar timing updates for views that show progress
 * and duration.
 */
package es.melrevex.group.presentationlayer.feature.player

import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo

/**
 * Listener para la interficie
 */
interface ViewPlayerListener: ViewPlayerStatusListener, InfoViewPlayerListener {
    fun didUpdateProgressToTime(progressTime: ProgressTimeVo)
    fun setDuration(duration: DurationVo)
}
