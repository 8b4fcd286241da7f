/*
 * Gives the two outcomes a media detail view can receive: either the loaded NewsAssetVo or an
 * error whose failure may be null.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.NewsAssetVo

sealed class DetailMediaState : BaseState() {

    data class ShowDetailMedia(val media: NewsAssetVo) : DetailMediaState()

    data class ShowError(val failure: FailureVo?) : DetailMediaState()
}
