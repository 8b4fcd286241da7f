/*
 * Requests an author's details through the domain bridge and turns the outcome into states on a
 * LiveData that the screen observes. requestAuthorDetails gives the bridge a callback whose Either
 * result goes to handleError or handleCorrect. Each of these calls the base handler first, then
 * posts a Render state holding the business object converted to a view object.
 * getAuthorDetailState creates the LiveData on first call, so it must run before any result
 * arrives.
 */
package es.melrevex.group.presentationlayer.feature.author_details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.AuthorDetailBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.author_details.AuthorDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoAuthorDetails
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.author_details.view.state.AuthorDetailsState

class AuthorDetailsViewModel :
    BaseMvvmViewModelRender<AuthorDetailsDomainLayerBridge, AuthorDetailsState>() {

    /**
     * Cast once, on first use, from the base class's bridge; a bridge of any other type throws
     * ClassCastException here.
     */
    private val authorDetailsBridge: AuthorDetailsDomainLayerBridge by lazy {
        domainLayerBridge as AuthorDetailsDomainLayerBridge
    }

    override fun getDomainLayerBridgeId() = "authorDetailsBridge"

    private lateinit var state: MutableLiveData<ScreenState<AuthorDetailsState>>

    fun getAuthorDetailState(): LiveData<ScreenState<AuthorDetailsState>> {
        if (!::state.isInitialized) {
            state = MutableLiveData()
        }
        return state
    }

    /**
     * Pages that are not an AuthorDetailBo still reach the base handler but post no state.
     */
    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        (correct as? AuthorDetailBo)?.let { authorDetail ->
            state.value =
                ScreenState.Render(AuthorDetailsState.showAuthorDetails(authorDetail.boToVoAuthorDetails()))
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value =
            ScreenState.Render(AuthorDetailsState.showError(failureBo.boToVoFailure()))
    }

    fun requestAuthorDetails(authorUrl: String) {
        authorDetailsBridge.requestAuthorDetails(authorUrl, this) { resultingAuthorDetails ->
            resultingAuthorDetails.either(
                { error ->
                    handleError(
                        error, authorUrl
                    )
                }, this::handleCorrect)
        }
    }

    override fun sendAnalytics(pageBo: PageBo) {
    }
}
