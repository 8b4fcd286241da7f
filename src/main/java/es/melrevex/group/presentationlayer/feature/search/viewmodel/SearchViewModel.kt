/*
 * Runs a search screen's requests through the search domain bridge and publishes the outcomes as
 * screen states on two LiveData streams: one for content results and one for artists. Query and
 * diocese searches clear the stored items first, while next-page requests add to them, so
 * handleCorrect always publishes the whole list loaded so far. Failures on the content path go to
 * the content stream, and failures on the artists path go to the artists stream. Playback requests
 * are sent to the player bridge, and video requests also open a VideoInfoFragment dialog.
 */
package es.melrevex.group.presentationlayer.feature.search.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.domainlayer.feature.search.SearchDomainLayerBridge
import es.melrevex.group.domainlayer.feature.search.SearchOrder
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.domain.SearchResultVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoSearchResult
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.search.view.state.SearchState
import es.melrevex.group.presentationlayer.feature.video.view.VideoInfoFragment
import es.melrevex.group.presentationlayer.utils.MediaUtils
import org.jetbrains.anko.bundleOf
import org.koin.core.inject
import org.koin.core.qualifier.named

class SearchViewModel : BaseMvvmViewModelRender<SearchDomainLayerBridge, SearchState>() {

    /**
     * Read only when requestSearchResults starts a new search, so changing it has no effect on
     * next-page requests already under way.
     */
    var order = SearchOrder.SCORE

    private lateinit var stateContent: MutableLiveData<ScreenState<SearchState>>

    private lateinit var stateArtists: MutableLiveData<ScreenState<SearchState>>

    /**
     * Creates the backing LiveData the first time it is read; stateContent is lateinit, so this
     * getter must be read before any result or Loading is written, or the write throws
     * UninitializedPropertyAccessException.
     */
    val searchState: LiveData<ScreenState<SearchState>>
        get() {
            if (!::stateContent.isInitialized) {
                stateContent = MutableLiveData()
            }

            return stateContent
        }

    /**
     * Resolved on first use from the bridge that the base class looks up with the key returned by
     * getDomainLayerBridgeId.
     */
    private val searchDomainBridge: SearchDomainLayerBridge by lazy {
        domainLayerBridge as SearchDomainLayerBridge
    }

    /**
     * Holds the last non-null total reported by a page; a later page without a total keeps the
     * earlier value.
     */
    private var totalItems: Int = 0

    private val searchItems: MutableList<SearchItemVo> = ArrayList()

    private val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))

    /**
     * Like searchState, this must be read before artist results arrive, because it is what
     * initializes stateArtists.
     */
    val searchArtistsState: LiveData<ScreenState<SearchState>>
        get()  {
            if (!::stateArtists.isInitialized) {
                stateArtists = MutableLiveData()
            }

            return stateArtists
        }

    /**
     * Only search result pages are reported, under the screen name "search" with the page's id and
     * type.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        if (pageBo is SearchResultBo) {
            firebaseManager.screenServed(pageBo.id, "search", null, null, pageBo.type, null)
        }
    }

    /**
     * Clears the earlier results so this query starts a new list, then shows Loading while the
     * request is in progress.
     */
    fun requestSearchResults(query: String) {
        clearItems()
        searchDomainBridge.requestResults(
            scope = this,
            onResult = {
                it.either(
                    fnL = { failure -> handleError(failure, query) },
                    fnR = ::handleCorrect
                )
            },
            order = order,
            query = query
            )
        stateContent.value = ScreenState.Loading
    }

    /**
     * Does not clear, so this page is added to the pages already loaded.
     */
    fun requestNextResults(next: String) {
        searchDomainBridge.requestNextResults(
            scope = this,
            onResult = {
                it.either(
                    fnL = { failure -> handleError(failure, next) },
                    fnR = ::handleCorrect
                )
            },
            next = next
        )
    }

    /**
     * Artist results are not stored, so each response replaces what the artists stream showed
     * before.
     */
    fun requestArtist(query: String) {
        searchDomainBridge.requestArtists(
            scope = this,
            onResult = {
                it.either(
                    ::handleArtistsError, ::handleArtistsCorrect
                )
            },
            query = query
        )
    }

    fun requestDioceses(query: String) {
        clearItems()
        searchDomainBridge.requestDioceses(
            scope = this,
            onResult = {
                it.either(
                    fnL = { failure -> handleError(failure, query) },
                    fnR = ::handleCorrect
                )
            },
            query = query
        )
    }

    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)
        if (correct is SearchResultBo) {
            val searchResultVo = correct.boToVoSearchResult()

            // For example, a first page with total 40 and 20 items gives 20 items and total 40; a
            // next page with 20 items and no total gives 40 items and total 40.
            if (searchResultVo.total != null) {
                totalItems = searchResultVo.total
            }

            // Each page is appended to the items already loaded
            if (searchResultVo.items != null) {
                searchItems.addAll(searchResultVo.items)
            } else {
                // Loaded items stay in the list even though the total is reset here.
                totalItems = 0
            }

            // items refers to the shared searchItems list itself, so later pages or clears also
            // change this result's list.
            val result = SearchResultVo(
                type = searchResultVo.type,
                items = searchItems,
                total = totalItems,
                next = searchResultVo.next,
                adsUID = searchResultVo.adsUID
            )

            stateContent.value = ScreenState.Render(
                SearchState.ShowResults(result)
            )
        }
    }

    /**
     * The query or next value is passed to the base class in place of a url.
     */
    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        stateContent.value = ScreenState.Render(SearchState.ShowError(failureBo.boToVoFailure()))
    }

    fun handleArtistsCorrect(result: SearchResultBo) {
        stateArtists.value = ScreenState.Render(
            SearchState.ShowResults(result.boToVoSearchResult())
        )
    }

    fun handleArtistsError(failure: FailureBo) {
        stateArtists.value = ScreenState.Render(SearchState.ShowError(failure.boToVoFailure()))
    }

    fun playPodcastAudio(media: MediaXVo) {
        playerBridge.showMediaInfo(
            media = media.voToBoMediaX()
        )

        // If no best media is found, only the media info is shown and nothing plays.
        MediaUtils.Presset.getBestMedia(media.media)?.let { bestMedia ->
            playerBridge.playAudio(true, bestMedia.file, AudioType.Podcast, null, this)
        }
    }

    fun playVideo(media: MediaXVo, fm: FragmentManager) {
        playerBridge.showMediaInfo(
            media = media.voToBoMediaX()
        )

        val extras = bundleOf(
            "media" to media)

        // The media is passed to the dialog under the "media" key and shown with the tag
        // "VideoInfoFragment".
        VideoInfoFragment.newInstance(extras).show(fm, "VideoInfoFragment")
    }

    private fun clearItems() {
        searchItems.clear()
    }

    override fun getDomainLayerBridgeId(): String {
        return "searchDomainLayerBridge"
    }
}
