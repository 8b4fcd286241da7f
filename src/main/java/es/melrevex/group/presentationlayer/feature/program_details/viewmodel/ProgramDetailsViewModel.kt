/*
 * Loads a program's details page by URL through the program details bridge and publishes loading,
 * content or error states to the view through one LiveData. getProgramDetailsState creates that
 * LiveData and must be called before requestProgramDetails, whose bridge callback hands failures
 * to handleError and pages to handleCorrect. Each handler calls the base class first, then maps
 * the domain object to a view object.
 */
package es.melrevex.group.presentationlayer.feature.program_details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoProgramDetails
import es.melrevex.group.presentationlayer.feature.program_details.view.state.ProgramDetailsState

class ProgramDetailsViewModel : BaseMvvmViewModelRender <ProgramDetailsDomainLayerBridge, ProgramDetailsState>() {

    private lateinit var _programDetailsState: MutableLiveData<ScreenState<ProgramDetailsState>>

    /**
     * Cast on first use, so domainLayerBridge must hold a ProgramDetailsDomainLayerBridge or that
     * first call fails with ClassCastException.
     */
    private val programDetailsBridge by lazy { domainLayerBridge as ProgramDetailsDomainLayerBridge }

    fun getProgramDetailsState(): LiveData<ScreenState<ProgramDetailsState>> {
        if (!::_programDetailsState.isInitialized) _programDetailsState = MutableLiveData()
        return _programDetailsState
    }

    fun requestProgramDetails(url: String) {
        programDetailsBridge
            .requestProgramDetails(url, this) {
                it.either(
                        {failure -> handleError(failure,url)},
                        ::handleCorrect
                    )
            }
        _programDetailsState.value = ScreenState.Loading
    }

    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        (correct as? ProgramDetailsBo)?.let {
            _programDetailsState.value = ScreenState.Render(ProgramDetailsState.ShowProgramDetails(boToVoProgramDetails(it,true)))
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        _programDetailsState.value = ScreenState.Render(ProgramDetailsState.ShowError(failureBo.boToVoFailure()))
    }

    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? ProgramDetailsBo)?.let { bo ->
            firebaseManager.screenServed(
                id = bo.id,
                title = bo.title,
                contentUrl = bo.contentUrl,
                contentApiUrl = bo.contentApiUrl,
                type = bo.type,
                analyticsVars = bo.analyticsVars
            )
        }
    }

    override fun getDomainLayerBridgeId(): String = "detailProgramLayerBridge"

}
