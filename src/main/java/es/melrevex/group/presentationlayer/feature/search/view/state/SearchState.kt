/*
 * Sealed set of search screen states: a result payload to render, or a failure to report, each
 * carrying its value object.
 */
package es.melrevex.group.presentationlayer.feature.search.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.SearchResultVo

sealed class SearchState : BaseState() {

    class ShowResults(val results: SearchResultVo) : SearchState()
    class ShowError(val failure: FailureVo) : SearchState()
}
