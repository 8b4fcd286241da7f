/*
 * Two render outcomes for the tabs screen: loaded news content, or an error whose failure may be
 * null.
 */
package es.melrevex.group.presentationlayer.feature.tabs_content.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.NewsVo

sealed class TabsContentState : BaseState() {

    class ShowContent(val content: NewsVo) : TabsContentState()

    class ShowError(val failure: FailureVo?) : TabsContentState()

}
