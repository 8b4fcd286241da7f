/*
 * Loads the stations page through a domain bridge and publishes the result to the screen as a
 * render state. requestStations calls the bridge, and the reply is passed to handleError on
 * failure or to handleCorrect on success. Each handler first runs the base class handler, then
 * writes a ScreenState.Render into the shared state LiveData. That LiveData is only created when
 * stationsState is first read. The view must therefore read stationsState before a reply arrives,
 * or writing to the uninitialized state throws.
 */
package es.melrevex.group.presentationlayer.feature.stations.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.StationBo
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoStation
import es.melrevex.group.presentationlayer.feature.stations.StationsDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.stations.view.state.StationsState

class StationsViewModel : BaseMvvmViewModelRender<StationsDomainLayerBridge, StationsState>() {

    /**
     * Gives Java callers the accessor name getStationsState.
     */
    @get:JvmName("getStationsState")
    val stationsState: LiveData<ScreenState<StationsState>>
        get() {
            // Creates the LiveData on first read and returns the same instance on every later
            // read.
            if (!::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    private lateinit var state: MutableLiveData<ScreenState<StationsState>>

    /**
     * Lazy, so the cast of the base class bridge runs on the first requestStations call.
     */
    private val stationsBridge by lazy { domainLayerBridge as StationsDomainLayerBridge }
    override fun getDomainLayerBridgeId(): String = "stationsDomainBridge"

    /**
     * Only a StationBo yields a render, and only the first component's items are shown. For
     * example, components [A, B] show A.items. A null page, an empty components list or null items
     * leaves the state unchanged.
     */
    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)

        (correct as? StationBo).boToVoStation()
            ?.components
            ?.takeIf { it.isNotEmpty() }
                ?.firstOrNull()
                    ?.items
                        ?.let {
                            state.value = ScreenState.Render(
                                StationsState.ShowStations(it)
                            )
                        }
    }

    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)

        // Failures are always rendered, converted to the view-layer failure type.
        state.value = ScreenState.Render(StationsState.ShowError(failureBo.boToVoFailure()))
    }

    /**
     * Only StationBo pages are reported to firebaseManager; other page types send nothing.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? StationBo)?.run {
            firebaseManager.screenServed(
                this.id,
                this.title,
                this.contentUrl,
                this.contentApiUrl,
                this.type,
                this.analyticsVars
            )
        }
    }

    fun requestStations() {
        // The fixed tag "request_stations" is what handleError receives as its url.
        stationsBridge.requestStations(this) { it.either({ failure -> handleError(failure, "request_stations" )}, ::handleCorrect ) }
    }
}
