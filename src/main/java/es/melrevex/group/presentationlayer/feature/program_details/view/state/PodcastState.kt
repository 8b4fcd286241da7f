/*
 * Holds the two podcast render outcomes, a loaded ProgramDetailsVo or a FailureVo, as a sealed
 * BaseState so observers can match every case.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.ProgramDetailsVo

sealed class PodcastState : BaseState() {

    class ShowPodcasts(val programDetails: ProgramDetailsVo) : PodcastState()

    class ShowError(val failure: FailureVo) : PodcastState()

}
