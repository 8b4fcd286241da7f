/*
 * Loads artist details for a URL through a domain bridge and publishes the result as render states
 * on a LiveData. `requestArtistDetails` passes the URL and this view model to the bridge. Its
 * callback sends a failure to `handleError` and a success to `handleCorrect`. Each of these runs
 * the base handler first and then posts a `Render` state. `getArtistDetailsState` must be called
 * before any result arrives, because both handlers write to the `lateinit` state field.
 * `sendAnalytics` reports the served screen only for artist detail pages.
 */
package es.melrevex.group.presentationlayer.feature.artists_details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.ArtistDetailsBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.artist_details.ArtistDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoArtistDetails
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.artists_details.view.state.ArtistDetailsState

class ArtistDetailsViewModel : BaseMvvmViewModelRender<ArtistDetailsDomainLayerBridge, ArtistDetailsState>() {

    private lateinit var state: MutableLiveData<ScreenState<ArtistDetailsState>>
    /**
     * Cast once on first access and cached; every later request uses the same bridge instance.
     */
    private val artistDetailsBridge: ArtistDetailsDomainLayerBridge by lazy {
        domainLayerBridge as ArtistDetailsDomainLayerBridge
    }
    private var currentUrl = ""
    override fun getDomainLayerBridgeId(): String {
        return "artistDetailsDomainLayerBridge"
    }

    fun getArtistDetailsState(): LiveData<ScreenState<ArtistDetailsState>> {
        // Created on the first call only, so every observer receives the same LiveData instance.
        if (!::state.isInitialized) state = MutableLiveData()
        return state
    }

    /**
     * A page that is not an `ArtistDetailsBo` goes only through the base handler and posts no
     * state.
     */
    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        (correct as? ArtistDetailsBo)?.let {
            state.value = ScreenState.Render(ArtistDetailsState.ShowArtistDetails(it.boToVoArtistDetails()))
        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value = ScreenState.Render(ArtistDetailsState.ShowError(failureBo.boToVoFailure()))
    }

    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? ArtistDetailsBo)?.let {
            // Pages of any other type send nothing.
            firebaseManager.screenServed(
                it.id,
                it.name,
                it.contentUrl,
                it.contentApiUrl,
                it.type,
                it.analyticsVars
            )
        }
    }


    fun requestArtistDetails(url: String) {
        currentUrl = url

        // `either` takes the failure branch first and the success branch second; exactly one of
        // them runs per result.
        artistDetailsBridge.requestArtistDetails(url, this) {
            it.either(
                { failureBo -> handleError(failureBo, url) },
                { artistDetailsBo -> handleCorrect(artistDetailsBo) },
            )
        }
    }
}
