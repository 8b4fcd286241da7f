/*
 * Gives the three outcomes a news detail view can receive: its paragraphs, a footer list that may
 * be null, or an error whose failure may be null.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.state

import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.DetailNewsParagraphsVo

sealed class DetailState : BaseState() {

    /**
     * These are plain classes rather than data classes, so two instances are equal only when they
     * are the same object.
     */
    class ShowDetail(val detail: DetailNewsParagraphsVo) : DetailState()

    class ShowFooterDetail(val defailFooterNews: List<DetailNewsFooterBO>?) : DetailState()

    class ShowError(val failure: FailureVo?) : DetailState()
}
