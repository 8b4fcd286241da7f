/*
 * Describes the two outcomes a single news screen can render: the loaded news item, or a failure
 * to report.
 */
package es.melrevex.group.presentationlayer.feature.news.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.NewsVo

sealed class NewsState : BaseState(){
    class ShowNews(val news : NewsVo) : NewsState()
    class ShowError(val failure: FailureVo) : NewsState()
}
