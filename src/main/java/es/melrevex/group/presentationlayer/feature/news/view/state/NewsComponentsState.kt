/*
 * Describes the two outcomes the news component list can render: a component list, which may be
 * null, or a failure to report.
 */
package es.melrevex.group.presentationlayer.feature.news.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.ComponentVo

sealed class NewsComponentsState : BaseState() {
    class ShowComponents(val news: List<ComponentVo>?) : NewsComponentsState()
    class ShowError(val failure: FailureVo) : NewsComponentsState()
}
