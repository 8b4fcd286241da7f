/*
 * Closed set of results filter actions; ItemClickAction, as a data class, compares equal by its
 * ResultsFilterVo, while None is one shared object.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview

import es.melrevex.group.presentationlayer.domain.ResultsFilterVo
import es.sdos.component.recyclercomponent.ActionView

sealed class ResultsFilterActionView : ActionView() {
    data class ItemClickAction(val item: ResultsFilterVo) : ResultsFilterActionView()
    object None : ResultsFilterActionView()

}
