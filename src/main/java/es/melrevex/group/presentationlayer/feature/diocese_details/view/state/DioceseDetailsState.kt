/*
 * Screen states for the diocese details view: either a failure to show as an error or the loaded
 * details to render.
 */
package es.melrevex.group.presentationlayer.feature.diocese_details.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.DioceseDetailsVo

sealed class DioceseDetailsState: BaseState() {

    class ShowError(val failure: FailureVo): DioceseDetailsState()

    class ShowDioceseDetails(val details: DioceseDetailsVo): DioceseDetailsState()
}
