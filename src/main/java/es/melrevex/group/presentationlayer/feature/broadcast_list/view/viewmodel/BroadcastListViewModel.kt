/*
 * Builds the station list a screen shows from a page fetched through the stations bridge, and
 * publishes it, or an error, as render states on one LiveData. requestStations records which list
 * is wanted, then asks the bridge; its callback sends failures to handleError and successes to
 * handleCorrect, and both write the shared state.
 */
package es.melrevex.group.presentationlayer.feature.broadcast_list.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.StationBo
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.domain.StationStreamVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoStation
import es.melrevex.group.presentationlayer.feature.stations.StationsDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.stations.view.state.StationsState
import es.melrevex.group.presentationlayer.utils.ResourceProvider
import es.melrevex.group.presentationlayer.utils.getNormalized

class BroadcastListViewModel : BaseMvvmViewModelRender<StationsDomainLayerBridge, StationsState>() {
	private val rootScope = getKoin().rootScope
	private val stationsBridge by lazy {
		this.domainLayerBridge as StationsDomainLayerBridge
	}
	private val resourceProvider by lazy {
		rootScope.get<ResourceProvider>()
	}
	private lateinit var state: MutableLiveData<ScreenState<StationsState>>
	val stationsState: LiveData<ScreenState<StationsState>>
		get() {
			// The LiveData is created on first read, so stationsState must be read before a
			// response arrives, because the handlers write to state directly.
			if (!::state.isInitialized) state = MutableLiveData()
			return state
		}

	/**
	 * Set by requestStations before the request and read later in handleCorrect, where it picks
	 * both the filter and whether the fixed entry is added.
	 */
	var isLocal: Boolean = false

	override fun getDomainLayerBridgeId(): String {
		return "stationsDomainBridge"
	}

	override fun handleCorrect(correct: PageBo) {
		super.handleCorrect(correct)

		// A page that is not a StationBo gives null, which leaves an empty local list or a
		// national list holding only the fixed entry.
		val correctBo = (correct as? StationBo)?.run {
			this.boToVoStation()
		}
		// Local list keeps visible stations; otherwise only those that can be streamed
		val filtered = correctBo?.components?.get(0)
			?.items
			?.filter { station -> if (isLocal) station.show else !station.streamings.isNullOrEmpty() }

		// The national list starts with a fixed entry for the national broadcast
		val data = if (isLocal) ArrayList() else mutableListOf(
			StationItemVo(
				id = -1,
				name = resourceProvider.getString(R.string.national_broadcast),
				streamings = listOf(
					StationStreamVo(
						urlAndroid = "https://radio-stream.example/playlist.m3u8"
					)
				),
				show = true
			)
		)

		if (!filtered.isNullOrEmpty()) {
			// sortedBy puts stations with a null name first, and the fixed national entry stays
			// ahead of every sorted station.
			data.addAll(filtered.sortedBy { it.name?.getNormalized() })
		}

		// LiveData.setValue must run on the main thread.
		state.value = ScreenState.Render(StationsState.ShowStations(data))
	}

	override fun handleError(failureBo: FailureBo, url: String) {
		super.handleError(failureBo, url)
		state.value = ScreenState.Render(StationsState.ShowError(failureBo.boToVoFailure()))
	}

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

	fun requestStations(isLocal: Boolean) {
		this.isLocal = isLocal
		// The failure branch labels errors "request_broadcast" as the url passed to handleError.
		stationsBridge.requestStations(this) { either ->
			either.either(
				{ failureBo -> this.handleError(failureBo, "request_broadcast") },
				this::handleCorrect
			)
		}
	}
}
