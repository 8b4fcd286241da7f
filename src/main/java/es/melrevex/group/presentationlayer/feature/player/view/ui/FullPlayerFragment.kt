/*
 * Concrete full player. newInstance stores an optional bundle as arguments, and the live and
 * on-demand hooks add nothing. Sharing goes through MediaUtils with the program title and API URL.
 * setMediaData fills the song title, author, info date and cover from the player's media info.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.os.Bundle
import android.view.View
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.dateFormat
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource

const val BASE_LIVE = "directos"

class FullPlayerFragment constructor() : BaseFullPlayerFragment() {
    companion object {
        const val TAG = "PlayerFragment"

        fun newInstance(data: Bundle? = null) = FullPlayerFragment().apply {
            arguments = data
        }
    }

    override fun setViewForLive() {
        /**
         * No es necesario en este momento más acciones
         */
    }

    override fun setViewForOnDemand() {

    }

    /**
     * Shares with the bridge's current audio type; a null item sends a null title and URL.
     */
    override fun shareItem(item: ProgramVo?) {
        context?.let { context ->
            MediaUtils.Presset.shareContent(
                item?.title, playerBridge.audioRingingType, context, item?.programApiUrl
            )
        }
    }

    override fun handleErrorLive(failureBo: FailureBo) {
        // TODO: Tratamiento de errores correcto
    }

    /**
     * Null info clears the song labels, resets the cover and hides the gradient. With no media and
     * no track media, the info label is blanked, and hidden unless the type is Streaming, and the
     * cover gets the placeholder. Otherwise the first track is preferred over the first media.
     * Non-streaming types show its publication date, and the cover loads the image chosen by
     * getBestMedia.
     */
    override fun setMediaData(mediaInfo: MediaInfoVo?) {
        if (mediaInfo != null) {
            gradientContainer?.visibility = View.VISIBLE
            if (mediaInfo.title.isNullOrEmpty()) {
                labelTitleSong?.text = ""
            } else {
                labelTitleSong?.text = mediaInfo.title
            }

            if (mediaInfo.author.isNullOrEmpty()) {
                labelSubTitleSong?.text = ""
            } else {
                labelSubTitleSong?.text = mediaInfo.author
            }
            if ((mediaInfo.media.isNullOrEmpty()) && (mediaInfo.trackMedia.isNullOrEmpty())) {
                labelInfo?.text = ""
                if (playerBridge?.audioRingingType != AudioType.Streaming) {
                    labelInfo?.visibility = View.GONE
                }
                imgCover?.setDefaultImageResource(getPlaceHolder(), context)

            } else {

                /**
                 * Tenemos dos posibilidades. Que venga la primera canción que es la que está sonando en ese momento, o que no venga. En ese caso la información a mostrar solo
                 * será la del programa del que forme parte pero no la de la canción actual.
                 */


                val songInfo = (mediaInfo.trackMedia?.firstOrNull()) ?: (mediaInfo.media?.firstOrNull())

                if (playerBridge?.audioRingingType != AudioType.Streaming) {
                    labelInfo?.text = songInfo?.publicationDate.dateFormat(getString(R.string.date_day_month_text_year))
                    labelInfo?.visibility = View.VISIBLE
                }

                val imgArray = songInfo?.media
                val bestImg = MediaUtils.Presset.getBestMedia(imgArray)
                imgCover?.loadWithGlide(bestImg?.image ?: "", getPlaceHolder())

            }

        } else {
            labelTitleSong?.text = ""
            labelSubTitleSong?.text = ""
            imgCover?.setDefaultImageResource(getPlaceHolder(), context)
            gradientContainer?.visibility = View.GONE
        }
    }
}
